// Stand-in for Xiaomi's mediation ad SDK: loads splash ads.
package com.xiaomi.ad.mediation.splash;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdSplash extends MMAdLoader<MMSplashAd> {
    public MMAdSplash(Activity activity) {
        super(activity, MMSplashAd::new);
    }
}
