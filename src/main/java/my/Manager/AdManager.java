/*
 * A single shared instance coordinates the app's ads for one activity: it stores the activity,
 * builds the reward, interstitial and splash view models after a delay, and passes native and
 * banner requests to NativeAdManager and BannerManager. Each display path checks a global
 * RemoteConstants flag and then a per-key RemoteManager config value, often through a random
 * check. It also starts game-center login and can overlay a company-information screen.
 * setActivity must run before initAd and the show methods, since they all use mActivity.
 */
package my.Manager;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.szkj.wdszl.mi.R;
import com.quabemex.boot.overwrite.SztyBaseApp;
import com.quabemex.boot.utils.ThreadUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.floatView.Utils;
import my.ui.feedad.FeedAdViewModel;
import my.ui.fullscreenInterstitialad.FullScreenInterstitialViewModel;
import my.ui.rewardvideoad.RewardVideoAdViewModel;
import my.ui.rewardvideoad.RewardVideoAdViewModel2;
import my.ui.splashad.SplashAdViewModel;

import org.json.JSONException;

public class AdManager {
    public static final String TAG = "MMAdManager";
    private RewardVideoAdViewModel.RewardCallback callback;
    public static AdManager _instance;
    public Activity mActivity = null;
    public RewardVideoAdViewModel mViewModel;
    public RewardVideoAdViewModel2 mRewardVideoAd;
    private  FullScreenInterstitialViewModel fullScreenInterstitialViewModel;
    private SplashAdViewModel splashAdViewModel;
    public interface RewardCallback {
        public void call(boolean success);
    }
    List<String>  adList = new ArrayList<String>();
    private boolean isHorizontal = false;// 是否横屏
    FeedAdViewModel feedAdViewModel;
    String httpcUrl="http://config.example/channel/xiaomi/app_config.json";
    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static AdManager getInstance() {

        if (_instance == null) {
            _instance = new AdManager();
        }
        return _instance;
    }

    private RelativeLayout floatView;
    public void setActivity(Activity activity) {
        mActivity = activity;

    }


