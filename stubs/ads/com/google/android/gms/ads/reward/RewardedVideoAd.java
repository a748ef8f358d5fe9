// Stand-in for Google Mobile Ads' SDK: rewarded video.
package com.google.android.gms.ads.reward;

import static adnetwork.AdNetwork.*;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    RewardedVideoAdListener listener;
    boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener l) { listener = l; }
    public boolean isLoaded() { return loaded; }
    public void destroy(Context c) { listener = null; }

    public void loadAd(String id, AdRequest r) {
        later(() -> {
            if (listener == null) return;
            loaded = !failLoads;
            if (loaded) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailedToLoad(0);
        });
    }

    /**
     * Plays no video, unlike the SDK: 300 ms later it fires opened, started, completed, rewarded
     * and closed together.
     */
    public void show() {
        lastShown = "admob-rewarded";
        loaded = false;
        later(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem());
            listener.onRewardedVideoAdClosed();
        });
    }
}
