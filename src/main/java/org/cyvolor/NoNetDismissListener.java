/*
 * Close-button handler that dismisses the NoNetDialog without opening any settings screen.
 */
package org.cyvolor;

import android.view.View;

class NoNetDismissListener implements View.OnClickListener {
    final NoNetDialog dialog;

    NoNetDismissListener(NoNetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
