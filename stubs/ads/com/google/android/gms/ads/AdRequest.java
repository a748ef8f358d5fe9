// Stand-in for Google Mobile Ads' SDK: request.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    Bundle extras;

    public static class Builder {
        final AdRequest request = new AdRequest();

        /**
         * The adapter class is ignored; only the last bundle is kept.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle b) { request.extras = b; return this; }
        public AdRequest build() { return request; }
    }
}
