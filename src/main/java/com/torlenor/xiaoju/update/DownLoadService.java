/*
 * Downloads an update APK in a background service and reports each stage on the RxBus event
 * OBSERVABLE_UPDATE_APK. onStartCommand takes the "url" extra and passes it to loadFile, which
 * starts an OKDownload into a temp file. The download listener turns progress, success and failure
 * into Bundles whose "method" key holds DOWNLOAD, DOWNLOAD_FINISH or DOWNLOAD_FAILURE;
 * UpdateDialog in the same package reads these. Stopping the service cancels the running download
 * in onDestroy.
 */
package com.torlenor.xiaoju.update;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.MainActivity;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.utils.NotificationUtils;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.network.okhttp.OKDownload;
import com.torlenor.xiaoju.network.okhttp.listener.DownloadListener;
import com.torlenor.xiaoju.utils.FileUtils;

import java.io.IOException;

/**
 * 更新软件
 */
public class DownLoadService extends Service {

    public static final String TAG = "DownLoadService";
    /**
     * 下载、文件完成、下载失败
     */
    public static final int DOWNLOAD = 1, DOWNLOAD_FINISH = 2, DOWNLOAD_FAILURE = 3;

    /**
     * Holds the most recent download; each loadFile call replaces it, so onDestroy cancels only
     * the latest one.
     */
    private OKDownload okHttpDownload2;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; callers start it with an Intent and
        // hear back only through the bus.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // From Android 8.0 the service runs in the foreground with a notification that opens
        // MainActivity; onDestroy removes it with stopForeground(true).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = NotificationUtils.createNotification(DownLoadService.this, "应用更新服务", "正在下载应用...", R.drawable.ic_launcher, new Intent(getApplicationContext(), MainActivity.class));
            startForeground(13692, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MLog.i(TAG, "onStartCommand");
        try {
            // A null intent carries no URL, so nothing is started and no event is posted.
            if (intent != null)
                loadFile(intent.getStringExtra("url"));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while starting the download is reported with the same DOWNLOAD_FAILURE
            // bundle the listener uses, so subscribers have one failure path.
            Bundle bundle = new Bundle();
            bundle.putInt("method", DOWNLOAD_FAILURE);
            RxBus.get().post(EventType.OBSERVABLE_UPDATE_APK, bundle);
        }
        // Uses the default return value of Service, so no restart behaviour is chosen here.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        // The field is null if no download was ever started, for example after an empty URL.
        if (okHttpDownload2 != null)
            okHttpDownload2.cancel();
        stopForeground(true);
        super.onDestroy();
    }

    private void loadFile(String urlAPK) {
        // An empty or null URL returns without posting an event, so a waiting dialog gets neither
        // progress nor failure.
        if (TextUtils.isEmpty(urlAPK)) {
            MLog.i(TAG, "loadFile urlAPK null");
            return;
        }
        // The file name is fixed, so every download targets the same temporary path.
        String tmpFilePath = FileUtils.getTmpDir(DatingApp.get(), "jikeyue.apk");
        MLog.i("tmpFilePath = " + tmpFilePath);
        MLog.i("urlAPK = " + urlAPK);

        okHttpDownload2 = new OKDownload(urlAPK, tmpFilePath, new DownloadListener() {

            @Override
            public void onProgress(long total, long current) {
                Bundle bundle = new Bundle();
                // The percentage is current * 100 / total using long arithmetic before the cast;
                // for example 512 of 2048 bytes gives 51200 / 2048 = 25.
                bundle.putInt("progress", (int) (current * 100 / total));
                bundle.putInt("method", DOWNLOAD);
                RxBus.get().post(EventType.OBSERVABLE_UPDATE_APK, bundle);
            }

            @Override
            public void onSuccess(String filePath) {
                Bundle bundle = new Bundle();
                bundle.putInt("method", DOWNLOAD_FINISH);
                // The path comes from the downloader and is put under "file", which the dialog
                // reads to build the install Intent.
                bundle.putString("file", filePath);
                RxBus.get().post(EventType.OBSERVABLE_UPDATE_APK, bundle);
            }

            @Override
            public void onFailure(IOException e) {
                Bundle bundle = new Bundle();
                bundle.putInt("method", DOWNLOAD_FAILURE);
                RxBus.get().post(EventType.OBSERVABLE_UPDATE_APK, bundle);
            }
        });

        okHttpDownload2.execute();
    }

}
