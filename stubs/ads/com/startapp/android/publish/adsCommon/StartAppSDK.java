// Stand-in for StartApp's SDK: setup.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Empty in this stub; StartApp's real init starts its SDK.
     */
    public static void init(Context c, String appId, boolean returnAds) {}
}
