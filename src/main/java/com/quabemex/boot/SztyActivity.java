/*
 * Receives string-named commands from the native game code through onJniCall and turns each into
 * an ad display, a dialog, a toast or a reply back to native code. Every call first requests the
 * banner, then switches on the method name; unknown names do nothing more. Placement settings come
 * from AdManager.getAdPosValue as "+"-separated numbers, which drive native-ad chance and layout
 * and the level-video threshold. Results go back through the native methods onlineSwitch and
 * callVideoSuccess, and SDK start-up is reported to Unity with UnitySendMessage.
 */
package com.quabemex.boot;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.quabemex.boot.overwrite.SztyBaseActivity;
import com.quabemex.core.SdkManager;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import my.Manager.AdManager;
import my.Manager.LogTool;
import my.floatView.FloatMenuManager;

public class SztyActivity extends SztyBaseActivity {
    MediaPlayer mMediaPlayer = null;
    String currentNativeArg="-1";
    List closeNativeAdList=new ArrayList();

    boolean isShowBanner=false;
    int bannerSum=0;
    boolean isPlaying=false;

    String closeNativeAdArg="-1";
    /**
     * currUpgradeCount counts level-video requests since the last one that opened; upgradeCount is
     * the threshold read from config and stays -1 until initUpgradeCount first parses it;
     * resetCurrUpgradeCount chooses which config field initUpgradeCount reads.
     */
    int currUpgradeCount=0;
    int resetCurrUpgradeCount=0;
    int upgradeCount=-1;
    public static final String TAG = "MMAdSztyActivity";

