// Stand-in for Google Mobile Ads' SDK: rewarded video.
package com.google.android.gms.ads.reward;

import static adnetwork.AdNetwork.*;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    RewardedVideoAdListener listener;
    boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener l) { listener = l; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(String id, AdRequest r) {
        later(() -> {
            loaded = !failLoads;
            if (loaded) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailedToLoad(0);
        });
    }

    public void show() {
        lastShown = "admob-rewarded";
        loaded = false;
        later(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem());
            listener.onRewardedVideoAdClosed();
        });
    }
}
