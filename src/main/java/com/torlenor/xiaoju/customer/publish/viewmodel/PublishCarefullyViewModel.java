/*
 * Sends the detailed publish request (publishSpeedy) or a repeat order for one coach
 * (publishAgainOrder) by building a string parameter map and posting it through Apis.
 * publishSpeedy keeps its inputs in fields so that, on a normal server answer, recordOffLineData
 * can copy them into the CarefullyConfig and save it as JSON in AppConfig. setCarefullyConfig must
 * be called before that happens, because recordOffLineData writes into mCarefullyConfig with no
 * null check. Server messages go out as RxBus banner tips, and errors go to the view only while it
 * is attached.
 */
package com.torlenor.xiaoju.customer.publish.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.home.model.CarefullyConfig;
import com.torlenor.xiaoju.customer.model.CouponBlock;
import com.torlenor.xiaoju.customer.model.ForMoneyBlock;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.view.PublishCarefullyView;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.HashMap;

public class PublishCarefullyViewModel extends MvvmBaseViewModel<CarefullyConfig, PublishCarefullyView> {
    private static final String TAG = "PublishCarefullyViewModel";
    /**
     * Inputs of the latest publish call, read again by recordOffLineData after the server answers;
     * publishAgainOrder replaces only the id, date, price and coupon, so the requirement bundle
     * and anonymity stay as the last publishSpeedy left them.
     */
    private String mCarefullyId;
    private Bundle mRequireBundle;
    private Bundle mDateBundle;
    private SelectionEntity mPriceData;
    private boolean isAnonymous;
    private CarefullyConfig mCarefullyConfig;
    private UseCouponInfo mUseCouponInfo;

    public void setCarefullyConfig(CarefullyConfig carefullyConfig) {
        mCarefullyConfig = carefullyConfig;
    }

