package org.cyvolor;

import android.content.Intent;
import android.view.View;

class WifiSettingsClickListener implements View.OnClickListener {
    final NoNetDialog dialog;

    WifiSettingsClickListener(NoNetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        // FLAG_ACTIVITY_NO_HISTORY keeps the settings screen out of history.
        // The dialog closes after launching.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        this.dialog.startActivity(intent);
        this.dialog.dismiss();
    }
}
