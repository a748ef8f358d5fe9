// Stand-in for Google Mobile Ads' SDK: interstitial.
package com.google.android.gms.ads;

import static adnetwork.AdNetwork.*;
import android.content.Context;

public class InterstitialAd {
    AdListener listener;
    boolean loaded;

    public InterstitialAd(Context c) {}
    public void setAdUnitId(String id) {}
    public void setAdListener(AdListener l) { listener = l; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest r) {
        later(() -> {
            loaded = !failLoads;
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(0);
        });
    }

    /**
     * Shows nothing, unlike the SDK: it only fires onAdOpened, then onAdClosed, 300 ms apart.
     */
    public void show() {
        lastShown = "admob";
        loaded = false;
        later(() -> {
            listener.onAdOpened();
            later(() -> listener.onAdClosed());
        });
    }
}
