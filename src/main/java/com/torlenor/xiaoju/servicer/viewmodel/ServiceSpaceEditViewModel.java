/*
 * Wraps the network calls of the service-space edit screen: loading the space, deleting a skill,
 * loading the edit config, the first add-apply, and submitting profile, media and skill data. Each
 * method builds its request and calls the matching Apis method with an anonymous listener. The
 * listener forwards the result or error to the view only while it is attached, and a reply that
 * arrives after detaching is dropped. The class keeps no fields of its own, so its methods can be
 * called in any order.
 */
package com.torlenor.xiaoju.servicer.viewmodel;

import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.AlertCallback;
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.view.ServiceSpaceEditView;
import com.torlenor.xiaoju.web.model.ParamUtils;

import java.util.HashMap;

public class ServiceSpaceEditViewModel extends MvvmBaseViewModel<ServiceSpaceConfig, ServiceSpaceEditView> {


    /**
     * id goes to the request as its decimal string, e.g. 42 becomes "42". On success the view
     * receives the data and is then switched to its content state, and failures reach showError
     * with the exception.
     */
    public void getServiceSpaceInfo(long id, String sid, String scene) {

        Apis.getNewServiceSpaceInfo(new ResponseListener<ServicerSpaceInfo>() {
            @Override
            public void onResponse(ServicerSpaceInfo response) {
                if (isViewAttached()) {
                    getView().onServicerSpaceInfo(response);
                    getView().showContent();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showError(error);
                }
            }
        }, String.valueOf(id), sid, scene);
    }

    /**
     * On success the view is given the same id that was sent, so it can tell which skill went.
     * Failures show a fixed message rather than the exception text.
     */
    public void delSkill(final String id) {
        Apis.delSkillById(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    getView().delSkillSuccess(id);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showBannerTips("删除技能失败");
                }
            }
        }, String.valueOf(id));
    }

    public void getEditConfig() {
        Apis.getServiceSpaceEditConfig(new ResponseListener<ServiceSpaceConfig>() {
            @Override
            public void onResponse(ServiceSpaceConfig response) {
                if (isViewAttached()) {
                    getView().onBindView(response);
                }
            }

            // Failures produce no view callback, so the view keeps whatever it showed before.
            @Override
            public void onErrorResponse(Exception error) {

            }
        });
    }

    public void getFirstAddApply() {
        Apis.getAddApply(new ResponseListener<AlertCallback>() {
            @Override
            public void onResponse(AlertCallback response) {
                if (isViewAttached()) {
                    // A non-empty message counts as success, so message "ok" calls submitSuccess,
                    // while an empty or null message shows the msg field as a tip instead.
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
        });
    }

    /**
     * Parameters start from the map built from s, and the profile fields put after it replace any
     * entries with the same keys. height and weight are sent as strings, e.g. 170 becomes "170",
     * and face_url goes out under the key face_path.
     */
    public void postSkillBaseInfo(String url, String s, UserInfo userInfo) {
        HashMap<String, String> params = ParamUtils.bornPostParam(s);
        params.put("nickname", userInfo.nickname);
        params.put("birthday", userInfo.birthday);
        params.put("height", String.valueOf(userInfo.height));
        params.put("weight", String.valueOf(userInfo.weight));
        params.put("service_declar", userInfo.service_declar);
        params.put("job", userInfo.job);
        params.put("face_path", userInfo.face_url);
        Apis.commitSkillBaseInfo(url, params, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    getView().onSkillCommitSuccess(response);
                }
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
     * A null userInfo returns at once, with no request and no view callback. Here upload_ids is
     * sent as del_videos, whereas postEditInfo sends it as edit_charge_videos.
     */
    public void postRecommit(String faceUrl, String faceVideo, String videos, String charge_videos, String upload_ids, boolean isFirst, UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("face", faceUrl);
        params.put("facevideo", faceVideo);
        params.put("videos", videos);
        params.put("charge_videos", charge_videos);
        params.put("del_videos", upload_ids);
        params.put("nickname", userInfo.nickname);
        params.put("birthday", userInfo.birthday);
        params.put("height", String.valueOf(userInfo.height));
        params.put("weight", String.valueOf(userInfo.weight));
        params.put("service_city", userInfo.service_city);
        params.put("service_prov", userInfo.service_prov);
        params.put("service_declar", userInfo.service_declar);
        params.put("job", userInfo.job);

        // Only a first submission adds is_feed=1; otherwise the key is absent rather than set to
        // 0.
        if (isFirst) {
            params.put("is_feed", "1");
        }

        Apis.getReCommitServiceSpaceInfo(new ResponseListener<AlertCallback>() {
            @Override
            public void onResponse(AlertCallback response) {
                if (isViewAttached()) {
                    getView().submitSuccess(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        }, params);
    }

    /**
     * Sends the same fields as postRecommit, plus edit_charge_videos from upload_ids and
     * del_videos from del_ids. A null userInfo again returns without a request or callback, and
     * success goes to editUserInfoSuccess rather than submitSuccess.
     */
    public void postEditInfo(String faceUrl, String faceVideo, String videos, String charge_videos, String upload_ids, String del_ids, boolean isFirst, UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("face", faceUrl);
        params.put("facevideo", faceVideo);
        params.put("videos", videos);
        params.put("charge_videos", charge_videos);
        params.put("edit_charge_videos", upload_ids);
        params.put("del_videos", del_ids);
        params.put("nickname", userInfo.nickname);
        params.put("birthday", userInfo.birthday);
        params.put("height", String.valueOf(userInfo.height));
        params.put("weight", String.valueOf(userInfo.weight));
        params.put("service_city", userInfo.service_city);
        params.put("service_prov", userInfo.service_prov);
        params.put("service_declar", userInfo.service_declar);
        params.put("job", userInfo.job);
        if (isFirst) {
            params.put("is_feed", "1");
        }

        // Logs the whole parameter map, profile fields included, before the request is sent.
        MLog.e(params.toString());

        Apis.getEditServiceSpaceInfo(new ResponseListener<AlertCallback>() {
            @Override
            public void onResponse(AlertCallback response) {
                if (isViewAttached()) {
                    getView().editUserInfoSuccess(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        }, params);
    }

}
