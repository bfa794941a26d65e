/*
 * Robolectric tests that launch SztyActivity through UnityHost and check what reaches the window,
 * the log, toasts, started intents and the native calls recorded by ShadowSztyActivity. idle(ms)
 * is called before any check that depends on delayed work. Helpers find views by text across the
 * decor view, read an ad container's gravity and match log lines by tag. Some tests change shared
 * static state, such as RemoteConstants.showLogin, the config.url property and the config
 * dictionary; the first two are restored inside the test.
 */
package com.quabemex.boot;

import static com.quabemex.boot.ShadowSztyActivity.videoSuccessValues;
import static com.quabemex.boot.UnityHost.idle;
import static com.quabemex.boot.UnityHost.launch;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.szkj.wdszl.mi.R;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import my.Manager.AdManager;
import my.Manager.RemoteConstants;
import my.Manager.RemoteManager;

@RunWith(RobolectricTestRunner.class)
public class SztyActivityTest {

    @Test
    public void launchShowsGameViewAndMenuAndAsksForPermission() throws Exception {
        SztyActivity activity = launch();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        // Exactly one menu button may exist after launch, so an extra create call would fail this
        // check.
        assertEquals(1, views(activity, "菜单").size());
        assertEquals("android.permission.READ_PHONE_STATE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The logged true shows that the grant result was folded into one passing flag by the base
        // activity.
        assertTrue(logged("SztyBaseActivity", "requestPermissionsResult: true"));
    }

    @Test
    public void sdkInitializedEventReachesUnity() throws Exception {
        launch().onJniCall("OnSdkInitializedEvent", "");
        // Only the start of the forwarded JSON, up to the event name, is matched.
        assertTrue(logged(UnityPlayer.TAG, "MaxSdkCallbacks.ForwardEvent: {\"name\":\"OnSdkInitializedEvent\""));
    }

    @Test
    public void pagesOpenFromCommandsAndMenu() throws Exception {
        SztyActivity activity = launch();
        activity.onJniCall("showMoreGame", "");
        assertOpened(activity, R.string.more_game_url);
        activity.onJniCall("showUserAgreement", "");
        assertOpened(activity, R.string.user_agreement_url);
        activity.onJniCall("showPrivacyPolicy", "");
        assertOpened(activity, R.string.privacy_policy_url);
        // Item 0 is expected to open the agreement and item 1 the privacy policy, matching the
        // order of FloatMenuManager's dialog.
        for (int item = 0; item < 2; item++) {
            views(activity, "菜单").get(0).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            assertOpened(activity, item == 0 ? R.string.user_agreement_url : R.string.privacy_policy_url);
        }
    }

    @Test
    public void openToastShowsNotEnoughMoney() throws Exception {
        launch().onJniCall("openToast", "");
        assertEquals("金钱不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoRewardReportsToNativeSide() throws Exception {
        SztyActivity activity = launch();
        activity.videoReward(false);
        assertEquals("看完视频才有奖励发放哦！", ShadowToast.getTextOfLatestToast());
        activity.videoReward(true);
        // The list keeps every callVideoSuccess argument in call order, so [2, 1] fixes both the
        // values and their sequence.
        assertEquals(asList(2, 1), videoSuccessValues);
    }

    @Test
    public void loginRunsAtStartUpOnlyWhenSwitchedOn() throws Exception {
        launch();
        // The login success message shows that login ran at launch.
        assertTrue(logged("MMAdLogTool", "登录成功"));
        ShadowLog.reset();
        RemoteConstants.showLogin = false;
        try {
            launch();
            // With the switch off, a second launch must write nothing under MiCommplatform. The
            // finally block puts the switch back so later tests log in again.
            assertTrue(ShadowLog.getLogsForTag("MiCommplatform").isEmpty());
        } finally {
            RemoteConstants.showLogin = true;
        }
    }

    @Test
    public void onlineSwitchFollowsConfig() throws Exception {
        SztyActivity activity = launch();
        activity.onJniCall("getOnlineSwitch", "");
        RemoteManager.getInstance().codeValueDictionary.remove("onlineSwitch");
        // Removing the key from the live dictionary changes the next report from 1 to 0 without a
        // relaunch.
        activity.onJniCall("getOnlineSwitch", "");
        assertEquals(asList(1, 0), ShadowSztyActivity.onlineSwitchValues);
    }

    @Test
    public void levelVideoOpensOnTheConfiguredRequest() throws Exception {
        SztyActivity activity = launch();
        // Only the third LevelVideo request opens a video, so the count stays 0 after requests 1
        // and 2 and becomes 1 on request 3.
        for (int request = 1; request <= 3; request++) {
            activity.onJniCall("openRewardAd", "LevelVideo");
            assertEquals(request == 3 ? 1 : 0, videoSuccessValues.size());
        }
    }

    @Test
    public void companyInfoShowsAfterConfigLoadsAndHidesAt3s() throws Exception {
        SztyActivity activity = launch();
        TextView info = activity.findViewById(R.id.myImageViewText);
        // Before the overlay is shown again, the text comes from the company_info resource.
        assertEquals(activity.getString(R.string.company_info), info.getText().toString());
        assertEquals(View.VISIBLE, ((View) info.getParent()).getVisibility());
        AdManager.getInstance().showCompanyInfo();
        // After showCompanyInfo, the overlay's parent is INVISIBLE at 1000 ms, and by 3100 ms in
        // total (1000 + 2100) the text view has left the window.
        idle(1000);
        assertEquals(View.INVISIBLE, ((View) info.getParent()).getVisibility());
        idle(2100);
        assertEquals(0, views(activity, info.getText().toString()).size());
    }

    @Test
    public void remoteConfigRules() throws Exception {
        RemoteManager remote = RemoteManager.getInstance();
        // "never" is 0+100: field 0 at 0 never passes and field 1 at 100 always does. "one" has no
        // field 1, and " " trims to empty, which counts as absent and gives 0.
        remote.codeValueDictionary = new JSONObject("{\"never\":\"0+100\",\"one\":\"100\",\"blank\":\" \"}");
        assertEquals(0, remote.getcodeValue0("absent") + remote.getcodeValue0("blank"));
        assertFalse(remote.getcodeValue0Random("absent") || remote.getcodeValue1Random("one"));
        // Repeated 100 times because each check draws a new random number.
        for (int i = 0; i < 100; i++) {
            assertFalse(remote.getcodeValue0Random("never"));
            assertTrue(remote.getcodeValue1Random("never"));
        }
        String url = System.getProperty("config.url");
        // Points the load at a missing URL to drive the failure path, which must still post
        // onLoaded.
        System.setProperty("config.url", url + ".missing");
        boolean[] loaded = {false};
        remote.init("gamemains", () -> loaded[0] = true);
        // Polls for up to 300 × 10 ms = 3 s. idle(0) lets the posted callback run on the main
        // looper.
        for (int i = 0; i < 300 && !loaded[0]; i++) {
            Thread.sleep(10);
            idle(0);
        }
        System.setProperty("config.url", url);
        assertTrue(loaded[0] && logged("MMAdLogTool", "config load failed"));
        // The failed load left the dictionary set above in place, so "one" still reads 100.
        assertEquals(100, remote.getcodeValue0("one"));
    }

    @Test
    public void splashShowsWhenAdsStartAndEnds() throws Exception {
        SztyActivity activity = launch();
        // The splash is found by its 广告 text right after launch and is gone 3000 ms later.
        assertEquals(1, views(activity, "广告").size());
        idle(3000);
        assertEquals(0, views(activity, "广告").size());
    }

    @Test
    public void showBannerLeavesOneBannerAtTheBottom() throws Exception {
        SztyActivity activity = launch();
        // Waiting 3000 ms lets the splash finish first, so the single 广告 view found afterwards is
        // the banner.
        idle(3000);
        activity.onJniCall("showBanner", "");
        assertEquals(1, views(activity, "广告").size());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(views(activity, "广告").get(0)));
    }

    @Test
    public void nativeAdShowsAsConfiguredAndCloses() throws Exception {
        SztyActivity activity = launch();
        idle(3000);
        activity.onJniCall("showNativeAd", "nativeAd1");
        idle(600);
        // The native ad is the second 广告 view in the tree. Its top gravity and translation of 40
        // mean that the call passed gravity 1 and offsetY 40 to showNativeAd.
        View nativeAd = views(activity, "广告").get(1);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(nativeAd));
        assertEquals(40f, ((View) nativeAd.getParent()).getTranslationY(), 0);
        activity.onJniCall("closeNativeAd", "");
        assertEquals(1, views(activity, "广告").size());
        // jsIsOpen 0 makes showNativeAd return at once, so one 广告 view is still left after 600 ms.
        AdManager.getInstance().showNativeAd("nativeAd1", 0, 0, 0, 0, 0, 0, 0);
        idle(600);
        assertEquals(1, views(activity, "广告").size());
    }

