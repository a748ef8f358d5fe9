// Stand-in for Facebook Audience Network's SDK: error.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the SDK's AdError, which reports both.
 */
public class AdError {}
