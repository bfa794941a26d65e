// Stand-in for Xiaomi's game-center SDK (sign-in is not rebuilt): a login fails with -102 until the
// user has agreed to the terms, then succeeds at once with a new guest account.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    public static final String TAG = "MiCommplatform";
    private static MiCommplatform instance;
    private boolean userAgreed;

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (!userAgreed) {
            Log.d(TAG, "miLogin: the user has not agreed");
            listener.finishLoginProcess(-102, null);
            return;
        }
        MiAccountInfo account = new MiAccountInfo("guest-" + UUID.randomUUID());
        Log.d(TAG, "miLogin: signed in as " + account.getUid());
        listener.finishLoginProcess(0, account);
    }
}
