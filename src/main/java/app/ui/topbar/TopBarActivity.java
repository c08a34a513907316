/*
 * Sets up a screen whose top bar is pushed below the status bar and whose icon gets an
 * ExitClickListener bound to this activity; onCreate inflates the layout, looks up views, wires
 * the listener, then calls an overridable status-bar hook.
 */
package app.ui.topbar;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vpn.free.swift.connect.R;

import org.cyvolor.ExitClickListener;
import org.cyvolor.UpgradeBaseActivity;
import org.cyvolor.Utils;

public class TopBarActivity extends UpgradeBaseActivity {
    private RelativeLayout bodyLayout;
    private ImageView iconView;
    private RelativeLayout topBarLayout;

    private void initViews() {
        iconView = findViewById(R.id.dv);
        bodyLayout = findViewById(R.id.dw);
        topBarLayout = findViewById(R.id.du);
        // The cast requires the bar's parent to be a RelativeLayout; a 24px status bar yields a
        // 24px top margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBarLayout.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight();
        topBarLayout.setLayoutParams(layoutParams);
    }

    private void bindListeners() {
        iconView.setOnClickListener(new ExitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);
        // Must follow setContentView, since findViewById returns null before the layout exists,
        // and must precede bindListeners, which uses iconView.
        initViews();
        bindListeners();
        applyTransparentStatusBar();
    }

    // Hook for subclasses; does nothing here.
    public void applyTransparentStatusBar() {}
}
