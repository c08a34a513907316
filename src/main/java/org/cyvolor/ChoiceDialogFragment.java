/*
 * Full-screen two-button dialog fragment. The first button only dismisses, while the second calls
 * ChoiceListener.onPositive and then dismisses. onCreateView inflates the layout, styles the
 * window, binds the buttons and attaches the listeners, in that order, because setListeners needs
 * the bound buttons.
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

import com.vpn.free.swift.connect.R;

public class ChoiceDialogFragment extends DialogFragment{
    private TextView firstButton;
    /**
     * Package-visible so ChoiceConfirmListener can read it at click time; it may be set after
     * showing, and null means confirm only dismisses.
     */
    ChoiceListener listener;
    private View rootView;
    private TextView secondButton;

    private void setListeners() {
        this.firstButton.setOnClickListener(new ChoiceDismissListener(this));
        this.secondButton.setOnClickListener(new ChoiceConfirmListener(this));
    }

    private void bindViews() {
        this.firstButton = (TextView) this.rootView.findViewById(R.id.hs);
        this.secondButton = (TextView) this.rootView.findViewById(R.id.ht);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle paramBundle) {
        // Must come before the content is set, because window features can't be requested
        // afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        this.rootView = inflater.inflate(R.layout.bp, (ViewGroup) window.findViewById(android.R.id.content), false);
        // Translucent black backdrop; with the MATCH_PARENT layout below, the window covers the
        // whole screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindViews();
        setListeners();
        return this.rootView;
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }
}