    /**
     * Runs the initialisers 2000 ms later on the UI thread. mViewModel, mRewardVideoAd and
     * fullScreenInterstitialViewModel are null until then, and openReward and showInterstitialAd
     * dereference them.
     */
    public void initAd() {
        Log.d(TAG, "initAd1111: ");
        ThreadTool.executeOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                initSplash();
                initReward();
                initfullScreenInterstitialViewModel();
                NativeAdManager.getInstance().initAllNativeAds();
                BannerManager.getInstance().init(mActivity);

            }
        },2000);
    }

    /**
     * Returns early when the remote login flag is off; otherwise records the user's agreement
     * before starting login with the shared listener.
     */
    public void showLogin(){
        if (!RemoteConstants.showLogin) {
            return;
        }
        MiCommplatform.getInstance().onUserAgreed(mActivity);
        MiCommplatform.getInstance().miLogin(mActivity, AdManager.getInstance().loginProcessListener);
    }

    public OnLoginProcessListener loginProcessListener = new OnLoginProcessListener() {

        @Override
        public void finishLoginProcess(int result, MiAccountInfo userAccountInfo) {
            // Going by the logged messages, -18006 means a login already in progress, -102 a
            // failure and -12 a cancel; 0 is success and keeps the account in the static
            // accountInfo, and other codes are ignored.
            switch (result) {
                case -18006: {
                    Log.d(TAG, "finishLoginProcess: ");
                    LogTool.d("正在执行，请不要重复操作");//正在执行，请不要重复操作
                    break;
                }
                case -102: {
                    Log.d(TAG, "finishLoginProcess: ");
                    LogTool.d("登陆失败");//登陆失败
                    break;
                }
                case -12: {
                    Log.d(TAG, "finishLoginProcess: ");
                    LogTool.d("取消登录");//取消登录
                    break;
                }
                case 0:
                    Log.d(TAG, "finishLoginProcess: ");
                    userAccountInfo.getUid();
                    accountInfo = userAccountInfo;
                  LogTool.d("登录成功");
                    break;
                default:
                    break;
            }
        }
    };
    private static MiAccountInfo accountInfo;
    /**
     * Each call inflates a new loading layout and adds it to the window as a full-screen overlay,
     * so repeated calls stack overlays. The text is RemoteConstants.companyInfo, or a string from
     * ResManager when that text is empty.
     */
    public  void  showCompanyInfoLoading(){
        Log.d(TAG, "setActivity: ");
        View.inflate(mActivity, Utils.getLayout(mActivity, "loading"), null);
        floatView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.loading,null);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        layoutParams.gravity = Gravity.BOTTOM;              //新添加的view在底部;
        mActivity.getWindow().addContentView(floatView, layoutParams);
        floatView.setVisibility(View.VISIBLE);
        TextView textView = floatView.findViewById(R.id.myImageViewText);
         String ss =""+  RemoteConstants.companyInfo;
        if( !ss.equals("")) {
            textView.setText(ss);
        }else {
            textView.setText(  ResManager.getInstance().getValue("2131624033"));
        }
    }


    private FrameLayout.LayoutParams layoutParams;
    public void showCompanyInfo() {
        Log.d(TAG, "showCompanyInfo: ");
        if (!RemoteConstants.showCompanyInfo) {
            return;
        }
        // Shows the overlay after 100 ms and hides it after 3000 ms, and only when both the remote
        // flag and the random check pass. The hide step hides the overlay that this call's show
        // step added, even when a later call has added a newer one.
        if( RemoteManager.getInstance().getcodeValue1Random("showCompanyInfo")) {
            final View[] shown = new View[1];
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCompanyInfoLoading();
                    shown[0] = floatView;
                }
            }, 100);
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shown[0].setVisibility(View.INVISIBLE);
                }
            }, 3000);
        }
    }

    private void toast(String str) {
        Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
    }

    private void toast(int resId) {
        Toast.makeText(mActivity, mActivity.getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns "" when the remote dictionary lacks the key, the stored string when present, and
     * null when reading it throws. Callers such as getAdPosValueDefault treat "" and null alike.
     */
    public String getAdPosValue(String keyAdPos) {
        String val = "";
        if( RemoteManager.getInstance().codeValueDictionary.has(keyAdPos)){
            try {
                val = RemoteManager.getInstance().codeValueDictionary.getString(keyAdPos);
            }catch(JSONException e){
                LogTool.e("getAdPosValue 没有这个键值对：：" );
                val =null;
            }

        }
        return val;
    }

    /**
     * The first int arguments arrive from SztyActivity.showNativeAd as config fields 1 to 7; the
     * last three are widened to float.
     */
    public void showNativeAd(String keyAdPos, int jsIsOpen, int delayShowTime, int offsetX, int offsetY, float gravity, float isMiniSize, float waitTime) {
        if (!RemoteConstants.showNativeAds) {
            return;
        }
        int argValue0= RemoteManager.getInstance().getcodeValue0(keyAdPos);
        Log.d(TAG, "showNativeAd:argValue0 "+argValue0);
        // A zero first config value for the key suppresses the ad, in addition to the global
        // showNativeAds flag.
        if(argValue0==0){
            return;
        }

        NativeAdManager.getInstance().showNativeAd(keyAdPos, jsIsOpen, delayShowTime, offsetX, offsetY, gravity, isMiniSize, waitTime);
    }

    public void closeNativeAd(String keyAdPos) {
        Log.d(TAG, "closeNativeAd: ");
        NativeAdManager.getInstance().closeNativeAd();
    }

    /**
     * Per-key count of interstitial attempts that passed both checks; a null, 0 or -1 entry
     * restarts at 1, otherwise it goes up by one. Example: the third passing call for
     * "interstitial2" stores 3 and reports showtimes "3" to StatisticsManager.
     */
    Map<String, Integer> interstitialShowTimes = new HashMap<>();
    public void showInterstitialAd(String arg) {
        Log.d(TAG, "showInterstitialAd1: "+ interstitialShowTimes.get(arg));
        if(RemoteConstants.showInterstitialAd) {
            if( RemoteManager.getInstance().getcodeValue1Random(arg)) {

                int times=1;
                if(interstitialShowTimes.get(arg)==null||interstitialShowTimes.get(arg)==0||interstitialShowTimes.get(arg)==-1){
                    interstitialShowTimes.put(arg, 1);
                }else{
                     times=interstitialShowTimes.get(arg)+1;
                    interstitialShowTimes.put(arg, times);
                }

                Map<String,String> eventValues=new HashMap<String,String>();
                eventValues.put("showtimes",times+"");
                StatisticsManager.getInstance().onEventValue(arg,eventValues,times);

                fullScreenInterstitialViewModel.showAd();
            }
        }
        // This check runs whether or not the interstitial showed: when it passes, a reward video
        // opens 1000 ms later with no callbacks, so no reward reaches the game.
        if (RemoteManager.getInstance().getcodeValue0Random(arg)) {
            ThreadTool.executeOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    AdManager.getInstance().openReward(arg,null,null);
                }
            },1000);

        }
    }
    public void showbanner3(String keyAdPos){
    }
    public void showbanner() {
        BannerManager.getInstance().showbanner();

    }


    /**
     * Tries the primary reward view model first. If it is not ready, shows a toast, schedules a
     * reload and tries the secondary; if that is not ready either, shows two more toasts and
     * schedules its reload. A null callback, as from showInterstitialAd, is passed straight to
     * showAd.
     */
    public void openReward(String arg, RewardVideoAdViewModel.RewardCallback callback, RewardVideoAdViewModel2.RewardCallback callback2) {
        if (getInstance().mViewModel.isAdready) {
            Log.d(TAG, "openReward 视频1 已经准备好: ");
            mViewModel.showAd(callback);
        } else {
            Log.d(TAG, "openReward 视频1 没准备好: ");
            ToastManager.getInstance().show("视频没准备好！");
            getInstance().mViewModel.delayrequestAd();
            if(getInstance().mRewardVideoAd.isAdready) {
                Log.d(TAG, "openReward 视频2 已经准备好: ");
                mRewardVideoAd.showAd(callback2);
            }else {
                Log.d( TAG, "openReward 视频2 没准备好: ");
                ToastManager.getInstance().show("视频没准备好！！");
                Toast.makeText(mActivity, "视频还没准备好！", Toast.LENGTH_LONG).show();
                getInstance().mRewardVideoAd.delayrequestAd();
            }
        }
    }

    /**
     * The splash view model is built only when the ResManager value is neither "1" nor the
     * portrait marker and both the cold and hot splash flags are on.
     */
    public void initSplash() {

        String argValue = ResManager.getInstance().getValue("2131624101");
        boolean noSplash = argValue.equals("1") || argValue.equals("竖屏");
        if(!noSplash)
        {
            if (RemoteConstants.showColdSplash && RemoteConstants.showHotSplash) {
                ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(SztyBaseApp.sApplication);
                splashAdViewModel = factory.create(SplashAdViewModel.class);
                splashAdViewModel.setActivity(mActivity);
            }
        }

    }
    /**
     * Two independent reward view models are built and each starts loading, so openReward has a
     * fallback. isHorizontal is false, so both request portrait ads.
     */
    void initReward() {

        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(SztyBaseApp.sApplication);
        mViewModel = factory.create(RewardVideoAdViewModel.class);
        mViewModel.setActivity(mActivity);
        mViewModel.requestAd(isHorizontal);


        ViewModelProvider.AndroidViewModelFactory factory2 = new ViewModelProvider.AndroidViewModelFactory(SztyBaseApp.sApplication);
        mRewardVideoAd = factory2.create(RewardVideoAdViewModel2.class);
        mRewardVideoAd.setActivity(mActivity);
        mRewardVideoAd.requestAd(isHorizontal);

    }

    /**
     * The feed ad is requested 2000 ms after the view model is created and given the activity.
     */
    void initFeedAdViewModel() {

        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(SztyBaseApp.sApplication);
        feedAdViewModel = factory.create(FeedAdViewModel.class);
        feedAdViewModel.setActivity(mActivity);
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                feedAdViewModel.requestAd();
            }
        }, 2000);
    }
    void initfullScreenInterstitialViewModel() {

        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(SztyBaseApp.sApplication);
        fullScreenInterstitialViewModel = factory.create(FullScreenInterstitialViewModel.class);
        fullScreenInterstitialViewModel.init(mActivity);
    }

    /**
     * Needs a loaded ad in mViewModel.getAd(). The listener clears that value once the ad is
     * shown, so a later call cannot show the same ad again; the ad is then shown in the view
     * model's own activity.
     */
    void showAd() {
        Log.d(TAG, "showAd: ");
        Log.d(TAG, "showAd111: ");
        Log.d(TAG, "showAd: " + mViewModel);
        Log.d(TAG, "showAdgetAd: " + mViewModel.getAd());
        Log.d(TAG, "showAdgetValue: " + mViewModel.getAd().getValue());
        Log.d(TAG, "showAdend: ");
        mViewModel.getAd().getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                mViewModel.getAd().setValue(null);
                Log.d(TAG, "onAdShown: ");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                Log.d(TAG, "onAdError: ");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "onAdVideoComplete: ");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "onAdClosed: ");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                Log.d(TAG, "onAdReward: ");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "onAdVideoSkipped: ");
            }
        });
        Log.d(TAG, "showAd: " + mViewModel);
        Log.d(TAG, "showAdgetAd: " + mViewModel.getAd());
        Log.d(TAG, "showAdgetValue: " + mViewModel.getAd().getValue());
        Log.d(TAG, "showAdend: ");
        mViewModel.getAd().getValue().showAd(mViewModel.mActivity);
    }

    /**
     * Shows the currently loaded ad in mActivity without attaching a listener, so the stored ad
     * value is not cleared after it plays.
     */
    void showAdNew() {
        Log.d(TAG, "showAd");
        mViewModel.getAd().getValue().showAd(mActivity);
        Log.d(TAG, "showAd11");
    }


    public void showNativeAdInterval() {
    }
}
