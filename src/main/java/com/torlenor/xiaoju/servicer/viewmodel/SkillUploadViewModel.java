/*
 * Uploads a skill's video and photos, then submits the skill record with the resulting server
 * paths. uploadVideo is the entry point. It either uploads the local video or reuses an earlier
 * post_data value, then goes to uploadPic when there are photos and to submit when there are none.
 * uploadPic separates photos already on the server from local ones and starts uploadImage, which
 * uploads one file at a time and calls submit after the last one. The fields video, upPhotos,
 * upLocalMediaPhotos and mUploadFileCount carry state across these asynchronous callbacks, and
 * submit reads video and upPhotos, so it must run after they are filled. getSkillById is separate:
 * it only loads existing details into the view.
 */
package com.torlenor.xiaoju.servicer.viewmodel;

import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.google.gson.Gson;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.common.model.UploadPhotoConfig;
import com.torlenor.xiaoju.common.model.UploadVideoConfig;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.OKUploadProgress;
import com.torlenor.xiaoju.network.okhttp.listener.UploadProgressListener;
import com.torlenor.xiaoju.servicer.model.SkillDetails;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.skill.SkillConstants;
import com.torlenor.xiaoju.servicer.video.utils.LoadingUtil;
import com.torlenor.xiaoju.servicer.view.SkillUploadView;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.video.util.Config;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkillUploadViewModel extends MvvmBaseViewModel<SkillDetails, SkillUploadView> {
    /**
     * Server photo paths in submission order: entries that already have post_data come first, then
     * each new img_path in upload order; submit sends them as a JSON array.
     */
    private List<String> upPhotos = new ArrayList<>();
    /**
     * Value sent as the "video" parameter; it stays null until uploadVideo assigns it from
     * post_data or from the upload response.
     */
    private String video;
    /**
     * Queue of local photos still to be uploaded, read by index through mUploadFileCount.
     */
    private ArrayList<LocalMedia> upLocalMediaPhotos = new ArrayList<>();
    /**
     * Index of the photo currently uploading in upLocalMediaPhotos; uploadPic resets it to 0 and
     * each successful upload increments it.
     */
    private int mUploadFileCount;


    /**
     * Passes the fetched details to the view if one is attached; errors are ignored, so the view
     * gets no callback on failure.
     */
    public void getSkillById(String skillID) {
        Apis.getSkillById(new ResponseListener<SkillDetails>() {
            @Override
            public void onResponse(SkillDetails object) {
                if (isViewAttached()) {
                    getView().setData(object);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
            }
        }, skillID);
    }

    /*提交技能上传的信息*/
    public void submit(SkillDetails skillItem, boolean isUploadToMoments) {
        HashMap<String, String> params = new HashMap<>();
        //status 为 -1 类型的数据时，skill_id才为唯一表示
        if (skillItem.status != SkillConstants.SkillTypeConstants.NOT_PASS) {
            params.put("id", String.valueOf(skillItem.sid));
        } else {
            params.put("id", String.valueOf(skillItem.skill_id));
        }
        params.put("name", skillItem.name);
        params.put("video", video);
        // Serialized as a JSON array, for example ["p/1.jpg","p/2.jpg"]; an empty list gives "[]".
        params.put("photos", new Gson().toJson(upPhotos));

        // The is_feed key is added only when posting to moments; otherwise it is absent from
        // params.
        if (isUploadToMoments) {
            params.put("is_feed", "1");
        }
        MLog.e(params.toString());
        Apis.addSkill(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo object) {
                if (isViewAttached()) {
                    getView().upSunccess();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().upError("提交失败");
                }
            }
        }, params);
    }

    /**
     * Entries with an empty post_data are treated as local files whose path is in big_img_url; the
     * others are already on the server. Both lists are cleared first, so calling this again does
     * not duplicate paths.
     */
    private void uploadPic(SkillDetails skillItem, List<UpImgInfo> photosList, UpConfig upConfig, boolean isUploadToMoments) {
        ArrayList<String> localPhotos = new ArrayList<>();
        upPhotos.clear();
        upLocalMediaPhotos.clear();
        for (UpImgInfo upImgInfo : photosList) {
            if (TextUtils.isEmpty(upImgInfo.post_data)) {
                localPhotos.add(upImgInfo.big_img_url);
            } else {
                upPhotos.add(upImgInfo.post_data);
            }
        }

        //所有照片已上传成功
        if (localPhotos.size() == 0) {
            submit(skillItem, isUploadToMoments);
        } else {
            UploadPhotoConfig uploadPhotoConfig = upConfig.skillphoto;
            //循环图片，进行图片上传
            for (String photo : localPhotos) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.path = photo;
                upLocalMediaPhotos.add(localMedia);
            }

            // Only the first upload starts here; each later one is started from uploadImage's
            // onResponse.
            mUploadFileCount = 0;
            uploadImage(uploadPhotoConfig, upLocalMediaPhotos.get(mUploadFileCount).path, skillItem, isUploadToMoments);
        }
    }

    /**
     * When neither post_data nor video_url is set, the loading dialog is dismissed and nothing is
     * uploaded or submitted, so photos are not processed either.
     */
    public void uploadVideo(final SkillDetails skillItem, final UpConfig upConfig, final List<UpImgInfo> photosList, final boolean isUploadToMoments) {
        // 判断是否已经上传过
        if (TextUtils.isEmpty(skillItem.video.post_data)) {
            // 视频未上传
            if (TextUtils.isEmpty(skillItem.video.video_url)) {
                // 视频不存在
                LoadingUtil.dismissLoadingDialog();
                return;
            }
            Map<String, String> videos = new HashMap<>();
            UploadVideoConfig uploadVideoConfig;
            // Vcr 类型判断
            if (upConfig.skillvideo != null) {
                uploadVideoConfig = upConfig.skillvideo;
                videos.put(uploadVideoConfig.facename, skillItem.video.big_img_url);
            } else {
                uploadVideoConfig = upConfig.video;
            }
            // Keys are form field names and values are local file paths to attach.
            videos.put(uploadVideoConfig.filename, skillItem.video.big_img_url);
            videos.put(uploadVideoConfig.video_filename, skillItem.video.video_url);

            MLog.i("seconds = " + skillItem.video.seconds);
            // Extra form fields are the config's postData plus the video duration and the current
            // client time in milliseconds.
            Map<String, String> extra = UploadPhotoUtil.addPostParam(uploadVideoConfig.postData);
            extra.put("video_seconds", skillItem.video.seconds);
            extra.put("c_mtime", String.valueOf(System.currentTimeMillis()));
            // 开始带宽取样
            DeviceBandwidthSampler.getInstance().startSampling();
            new OKUploadProgress<>(uploadVideoConfig.url, videos, extra, new UploadProgressListener<Video>() {

                @Override
                public void onProgress(int percent, long current, long total) {
                    if (isViewAttached()) {
                        getView().onProgress(percent, current, total);
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    if (isViewAttached()) {
                        getView().upError("当前网络状况不佳，请稍后再试");
                    }
                    e.printStackTrace();
                    //上传日志到服务器
                    StringWriter errors = new StringWriter();
                    try {
                        e.printStackTrace(new PrintWriter(errors, true));
                        String error = errors.toString();
                        errors.close();
                        ConnectionQuality quality = ConnectionClassManager.getInstance().getCurrentBandwidthQuality();
                        double speed = ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();
                        Apis.sendCrashLog("| 网络类型：" + Utils.getNetworkType() + "| 网络质量：" + quality + "| 速度：" + speed + " kb/s|" + error);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } finally {
                        // 停止带宽取样
                        DeviceBandwidthSampler.getInstance().stopSampling();

                    }
                }

                @Override
                public void onResponse(Video response) {
                    // 停止带宽取样
                    DeviceBandwidthSampler.getInstance().stopSampling();
                    MLog.e("video=" + response.toString());
                    // Combines the response paths and duration, for example full_img_path
                    // "i/a.jpg", video_path "v/a.mp4" and 15 seconds give "i/a.jpg_v/a.mp4,15".
                    video = response.full_img_path + "_" + response.video_path + "," + skillItem.video.seconds;
                    // Local video fields are overwritten only when the response carries a
                    // video_url.
                    if (response.video_url != null) {
                        skillItem.video.video_url = response.video_url;
                        skillItem.video.big_img_url = response.big_img_url;
                        skillItem.video.small_img_url = response.small_img_url;
                    }
                    if (photosList == null || photosList.size() == 0) {
                        submit(skillItem, isUploadToMoments);
                    } else {
                        uploadPic(skillItem, photosList, upConfig, isUploadToMoments);
                    }
                    // Runs after submit or uploadPic has been called; those calls only enqueue
                    // requests, so the directory is cleared while they are still pending.
                    FileUtils.deleteFolderFile(Config.VIDEO_STORAGE_DIR);
                }
            }, Video.class).enqueue();
        } else {
            // 已经上传过
            video = skillItem.video.post_data;
            if (photosList == null || photosList.size() == 0) {
                submit(skillItem, isUploadToMoments);
            } else {
                uploadPic(skillItem, photosList, upConfig, isUploadToMoments);
            }
        }

    }

    /**
     * Because each success starts the next upload, requests run one at a time and upPhotos keeps
     * queue order. A failed upload ends the chain without submitting. An exception while building
     * the request is printed and swallowed, so the view is not told.
     */
    private void uploadImage(final UploadPhotoConfig uploadPhotoConfig, String localPhoto, final SkillDetails skillItem, final boolean isUploadToMoments) {
        try {
            Map<String, String> extra = UploadPhotoUtil.addPostParam(uploadPhotoConfig.postData);
            new OKUploadProgress<>(uploadPhotoConfig.url, uploadPhotoConfig.filename, localPhoto, extra, new UploadProgressListener<UpImgInfo>() {
                @Override
                public void onProgress(int percent, long current, long total) {
                    if (isViewAttached()) {
                        getView().onProgress(percent, current, total);
                    }
                }

                @Override
                public void onResponse(UpImgInfo object) {
                    upPhotos.add(object.img_path);
                    mUploadFileCount++;
                    // With 3 queued photos, the counter reaching 1 or 2 starts the next upload,
                    // and reaching 3 calls submit.
                    if (mUploadFileCount < upLocalMediaPhotos.size()) {
                        LocalMedia localMedia = upLocalMediaPhotos.get(mUploadFileCount);
                        uploadImage(uploadPhotoConfig, localMedia.path, skillItem, isUploadToMoments);
                    } else {

                        submit(skillItem, isUploadToMoments);
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    if (isViewAttached()) {
                        getView().upError("当前网络状况不佳，请稍后再试");
                    }
                }
            }, UpImgInfo.class).enqueue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
