// Stand-in for Xiaomi's mediation ad SDK: showing an interstitial logs it.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.util.Log;

public class MMFullScreenInterstitialAd {
    public static final String TAG = "MMFullScreenInterstitialAd";

    public void showAd(Activity activity) {
        Log.d(TAG, "interstitial ad shown on " + activity.getLocalClassName());
    }
}
