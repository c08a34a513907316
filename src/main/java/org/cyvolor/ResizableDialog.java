/*
 * Dialog whose window is sized only when shown. The width is the full screen width or 90% of it,
 * and the height either wraps the content or equals heightRatio times that width plus extraHeight.
 * The setters only store flags, and show applies them, plus optional bottom gravity and a
 * transparent background, when the dialog is not already showing. showView sets the content and
 * shows it in one call.
 */
package org.cyvolor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.vpn.free.swift.connect.R;

public class ResizableDialog extends Dialog {
    private boolean bottomGravity;
    private boolean cancelableOnTouchOutside;
    private Context context;
    private Window dialogWindow;
    private boolean fullWidth;
    private float heightRatio;
    private int extraHeight;

    public ResizableDialog(Context context) {
        // The title feature is requested here because it has to happen before any content view is
        // set.
        super(context, R.style.f0);
        this.dialogWindow = null;
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialogWindow = getWindow();
    }

    public void setCancelableOnTouchOutside(boolean on) {
        this.cancelableOnTouchOutside = on;
        setCanceledOnTouchOutside(this.cancelableOnTouchOutside);
    }

    public void showView(View view) {
        // Reapplies the stored touch-outside flag before showing; it stays false unless set.
        setCancelableOnTouchOutside(this.cancelableOnTouchOutside);
        setContentView(view);
        show();
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    @Override
    public void show() {
        // Already showing: attributes are left as they are and nothing is shown again.
        if (!isShowing()) {
            int width = Utils.getScreenWidth();
            android.view.WindowManager.LayoutParams localLayoutParams = this.dialogWindow.getAttributes();
            localLayoutParams.height=android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            if (this.fullWidth) {
                localLayoutParams.width = width;
            } else {
                // E.g. screen width 1080 gives 972 when not full width.
                localLayoutParams.width = (int) (width * 0.9D);
            }
            if (this.heightRatio > 0) {
                // E.g. width 972, ratio 0.5 and extraHeight 20 give 506.
                localLayoutParams.height = (int) (localLayoutParams.width * this.heightRatio) + this.extraHeight;
            } else {
                localLayoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (this.bottomGravity) {
                // Gravity is only ever set to bottom, so clearing the flag later leaves bottom
                // gravity on the window.
                this.dialogWindow.setGravity(Gravity.BOTTOM);
            }
            this.dialogWindow.setAttributes(localLayoutParams);
            // Transparent window background, so only the content view draws.
            this.dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            super.show();
        }
    }

    public void setBottomGravity(boolean bottomGravity) {
        this.bottomGravity = bottomGravity;
    }
}
