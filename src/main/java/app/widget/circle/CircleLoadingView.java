/*
 * Public calls drive the button. showConnecting starts the endless rotation and moves to
 * CONNECTING, and stopConnection cancels the running rotate and tick animators and returns to
 * IDLE. These calls, setStatus and the showConnect methods all report to the ConnectionListener,
 * which must be set first or a NullPointerException is thrown. onDraw reads status, sweepAngle and
 * progress on every frame, and the animator callbacks write those values between frames. Geometry
 * is fixed once: onSizeChanged fills it only until the first draw, and that first draw builds the
 * bounds and gradients and keeps them.
 */
package app.widget.circle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.vpn.free.swift.connect.R;

import org.cyvolor.Utils;
import org.cyvolor.CircleLoadingHandler;
import org.cyvolor.RotateUpdateListener;
import org.cyvolor.RotateAnimatorListener;
import org.cyvolor.SweepUpdateListener;
import org.cyvolor.SweepAnimatorListener;
import org.cyvolor.TickUpdateListener;
import org.cyvolor.TickAnimatorListener;
import org.cyvolor.ConnectionListener;

/**
 * Round button drawn entirely in onDraw: a gradient ring and disc, plus an icon picked by status
 * (IDLE, CONNECTED, CONNECTING or SUCCEED). Animator listeners and the handler reach its private
 * state through the static accessors at the bottom.
 */
public class CircleLoadingView extends View {
    // 状态值
    private static final int IDLE = 1;
    private static final int CONNECTED = 2;
    private static final int CONNECTING = 3;
    private static final int SUCCEED = 4;

    private PathMeasure pathMeasure;
    /**
     * Expected to hold IDLE, CONNECTED, CONNECTING or SUCCEED, but setStatus takes any int, and
     * any other value draws only the ring and disc.
     */
    private int status;
    private int width;      // 在onSizeChange里赋值
    private int height;     // 在onSizeChange里赋值
    private int centerX;    // 在onSizeChange里赋值
    private int centerY;    // 在onSizeChange里赋值
    private boolean loading;  // 标记正在加载动画
    private ConnectionListener statusListener;
    /**
     * Set by showConnectSucceeded, cleared by showConnectFailed, and read only through
     * isSucceeded.
     */
    private boolean succeeded;

    public Handler handler = new CircleLoadingHandler(this);

    // 共用的工具类
    private LinearGradient outerShader;
    private LinearGradient innerShader;
    private Paint strokePaint;
    private Paint ringPaint;
    private Paint fillPaint;
    private Paint iconPaint;

    // 绘制相关的共用动态变量
    private RectF outerBounds;
    private RectF iconBounds;
    /**
     * baseSize, halfSize, innerSize and pathOffset are fixed in initPaints from the starting
     * radius of 100, so the tick keeps that size when onSizeChanged later derives radius from the
     * width.
     */
    private float baseSize;
    private float halfSize;
    private float pathOffset;
    private float innerSize;
    private Path tickPath;

    private boolean layoutPending;   // 首次绘制前为true，此时onSizeChanged计算尺寸
    // CIRCLE: 圆的规格大小
    private int strokeWidth = Utils.dpToPx(10.0F);
    /**
     * Starts at 100 and becomes a quarter of the view width in onSizeChanged; the touch test and
     * all drawing read it.
     */
    private int radius = 100; // 圆半径
    private Path segmentPath;
    /**
     * The three tick corners, computed in onSizeChanged relative to the center and copied into
     * tickPath on its first SUCCEED draw.
     */
    private float pathStartX;
    private float pathStartY;
    private float pathMidX;
    private float pathMidY;
    private float pathEndX;
    private float pathEndY;

    private int arcColor = getContext().getResources().getColor(R.color.bu);
    private float progress;  // 对钩路径的绘制进度(用于动画更新中绘制)

    private ValueAnimator rotateAnimator;  // 循环重复的旋转动画
    /**
     * End value of both the rotate and sweep animators; listeners read it through getSweepRange.
     */
    private float sweepRange = 360.0F;
    private float sweepAngle;
    /**
     * drawArc measures 0° at three o'clock, so -90 puts the arc's base at the top of the circle.
     */
    private float startAngle = -90.0F;
    private int strokeColor = getContext().getResources().getColor(R.color.bt);
    private ValueAnimator sweepAnimator;
    private int ringColor = getContext().getResources().getColor(R.color.bw);
    private ValueAnimator tickAnimator;
    private int fillColor = getContext().getResources().getColor(R.color.bv);
  /**
   * 构造方法
   */
    public CircleLoadingView(Context context) {
        super(context);
        initPaints();
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

    }

