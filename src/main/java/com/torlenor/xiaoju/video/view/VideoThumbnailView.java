/*
 * Shows a horizontal strip of ten evenly spaced video thumbnails and maps a horizontal position
 * back to the slice under it. init(int) must run first: it inflates the row, fixes its width and
 * computes the slice size and each slice's right edge. prepareThumbs then waits for the next
 * global layout and starts an AsyncTask that asks the factory for one bitmap per slice on a
 * background thread; each bitmap is published to the UI thread, rotated, framed and appended to
 * the row in order. When the task ends, the collected ThumbnailPart list goes to the status
 * listener, and onPositionSelected reports slice indices to that same listener.
 */
package com.torlenor.xiaoju.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.video.view.HorizontalScrollViewEx;
import com.torlenor.xiaoju.servicer.video.view.Thumb;
import com.torlenor.xiaoju.video.model.ThumbnailPart;
import com.torlenor.xiaoju.video.util.IThumbnailFactory;

import java.util.ArrayList;

/**
 * 类似于视频编辑选择时间长度那块
 * 开启异步线程，分段提取缩略图
 */
public class VideoThumbnailView extends HorizontalScrollViewEx implements HorizontalScrollViewEx.OnFlingListener {


    /**
     * Right edge in pixels of each slice, shifted by 18dp; filled in init and read by
     * onPositionSelected.
     */
    private int arrayWidth[];
    private int chipWidth;
    private int chipHeight;
    private IThumbnailFactory iThumbnailFactory;

    private ArrayList<Thumb> thumbs;

    private String videoPath;
    private String TAG = VideoThumbnailView.class.getName();
    /**
     * One entry per slice, filled on the background thread and handed to the listener after the
     * task finishes.
     */
    ArrayList<ThumbnailPart> thumbnailParts = new ArrayList<>();
    private volatile boolean mThumbLoading;
    private int thumbsIndex;

    public boolean isThumbLoading() {
        return mThumbLoading;
    }

    public void setThumbs(ArrayList<Thumb> thumbs) {
        this.thumbs = thumbs;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    private static final int SLICE_COUNT = 10;

    private int mDuration;

    protected LinearLayout mVideoThumbnails;
    private int mWindowWidth;

    /**
     * Must be called before prepareThumbs and onPositionSelected, which use the row and the slice
     * sizes set here.
     */
    public void init(int windowWidth) {
        mWindowWidth = windowWidth;
        LayoutInflater.from(getContext()).inflate(R.layout.video_thumbnail_view, this);
        mVideoThumbnails = (LinearLayout) findViewById(R.id.video_thumbnails);
        ViewGroup.LayoutParams layoutParams = mVideoThumbnails.getLayoutParams();
        layoutParams.width = windowWidth;
        mVideoThumbnails.setLayoutParams(layoutParams);

        arrayWidth = new int[SLICE_COUNT];
        // Integer division drops the remainder: a 1005 px width gives ten 100 px slices.
        chipWidth = mWindowWidth / SLICE_COUNT;
        chipHeight = DensityUtil.dip2px(mContext, 42f);
        for (int i = 0; i < SLICE_COUNT; i++) {
            // With chipWidth 100 and the 18dp offset written as d, slice i ends at 100 * (i + 1) +
            // d, so slice 0 spans d to 100 + d.
            arrayWidth[i] = chipWidth * (i + 1) + DensityUtil.dip2px(getContext(), 18);  ///18dp是marginLeft margin默认不考虑
            MLog.i(TAG, arrayWidth[i]);
        }

    }

    @Override
    public void onFlingScrollChange() {

    }

    /**
     * onComplete receives a slice index from onPositionSelected; onThumbsPreparedComplete receives
     * the full part list once extraction ends.
     */
    public interface onStatusListener {

        void onComplete(int index);

        void onThumbsPreparedComplete(ArrayList<ThumbnailPart> thumbnailParts);
    }

    private onStatusListener mOnStatusListener;

    public void setonStatusListener(onStatusListener mOnStatusListener) {
        this.mOnStatusListener = mOnStatusListener;
    }

    public VideoThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private Context mContext;

    public VideoThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }
    long thumbnailIds[];

    /**
     * Each call registers a new one-shot layout listener, and the extraction starts only after the
     * view has been laid out.
     */
    public void prepareThumbs(IThumbnailFactory iThumbnailFactory) {
        this.iThumbnailFactory = iThumbnailFactory;
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps a later relayout from starting another
                // extraction.
                VideoThumbnailView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Thumbnails are requested as squares sized by the larger slice dimension.
                final int lSize = Math.max(VideoThumbnailView.this.chipHeight, VideoThumbnailView.this.chipWidth);

                final float frameBorderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                        getResources().getDisplayMetrics());
                thumbnailIds = new long[SLICE_COUNT];


