/*
 * Runnable that checks the feedback input. If the input view exists and its trimmed text is
 * non-empty, it sends message 0 to the feedback screen's handler; otherwise it does nothing.
 */
package org.cyvolor;

import android.text.TextUtils;

import app.feedback.FeedbackActivity;

public class TextCheckRunnable implements Runnable {
    final FeedbackActivity owner;

    public TextCheckRunnable(FeedbackActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        if (FeedbackActivity.getInputView(owner) != null) {
            // Trimming means input made only of spaces counts as empty and sends no message.
            String text = FeedbackActivity.getInputView(owner).getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                try {
                    // If sending message 0 throws, message 1 is sent to the same handler instead
                    // and the stack trace is printed.
                    FeedbackActivity.getHandler(owner).sendEmptyMessage(0);
                } catch (Exception e) {
                    FeedbackActivity.getHandler(owner).sendEmptyMessage(1);
                    e.printStackTrace();
                }
            }
        }
    }
}
