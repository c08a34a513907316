/*
 * Lays out the feedback screen, shifts its title bar down by the status bar height and routes
 * clicks: back finishes the activity, and send posts a TextCheckRunnable to the FeedbackHandler
 * built with this activity. The static getters are how those helper classes reach the text box and
 * the handler, so inputView must be assigned in onCreate before a send click can be handled.
 */
package app.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vpn.free.swift.connect.R;

import org.cyvolor.FeedbackHandler;
import org.cyvolor.TextCheckRunnable;
import org.cyvolor.UpgradeBaseActivity;
import org.cyvolor.Utils;

/**
 * Feedback screen: a text box and a send button. Sending posts TextCheckRunnable, which hands
 * non-blank text to the handler; blank text is not sent.
 */
public class FeedbackActivity extends UpgradeBaseActivity implements View.OnClickListener {
    /** Event that carries the feedback text as its label. */
    public static final String EVENT_FEEDBACK_SEND = "event_feedback_send";

    private EditText inputView;
    /**
     * Built when the activity object is constructed, before onCreate, so one handler receives
     * every posted check for as long as this screen lives.
     */
    private Handler handler = new FeedbackHandler(this);

    public static EditText getInputView(FeedbackActivity activity) {
        return activity.inputView;
    }

    public static Handler getHandler(FeedbackActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        View titlebar = findViewById(R.id.feedback_title_bar);
        // The cast requires the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titlebar.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight();
        titlebar.setLayoutParams(layoutParams);
        findViewById(R.id.feedback_back).setOnClickListener(this);
        inputView = findViewById(R.id.feedback_input);
        findViewById(R.id.feedback_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_back:
                finish();
                break;
            case R.id.feedback_send:
                handler.post(new TextCheckRunnable(this));
                break;
        }
    }
}
