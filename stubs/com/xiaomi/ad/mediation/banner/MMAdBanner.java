// Stand-in for Xiaomi's mediation ad SDK: loads banner ads.
package com.xiaomi.ad.mediation.banner;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.MMViewAd;

public class MMAdBanner extends MMAdLoader<MMViewAd> {
    public MMAdBanner(Activity activity) {
        super(activity, () -> new MMViewAd("banner", 0xFF1F618D, 640, 100));
    }
}
