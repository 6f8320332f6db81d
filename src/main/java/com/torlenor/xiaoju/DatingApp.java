package com.torlenor.xiaoju;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.tauth.Tencent;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.common.LifecycleHandler;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.network.okhttp.OKGo;

/**
 * The application: sets going, once per process, what the pages expect to be going before the
 * first of them shows (image pipeline, network, the database, the activity life cycle callbacks,
 * the QQ SDK's context), and holds the process-wide instance and the main and release configs the
 * server last sent.
 */
public class DatingApp extends Application {

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static DatingApp sInstance;

    private MainInfo mMainConfig;
    private ReleaseConfig mReleaseConfig;

    public static DatingApp get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // before any SimpleDraweeView inflates
        Fresco.initialize(this);
        OKGo.init();
        // opens (and migrates) the database once, before a page reads it
        DBOpenHelper.get();
        registerActivityLifecycleCallbacks(new LifecycleHandler());
        // keeps the application context for com.tencent.open.utils.Global
        Tencent.createInstance(QQ_APP_ID, this);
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
