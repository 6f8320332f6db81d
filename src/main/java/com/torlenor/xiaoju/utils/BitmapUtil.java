/*
 * Loads photos from disk at a size near a target width and height, turns them upright from their
 * EXIF orientation, and re-encodes them as JPEG until they fit in roughly 200 KB, writing the
 * bytes back to the same path. compressFile runs the chain: decodeFile samples the image down
 * using calculateInSampleSize, readPictureDegree and postRotateBitmap rotate it, and
 * compressBitmap lowers quality only when the plain encoding is over the limit. image runs that
 * chain on an RxJava io thread and hands the saved path to the caller on the main thread. The
 * remaining helpers turn drawables into bitmaps, crop a square JPEG and report a bitmap's memory
 * size.
 */
package com.torlenor.xiaoju.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Build;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.fresco.helper.utils.StreamTool;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.model.ObserverAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BitmapUtil {

    private static final String TAG = BitmapUtil.class.getSimpleName();

    /**
     * Limit in KB. The loops compare bytes / 1024 with integer division, so anything up to 200 *
     * 1024 + 1023 bytes passes; 205,823 bytes counts as 200 and stops the loop.
     */
    private static final int IMAGE_SIZE = 200;

    /**
     * Uses the display size as the decode bound, so the bitmap comes out at about screen
     * resolution; the path is logged at error level.
     */
    public static Bitmap loadFile(Context context, String filePath) throws IOException {
        MLog.e(filePath);
        int screenWidth = DensityUtil.getDisplayWidth(context);
        int screenHeight = DensityUtil.getDisplayHeight(context);
        return loadFile(filePath, screenWidth, screenHeight);
    }

    /**
     * Returns null when the file does not exist; otherwise the file on disk has already been
     * rewritten by compressFile before the bytes are decoded again.
     */
    public static Bitmap loadFile(String filePath, int width, int height) throws IOException {
        byte[] data = BitmapUtil.compressFile(filePath, width, height);
        if (data != null) {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }

        return null;
    }

    public static byte[] compressFile(Context context, String filePath) throws IOException {
        int screenWidth = DensityUtil.getDisplayWidth(context);
        int screenHeight = DensityUtil.getDisplayHeight(context);
        return compressFile(filePath, screenWidth, screenHeight);
    }

    /**
     * Returns null for a missing path; otherwise the processed bytes replace the contents of
     * filePath, so callers that must keep the original should pass a copy, as image does.
     */
    public static byte[] compressFile(String filePath, int width, int height) throws IOException {
        File file = new File(filePath);
        if (file.exists()) {
            Bitmap bitmap = decodeFile(file, width, height);
            int orientation = readPictureDegree(file.getAbsolutePath());
            MLog.i("orientation: " + orientation);
            bitmap = postRotateBitmap(bitmap, orientation);
            byte[] data = StreamTool.read(bitmap);
            int fileSize = data.length;
            // Same limit as IMAGE_SIZE in bytes; below it the bytes from StreamTool.read are kept
            // and compressBitmap is skipped.
            if (fileSize > 200 * 1024) {
                data = BitmapUtil.compressBitmap(bitmap);
            }

            StreamTool.write(filePath, data);
            return data;
        } else {
            return null;
        }
    }

    /**
     * Only positive angles rotate; for 90 or 270 the result has width and height swapped. Zero or
     * negative angles go through createScaledBitmap at the source's own size, so the output keeps
     * its dimensions.
     */
    public static Bitmap postRotateBitmap(Bitmap source, float orientation) {
        if (source == null) {
            return null;
        }
        Bitmap bitmap = null;
        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } else {
            bitmap = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);
        }
        return bitmap;
    }

    /**
     * Starts at quality 100 and steps down by 10 until the encoding fits IMAGE_SIZE. Example: 350
     * KB at 100, 260 KB at 90, 190 KB at 80, so the quality-80 bytes are returned.
     */
    public static byte[] compressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);

        while (baos.toByteArray().length / 1024 > IMAGE_SIZE) {
            // The stream must be emptied first, or each new encoding would be appended to the
            // previous one and the size would only grow.
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        return baos.toByteArray();
    }

    /**
     * Same size-stepping loop as compressBitmap but starting from the caller's quality; the result
     * is written to filePath and any failure is only printed.
     */
    public static void compressFile(String filePath, Bitmap bitmap, int quality) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = quality;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

            while (baos.toByteArray().length / 1024 > IMAGE_SIZE) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

            StreamTool.write(filePath, baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the EXIF orientation tag into the clockwise angle passed to postRotateBitmap;
     * mirrored orientations, a missing tag or an unreadable file all give 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            String filePath = path;
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Two passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight without
     * allocating pixels; the second decodes with the computed sample size. BitmapFactory returns
     * null for a file it cannot decode.
     */
    public static Bitmap decodeFile(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Example: a 4000x3000 image with bounds 1080x1920 takes width > height, so round(3000 / 1920)
     * = 2; 12,000,000 / 4 = 3,000,000 is under the cap of 1080 * 1920 * 2 = 4,147,200, so 2 is
     * returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                // The ratio uses the image's shorter side. If it rounds to 0, the float division
                // by zero in the loop gives Infinity, so the loop raises the value to 1.
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }

            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Keeps raising the sample size until the decoded pixel count is at most twice the
            // requested area.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }


    /**
     * Applies the same 200 KB rule as compressFile to a bitmap already in memory, without decoding
     * or rotating.
     */
    public static void writeFile(String filePath, Bitmap bitmap) throws IOException {
        byte[] data = StreamTool.read(bitmap);
        int fileSize = data.length;
        if (fileSize > 200 * 1024) {
            data = BitmapUtil.compressBitmap(bitmap);
        }
        StreamTool.write(filePath, data);
    }

    /**
     * A picked image is first copied to the upload path so the in-place compression rewrites the
     * copy; a taken picture is compressed where it lies. Exceptions thrown in subscribe reach the
     * adapter's onError.
     */
    public static void image(String filePath, final boolean takePicture, final ObserverAdapter<String> adapter) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String savePath = filePath;
                Context context = DatingApp.get().getApplicationContext();
                if (!takePicture) {
                    savePath = FileUtils.getUploadPhotoPath(context);
                    StreamTool.copy(filePath, savePath);
                }

                // 压缩图片
                compressFile(context, savePath);
                // The compressed bytes are discarded here; subscribers get only the path, whose
                // file now holds them.
                e.onNext(savePath);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter);
    }

    /**
     * 获取图片占用的字节数
     *
     * @param bitMap
     * @return
     */
    public long getBitmapsize(Bitmap bitMap) {
        // API 12 之后可以使用bitmap.getByteCount()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitMap.getByteCount();
        }

        // API 12 之前
        return bitMap.getRowBytes() * bitMap.getHeight();
    }

    /**
     * 将图片裁剪为正方形并以JPEG格式输出
     *
     * @param image
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap image, final boolean needRecycle) {
        // Side length is the shorter dimension, and the top-left square is copied; a 1200x800
        // image yields 800x800 from its left edge, encoded as RGB_565 JPEG at quality 100.
        int i = 0;
        int j = 0;
        if (image.getHeight() > image.getWidth()) {
            i = image.getWidth();
            j = image.getWidth();
        } else {
            i = image.getHeight();
            j = image.getHeight();
        }

        Bitmap bmp = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);

        while (true) {
            canvas.drawBitmap(image, new Rect(0, 0, i, j), new Rect(0, 0, i, j),
                    null);
            if (needRecycle) {
                // The source is recycled only after drawing, so the caller must not use it again
                // when needRecycle is true.
                image.recycle();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
            bmp.recycle();

            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
                i = image.getHeight();
                j = image.getHeight();
            }
        }
    }

    /**
     * Needs a positive intrinsic width and height, since createBitmap rejects sizes of zero or
     * less. Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones use the smaller RGB_565.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        // 注意，下面三行代码要用到，否则在View或者SurfaceView里的canvas.drawBitmap会看不到图
        Canvas canvas = new Canvas(bitmap);
        // A drawable draws inside its bounds, so they must cover the whole bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
