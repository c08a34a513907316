/*
 * Click handler that dismisses the choice dialog without notifying its listener.
 */
package org.cyvolor;

import android.view.View;

class ChoiceDismissListener implements View.OnClickListener {
    final ChoiceDialogFragment dialog;

    ChoiceDismissListener(ChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
