/*
 * Keeps the chat socket server settings (host, port, login string, heartbeat delay and timeout)
 * both in memory and in the private preferences file "socket_config". updateConnectConfig caches
 * the config object and also writes every field plus a sync flag. While the cache is set the
 * getters read from it; otherwise they fall back to the stored values. clean drops the cache and
 * wipes the whole file. getInstance must be called before the other methods, because it fills the
 * shared static Context that every preferences call uses.
 */
package com.torlenor.xiaoju.push.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.model.SocketConfig;

public class SocketConfigUtil {
    private String TAG = "SocketConfigUtil";
    private static Context mAppContext;
    private static SocketConfigUtil mSocketConfigUtil =  new SocketConfigUtil();
    public static String KEY_PREFERENCES_NAME = "socket_config";
    public static String KEY_HOST = "host";
    public static String KEY_PORT = "port";
    public static String KEY_LOGIN_STRING = "loginString";
    public static String KEY_HEART_DELAY = "heartDelay";
    public static String KEY_TIME_OUT = "timeout";
    public static String KEY_CONFIG_SYNC = "is_config_sync";
    public static String KEY_HIDE_MESSAGE_DETAIL = "hide_message_detail";

    /**
     * The Context is set only on the first call; the single instance itself is created when the
     * class loads.
     */
    public static SocketConfigUtil getInstance(){
        if (mAppContext == null){
            mAppContext = DatingApp.get();
        }
        return  mSocketConfigUtil ;
    }
    private final static PreferencesUtils mConfigPreferences  = PreferencesUtils.createInstance(SocketConfigUtil.KEY_PREFERENCES_NAME);
    private SocketConfig mSocketConfig ;

    public boolean isConfigSync(){
        // A cached config counts as synced without reading the flag; otherwise the stored flag
        // decides, and it is false if never written.
        return (mSocketConfig == null)? mConfigPreferences.getBoolean(mAppContext, KEY_CONFIG_SYNC) : true;
    }

    public String getLoginString(){
        return (mSocketConfig != null)?mSocketConfig.loginString : mConfigPreferences.getString(mAppContext, KEY_LOGIN_STRING);
    }

    public String getHost(){
        return (mSocketConfig != null)?mSocketConfig.host : mConfigPreferences.getString(mAppContext, KEY_HOST);
    }

    public int getPort(){
        // Before any config is stored, a missing port, timeout or heart delay reads as -1 through
        // PreferencesUtils.getInt.
        return (mSocketConfig != null) ? mSocketConfig.port :  mConfigPreferences.getInt(mAppContext, KEY_PORT);
    }

    public int getTimeout(){
        return (mSocketConfig != null) ? mSocketConfig.timeout :  mConfigPreferences.getInt(mAppContext, KEY_TIME_OUT);
    }

    public int getHeartDelay(){
        return (mSocketConfig != null) ? mSocketConfig.heartDelay :  mConfigPreferences.getInt(mAppContext, KEY_HEART_DELAY);
    }

    public boolean hasHideMessageDetail(){
        // Reads only the stored flag, never the cached config, so it works without any sync.
        return mConfigPreferences.getBoolean(mAppContext,KEY_HIDE_MESSAGE_DETAIL);
    }

    public void setHideMessageDetail(boolean hide){
        SharedPreferences.Editor editor = mConfigPreferences.getPreferences(mAppContext).edit();
        editor.putBoolean(KEY_HIDE_MESSAGE_DETAIL,hide);
        editor.apply();
    }
    /**
     * 更新聊天服务器配置
     */
    public void updateConnectConfig(SocketConfig config) {
        mSocketConfig = config;
        SharedPreferences.Editor editor = mConfigPreferences.getPreferences(mAppContext).edit();
        editor.putBoolean(KEY_CONFIG_SYNC, true)
                .putInt(KEY_HEART_DELAY, config.heartDelay)
                .putString(KEY_HOST, config.host)
                .putInt(KEY_PORT, config.port)
                .putString(KEY_LOGIN_STRING, config.loginString)
                .putInt(KEY_TIME_OUT, config.timeout);
        // apply writes in the background, so getters rely on the cached object set above for the
        // new values right away.
        editor.apply();
    }

    public void clean() {
        mSocketConfig = null;
        SharedPreferences.Editor editor = mConfigPreferences.getPreferences(mAppContext).edit();
        // clear removes every key in the file, including the hide-message-detail flag and not only
        // the socket keys.
        editor.clear().apply();
    }
}
