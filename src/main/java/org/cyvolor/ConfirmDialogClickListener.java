/*
 * Handles the confirm button: it calls the dialog's ConfirmListener.onConfirm when one is set,
 * then dismisses the dialog in either case.
 */
package org.cyvolor;

import android.view.View;

class ConfirmDialogClickListener implements View.OnClickListener {
    final ConfirmDialogFragment dialog;

    ConfirmDialogClickListener(ConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
        this.dialog.dismiss();
    }
}
