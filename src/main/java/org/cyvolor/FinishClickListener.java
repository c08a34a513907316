/*
 * Click handler that closes the server location screen by finishing its activity.
 */
package org.cyvolor;

import android.view.View;

import servers.ServerLocationActivity;

public class FinishClickListener implements View.OnClickListener {
    final ServerLocationActivity owner;

    public FinishClickListener(ServerLocationActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