   /**
   * 初始化画笔
   */
    private void initPaints() {
        // While this is true, onSizeChanged recomputes geometry; onDraw clears it, after which new
        // sizes are ignored.
        layoutPending = true;
        status = IDLE;
        loading = false;

        strokePaint=new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(strokeColor);

        ringPaint=new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(ringColor);

        fillPaint=new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        iconPaint=new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setStrokeWidth(strokeWidth / 2);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setColor(arcColor);

        tickPath = new Path();
        segmentPath = new Path();
        pathMeasure = new PathMeasure();

        // With radius 100: innerSize 66.67, halfSize 50, pathOffset 33.33.
        baseSize = radius;
        innerSize = baseSize/1.5f;
        halfSize = baseSize / 2;
        pathOffset = innerSize / 2;

        // Loops from 0 to 360 every 1.5 s until stopConnection or onDetachedFromWindow cancels it.
        rotateAnimator = ValueAnimator.ofFloat(0, sweepRange);
        rotateAnimator.setDuration(1500);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The sweep runs once per start over the same range; the tick runs 0 to 1 linearly in 1 s,
        // a value suited to progress.
        sweepAnimator = ValueAnimator.ofFloat(0, sweepRange);
        sweepAnimator.setDuration(1500);
        sweepAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        tickAnimator = ValueAnimator.ofFloat(0, 1.0f);
        tickAnimator.setDuration(1000);
        tickAnimator.setInterpolator(new LinearInterpolator());

        rotateAnimator.addUpdateListener(new RotateUpdateListener(this));
        rotateAnimator.addListener(new RotateAnimatorListener(this));
        sweepAnimator.addUpdateListener(new SweepUpdateListener(this));
        sweepAnimator.addListener(new SweepAnimatorListener(this));
        tickAnimator.addUpdateListener(new TickUpdateListener(this));
        tickAnimator.addListener(new TickAnimatorListener(this));
    }

   /**
   * 设置View的状态
   */
    public void setStatus(int status) {
        // Setting the same status does nothing: no redraw and no callback. Without a listener, the
        // new status is already stored and a redraw scheduled before the exception.
        if (this.status !=  status) {
            this.status  = status;
            invalidate();
            if(statusListener != null){
                statusListener.onStatusChanged(status);
            }else {
                throw new NullPointerException("The call back statusChangeListener of CircleLoadingView has not init!");
            }

        }
    }

    /**
     * 重置状态
     */
    public void stopConnection() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
        if (tickAnimator != null && tickAnimator.isRunning()) {
            tickAnimator.cancel();
        }

