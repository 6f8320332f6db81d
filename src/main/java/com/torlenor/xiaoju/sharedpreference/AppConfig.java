/*
 * Declares the app's persisted settings and user-profile values as public static fields. Each one
 * is built once at class load by calling value() on a single SPHelper opened with the name
 * "xiaoju" in private mode. Each call passes a storage key and a default, and the default's type
 * fixes the field's type. Callers read and write through these shared field objects, so the key
 * string in each declaration is what ties a field to data already stored. clearAll() removes a
 * chosen subset of these entries plus four location keys held through PreferencesUtils, and leaves
 * the rest, such as deviceId, the amap URLs and voiceOnOff, in place.
 */
package com.torlenor.xiaoju.sharedpreference;

import android.content.Context;

import com.torlenor.xiaoju.common.provider.PreferencesUtils;

public final class AppConfig {

    /**
     * This must stay above every preference field: static initializers run in source order, so if
     * it moved below them, each value() call would run while sPrefs is still null and class
     * initialization would fail with a NullPointerException.
     */
    private static SPHelper sPrefs = new SPHelper("xiaoju", Context.MODE_PRIVATE);

    /**
     * The (String) null cast makes the default argument statically a String, so the call matches
     * the String overload and yields a SharedPreference<String>. Fields declared this way default
     * to null, while others below default to an empty string, so readers of different fields must
     * handle both.
     */
    public static SharedPreference<String> registerProv = sPrefs.value("registerProv", (String) null);
    public static SharedPreference<String> registerCity = sPrefs.value("registerCity", (String) null);

    public static SharedPreference<String> serviceCity = sPrefs.value("serviceCity", (String) null);

    /**
     * Defaults to 1 until a login type is stored, and clearAll() removes this entry too.
     */
    public static SharedPreference<Integer> defaultLoginType = sPrefs.value("defaultLoginType", 1);
    public static SharedPreference<String> userAgreementUrl = sPrefs.value("userAgreementUrl", (String) null);

    /**
     * Stored under "deviceIdKey", not "deviceId": renaming the field keeps old data, but editing
     * the key string would orphan the value already on disk. clearAll() does not remove it, so it
     * survives a user reset.
     */
    public static SharedPreference<String> deviceId = sPrefs.value("deviceIdKey", (String) null);

    /**
     * The long literal 0L resolves value() to the overload matching SharedPreference<Long>.
     * ReleaseManager prefixes every cache key with this uid, so a uid of 0 puts cached releases
     * under keys starting with "0_".
     */
    public static SharedPreference<Long> uid = sPrefs.value("uid", 0L);
    public static SharedPreference<Integer> newUser = sPrefs.value("newUser", 0);
    /**
     * This field and the gender filter below default to -1 rather than 0, so an unset filter reads
     * differently from a stored 0.
     */
    public static SharedPreference<Integer> gaoShouSelectRank = sPrefs.value("gaoShouSelectRank", -1);
    public static SharedPreference<Integer> gaoShouSelectGender = sPrefs.value("gaoShouSelectGender", -1);
    public static SharedPreference<Integer> delegateViewStatus = sPrefs.value("delegateViewStatus", 0);
    public static SharedPreference<String> codeStatus = sPrefs.value("codeStatus", (String) null);
    public static SharedPreference<Integer> showClientOrNot = sPrefs.value("showClientOrNot", 0);

    public static SharedPreference<Integer> isHidden = sPrefs.value("isHidden", 0);
    public static SharedPreference<Integer> voiceOnOff = sPrefs.value("voiceOnOff", 1);
    public static SharedPreference<Integer> shakeOrNot = sPrefs.value("shakeOrNot", 0);

    public static SharedPreference<String> uidPhoneNum = sPrefs.value("uidPhoneNum", (String) null);

    public static SharedPreference<String> nickname = sPrefs.value("nickname", (String) null);

    public static SharedPreference<Integer> sex = sPrefs.value("sex", 1);

    /** 是否是服务者Preference */
    public static SharedPreference<Boolean> isServicer = sPrefs.value("isServicer", false);

    /** 是否是明星服务者Preference */
    public static SharedPreference<Boolean> isStarService = sPrefs.value("isStarService", false);

    public static SharedPreference<String> faceUrl = sPrefs.value("faceUrl", (String) null);

    public static SharedPreference<String> userLevelUrl = sPrefs.value("userLevelUrl", (String) null);

    public static SharedPreference<String> coachLevelUrl = sPrefs.value("coachLevelUrl", (String) null);

    public static SharedPreference<String> coachStarUrl = sPrefs.value("coachStarUrl", (String) null);

    public static SharedPreference<Integer> coachStarStatus = sPrefs.value("coachStarStatus", 0);