                new AsyncTask<Void, Bitmap, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        // Runs on the background thread; the list is cleared so a rerun does not
                        // append to old parts.
                        thumbnailParts.clear();
                        for (int i = 0; i < SLICE_COUNT; i++) {
                            ThumbnailPart thumbnailPart = new ThumbnailPart();
                            Bitmap bitmap = null;
                            if (iThumbnailFactory != null) {
                                // Slice i is sampled at i/10 of the duration, so the first sample
                                // is at 0 and the last at 90 percent; with a duration of 40000 the
                                // times run 0, 4000 and so on up to 36000.
                                float percent = ((i * 1.0f) / SLICE_COUNT);
                                thumbnailIds[i] = (long) (percent * iThumbnailFactory.getVideoDuration()); ///来一次取一次
                                bitmap = iThumbnailFactory.getThumbnailImage(thumbnailIds[i], lSize, lSize);
                                thumbnailPart.mThumbnailBitmap = bitmap;
                                thumbnailPart.thumbnailId = thumbnailIds[i];
                                // Every bitmap is published, even a null one; the UI side drops
                                // nulls, so the row can hold fewer than ten images.
                                publishProgress(bitmap);

                                // Only the first slice also gets a 540 by 960 frame, stored in the
                                // part's bitmap field and passed to drawFrameBitmap.
                                if (i == 0) {
                                    Bitmap mFirstFrame = iThumbnailFactory.getThumbnailImage(thumbnailIds[i], 540, 960); ///专门以540*960的原始尺寸来展示
                                    thumbnailPart.bitmap = mFirstFrame;
                                    //画一个框框
                                    iThumbnailFactory.drawFrameBitmap(mFirstFrame);
                                }
                            }

                            // A part is added for every slice, even without a factory, so the list
                            // ends with SLICE_COUNT entries.
                            thumbnailParts.add(thumbnailPart);

                        }


                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(Bitmap... values) {
                        super.onProgressUpdate(values);
                        Bitmap bitmap = values[0];
                        if (bitmap != null) {
                            int degree = 0;
                            if (iThumbnailFactory != null) {
                                degree = iThumbnailFactory.getBitmapRotation();

                            }
                            // ensure the thumbnail always occupy the same size

                            final View frameItem = LayoutInflater.from(getContext()).inflate(
                                    R.layout.video_frame_item, null);
                            ImageView mThumbnail = frameItem.findViewById(R.id.thumbnail);
                            mThumbnail.setImageBitmap(bitmap);

                            //按视频角度旋转缩略图
                            mThumbnail.setRotation(degree);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mThumbnail.getLayoutParams();

                            // A 90 or 270 degree rotation turns the image on its side, so the 2dp
                            // border goes on the left and right instead of top and bottom.
                            if (degree == 90 || degree == 270) {
                                params.leftMargin = params.rightMargin = (int) frameBorderWidth;
                            } else {
                                params.topMargin = params.bottomMargin = (int) frameBorderWidth;
                            }
                            mThumbnail.setLayoutParams(params);

                            // Each frame takes exactly one slice: chipWidth wide and chipHeight
                            // (42dp) tall.
                            LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(VideoThumbnailView.this.chipWidth, VideoThumbnailView.this.chipHeight);
                            VideoThumbnailView.this.mVideoThumbnails.addView(frameItem, parentParams); ///依次addView即可

                        }


                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        MLog.i(TAG, "onPostExecute");
                        if (mOnStatusListener != null) {
                            mOnStatusListener.onThumbsPreparedComplete(thumbnailParts);
                        }
                    }
                }.execute();
            }
        });
    }

    /**
     * Adds pos and offset into an x position, truncates it and reports the first slice whose span
     * contains it. Example: chipWidth 100 and an offset d of 50 give spans 50 to 150 and 150 to
     * 250; x of 150 matches slice 0 because the loop stops at the first hit. Positions before d or
     * past the last edge report nothing.
     */
    public void onPositionSelected(int pos, float offset) {
        float offsetX = pos + offset; //当前左侧的位置偏移情况

        int offsetXround = (int) offsetX;
        for (int i = 0; i < arrayWidth.length; i++) {
            if (arrayWidth[i] - chipWidth <= offsetXround && arrayWidth[i] >= offsetXround) {
                 ///获取到当前选中的位置
                 try {
                     if (mOnStatusListener != null) {
                         MLog.i(TAG, "onPositionSelected i: " + i);
                         mOnStatusListener.onComplete(i);
                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                 }

                break;
            }
        }

    }
}
