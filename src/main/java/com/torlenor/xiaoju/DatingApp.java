/*
 * onCreate runs the process-wide setup in a fixed order. It stores the instance first so get()
 * works for every later step, and it ends by asking the server for the init config, whose callback
 * writes the agreement address and the review flag to AppConfig. The main and release configs are
 * plain fields that other code sets and reads through get().
 */
package com.torlenor.xiaoju;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.solnevel.beyond.listener.ResponseListener;
import com.tencent.tauth.Tencent;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.common.LifecycleHandler;
import com.torlenor.xiaoju.common.ViewHolderProviderHelper;
import com.torlenor.xiaoju.common.model.InitConfig;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.crash.CrashHandler;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.nav.SwitchersProviderHelper;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.OKGo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.statistics.InstallUtil;
import com.torlenor.xiaoju.utils.DeviceUtils;

/**
 * The application: sets going, once per process, what the pages expect to be going before the
 * first of them shows (crash handler, image pipeline, network, the router's switchers, the list
 * view holders, the database, the activity life cycle callbacks, the QQ SDK's context, the
 * install statistics and the init config), and holds the process-wide instance and the main and
 * release configs the server last sent.
 */
public class DatingApp extends Application {

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Null until onCreate runs; after that it holds the process's one Application.
     */
    private static DatingApp sInstance;

    /**
     * Both are null until something calls the setters; nothing here fills them.
     */
    private MainInfo mMainConfig;
    private ReleaseConfig mReleaseConfig;

    public static DatingApp get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any init step, so code those steps run can already call get().
        sInstance = this;
        CrashHandler.init(this);
        // before any SimpleDraweeView inflates
        Fresco.initialize(this);
        OKGo.init();
        SwitchersProviderHelper.register();
        ViewHolderProviderHelper.register();
        // opens (and migrates) the database once, before a page reads it
        DBOpenHelper.get();
        // LifecycleHandler sees every activity created after this point.
        registerActivityLifecycleCallbacks(new LifecycleHandler());
        // keeps the application context for com.tencent.open.utils.Global
        Tencent.createInstance(QQ_APP_ID, this);
        // Passes the app version; InstallUtil decides whether anything is sent.
        InstallUtil.get(this).sendInstallInfoOrNot(DeviceUtils.getDatingVersion());
        // the user agreement address and the review mode, for the pages shown before login
        Apis.initApp(new ResponseListener<InitConfig>() {
            @Override
            public void onResponse(InitConfig config) {
                AppConfig.userAgreementUrl.put(config.user_agreements_url);
                AppConfig.hasReview.put(config.is_review);
            }

            @Override
            public void onErrorResponse(Exception exception) {
            }
        });
    }

    public MainInfo getMainConfig() {
        return mMainConfig;
    }

    public void setMainConfig(MainInfo mainConfig) {
        mMainConfig = mainConfig;
    }

    public ReleaseConfig getReleaseConfig() {
        return mReleaseConfig;
    }

    public void setReleaseConfig(ReleaseConfig releaseConfig) {
        mReleaseConfig = releaseConfig;
    }
}
