/*
 * A base activity that removes the window title and draws content under a transparent or
 * translucent status bar. It also fills in header views (title, back button, right-hand text)
 * found in a separate host activity. The setters do nothing until setHostActivity supplies that
 * host, and each one looks its view up again on every call.
 */
package org.cyvolor;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.vpn.free.swift.connect.R;

public class UpgradeBaseActivity extends Activity {
	// 界面顶部
	private TextView titleView;
	private ImageView backButton;
	private TextView rightTextView;
	private Activity hostActivity;
	
	/**
	 * On API 19 and 20 the translucent flag is used. From API 21 the layout extends behind the
	 * status bar and the bar's color is set to transparent. Below API 19 nothing changes, and any
	 * exception is ignored.
	 */
	private void applyTransparentStatusBar(){
	try {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
				window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			} else {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

				getWindow().setStatusBarColor(Color.TRANSPARENT);
			}
		}
	} catch (Exception e) {
	}
 }
	public void setTitle(String title) {
		if(hostActivity != null) {
			titleView = hostActivity.findViewById(R.id.hw);
			if(titleView != null) {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(title);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and before any content is set, as window features must
		// be.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		applyTransparentStatusBar();
	}

	public void setBackButton(int iconRes, View.OnClickListener click) {
		if(hostActivity != null) {
			backButton = hostActivity.findViewById(R.id.hv);
			if(backButton != null) {
				// Passing -1 keeps the view's current image; the view is still shown and the
				// listener is still attached.
				if(iconRes != -1) {
					backButton.setImageResource(iconRes);
				}
				backButton.setVisibility(View.VISIBLE);
				backButton.setOnClickListener(click);
			}
		}
	}
	
	public void setHostActivity(Activity activity) {
		hostActivity = activity;
	}

	public void setRightText(String text, View.OnClickListener click) {
		if(hostActivity != null) {
			rightTextView = hostActivity.findViewById(R.id.hz);
			if(rightTextView != null) {
				rightTextView.setVisibility(View.VISIBLE);
				rightTextView.setText(text);
				rightTextView.setOnClickListener(click);
			}
		}
	}
}
