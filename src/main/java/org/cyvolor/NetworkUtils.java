/*
 * Reports whether the device has an active network, using the context stored by AppContext.
 */
package org.cyvolor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable() {

        // Needs AppContext.init to have run first.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the result is false; otherwise the network's own availability
        // flag decides.
        return activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;
    }
}
