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

		// Opens the next screen after 2 s. The node list request starts meanwhile and does not
		// delay it.
		handler.postDelayed(new LaunchMainRunnable(this), 2000);
		NodeManager.getInstance().requestNodeList();
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		handler.removeCallbacks(null);
	}
}