    @Test
    public void interstitialShowsCountsPerKeyAndOpensExtraReward() throws Exception {
        SztyActivity activity = launch();
        for (int times = 1; times <= 2; times++) {
            // Each openInterstitial "1" must log the running count for interstitial1 and add one
            // log line under each of the interstitial and reward-video tags.
            activity.onJniCall("openInterstitial", "1");
            idle(1000);
            assertTrue(logged("MMAdStatisticsManager", "interstitial1 {showtimes=" + times + "} " + times));
            assertEquals(times, ShadowLog.getLogsForTag("MMFullScreenInterstitialAd").size());
            assertEquals(times, ShadowLog.getLogsForTag("MMRewardVideoAd").size());
        }
        // The extra reward video opened here must report nothing to the native side.
        assertTrue(videoSuccessValues.isEmpty());
    }

    @Test
    public void rewardAdIsServedByFirstThenSecondModelThenNone() throws Exception {
        SztyActivity activity = launch();
        // Of three immediate requests, the first two report 1 each and the third reports nothing,
        // following the two reward models.
        for (int request = 0; request < 3; request++) {
            activity.onJniCall("openRewardAd", "video");
        }
        assertEquals(asList(1, 1), videoSuccessValues);
        // Once idle(0) lets queued main-thread work run, a fourth request is served again.
        idle(0);
        activity.onJniCall("openRewardAd", "video");
        assertEquals(asList(1, 1, 1), videoSuccessValues);
    }

    private static void assertOpened(SztyActivity activity, int urlId) {
        // Takes the next started intent off the queue, so each call consumes exactly one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(urlId), intent.getDataString());
    }

    private static boolean logged(String tag, String text) {
        // Matches a substring anywhere in the messages logged under the tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    private static int gravity(View ad) {
        // Gravity is read from the layout params of the ad's parent container, where the managers
        // set it.
        return ((FrameLayout.LayoutParams) ((View) ad.getParent()).getLayoutParams()).gravity;
    }

    private static ArrayList<View> views(SztyActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searching from the decor view also finds views added with addContentView next to the
        // content view.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
