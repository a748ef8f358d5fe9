// Stand-in for Audience Network's SDK: ad.
package com.facebook.ads;

public interface Ad {}
