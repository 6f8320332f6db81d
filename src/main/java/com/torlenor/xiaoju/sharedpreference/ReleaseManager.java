/*
 * Caches a ReleaseInfo per user and category as Gson JSON in the private "dating_release"
 * preferences, alongside a save timestamp. save() writes both entries. getReleaseInfo() returns
 * the cached value unchanged while it is at most ten minutes old. Once it is older, it keeps only
 * the category description and the image list, re-saves those under category id -1 and returns the
 * reduced copy.
 */
package com.torlenor.xiaoju.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.google.gson.Gson;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;

public class ReleaseManager {

    private static final String TAG = "ReleaseManager";

    /**
     * 600,000 ms, which is ten minutes: the age limit that getReleaseInfo() checks.
     */
    private static final long STORE_DURATION = 10 * 60 * 1000;

    private static ReleaseManager sInstance;
    private SharedPreferences sPrefs;

    private ReleaseManager() {
        sPrefs = DatingApp.get().getSharedPreferences("dating_release", Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates the single instance on the first call, and the constructor needs
     * DatingApp.get() to be usable by then.
     */
    public static ReleaseManager get() {
        if (sInstance == null) {
            sInstance = new ReleaseManager();
        }
        return sInstance;
    }

    /**
     * 本地缓存发布
     */
    public void save(ReleaseInfo info) {

        try {

            Gson gson = new Gson();
            String releaseStr = gson.toJson(info);

            MLog.i(TAG, "releaseStr : " + releaseStr);

            // For uid 42 and category 7 the keys are "42_7" and "42_7_update_time". Any exception,
            // such as one from a null categoryInfo, is caught and nothing is written.
            String dataKey = String.valueOf(AppConfig.uid.get()) + "_" + info.categoryInfo.category_id;
            String timeKey = String.valueOf(AppConfig.uid.get()) + "_" + info.categoryInfo.category_id + "_" + "update_time";

            SharedPreferences.Editor editor = sPrefs.edit();
            editor.putString(dataKey, releaseStr);
            editor.putLong(timeKey, System.currentTimeMillis());
            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重载发布数据，参数为品类id
     * 超过缓存时长时只保留品类描述和图片，并以品类id -1 重新缓存
     */
    public ReleaseInfo getReleaseInfo(final String id) {
        try {
            String timeKey;
            String dataKey;
            timeKey = String.valueOf(AppConfig.uid.get()) + "_" + id + "_" + "update_time";
            dataKey = String.valueOf(AppConfig.uid.get()) + "_" + id;

            // A missing timestamp reads as 0, which makes duration roughly the current epoch time
            // and sends any stored JSON down the stale branch.
            long time = sPrefs.getLong(timeKey, 0);
            long duration = System.currentTimeMillis() - time;
            String json = sPrefs.getString(dataKey, null);

            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                ReleaseInfo releaseInfo = gson.fromJson(json, ReleaseInfo.class);
                if (releaseInfo != null) {
                    if (duration <= STORE_DURATION) {
                        return releaseInfo;
                    } else {
                        // Stale case, for example saved at t and read at t + 700,000 ms: save()
                        // writes a new entry keyed with -1 and the current time, while the old
                        // entry stays under its original key.
                        CategoryInfo info = new CategoryInfo();
                        info.category_id = -1;
                        info.category_desc = releaseInfo.categoryInfo.category_desc;

                        ReleaseInfo newInfo = new ReleaseInfo(info);
                        newInfo.mUpImgList = releaseInfo.mUpImgList;

                        save(newInfo);
                        return newInfo;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no JSON is stored, when parsing yields null, or when any exception is
        // thrown.
        return null;
    }
}
