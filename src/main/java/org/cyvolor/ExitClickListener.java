/*
 * Finishes the TopBarActivity it was built with on any click, whichever view fired it.
 */
package org.cyvolor;

import android.view.View;

import app.ui.topbar.TopBarActivity;

/**
 * Closes the top bar screen on click.
 */
public class ExitClickListener implements View.OnClickListener {
    final TopBarActivity owner;

    public ExitClickListener(TopBarActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
