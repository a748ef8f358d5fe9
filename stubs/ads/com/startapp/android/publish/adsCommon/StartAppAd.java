// Stand-in for StartApp's SDK: ad.
package com.startapp.android.publish.adsCommon;

import adnetwork.AdNetwork;
import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context c) {}

    /**
     * Only sets AdNetwork.lastShown to "startapp"; StartApp's real showAd displays an ad.
     */
    public static void showAd(Context c) { AdNetwork.lastShown = "startapp"; }
}
