/*
 * Feed-ad model whose requestAd starts a new MMAdFeed load on mActivity; the result lands in the
 * inherited LiveData.
 */
package my.ui.feedad;

import android.app.Application;

import com.xiaomi.ad.mediation.MMViewAd;
import com.xiaomi.ad.mediation.feed.MMAdFeed;

import my.ui.AdViewModel;

public class FeedAdViewModel extends AdViewModel<MMViewAd> {
    public FeedAdViewModel(Application application) {
        super(application);
    }

    public void requestAd() {
        new MMAdFeed(mActivity).load(this);
    }
}