    public static SharedPreference<String> userLevelIcon = sPrefs.value("userLevelIcon", (String) null);

    public static SharedPreference<String> coachLevelIcon = sPrefs.value("coachLevelIcon", (String) null);

    public static SharedPreference<Integer> userLevel = sPrefs.value("userLevel", 1);

    public static SharedPreference<Integer> coachLevel = sPrefs.value("coachLevel", 1);

    /**
     * The field name and the key differ: isPrivilege reads and writes the "privilege" entry.
     */
    public static SharedPreference<Integer> isPrivilege = sPrefs.value("privilege", 0);

    public static SharedPreference<String> privilegeIcon = sPrefs.value("privilegeIcon", (String) null);

    public static SharedPreference<String> country = sPrefs.value("country", (String) null);

    /**
     * The key is written in snake case, "last_sync_mtime". The default is the string "0" rather
     * than a number, so callers that treat it as a time must convert it.
     */
    public static SharedPreference<String> lastSyncMTime  = sPrefs.value("last_sync_mtime", "0");
    /**
     * The amap entries default to an empty string rather than null, and clearAll() removes none of
     * them.
     */
    public static SharedPreference<String> amapKey = sPrefs.value("amapKey", "");
    public static SharedPreference<String> amapSearchUrl = sPrefs.value("amapSearchUrl", "");
    public static SharedPreference<String> amapRegeoUrl = sPrefs.value("amapRegeoUrl", "");
    public static SharedPreference<String> amapGeoUrl = sPrefs.value("amapGeoUrl", "");
    public static SharedPreference<String> amapConvertUrl = sPrefs.value("amapConvertUrl", "");
    public static SharedPreference<String> amapDrivingUrl = sPrefs.value("amapDrivingUrl", "");

    public static SharedPreference<String> videoCutPath = sPrefs.value("videoCutPath", "");
    public static SharedPreference<String> videoPath = sPrefs.value("videoPath", "");
    public static SharedPreference<Integer> videoSeconds = sPrefs.value("videoSeconds", 0);

    public static SharedPreference<String> videoUploadConfig = sPrefs.value("videoUploadConfig", "");

    /** app级别状态控制Preference */
    public static SharedPreference<Boolean> showAnonymousDialog = sPrefs.value("showAnonymousDialog", true);
    /**配置自定义话题弹框*/
    public static SharedPreference<Boolean> showCustomThemeDialog = sPrefs.value("showCustomThemeDialog",true);

    public static SharedPreference<Boolean> hasFreeVideo = sPrefs.value("hasFreeVideo", false);

    public static SharedPreference<String> chooseStoreList = sPrefs.value("chooseStoreList", "");

    public static SharedPreference<Integer> videoFeeDialog = sPrefs.value("videoFeeDialog", 0);

    public static SharedPreference<Integer> welcomeGuide = sPrefs.value("welcome_guide", 0);
    public static SharedPreference<Integer> skillCount = sPrefs.value("skillCount", 0);

    public static SharedPreference<String> videoBackPush = sPrefs.value("videoBackPush", "");

    public static SharedPreference<String> mainConfig = sPrefs.value("mainConfig", (String) null);

    public static SharedPreference<String> mOrderSwitcher = sPrefs.value("mOrderSwitcher", (String) null);

    public static SharedPreference<String> releaseCity = sPrefs.value("releaseCity", (String) null);

    public static SharedPreference<String> agoraToken = sPrefs.value("agoraToken", (String) null);

    public static SharedPreference<Boolean> addRedDot = sPrefs.value("add_red_dot", true);

    public static SharedPreference<String> tempLocationCity = sPrefs.value("tempLocationCity", "");

    public static SharedPreference<Boolean> isFirstApplyServicer = sPrefs.value("isFirstApplyServicer", false);

    public static SharedPreference<Integer> shareType = sPrefs.value("share_type", 0); //用于分享的类型 微信 微信朋友圈

    public static SharedPreference<Integer> shareFromPage = sPrefs.value("shareFromPage", 0); //用于区分是哪个界面分享

    public static SharedPreference<Integer> isNeedUpdateCityData = sPrefs.value("isNeedUpdateCityData", 0);
    public static SharedPreference<String> offlineCityList = sPrefs.value("offlineCityList", (String) null);
    public static SharedPreference<String> onlineCityList = sPrefs.value("onlineCityList", (String) null);
    /**保存拍照的地址*/
    public static SharedPreference<String> thumbDirPath = sPrefs.value("thumbDtrPath", "");

