// Stand-in for Facebook Audience Network's SDK: ad.
package com.facebook.ads;

public interface Ad {}
