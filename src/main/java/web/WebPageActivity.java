/*
 * Shows one web page under a title bar pushed below the status bar. onCreate finds the progress,
 * web and error views and gives WebViewStatusClient this activity, whose static getters hand that
 * client the three views. It then loads the URL from the intent. The back button only finishes the
 * screen.
 */
package web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.vpn.free.swift.connect.R;

import org.cyvolor.UpgradeBaseActivity;
import org.cyvolor.Utils;
import org.cyvolor.WebViewStatusClient;

/**
 * Shows the page at the "url" extra. The progress view shows until WebViewStatusClient reports the
 * page finished, or swaps the page for the error view when loading fails.
 */
public class WebPageActivity extends UpgradeBaseActivity implements View.OnClickListener {
    /**
     * Key of the intent extra that holds the address to load; ScreensTest opens the screen with
     * it.
     */
    public static final String EXTRA_URL = "url";

    private View progressView;
    private WebView webView;
    private View errorView;

    public static View getProgressView(WebPageActivity activity) {
        return activity.progressView;
    }

    public static WebView getWebView(WebPageActivity activity) {
        return activity.webView;
    }

    public static View getErrorView(WebPageActivity activity) {
        return activity.errorView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        View titlebar = findViewById(R.id.web_title_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titlebar.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight();
        titlebar.setLayoutParams(layoutParams);
        findViewById(R.id.web_back).setOnClickListener(this);
        progressView = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        errorView = findViewById(R.id.web_error);
        // The client is set before loadUrl, so it receives this load's finish or error callbacks.
        webView.setWebViewClient(new WebViewStatusClient(this));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
