/*
 * Stores and reads the signed-in user's profile through AppConfig preference fields. save copies a
 * server UserInfo into those fields. isLogin, isServicer, isStarService, getUserId, getAgoraToken
 * and limitGrab read them back, so their answers reflect the last save or put. isPermanent instead
 * reads the main config held by DatingApp.
 */
package com.torlenor.xiaoju.common;

import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.model.CoachStar;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.UserInfo;
import com.torlenor.xiaoju.common.model.UserLevel;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

public class UserManager {

    private static final String TAG = "UserManager";

    private UserManager() {
    }

    /**
     * Created lazily by get() on its first call and reused after that.
     */
    private static UserManager sInstance;

    public static UserManager get() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }

        return sInstance;
    }

    public void save(UserInfo userInfo) {
        MLog.i(TAG, "userInfo.nickname: " + userInfo.nickname);

        // Nickname, avatar, country and the location fields are written only when non-empty, so an
        // empty server value keeps whatever was stored before.
        if (!TextUtils.isEmpty(userInfo.nickname)) {
            AppConfig.nickname.put(userInfo.nickname);
        }

        if (!TextUtils.isEmpty(userInfo.face_url)) {
            AppConfig.faceUrl.put(userInfo.face_url);
        }

        // Token, sex and the two role flags are written on every save; is_coach and is_star count
        // as true only for the value 1, so 0 or 2 both store false.
        AppConfig.agoraToken.put(userInfo.agora_token);
        AppConfig.sex.put(userInfo.sex);
        AppConfig.isServicer.put(userInfo.is_coach == 1);
        AppConfig.isStarService.put(userInfo.is_star == 1);

        UserLevel userLevel = userInfo.exp_level;

        // The nested level, star and privilege objects are optional; when one is null, its stored
        // fields keep their earlier values.
        if (userLevel != null) {
            AppConfig.userLevelUrl.put(userLevel.url);
            AppConfig.userLevelIcon.put(userLevel.icon);
            AppConfig.userLevel.put(userLevel.level);
        }

        UserLevel coachLevel = userInfo.coach_level;
        if (coachLevel != null) {
            AppConfig.coachLevelIcon.put(coachLevel.icon);
            AppConfig.coachLevelUrl.put(coachLevel.url);
            AppConfig.coachLevel.put(coachLevel.level);
        }

        CoachStar star = userInfo.coach_star;
        if (star != null) {
            AppConfig.coachStarUrl.put(star.url);
            AppConfig.coachStarStatus.put(star.status);
        }

        if (userInfo.privilege != null) {
            AppConfig.isPrivilege.put(userInfo.privilege.privilege);
            AppConfig.privilegeIcon.put(userInfo.privilege.icon);
        }

        if (!TextUtils.isEmpty(userInfo.country))
            AppConfig.country.put(userInfo.country);

        if (!TextUtils.isEmpty(userInfo.location_prov))
            AppConfig.registerProv.put(userInfo.location_prov);
        if (!TextUtils.isEmpty(userInfo.location_city))
            AppConfig.registerCity.put(userInfo.location_city);
        //服务位置
        if (!TextUtils.isEmpty(userInfo.service_city))
            AppConfig.serviceCity.put(userInfo.service_city);


    }

    public boolean limitGrab() {
        // Compares the coach level from the last save against 5: level 4 gives true and level 5
        // gives false.
        return AppConfig.coachLevel.get() < 5;
    }

    public void saveNickName(String nickName) {

    }

    public void saveAvatar(String avatar) {

    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo() {

    }

    /**
     * 获取昵称
     */
    public String getNickName() {
        return null;
    }

    /**
     * 获取头像
     */
    public String getAvatar() {
        return null;
    }

    /**
     * 获取手机号
     */
    public String getPhone() {
        return null;
    }

    /**
     * 获取是否是尊贵
     */
    public boolean isPrivilege() {
        return false;
    }


    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        // A stored uid above 0 counts as logged in, so a uid of zero or below means logged out.
        return AppConfig.uid.get() > 0;
    }

    public boolean isServicer() {
        return AppConfig.isServicer.get();
    }

    public boolean isStarService() {
        return AppConfig.isStarService.get();
    }

    public long getUserId() {
        return AppConfig.uid.get();
    }

    public boolean isPermanent() {
        MainInfo mainInfo = DatingApp.get().getMainConfig();

        // Returns false when the main config is null and also when is_permanent holds any value
        // other than 1.
        return mainInfo != null && mainInfo.is_permanent == 1;

    }

    public String getAgoraToken() {
        return AppConfig.agoraToken.get();
    }

    public void setAgoraToken(String agoraToken) {
        AppConfig.agoraToken.put(agoraToken);
    }
}
