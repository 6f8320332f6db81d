/*
 * Variant of the crop layout that puts a ClipRectangleBorderView over a ClipZoomImageView. It
 * reads the same ClipImage attributes except the square flag. The horizontal padding defaults to
 * 10 dp and is converted to pixels. Padding and ratio go to both views; the vertical padding
 * attribute is only logged. The cropped bitmap comes from the zoom view.
 */
package com.torlenor.xiaoju.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;

public class ClipRectangleImageLayout extends RelativeLayout {

    private static final String TAG = "ClipImageBorderView";

    private ClipZoomImageView mZoomImageView;
    private ClipRectangleBorderView mClipImageView;

    /**
     * In dp; converted to pixels below.
     */
    private static final float DEFAULT_HORIZONTAL_PADDING = 10;

    private static final float DEFAULT_VERTICAL_PADDING = 0;

    private static final float DEFAULT_ASPECT_RATIO = 1f;

    public ClipRectangleImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipImage);
        float aspectRatio = a.getFloat(R.styleable.ClipImage_clipAspectRatio, DEFAULT_ASPECT_RATIO);
        float horizontalPadding = a.getFloat(R.styleable.ClipImage_clipHorizontalPadding, DEFAULT_HORIZONTAL_PADDING);
        float verticalPadding = a.getFloat(R.styleable.ClipImage_clipVerticalPadding, DEFAULT_VERTICAL_PADDING);
        a.recycle();

        mZoomImageView = new ClipZoomImageView(context);
        mClipImageView = new ClipRectangleBorderView(context);

        // At density 3 the default of 10 becomes 30 px.
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, getResources()
                .getDisplayMetrics());

        mZoomImageView.setHorizontalPadding(horizontalPadding);
        mClipImageView.setHorizontalPadding(horizontalPadding);

        // A ratio of 1 gives a square band whose height equals the padded width.
        mZoomImageView.setAspectRatio(aspectRatio);
        mClipImageView.setAspectRatio(aspectRatio);

        // The vertical padding attribute is read but only logged; the border view derives its own.
        MLog.i(TAG,"verticalPadding: " + verticalPadding);

        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The zoom view is added first so the band overlay draws above it.
        this.addView(mZoomImageView, lp);
        this.addView(mClipImageView, lp);
    }


    public void setImageBitmap(Bitmap bitmap) {
        // Logs at error level on every call.
        MLog.e("setImageBitmap");
        mZoomImageView.setImageBitmap(bitmap);
    }

    /**
     * Delegates to the zoom view's clip.
     */
    public Bitmap getClipImageResult() {
        return mZoomImageView.clip();
    }
}
