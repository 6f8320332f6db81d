/*
 * Gathers a publish form's choices into fields and turns them into request maps for an offline or
 * an online order: category, address, preference and date bundles, price, anonymity, coupon,
 * chosen viewers and photos. Each flow starts with a *Before call that asks the server for alerts.
 * When no alert applies, the offline path calls publishOffLineSpeedy here, while the online path
 * hands control back to the view's publishOnLineOrder. Every non-error reply to the final request
 * is followed by a record*Data call, which saves the choices through ReleaseManager and stores the
 * category as JSON in AppConfig. Photos sit in two index-aligned lists, and a successful cropped
 * upload asks the view to upload the original next.
 */
package com.torlenor.xiaoju.customer.publish.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.google.gson.Gson;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.common.model.UploadPhotoConfig;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.model.CouponBlock;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.ForMoneyBlock;
import com.torlenor.xiaoju.customer.model.ReleaseBackEntity;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;
import com.torlenor.xiaoju.customer.model.RocketList;
import com.torlenor.xiaoju.customer.model.TopProfessionalData;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.girl.UserGirlInfo;
import com.torlenor.xiaoju.customer.publish.view.PublishView;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.lbs.rules.DatingAMapLocationListener;
import com.torlenor.xiaoju.lbs.utils.LocationManger;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.sharedpreference.ReleaseManager;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishViewModel extends MvvmBaseViewModel<ReleaseConfig, PublishView> {

    private static final String TAG = "PublishViewModel";

    /**
     * Display list of uploaded photos, usually ending in one empty placeholder entry (no
     * small_img_url) while fewer than three photos are present; getSelectedCount and isEmptyItem
     * tell real entries from the placeholder by small_img_url.
     */
    private ArrayList<UpImgInfo> mUpImgList = new ArrayList<>();

    /**
     * Cropped uploads, appended by addCropImage; deletedImage removes from it at the same index as
     * mUpImgList, so both lists must stay aligned entry for entry.
     */
    private ArrayList<UpImgInfo> mUpCropImgList = new ArrayList<>();

    /**
     * Supplies the upload URL, form field name and extra post data read by uploadFile.
     */
    private ReleaseConfig mReleaseConfig;

    /**
     * 指定人id
     */
    private ArrayList<UserGirlInfo> mVisibilityUser;

    /**
     * Must be called before uploadFile, which reads speedyData.up_config.photos from this config
     * without a check.
     */
    public void setReleaseConfig(ReleaseConfig config) {
        this.mReleaseConfig = config;
    }

    /**
     * 多选范围
     */
    private ArrayList<CategoryInfo> mMultiSelectCategory;

    /**
     * The same list feeds ext_category_ids in the offline request and, when non-empty, is saved by
     * recordOffLineData.
     */
    public void setSelectCategory(ArrayList<CategoryInfo> multiSelectCategory) {
        this.mMultiSelectCategory = multiSelectCategory;
    }

    /**
     * 是否自动扩大范围
     */
    private boolean mAutoExtendRanges;

    /**
     * The coach uids of these users are comma-joined into the offline request's invisible
     * parameter.
     */
    public void setVisibilityUser(ArrayList<UserGirlInfo> visibilityUser) {
        this.mVisibilityUser = visibilityUser;
    }

    /**
     * 运动项目
     */
    private CategoryInfo mCategoryInfo;

    /**
     * 地址信息
     */
    private DatingAddress mAddress;

    /**
     * 心仪类型信息
     */
    private Bundle mRequireBundle;

    /**
     * 预约时间信息
     */
    private Bundle mDateBundle;

    /**
     * 定位信息
     */
    private LocationInfo mLocationInfo;

    /**
     * 价格信息
     */
    private SelectionEntity mPriceData;

    /**
     * 是否匿名
     */
    private boolean isAnonymous;

    /**
     * 使用到的优惠券券信息
     */
    private UseCouponInfo mUseCouponInfo;

    /**
     * Pipe-joined image paths captured when the offline setPublishData runs; photos uploaded later
     * are not included until that method runs again.
     */
    private String mImagePaths;

    /**
     * Pipe-joined cropped paths captured together with mImagePaths; they are sent only when
     * mImagePaths is non-empty.
     */
    private String mCropImagePaths;

    /**
     * 运动需求（线下）
     *
     * @param categoryInfo  运动项目
     * @param requireBundle 意向要求
     * @param address       地址信息
     * @param dateBundle    预约日期信息
     * @param priceData     价格
     * @param isAnonymous   是否匿名
     * @param client_coupon 优惠券
     */
    public void setPublishData(CategoryInfo categoryInfo, Bundle dateBundle, DatingAddress address,
                               Bundle requireBundle, SelectionEntity priceData, boolean isAnonymous,
                               UseCouponInfo client_coupon) {
        mCategoryInfo = categoryInfo;
        mDateBundle = dateBundle;
        mAddress = address;
        mRequireBundle = requireBundle;
        mPriceData = priceData;
        // The image lists are turned into path strings here, at form-fill time, rather than when
        // the request is built.
        mImagePaths = getImagePaths(mUpImgList);
        mCropImagePaths = getCropImagePaths(mUpCropImgList);
        this.isAnonymous = isAnonymous;
        mUseCouponInfo = client_coupon;
    }

    /**
     * 运动需求（线上）
     *
     * @param categoryInfo 运动项目
     * @param address      地址信息
     * @param sex          意向要求
     * @param price        价格
     * @param isAnonymous  是否匿名
     */
    public void setPublishData(CategoryInfo categoryInfo, DatingAddress address, Bundle sex,
                               SelectionEntity price, boolean isAnonymous, boolean autoExtendRanges, UseCouponInfo clientCoupon) {
        // This overload leaves mDateBundle, mImagePaths and mCropImagePaths at whatever earlier
        // calls set. It is also the only one that writes mAutoExtendRanges.
        mCategoryInfo = categoryInfo;
        mAddress = address;
        mRequireBundle = sex;
        mPriceData = price;
        this.isAnonymous = isAnonymous;
        mAutoExtendRanges = autoExtendRanges;
        mUseCouponInfo = clientCoupon;
    }

    /**
     * A missing coupon is sent as id "0", and a missing price as null. A first-pay alert takes
     * precedence over the last-cancel notice, and only when neither applies is the order
     * submitted.
     */
    public void publishOffLineBefore() {
        String id = mUseCouponInfo != null ? mUseCouponInfo.id : "0";
        String price = mPriceData != null ? mPriceData.price : null;
        Apis.addOffLineSpeedyAlert(price, id, new ResponseListener<ReleaseBackEntity>() {
            @Override
            public void onResponse(ReleaseBackEntity o) {
                if (o.ok == HttpRespondCode.OK) {
                    // With no view attached, neither dialog branch can match, so control falls
                    // through to publishOffLineSpeedy and the order is submitted directly.
                    if (o.first_pay_alert != null && isViewAttached()) {
                        getView().showFirstPayOffLineDialog(o.first_pay_alert);
                    } else if (o.last_cancel == 1 && isViewAttached()) {
                        getView().showCancelLastTime();
                    } else {
                        publishOffLineSpeedy();
                    }
                } else if (isViewAttached() && !TextUtils.isEmpty(o.msg)) {
                    getView().showBannerTips(o.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().showErrorMessage(exception);
                }
            }
        });
    }

    /**
     * Builds the offline request from fields stored earlier by the setters and setPublishData.
     * Only keys with usable values are added, except a few that are sent as is.
     */
    public void publishOffLineSpeedy() {
        HashMap<String, String> map = new HashMap<>();

        if (mCategoryInfo != null) {
            // Type 1 sends the real category id. Type 2 sends id "0" plus the free-text want_to
            // title. Any other type sends no category_id.
            if (mCategoryInfo.type == 1) {
                map.put("category_id", String.valueOf(mCategoryInfo.category_id));
            } else if (mCategoryInfo.type == 2) {
                map.put("category_id", "0");
                String themeTitle = mCategoryInfo.want_to;
                MLog.i(TAG, "themeTitle = " + themeTitle);
                if (!TextUtils.isEmpty(themeTitle)) {
                    map.put("want_to", themeTitle);
                }
            }

            // The description is sent for any category type, not only for custom ones.
            String themeDesc = mCategoryInfo.category_desc;
            MLog.i(TAG, "themeDesc = " + themeDesc);
            if (!TextUtils.isEmpty(themeDesc)) {
                map.put("want_desc", themeDesc);
            }
        }

        // For selected categories with ids 3 and 7, this yields "3,7". With no selection the
        // string is empty and the key is left out.
        String mutiIds = getMultiCategoryIds();
        if (!TextUtils.isEmpty(mutiIds)) {
            map.put("ext_category_ids", mutiIds);
        }

        if (mAddress != null) {
            map.put("gym_id", mAddress.gymId);
            map.put("gym_name", mAddress.gymName);
            map.put("gym_from", String.valueOf(mAddress.gymFrom));
            if (!TextUtils.isEmpty(mAddress.longLat)) {
                map.put("long_lat", mAddress.longLat);
            }

            if (!TextUtils.isEmpty(mAddress.address)) {
                map.put("addr", mAddress.address);
            }

            String remarks = mAddress.addressRemarks;
            MLog.i(TAG, "remarks = " + remarks);
            if (!TextUtils.isEmpty(remarks)) {
                map.put("addr_desc", remarks);
            }

            if (!TextUtils.isEmpty(mAddress.cityName)) {
                map.put("city_name", mAddress.cityName);
            }
        }

        // The cropped paths ride along only when original paths exist, so a form with only cropped
        // uploads sends neither.
        if (!TextUtils.isEmpty(mImagePaths)) {
            map.put("img_path", mImagePaths);
            map.put("card_img_path", mCropImagePaths);
        }

        // Bundle.getInt and getBoolean return 0 and false for absent keys, so a bundle missing
        // "sex" sends want_sex "0".
        if (mRequireBundle != null) {
            int coach_sex = mRequireBundle.getInt("sex");
            int peopleCount = mRequireBundle.getInt("peopleCount");
            boolean isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
            String gameArea = mRequireBundle.getString("gameArea");

            MLog.i(TAG, "sex = " + coach_sex);
            MLog.i(TAG, "want_area = " + gameArea);
            MLog.i(TAG, "peopleCount = " + peopleCount);
            MLog.i(TAG, "isOpenDrink = " + isOpenDrink);

            map.put("want_sex", String.valueOf(coach_sex));
            map.put("coach_num", String.valueOf(peopleCount));

            // 是否接受饮酒
            map.put("is_drink", isOpenDrink ? "1" : "0");

            // For skill_type 4, want_area is the index of the chosen area in the category's
            // addition list. With addition ["A","B","C"] and gameArea "B", "1" is sent. With no
            // match, no want_area key is added.
            if (4 == mCategoryInfo.skill_type) {
                if (mCategoryInfo.addition != null) {
                    for (int i = 0; i < mCategoryInfo.addition.size(); i++) {
                        String item = mCategoryInfo.addition.get(i);
                        if (TextUtils.equals(gameArea, item)) { // 球局意向区域
                            map.put("want_area", String.valueOf(i));
                            break;
                        }
                    }
                }
            }
        }

        // The begin time and duration strings are put as read, even when the bundle lacks them.
        if (mDateBundle != null) {
            String beginTime = mDateBundle.getString("beginTime");
            String duration = mDateBundle.getString("duration");

            MLog.i(TAG, "beginTime = " + beginTime);
            MLog.i(TAG, "duration = " + duration);

            map.put("begin_time", beginTime);
            map.put("duration", duration);
        }

        if (mPriceData != null) {
            map.put("price", mPriceData.price);
        }

        map.put("is_hide_identity", isAnonymous ? "1" : "0");

        // A coupon id of "0" counts as no coupon, matching the default used in
        // publishOffLineBefore.
        if (mUseCouponInfo != null && !TextUtils.equals("0", mUseCouponInfo.id)) {
            map.put("coupon_id", String.valueOf(mUseCouponInfo.id));
        }

        String visibilityUsers = getVisibilityUsers();
        if (!TextUtils.isEmpty(visibilityUsers)) {
            map.put("invisible", visibilityUsers);
        }

        MLog.i(TAG, "map: " + map.toString());

        // recordOffLineData runs for every reply, including the failure codes, before the code is
        // inspected. Codes 0 and 2 post the msg as a banner through RxBus. Code 3 posts the
        // unrated order for a rating prompt. Code 4 passes the cancel alert to the view. Transport
        // errors record nothing.
        Apis.addSpeedy(map, new ResponseListener<ForMoneyBlock>() {
            @Override
            public void onResponse(ForMoneyBlock response) {
                recordOffLineData();

                if (response.ok == 0 && !TextUtils.isEmpty(response.msg)) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, response.msg);
                } else if (response.ok == 2 && !TextUtils.isEmpty(response.msg)) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, response.msg);
                } else if (response.ok == 3 && response.order_no_comment != null) {
                    RxBus.get().post(EventType.OBSERVABLE_RATE_DIALOG_HINT, response.order_no_comment);
                } else if (response.ok == 4 && response.cancel_alert != null) {
                    if (isViewAttached()) {
                        getView().onConfinePublish(response.cancel_alert);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached() && getView() != null) {
                    getView().showErrorMessage(exception);
                }
            }
        });
    }

    /**
     * Copies the submitted choices into a new ReleaseInfo, saves it through ReleaseManager, then
     * stores mCategoryInfo as JSON in AppConfig.currentCategory.
     */
    public void recordOffLineData() {
        ReleaseInfo releaseInfo = new ReleaseInfo();

        if (mDateBundle != null) {
            String beginTime = mDateBundle.getString("beginTime");
            String duration = mDateBundle.getString("duration");
            String showTimeData = mDateBundle.getString("showDateStr");

            MLog.i(TAG, "beginTime = " + beginTime);
            MLog.i(TAG, "duration = " + duration);
            MLog.i(TAG, "showTimeData = " + showTimeData);

            releaseInfo.beginTime = beginTime;
            releaseInfo.duration = duration;
            releaseInfo.showTimeData = showTimeData;
        }

        if (mRequireBundle != null) {
            int coach_sex = mRequireBundle.getInt("sex");
            int peopleCount = mRequireBundle.getInt("peopleCount");
            // "isDrink" is read only here, never for the request. Both drink flags are written
            // back onto mCategoryInfo as 1 or 0, so they end up in the category JSON stored below.
            boolean is_drink = mRequireBundle.getBoolean("isDrink");
            boolean is_open_drink = mRequireBundle.getBoolean("isOpenDrink");
            String gameArea = mRequireBundle.getString("gameArea");

            MLog.i(TAG, "sex = " + coach_sex);
            MLog.i(TAG, "peopleCount = " + peopleCount);
            MLog.i(TAG, "isDrink = " + is_drink);
            MLog.i(TAG, "isOpenDrink = " + is_open_drink);

            mCategoryInfo.is_drink = is_drink ? 1 : 0;
            mCategoryInfo.is_open_drink = is_open_drink ? 1 : 0;

            releaseInfo.wanSex = coach_sex;
            releaseInfo.gameArea = gameArea;
            releaseInfo.serviceCount = peopleCount;
        }

        releaseInfo.categoryInfo = mCategoryInfo;
        releaseInfo.address = mAddress;

        if (mPriceData != null) {
            releaseInfo.price = mPriceData.price;
            releaseInfo.pricePosition = mPriceData.pricePos;
        }

        releaseInfo.isAnonymous = isAnonymous;

        // Only entries with a small_img_url are copied, which leaves out the empty placeholder.
        if (mUpImgList.size() > 0) {
            releaseInfo.mUpImgList.clear();
            for (UpImgInfo item : mUpImgList) {
                if (!TextUtils.isEmpty(item.small_img_url)) {
                    releaseInfo.mUpImgList.add(item);
                }
            }
        }

        // A null or empty selection leaves the ReleaseInfo's own value in place.
        if (mMultiSelectCategory != null && mMultiSelectCategory.size() > 0) {
            releaseInfo.mMultiSelectCategory = mMultiSelectCategory;
        }

        ReleaseManager.get().save(releaseInfo);

        // A serialization failure is only printed; the ReleaseManager save above has already
        // happened.
        try {
            Gson gson = new Gson();
            String jsonResult = gson.toJson(mCategoryInfo);
            AppConfig.currentCategory.put(jsonResult);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The argument order here is coupon id then price, the reverse of addOffLineSpeedyAlert.
     * Unlike the offline flow, nothing happens on success when no view is attached, and the
     * no-alert case calls the view's publishOnLineOrder rather than this class's.
     */
    public void publishOnLineBefore() {
        Apis.addOnLineSpeedyAlert(mUseCouponInfo != null ? mUseCouponInfo.id : "0",
                mPriceData.price, new ResponseListener<ReleaseBackEntity>() {
                    @Override
                    public void onResponse(ReleaseBackEntity o) {
                        if (o.ok == HttpRespondCode.OK) {
                            if (isViewAttached()) {
                                if (o.first_pay_alert != null) {
                                    getView().showFirstPayDialog(o.first_pay_alert);
                                } else if (o.last_cancel == 1) {
                                    getView().showOnLineCancelLastTime();
                                } else {
                                    getView().publishOnLineOrder();
                                }
                            }
                        } else {
                            if (isViewAttached()) {
                                if (!TextUtils.isEmpty(o.msg)) {
                                    getView().showBannerTips(o.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception exception) {
                        if (isViewAttached()) {
                            getView().showErrorMessage(exception);
                        }
                    }
                });
    }

    /**
     * Requests one location fix and then submits the order either way. On failure mLocationInfo
     * keeps its earlier value, which is null if no fix ever succeeded.
     */
    public void publishOnLineSpeedy() {
        LocationManger.getInstance().getDefaultOnceLocation(new DatingAMapLocationListener() {
            @Override
            public void locationSuccess(LocationInfo info) {
                MLog.i(TAG, "locationInfo: " + info);
                mLocationInfo = info;
                publishOnLineOrder();
            }

            @Override
            public void locationError(LocationInfo info) {
                publishOnLineOrder();
            }
        }, DatingApp.get());
    }

    /**
     * Builds and sends the online request. mCategoryInfo must be set, since its id is read without
     * a check.
     */
    public void publishOnLineOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(mCategoryInfo.category_id));

        // These defaults apply only when no bundle is set. A bundle that lacks the keys gives 0
        // for both.
        int coach_sex = 2;
        int push_mode = 0;
        if (mRequireBundle != null) {
            coach_sex = mRequireBundle.getInt("sex");
            push_mode = mRequireBundle.getInt("push_mode");
        }

        map.put("want_sex", String.valueOf(coach_sex));
        map.put("push_mode", String.valueOf(push_mode));

        if (mPriceData != null) {
            map.put("price", mPriceData.price);
        }

        if (mAddress != null) {
            String province = mAddress.provName;
            String city = mAddress.cityName;

            MLog.i(TAG, "prov = " + province);
            MLog.i(TAG, "city = " + city);

            // Province and city are sent only as a pair. The auto-extend flag is added only when
            // the province does not contain "不限", so a province of "不限" sends no additional key.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                map.put("prov_name", province);
                map.put("city_name", city);

                if (!province.contains("不限")) {
                    map.put("additional", String.valueOf(mAutoExtendRanges ? 1 : 0));
                }
            }
        }

        map.put("is_hide_identity", String.valueOf(isAnonymous ? 1 : 0));

        // A coordinate of zero or below is treated as no fix. The value is ordered longitude
        // first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
        if (mLocationInfo != null && mLocationInfo.latitude > 0
                && mLocationInfo.longitude > 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(mLocationInfo.longitude).append(",").append(mLocationInfo.latitude);
            map.put("long_lat", buffer.toString());
        }

        if (mUseCouponInfo != null && !TextUtils.equals("0", mUseCouponInfo.id)) {
            map.put("coupon_id", String.valueOf(mUseCouponInfo.id));
        }

        MLog.i(TAG, "map: " + map);

        // For every reply, recordOnLineData runs and the free-video event is posted before ok is
        // checked. OK passes the full reply to the view, 0 shows msg as a banner, and 3 and 4 are
        // handled as in the offline flow.
        Apis.addOnLineSpeedy(map, new ResponseListener<ForMoneyBlock>() {
            @Override
            public void onResponse(ForMoneyBlock response) {
                recordOnLineData();

                RxBus.get().post(EventType.OBSERVABLE_HAS_FREE_VIDEO, String.valueOf(EventType.OBSERVABLE_HAS_FREE_VIDEO));
                if (response.ok == HttpRespondCode.OK) {
                    if (isViewAttached()) {
                        getView().onPublishOnLineOrderResult(response);
                    }
                } else if (response.ok == 0) {
                    if (!TextUtils.isEmpty(response.msg)) {
                        if (isViewAttached()) {
                            getView().showBannerTips(response.msg);
                        }
                    }
                } else if (response.ok == 3 && response.order_no_comment != null) {
                    RxBus.get().post(EventType.OBSERVABLE_RATE_DIALOG_HINT, response.order_no_comment);
                } else if (response.ok == 4 && response.cancel_alert != null) {
                    if (isViewAttached()) {
                        getView().onConfinePublish(response.cancel_alert);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached() && getView() != null) {
                    getView().showErrorMessage(exception);
                }
            }
        });
    }

    /**
     * Online counterpart of recordOffLineData. It saves the push modes and the auto-extend flag
     * (as showRange) instead of date, drink and image data.
     */
    public void recordOnLineData() {
        ReleaseInfo releaseInfo = new ReleaseInfo();

        if (mRequireBundle != null) {
            int coach_sex = mRequireBundle.getInt("sex");
            int push_mode = mRequireBundle.getInt("push_mode");
            int show_push_mode = mRequireBundle.getInt("show_push_mode");
            mRequireBundle.getString("gameArea");

            releaseInfo.wanSex = coach_sex;
            releaseInfo.push_mode = push_mode;
            releaseInfo.show_push_mode = show_push_mode;
        }

        releaseInfo.categoryInfo = mCategoryInfo;
        releaseInfo.address = mAddress;
        releaseInfo.showRange = mAutoExtendRanges;
        releaseInfo.isAnonymous = isAnonymous;

        if (mPriceData != null) {
            releaseInfo.price = mPriceData.price;
            releaseInfo.pricePosition = mPriceData.pricePos;
        }

        ReleaseManager.get().save(releaseInfo);

        try {
            Gson gson = new Gson();
            String jsonResult = gson.toJson(mCategoryInfo);
            AppConfig.currentCategory.put(jsonResult);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public ArrayList<UpImgInfo> getUpImgList() {
        return mUpImgList;
    }

    public ArrayList<UpImgInfo> getUpCropImgList() {
        return mUpCropImgList;
    }

    /**
     * Leaves the display list as a single empty placeholder, which addImage needs before it will
     * insert anything.
     */
    public List<UpImgInfo> resetUpImgList() {
        this.clearImages();
        UpImgInfo info = new UpImgInfo();
        mUpImgList.add(info);
        return mUpImgList;
    }

    /**
     * A null or empty list leaves both lists untouched. Otherwise the same entries go into both
     * lists, and the display list alone gains a placeholder when fewer than three were restored.
     * Restoring two entries gives a display size of 3 and a cropped size of 2.
     */
    public void restoreUpImgList(ArrayList<UpImgInfo> list) {
        if (list != null && list.size() > 0) {
            this.clearImages();
            this.mUpCropImgList.addAll(list);
            this.mUpImgList.addAll(list);
            if (this.mUpImgList.size() < 3) {
                UpImgInfo info = new UpImgInfo();
                this.mUpImgList.add(info);
            }
        }
    }

    public void clearImages() {
        if (mUpImgList.size() > 0) {
            mUpImgList.clear();
        }
        if (mUpCropImgList.size() > 0) {
            mUpCropImgList.clear();
        }
    }

    /**
     * Counts entries that have a small_img_url, so for [A, B, placeholder] it returns 2.
     */
    public int getSelectedCount() {
        int selectedCount = 0;

        if (mUpImgList == null || mUpImgList.size() <= 0) {
            return selectedCount;
        }

        for (int i = 0; i < mUpImgList.size(); i++) {
            UpImgInfo item = mUpImgList.get(i);
            if (!TextUtils.isEmpty(item.small_img_url)) {
                selectedCount++;
            }
        }

        return selectedCount;
    }

    /**
     * BitmapUtil hands back a processed file path asynchronously, optionally compressed, and that
     * path is then uploaded. isOriginal picks which list receives the result.
     */
    public void uploadImage(String path, final boolean isOriginal, boolean isCompress) {
        BitmapUtil.image(path, isCompress, new ObserverAdapter<String>() {
            @Override
            public void onNext(String path) {
                uploadFile(path, isOriginal);
            }
        });
    }

    /**
     * An original upload updates the display list, refreshes the view and closes the progress
     * dialog. A cropped upload only records the crop and asks the view to start the original
     * uploads, so the dialog stays open.
     */
    public void uploadFile(String filePath, final boolean isOriginal) {
        UploadPhotoConfig photos = mReleaseConfig.speedyData.up_config.photos;
        String url = photos.url;
        String filename = photos.filename;
        HashMap<String, String> params = UploadPhotoUtil.addPostParam(photos.postData);
        new OKUpload<>(url, filename, filePath, params, new ResponseListener<UpImgInfo>() {
            @Override
            public void onResponse(UpImgInfo o) {
                if (isOriginal) {
                    addImage(o);
                    if (isViewAttached()) {
                        getView().updateImages(mUpImgList);
                        getView().dismissProgressDialog();
                    }
                } else {
                    addCropImage(o);
                    if (isViewAttached()) {
                        getView().uploadOriginalImages();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // When an original upload fails after its crop succeeded, the cropped list is one
                // entry ahead of the displayed photos. Its last entry is dropped to keep the lists
                // aligned: with 2 photos shown and 3 crops, it goes back to 2.
                if (isOriginal && mUpCropImgList.size() > getSelectedCount()) {
                    mUpCropImgList.remove(mUpCropImgList.size() - 1);
                }
                if (isViewAttached()) {
                    getView().dismissProgressDialog();
                    getView().showErrorMessage(exception);
                }
            }
        }, UpImgInfo.class).enqueue();
    }

    /**
     * Inserts before the trailing placeholder. From [placeholder] it gives [A, placeholder], then
     * [A, B, placeholder]. At size 3 the last entry is replaced, so [A, B, placeholder] becomes
     * [A, B, C], and a further upload replaces C. An empty list or one larger than 3 gets nothing.
     * Only img_path and the two URLs are copied into a new object.
     */
    public void addImage(UpImgInfo info) {
        if (mUpImgList.size() <= 3) {
            if (mUpImgList.size() == 3) {
                mUpImgList.remove(2);

                UpImgInfo item = new UpImgInfo();
                item.img_path = info.img_path;
                item.big_img_url = info.big_img_url;
                item.small_img_url = info.small_img_url;

                mUpImgList.add(item);
            } else {
                if (mUpImgList.size() > 0) {
                    UpImgInfo item = new UpImgInfo();
                    item.img_path = info.img_path;
                    item.big_img_url = info.big_img_url;
                    item.small_img_url = info.small_img_url;

                    mUpImgList.add(mUpImgList.size() - 1, item);
                }
            }
        }

        MLog.i(TAG, "mUpImgList.size(): " + mUpImgList.size());
    }

    /**
     * Appends while the list holds three or fewer entries, copying only img_path and the two URLs
     * into a new object.
     */
    public void addCropImage(UpImgInfo info) {
        if (mUpCropImgList.size() <= 3) {
            UpImgInfo item = new UpImgInfo();
            item.img_path = info.img_path;
            item.big_img_url = info.big_img_url;
            item.small_img_url = info.small_img_url;

            mUpCropImgList.add(item);
        }

        MLog.i(TAG, "mUpCropImgList.size(): " + mUpCropImgList.size());
    }

    /**
     * Each entry contributes img_path, or base_card_img when img_path is empty, and entries with
     * neither are skipped. The trailing "|" is then removed, so [a, (card x), empty] gives "a|x"
     * and an empty list gives "".
     */
    public String getCropImagePaths(ArrayList<UpImgInfo> upImgList) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < upImgList.size(); i++) {
            UpImgInfo info = upImgList.get(i);
            if (!TextUtils.isEmpty(info.img_path)) {
                buffer.append(info.img_path);
                buffer.append("|");
            } else {
                if (!TextUtils.isEmpty(info.base_card_img)) {
                    buffer.append(info.base_card_img);
                    buffer.append("|");
                }
            }
        }

        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.lastIndexOf("|"));
        }

        String imgPath = buffer.toString();
        MLog.i("imgPath = " + imgPath);

        return imgPath;
    }

    /**
     * Same joining as getCropImagePaths, but the fallback field is base_img.
     */
    public String getImagePaths(ArrayList<UpImgInfo> upImgList) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < upImgList.size(); i++) {
            UpImgInfo info = upImgList.get(i);
            if (!TextUtils.isEmpty(info.img_path)) {
                buffer.append(info.img_path);
                buffer.append("|");
            } else {
                if (!TextUtils.isEmpty(info.base_img)) {
                    buffer.append(info.base_img);
                    buffer.append("|");
                }
            }
        }

        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.lastIndexOf("|"));
        }

        String imgPath = buffer.toString();
        MLog.i("imgPath = " + imgPath);
        return imgPath;
    }

    /**
     * Only entries with a big_img_url become viewer photos, so the placeholder is left out and the
     * thumbnail comes from small_img_url.
     */
    public ArrayList<PhotoInfo> getPhotos() {
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; i < mUpImgList.size(); i++) {
            UpImgInfo img = mUpImgList.get(i);
            if (!TextUtils.isEmpty(img.big_img_url)) {
                PhotoInfo info = new PhotoInfo();
                info.thumbnailUrl = img.small_img_url;
                info.originalUrl = img.big_img_url;
                photos.add(info);
            }
        }

        return photos;
    }

    /**
     * Removes the first display entry whose small_img_url matches, and the cropped entry at the
     * same index. A placeholder is added back if none remains: deleting B from [A, B, C] gives [A,
     * C, placeholder], while deleting A from [A, B, placeholder] gives [B, placeholder].
     */
    public void deletedImage(String url) {
        for (int i = 0; i < mUpImgList.size(); i++) {
            if (TextUtils.equals(url, mUpImgList.get(i).small_img_url)) {
                mUpImgList.remove(i);
                mUpCropImgList.remove(i);
                if (!isEmptyItem()) {
                    UpImgInfo info = new UpImgInfo();
                    mUpImgList.add(info);
                }

                if (isViewAttached()) {
                    getView().updateImages(mUpImgList);
                }

                break;
            }
        }
    }

    /**
     * True when any entry lacks a small_img_url, that is, when a placeholder is already present.
     */
    private boolean isEmptyItem() {
        for (int i = 0; i < mUpImgList.size(); i++) {
            if (TextUtils.isEmpty(mUpImgList.get(i).small_img_url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view receives the reply's row. Failures are ignored, so the view gets no callback on
     * error.
     */
    public void getUseCoupon(int consume_type, String event_id, String cost) {
        Apis.getUseCoupon(consume_type, event_id, cost, new ResponseListener<CouponBlock>() {
            @Override
            public void onResponse(CouponBlock o) {
                if (isViewAttached()) {
                    getView().onUseCoupon(o.row);
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
            }
        });
    }

    /**
     * A failure also calls setRocketError. Network-level exceptions (unknown host, EOF, connect,
     * socket) show a fixed banner asking the user to refresh, and anything else goes to the
     * generic error display.
     */
    public void selectProfession(int one_level_category_id, int second_level_category_id,
                                 int third_level_category_id, int category_id) {
        Apis.selectListProfession(one_level_category_id, second_level_category_id,
                third_level_category_id, category_id, new ResponseListener<TopProfessionalData>() {
                    @Override
                    public void onResponse(TopProfessionalData o) {
                        if (isViewAttached()) {
                            getView().setProfessionData(o);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception exception) {
                        if (isViewAttached()) {
                            getView().setRocketError();
                            if (exception instanceof UnknownHostException ||
                                    exception instanceof EOFException ||
                                    exception instanceof ConnectException ||
                                    exception instanceof SocketException) {
                                getView().showBannerTips("当前网络状态不佳，请刷新重试");
                            } else {
                                getView().showErrorMessage(exception);
                            }
                        }
                    }
                });
    }

    /**
     * isRefresh is passed through to the view unchanged. Errors are sorted the same way as in
     * selectProfession.
     */
    public void getRocketList(int count, final boolean isRefresh) {
        Apis.getRocketList(count, new ResponseListener<RocketList>() {
            @Override
            public void onResponse(RocketList o) {
                if (isViewAttached()) {
                    getView().setRocketData(o, isRefresh);
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().setRocketError();
                    if (exception instanceof UnknownHostException ||
                            exception instanceof EOFException ||
                            exception instanceof ConnectException ||
                            exception instanceof SocketException) {
                        getView().showBannerTips("当前网络状态不佳，请刷新重试");
                    } else {
                        getView().showErrorMessage(exception);
                    }
                }
            }
        });
    }

    /**
     * Comma-joins the selected category ids, such as "3,7", and gives an empty string for a null
     * or empty selection, so the caller can leave the key out.
     */
    private String getMultiCategoryIds() {
        StringBuilder builder = new StringBuilder();
        if (mMultiSelectCategory != null) {
            int count = mMultiSelectCategory.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    builder.append(mMultiSelectCategory.get(i).category_id);
                    builder.append(",");
                }

                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.lastIndexOf(","));
                }
            }
        }

        String ids = builder.toString();
        MLog.i("ids = " + ids);

        return ids;
    }

    /**
     * Comma-joins the coach uids of the chosen users, and gives an empty string when none are set.
     */
    private String getVisibilityUsers() {
        StringBuilder builder = new StringBuilder();
        if (mVisibilityUser != null) {
            int count = mVisibilityUser.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    builder.append(mVisibilityUser.get(i).getCoach_uid());
                    builder.append(",");
                }

                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.lastIndexOf(","));
                }
            }
        }

        String ids = builder.toString();
        MLog.i("ids = " + ids);

        return ids;
    }
}
