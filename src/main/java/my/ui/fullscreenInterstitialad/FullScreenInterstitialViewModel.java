/*
 * Keeps one full-screen interstitial ready. init loads the first ad, and each showAd consumes the
 * loaded ad, if there is one, and requests the next. The LiveData is cleared before the ad is
 * shown, so a second showAd before the reload finishes shows nothing instead of repeating the same
 * ad.
 */
package my.ui.fullscreenInterstitialad;

import android.app.Activity;
import android.app.Application;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import my.ui.AdViewModel;

public class FullScreenInterstitialViewModel extends AdViewModel<MMFullScreenInterstitialAd> {
    public FullScreenInterstitialViewModel(Application application) {
        super(application);
    }

    public void init(Activity activity) {
        setActivity(activity);
        requestAd();
    }

    public void showAd() {
        MMFullScreenInterstitialAd ad = getAd().getValue();
        if (ad != null) {
            getAd().setValue(null);
            ad.showAd(mActivity);
        }
        requestAd();
    }

    private void requestAd() {
        new MMAdFullScreenInterstitial(mActivity).load(this);
    }
}