    private static final String PRIVACY_FILE = "privacy_file";
    private static final String PRIVACY_KEY = "privacy_key";
    private SharedPreferences mSharedPreferences;
    /**
     * Receives 1 when the "onlineSwitch" config value is exactly "1" and 0 in every other case,
     * including a missing key.
     */
    private static native void onlineSwitch(int ad);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature is requested before super.onCreate because Android only accepts window
        // features before content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SdkManager.init(this, "gamemains");
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        FloatMenuManager.getFloatManager(this).create();
    }


    /**
     * Because showBanner runs before the switch, every command, even an unrecognised one, asks
     * BannerManager for a banner, and the "showBanner" case asks twice.
     */
    public void onJniCall(String method, String arg) {
        Log.d("MMAdSztyActivityszty","onJniCall:"+method +" arg:"+arg);
        showBanner();
        switch (method) {
            case "OnSdkInitializedEvent":
                OnSdkInitializedEvent();
                break;

            case "showMoreGame":
                lynxSdk.showMoreGame();
                break;
            case "showUserAgreement":
                onAgreement();
                break;
            case "showPrivacyPolicy":
                Log.d("HookJava","onJniCall  showPrivacyPolicy: ");
                onPrivacy();
                break;
            case "showBanner":
                Log.d(TAG, "onJniCall: showBanner");
                showBanner();
                break;
            case "showNativeAd":
                Log.d("MMAdHookzack","showNativeAd : "+ arg);
                showNativeAd(arg);
                break;
            case "openToast":
                // Shows a fixed "not enough money" toast; arg is ignored.
                Toast.makeText(this,"金钱不足",Toast.LENGTH_SHORT).show();
                break;
            case "closeNativeAd":
                Log.d("MMAdHookzack","closeNativeAd : "+ arg);
                closeNativeAd();
                break;
            case "openInterstitial":
                Log.d("MMAdHookzack", "openInterstitial : "+arg);
                // The interstitial key is built from the argument, so arg "3" becomes the config
                // key "interstitial3".
                AdManager.getInstance().showInterstitialAd("interstitial"+arg);

                break;
                case "openRewardAd":
                    Log.d("HookMMAdzack", "openRewardAd : "+arg);
                    // A level video opens only on every Nth request, where N is upgradeCount. With
                    // the default "1+100+300+5+1" and resetCurrUpgradeCount 0, N is 300, so
                    // requests 1 to 299 are dropped. On the 300th the counter returns to 0 and the
                    // reward key becomes "video". A dropped request never calls videoReward. While
                    // upgradeCount stays -1, the counter never matches.
                    boolean isopen=true;
                    if(arg.equals("LevelVideo")||arg.equals("level video")){
                        initUpgradeCount();
                        currUpgradeCount++;
                        if(currUpgradeCount == upgradeCount) {
                            currUpgradeCount=0;
                            arg="video";
                        }else {
                            isopen=false;
                        }
                    }
                    if(isopen) {
                        // Both callbacks lead to videoReward, so the result reaches native code
                        // whichever of the two reward view models plays.
                        AdManager.getInstance().openReward(arg, success -> videoReward(success),success -> videoReward(success));
                    }
                break;
            case "getOnlineSwitch":
                if(getOnlineSwitch().equals("1")){
                    onlineSwitch(1);
                }else {

                    onlineSwitch(0);
                }
                break;
            case "showTest1":
                Log.d(TAG, "onJniCall:showTest1 " );
                break;
        }
    }

    /**
     * Picks the threshold from a "+"-separated config value. A resetCurrUpgradeCount of 0 reads
     * field 2, 1 reads field 3, and 2 or more reads field 4. If the needed field is absent,
     * upgradeCount keeps its previous value. A non-numeric field makes parseInt throw
     * NumberFormatException.
     */
    private void initUpgradeCount(){
        // When resetCurrUpgradeCount is above 2 the config is not read at all and upgradeCount
        // keeps its last value.
        if (resetCurrUpgradeCount <= 2) {
            String adPos = getAdPosValueDefault("LevelVideo", "1+100+300+5+1");

            if (adPos != null) {
                String[] datas = adPos.split("\\+");
                LogTool.d(TAG,"LevelVideo initUpgradeCount: " +  datas.length+ " upgradeCount: " +upgradeCount+ " resetCurrUpgradeCount: " +resetCurrUpgradeCount);
                if (datas.length >= 3) {
                    if (resetCurrUpgradeCount == 0 && datas.length >= 3) {
                        upgradeCount = Integer.parseInt(datas[2].trim());//第一次
                    } else if (resetCurrUpgradeCount == 1 && datas.length >= 4) {//2次
                        upgradeCount = Integer.parseInt(datas[3].trim());
                    } else if (resetCurrUpgradeCount >= 2 && datas.length >= 5) {//>= 3次
                        upgradeCount = Integer.parseInt(datas[4].trim());
                    }
                }
            }
        }
    }
    /**
     * getAdPosValue gives "" for a missing key and null on a JSON error; both, and whitespace-only
     * text, fall back to defaultPos. Example: key absent with default "0" returns "0".
     */
    private String getAdPosValueDefault(String keyAdPos, String defaultPos) {
        String AdPos = AdManager.getInstance().getAdPosValue(keyAdPos);

        if (AdPos == null || AdPos.trim().length() <= 0) {
            AdPos = defaultPos;
        }
        return AdPos;
    }

    /**
     * Splits the config value on "+" and parses each field without trimming, so "30+ 1" throws
     * NumberFormatException. Returns null for an empty value or when the first field is 0, which
     * turns the placement off.
     */
    private int[] getNativeAdPos(String keyAdPos) {
        String val = AdManager.getInstance().getAdPosValue(keyAdPos);
        LogTool.d(TAG, " adPos:: " + keyAdPos + "  getNativeAdPos:val " + val);
        int[] nativeAdPosDatas = null;
        if (val != null && val.trim().length() > 0) {

            String[] datas = val.split("\\+");
            if (datas.length > 0) {
                nativeAdPosDatas = new int[datas.length];
                for (int i = 0; i < datas.length; i++) {
                    nativeAdPosDatas[i] = Integer.parseInt(datas[i]);
                }
                if (nativeAdPosDatas[0] == 0) {
                    nativeAdPosDatas = null;
                }
            }
        }
        return nativeAdPosDatas;
    }
    private void showNativeAd(String arg) {
        int[] nativeAdPosDatas = getNativeAdPos(arg);
        // Only a value with exactly eight fields is used. Field 0 is a percent chance: random is 0
        // to 99 and the ad shows when field 0 is at least random, so 30 shows on 31 of 100 draws
        // and 99 or more always shows. Fields 1 to 7 pass through in order; isOpenRandom is only
        // logged.
        if(nativeAdPosDatas != null && nativeAdPosDatas.length ==8 ) {
            int random = (int) (Math.random() * 100);
            int ran = nativeAdPosDatas[0];
            LogTool.d(TAG, "showNativeAd:  ran::" + random + "  datas" + nativeAdPosDatas);
            if (ran >= random) {

                int isOpenRandom = (int) (Math.random() * 100);
                LogTool.d(TAG, "showNativeAd:  ranopen::" + isOpenRandom + "  isopen" + nativeAdPosDatas[5]);
                AdManager.getInstance().showNativeAd(arg, nativeAdPosDatas[1], nativeAdPosDatas[2], nativeAdPosDatas[3], nativeAdPosDatas[4]
                    , nativeAdPosDatas[5], nativeAdPosDatas[6], nativeAdPosDatas[7]);
            }
        }
    }

    /**
     * The key passed here is not forwarded. AdManager.closeNativeAd closes whatever NativeAdManager
     * currently holds.
     */
    private void closeNativeAd() {
        // After closing, closeNativeAdArg goes back to its "-1" default.
        AdManager.getInstance().closeNativeAd(currentNativeArg);
        resetCloseNativeAdArg();
    }


    void resetBannerSum(){
        bannerSum=0;
    }
    void resetCloseNativeAdArg(){
        closeNativeAdArg="-1";
    }


    void showBanner() {

        AdManager.getInstance().showbanner();
    }

    @Override
    protected void requestPermissionsResult(boolean result) {
        super.requestPermissionsResult(result);
    }




    private static native void callVideoSuccess(int i);

    public void test2(String username, String password) {
        Log.d("zack", "test2: "+username + " " + password);
    }
    public String test442(String username, String password) {
        Log.d("zack", "ttttttttttttt: "+username + " " + password);
        return "aaa2";
    }
    public static void test(String username, String password) {
        Log.d("zack", "ttttttttttttt: "+username + " " + password);
        return;
    }

    /**
     * Native code receives 1 for a completed video and 2 otherwise; a failure also shows a toast
     * telling the player the reward needs the full video.
     */
    public void videoReward(boolean success) {
        Log.d("MMAdzack", "videoReward~~~~~~~~~~~"+success);
        if(success) {
            callVideoSuccess(1);
        }else {
            callVideoSuccess(2);
        Toast.makeText(this, "看完视频才有奖励发放哦！", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends Unity's "MaxSdkCallbacks" object a fixed event saying initialisation succeeded, with
     * consent state "0" and an empty country code.
     */
    private void OnSdkInitializedEvent() {
        String content = "{\"name\":\"OnSdkInitializedEvent\"," +
                "\"consentDialogState\":\"0\",\"countryCode\":\"\",\"isSuccessfullyInitialized\":\"true\"}";
        UnityPlayer.UnitySendMessage("MaxSdkCallbacks", "ForwardEvent", content);
    }

    String  getOnlineSwitch(){
        return getAdPosValueDefault("onlineSwitch","0");
    }
}
