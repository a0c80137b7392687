// Stand-in for the Google Mobile Ads SDK's MobileAds: the real SDK contacts the ad servers; this
// one contacts nothing and reports its initialization as complete at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public interface OnInitializationCompleteListener {
        /**
         * Unlike the SDK's, gets no InitializationStatus argument.
         */
        void onInitializationComplete();
    }

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
