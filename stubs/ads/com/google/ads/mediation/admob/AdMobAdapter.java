// Stand-in for Google Mobile Ads' SDK: mediation key.
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