        // Goes through setStatus, so if the status is already IDLE the listener is not called.
        setStatus(IDLE);  // 设置静态圆形状态
    }

    /**
     * Only sets the flags and reports the current, unchanged status; nothing is invalidated.
     */
    public void showConnectFailed(){
        loading = true;
        succeeded = false;
        if(statusListener != null){
            statusListener.onStatusChanged(status);
        }else {
            throw new NullPointerException("The call back statusChangeListener of CircleLoadingView has not init!");
        }
    }

    public void showConnectSucceeded() {
        loading = true;
        succeeded = true;
        if(statusListener != null){
            statusListener.onStatusChanged(status);
        }else {
            throw new NullPointerException("The call back statusChangeListener of CircleLoadingView has not init!");
        }
    }

    public void showConnecting() {
        loading = false;
        // Writes status directly, so the listener is notified even when the status was already
        // CONNECTING. Rotation starts only if it is not already running.
        status = CONNECTING;
        startRotateAnimator();
        if(statusListener != null){
            statusListener.onStatusChanged(status);
        }else {
            throw new NullPointerException("The call back statusChangeListener of CircleLoadingView has not init!");
        }
    }

    public int getStatus(){
        return status;
    }

   /**
   * onDraw()
   */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing the flag here freezes the sizes taken in onSizeChanged.
        layoutPending = false;  // 完成重新布局
        onStatusChanged(status);

        // Square of half-side radius + strokeWidth/2, centred on the stroke's middle; with width
        // 400, radius 100 and a 30 px stroke, x spans 85 to 315.
        if (null == outerBounds) {
            outerBounds = new RectF(width/2 - radius-strokeWidth/2, height/2 - radius - strokeWidth/2,
                    width/2 + radius+strokeWidth/2, height/2 + radius+strokeWidth/2);
        }
        // Square of half-side radius/3: with radius 100 and centerX 200, x spans 167 to 233.
        if (null == iconBounds) {
            iconBounds = new RectF(centerX-radius/3, centerY-radius/3,
                    centerX+radius/3, centerY+radius/3);
        }
        // The outer gradient runs j2 to j1 top to bottom across the ring's outer edge, and the
        // inner one runs j1 to j2 over the disc, so the two shade in opposite directions.
        if (null == outerShader) {
            outerShader = new LinearGradient(centerX,centerY-radius-strokeWidth,
                    centerX,centerY+radius+strokeWidth,
                    getResources().getColor(R.color.j2),
                    getResources().getColor(R.color.j1),
                    Shader.TileMode.CLAMP);
            ringPaint.setShader(outerShader);
        }
        if (null == innerShader) {
            innerShader = new LinearGradient(centerX,centerY-radius,
                    centerX,centerY+radius,
                    getResources().getColor(R.color.j1),
                    getResources().getColor(R.color.j2),
                    Shader.TileMode.CLAMP);
            fillPaint.setShader(innerShader);
        }

        // ringPaint fills and strokes, so this paints a disc reaching radius + strokeWidth; the
        // disc of radius drawn next covers the middle and leaves a band strokeWidth wide.
        canvas.drawArc(outerBounds,0,360, false, ringPaint);
        canvas.drawCircle(width/2,height/2,radius, fillPaint);

        switch (status) {
            case IDLE:
                // With radius 100, iconSize is 33, so the line runs from centerY-11 up to
                // centerY-37; the 280° arc from -50° leaves an 80° gap at the top that the line
                // passes through.
                int iconSize = radius/3;

                // strokePaint is shared by every case, so each case sets its own width before
                // drawing.
                strokePaint.setStrokeWidth(strokeWidth/2);
                // 绘制提示感叹号上方的横线
                canvas.drawLine(centerX , centerY - iconSize/3, centerX , centerY - iconSize - iconSize/8, strokePaint);
                // 绘制提示感叹号下方的弧线
                canvas.drawArc(iconBounds, -50,280, false, strokePaint);
                break;

            case CONNECTED:
                // With radius 100, the two bars sit 22 px left and right of center and run from
                // centerY-25 to centerY+25.
                int linSize = radius/3, linSepSize = radius/2;

                strokePaint.setStrokeWidth(strokeWidth/2);
                // 绘制两个停止平衡的短竖线
                canvas.drawLine(centerX - linSize/1.5f, centerY - linSepSize/2, centerX - linSize/1.5f, centerY + linSepSize/2, strokePaint);
                canvas.drawLine(centerX + linSize/1.5f, centerY - linSepSize/2, centerX + linSize/1.5f, centerY + linSepSize/2, strokePaint);
                break;

            case CONNECTING:
                int iSize = radius/3;

                // 等待动画
                // 绘制提示感叹号上方的横线
                canvas.drawLine(centerX , centerY - iSize/3, centerX , centerY - iSize - iSize/8, iconPaint);
                // 绘制提示感叹号下方的弧线
                canvas.drawArc(iconBounds, -50,280, false, iconPaint);

                //绘制圆弧
                strokePaint.setStrokeWidth(strokeWidth);
                // The arc begins sweepAngle degrees past the top and spans sweepAngle: at 90 it
                // covers three to six o'clock, and at 360 it is a full circle.
                canvas.drawArc(outerBounds,startAngle+sweepAngle,sweepAngle,false,strokePaint);
                break;

            case SUCCEED:
                // 绘制背景渐变
                canvas.drawCircle(width / 2, height / 2, radius, fillPaint);

                // Built only once, so the tick keeps the corners from the first SUCCEED draw.
                if (tickPath.isEmpty()) {
                    tickPath.moveTo(pathStartX, pathStartY);
                    tickPath.lineTo(pathMidX, pathMidY);
                    tickPath.lineTo(pathEndX, pathEndY);
                }
                pathMeasure.setPath(tickPath,false);
                // With radius 100 the tick's strokes measure 47.14 and 94.28, 141.42 in total; at
                // progress 0.5, stop is 70.71, so the first stroke is complete and 23.57 px of the
                // second is drawn.
                float stop = pathMeasure.getLength() * progress;
                segmentPath.reset();
                pathMeasure.getSegment(0,stop,segmentPath,true);
                segmentPath.rLineTo(0,0);

                strokePaint.setStrokeWidth(strokeWidth/2);
                canvas.drawPath(segmentPath,strokePaint);
                break;

            default:
                break;
        }
    }

   /**
   * onMesure()
   */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!layoutPending) {
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: w=400, h=600 gives radius 100 and center (200,300), with the tick running
        // (150,300) to (183.33,333.33) to (250,266.67).
        if (layoutPending) {
            width = w;
            height = h;
            radius = width / 4;

            centerX = width / 2;
            centerY = height / 2;

            pathStartX = centerX - halfSize;
            pathStartY = centerY;
            pathMidX = centerX - halfSize + pathOffset;
            pathMidY = centerY + pathOffset;
            pathEndX = centerX + halfSize;
            pathEndY = centerY - pathOffset;
        }
    }

   /**
   * onTouchEvent()
   */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        boolean pointInRound = false;
        // Example: center (200,200) and radius 100, a touch at (290,250) gives 8100+2500 = 10600 >
        // 10000, so it counts as outside.
        if (Math.pow(touchX - centerX, 2) + Math.pow(touchY - centerY, 2) > radius * radius) {
            pointInRound = false;
        } else {
            pointInRound = true;
        }

        if (pointInRound) {
            return super.onTouchEvent(event);
        } else {
            // Returning false leaves touches outside the circle unconsumed, so clicks fire only on
            // the disc.
            return false;
        }
    }

   /**
   * 对象方法
   */
    private void onStatusChanged(int status) {
        switch (status) {
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The endless rotation would otherwise go on holding this view once its screen is gone.
        rotateAnimator.cancel();
    }

    private void startRotateAnimator() {
        if (sweepAnimator != null) {
            // Checking isRunning stops a repeated showConnecting from restarting the rotation.
            if (!rotateAnimator.isRunning()) {
                rotateAnimator.start();
            }
        }
    }

    private void startTickAnimator() {
        if (tickAnimator != null) {
            tickAnimator.start();
        }
    }

    private void startSweepAnimator() {
        if (sweepAnimator != null) {
            sweepAnimator.start();
        }
    }

    /**
     * Must be called before any status-changing method, or those methods throw
     * NullPointerException.
     */
    public void setStatusChangeListener(ConnectionListener connectionListener){

        this.statusListener = connectionListener;
    }

    // 供动画监听和Handler访问的静态方法
    public static int getCurrentStatus(CircleLoadingView view) {
        return view.status;
    }

    /**
     * Writes the field directly, bypassing setStatus: no redraw and no listener callback.
     */
    public static int setCurrentStatus(CircleLoadingView view, int status) {
        view.status = status;
        return status;
    }

    public static void runSweepAnimator(CircleLoadingView view) {
        view.startSweepAnimator();
    }

    public static void runTickAnimator(CircleLoadingView view) {
        view.startTickAnimator();
    }

    public static float getSweepRange(CircleLoadingView view) {
        return view.sweepRange;
    }

    public static float getSweepAngle(CircleLoadingView view) {
        return view.sweepAngle;
    }

    /**
     * Like setProgress, this does not invalidate; the new value shows on the next onDraw.
     */
    public static float setSweepAngle(CircleLoadingView view, float sweepAngle) {
        view.sweepAngle = sweepAngle;
        return sweepAngle;
    }

    public static float setProgress(CircleLoadingView view, float progress) {
        view.progress = progress;
        return progress;
    }

    public static boolean isLoading(CircleLoadingView view) {
        return view.loading;
    }

    public static boolean setLoading(CircleLoadingView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static boolean isSucceeded(CircleLoadingView view) {
        return view.succeeded;
    }

    public static ConnectionListener getStatusListener(CircleLoadingView view) {
        return view.statusListener;
    }
}
