/*
 * Full-screen dialog fragment with a close button and two buttons that open the system Wi-Fi and
 * data roaming settings screens and then dismiss. onCreateView inflates the layout, makes the
 * window a translucent full-size overlay, binds the three views and wires each to its handler.
 * onDestroy clears the static visible flag.
 */
package org.cyvolor;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.vpn.free.swift.connect.R;

public class NoNetDialog extends DialogFragment {
    private ImageView closeButton;
    private TextView dataRoamingButton;

    private View rootView;
    /**
     * Static, so one flag is shared by every instance and outlives each dialog; onDestroy resets
     * it to false.
     */
    public static boolean visible = false;
    private TextView wifiButton;

    private void setListeners() {
        this.closeButton.setOnClickListener(new NoNetDismissListener(this));
        this.wifiButton.setOnClickListener(new WifiSettingsClickListener(this));
        this.dataRoamingButton.setOnClickListener(new DataRoamingClickListener(this));
    }

    private void bindViews() {
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.gk);
        this.wifiButton = (TextView) this.rootView.findViewById(R.id.gr);
        this.dataRoamingButton = (TextView) this.rootView.findViewById(R.id.gs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle paramBundle) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        this.rootView = inflater.inflate(R.layout.b6, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindViews();
        setListeners();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy rather than on dismiss, so the flag stays true until the fragment is
        // destroyed.
        visible = false;
        Logger.log("NoNetDialog", "onDestroy");
    }
}