    /**
     * Stores every argument first, then builds the map; a section whose input is null simply adds
     * no keys.
     */
    public void publishSpeedy(String carefullyId, Bundle dateBundle, Bundle requireBundle, SelectionEntity priceData, boolean isAnonymous, UseCouponInfo useCouponInfo, String _sid) {
        mCarefullyId = carefullyId;
        mDateBundle = dateBundle;
        mRequireBundle = requireBundle;
        mPriceData = priceData;
        this.isAnonymous = isAnonymous;
        mUseCouponInfo = useCouponInfo;

        HashMap<String, String> map = new HashMap<>();
        // 必传参数，精细化ID
        map.put("carefully_id", mCarefullyId);
        // The _sid key is added only when non-empty, so a null or "" value is never sent.
        if (!TextUtils.isEmpty(_sid)) {
            map.put("_sid", _sid);
        }

        // Bundle.getInt and getBoolean return 0 and false for a missing key, so an incomplete
        // bundle still sends want_sex "0", coach_num "0" and is_drink "0"; with sex 2 and
        // peopleCount 3 the map gets "2" and "3".
        if (mRequireBundle != null) {
            int sex = mRequireBundle.getInt("sex");
            int peopleCount = mRequireBundle.getInt("peopleCount");
            boolean isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
            MLog.i(TAG, "sex = " + sex);
            MLog.i(TAG, "peopleCount = " + peopleCount);
            MLog.i(TAG, "isOpenDrink = " + isOpenDrink);
            map.put("want_sex", String.valueOf(sex));
            map.put("coach_num", String.valueOf(peopleCount));
            // The request sends the drink choice "isOpenDrink"; recordOffLineData stores it as
            // is_open_drink beside the category's own "isDrink".
            map.put("is_drink", isOpenDrink ? "1" : "0");
        }

        // The time strings go out exactly as held in the bundle; only recordOffLineData parses
        // duration as a number.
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

        // 0不隐私，1隐私
        map.put("is_hide_identity", isAnonymous ? "1" : "0");

        if (mUseCouponInfo != null) {
            // A coupon whose id is "0" is left out, so no coupon_id key is sent for it.
            if (!TextUtils.equals("0", mUseCouponInfo.id)) {
                map.put("coupon_id", String.valueOf(mUseCouponInfo.id));
            }
        }

        MLog.i(TAG, "map: " + map.toString());

        Apis.addCarefullySpeedy(map, new ResponseListener<ForMoneyBlock>() {
            @Override
            public void onResponse(ForMoneyBlock siftBlock) {
                // An ok of 0 or 2 with a non-empty msg shows a banner; an ok of 4 with a
                // cancel_alert and an attached view shows the publish limit; every other answer,
                // including 0 or 2 with an empty msg and 4 while the view is detached, counts as
                // success and saves the config.
                if (siftBlock.ok == 0 && !TextUtils.isEmpty(siftBlock.msg)) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, siftBlock.msg);
                } else if (siftBlock.ok == 2 && !TextUtils.isEmpty(siftBlock.msg)) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, siftBlock.msg);
                } else if (siftBlock.ok == 4 && siftBlock.cancel_alert != null && isViewAttached()) {
                    // 限制发单
                    getView().onConfinePublish(siftBlock.cancel_alert);
                } else {
                    // 发单正常
                    recordOffLineData();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // With no attached view the error is dropped without any report.
                if (isViewAttached() && getView() != null) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    /**
     * Unlike publishSpeedy, this sends coach_uid and an optional key_do, but no requirement fields
     * and no is_hide_identity.
     */
    public void publishAgainOrder(String carefullyId, String coach_uid, Bundle dateBundle, SelectionEntity priceData, UseCouponInfo useCouponInfo, String _sid, String key_do) {
        mCarefullyId = carefullyId;
        mDateBundle = dateBundle;
        mPriceData = priceData;
        mUseCouponInfo = useCouponInfo;

        HashMap<String, String> map = new HashMap<>();
        // 必传参数，精细化ID
        map.put("carefully_id", mCarefullyId);
        map.put("coach_uid", coach_uid);
        if (!TextUtils.isEmpty(_sid)) {
            map.put("_sid", _sid);
        }
        if (!TextUtils.isEmpty(key_do)) {
            map.put("key_do", key_do);
        }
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

        if (mUseCouponInfo != null) {
            if (!TextUtils.equals("0", mUseCouponInfo.id)) {
                map.put("coupon_id", String.valueOf(mUseCouponInfo.id));
            }
        }

        MLog.i(TAG, "map: " + map.toString());

        // A successful answer is ignored here: nothing is saved and the view is not told; only
        // errors reach it.
        Apis.addCarefullyOrderAgain(map, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    /**
     * 保存精细化发单配置
     */
    public void recordOffLineData() {
        // Overwrites fields of the config held in place, so values from earlier saves survive
        // wherever a bundle or price is null.
        mCarefullyConfig.carefullyId = mCarefullyId;
        mCarefullyConfig.isAnonymous = isAnonymous;
        if (mDateBundle != null) {
            String beginTime = mDateBundle.getString("beginTime");
            String duration = mDateBundle.getString("duration");
            String showDateStr = mDateBundle.getString("showDateStr");

            MLog.i(TAG, "beginTime = " + beginTime);
            MLog.i(TAG, "duration = " + duration);
            MLog.i(TAG, "showTimeData = " + showDateStr);

            mCarefullyConfig.beginTime = beginTime;
            // duration must be a decimal string such as "1.5", stored as 1.5f; this parse runs
            // before the try block below.
            mCarefullyConfig.duration = Float.valueOf(duration);
            mCarefullyConfig.showTimeData = showDateStr;
        }
        if (mRequireBundle != null) {
            int sex = mRequireBundle.getInt("sex");
            int peopleCount = mRequireBundle.getInt("peopleCount");
            boolean isDrink = mRequireBundle.getBoolean("isDrink");
            boolean isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
            MLog.i(TAG, "sex = " + sex);
            MLog.i(TAG, "peopleCount = " + peopleCount);
            MLog.i(TAG, "isDrink = " + isDrink);

            // Both drink flags become 1 or 0, matching the "1"/"0" encoding used in the request.
            mCarefullyConfig.is_drink = isDrink ? 1 : 0;
            mCarefullyConfig.is_open_drink = isOpenDrink ? 1 : 0;
            mCarefullyConfig.sex = sex;
            mCarefullyConfig.serviceCount = peopleCount;
        }
        // Saves the price position along with the price, though the request carried only the
        // price.
        if (mPriceData != null) {
            mCarefullyConfig.price = mPriceData.price;
            mCarefullyConfig.pricePos = mPriceData.pricePos;
        }

        // The whole config is written as one JSON string; any exception while serializing or
        // storing is printed and swallowed, so the publish flow carries on as if saved.
        try {
            Gson gson = new Gson();
            String config = gson.toJson(mCarefullyConfig);
            AppConfig.carefullyConfig.put(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取使用的优惠券
     *
     * @param couponId     优惠券ID
     * @param carefully_id 发单ID
     * @param _sid         _sid
     */
    public void getUseCoupon(String couponId, String carefully_id, String _sid) {
        // Hands only couponBlock.row to the view, and only while it is attached.
        Apis.getUseCoupon(couponId, carefully_id, _sid, new ResponseListener<CouponBlock>() {
            @Override
            public void onResponse(CouponBlock couponBlock) {
                if (isViewAttached()) {
                    getView().onUseCoupon(couponBlock.row);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }
}
