/*
 * Shows the feed ad held by AdManager's feed model in its own FrameLayout on the window, one at a
 * time. showNativeAd waits delayShowTime ms on the main thread, replaces any shown container, then
 * positions the new one and optionally halves its size; it may also schedule an automatic close.
 * closeNativeAd removes the container and asks the feed model for a fresh ad. The container field
 * is the one piece of state that links showing, the timed close and the manual close.
 */
package my.Manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMViewAd;

/** Native ads: one shown at a time, in a container placed on the window as its config says. */
public class NativeAdManager {
    public static final String TAG = "MMAdNativeAdManager";
    private static NativeAdManager _instance;
    private FrameLayout container;

    public static NativeAdManager getInstance() {
        if (_instance == null) {
            _instance = new NativeAdManager();
        }
        return _instance;
    }

    public void initAllNativeAds() {
        // Drops the reference to any earlier container, so removeContainer will not touch one from
        // before this init.
        container = null;
        AdManager.getInstance().initFeedAdViewModel();
    }

    /** gravity 0 is the bottom centre, 1 the top centre; a waitTime above 0 closes the ad after it. */
    public void showNativeAd(String keyAdPos, int jsIsOpen, int delayShowTime, int offsetX, int offsetY, float gravity, float isMiniSize, float waitTime) {
        if (jsIsOpen != 1) {
            return;
        }
        ThreadTool.executeOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                // The ad is read when the delayed task runs rather than at the call, so an ad that
                // loads during the delay is still used.
                MMViewAd ad = AdManager.getInstance().feedAdViewModel.getAd().getValue();
                if (ad == null) {
                    LogTool.d(TAG, "showNativeAd: no native ad loaded for " + keyAdPos);
                    return;
                }
                removeContainer();
                Activity activity = AdManager.getInstance().mActivity;
                FrameLayout shown = new FrameLayout(activity);
                shown.setTranslationX(offsetX);
                shown.setTranslationY(offsetY);
                // isMiniSize and gravity are float flags; only exactly 1 switches them on.
                if (isMiniSize == 1) {
                    shown.setScaleX(0.5f);
                    shown.setScaleY(0.5f);
                }
                activity.getWindow().addContentView(shown, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        (gravity == 1 ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL));
                ad.show(shown);
                // The container is recorded after the ad is shown, so the timed close below can
                // tell whether this container is still the current one.
                container = shown;
                if (waitTime > 0) {
                    ThreadTool.executeOnUiThreadDelay(() -> {
                        // If another show or a manual close has replaced this container in the
                        // meantime, the stale timer does nothing. For example, with waitTime 5000
                        // and a new show at 3000 ms, the newer ad stays up.
                        if (container == shown) {
                            closeNativeAd();
                        }
                    }, (long) waitTime);
                }
            }
        }, delayShowTime);
    }

    /** Removes the shown native ad and requests the next. */
    public void closeNativeAd() {
        // A new ad is requested only when something was actually removed, so repeated closes start
        // no extra loads.
        if (removeContainer()) {
            AdManager.getInstance().feedAdViewModel.requestAd();
        }
    }

    /**
     * Returns whether a container was detached; closeNativeAd uses the result to decide whether to
     * reload.
     */
    private boolean removeContainer() {
        if (container == null) {
            return false;
        }
        ((ViewGroup) container.getParent()).removeView(container);
        container = null;
        return true;
    }
}
