package my.Manager;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.quabemex.boot.overwrite.SztyBaseApp;
import com.xiaomi.ad.mediation.MMViewAd;
import com.xiaomi.ad.mediation.banner.MMAdBanner;

import my.ui.AdViewModel;

/** One banner at a time, at the bottom centre of the window. */
public class BannerManager {
    private static BannerManager _instance;
    private AdViewModel<MMViewAd> banner;
    private FrameLayout container;

    public static BannerManager getInstance() {
        if (_instance == null) {
            _instance = new BannerManager();
        }
        return _instance;
    }

    public void init(Activity activity) {
        banner = new AdViewModel<>(SztyBaseApp.sApplication);
        banner.setActivity(activity);
        container = null;
        new MMAdBanner(activity).load(banner);
    }

    /** Shows the loaded banner in place of the one shown before; does nothing before one has loaded. */
    public void showbanner() {
        if (banner == null || banner.getAd().getValue() == null) {
            return;
        }
        if (container == null) {
            container = new FrameLayout(banner.mActivity);
            banner.mActivity.getWindow().addContentView(container, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        container.removeAllViews();
        banner.getAd().getValue().show(container);
    }
}
