/*
 * Wheel picker whose selected-row decoration draws the inherited extra text to the right of centre
 * and the before text to the left. When the selected position equals the one given to
 * setIconPosition, the extra text moves further right and a small icon is drawn beside it. init
 * converts the margins from dp and pre-renders the icon drawable into mBitmap, which
 * onSelectItemDraw reuses on each call.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.wx.wheelview.widget.WheelView;

public class PriceWheelView<T> extends WheelView<T> {

    private Bitmap mBitmap;
    private int mIconMarginLeft;
    private int mIconMarginTop;
    /**
     * Defaults to 0, so position 0 gets the icon until setIconPosition is called.
     */
    private int mIconPosition;

    /**
     * Distance of the extra text from centre; the larger one leaves room for the icon.
     */
    private int mExtraMarginIcon;
    private int mExtraMarginNormal;

    public PriceWheelView(Context context) {
        super(context);
    }

    public PriceWheelView(Context context, WheelViewStyle wheelViewStyle) {
        super(context, wheelViewStyle);
    }

    public PriceWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconPosition(int iconPosition) {
        this.mIconPosition = iconPosition;
    }

    @Override
    protected void init() {
        super.init();

        mIconMarginLeft = DensityUtil.dipToPixels(getContext(), 25);
        mIconMarginTop = DensityUtil.dipToPixels(getContext(), 5);

        mExtraMarginNormal = DensityUtil.dipToPixels(getContext(), 45);
        mExtraMarginIcon = DensityUtil.dipToPixels(getContext(), 60);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.qishixuanzhang);
        if (drawable != null) {
            // Opaque drawables get RGB_565; any other opacity gets ARGB_8888 to keep transparency.
            Bitmap b = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(b);
            // The bitmap takes the drawable's intrinsic size, but the icon is drawn into a 17 x 21
            // dp area at its top-left.
            drawable.setBounds(0, 0, DensityUtil.dipToPixels(getContext(), 17), DensityUtil.dipToPixels(getContext(), 21));
            drawable.draw(canvas);
            mBitmap = b;
        }
    }

    @Override
    protected void onSelectItemDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(mExtraText)) {
            // Band of the middle row; e.g. mWheelSize 5 and mItemH 40 give rows 80 to 120, the
            // third of five.
            Rect rectF = new Rect(0, mWheelSize / 2 * mItemH, getWidth(), (mWheelSize / 2 + 1) * mItemH);

            // These size, colour and alignment settings stay on the shared mTextPaint after this
            // method returns.
            mTextPaint.setTextSize(mExtraTextSize);
            mTextPaint.setColor(mExtraTextColor);

            Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();

            // Centres the text vertically in the band: with font top -30 and bottom 8, (120 + 80 -
            // 8 + 30) / 2 = 111.
            int baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

            mTextPaint.setTextAlign(Paint.Align.CENTER);
            if (mCurrentPosition == mIconPosition) {
                mExtraMargin = mExtraMarginIcon;
                canvas.drawText(mExtraText, rectF.centerX() + mExtraMargin, baseline, mTextPaint);
                // The icon's left edge sits 25 dp right of centre and its top 5 dp below the row's
                // top.
                canvas.drawBitmap(mBitmap, rectF.centerX() + mIconMarginLeft, mItemH * (mWheelSize / 2) + mIconMarginTop, null);
            } else {
                mExtraMargin = mExtraMarginNormal;
                canvas.drawText(mExtraText, rectF.centerX() + mExtraMargin, baseline, mTextPaint);
            }
        }
        if (!TextUtils.isEmpty(mBeforeText)) {
            Rect rectF = new Rect(0, mWheelSize / 2 * mItemH, getWidth(), (mWheelSize / 2 + 1) * mItemH);

            mTextPaint.setTextSize(mBeforeTextSize);
            mTextPaint.setColor(mBeforeTextColor);

            Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();

            int baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mBeforeText, rectF.centerX() - mBeforeMargin, baseline, mTextPaint);
        }
    }
}
