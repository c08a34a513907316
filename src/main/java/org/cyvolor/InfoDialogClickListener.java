/*
 * Click handler for the info dialog's button; it only dismisses the dialog.
 */
package org.cyvolor;

import android.view.View;

class InfoDialogClickListener implements View.OnClickListener {
    final InfoDialogFragment dialog;

    InfoDialogClickListener(InfoDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
