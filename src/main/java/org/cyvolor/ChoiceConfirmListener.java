/*
 * Handles the second choice button: it calls the dialog's ChoiceListener.onPositive when a
 * listener is set, then dismisses the dialog in either case.
 */
package org.cyvolor;

import android.view.View;

class ChoiceConfirmListener implements View.OnClickListener {
    final ChoiceDialogFragment dialog;

    ChoiceConfirmListener(ChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onPositive();
        }
        this.dialog.dismiss();
    }
}
