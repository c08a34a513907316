/*
 * Full-screen information dialog fragment with a single button that dismisses it. onCreateView
 * drops the title, inflates the layout and gives the window a translucent dark full-size
 * background. It then binds the button and attaches the dismiss handler, and it logs the
 * info-dialog action through MyApp.logAction each time the view is created.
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
import android.widget.TextView;

import com.norvetra.vpn.MyApp;
import com.vpn.free.swift.connect.R;

public class InfoDialogFragment extends DialogFragment {
    private TextView okButton;

    private View rootView;

    private void setListeners() {
        this.okButton.setOnClickListener(new InfoDialogClickListener(this));
    }

    private void bindViews() {
        this.okButton = (TextView) this.rootView.findViewById(R.id.gt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle paramBundle) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        this.rootView = inflater.inflate(R.layout.b7, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindViews();
        setListeners();
        // Runs on every onCreateView, so a recreated view logs the action again.
        MyApp.logAction(StringConstants.infoDialogAction);
        return this.rootView;
    }
}
