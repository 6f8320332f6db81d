/*
 * Saves where the video chat SDK log should be uploaded, and later sends that log once.
 * saveLogUpConfig stores a VideoLogUpConfig as JSON in AppConfig.videoChatLogUpConfig. upload
 * reads the JSON back and clears it. If the log file exists, upload posts it through OKUpload
 * using the config's url, filename and postData, and deletes the local file on a successful
 * response.
 */
package com.torlenor.xiaoju.utils;

import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.google.gson.Gson;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.videochat.model.VideoLogUpConfig;

import java.util.HashMap;

public class VideoChatLogUtils {

    /**
     * 存储文件上传信息
     */
    public static void saveLogUpConfig(VideoLogUpConfig config) {
        // A config that lacks either a url or postData is ignored, and any config stored earlier
        // stays in place.
        if (config != null && !TextUtils.isEmpty(config.url) && !TextUtils.isEmpty(config.postData)) {
            try {
                //序列化
                Gson gson = new Gson();
                String videoLogUpConfig = gson.toJson(config);
                // This overwrites the previous entry, so only the latest config is kept.
                AppConfig.videoChatLogUpConfig.put(videoLogUpConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传文件
     */
    public static void upload() {
        String videoLogUpConfig = AppConfig.videoChatLogUpConfig.get();
        if (!TextUtils.isEmpty(videoLogUpConfig)) {
            Gson gson = new Gson();
            VideoLogUpConfig config = gson.fromJson(videoLogUpConfig, VideoLogUpConfig.class);
            // The stored config is cleared before the file check. Each saved config is therefore
            // used by one upload call, whether or not the file is found or the request succeeds.
            AppConfig.videoChatLogUpConfig.put(null);
            // 默认日志输出路径
            final String filePath = FileUtils.getLogPathDir(DatingApp.get(), "agorasdk.log");
            MLog.i("upload filePath = "+filePath);
            if(FileUtils.exists(filePath)) {
                HashMap map = UploadPhotoUtil.addPostParam(config.postData);
                new OKUpload<BaseInfo>(config.url, config.filename, filePath, map, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo baseInfo) {
                        //删除文件
                        FileUtils.deleteFile(filePath);
                        MLog.i("upload onResponse deleteFile");
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                    }
                }, BaseInfo.class).enqueue();
            }else {
                MLog.i("upload exists not file");
            }
        }
    }
}
