/*
 * Holds mutable static values that one screen sets before starting another, which reads them back
 * instead of receiving them through an Intent. Every screen shares one copy of each value.
 */
package com.valtavex.util;

import com.valtavex.item.ItemMostView;

import java.util.ArrayList;

/**
 * Values shared between screens: the chosen video and category, and the interstitial settings.
 */
public class Constant {

    public static String LATEST_IDD;
    public static String CATEGORY_IDD;
    public static String CATEGORY_TITLEE;
    public static int POS_ID;

    public static String SAVE_ADS_FULL_ON_OFF = "true";
    public static String SAVE_ADS_CLICK = "3";
    public static String SAVE_ADS_FULL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

    public static ArrayList<ItemMostView> mList = new ArrayList<>();
}
