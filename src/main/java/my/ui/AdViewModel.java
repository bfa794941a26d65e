/*
 * Base class for the ad view models and the load listener passed to the ad SDK's loaders. Each
 * loaded ad is stored in a LiveData that the subclasses read and sometimes clear. Load failures
 * are only logged and leave the stored value unchanged. mActivity must be set before a subclass
 * loads or shows an ad.
 */
package my.ui;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import my.Manager.LogTool;

/** Keeps the activity that an ad shows on and, in getAd(), the ad that its loader answered with. */
public class AdViewModel<T> extends AndroidViewModel implements MMAdLoader.AdLoadListener<T> {
    public Activity mActivity;
    private final MutableLiveData<T> mAd = new MutableLiveData<>();

    public AdViewModel(Application application) {
        super(application);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public MutableLiveData<T> getAd() {
        return mAd;
    }

    @Override
    public void onAdLoaded(T ad) {
        mAd.setValue(ad);
    }

    @Override
    public void onAdLoadFailed(MMAdError error) {
        LogTool.e(getClass().getSimpleName() + " load failed: " + error.errorMessage);
    }
}
