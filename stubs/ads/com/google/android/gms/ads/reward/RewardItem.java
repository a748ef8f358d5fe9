// Stand-in for Google Mobile Ads' SDK: reward.
package com.google.android.gms.ads.reward;

/**
 * Has no type or amount, unlike the SDK's RewardItem.
 */
public final class RewardItem {}
