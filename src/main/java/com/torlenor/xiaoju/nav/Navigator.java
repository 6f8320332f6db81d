/*
 * Static entry points that open app screens through the Router. Each method packs its arguments
 * into an Android Bundle under fixed string keys, picks a destination by page name (or by URI for
 * web content), and calls start(). The class keeps no state of its own. The only shared data it
 * reads is the current user id from AppConfig, which sets the IS_SELF flag for the skill page.
 * Overloads for the same page write different sets of keys, so a receiving page sees some keys
 * absent depending on which overload opened it; goBack and goHome just hand the move to the
 * router.
 */
package com.torlenor.xiaoju.nav;

import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.better.router.Router;
import com.torlenor.xiaoju.account.guide.model.GuideBlock;
import com.torlenor.xiaoju.chat.model.ShopShareInfoEntity;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.common.model.GaodeMapKey;
import com.torlenor.xiaoju.customer.home.model.CarefullyConfig;
import com.torlenor.xiaoju.customer.model.FilterBean;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.publish.girl.UserGirlInfo;
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;
import com.torlenor.xiaoju.servicer.model.SkillDetails;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.model.VideoPriceConfigItem;
import com.torlenor.xiaoju.servicer.video.UploadVideoInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.videochat.model.AgoraReceiveEntity;

import java.util.ArrayList;

/**
 * The key strings written here must match the literals the receiving pages read back, and nothing
 * ties the two together at compile time. Renaming a key on one side only makes the value silently
 * disappear on the other.
 */
public class Navigator {

    /**
     * Log tag used by the goToStoreList logging; the other logging calls in this class pass only a
     * message.
     */
    public static final String TAG = "Navigator";

    /**
     * Routes by URI rather than page name, so the destination comes from the url itself. No title
     * or extras are passed.
     */
    public static void goToWebFragment(String url) {
        Router.navigation().setUri(url).start();
    }

    /**
     * Same URI routing as the one-argument form, with the title given to the router through
     * setTitle instead of inside a bundle.
     */
    public static void goToWebFragment(String url, String title) {
        Router.navigation().setUri(url).setTitle(title).start();
    }

    /**
     * The caller's bundle goes to the router as is, so any extras the web page needs must already
     * be in it.
     */
    public static void goToWebFragment(String url, Bundle bundle) {
        Router.navigation().setUri(url).setBundle(bundle).start();
    }

    /**
     * Opens a page by name with no arguments; use the two-argument form when the page needs
     * extras.
     */
    public static void goToPage(String pageName) {
        Router.navigation().setPageName(pageName).start();
    }

    /**
     * Generic form of the page-name routing that every specific method below spells out with its
     * own page name; the bundle passes through untouched.
     */
    public static void goToPage(String pageName, Bundle bundle) {
        Router.navigation().setPageName(pageName).setBundle(bundle).start();
    }

    /**
     * Builds a fresh bundle with "title" and "url", the same pair of keys that the wallet,
     * feedback, question, level and other web-style pages below receive.
     */
    public static void goToSystemMessageFragment(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Router.navigation().setPageName("system_message").setBundle(bundle).start();
    }

    /**
     * Writes "url" into the caller's own bundle, so the caller's object is changed and any earlier
     * "url" entry is overwritten. A null bundle throws NullPointerException before navigation
     * starts.
     */
    public static void goToSystemMessageFragment(String url, Bundle bundle) {
        bundle.putString("url", url);
        Router.navigation().setPageName("system_message").setBundle(bundle).start();
    }

    public static void goToCityListFragment() {
        Router.navigation().setPageName("city_list").start();
    }

    /**
     * showBack is always written, so false is stored as an explicit entry rather than left absent.
     */
    public static void goToLoginFragment(boolean showBack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showBack", showBack);
        Router.navigation().setPageName("login").setBundle(bundle).start();
    }

    public static void goToPerfectInfoFragment(Bundle bundle) {
        Router.navigation().setBundle(bundle).setPageName("perfect_info").start();
    }

    public static void goToFindPwdOneFragment() {
        Router.navigation().setPageName("find_pwd_one").start();
    }

