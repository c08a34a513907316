/*
 * Events an interstitial listener reports back to its caller: load, show, click and dismissal.
 */
package org.cyvolor;

public interface AdCallback {
    void onAdClicked();

    void onAdDismissed();

    void onAdLoaded();

    void onAdShown();
}
