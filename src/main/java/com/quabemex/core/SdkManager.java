/*
 * A lazily created singleton that holds the game activity. init hands that activity to the ad
 * manager, starts the ads and the login, and loads the remote config; once the config load
 * finishes, the company info is shown. openPage resolves a string resource to a URL and starts an
 * ACTION_VIEW intent from the stored activity.
 */
package com.quabemex.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.szkj.wdszl.mi.R;

import my.Manager.AdManager;
import my.Manager.RemoteManager;

public class SdkManager {
    private static SdkManager _instance;
    private Activity mActivity;

    public static SdkManager getInstance() {
        if (_instance == null) {
            _instance = new SdkManager();
        }
        return _instance;
    }

    /** Starts the ads and the login, and loads the channel config; the company info follows it. */
    public static void init(Activity activity, String gameName) {
        getInstance().mActivity = activity;
        AdManager.getInstance().setActivity(activity);
        AdManager.getInstance().initAd();
        AdManager.getInstance().showLogin();
        RemoteManager.getInstance().init(gameName, () -> AdManager.getInstance().showCompanyInfo());
    }

    public void showMoreGame() {
        openPage(R.string.more_game_url);
    }

    /**
     * mActivity stays null until init runs, so calling this earlier throws NullPointerException.
     */
    public void openPage(int urlId) {
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mActivity.getString(urlId))));
    }
}
