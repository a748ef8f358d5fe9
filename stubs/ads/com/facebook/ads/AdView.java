// Stand-in for Facebook Audience Network's SDK: grey banner.
package com.facebook.ads;

import static adnetwork.AdNetwork.*;
import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    AdListener listener;

    /**
     * The placement id and size are ignored, unlike in the SDK's banner.
     */
    public AdView(Context c, String id, AdSize size) {
        super(c);
        setBackgroundColor(0xFFCCCCCC);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener l) { listener = l; }
    public void destroy() { listener = null; }

    public void loadAd() {
        later(() -> {
            if (listener == null) return;
            if (failLoads) listener.onError(this, new AdError());
            else listener.onAdLoaded(this);
        });
    }
}