    //新手引导
    public static SharedPreference<Boolean> showGuide = sPrefs.value("showGuide", false);
    public static SharedPreference<Boolean> showVideoChatDialog = sPrefs.value("showVideoChatDialog", true);
    //报名成为服务者操作引导
    public static SharedPreference<Boolean> applyServerGuide = sPrefs.value("applyServerGuide", true);
    public static SharedPreference<Boolean> showEssentialTip = sPrefs.value("showEssentialTip", true);
    public static SharedPreference<Boolean> showCollectTip = sPrefs.value("showCollectTip", true);

    public static SharedPreference<String> currentCategory = sPrefs.value("currentCategory", (String) null);

    /**
     * Stored under the key "carefullyDating". Only this line links that key to the field name, and
     * clearAll() removes the entry through this field.
     */
    public static SharedPreference<String> carefullyConfig = sPrefs.value("carefullyDating", (String) null);

    public static SharedPreference<Boolean> showNewUserGuide = sPrefs.value("showNewUserGuide", true);

    public static SharedPreference<Boolean> showDiscoverGuide = sPrefs.value("showDiscoverGuide", true);
    public static SharedPreference<Boolean> showDiscoverXjjGuide = sPrefs.value("showDiscoverXjjGuide", true);
    public static SharedPreference<Boolean> publishDatingGuide = sPrefs.value("publishDatingGuide", true);
    public static SharedPreference<Boolean> mAppointmentOfflineLimit = sPrefs.value("appointmentOfflineLimit", true);
    public static SharedPreference<Boolean> greenNoticeGuide = sPrefs.value("greenNoticeGuide", true);

    public static SharedPreference<String> beautyBlackList = sPrefs.value("beauty_black_list", "");
    public static SharedPreference<String> permissionBlackList = sPrefs.value("permission_black_list", "");
    public static SharedPreference<String> professionalUrl = sPrefs.value("professional_url", "");

    /** 自定义品类Preference */
    public static SharedPreference<String> customCategory = sPrefs.value("customCategory", "");
    public static SharedPreference<Boolean> showCouponTips = sPrefs.value("showCouponTips", false);
    public static SharedPreference<Boolean> showAddImageTips = sPrefs.value("addImageTips", true);
    /*** 用来区分许愿池内容新旧状态*/
    public static SharedPreference<Integer> wishNew = sPrefs.value("wishNew", 0);
    public static SharedPreference<String> videoChatLogUpConfig = sPrefs.value("videoChatLogUpConfig", (String)null);
    public static SharedPreference<Boolean> wishGiftTips = sPrefs.value("wishGiftTips", true);
    public static SharedPreference<Boolean> luckyWheelCustomerTips = sPrefs.value("luckyWheelCustomerTips", true);
    public static SharedPreference<Boolean> luckyWheelServiceTips = sPrefs.value("luckyWheelServiceTips", true);

    public static SharedPreference<Boolean> mGrabOrderOfflineLimit = sPrefs.value("mGrabOrderOfflineLimit", true);
    /**是否首次进入多选threedalog*/
    public static SharedPreference<Boolean> multiSelectTips = sPrefs.value("multiSelectTips",true);
    /**是否首次进入火箭的排行榜*/
    public static SharedPreference<Boolean> showRocketTips = sPrefs.value("showRocketTips",true);
    /**
     * The key is "isAgainMultiSelectClear", although the field name drops the "is" prefix. It
     * defaults to false and clearAll() removes it.
     */
    public static SharedPreference<Boolean> againMultiSelectClear = sPrefs.value("isAgainMultiSelectClear",false);
    /**是否已经开启了抢单界面*/
    public static SharedPreference<Boolean> isShowingGrab = sPrefs.value("isShowingGrab", false);
    /** 用户是否已经发起过约会 */
    public static SharedPreference<Boolean> hasPublishDating = sPrefs.value("hasPublishDating", false);
    public static SharedPreference<Boolean> hasReview = sPrefs.value("hasReview", false);

    /**
     * The home filter city defaults to the literal "全国" rather than null or empty, and the sex
     * filter on the next line defaults to 2. clearAll() removes both.
     */
    public static SharedPreference<String> homeFiltrateCity = sPrefs.value("homeFiltrateCity", "全国");
    public static SharedPreference<Integer> homeFiltrateSex = sPrefs.value("homeFiltrateSex", 2);

    public static SharedPreference<Boolean> hasCallVideoChatGotoOrder = sPrefs.value("hasCallVideoChatGotoOrder", false);
    public static SharedPreference<Boolean> showGotoPublishOrder = sPrefs.value("showGotoPublishOrder", false);

    /**校即发起视频按钮在发单流程中只进入后端开关一次 */
    public static SharedPreference<Boolean> hasCallVideoChatFromHome = sPrefs.value("hasCallVideoChatFromHome", false);

