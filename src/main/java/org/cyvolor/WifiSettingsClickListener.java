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
        Intent intent2 = new Intent("android.settings.WIFI_SETTINGS");
        // 1073741824 is FLAG_ACTIVITY_NO_HISTORY, so the settings screen is not kept in history.
        // The dialog closes after launching.
        intent2.addFlags(1073741824);
        this.dialog.startActivity(intent2);
        this.dialog.dismiss();
    }
}
