/*
 * Loads the home screen's startup data by chaining server requests, merging their results into one
 * MainInfo, saving it, and reporting to the attached view. loadData records why it was called
 * (login, register or refresh) and starts the chain: auth info, then global config, then message
 * sync, then the speedy release config. Only that last step hands the merged object to
 * handleResponse. If the auth, config or speedy step fails, the code falls back to the last
 * MainInfo cached as JSON in AppConfig, and reports an error to the view only when no cache
 * exists. mMainInfo and mType are shared by every callback, so a second loadData before the chain
 * ends changes the type the earlier chain reports with.
 */
package com.torlenor.xiaoju.main;

import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.Phoenix;
import com.google.gson.Gson;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.citypicker.CityManager;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.model.AMapConfig;
import com.torlenor.xiaoju.common.model.CityConfig;
import com.torlenor.xiaoju.common.model.MainConfig;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.MenuInfo;
import com.torlenor.xiaoju.common.model.MixedConfig;
import com.torlenor.xiaoju.common.model.UserInfo;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.message.utils.ChatMessageHelper;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.OKGo;
import com.torlenor.xiaoju.servicer.model.Agreement;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MainViewModel extends MvvmBaseViewModel<MainInfo, MainView> {

    /**
     * Reasons passed to loadData. handleResponse notifies the view through onMenuIndexSuccess for
     * LOGIN and REGISTER and through onUpdateData for REFRESH; for any other value it only saves
     * the data.
     */
    public static final int LOGIN = 1;
    public static final int REGISTER = 2;
    public static final int REFRESH = 3;

    /**
     * The MainInfo being assembled by the request chain. It is replaced by the cached copy on the
     * fallback path and set to null by clearAll.
     */
    private MainInfo mMainInfo;
    private int mType;

    /**
     * Returns nothing; the result reaches the view later, through the callbacks at the end of the
     * chain.
     */
    public void loadData(int type) {
        mType = type;
        Apis.getAuth(new ResponseListener<MainConfig>() {

            @Override
            public void onResponse(MainConfig result) {
                // A new MainInfo is built on each auth response, so any field not copied below
                // stays empty until a later step or updateMainConfig fills it.
                mMainInfo = new MainInfo();
                mMainInfo.myinfo = result.myinfo;
                // The uid is saved only when it is positive, so a missing or zero uid leaves the
                // previously saved one in place.
                if (null != result.myinfo && result.myinfo.uid > 0) {
                    AppConfig.uid.put(result.myinfo.uid);
                }
                mMainInfo.msgUnread = result.msgUnread;
                mMainInfo.notificationUnread = result.notificationUnread;
                mMainInfo.pushDetailHidden = result.pushDetailHidden;
                mMainInfo.orderNew = result.orderNew;
                mMainInfo.speeding = result.speeding;
                mMainInfo.applyCoachStatus = result.applyCoachStatus;
                mMainInfo.unpaid = result.unpaid;
                mMainInfo.is_permanent = result.is_permanent;
                mMainInfo.is_grab_order = result.is_grab_order;
                mMainInfo.is_vip_assistant = result.is_vip_assistant;
                mMainInfo.vip_assistant_info = result.vip_assistant_info;
                mMainInfo.job_choose = result.job_choose;
                mMainInfo.coach_score_new = result.coach_score_new;
                mMainInfo.is_review = result.is_review;
                mMainInfo.up_config = result.up_config;
                // face_photo keeps MainInfo's own default when up_config or its face_photo is
                // null.
                if (result.up_config != null && result.up_config.face_photo != null) {
                    mMainInfo.face_photo = result.up_config.face_photo;
                }
                mMainInfo.homepage_layer = result.homepage_layer;
                mMainInfo.reg_wel_info = result.reg_wel_info;
                AppConfig.hasReview.put(result.is_review);
                // Config is requested only after auth succeeds, so mMainInfo already exists when
                // the config response arrives.
                loadConfig();
            }

            @Override
            public void onErrorResponse(Exception exception) {
                handleErrorResponse(exception);
            }
        });
    }

    //请求配置相关
    private void loadConfig() {
        Apis.getGlobalConfig(new ResponseListener<MixedConfig>() {

                       @Override
                       public void onResponse(MixedConfig config) {
                           // If clearAll ran while this request was in flight, mMainInfo is null
                           // and the chain stops here without notifying the view.
                           if (null != mMainInfo) {
                               mMainInfo.config = config;
                               mMainInfo.domainWhiteList = config.domainWhiteList;
                               mMainInfo.agora_token = config.agora_token;
                               mMainInfo.httpInterval = config.httpInterval;
                               mMainInfo.green_notice_url = config.green_notice_url;
                               mMainInfo.feed_report_reason = config.feed_report_reason;
                               mMainInfo.feed_refresh_time = config.feed_refresh_time;
                               mMainInfo.coach_notice = config.coach_notice;
                               mMainInfo.gift_package = config.gift_package;
                               mMainInfo.is_init_agora = config.is_init_agora;
                               mMainInfo.rand_coach_info = config.rand_coach_info;
                               mMainInfo.feed_like_tips = config.feed_like_tips;

                               //保存点赞提示
                               if (!TextUtils.isEmpty(config.feed_like_tips)) {
                                   AppConfig.mFeedLikeTips.put(config.feed_like_tips);
                               }

                               //检查城市更新
                               if (config.is_need_update > AppConfig.isNeedUpdateCityData.get()) {
                                   AppConfig.isNeedUpdateCityData.put(config.is_need_update);
                                   getCityConfig();
                               } else {
                                   MLog.i("==================暂无可更新的城市数据=================");
                               }
                               // syncMessage runs first and starts getUserSpeedyConfig when it
                               // finishes, so its fields are present when mMainInfo is handed on.
                               syncMessage();
                           }
                       }

                       @Override
                       public void onErrorResponse(Exception exception) {
                           handleErrorResponse(exception);
                       }
                   }
        );
    }

    //同步历史消息//离线消息
    private void syncMessage() {
        // Sends the stored last sync time; the server's new time is saved below, so the next call
        // continues from it.
        Apis.syncMessage(AppConfig.lastSyncMTime.get(), new ResponseListener<MainInfo>() {

            @Override
            public void onResponse(MainInfo response) {
                if (null != mMainInfo) {
                    // These four fields overwrite the values copied in the auth step.
                    mMainInfo.msgUnread = response.msgUnread;
                    mMainInfo.orderNew = response.orderNew;
                    mMainInfo.sync_msg_data = response.sync_msg_data;
                    mMainInfo.wish_new = response.wish_new;
                }

                // An empty last_sync_mtime keeps the stored value, so the next sync sends the old
                // time again.
                if (!TextUtils.isEmpty(response.last_sync_mtime)) {
                    MLog.i("last_sync_mtime = " + response.last_sync_mtime);
                    AppConfig.lastSyncMTime.put(response.last_sync_mtime);
                }
                getUserSpeedyConfig();
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // A failed sync does not stop the chain: it goes on with the auth-step values and
                // no sync_msg_data.
                getUserSpeedyConfig();
            }
        });
    }

    //获取最新城市信息
    private void getCityConfig() {
        // Runs beside the main chain; neither its result nor its errors ever reach the view.
        Apis.getCityConfig(new ResponseListener<CityConfig>() {
            @Override
            public void onResponse(CityConfig response) {
                // Both city lists are saved as JSON strings. A null list leaves the previously
                // stored string unchanged.
                Gson gson = new Gson();
                if (response.offline_city_list != null) {
                    String offlineCityList = gson.toJson(response.offline_city_list);
                    AppConfig.offlineCityList.put(offlineCityList);
                }
                if (response.online_city_list != null) {
                    String onlineCityList = gson.toJson(response.online_city_list);
                    AppConfig.onlineCityList.put(onlineCityList);
                }
                CityManager.saveCityToDB(response.all_city_list, new Consumer<String>() {
                    @Override
                    public void accept(String type) throws Exception {
                        MLog.i("================城市数据更新成功=================");
                    }
                });
            }

            @Override
            public void onErrorResponse(Exception exception) {

            }
        });
    }

    /**
     * 极速相关配置
     */
    private void getUserSpeedyConfig() {
        Apis.getUserSpeedyConfig(new ResponseListener<ReleaseConfig>() {
            @Override
            public void onResponse(ReleaseConfig result) {
                // The merged data is handled before the release config is stored and passed on, so
                // the view gets onMenuIndexSuccess or onUpdateData before onReleaseConfig.
                if (null != mMainInfo) {
                    handleResponse(mMainInfo);
                }

                DatingApp.get().setReleaseConfig(result);

                if (isViewAttached()) {
                    getView().onReleaseConfig(result);
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // A failure here drops the newly merged mMainInfo and uses the cached copy
                // instead, or shows an error if nothing is cached.
                handleErrorResponse(exception);
            }
        });
    }

    // 获取配置错误
    private void handleErrorResponse(Exception exception) {
        // 是否使用缓存
        String jsonData = AppConfig.mainConfig.get();
        // The cache is the JSON that updateMainConfig wrote on the last successful load. A present
        // cache that parses is handled exactly like a fresh result; onMenuIndexError is used only
        // when the cache is empty or parses to null.
        if (!TextUtils.isEmpty(jsonData)) {
            Gson gson = new Gson();
            MainInfo result = gson.fromJson(jsonData, MainInfo.class);
            if (null != result) {
                handleResponse(result);

                return;
            }
        }

        // 否则进行提示用户
        if (isViewAttached()) {
            getView().onMenuIndexError(exception);
        }
    }

    // 处理配置结果
    private void handleResponse(MainInfo result) {
        // Saving comes first, so DatingApp and AppConfig hold the new data before the view is
        // told.
        updateMainConfig(result);
        if (mType == LOGIN || mType == REGISTER) {
            if (isViewAttached()) {
                getView().onMenuIndexSuccess(result, mType);
            }
            if (mType == LOGIN) {
                // Offline messages are written only for LOGIN, not for REGISTER or REFRESH.
                final ArrayList chatMessageInfos = result.sync_msg_data;
                if (chatMessageInfos != null && chatMessageInfos.size() > 0) {
                    MLog.i("menu/index--->有离线消息");
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                            ChatMessageHelper.syncOfflineMessage(chatMessageInfos);

                            emitter.onNext("离线消息同步完成");
                            emitter.onComplete();
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object msg) throws Exception {
                                    MLog.i("离线消息同步完成");
                                }
                            });

                } else {
                    MLog.i("menu/index--->没有离线消息");
                }
            }
        } else if (mType == REFRESH) {
            if (isViewAttached()) {
                getView().onUpdateData(result);
            }
        }
    }

    // 预加载图片
    public void prefetchImg() {
        // Empty or null URLs are skipped, and a failed request is ignored.
        Apis.getPrepareApply(new ResponseListener<Agreement>() {
            @Override
            public void onResponse(Agreement response) {
                ArrayList<String> img_url = response.img_url;
                if (null != img_url && img_url.size() > 0) {
                    for (String url : img_url) {
                        if (!TextUtils.isEmpty(url)) {
                            Phoenix.prefetchToBitmapCache(url);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {

            }
        });
    }

    // 预加载ICON
    public void prefetchIcons() {
        // Call this only while mMainInfo is set, that is after a load has finished and before
        // clearAll.
        ArrayList<MenuInfo> bottoms = mMainInfo.menuBottom;
        if (null != bottoms) {
            for (MenuInfo info : bottoms) {
                Phoenix.prefetchToBitmapCache(info.icon);
            }
        }

        ArrayList<MenuInfo> sides = mMainInfo.menuSide;
        if (null != sides) {
            for (MenuInfo info : sides) {
                Phoenix.prefetchToBitmapCache(info.icon);
            }
        }
    }

    // 更新全局配置
    public void updateMainConfig(MainInfo mainInfo) {
        // A null argument changes nothing.
        if (null == mainInfo) {
            return;
        }

        // Becomes the current data used by prefetchIcons and by the rest of the chain.
        mMainInfo = mainInfo;

        // An exception stops the remaining saves but is only logged. Steps already done stay
        // saved, and the caller still goes on to notify the view.
        try {
            DatingApp.get().setMainConfig(mMainInfo);

            Gson gson = new Gson();
            // This JSON is the cache that handleErrorResponse reads when a later load fails.
            String jsonData = gson.toJson(mMainInfo);
            AppConfig.mainConfig.put(jsonData);

            // 黑名单
            AppConfig.beautyBlackList.put(mMainInfo.beauty_black_list);
            // 权限黑名单
            AppConfig.permissionBlackList.put(mMainInfo.permissions_list);

            // The map key and URLs are overwritten only when the config has an amap block, so
            // older values survive a config without one.
            if (null != mMainInfo.config && null != mMainInfo.config.amap) {
                AMapConfig amap = mMainInfo.config.amap;
                AppConfig.amapKey.put(amap.amap_key);
                AppConfig.amapSearchUrl.put(amap.amap_search_url);
                AppConfig.amapRegeoUrl.put(amap.amap_regeo_url);
                AppConfig.amapGeoUrl.put(amap.amap_geo_url);
                AppConfig.amapConvertUrl.put(amap.amap_convert_url);
                AppConfig.amapDrivingUrl.put(amap.amap_driving_url);
            }

            UserInfo userInfo = mMainInfo.myinfo;
            if (null != userInfo) {
                MLog.i("userInfo.is_coach: " + userInfo.is_coach);
                // The token from the global config is copied onto the user before saving, so
                // UserManager's copy carries it.
                userInfo.agora_token = mMainInfo.agora_token;
                UserManager.get().save(userInfo);
            }

            // An empty value keeps the stored sync time.
            if (!TextUtils.isEmpty(mMainInfo.last_sync_mtime)) {
                MLog.i("last_sync_mtime = " + mMainInfo.last_sync_mtime);
                AppConfig.lastSyncMTime.put(mMainInfo.last_sync_mtime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 清除所有数据
    public void clearAll() {
        // In-memory state is cleared first, so chain callbacks that check for null stop instead of
        // saving the old data again.
        mMainInfo = null;

        DatingApp.get().setMainConfig(null);

        // 清除图片缓存
        Phoenix.clearCaches();

        // 清除Cookie
        Utils.clearCookie();

        // 清除缓存
        AppConfig.clearAll();

        // The HTTP client's cookies are cleared separately from Utils.clearCookie, and then
        // pending requests are cancelled.
        OKGo.get().clearCookies();
        OKGo.get().cancelAll();

        DBOpenHelper.get().getChatMessageInfoDao().deleteAll();
        DBOpenHelper.get().getMessageInfoDao().deleteAll();
        DBOpenHelper.get().getSkillDetailsDao().deleteAll();
    }

    /**
     * 取消极速订单
     */
    public void cancelDating() {
        // On success the view leaves the wait-for-grab state. On failure only the exception
        // message is shown and cancelWaitGrab is not called.
        Apis.cancelSpeedy(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    getView().cancelWaitGrab();
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().showBannerTips(exception.getMessage());
                }
            }
        });
    }

}
