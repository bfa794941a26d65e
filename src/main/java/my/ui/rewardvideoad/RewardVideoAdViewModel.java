/*
 * Loads reward videos and reports how each showing ended. requestAd loads in the given orientation
 * and onAdLoaded marks isAdready. showAd installs a listener that tracks whether a reward arrived;
 * on close or error it calls the callback and loads the next ad in the same orientation. The
 * stored ad is cleared once shown, so isAdready and the LiveData together say whether another
 * showing can start.
 */
package my.ui.rewardvideoad;

import android.app.Application;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import my.Manager.LogTool;
import my.Manager.ThreadTool;
import my.ui.AdViewModel;

public class RewardVideoAdViewModel extends AdViewModel<MMRewardVideoAd> {
    public static final String TAG = "MMAdRewardVideo";

    public interface RewardCallback {
        public void call(boolean success);
    }

    public boolean isAdready = false;
    /**
     * Remembered so that delayrequestAd and the reload after each showing use the last requested
     * orientation.
     */
    private boolean isHorizontal = false;

    public RewardVideoAdViewModel(Application application) {
        super(application);
    }

    public void requestAd(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
        new MMAdRewardVideo(mActivity, isHorizontal).load(this);
    }

    public void delayrequestAd() {
        ThreadTool.executeOnUiThreadDelay(() -> requestAd(isHorizontal), 3000);
    }

    @Override
    public void onAdLoaded(MMRewardVideoAd ad) {
        super.onAdLoaded(ad);
        isAdready = true;
        LogTool.d(TAG, getClass().getSimpleName() + " ready");
    }

    /** When the ad closes, callback (may be null) gets whether a reward came; false on an error. */
    public void showAd(RewardCallback callback) {
        // Needs a loaded ad, because getValue() is dereferenced without a null check. isAdready
        // drops to false at once, before the ad even shows.
        isAdready = false;
        getAd().getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            // Each showAd installs a new listener, so this flag is per showing and starts false.
            private boolean rewarded = false;

            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                getAd().setValue(null);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                LogTool.e(TAG + " onAdError: " + error.errorMessage);
                finish(false);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                // A close after onAdReward reports true; a close before any reward callback
                // reports false.
                finish(rewarded);
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                rewarded = true;
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
            }

            private void finish(boolean success) {
                if (callback != null) {
                    callback.call(success);
                }
                requestAd(isHorizontal);
            }
        });
        getAd().getValue().showAd(mActivity);
    }
}
