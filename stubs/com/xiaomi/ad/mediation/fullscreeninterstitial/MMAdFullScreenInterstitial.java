// Stand-in for Xiaomi's mediation ad SDK: loads interstitials.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader<MMFullScreenInterstitialAd> {
    public MMAdFullScreenInterstitial(Activity activity) {
        super(activity, MMFullScreenInterstitialAd::new);
    }
}