    /**
     * The phone number uses the EXTRA_FIND_PWD_TEL key, the same key goToGetVerifiyCodeFragment
     * writes, so both steps of this flow hand the phone over under one name.
     */
    public static void goToFindPwdThreeFragment(String tel,String code) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FIND_PWD_TEL", tel);
        bundle.putString("EXTRA_FIND_PWD_CODE", code);
        Router.navigation().setBundle(bundle).setPageName("find_pwd_three").start();
    }

    /**
     * verifyCodeType is stored as text under EXTRA_TO_VERIFY_CODE_TYPE. The phone reuses
     * EXTRA_FIND_PWD_TEL whatever the type is.
     */
    public static void goToGetVerifiyCodeFragment(String tel, String verifyCodeType) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FIND_PWD_TEL", tel);
        bundle.putString("EXTRA_TO_VERIFY_CODE_TYPE", verifyCodeType);
        Router.navigation().setBundle(bundle).setPageName("verify_code").start();
    }

    public static void goToRegisterOneFragment() {
        Router.navigation().setPageName("register_one").start();
    }

    /**
     * codeStatus is written twice: its reg_share field is copied out as an int, and the whole
     * object is stored as a parcelable. Because reg_share is read first, a null codeStatus throws
     * NullPointerException here instead of reaching the page.
     */
    public static void goToRegisterThreeFragment(String code, String tel, GaodeMapKey codeStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_REGISTER_TEL", tel);
        bundle.putString("EXTRA_REGISTER_CODE", code);
        bundle.putInt("EXTRA_IS_REGISTER_CODE", codeStatus.reg_share);
        bundle.putParcelable("EXTRA_IS_REGISTER_SHARE_CODE",codeStatus);
        Router.navigation().setBundle(bundle).setPageName("register_three").start();
    }

    /**
     * Writes tel, pwd and code under the EXTRA_REGISTER_ keys shared with
     * goToRegisterThreeFragment and goToInviteCodeFragment. No invite code is written, so the page
     * finds EXTRA_INVITE_CODE absent.
     */
    public static void goToRegisterFourFragment(String code, String tel, String pwd) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_REGISTER_TEL", tel);
        bundle.putString("EXTRA_REGISTER_PWD", pwd);
        bundle.putString("EXTRA_REGISTER_CODE", code);
        Router.navigation().setBundle(bundle).setPageName("register_four").start();
    }

    /**
     * Same keys as the three-argument overload, plus EXTRA_INVITE_CODE. A null inviteCode is still
     * stored as a null entry, which getString reports the same way as an absent key.
     */
    public static void goToRegisterFourFragment(String code, String tel, String pwd,String inviteCode) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_REGISTER_TEL", tel);
        bundle.putString("EXTRA_REGISTER_PWD", pwd);
        bundle.putString("EXTRA_REGISTER_CODE", code);
        bundle.putString("EXTRA_INVITE_CODE", inviteCode);
        Router.navigation().setBundle(bundle).setPageName("register_four").start();
    }

    /**
     * Unlike goToRegisterThreeFragment, codeStatus is stored only as a parcelable and its
     * reg_share field is never read. A null codeStatus therefore passes through without error.
     */
    public static void goToInviteCodeFragment(GaodeMapKey codeStatus, String code, String tel, String pwd) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_REGISTER_TEL", tel);
        bundle.putString("EXTRA_REGISTER_PWD", pwd);
        bundle.putString("EXTRA_REGISTER_CODE", code);
        bundle.putParcelable("EXTRA_IS_REGISTER_SHARE_CODE", codeStatus);
        Router.navigation().setBundle(bundle).setPageName("invite_code").start();
    }

    public static void goToSplashFragment() {
        Router.navigation().setPageName("splash").start();
    }

    /**
     * Writes uid, flag and nickname but no EXTRA_SID. The flag goes under the key spelled
     * EXTRA_ID_HIDE_IDRNTITY, and a reader must use that exact spelling.
     */
    public static void goToCusSpaceFragment(String uid, boolean flag, String nickname) {
        MLog.i("goToCusSpaceFragment");
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", uid);
        bundle.putBoolean("EXTRA_ID_HIDE_IDRNTITY", flag);
        bundle.putString("EXTRA_NICKNAME", nickname);

        Router.navigation().setBundle(bundle).setPageName("cus_space").start();
    }

    /**
     * key_do is the only extra beyond the three-argument form and is stored under EXTRA_SID.
     */
    public static void goToCusSpaceFragment(String uid, boolean flag, String nickname,String key_do) {
        MLog.i("goToCusSpaceFragment");
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", uid);
        bundle.putBoolean("EXTRA_ID_HIDE_IDRNTITY", flag);
        bundle.putString("EXTRA_NICKNAME", nickname);
        bundle.putString("EXTRA_SID",key_do);

        Router.navigation().setBundle(bundle).setPageName("cus_space").start();
    }

    /**
     * Every extra the edit page needs is prepared by the caller; nothing is added here.
     */
    public static void goToCusSpaceEditFragment(Bundle bundle) {
        Router.navigation().setBundle(bundle).setPageName("cus_space_edit").start();
    }

    /**
     * Of the three service_info overloads, only this one writes the config as a parcelable, under
     * EXTRA_REAL_UP_CONFIG. The seven-argument overload delivers its config as a string under
     * EXTRA_UP_CONFIG instead.
     */
    public static void goToServiceInfoFragment(UserInfo info, boolean idReEdit, boolean isJustSkillService,UpConfig upConfig) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_INFO", info);
        bundle.putBoolean("EXTRA_IS_FROM_EDIT_PAGR", idReEdit);
        bundle.putBoolean("EXTRA_IS_JUST_SKILL_SERVICE", isJustSkillService);
        bundle.putParcelable("EXTRA_REAL_UP_CONFIG",upConfig);
        Router.navigation().setBundle(bundle).setPageName("service_info").start();
    }

    /**
     * Writes only EXTRA_INFO and EXTRA_COMMIT_INFO. The boolean flags the other overloads set are
     * absent, which getBoolean reports as false.
     */
    public static void goToServiceInfoFragment(UploadVideoInfo commitInfo, UserInfo info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_INFO", info);
        bundle.putParcelable("EXTRA_COMMIT_INFO", commitInfo);
        Router.navigation().setBundle(bundle).setPageName("service_info").start();
    }

    /**
     * The longest service_info form. The config arrives as a string under EXTRA_UP_CONFIG,
     * alongside url and postData under EXTRA_URL and EXTRA_POST_DATA, and the caller's page label
     * under EXTRA_FROM_PAGE.
     */
    public static void goToServiceInfoFragment(String upConfig, String url, String postData, UserInfo info, boolean isFromEditPage, String from, boolean isJustSkillService) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_INFO", info);
        bundle.putBoolean("EXTRA_IS_FROM_EDIT_PAGR", isFromEditPage);
        bundle.putString("EXTRA_FROM_PAGE", from);
        bundle.putString("EXTRA_UP_CONFIG", upConfig);
        bundle.putBoolean("EXTRA_IS_JUST_SKILL_SERVICE", isJustSkillService);
        bundle.putString("EXTRA_POST_DATA", postData);
        bundle.putString("EXTRA_URL", url);
        Router.navigation().setBundle(bundle).setPageName("service_info").start();
    }

    /**
     * All service_space overloads write EXTRA_UID. This one writes nothing else, so
     * EXTRA_FROM_SID, EXTRA_ORDER_ID and EXTRA_IS_VIDEO_ORDER are all absent.
     */
    public static void goToServiceSpaceFragment(String mUid) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_UID", mUid);
        Router.navigation().setBundle(bundle).setPageName("service_space").start();
    }

    /**
     * Adds only the sid, under EXTRA_FROM_SID; the order id stays absent.
     */
    public static void goToServiceSpaceFragment(String mUid,String key_do) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_UID", mUid);
        bundle.putString("EXTRA_FROM_SID", key_do);
        Router.navigation().setBundle(bundle).setPageName("service_space").start();
    }

    /**
     * Mind the parameter order: key_do comes before order_no here, while the (uid, orderId,
     * boolean) overload takes the order id second. Passing the strings in the wrong order swaps
     * the order id and the sid without any error.
     */
    public static void goToServiceSpaceFragment(String mUid,String key_do,String order_no) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_UID", mUid);
        bundle.putString("EXTRA_ORDER_ID", order_no);
        bundle.putString("EXTRA_FROM_SID", key_do);
        Router.navigation().setBundle(bundle).setPageName("service_space").start();
    }

    /**
     * Sets the order id and the video-order flag, but no EXTRA_FROM_SID.
     */
    public static void goToServiceSpaceFragment(String mUid, String orderId, boolean isVideoChatOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_UID", mUid);
        bundle.putString("EXTRA_ORDER_ID", orderId);
        bundle.putBoolean("EXTRA_IS_VIDEO_ORDER", isVideoChatOrder);
        Router.navigation().setBundle(bundle).setPageName("service_space").start();
    }

    /**
     * The category and its release config use the lowercase keys "categoryInfo" and
     * "releaseConfig", the same keys goToPublishFragment writes, rather than the EXTRA_ style of
     * the other service_space keys.
     */
    public static void goToServiceSpaceFragment(String mUid, CategoryInfo categoryInfo, ReleaseConfig mCategoryConfig,String key_do) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_UID", mUid);
        bundle.putParcelable("categoryInfo", categoryInfo);
        bundle.putParcelable("releaseConfig", mCategoryConfig);
        bundle.putString("EXTRA_FROM_SID", key_do);
        Router.navigation().setBundle(bundle).setPageName("service_space").start();
    }

    /**
     * IS_SELF is taken from the caller here, while the other two service_skill overloads compute
     * it from the stored user id. Only this overload writes the sid, under "_sid".
     */
    public static void goToServiceSkillFragment(boolean isSelf, String url, String postData, String sid, String uid, String from) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SELF", isSelf);
        bundle.putString("_sid", sid);
        bundle.putString("EXTRA_URL", url);
        bundle.putString("EXTRA_POST_DATA", postData);
        bundle.putString("EXTRA_FROM_DATA", from);
        bundle.putString("mUid", uid);
        Router.navigation().setBundle(bundle).setPageName("service_skill").start();
    }

    /**
     * IS_SELF is computed by turning the stored user id into text with String.valueOf and
     * comparing it with uid by equals. With a stored id 1024, uid "1024" gives true, while "01024"
     * or null gives false, because the comparison is on exact text. The category goes under
     * "mCategoryInfo".
     */
    public static void goToServiceSkillFragment(String url, String postData, String uid, String from, CategoryInfo categoryInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        bundle.putString("EXTRA_POST_DATA", postData);
        bundle.putString("EXTRA_FROM_DATA", from);
        bundle.putParcelable("mCategoryInfo", categoryInfo);
        bundle.putString("mUid", uid);
        bundle.putBoolean("IS_SELF", String.valueOf(AppConfig.uid.get()).equals(uid));
        Router.navigation().setBundle(bundle).setPageName("service_skill").start();
    }

    /**
     * Same IS_SELF computation as the category overload. Instead of a category it writes isVideo
     * under EXTRA_IS_VIDEO_TYPE.
     */
    public static void goToServiceSkillFragment(String url, String postData, String uid, String from,boolean isVideo) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        bundle.putBoolean("EXTRA_IS_VIDEO_TYPE", isVideo);
        bundle.putString("EXTRA_POST_DATA", postData);
        bundle.putString("EXTRA_FROM_DATA", from);
        bundle.putString("mUid", uid);
        bundle.putBoolean("IS_SELF", String.valueOf(AppConfig.uid.get()).equals(uid));
        Router.navigation().setBundle(bundle).setPageName("service_skill").start();
    }

    public static void goToServiceApplyFragment() {
        Router.navigation().setPageName("service_apply").start();
    }

    /**
     * The text goes under DECLAR_STR; goToCusDelarFragment writes the same key for the cus_declar
     * page.
     */
    public static void goToServiceDelarFragment(String declar) {
        Bundle bundle = new Bundle();
        bundle.putString("DECLAR_STR", declar);
        Router.navigation().setBundle(bundle).setPageName("declar").start();
    }

    public static void goToCusDelarFragment(String declar) {
        Bundle bundle = new Bundle();
        bundle.putString("DECLAR_STR", declar);
        Router.navigation().setBundle(bundle).setPageName("cus_declar").start();
    }

    /**
     * data is put only when non-null, so the edit page finds EXTRA_DATA absent rather than holding
     * a stored null. isClickEdit is written under EXTRA_IS_FROM_APPLY.
     */
    public static void goToServiceSpaceEditFragment(boolean isClickEdit, ServiceSpaceConfig data, boolean isReconmmit, boolean isFromWeb) {
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putParcelable("EXTRA_DATA", data);
        }
        bundle.putBoolean("EXTRA_IS_FROM_APPLY", isClickEdit);
        bundle.putBoolean("EXTRA_IS_FROM_WEB", isFromWeb);
        bundle.putBoolean("EXTRA_IS_RE_COMMIT", isReconmmit);
        Router.navigation().setBundle(bundle).setPageName("service_space_edit").start();
    }

    /**
     * Same as the four-argument form but without EXTRA_IS_FROM_WEB, which getBoolean then reports
     * as false.
     */
    public static void goToServiceSpaceEditFragment(boolean isClickEdit, ServiceSpaceConfig data, boolean isReconmmit) {
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putParcelable("EXTRA_DATA", data);
        }
        bundle.putBoolean("EXTRA_IS_FROM_APPLY", isClickEdit);
        bundle.putBoolean("EXTRA_IS_RE_COMMIT", isReconmmit);
        Router.navigation().setBundle(bundle).setPageName("service_space_edit").start();
    }

    /**
     * @param storeId  门店id
     * @param pageFrom 来自哪里
     * @param isSearch 是否通过搜索而来的
     */
    public static void goToStoreDetail(String storeId, int pageFrom, boolean isSearch, String city) {
        // The only store_detail overload that forwards isSearch from the caller; the other two
        // hard-code false.
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putInt("page_from", pageFrom);
        bundle.putBoolean("isSearch", isSearch);
        bundle.putString("city", city);
        Router.navigation().setBundle(bundle).setPageName("store_detail").start();
    }

    /**
     * Writes isSearch false and no "city" key. The city-taking overload below writes the same keys
     * plus "city".
     */
    public static void goToStoreDetail(String storeId, int pageFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putInt("page_from", pageFrom);
        bundle.putBoolean("isSearch", false);
        Router.navigation().setBundle(bundle).setPageName("store_detail").start();
    }

    public static void goToStoreDetail(String storeId, int pageFrom, String city) {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putInt("page_from", pageFrom);
        bundle.putBoolean("isSearch", false);
        bundle.putString("city", city);
        Router.navigation().setBundle(bundle).setPageName("store_detail").start();
    }


    /**
     * 相册单选
     *
     * @param fromPageCode 从谁来的
     */
    public static void goToPhotoAlbum(int fromPageCode) {
        // Writes mode_key 2 and no max_selected_count, unlike the multi-select overload, which
        // writes mode_key 1 together with a maximum.
        Bundle bundle = new Bundle();
        bundle.putInt("mode_key", 2);
        bundle.putInt("from_page_code", fromPageCode);

        Router.navigation()
                .setPageName("photo_album")
                .setBundle(bundle)
                .start();
    }

    /**
     * 相册多选
     */
    public static void goToPhotoAlbum(int maxSelectCount, int fromPageCode) {
        // Writes mode_key 1 and the caller's maximum. A maxSelectCount of 0 or less is passed on
        // unchanged, since no range check is done here.
        Bundle bundle = new Bundle();
        bundle.putInt("mode_key", 1);
        bundle.putInt("max_selected_count", maxSelectCount);
        bundle.putInt("from_page_code", fromPageCode);

        Router.navigation()
                .setPageName("photo_album")
                .setBundle(bundle)
                .start();
    }

    /**
     * 选择视频
     */
    public static void goToVideoAlbum(int maxSelectCount,
                                      int minTime,
                                      int maxTime,
                                      int fromPageCode) {
        // Uses the same mode_key 1 and max_selected_count keys as multi-photo selection, plus
        // min_time_key and max_time_key. The limits are not checked, so a minTime greater than
        // maxTime reaches the page as given.
        Bundle bundle = new Bundle();
        bundle.putInt("mode_key", 1);
        bundle.putInt("max_selected_count", maxSelectCount);
        bundle.putInt("min_time_key", minTime);
        bundle.putInt("max_time_key", maxTime);
        bundle.putInt("from_page_code", fromPageCode);

        Router.navigation()
                .setPageName("video_album")
                .setBundle(bundle)
                .start();
    }

    /**
     * Backward navigation is handed to the router; no bundle is involved.
     */
    public static void goBack() {
        Router.navigation().goBack();
    }

    /**
     * Home navigation is handed to the router; no bundle is involved.
     */
    public static void goHome() {
        Router.navigation().goHome();
    }

    /**
     * The category is logged only when non-null, because calling toString on null would throw.
     * city, options and from are logged through string concatenation, which prints "null" for
     * nulls. A null category or list is still stored as a null entry.
     */
    public static void goToStoreList(String city, ArrayList<String> options, CategoryInfo mCategoryInfo, int from) {
        if (mCategoryInfo != null) {
            MLog.i(TAG, "goToStoreList: " + mCategoryInfo.toString());
        }
        MLog.i(TAG, "city: " + city);
        MLog.i(TAG, "cityLists: " + options);
        MLog.i(TAG, "from: " + from);
        Bundle bundle = new Bundle();
        bundle.putString("choose_city_name", city);
        bundle.putParcelable("category_data", mCategoryInfo);
        bundle.putInt("page_from", from);
        bundle.putStringArrayList("open_city_list", options);
        Router.navigation().setBundle(bundle).setPageName("where_to_go").start();
    }

    /**
     * The caller supplies all extras for the history page.
     */
    public static void goToStoreHistory(Bundle bundle) {
        Router.navigation().setBundle(bundle).setPageName("store_history").start();
    }

    public static void goToWaitGrab() {
        Router.navigation().setPageName("wait_grab").start();
    }

    /**
     * 裁剪圆
     */
    public static void goToCropImage(String path, boolean isFrontCamera, int fromPageCode) {
        // isFrontCamera is stored under "takePicture". The circle and rounded-rectangle crop
        // methods write the same three keys and differ only in page name.
        Bundle bundle = new Bundle();
        MLog.i("goToCropImage = " + path);
        bundle.putString("path", path);
        bundle.putBoolean("takePicture", isFrontCamera);
        bundle.putInt("from_page_code", fromPageCode);
        Router.navigation().setPageName("crop_image").setBundle(bundle).start();
    }

    /**
     * 裁剪圆角矩形
     */
    public static void goToCropRectImage(String path, boolean isFrontCamera, int fromPageCode) {
        // Same three keys as goToCropImage, sent to crop_rect_image instead.
        Bundle bundle = new Bundle();
        MLog.i("goToCropImage = " + path);
        bundle.putString("path", path);
        bundle.putBoolean("takePicture", isFrontCamera);
        bundle.putInt("from_page_code", fromPageCode);
        Router.navigation().setPageName("crop_rect_image").setBundle(bundle).start();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a missing coordinate is left out of
     * the bundle instead of being stored. Values are passed on as text and not parsed. For
     * example, startLat "" with endLat "30.5" writes end_latitude and no start_latitude.
     */
    public static void goToMapNavigation(String startLat, String startLng, String endLat, String endLng, boolean needNav) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(startLat)) {
            bundle.putString("start_latitude", startLat);
        }

        if (!TextUtils.isEmpty(startLng)) {
            bundle.putString("start_longitude", startLng);
        }

        if (!TextUtils.isEmpty(endLat)) {
            bundle.putString("end_latitude", endLat);
        }

        if (!TextUtils.isEmpty(endLng)) {
            bundle.putString("end_longitude", endLng);
        }

        // need_nav is always written, even when every coordinate was skipped.
        bundle.putBoolean("need_nav", needNav);

        Router.navigation()
                .setPageName("map_navigator")
                .setBundle(bundle)
                .start();
    }

    public static void goToOrderList() {
        Router.navigation().setPageName("order_list").start();
    }

    /**
     * The tab index is stored under "type", the same key name goToPublishDatingManager uses for
     * its tab type.
     */
    public static void goToOrderList(int currentTabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", currentTabIndex);
        Router.navigation().setPageName("order_list").setBundle(bundle).start();
    }

    public static void goToOrderDetail(Bundle bundle) {
        Router.navigation().setPageName("order_detail").setBundle(bundle).start();
    }

    /**
     * All order_next overloads write coach_uid, "_sid" and "history"; this one adds categoryId as
     * an int.
     */
    public static void goToOrderNext(String coach_uid, String key_do, boolean isHistory, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("coach_uid", coach_uid);
        bundle.putString("_sid", key_do);
        bundle.putBoolean("history", isHistory);
        bundle.putInt("categoryId", categoryId);
        Router.navigation().setBundle(bundle).setPageName("order_next").start();
    }

    /**
     * Leaves categoryId absent, which getInt reports as 0.
     */
    public static void goToOrderNext(String coach_uid, String key_do, boolean isHistory) {
        Bundle bundle = new Bundle();
        bundle.putString("coach_uid", coach_uid);
        bundle.putString("_sid", key_do);
        bundle.putBoolean("history", isHistory);
        Router.navigation().setBundle(bundle).setPageName("order_next").start();
    }

    /**
     * categorySkillType arrives as text and is converted: null or "" becomes 0, and "3" becomes 3
     * through Integer.valueOf and unboxing. Text that is not a whole number, such as "abc" or
     * "2.5", throws NumberFormatException before navigation starts.
     */
    public static void goToOrderNext(String categorySkillType, String coach_uid, String key_do, boolean isHistory, CategoryInfo categoryInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("coach_uid", coach_uid);
        bundle.putString("_sid", key_do);
        bundle.putBoolean("history", isHistory);
        bundle.putParcelable("categoryInfo", categoryInfo);
        bundle.putInt("categorySkillType", TextUtils.isEmpty(categorySkillType) ? 0 : Integer.valueOf(categorySkillType));
        Router.navigation().setBundle(bundle).setPageName("order_next").start();
    }

    /**
     * Two sid-like strings are passed: key_do goes under "_sid" and keyDo under "key_do". Swapping
     * the arguments swaps the two entries without any error.
     */
    public static void goToOrderNext(String coach_uid, String key_do, boolean isHistory, String keyDo) {
        Bundle bundle = new Bundle();
        bundle.putString("coach_uid", coach_uid);
        bundle.putString("_sid", key_do);
        bundle.putString("key_do", keyDo);
        bundle.putBoolean("history", isHistory);
        Router.navigation().setBundle(bundle).setPageName("order_next").start();
    }

    public static void goToOrderLonger(Bundle bundle) {
        Router.navigation().setPageName("order_longer").setBundle(bundle).start();
    }

    public static void goToMessageList() {
        Router.navigation().setPageName("msg").start();
    }

    public static void goToMessageList(Bundle bundle) {
        Router.navigation().setPageName("msg").setBundle(bundle).start();
    }

    public static void goToSetting() {
        Router.navigation().setPageName("setting").start();
    }

    public static void goToSpeedyList() {
        Router.navigation().setPageName("speedy_list").start();
    }

    /**
     * The chat page's extras are built entirely by the caller.
     */
    public static void goToChat(Bundle bundle) {
        Router.navigation().setPageName("chat").setBundle(bundle).start();
    }

    public static void goToSendStore() {
        Router.navigation().setPageName("send_store").start();
    }

    /**
     * Delegates with a null list, so the "list" key is omitted.
     */
    public static void gotoDatingCategory(int code) {
        gotoDatingCategory(code,null);
    }

    /**
     * The list is put only when non-null; an empty list is still stored.
     */
    public static void gotoDatingCategory(int code, ArrayList<CategoryInfo> categoryInfos) {
        Bundle bundle = new Bundle();
        if (categoryInfos != null) {
            bundle.putParcelableArrayList("list",categoryInfos);
        }
        bundle.putInt("from_page_code", code);
        Router.navigation().setPageName("dating_category").setBundle(bundle).start();
    }


    /**
     * Unlike gotoDatingCategory, the list is stored even when null, so "list" is present with a
     * null value.
     */
    public static void gotoVideoChatCategory(int code, ArrayList<CategoryInfo> categoryInfos) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list",categoryInfos);
        bundle.putInt("from_page_code", code);
        Router.navigation().setPageName("video_chat_publish_category").setBundle(bundle).start();
    }

    /**
     * isShowVc is stored under "removeVideoChat" exactly as given, with no inversion.
     */
    public static void gotoNewDatingCategory(int fromPageCode, SpeedyData data,boolean isShowVc) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DATA",data);
        bundle.putInt("from_page_code", fromPageCode);
        bundle.putBoolean("removeVideoChat", isShowVc);
        Router.navigation().setPageName("new_dating_category").setBundle(bundle).start();
    }

    /**
     * Leaves removeVideoChat absent, which getBoolean reports as false.
     */
    public static void gotoNewDatingCategory(int fromPageCode, SpeedyData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DATA",data);
        bundle.putInt("from_page_code", fromPageCode);
        Router.navigation().setPageName("new_dating_category").setBundle(bundle).start();
    }

    /**
     * Adds a chosen category under EXTRA_CHOOSE_CATEGORY; removeVideoChat stays absent as in the
     * two-argument form.
     */
    public static void gotoNewDatingCategory(int fromPageCode, SpeedyData data, CategoryInfo category) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DATA",data);
        bundle.putParcelable("EXTRA_CHOOSE_CATEGORY", category);
        bundle.putInt("from_page_code", fromPageCode);
        Router.navigation().setPageName("new_dating_category").setBundle(bundle).start();
    }

    /**
     * Besides the list and its flags, video_free_time and maxVideoCount (under "max_video_num")
     * are passed. Neither count is checked against the list size.
     */
    public static void gotoVideoList(ArrayList<Video> videos, ServiceSpaceConfig config, boolean isFromEdit, boolean isTrue_del, int video_free_time, int maxVideoCount) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("EXTRA_VIDEO_LIST", videos);
        bundle.putParcelable("EXTRA_DATA", config);
        bundle.putBoolean("EXTRA_IS_EDIT", isFromEdit);
        bundle.putBoolean("EXTRA_IS_TRUE_DEL", isTrue_del);
        bundle.putInt("video_free_time", video_free_time);
        bundle.putInt("max_video_num", maxVideoCount);
        Router.navigation().setBundle(bundle).setPageName("video_list").start();
    }

    /**
     * position is stored as EXTRA_POSITION without a range check against videos, and the free-time
     * value uses the same "video_free_time" key as gotoVideoList.
     */
    public static void goToVideoGarllery(ArrayList<Video> videos, int position, boolean isFromEdit, boolean isTrue_del, boolean isFromScreen, int video_free_time) {
        Bundle bundle = new Bundle();

        bundle.putParcelableArrayList("EXTRA_VIDEOS", videos);
        bundle.putInt("EXTRA_POSITION", position);
        bundle.putBoolean("EXTRA_IS_EDIT", isFromEdit);
        bundle.putBoolean("EXTRA_IS_TRUE_DEL", isTrue_del);
        bundle.putBoolean("EXTRA_IS_SCREEN", isFromScreen);
        bundle.putInt("video_free_time", video_free_time);
        Router.navigation().setBundle(bundle).setPageName("video_garllery").start();
    }

    /**
     * The wallet, feedback, common_question and both level pages each receive the same "title" and
     * "url" pair and differ only in page name.
     */
    public static void goToWalletFragment(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Router.navigation().setPageName("wallet").setBundle(bundle).start();
    }

    public static void goToFeedbackFragment(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Router.navigation().setPageName("feedback").setBundle(bundle).start();
    }

    public static void goToCommonQuestionFragment(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Router.navigation().setPageName("common_question").setBundle(bundle).start();
    }

    public static void goToUserCustomLevelFragment(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Router.navigation().setPageName("user_custom_level").setBundle(bundle).start();
    }

    public static void goToUserServerLevelFragment(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Router.navigation().setPageName("user_server_level").setBundle(bundle).start();
    }

    /**
     * The calling side of a video chat. videoType goes under "videoStatus" and coach_uid under
     * "coachUid", camel-cased unlike the "coach_uid" key of the order pages. goToVoiceChatCalling
     * writes these same five keys for the voice page.
     */
    public static void goToVideoChat(int videoType, String coach_uid, String eId, String order_no, String key_do) {
        Bundle bundle = new Bundle();
        bundle.putInt("videoStatus", videoType);
        bundle.putString("coachUid", coach_uid);
        bundle.putString("pre_id", eId);
        bundle.putString("order_no", order_no);
        bundle.putString("_sid", key_do);
        Router.navigation().setBundle(bundle).setPageName("video_chat_calling").start();
    }

    /**
     * Both video_chat_called overloads write "videoStatus", but the call data arrives under
     * different keys and types: text under "entity" here, a parcelable under "callVideoChatInfo"
     * in the next overload.
     */
    public static void goToVideoChat(int videoType, String data) {
        Bundle bundle = new Bundle();
        bundle.putInt("videoStatus", videoType);
        bundle.putString("entity", data);
        Router.navigation().setBundle(bundle).setPageName("video_chat_called").start();
    }

    public static void goToVideoChat(int videoType, AgoraReceiveEntity mCallInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("videoStatus", videoType);
        bundle.putParcelable("callVideoChatInfo", mCallInfo);
        Router.navigation().setBundle(bundle).setPageName("video_chat_called").start();
    }

    /**
     * Writes both the video path and JUMP_TO_PATH for the example_video page.
     */
    public static void goToVideoExample(String videoPath, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_PATH", videoPath);
        bundle.putString("JUMP_TO_PATH", path);
        Router.navigation().setBundle(bundle).setPageName("example_video").start();
    }

    /**
     * Opens example_video, not a chat page, with only VIDEO_PATH set, so JUMP_TO_PATH is absent
     * there.
     */
    public static void goToVideoChat(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_PATH", path);
        Router.navigation().setBundle(bundle).setPageName("example_video").start();
    }

    /**
     * Another page fed by the shared "title" and "url" pair.
     */
    public static void goToOrderReceivingSetting(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Router.navigation().setPageName("order_receiving_setting").setBundle(bundle).start();
    }

    /**
     * The three register guide methods each store the block under "guide" and differ only in page
     * name.
     */
    public static void goToRegisterGuide(GuideBlock block) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("guide", block);
        Router.navigation().setPageName("register_guide").setBundle(bundle).start();
    }

    public static void goToRegisterMatchTest(GuideBlock block) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("guide", block);
        Router.navigation().setPageName("register_match_test").setBundle(bundle).start();
    }

    public static void goToRegisterMatchTestComplete(GuideBlock block) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("guide", block);
        Router.navigation().setPageName("register_match_test_complete").setBundle(bundle).start();
    }

    /**
     * The numeric uid is converted to text (42L becomes "42"), so the page gets it as a string
     * entry rather than a long.
     */
    public static void goToServicerPool(long uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", String.valueOf(uid));
        Router.navigation().setPageName("servicer_pool").setBundle(bundle).start();
    }

    public static void goToServicerSearch() {
        Router.navigation().setPageName("servicer_search").start();
    }

    public static void goToOrderDelagate(Bundle bundle) {
        Router.navigation().setPageName("order_delegate").setBundle(bundle).start();
    }

    /**
     * Adds chat_uid to the usual title and url pair.
     */
    public static void goToVipClub(String title, String url, String chatUid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("chat_uid", chatUid);
        Router.navigation().setPageName("vip_club").setBundle(bundle).start();
    }

    public static void goToOrderVerify(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        Router.navigation().setPageName("order_verify").setBundle(bundle).start();
    }

    public static void goToSelectedServiceList(ShopShareInfoEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("share_info", entity);
        Router.navigation().setPageName("selected_service").setBundle(bundle).start();
    }

    /**
     * svgaImg is stored under "url", the key the title-and-url pages use for their address.
     */
    public static void goToRegisterShare(String title, String svgaImg) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", svgaImg);
        Router.navigation().setPageName("register_share").setBundle(bundle).start();
    }

    public static void goToServiceGrow(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Router.navigation().setPageName("service_grow").setBundle(bundle).start();
    }

    /**
     * An empty bundle is set rather than none.
     */
    public static void goToSkillList() {
        Bundle bundle = new Bundle();
        Router.navigation().setPageName("skill_list").setBundle(bundle).start();
    }

    public static void goToSkillUpload(UpConfig upConfig, SkillDetails skillItem, int skillType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("upConfig",upConfig);
        bundle.putParcelable("skillItem",skillItem);
        bundle.putInt("skillType",skillType);
        Router.navigation().setPageName("skill_upload").setBundle(bundle).start();
    }

    /**
     * Every carefully_dating_detail overload writes "id". The two-argument form adds "_sid", and
     * the three-argument form adds coach_uid and yue_sid but no "_sid".
     */
    public static void goToCarefulDetails(String key_id) {
        Bundle bundle = new Bundle();
        bundle.putString("id",key_id);
        Router.navigation().setPageName("carefully_dating_detail").setBundle(bundle).start();
    }

    public static void goToCarefulDetails(String key_id, String keyDo) {
        Bundle bundle = new Bundle();
        bundle.putString("id",key_id);
        bundle.putString("_sid",keyDo);
        Router.navigation().setPageName("carefully_dating_detail").setBundle(bundle).start();
    }

    public static void goToCarefulDetails(String key_id, String coachUid, String yueSid) {
        Bundle bundle = new Bundle();
        bundle.putString("id",key_id);
        bundle.putString("coach_uid",coachUid);
        bundle.putString("yue_sid",yueSid);
        Router.navigation().setPageName("carefully_dating_detail").setBundle(bundle).start();
    }

    /**
     * showAnim is always true here, while goToPublishDatingService lets the caller choose the same
     * flag.
     */
    public static void goToPublishHomeFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showAnim", true);
        Router.navigation().setBundle(bundle).setPageName("publish_home_dating").start();
    }

    /**
     * history goes under "history", the key the order_next and carefully publish methods also
     * write.
     */
    public static void goToPublishFragment(CategoryInfo categoryInfo, ReleaseConfig releaseConfig, boolean history) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("categoryInfo", categoryInfo);
        bundle.putParcelable("releaseConfig", releaseConfig);
        bundle.putBoolean("history", history);
        Router.navigation().setBundle(bundle).setPageName("publish_dating").start();
    }

    /**
     * Stores carefullyId even when null or empty, unlike the two longer overloads, which skip an
     * empty id.
     */
    public static void goToPublishCarefullyFragment(String carefullyId, CarefullyConfig carefullyConfig, boolean history, boolean currentCategory) {
        Bundle bundle = new Bundle();
        bundle.putString("carefullyId", carefullyId);
        bundle.putParcelable("carefullyConfig", carefullyConfig);
        bundle.putBoolean("history", history);
        bundle.putBoolean("currentCategory", currentCategory);
        Router.navigation().setBundle(bundle).setPageName("publish_carefully_dating").start();
    }

    /**
     * The id is skipped when null or "", leaving the key absent.
     */
    public static void goToPublishCarefullyFragment(String carefullyId, CarefullyConfig carefullyConfig, String coach_uid, String key_do, boolean history) {
        Bundle bundle = new Bundle();
        if(!TextUtils.isEmpty(carefullyId)) {
            bundle.putString("carefullyId", carefullyId);
        }
        bundle.putParcelable("carefullyConfig", carefullyConfig);
        bundle.putString("coach_uid", coach_uid);
        bundle.putString("_sid", key_do);
        bundle.putBoolean("history", history);
        Router.navigation().setBundle(bundle).setPageName("publish_carefully_dating").start();
    }
    /**
     * Same as the five-argument form, plus keyDo under "key_do" alongside key_do under "_sid".
     */
    public static void goToPublishCarefullyFragment(String carefullyId, CarefullyConfig carefullyConfig, String coach_uid, String key_do, boolean history, String keyDo) {
        Bundle bundle = new Bundle();
        if(!TextUtils.isEmpty(carefullyId)) {
            bundle.putString("carefullyId", carefullyId);
        }
        bundle.putParcelable("carefullyConfig", carefullyConfig);
        bundle.putString("coach_uid", coach_uid);
        bundle.putString("_sid", key_do);
        bundle.putString("key_do", keyDo);
        bundle.putBoolean("history", history);
        Router.navigation().setBundle(bundle).setPageName("publish_carefully_dating").start();
    }

    public static void goToWishList() {
        Router.navigation().setPageName("wish_list").start();
    }

    /**
     * Mirrors the calling form of goToVideoChat key for key; only the page name differs.
     */
    public static void goToVoiceChatCalling(int videoStatus, String coach_uid, String pre_id, String order_no, String key_do) {
        Bundle bundle = new Bundle();
        bundle.putInt("videoStatus", videoStatus);
        bundle.putString("coachUid", coach_uid);
        bundle.putString("pre_id", pre_id);
        bundle.putString("order_no", order_no);
        bundle.putString("_sid", key_do);
        Router.navigation().setBundle(bundle).setPageName("voice_chat_calling").start();
    }

    /**
     * Mirrors the text-entity goToVideoChat overload, with the voice page name.
     */
    public static void goToVoiceChatCalled(int videoStatus, String entity) {
        Bundle bundle = new Bundle();
        bundle.putInt("videoStatus", videoStatus);
        bundle.putString("entity", entity);
        Router.navigation().setBundle(bundle).setPageName("voice_chat_called").start();
    }

    /**
     * defaultPosition is stored under "categoryId", not under a position key, so a reader of
     * "categoryId" receives whatever the caller passed as the position.
     */
    public static void goToProfessionalList(int defaultPosition,int defaultOrder,int defaultSex,FilterBean filterBean,ArrayList<ProfessionalData> datas,CategoryInfo categoryInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("defaultOrder", defaultOrder);
        bundle.putInt("defaultSex",defaultSex);
        bundle.putInt("categoryId", defaultPosition);
        bundle.putParcelable("filterBean", filterBean);
        bundle.putParcelable("categoryInfo", categoryInfo);
        bundle.putParcelableArrayList("professionalDataList", datas);
        Router.navigation().setBundle(bundle).setPageName("professional_list").start();
    }

    public static void goToServicerWishSearch() {
        Router.navigation().setPageName("wish_search").start();
    }

    /**
     * Delegates with speedyId 0, no category and the animation flag on.
     */
    public static void goToPublishDatingService() {
        goToPublishDatingService(0,null,true);
    }

    /**
     * A null categoryInfo is stored as a null entry rather than skipped.
     */
    public static void goToPublishDatingService(int speedyId, CategoryInfo categoryInfo,boolean showAnim) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showAnim", showAnim);
        bundle.putInt("speedyId", speedyId);
        bundle.putParcelable("categoryInfo", categoryInfo);
        Router.navigation().setBundle(bundle).setPageName("publish_dating_service").start();
    }

    public static void goToPublishDatingManager(int currentTabType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", currentTabType);
        Router.navigation().setBundle(bundle).setPageName("my_dating_manager").start();
    }

    /**
     * speedyId goes under the same key as goToInviteDetail; only the page name differs.
     */
    public static void goToMyInviteDetail(int speedyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("speedyId", speedyId);
        Router.navigation().setBundle(bundle).setPageName("my_invite_detail").start();
    }

    public static void goToInviteDetail(int speedyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("speedyId", speedyId);
        Router.navigation().setBundle(bundle).setPageName("invite_detail").start();
    }

    /**
     * freeNum is written under "video_free_time", the key gotoVideoList and goToVideoGarllery also
     * write.
     */
    public static void goToChargeVideo(VideoPriceConfigItem mPriceConfig, int freeNum, int videoBuyNum,UpConfig upConfig) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("up_config",upConfig);
        bundle.putParcelable("video_price_config", mPriceConfig);
        bundle.putInt("video_free_time", freeNum);
        bundle.putInt("video_buy_num", videoBuyNum);
        Router.navigation().setBundle(bundle).setPageName("select_charge_video").start();
    }

    /**
     * feedId is stored with putLong, so getInt on the same key would miss it. destId goes under
     * "sid".
     */
    public static void goToStatusDetail(long feedId,String destId,StatusInfo go_to_statusinfo) {
        Bundle bundle = new Bundle();
        bundle.putLong("feedId", feedId);
        bundle.putString("sid", destId);
        bundle.putParcelable("statusInfo", go_to_statusinfo);
        Router.navigation().setBundle(bundle).setPageName("status_detail").start();
    }

    /**
     * An empty bundle is set rather than none.
     */
    public static void goToPublishStatus() {
        Bundle bundle = new Bundle();
        Router.navigation().setBundle(bundle).setPageName("publish_status").start();
    }

    /**
     * Uses the same long "feedId" key as goToStatusDetail.
     */
    public static void goToStatusReport(long feedId) {
        Bundle bundle = new Bundle();
        bundle.putLong("feedId", feedId);
        Router.navigation().setBundle(bundle).setPageName("status_report").start();
    }

    /**
     * A constant 1 is written under "feedId" as an int, unlike the long feedId of the status
     * pages. The selected users go under "checkUsers".
     */
    public static void goToWomanList(ArrayList<UserGirlInfo> users) {
        Bundle bundle = new Bundle();
        bundle.putInt("feedId", 1);
        bundle.putParcelableArrayList("checkUsers", users);
        Router.navigation().setBundle(bundle).setPageName("publish_dating_woman_list").start();
    }

    /**
     * url is stored under "faceUrl".
     */
    public static void goToUserFacePreview(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("faceUrl", url);
        Router.navigation().setBundle(bundle).setPageName("user_face_preview").start();
    }

}
