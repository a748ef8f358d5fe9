// Stand-in for Google Mobile Ads' SDK: grey banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context c) {
        super(c);
        setBackgroundColor(0xFFCCCCCC);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setAdSize(AdSize s) {}
    /**
     * Loads nothing, unlike the SDK.
     */
    public void loadAd(AdRequest r) {}
}
