/*
 * Keeps the running Application in a static field for code that has no Context.
 */
package com.quabemex.boot.overwrite;

import android.app.Application;

public class SztyBaseApp extends Application {
    public static SztyBaseApp sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }
}
