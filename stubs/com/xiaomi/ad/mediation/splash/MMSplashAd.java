// Stand-in for Xiaomi's mediation ad SDK: a splash ad fills its container and is dismissed 3 s
// after it shows.
package com.xiaomi.ad.mediation.splash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMViewAd;

public class MMSplashAd extends MMViewAd {
    public MMSplashAd() {
        super("splash", 0xFF6C3483, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show(ViewGroup container, Runnable onDismissed) {
        show(container);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.d(TAG, "splash ad dismissed");
            onDismissed.run();
        }, 3000);
    }
}
