/*
 * Shows the VIP upgrade screen, toggling between a purchase panel and a VIP status panel from
 * SettingsStore. onCreate inflates the layout, finds the views, repositions two panels, binds the
 * close, three buy and settings click listeners, creates the billing helper and logs the visit.
 * onResume re-reads VIP state and account text from SettingsStore each time the screen returns.
 * Purchase results arriving in onActivityResult under request code 8888 go to the billing helper
 * first. Outside listeners reach the selected level and the billing helper through the static
 * accessors at the end.
 */
package premium.ui.vip.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvetra.vpn.MyApp;
import com.vpn.free.swift.connect.R;

import org.cyvolor.CloseClickListener;
import org.cyvolor.BuyLevel1ClickListener;
import org.cyvolor.BuyLevel3ClickListener;
import org.cyvolor.BuyLevel12ClickListener;
import org.cyvolor.OpenSettingsClickListener;
import org.cyvolor.VipPurchaseResultListener;
import org.cyvolor.UpgradeBaseActivity;
import org.cyvolor.StringConstants;
import org.cyvolor.PurchaseCallback;
import org.cyvolor.BillingHelper;
import org.cyvolor.SettingsStore;
import org.cyvolor.Logger;
import org.cyvolor.Utils;
import android.support.v4.content.ContextCompat;

public class UpgradeToVipActivity extends UpgradeBaseActivity  {
	/**
	 * Created in onCreate and released in onDestroy; click and purchase listeners get it through
	 * getBillingClient.
	 */
	private BillingHelper billingClient;

    private RelativeLayout freePanel;
    private RelativeLayout vipPanel;

    private TextView nameText;
    private TextView expiryText;
    private TextView accountText;

	private ImageView helpButton;
	private ImageView backButton;
    private ImageView vipBadge;         // vip层级标志
	private RelativeLayout buyLevel3Button;
	private RelativeLayout buyLevel1Button;
    private RelativeLayout buyLevel12Button;
    private RelativeLayout topBar;
    private RelativeLayout primaryPanel;
    private RelativeLayout secondaryPanel;

    private LinearLayout rootLayout;

	/**
	 * Written and read only through setSelectedLevel and getSelectedLevel.
	 */
	private int selectedLevel;
    private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_);

        initViews();

        // 绑定点击事件
        bindClickListeners();

        billingClient = BillingHelper.create(this, null);

        MyApp.logAction(StringConstants.decodedString080);
	}

	@Override
	protected void onResume() {
		super.onResume();
        // 切换生效的界面，在这里加载
        refreshVipState();
        refreshAccountInfo();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

        billingClient.release();
	}

    // 视图初始化
    private void initViews() {
        backButton = findViewById(R.id.dv);

        freePanel = findViewById(R.id.f3);             // 非VIP时可见
        buyLevel1Button = findViewById(R.id.f5);
        buyLevel3Button = findViewById(R.id.f7);

        buyLevel12Button = findViewById(R.id.f_);

        vipPanel = findViewById(R.id.fc);              // VIP时可见
        vipBadge = findViewById(R.id.fe);
        nameText = findViewById(R.id.f6);
        accountText = findViewById(R.id.f8);
        expiryText = findViewById(R.id.fa);

        primaryPanel = findViewById(R.id.f9);
        secondaryPanel = findViewById(R.id.fb);

        helpButton = findViewById(R.id.f1);
        topBar = findViewById(R.id.du);                 // 顶部栏，上边距为状态栏高度

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                topBar.getLayoutParams();
        // Pushes the top bar below the status bar, which the layout would otherwise overlap.
        params.topMargin = Utils.getStatusBarHeight();
        topBar.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) primaryPanel.getLayoutParams();
        // Same offset for both panels: with a 1080 px screen and dpToPx giving 879 and 204,
        // leftMargin = 540 + 439 - 102 = 877.
        params.leftMargin = Utils.getScreenWidth() / 2 +
                Utils.dpToPx(293) / 2 -
                Utils.dpToPx(68) / 2;
        primaryPanel.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) secondaryPanel.getLayoutParams();
        params.leftMargin = Utils.getScreenWidth() / 2 +
                Utils.dpToPx(293) / 2 -
                Utils.dpToPx(68) / 2;
        secondaryPanel.setLayoutParams(params);

        rootLayout = findViewById(R.id.ff);
    }

    private void bindClickListeners() {
		backButton.setOnClickListener(new CloseClickListener(this));
		buyLevel1Button.setOnClickListener(new BuyLevel1ClickListener(this));
		buyLevel3Button.setOnClickListener(new BuyLevel3ClickListener(this));
		buyLevel12Button.setOnClickListener(new BuyLevel12ClickListener(this));
		helpButton.setOnClickListener(new OpenSettingsClickListener(this));
	}

    // 是vip时，切换vip视图
    private void refreshVipState(){
        boolean isVip = SettingsStore.getInstance().isVipFeatureEnabled();
        if (isVip) {
            freePanel.setVisibility(View.GONE);
            vipPanel.setVisibility(View.VISIBLE);

            // Levels 1, 2 and 3 pick a badge; any other value leaves the badge as it was.
            int level = SettingsStore.getInstance().getLaunchCount(); // 返回层级 1,2,3
            if (level == 1) {
                vipBadge.setImageResource(R.drawable.f8);
            } else if (level == 2) {
                vipBadge.setImageResource(R.drawable.f_);
            } else if (level == 3) {
                vipBadge.setImageResource(R.drawable.fb);
            }

            // The VIP panel shows without a background image; the free panel gets drawable bm.
            rootLayout.setBackgroundDrawable(null);
        } else {
            freePanel.setVisibility(View.VISIBLE);
            vipPanel.setVisibility(View.GONE);

            rootLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bm));
        }
    }

    // 设置vip相关信息
    private void refreshAccountInfo() {
        String userId = SettingsStore.getInstance().getUserId();
        String region = SettingsStore.getInstance().getRegion();
        String planName = SettingsStore.getInstance().getPlanName();
        String serverHost = SettingsStore.getInstance().getServerHost();

        // Each line is the user id, then one stored field, then the same constant suffix.
        nameText.setText(userId + region + StringConstants.decodedString031);
        accountText.setText(userId + planName + StringConstants.decodedString031);
        expiryText.setText(userId + serverHost + StringConstants.decodedString031);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Short-circuit: handleActivityResult is called only for request 8888, and super is
        // skipped only when the helper reports the result as handled.
        if (requestCode == 8888 && billingClient.handleActivityResult(requestCode, resultCode, data)) {
            Logger.log("UpgradeToVipActivity", "购买后走了 onActivityResult");
            return;
        }
        Logger.log("UpgradeToVipActivity", "handle normal result");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Built with this activity when the instance is created and public so purchase code can report
     * results to it.
     */
    public PurchaseCallback purchaseListener = new VipPurchaseResultListener(this);

    public static int getSelectedLevel(UpgradeToVipActivity upgradeToVipActivity) {
        return upgradeToVipActivity.selectedLevel;
    }

    public static BillingHelper getBillingClient(UpgradeToVipActivity upgradeToVipActivity) {
        return upgradeToVipActivity.billingClient;
    }

    public static int setSelectedLevel(UpgradeToVipActivity upgradeToVipActivity, int selectedLevel) {
        upgradeToVipActivity.selectedLevel = selectedLevel;
        return upgradeToVipActivity.selectedLevel;
    }

}
