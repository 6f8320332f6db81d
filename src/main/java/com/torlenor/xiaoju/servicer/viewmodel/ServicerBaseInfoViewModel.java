/*
 * Sends the servicer's base profile to the server in three forms: a skill post to a URL the caller
 * gives, a plain base-info save, and a first-apply commit that also carries the face video. Each
 * method builds a string map from its arguments, calls one Apis method, and reports results to the
 * view only while it is attached. Only the skill post also broadcasts a left-menu refresh over
 * RxBus.
 */
package com.torlenor.xiaoju.servicer.viewmodel;

import android.text.TextUtils;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.servicer.model.AlertCallback;
import com.torlenor.xiaoju.servicer.model.ConstellationModel;
import com.torlenor.xiaoju.servicer.model.ServicerInfo;
import com.torlenor.xiaoju.servicer.video.UploadVideoInfo;
import com.torlenor.xiaoju.servicer.view.ServicerBaseInfoView;
import com.torlenor.xiaoju.web.model.ParamUtils;

import java.util.HashMap;

public class ServicerBaseInfoViewModel extends MvvmBaseViewModel<ServicerInfo, ServicerBaseInfoView> {

    /**
     * Parameters start from the map built from s, and the profile fields then replace any entries
     * with the same keys. Numbers go out as decimal strings, e.g. weight 55 becomes "55".
     */
    public void postSkillBaseInfo(String url, String s, String nickname, String birthday, int height, int weight, String service_declar, String jobs, String face_url) {
        HashMap<String, String> params = ParamUtils.bornPostParam(s);
        params.put("nickname", nickname);
        params.put("birthday", birthday);
        params.put("height", String.valueOf(height));
        params.put("weight", String.valueOf(weight));
        params.put("service_declar", service_declar);
        params.put("job", jobs);
        params.put("face_path", face_url);

        Apis.commitSkillBaseInfo(url, params, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {

                if (isViewAttached()) {
                    getView().onSkillCommitSuccess(response);
                }

                // This sits after the view check and outside it, so the left-menu refresh event
                // fires on every success even when no view is attached. It carries an empty
                // PushMessageInfo.
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, new PushMessageInfo());
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showBannerTips(error.getMessage());
                }
            }
        });
    }

    /**
     * Tags the request with _sid=is_coach; the reply is a ConstellationModel passed unchanged to
     * onResponseSuccess.
     */
    public void postBaseInfo(String face_url, String nickname, String birthday, int height, int weight, String service_declar, String jobs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("face_path", face_url);
        params.put("nickname", nickname);
        params.put("birthday", birthday);
        params.put("height", String.valueOf(height));
        params.put("weight", String.valueOf(weight));
        params.put("service_declar", service_declar);
        params.put("_sid", "is_coach");
        params.put("job", jobs);

        Apis.saveBaseInfo(new ResponseListener<ConstellationModel>() {
            @Override
            public void onResponse(ConstellationModel response) {
                if (isViewAttached()) {
                    getView().onResponseSuccess(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showBannerTips(error.getMessage());
                }
            }
        }, params);
    }

    /**
     * A null uploadVideoInfo returns without a request or callback. Unlike postBaseInfo, the face
     * image goes under face, and the request is marked sid=first_apply.
     */
    public void postCommit(UploadVideoInfo uploadVideoInfo, String face_url, String nickname, String birthday, int height, int weight, String service_declar, String jobs, boolean isFirst) {
        if (uploadVideoInfo == null) {
            return;
        }
        // Joins the image and video paths with an underscore, so img_path "a.jpg" and video_path
        // "b.mp4" give "a.jpg_b.mp4".
        String facevideo = uploadVideoInfo.upImgInfo.img_path + "_" + uploadVideoInfo.upImgInfo.video_path;
        HashMap<String, String> params = new HashMap<>();
        params.put("face", face_url);
        params.put("facevideo", facevideo);
        params.put("nickname", nickname);
        params.put("birthday", birthday);
        params.put("height", String.valueOf(height));
        params.put("weight", String.valueOf(weight));
        params.put("service_declar", service_declar);
        params.put("sid", "first_apply");
        params.put("job", jobs);

        if (isFirst) {
            params.put("is_feed", "1");
        }

        Apis.getReCommitServiceSpaceInfo(new ResponseListener<AlertCallback>() {
            @Override
            public void onResponse(AlertCallback response) {
                if (isViewAttached()) {
                    // Any non-empty message goes to submitSuccess. An empty or null message is
                    // treated as a rejection, and its msg is shown as a tip.
                    if (!TextUtils.isEmpty(response.message)) {
                        getView().submitSuccess(response);
                    } else {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showBannerTips(error.getMessage());
                }
            }
        }, params);
    }
}
