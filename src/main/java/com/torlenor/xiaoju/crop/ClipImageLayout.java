/*
 * Stacks a ClipZoomImageView under a ClipImageBorderView overlay and configures both from the
 * ClipImage XML attributes. Both views get the same horizontal padding, converted from dp to
 * pixels, and the same aspect ratio. The vertical padding attribute is only logged, so the border
 * derives its own inset. The crop result comes from the zoom view's clip.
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

public class ClipImageLayout extends RelativeLayout {

    private static final String TAG = "ClipImageBorderView";

    private ClipZoomImageView mZoomImageView;
    private ClipImageBorderView mClipImageView;

    private static final float DEFAULT_HORIZONTAL_PADDING = 0;

    private static final float DEFAULT_VERTICAL_PADDING = 0;

    private static final float DEFAULT_ASPECT_RATIO = 1f;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray is recycled right after all four attributes are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipImage);
        // Without attributes, the ratio is 1 and both paddings are 0.
        float aspectRatio = a.getFloat(R.styleable.ClipImage_clipAspectRatio, DEFAULT_ASPECT_RATIO);
        float horizontalPadding = a.getFloat(R.styleable.ClipImage_clipHorizontalPadding, DEFAULT_HORIZONTAL_PADDING);
        float verticalPadding = a.getFloat(R.styleable.ClipImage_clipVerticalPadding, DEFAULT_VERTICAL_PADDING);
        boolean isSquare = a.getBoolean(R.styleable.ClipImage_clipSquare, false);
        a.recycle();

        mZoomImageView = new ClipZoomImageView(context);
        mClipImageView = new ClipImageBorderView(context);

        // The attribute is read as a plain float in dp; 20 at density 2 becomes 40 px.
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, getResources()
                .getDisplayMetrics());

        // The same padding and ratio go to both views, so the drawn frame and the zoom view's clip
        // use the same inputs.
        mZoomImageView.setHorizontalPadding(horizontalPadding);
        mClipImageView.setHorizontalPadding(horizontalPadding);

        mZoomImageView.setAspectRatio(aspectRatio);
        mClipImageView.setAspectRatio(aspectRatio);

        MLog.i(TAG,"verticalPadding: " + verticalPadding);
        // The square flag reaches only the border view; the zoom view gets just the ratio.
        if (isSquare) {
            mClipImageView.setIsSquareEnable();
        }

        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The zoom view is added first so the border overlay draws on top of it; both fill the
        // layout.
        this.addView(mZoomImageView, lp);
        this.addView(mClipImageView, lp);
    }


    public void setImageBitmap(Bitmap bitmap) {
        mZoomImageView.setImageBitmap(bitmap);
    }

    /**
     * Delegates to the zoom view's clip.
     */
    public Bitmap getClipImageResult() {
        return mZoomImageView.clip();
    }
}
