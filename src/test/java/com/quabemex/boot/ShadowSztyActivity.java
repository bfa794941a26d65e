package com.quabemex.boot;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's native side (the Unity engine is not rebuilt): SztyActivity's native
 * onlineSwitch and callVideoSuccess log what they get and keep it.
 */
@Implements(SztyActivity.class)
public class ShadowSztyActivity extends ShadowActivity {
    public static final String TAG = "Native";
    public static final List<Integer> onlineSwitchValues = new ArrayList<>();
    public static final List<Integer> videoSuccessValues = new ArrayList<>();

    @Implementation
    protected static void onlineSwitch(int ad) {
        Log.d(TAG, "onlineSwitch(" + ad + ")");
        onlineSwitchValues.add(ad);
    }

    @Implementation
    protected static void callVideoSuccess(int i) {
        Log.d(TAG, "callVideoSuccess(" + i + ")");
        videoSuccessValues.add(i);
    }
}
