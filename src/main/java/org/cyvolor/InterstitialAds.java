/*
 * Starts loading a full-screen ad for one ad unit; the attached InterstitialListener shows it once
 * it loads and passes events on to the callback.
 */
package org.cyvolor;

import android.app.Activity;

import com.norvetra.vpn.MyApp;
import com.mopub.mobileads.MoPubInterstitial;

public class InterstitialAds {

    public static void showInterstitialAd(Activity activity,String key,String adId, AdCallback callback) {
        // A new interstitial is made on each call; the listener destroys it on failure or
        // dismissal.
        MoPubInterstitial moPubInterstitial = new MoPubInterstitial(activity, adId);
        moPubInterstitial.setInterstitialAdListener(new InterstitialListener( key, callback, activity, adId));
        // key only labels the logged actions; adId selects the ad unit.
        MyApp.logAction(StringConstants.decodedString134+key+StringConstants.decodedString139);
        moPubInterstitial.load();
        Logger.log(adId + " 开始请求全屏了 ");
    }


}
