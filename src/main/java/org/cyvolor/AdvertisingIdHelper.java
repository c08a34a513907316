/*
 * Looks up the device's advertising ID and keeps it in a static field, so later calls return the
 * cached value without asking the library again.
 */
package org.cyvolor;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdHelper {
    private volatile static String advertisingId;

    /**
     * 获取Google AdvertisingId，失败时返回 null
     */
    public static String getAdvertisingId(Context context) {
        String result = null;
        try {
            // A null or empty cache triggers a fresh lookup, and a failed lookup leaves the cache
            // as it was, so the next call tries again.
            if (advertisingId == null || advertisingId.isEmpty()) {
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            }
            result = advertisingId;
        } catch (Throwable th) {
        }
        return result;
    }
}
