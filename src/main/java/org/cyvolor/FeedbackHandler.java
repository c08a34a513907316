package org.cyvolor;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norvetra.vpn.MyApp;
import com.vpn.free.swift.connect.R;

import app.feedback.FeedbackActivity;

/**
 * Message 0 (from TextCheckRunnable, text not blank) sends the typed text as a feedback event,
 * thanks the user and closes the screen. Message 1 reports that sending failed.
 */
public class FeedbackHandler extends Handler {
    final FeedbackActivity owner;

    public FeedbackHandler(FeedbackActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                String text = FeedbackActivity.getInputView(owner).getText().toString().trim();
                MyApp.logActionLabeled(FeedbackActivity.EVENT_FEEDBACK_SEND, text);
                Toast.makeText(owner, R.string.feedback_sent, Toast.LENGTH_SHORT).show();
                owner.finish();
                break;
            case 1:
                Toast.makeText(owner, R.string.feedback_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
