// Stand-in for Xiaomi's mediation ad SDK: loads native (feed) ads.
package com.xiaomi.ad.mediation.feed;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.MMViewAd;

public class MMAdFeed extends MMAdLoader<MMViewAd> {
    public MMAdFeed(Activity activity) {
        super(activity, () -> new MMViewAd("native", 0xFF1E8449, 600, 400));
    }
}
