/*
 * Keeps the in-memory gift list and fetches, unpacks and locates gift animation frames on disk.
 * setGiftList stores the list, labels each entry's animation type and prefetches its image;
 * getGift and the lucky-wheel download read that list. A frame pack goes from its URL to a
 * ".zip.download" file, is renamed to ".zip" and extracted into the gift directory, and a gift
 * counts as ready once its folder holds exactly img_num files. load must store the config list
 * before the listener-based download can find a URL for a missing pack, and getGiftFilePath then
 * builds the paths of single frames.
 */
package com.torlenor.xiaoju.videochat.gift;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.StreamTool;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.model.GiftConfig;
import com.torlenor.xiaoju.network.okhttp.OKDownload;
import com.torlenor.xiaoju.network.okhttp.listener.SimpleDownloadListener;
import com.torlenor.xiaoju.taskscheduler.Task;
import com.torlenor.xiaoju.taskscheduler.TaskScheduler;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.videochat.model.LuckyWheelInfo;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LiveGiftDataManager {

    /**
     * Holds the list passed to setGiftList itself, not a copy, so appending the notice entry and
     * release's clear both change the caller's list.
     */
    private ArrayList<VideoGiftInfo> mGiftList;

    /**
     * Set by load; the listener-based download searches it by gift_name_en for a URL, and while it
     * is null every missing pack ends in onError.
     */
    private ArrayList<GiftConfig> mGiftConfig;

    private static LiveGiftDataManager instance;

    /**
     * Lazily creates the single shared instance, checking again inside the class lock so two first
     * callers do not both construct one.
     */
    public static LiveGiftDataManager get() {
        if (instance == null) {
            synchronized (LiveGiftDataManager.class) {
                if (instance == null) {
                    instance = new LiveGiftDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 根据礼物ID获取礼物
     */
    public VideoGiftInfo getGift(int giftId) {
        // Linear scan that returns the first entry with a matching id, or null when no list is set
        // or nothing matches.
        if (mGiftList != null) {
            int size = mGiftList.size();
            for (int i = 0; i < size; i++) {
                VideoGiftInfo giftInfo = mGiftList.get(i);
                if (giftId == giftInfo.gift_id) {
                    return giftInfo;
                }
            }
        }
        return null;
    }

    public ArrayList<VideoGiftInfo> getGiftList() {
        return mGiftList;
    }

    public int getGiftSize() {
        if (mGiftList != null) {
            return mGiftList.size();
        }
        return 0;
    }

    public boolean check(VideoGiftInfo gift) {
        // True only for animation types 10 through 17, the same codes that setGiftList maps to the
        // names from "plane" to "through_cloud_rocket".
        return gift.gift_animate_type == 10 || gift.gift_animate_type == 11 || gift.gift_animate_type == 12 || gift.gift_animate_type == 13 || gift.gift_animate_type == 14 || gift.gift_animate_type == 15 || gift.gift_animate_type == 16 || gift.gift_animate_type == 17;
    }

    public boolean hasComplete(VideoGiftInfo giftConfig) {
        // Looks at the folder named after gift_name_en inside the gift directory, the folder that
        // extraction fills.
        String filePath = FileUtils.getGiftDirectory(DatingApp.get()) + giftConfig.gift_name_en;
        MLog.i("filePath = " + filePath);
        File file = new File(filePath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                MLog.i("files.length = " + files.length + "\t giftConfig.img_num = " + giftConfig.img_num);
                // Every entry in the folder is counted, subfolders included; with img_num 24, 24
                // entries give true and 23 give false, as does a missing or empty folder.
                if (files.length == giftConfig.img_num) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setGiftList(ArrayList<VideoGiftInfo> data, boolean notice) {
        // A null list is ignored, so the previous list and its labels stay in place.
        if (data == null) return;
        mGiftList = data;
        if (mGiftList.size() > 0) {
            int count = mGiftList.size();
            for (int i = 0; i < count; i++) {
                VideoGiftInfo g = mGiftList.get(i);
                // Codes with no branch here leave animateType as it was on the entry.
                if (g.gift_animate_type == 1) {
                    g.animateType = "box";
                } else if (g.gift_animate_type == 2) {
                    g.animateType = "blue_lover";
                } else if (g.gift_animate_type == 3) {
                    g.animateType = "heart";
                } else if (g.gift_animate_type == 4) {
                    g.animateType = "kiss";
                } else if (g.gift_animate_type == 5) {
                    g.animateType = "chest";
                } else if (g.gift_animate_type == 6) {
                    g.animateType = "car";
                } else if (g.gift_animate_type == 10) {
                    g.animateType = "plane";
                } else if (g.gift_animate_type == 11) {
                    g.animateType = "love_520";
                } else if (g.gift_animate_type == 12) {
                    g.animateType = "love_1314";
                } else if (g.gift_animate_type == 13) {
                    g.animateType = "luck_fireworks";
                } else if (g.gift_animate_type == 14) {
                    g.animateType = "around_the_world";
                } else if (g.gift_animate_type == 15) {
                    g.animateType = "spacewalk";
                } else if (g.gift_animate_type == 16) {
                    g.animateType = "luxury_yacht";
                } else if (g.gift_animate_type == 17) {
                    g.animateType = "through_cloud_rocket";
                }
                // Requests the gift image ahead of display for every entry, whatever its animation
                // type.
                Phoenix.prefetchToDiskCache(g.gift_url);
            }
        }
        if (notice) {
            // Appends a marker entry with id 10000000 and type "notice"; getGift(10000000) returns
            // it and getGiftSize counts it.
            VideoGiftInfo notices = new VideoGiftInfo();
            notices.gift_id = 10000000;
            notices.animateType = "notice";
            mGiftList.add(notices);
        }
    }

    public void release() {
        if (mGiftList != null) {
            // Clearing before dropping the reference also empties the list the caller handed to
            // setGiftList.
            mGiftList.clear();
            mGiftList = null;
        }
    }

    public void download(ArrayList<LuckyWheelInfo> items) {
        if (items == null || items.size() == 0) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            LuckyWheelInfo info = items.get(i);

            if ("gift".equals(info.action)) {
                // Looks the gift up through the shared instance, so setGiftList must have run
                // first; an unknown id or empty URL skips the entry without loading anything.
                VideoGiftInfo gift = LiveGiftDataManager.get().getGift(info.gift_info.gift_id);
                if (gift != null && !TextUtils.isEmpty(gift.gift_url)) {
                    Phoenix.with(DatingApp.get()).setUrl(gift.gift_url).setResult(new IResult<Bitmap>() {
                        @Override
                        public void onResult(Bitmap bitmap) {
                            // The bitmap lands on the wheel item only when the image load reports
                            // back, so info.bitmap stays unset until then.
                            info.bitmap = bitmap;
                        }
                    }).load();
                }
            } else if ("turth".equals(info.action)) {
                // Items with the "turth" action load their own icon instead of a gift image; other
                // actions are skipped.
                if (!TextUtils.isEmpty(info.icon)) {
                    Phoenix.with(DatingApp.get()).setUrl(info.icon).setResult(new IResult<Bitmap>() {
                        @Override
                        public void onResult(Bitmap bitmap) {
                            info.bitmap = bitmap;
                        }
                    }).load();
                }
            }
        }

    }

    public void load(ArrayList<GiftConfig> data) {
        this.mGiftConfig = data;

        // The per-config checks and downloads start off the calling thread, and the loop reads
        // mGiftConfig when it runs, not when load was called.
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                MLog.e("mGiftConfig.size() = " + mGiftConfig.size());

                for (GiftConfig config : mGiftConfig) {
                    download(config);
                }
            }
        });
    }

    public void download(final GiftConfig giftConfig) {
        // check
        String filePath = FileUtils.getGiftDirectory(DatingApp.get()) + giftConfig.gift_name_en;
        MLog.i("filePath = " + filePath);
        File file = new File(filePath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                MLog.i("files.length = " + files.length + "\t giftConfig.img_num = " + giftConfig.img_num);
                // Same readiness rule as hasComplete: a folder whose entry count equals img_num
                // needs no further work.
                if (files.length == giftConfig.img_num) {
                    return;
                }
            }
        }

        final String zipPath = filePath + ".zip";

        // unzip
        MLog.i("zipPath = " + zipPath);
        File zipFile = new File(zipPath);
        // An existing zip is taken as a finished download and extracted without fetching again.
        if (zipFile.exists()) {
            MLog.i("==>zipFile.exists()");
            unzipFile(zipPath);
            return;
        }

        String absolutePath = zipPath + ".download";
        MLog.i("downloadPath = " + absolutePath);
        File downloadFile = new File(absolutePath);
        // A leftover partial file from an earlier attempt is removed so the new download starts
        // from an empty file.
        if (downloadFile.exists()) {
            MLog.i("downloadFile result = " + downloadFile.delete());
        }

        OKDownload okDownload = new OKDownload(giftConfig.url, absolutePath, new SimpleDownloadListener() {
            @Override
            public void onSuccess(String filePath) {
                // rename strips ".download" to give the ".zip" path; a null result means nothing
                // is extracted and no error is reported on this path.
                String giftFilePath = rename(filePath);
                if (giftFilePath != null) {
                    MLog.i("giftFilePath = " + giftFilePath);
                    unzipFile(giftFilePath);
                }
            }
        });
        okDownload.execute();
    }

    public void download(final VideoGiftInfo giftConfig, final OnCompleteListener listener) {
        TaskScheduler.execute(new Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws InterruptedException {
                String filePath = FileUtils.getGiftDirectory(DatingApp.get()) + giftConfig.gift_name_en;
                final String zipPath = filePath + ".zip";

                // unzip
                MLog.i("zipPath = " + zipPath);
                File zipFile = new File(zipPath);
                // An existing zip is extracted first, and only a folder that then passes
                // hasComplete counts as ready; otherwise the code falls through and a fresh
                // download is arranged.
                if (zipFile.exists()) {
                    MLog.i("==>zipFile.exists()");
                    unzipFile(zipPath);

                    if (hasComplete(giftConfig)) {
                        return true;
                    }
                }

                String downloadPath = zipPath + ".download";
                MLog.i("downloadPath = " + downloadPath);
                File downloadFile = new File(downloadPath);
                // download2 writes to this same ".zip.download" path, so any stale partial is
                // cleared here in the background step.
                if (downloadFile.exists()) {
                    MLog.i("downloadFile result = " + downloadFile.delete());
                }

                return false;
            }

            @Override
            public void onSuccess(Boolean result) {
                MLog.i("result = " + result);
                // true means the frames are already complete on disk, so no network work is done.
                if (result) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                } else {
                    // 找到下载地址重新下载
                    boolean findGift = false;
                    if (mGiftConfig != null && mGiftConfig.size() > 0) {
                        for (GiftConfig config : mGiftConfig) {
                            // The first config with the same gift_name_en wins; its url and md5
                            // are copied onto the gift object, which then carries them for any
                            // later call.
                            if (TextUtils.equals(giftConfig.gift_name_en, config.gift_name_en)) {
                                giftConfig.url = config.url;
                                giftConfig.md5 = config.md5;
                                findGift = true;
                                break;
                            }
                        }
                    }

                    // 开始下载
                    MLog.i("findGift = " + findGift);
                    if (findGift) {
                        download2(giftConfig, listener);
                    } else {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                }
            }
        });
    }

    /**
     * The listener hears onComplete once the gift is extracted whole; a failed download, failed
     * rename or short extraction gives onError. Both come on the UI thread.
     */
    private void download2(final VideoGiftInfo giftConfig, final OnCompleteListener listener) {
        // Builds the same ".zip.download" path that the background step cleared, from the gift
        // directory and gift_name_en.
        String downloadPath = FileUtils.getGiftDirectory(DatingApp.get()) + giftConfig.gift_name_en + ".zip.download";
        MLog.i("downloadPath = " + downloadPath);

        OKDownload okDownload = new OKDownload(giftConfig.url, downloadPath, new SimpleDownloadListener() {
            @Override
            public void onSuccess(String filePath) {
                String giftFilePath = rename(filePath);
                if (giftFilePath != null) {
                    MLog.i("giftFilePath = " + giftFilePath);
                    unzipFile(giftFilePath);

                    // Readiness is checked again after extraction because unzipFile only prints
                    // its errors and never reports them.
                    if (hasComplete(giftConfig)) {
                        TaskScheduler.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onComplete();
                                }
                            }
                        });
                        return;
                    }
                }
                // A failed rename or short extraction is routed through onFailure so the listener
                // sees onError just as for a network failure.
                onFailure(null);
            }

            @Override
            public void onFailure(IOException e) {
                TaskScheduler.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
            }
        });
        okDownload.execute();
    }

    private void unzipFile(String zipFilePath) {
        try {
            File zipFile = new File(zipFilePath);
            if (zipFile.exists()) {
                // Entries are written relative to the zip's own folder, not to a folder named
                // after the zip.
                String path = zipFile.getParent() + "/";
                MLog.e("gift path:" + path);
                // The canonical base ends with a separator so that a sibling folder whose name
                // merely begins with the same text fails the prefix check below.
                String basePath = new File(path).getCanonicalPath() + File.separator;

                ZipFile file = new ZipFile(zipFilePath);
                Enumeration<? extends ZipEntry> entries = file.entries();
                while (entries.hasMoreElements()) {

                    ZipEntry entry = entries.nextElement();

                    // macOS metadata entries are skipped so they do not add stray files to the
                    // frame count.
                    if (entry.getName().contains("__MACOSX") || entry.getName().contains(".DS_Store")) {
                        continue;
                    }

                    // A zip for gift "plane" must keep its frames under "plane/" inside the
                    // archive, or they land outside the folder that hasComplete counts.
                    String gbkPath = path + entry.getName();
                    MLog.i("gbkPath = " + gbkPath);
                    // skip entries that would be extracted outside the gift directory
                    if (!new File(gbkPath).getCanonicalPath().startsWith(basePath)) {
                        continue;
                    }
                    // Folder entries only create directories, including missing parents; file
                    // entries go to the next step.
                    if (entry.isDirectory()) {
                        File directory = new File(gbkPath);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        continue;
                    }

                    // Each entry is read fully into memory, then written to its path.
                    StreamTool.write(gbkPath, StreamTool.read(file.getInputStream(entry)));
                }
            }
        } catch (IOException e) {
            // Errors are only printed, so a partial extraction shows up solely as a wrong file
            // count in hasComplete.
            e.printStackTrace();
        }
    }

    private String rename(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            // Cuts at the last dot: "gifts/plane.zip.download" is renamed to "gifts/plane.zip" and
            // that path is returned, or null when the file is missing or the rename fails.
            int index = filePath.lastIndexOf(".");
            String newPath = filePath.substring(0, index);
            File newFile = new File(newPath);
            if (file.renameTo(newFile)) {
                return newPath;
            }
        }
        return null;
    }

    public String getGiftName(String name, int index) {
        String tailNumber;
        // Pads the index to five digits: "plane" with 7 gives "plane_00007", with 42 "plane_00042"
        // and with 123 "plane_00123".
        if (index < 10) {
            tailNumber = String.format(Locale.getDefault(), "_0000%d", index);
        } else if (index < 100) {
            tailNumber = String.format(Locale.getDefault(), "_000%d", index);
        } else {
            tailNumber = String.format(Locale.getDefault(), "_00%d", index);
        }
        String tt = name + tailNumber;
        MLog.i("tt = " + tt);
        // Returns the same text that was just logged as tt.
        return name + tailNumber;
    }

    public String getGiftFilePath(String dirName, final int index) {
        String tailNumber;
        if (index < 10) {
            // Same five-digit padding plus ".png".
            tailNumber = String.format(Locale.getDefault(), "_0000%d.png", index);
        } else if (index < 100) {
            tailNumber = String.format(Locale.getDefault(), "_000%d.png", index);
        } else {
            tailNumber = String.format(Locale.getDefault(), "_00%d.png", index);
        }
        // For dirName "plane" and index 3 the result is the gift directory followed by
        // "plane/plane_00003.png", inside the folder that extraction fills.
        return FileUtils.getGiftDirectory(DatingApp.get()) + dirName + "/" + dirName + tailNumber;
    }

    /**
     * Callback for the listener-based download: onComplete once the frames are on disk, onError
     * when no URL is known or fetching and extracting fail.
     */
    public interface OnCompleteListener {
        void onComplete();

        void onError();
    }
}
