/*
 * Runs a Runnable on the main thread after a delay, through a fresh Handler.
 */
package com.quabemex.boot.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    public static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
