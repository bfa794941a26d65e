// Stand-in for Xiaomi's mediation ad SDK: a loader answers through the main looper, as a network
// answer would, with a new ad, or with an error when the activity that asked is finishing.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class MMAdLoader<T> {
    public interface AdLoadListener<T> {
        void onAdLoaded(T ad);

        void onAdLoadFailed(MMAdError error);
    }

    private final Activity activity;
    private final Supplier<T> format;

    protected MMAdLoader(Activity activity, Supplier<T> format) {
        this.activity = activity;
        this.format = format;
    }

    public void load(AdLoadListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                listener.onAdLoadFailed(new MMAdError("the activity is finishing"));
            } else {
                listener.onAdLoaded(format.get());
            }
        });
    }
}
