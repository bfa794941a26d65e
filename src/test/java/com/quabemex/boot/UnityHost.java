/*
 * Launches SztyActivity under Robolectric, then passes each whitespace-separated token of the jni
 * system property to onJniCall, printing Android log lines, opened pages and new toasts to
 * standard output after each call.
 */
package com.quabemex.boot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import my.Manager.AdManager;
import my.Manager.RemoteManager;

/** The start (see README): plays the host's and Unity's part, printing the log. */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        SztyActivity activity = launch();
        int toasts = 0;
        for (String command : System.getProperty("jni", "").trim().split("\\s+")) {
            if (!command.isEmpty()) {
                // Splits at the first colon only, so "open:a:b" calls open with "a:b"; a token
                // with no colon gets an empty argument.
                String[] methodArg = command.split(":", 2);
                System.out.println("> onJniCall " + command);
                activity.onJniCall(methodArg[0], methodArg.length > 1 ? methodArg[1] : "");
                // Advances the looper five virtual seconds so posted work runs, such as an ad
                // loader's answer or a splash's 3 s dismissal.
                idle(5000);
                for (Intent page; (page = shadowOf(activity).getNextStartedActivity()) != null; ) {
                    System.out.println("  page opened: " + page.getDataString());
                }
                // Only the latest toast prints, so if one command shows two toasts, the first is
                // not printed.
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
        }
    }

    /** Launches the app, answers its permission request as granted, waits for the config and runs 2.1 s on. */
    static SztyActivity launch() throws InterruptedException {
        // Resets static state so each launch starts empty; the wait loop below polls the emptied
        // dictionary.
        AdManager._instance = null;
        RemoteManager.getInstance().codeValueDictionary = new JSONObject();
        ShadowSztyActivity.onlineSwitchValues.clear();
        ShadowSztyActivity.videoSuccessValues.clear();
        SztyActivity activity = Robolectric.setupActivity(SztyActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED, for each permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // Waits at most 300 × 10 ms of real time for the config, then goes on regardless.
        for (int i = 0; i < 300 && RemoteManager.getInstance().codeValueDictionary.length() == 0; i++) {
            Thread.sleep(10);
        }
        idle(2100);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
