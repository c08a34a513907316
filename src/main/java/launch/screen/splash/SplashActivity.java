package launch.screen.splash;

import android.os.Bundle;
import android.os.Handler;

import com.vpn.free.swift.connect.R;

import org.cyvolor.LaunchMainRunnable;
import org.cyvolor.UpgradeBaseActivity;
import org.cyvolor.NodeManager;

public class SplashActivity extends UpgradeBaseActivity {
	private Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a8);

		NodeManager.getInstance().requestNodeList();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Opens the next screen 2 s after the splash shows. The node list request starts meanwhile
		// and does not delay it.
		handler.postDelayed(new LaunchMainRunnable(this), 2000);
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		// Leaving the splash cancels the pending launch; showing it again starts the 2 s anew.
		handler.removeCallbacksAndMessages(null);
	}
}
