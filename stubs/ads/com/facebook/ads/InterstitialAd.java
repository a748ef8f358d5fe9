// Stand-in for Facebook Audience Network's SDK: interstitial.
package com.facebook.ads;

import static adnetwork.AdNetwork.*;
import android.content.Context;

public class InterstitialAd implements Ad {
    InterstitialAdListener listener;
    boolean loaded;

    public InterstitialAd(Context c, String id) {}
    public void setAdListener(InterstitialAdListener l) { listener = l; }
    public boolean isAdLoaded() { return loaded; }

    public void loadAd() {
        later(() -> {
            loaded = !failLoads;
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, new AdError());
        });
    }

    /**
     * Shows nothing, unlike the SDK: it only fires displayed, then dismissed, 300 ms apart.
     */
    public void show() {
        lastShown = "facebook";
        loaded = false;
        later(() -> {
            listener.onInterstitialDisplayed(this);
            later(() -> listener.onInterstitialDismissed(this));
        });
    }
}
