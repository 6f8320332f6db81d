package com.torlenor.xiaoju;

import android.app.Application;

import com.torlenor.xiaoju.common.LifecycleHandler;
import com.torlenor.xiaoju.common.model.MainInfo;

/**
 * The application: holds the process-wide instance and the main config the server last sent.
 */
public class DatingApp extends Application {

    private static DatingApp sInstance;

    private MainInfo mMainConfig;

    public static DatingApp get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new LifecycleHandler());
    }

    public MainInfo getMainConfig() {
        return mMainConfig;
    }

    public void setMainConfig(MainInfo mainConfig) {
        mMainConfig = mainConfig;
    }
}
