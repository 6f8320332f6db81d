/*
 * Shrinks a photo before upload with two decodes: the first reads only the size, and the second
 * decodes at a power-of-two sample. The result goes to a fresh upload path from FileUtils. The
 * singleton holds no fields beyond itself.
 */
package com.torlenor.xiaoju.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torlenor.xiaoju.DatingApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses a photo for sending: scales it down by a power of two until its longer side is at
 * most 1280 px and writes it as a JPEG into the upload folder. Runs on the caller's thread.
 */
public class Luban2 {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;

    private static Luban2 sInstance;

    public interface OnCompressListener {
        /**
         * Size of the compressed image, told before compress returns.
         */
        void onSize(int width, int height, long size);
    }

    public static synchronized Luban2 get() {
        if (sInstance == null) {
            sInstance = new Luban2();
        }
        return sInstance;
    }

    /**
     * Gives the compressed copy's path, or the original path when it can't be decoded or written.
     */
    public String compress(String path, OnCompressListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Bounds of zero or less mean the decoder couldn't read the file as an image, so the
        // original is kept.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        // Integer division halves the longer side until it fits. Example: 4000x3000 goes 4000,
        // 2000, then 1000 at sample 4, decoding about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        String target = FileUtils.getUploadPhotoPath(DatingApp.get());
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        if (listener != null) {
            // The listener gets the decoded size and the written file's byte count before the
            // bitmap is recycled.
            listener.onSize(bitmap.getWidth(), bitmap.getHeight(), new File(target).length());
        }
        bitmap.recycle();
        return target;
    }
}
