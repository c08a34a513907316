/*
 * WebViewClient for the web page screen. It swaps the progress view for the web view when a page
 * finishes loading, switches to the error view when the main document fails, and keeps the WebView
 * from loading any URL it is asked to navigate to.
 */
package org.cyvolor;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import web.WebPageActivity;

public class WebViewStatusClient extends WebViewClient {
    final WebPageActivity owner;

    public WebViewStatusClient(WebPageActivity activity) {
        owner = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs for every finished load, including loads after an error, and each time makes the
        // web view visible again.
        WebPageActivity.getProgressView(owner).setVisibility(View.GONE);
        WebPageActivity.getWebView(owner).setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // An error loading the page itself swaps it for the error view; a failed image or script
        // leaves the page shown.
        if (request.isForMainFrame()) {
            WebPageActivity.getErrorView(owner).setVisibility(View.VISIBLE);
            WebPageActivity.getWebView(owner).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the host handled the navigation. Since nothing else
        // happens here, link clicks inside the page do not load.
        return true;
    }
}
