/*
 * Holds the ad network choice and the Facebook and AdMob unit ids as static, mutable strings that
 * ad code reads when it runs.
 */
package com.valtavex.cintasuciepisode;

/**
 * Ad settings. pengaturanIklan chooses the network: "0" AdMob, "1" Facebook.
 */
public class Pengaturan {

    public static String pengaturanIklan = "0";
    public static String FAB_BANNER = "YOUR_FACEBOOK_BANNER_ID";
    public static String FAB_INTER = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String REWARDID = "YOUR_ADMOB_REWARDED_ID";
}
