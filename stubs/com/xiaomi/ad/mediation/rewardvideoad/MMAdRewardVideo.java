// Stand-in for Xiaomi's mediation ad SDK: loads reward videos.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader<MMRewardVideoAd> {
    public MMAdRewardVideo(Activity activity, boolean horizontal) {
        super(activity, () -> new MMRewardVideoAd(horizontal));
    }
}
