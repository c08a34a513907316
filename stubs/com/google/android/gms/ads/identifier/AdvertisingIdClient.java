// Stand-in for Google's advertising id client (Play services ad id). There is no ad service here,
// so there is no id: getId() gives null.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static final class Info {
        public String getId() {
            return null;
        }
    }
}
