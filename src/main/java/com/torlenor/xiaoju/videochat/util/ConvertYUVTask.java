package com.torlenor.xiaoju.videochat.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.open.utils.Global;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;
import com.torlenor.xiaoju.videochat.model.VideoCallCheckUpConfig;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 转化YUV为ARGB
 */
public class ConvertYUVTask extends AsyncTask<Integer, Integer, Bitmap> {
    private byte[] yBuffer, uBuffer, vBuffer;
    private int mWidth, mHeight;
    private boolean mShowFrontCamera;
    private VideoCallCheckUpConfig video_call_check_up_config;

    /**
     * @param mWidth  视频宽度
     * @param mHeight 视频高度
     */
    public ConvertYUVTask(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int mWidth, int mHeight) {
        // The buffers are copied out right away so later reuse of the caller's ByteBuffers cannot
        // change this frame; each get advances that buffer's position to its limit.
        byte[] yTemp = new byte[yBuffer.remaining()];
        yBuffer.get(yTemp, 0, yTemp.length);

        byte[] uTemp = new byte[uBuffer.remaining()];
        uBuffer.get(uTemp, 0, uTemp.length);

        byte[] vTemp = new byte[vBuffer.remaining()];
        vBuffer.get(vTemp, 0, vTemp.length);

        this.yBuffer = yTemp;
        this.uBuffer = uTemp;
        this.vBuffer = vTemp;
        this.mWidth = mWidth;
        this.mHeight = mHeight;
    }

    public void setVideoCallCheckUpConfig(VideoCallCheckUpConfig video_call_check_up_config) {
        this.video_call_check_up_config = video_call_check_up_config;
    }

    public void setShowFrontCamera(boolean showFrontCamera) {
        mShowFrontCamera = showFrontCamera;
    }

    private Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        try {
            // Empty or missing frames are dropped without writing or uploading anything.
            if (bitmap == null || bitmap.getRowBytes() * bitmap.getHeight() <= 0) {
                return;
            }
            // Front and rear frames are rotated in opposite directions before saving.
            if (mShowFrontCamera) {
                bitmap = rotaingImageView(-90, bitmap);
            } else {
                bitmap = rotaingImageView(90, bitmap);
            }
            String filename = System.currentTimeMillis() + "-capture.jpg";
            // Throws if no config was set; the catch below then just logs it.
            BitmapUtil.compressFile(FileUtils.getTempDir(Global.getContext()) + filename, bitmap, video_call_check_up_config.quality);
            uploadCapture(FileUtils.getTempDir(Global.getContext()) + filename, video_call_check_up_config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Bitmap doInBackground(Integer... integers) {
        if (yBuffer == null || yBuffer.length <= 0) {
            return null;
        }

        if (mWidth < 0) {
            mWidth = -mWidth;
        }

        if (mHeight < 0) {
            mHeight = -mHeight;
        }

        // Width and height are made positive first; a zero in either gives no bitmap.
        if (mWidth * mHeight <= 0) {
            return null;
        }

        // Only the first width*height entries are filled and passed to setPixels; the extra half
        // is never read.
        int[] colors = new int[mWidth * mHeight * 3 / 2];
        // Each pass converts a 2x2 block: two pixels on this row and two on the next, all sharing
        // one U and one V sample at index k.
        for (int i = 0, k = 0; i < mWidth * mHeight; i += 2, k++) {
            int y00 = yBuffer[i] & 0xff;
            // Luma is shifted down by 16 and floored at 0, so values below 16 all map to black.
            y00 = y00 - 16 < 0 ? 0 : y00 - 16;

            int y01 = yBuffer[i + 1] & 0xff;
            y01 = y01 - 16 < 0 ? 0 : y01 - 16;

            int y10 = yBuffer[mWidth + i] & 0xff;
            y10 = y10 - 16 < 0 ? 0 : y10 - 16;

            int y11 = yBuffer[mWidth + i + 1] & 0xff;
            y11 = y11 - 16 < 0 ? 0 : y11 - 16;

            // Chroma is centred on 128, giving a signed range of -128..127.
            int v0 = (vBuffer[k] & 0xff) - 128;
            int u0 = (uBuffer[k] & 0xff) - 128;

            colors[i] = convertYUVtoARGB(y00, u0, v0);
            colors[i + 1] = convertYUVtoARGB(y01, u0, v0);
            colors[mWidth + i] = convertYUVtoARGB(y10, u0, v0);
            colors[mWidth + i + 1] = convertYUVtoARGB(y11, u0, v0);

            // At the end of a row pair (e.g. width 4, i=2), skip the odd row already written, so i
            // becomes 6 and then 8, the start of the next even row.
            if (i != 0 && (i + 2) % mWidth == 0) {
                i += mWidth;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(colors, 0, mWidth, 0, 0, mWidth, mHeight);
        return bitmap;
    }

    private void uploadCapture(final String filePath, VideoCallCheckUpConfig video_call_check_up_config) {
        if (!TextUtils.isEmpty(filePath) && video_call_check_up_config != null) {
            HashMap<String, String> postParam = UploadPhotoUtil.addPostParam(video_call_check_up_config.postData);
            OKUpload<BaseInfo> okUpload = new OKUpload<>(video_call_check_up_config.url, video_call_check_up_config.filename, filePath, postParam, new ResponseListener<BaseInfo>() {
                @Override
                public void onErrorResponse(Exception error) {
                    // The temp file is deleted on both failure and success, so each capture is
                    // uploaded at most once.
                    FileUtils.deleteFile(filePath);
                }

                @Override
                public void onResponse(BaseInfo baseInfo) {
                    FileUtils.deleteFile(filePath);
                }
            }, BaseInfo.class);
            okUpload.enqueue();
        }
    }

    /**
     * YUV420转RGB（定点运算，各分量限制在 0..262143）
     */
    private int convertYUVtoARGB(int y, int u, int v) {
        // Fixed-point coefficients scaled by 1024, e.g. 1192/1024 is about 1.164 for luma.
        int y1192 = 1192 * y;
        int r = y1192 + 1634 * v;
        int g = y1192 - 833 * v - 400 * u;
        int b = y1192 + 2066 * u;

        // Each channel is clamped to 18 bits (0..262143), i.e. 8 bits of colour with 10 fractional
        // bits.
        r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
        g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
        b = b < 0 ? 0 : (b > 262143 ? 262143 : b);

        // Shifts put the top 8 bits of each 18-bit channel into R, G, B bytes with alpha 255; e.g.
        // r=262143 gives 0xff0000.
        return 0xff000000 | ((r << 6) & 0xff0000)
                | ((g >> 2) & 0xff00)
                | ((b >> 10) & 0xff);
    }
}
