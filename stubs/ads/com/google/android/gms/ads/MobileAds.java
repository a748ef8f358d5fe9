// Stand-in for Google Mobile Ads' SDK: entry point.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context c) { return new RewardedVideoAd(); }
}
