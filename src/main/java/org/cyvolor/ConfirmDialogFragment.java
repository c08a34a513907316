/*
 * Full-screen dialog fragment with one button, which reports onConfirm to an optional
 * ConfirmListener and then dismisses. onCreateView drops the title, inflates the layout and makes
 * the window a translucent dark overlay at full size. It then binds the views, attaches the click
 * handler and finally calls the empty onViewReady hook.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vpn.free.swift.connect.R;

public class ConfirmDialogFragment extends DialogFragment {
    private TextView confirmButton;
    private RelativeLayout container;

    private View rootView;
    /**
     * Package-visible so ConfirmDialogClickListener can read it; null means the button only
     * dismisses.
     */
    ConfirmListener listener;
    public void onViewReady(){}

    private void bindViews() {
        container = rootView.findViewById(R.id.dw);
        confirmButton = rootView.findViewById(R.id.g8);
    }

    private void setListeners() {
        confirmButton.setOnClickListener(new ConfirmDialogClickListener(this));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        rootView = inflater.inflate(R.layout.ar, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindViews();
        setListeners();
        // Runs last, so an override sees bound views and listeners already in place.
        onViewReady();
        return rootView;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }


}
