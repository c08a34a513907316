/*
 * Reacts to the lifecycle events of one interstitial: it logs each stage with the ad key, shows
 * the ad as soon as it loads, and passes events on to an optional AdCallback. Every callback call
 * is guarded by a null check, so callback may be null.
 */
package org.cyvolor;

import android.app.Activity;

import com.norvetra.vpn.MyApp;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener;

final class InterstitialListener implements InterstitialAdListener{
    final String adKey;
    final AdCallback callback;
    final Activity activity;
    final String adUnitId;

    InterstitialListener(String adKey, AdCallback callback,Activity activity,String adUnitId){
        this.adKey=adKey;
        this.callback=callback;
        this.activity=activity;
        this.adUnitId=adUnitId;
    }

    /**
     * onAdLoaded fires before the show attempt, and onAdShown fires right after show() is called,
     * not from onInterstitialShown, which does nothing.
     */
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        MyApp.logAction(StringConstants.decodedString134+adKey+StringConstants.decodedString135);
        if (callback != null) {
            callback.onAdLoaded();
        }
        // A finishing Activity cannot host the ad, so in that case it stays loaded but unshown and
        // is not destroyed here.
        if (!activity.isFinishing()) {
            moPubInterstitial.show();
            MyApp.logAction(StringConstants.decodedString134+adKey+StringConstants.decodedString136);
            if (callback != null) {
                callback.onAdShown();
            }
        }
    }

    /**
     * The failure is only logged, and the interstitial destroyed. No AdCallback method is called on
     * failure.
     */
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode errorCode) {
        MyApp.logAction(StringConstants.decodedString134+adKey+StringConstants.decodedString137);
        Logger.log(adUnitId + "  全屏请求失败了 " + errorCode.toString());
        try {
            // Errors from destroy are swallowed so cleanup never throws back into the ad library.
            moPubInterstitial.destroy();
        } catch (Throwable th) {
        }
    }

    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
    }

    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
        MyApp.logAction(StringConstants.decodedString134 + adKey + StringConstants.decodedString138);
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        if (callback != null) {
            // The caller hears of the dismissal before the interstitial is destroyed.
            callback.onAdDismissed();
        }
        try {
            moPubInterstitial.destroy();
        } catch (Throwable th) {
        }
    }
}
