/*
 * Setting the activity does all the work: it adds a full-window FrameLayout and starts a splash
 * load with this model as the listener. A loaded ad is shown in that container and removes it when
 * the ad finishes. A failed load removes the container at once, so the game view is uncovered
 * either way.
 */
package my.ui.splashad;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splash.MMAdSplash;
import com.xiaomi.ad.mediation.splash.MMSplashAd;

import my.ui.AdViewModel;

/** Shows a splash ad over the whole window until the ad is dismissed or fails. */
public class SplashAdViewModel extends AdViewModel<MMSplashAd> {
    private FrameLayout container;

    public SplashAdViewModel(Application application) {
        super(application);
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        // The container exists before the load starts, so onAdLoaded has a place to show the ad.
        // Each further setActivity call adds another container and starts another load.
        container = new FrameLayout(activity);
        activity.getWindow().addContentView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        new MMAdSplash(activity).load(this);
    }

    @Override
    public void onAdLoaded(MMSplashAd ad) {
        super.onAdLoaded(ad);
        ad.show(container, this::removeContainer);
    }

    @Override
    public void onAdLoadFailed(MMAdError error) {
        super.onAdLoadFailed(error);
        removeContainer();
    }

    private void removeContainer() {
        ((ViewGroup) container.getParent()).removeView(container);
    }
}
