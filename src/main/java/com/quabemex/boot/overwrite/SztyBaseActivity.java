/*
 * Puts a UnityPlayer in as the whole content view, fetches the SdkManager singleton and requests
 * READ_PHONE_STATE during creation. The grant results are folded into one flag for the overridable
 * requestPermissionsResult hook. The agreement and privacy actions open URL string resources
 * through SdkManager.
 */
package com.quabemex.boot.overwrite;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.quabemex.core.SdkManager;
import com.szkj.wdszl.mi.R;
import com.unity3d.player.UnityPlayer;

/** Hosts the Unity game view and asks for the phone-state permission at launch. */
public class SztyBaseActivity extends Activity {
    public static final String TAG = "SztyBaseActivity";
    protected UnityPlayer mUnityPlayer;
    protected SdkManager lynxSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        lynxSdk = SdkManager.getInstance();
        // The request code 1 is never checked in the result callback, so every permission result
        // reaches the hook.
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted = true;
        // Any denied entry makes the flag false, while an empty array leaves it true.
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        requestPermissionsResult(allGranted);
    }

    protected void requestPermissionsResult(boolean result) {
        Log.d(TAG, "requestPermissionsResult: " + result);
    }

    public void onAgreement() {
        // openPage starts from the activity that SdkManager.init stored, so init must have run
        // before either menu action.
        lynxSdk.openPage(R.string.user_agreement_url);
    }

    public void onPrivacy() {
        lynxSdk.openPage(R.string.privacy_policy_url);
    }
}
