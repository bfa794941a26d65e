package my.Manager;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.MMViewAd;
import com.xiaomi.ad.mediation.banner.MMAdBanner;

/** One banner at a time, at the bottom centre of the window. */
public class BannerManager implements MMAdLoader.AdLoadListener<MMViewAd> {
    public static final String TAG = "MMAdBannerManager";
    private static BannerManager _instance;
    private Activity mActivity;
    private MMViewAd bannerAd;
    private FrameLayout container;

    public static BannerManager getInstance() {
        if (_instance == null) {
            _instance = new BannerManager();
        }
        return _instance;
    }

    public void init(Activity activity) {
        mActivity = activity;
        bannerAd = null;
        container = null;
        new MMAdBanner(activity).load(this);
    }

    /** Shows the loaded banner in place of the one shown before; does nothing before one has loaded. */
    public void showbanner() {
        if (bannerAd == null) {
            return;
        }
        if (container == null) {
            container = new FrameLayout(mActivity);
            mActivity.getWindow().addContentView(container, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        container.removeAllViews();
        bannerAd.show(container);
    }

    @Override
    public void onAdLoaded(MMViewAd ad) {
        bannerAd = ad;
    }

    @Override
    public void onAdLoadFailed(MMAdError error) {
        LogTool.e(TAG + " load failed: " + error.errorMessage);
    }
}
