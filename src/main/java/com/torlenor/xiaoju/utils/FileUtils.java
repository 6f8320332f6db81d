/*
 * Works out where the app keeps its files. Every folder sits under root(), and dir() creates a
 * folder on first use, so each getter both makes and names its folder. concatPath joins paths
 * whether or not the folder ends in a separator; some getters return that separator and others
 * don't. File names come from a url's last segment, an MD5 of the url, or the clock. clearAll
 * empties the cache folders through deleteFolderFile.
 */
package com.torlenor.xiaoju.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.torlenor.xiaoju.DatingApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The app's folders (images, voices, videos, gifts, logs, temporary files) under its external
 * files dir, the file names in them, and deleting.
 */
public class FileUtils {

    /**
     * getExternalFilesDir gives null when shared storage isn't available, so the internal files
     * dir stands in and callers always get a File.
     */
    private static File root(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * The folder name under the app's files dir, made if missing, without a trailing "/".
     */
    private static String dir(Context context, String name) {
        File dir = new File(root(context), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Returns false for an empty path, a folder or a missing file, as well as for a failed delete;
     * folders are never removed here.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes everything inside the folder, keeping the folder.
     */
    public static void deleteFolderFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        // Each subfolder is emptied by the recursive call before its own delete, because
        // File.delete only removes an empty folder. Delete results are ignored, so anything that
        // can't be removed stays.
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFolderFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }

    /**
     * dir must not be null. Example: "/a/video/" and "x.mp4" give "/a/video/x.mp4", and "/a/video"
     * gives the same.
     */
    public static String concatPath(String dir, String name) {
        if (dir.endsWith(File.separator)) {
            return dir + name;
        }
        return dir + File.separator + name;
    }

    /**
     * A new file name for an image: "<time>.jpg".
     */
    public static String getFileName() {
        return System.currentTimeMillis() + ".jpg";
    }

    /**
     * The last path segment of a url, without its query.
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) {
            name = new File(name).getName();
        }
        // A url with no last segment, or one naming "." or "..", is named instead by the
        // lower-case MD5 hex of the whole url, which is the same every time for that url.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = MD5Tool.getMD5(url);
        }
        return name;
    }

    /**
     * Sizes as "0B", "12.0KB", "3.4MB", "1.2GB".
     */
    public static String getFileSize(long size) {
        // Each step divides by 1024 and keeps one decimal in the default locale, which may print a
        // comma. Example: 1536 gives "1.5KB" and 1048576 gives "1.0MB".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1fGB", size / 1024f / 1024f / 1024f);
    }

    public static String getUploadPhotoDir(Context context) {
        return dir(context, "upload");
    }

    /**
     * A new file in the upload folder, for a photo about to be compressed and sent.
     */
    public static String getUploadPhotoPath(Context context) {
        // nanoTime changes far more finely than the wall clock, so photos taken in quick
        // succession get distinct names.
        return concatPath(getUploadPhotoDir(context), "upload_" + System.nanoTime() + ".jpg");
    }

    public static String getImageDownloadDir(Context context) {
        return dir(context, "image");
    }

    public static String getImageDownloadPath(Context context, String url) {
        // The same url always maps to the same file, so exists() can tell whether it was already
        // downloaded.
        return concatPath(getImageDownloadDir(context), getFileName(url));
    }

    /**
     * Where a saved QR code image goes.
     */
    public static String getImageQRCodePath() {
        return concatPath(getImageDownloadDir(DatingApp.get()), "qrcode_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Writes the bitmap as a JPEG into the image folder and gives its path.
     */
    public static String writeFile(Context context, Bitmap bitmap) {
        // Quality is 90 on the 0-100 JPEG scale, and try-with-resources closes the stream before
        // the path is returned.
        String path = concatPath(getImageDownloadDir(context), getFileName());
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    public static String getVoiceDir(Context context) {
        return dir(context, "voice");
    }

    /**
     * A new recording's file name: "<prefix>_<time>.m4a".
     */
    public static String getVoiceFileName(String prefix) {
        return prefix + "_" + System.currentTimeMillis() + ".m4a";
    }

    public static String getVoicePath(Context context, String url) {
        return concatPath(getVoiceDir(context), getFileName(url));
    }

    /**
     * The video folder, with a trailing "/".
     */
    public static String getVideoDir(Context context) {
        return dir(context, "video") + File.separator;
    }

    public static String getVideoPath(Context context, String url) {
        return concatPath(getVideoDir(context), getFileName(url));
    }

    public static File getVideoCacheDir(Context context) {
        return new File(dir(context, "video_cache"));
    }

    public static String getCompressVideoPath(Context context, String filePath) {
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        // Only the last extension is cut, and a name whose only dot is its first character keeps
        // it whole. Example: "clip.v1.mp4" gives "clip.v1_compress.mp4" in the video folder.
        String base = dot > 0 ? name.substring(0, dot) : name;
        return concatPath(getVideoDir(context), base + "_compress.mp4");
    }

    /**
     * The gift animation folder, with a trailing "/".
     */
    public static String getGiftDirectory(Context context) {
        return dir(context, "gift") + File.separator;
    }

    public static String getLogPathDir(Context context, String fileName) {
        return concatPath(dir(context, "log"), fileName);
    }

    /**
     * The temporary folder, with a trailing "/".
     */
    public static String getTempDir(Context context) {
        return dir(context, "temp") + File.separator;
    }

    public static String getTmpDir(Context context, String fileName) {
        return getTempDir(context) + fileName;
    }

    /**
     * Where a download of url is written until it is complete.
     */
    public static String getTmpFilePath(Context context, String url) {
        // The MD5 keeps the same url on the same temporary file, so a partial download can be
        // found again from its url.
        return getTempDir(context) + MD5Tool.getMD5(url) + ".tmp";
    }

    /**
     * Copies a raw resource into subDir of the app's files (once) and gives the copy's path.
     */
    public static String getCopyRawResToSdcardPath(Context context, int rawResId, String suffix, String subDir) {
        File dir = new File(root(context), subDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The copy is named after the resource's entry name plus suffix, so "beep" with ".mp3"
        // becomes "beep.mp3". It is written only when missing or empty, so a zero-length file left
        // by an interrupted copy is written again.
        File file = new File(dir, context.getResources().getResourceEntryName(rawResId) + suffix);
        if (!file.exists() || file.length() == 0) {
            try (InputStream in = context.getResources().openRawResource(rawResId);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Clears the caches: downloaded images, voices and videos, uploads and temporary files.
     */
    public static void clearAll(Context context) {
        // For videos only video_cache is emptied; the video folder itself, with downloaded and
        // compressed videos, is kept, as are the gift and log folders.
        deleteFolderFile(getImageDownloadDir(context));
        deleteFolderFile(getVoiceDir(context));
        deleteFolderFile(getVideoCacheDir(context).getAbsolutePath());
        deleteFolderFile(getUploadPhotoDir(context));
        deleteFolderFile(getTempDir(context));
    }
}