    /** 发单流程卡片提示框显示 */
    public static SharedPreference<Boolean> showPublishOrderFlow = sPrefs.value("showPublishOrderFlow", true);
    /**首单礼遇引导*/
    public static SharedPreference<Boolean> showRewardTips = sPrefs.value("showRewardTips", true);
    public static SharedPreference<Boolean> alreadyRewardTips = sPrefs.value("alreadyRewardTips", false);

    /**
     * Stored under "meConfigData". Like mainConfig and carefullyConfig, it holds a string that
     * defaults to null, and clearAll() removes it.
     */
    public static SharedPreference<String> meConfig = sPrefs.value("meConfigData",(String)null);
    public static SharedPreference<Boolean> workerNoticeGuide = sPrefs.value("workerNoticeGuide", true);
    public static SharedPreference<Boolean> showFirstBuyVipDialog = sPrefs.value("showFirstBuyVipDialog", true);

    public static SharedPreference<String> callVideoChatRouse = sPrefs.value("callVideoChatRouse", (String) null);
    /**视频相见弹窗*/
    public static SharedPreference<Boolean> showVisibilityUsersDialog = sPrefs.value("showVisibilityUsersDialog", true);

    /**
     * Stored under "feedLikeTips" with a null default. Unlike the neighbouring
     * showLikePayDiamondDialog, clearAll() does not remove it.
     */
    public static SharedPreference<String> mFeedLikeTips = sPrefs.value("feedLikeTips",(String)null);
    /**点赞首次提示 试接气泡*/
    public static SharedPreference<Boolean> showLikePayDiamondDialog = sPrefs.value("showLikePayDiamondDialog", true);
    /** 用来保存web端网络请求为了回调 */
    public static SharedPreference<String> webCallbackJson = sPrefs.value("webCallback", (String) null);
    /**
     * 重置用户配置
     */
    public static void clearAll() {
        // Removes entries one by one through each field's remove(). Only the fields listed here
        // are touched, so a new preference that should reset along with the user must be added to
        // this list.
        isShowingGrab.remove();
        coachStarStatus.remove();
        coachStarUrl.remove();
        customCategory.remove();
        againMultiSelectClear.remove();
        professionalUrl.remove();
        gaoShouSelectRank.remove();
        gaoShouSelectGender.remove();
        defaultLoginType.remove();
        // uid is cleared here. ReleaseManager builds its cache keys from uid, and the entries it
        // saved under the previous uid stay in its own "dating_release" store, which this method
        // does not touch.
        uid.remove();
        nickname.remove();
        sex.remove();
        isServicer.remove();
        isStarService.remove();
        isPrivilege.remove();
        privilegeIcon.remove();
        faceUrl.remove();
        country.remove();
        homeFiltrateCity.remove();
        homeFiltrateSex.remove();
        registerProv.remove();
        registerCity.remove();
        // These four location keys are not fields of this class, so they are removed by name
        // through PreferencesUtils instead of through sPrefs.
        PreferencesUtils.remove("locationProv");
        PreferencesUtils.remove("locationCity");
        PreferencesUtils.remove("lastLongitude");
        PreferencesUtils.remove("lastLatitude");
        lastSyncMTime.remove();
        videoCutPath.remove();
        videoPath.remove();
        videoSeconds.remove();
        userLevelUrl.remove();
        coachLevelUrl.remove();
        userLevelIcon.remove();
        coachLevelIcon.remove();
        userLevel.remove();
        coachLevel.remove();
        chooseStoreList.remove();
        videoFeeDialog.remove();
        videoUploadConfig.remove();
        mainConfig.remove();
        agoraToken.remove();
        addRedDot.remove();
        tempLocationCity.remove();
        thumbDirPath.remove();
        hasFreeVideo.remove();
        showAddImageTips.remove();
        currentCategory.remove();
        carefullyConfig.remove();
        wishNew.remove();
        videoChatLogUpConfig.remove();
        mGrabOrderOfflineLimit.remove();
        //已经发单的
        hasPublishDating.remove();
        hasCallVideoChatGotoOrder.remove();
        showGotoPublishOrder.remove();
        hasCallVideoChatFromHome.remove();
        showCustomThemeDialog.remove();
        isNeedUpdateCityData.remove();
        offlineCityList.remove();
        onlineCityList.remove();
        meConfig.remove();
        callVideoChatRouse.remove();
        // Only some of the one-time tip and dialog flags are listed here. Others, such as
        // showNewUserGuide and showFirstBuyVipDialog, keep their stored state across clearAll().
        showVisibilityUsersDialog.remove();
        //为了赞后有提示
        showLikePayDiamondDialog.remove();
    }
}
