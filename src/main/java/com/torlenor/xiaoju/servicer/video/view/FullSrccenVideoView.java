/*
 * A VideoView that always measures to the full display width and height, read through the
 * application context. It ignores the parent's measure specs and the video's own aspect ratio.
 */
package com.torlenor.xiaoju.servicer.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.DatingApp;

public class FullSrccenVideoView extends VideoView {
    public FullSrccenVideoView(Context context) {
        super(context);
    }

    public FullSrccenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullSrccenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int finalWidth = DensityUtil.getDisplayWidth(DatingApp.get());
        int finalHeight = DensityUtil.getDisplayHeight(DatingApp.get());
        // super.onMeasure is skipped, so this call is what sets the size; leaving it out would
        // make measuring fail.
        setMeasuredDimension(finalWidth, finalHeight);
    }
}
