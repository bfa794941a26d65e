// Stand-in for Xiaomi's mediation ad SDK: showing a reward video logs it and reports shown,
// complete, reward and closed at once; on a finishing activity, an error instead.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    public static final String TAG = "MMRewardVideoAd";

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private final boolean horizontal;
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which plays a full-screen video and reports as the user watches, this
     * stub plays nothing, and clicks and skips never fire.
     */
    public void showAd(Activity activity) {
        if (activity.isFinishing()) {
            listener.onAdError(this, new MMAdError("the activity is finishing"));
            return;
        }
        Log.d(TAG, "reward video shown " + (horizontal ? "horizontally" : "vertically"));
        listener.onAdShown(this);
        listener.onAdVideoComplete(this);
        listener.onAdReward(this, new MMAdReward());
        listener.onAdClosed(this);
    }
}
