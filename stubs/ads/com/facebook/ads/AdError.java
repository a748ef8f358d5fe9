// Stand-in for Audience Network's SDK: error.
package com.facebook.ads;

public class AdError {}
