/*
 * Registers a new account after first looking up the device's location once. The public method
 * asks LocationManger for a single fix, then calls the private overload with the real province,
 * city and coordinates, or with a fixed fallback place and 0,0 when the fix fails or is null. The
 * private overload builds the form map, hashes the password and posts it through Apis. On success
 * it saves the returned uid and phone to AppConfig and notifies the view; on failure it shows a
 * tip. Every callback checks isViewAttached first, so nothing reaches a detached view.
 */
package com.torlenor.xiaoju.account.register.viewmodel;

import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.account.login.UserInfoInfo;
import com.torlenor.xiaoju.account.register.view.RegisterStepFourView;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.lbs.rules.DatingAMapLocationListener;
import com.torlenor.xiaoju.lbs.utils.LocationManger;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.MD5Tool;

import java.net.UnknownHostException;
import java.util.HashMap;

public class RegisterStepFourViewModel extends MvvmBaseViewModel<BaseInfo, RegisterStepFourView> {

    /**
     * The request is sent only from the location callback, so if the view has detached by the time
     * the location arrives, no registration is sent at all.
     */
    public void postRegAccount(final String inviteCode, final int sex, final String pwd,
                               final String name, final String code, final String phone,
                               final String birthday) {

        // 获取当前位置信息
        LocationManger.getInstance().getDefaultOnceLocation(new DatingAMapLocationListener() {

            @Override
            public void locationSuccess(LocationInfo info) {
                if (isViewAttached() && info != null) {
                    postRegAccount(inviteCode, sex, pwd, name, code, phone, info.province,
                            info.city, info.latitude, info.longitude, birthday);
                } else if (isViewAttached()) {
                    // A null location gets the same fallback place and 0,0 coordinates as
                    // locationError.
                    postRegAccount(inviteCode, sex, pwd, name, code, phone, "上海", "上海",
                            0.0000, 0.0000, birthday);
                }
            }

            @Override
            public void locationError(LocationInfo info) {
                if (isViewAttached()) {
                    postRegAccount(inviteCode, sex, pwd, name, code, phone, "上海", "上海",
                            0.0000, 0.0000, birthday);
                }
            }
        }, DatingApp.get());
    }

    private void postRegAccount(final String inviteCode, final int sex, final String pwd,
                                final String name, final String code, final String phone,
                                String province, String city, final double latitude,
                                final double longitude, final String birthday) {

        final HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        // The server gets only the MD5 of the password plus the length of the plain text, so
        // "abc123" gives password_length "6"; pwd must be non-null.
        map.put("password", MD5Tool.getMD5(pwd));
        map.put("password_length", String.valueOf(pwd.length()));
        map.put("nickname", name);
        map.put("sex", String.valueOf(sex));
        map.put("birthday", birthday);
        map.put("location_prov", province);
        map.put("location_city", city);
        map.put("device_id", DeviceUtils.getDeviceId());
        // Longitude comes first: longitude 121.5 and latitude 31.2 give "121.5,31.2", and the
        // fallback gives "0.0,0.0".
        map.put("long_lat", longitude + "," + latitude);

        // reg_share is left out when the invite code is null or empty.
        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("reg_share", inviteCode);
        }

        Apis.postRegAccount(map, new ResponseListener<UserInfoInfo>() {

            @Override
            public void onResponse(UserInfoInfo info) {
                if (isViewAttached()) {
                    // The uid and phone are stored only when uid is positive, but success is shown
                    // and reported either way.
                    if (info.uid > 0) {
                        AppConfig.uid.put(info.uid);
                        AppConfig.uidPhoneNum.put(phone);
                    }
                    getView().showBannerTips("注册成功");
                    getView().regSuccess();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    // An unresolvable host gets a fixed network tip; any other error shows its own
                    // message.
                    if (e instanceof UnknownHostException) {
                        MLog.i("-->UnknownHostException");
                        getView().showBannerTips("网络不给力，请检查网络设置。");
                    } else {
                        getView().showBannerTips(e.getMessage());
                    }
                }
            }
        });
    }
}
