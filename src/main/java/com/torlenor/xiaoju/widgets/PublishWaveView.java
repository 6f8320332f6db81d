/*
 * Pulsing indicator: a translucent filled circle with a ring around it that grows and fades.
 * mAnimatorSet runs three two-second animators one after another. Each maps a 0-to-1 value onto
 * the shared ring radius and paint, then invalidates. The set restarts itself on end while
 * mRunning is true. start and stop set that flag, and detaching cancels the set while keeping the
 * flag, so reattaching resumes the loop.
 */
package com.torlenor.xiaoju.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.facebook.fresco.helper.utils.DensityUtil;

public class PublishWaveView extends View {

    private Context mContext;

    private int mBgColor = 0x66ffffff;

    /**
     * The filled circle's radius and the ring's starting radius.
     */
    private float mDefaultWaveRadius;
    private float mCurrentWaveRadius;
    /**
     * Used only as how far the ring grows beyond mDefaultWaveRadius.
     */
    private float mBgRadius;

    /**
     * These values carry no alpha byte; the update listener sets alpha right after applying the
     * colour.
     */
    private int mCircleEdgeColor_1 = 0xff474c;
    private int mCircleEdgeColor_2 = 0xff474c;
    private int mCircleEdgeColor_3 = 0xff474c;
    /**
     * Copies of the three values taken at construction; the update listener picks one per animator
     * index.
     */
    private int[] colors = {
            mCircleEdgeColor_1,
            mCircleEdgeColor_2,
            mCircleEdgeColor_3
    };

    private long mDuration = 2000;
    private ValueAnimator[] valueAnimators = new ValueAnimator[3];

    private AnimatorSet mAnimatorSet;
    private boolean mRunning;

    private Paint mBgPaint;
    private Paint mCircleWavePaint;

    public PublishWaveView(Context context) {
        this(context, null);
    }

    public PublishWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mDefaultWaveRadius = DensityUtil.dipToPixels(mContext, 30);
        mBgRadius = DensityUtil.dipToPixels(mContext, 15);
        initBgPaint();
        initCirclePaint();
        for (int i = 0; i < valueAnimators.length; i++) {
            initAnimation(i);
        }
        initAnimatorSet();
    }

    private void initBgPaint(){
        mBgPaint= new Paint();
        mBgPaint.setStrokeWidth(5);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);//抗锯齿
        mBgPaint.setColor(mBgColor);
    }

    private void initCirclePaint(){
        mCircleWavePaint= new Paint();
        mCircleWavePaint.setStrokeWidth(DensityUtil.dipToPixels(mContext, 1));
        mCircleWavePaint.setStyle(Paint.Style.STROKE);
        mCircleWavePaint.setAntiAlias(true);//抗锯齿
        mCircleWavePaint.setColor(mCircleEdgeColor_1);
    }

    private void initAnimation(final int animationIndex){
        valueAnimators[animationIndex] = ValueAnimator.ofFloat(0, 1);
        valueAnimators[animationIndex].setDuration(mDuration);
        valueAnimators[animationIndex].setInterpolator(new DecelerateInterpolator());
        valueAnimators[animationIndex].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // E.g. value 0.5 gives 30 + 15 * 0.5 = 37.5 dp and alpha 127, so the ring is fully
                // transparent at its widest.
                mCurrentWaveRadius = mDefaultWaveRadius + mBgRadius * value;
                mCircleWavePaint.setColor(colors[animationIndex]);
                mCircleWavePaint.setAlpha((int) ((1 - value)*255));
                invalidate();
            }
        });
    }

    private void initAnimatorSet(){
        mAnimatorSet = new AnimatorSet();
        // Runs index 0, then 1, then 2; because all three write the same radius, one ring is
        // visible at a time.
        mAnimatorSet.play(valueAnimators[1]).before(valueAnimators[2]).after(valueAnimators[0]);

        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarts the sequence whenever it finishes, so the animation never stops by
                // itself. stop() clears mRunning before calling end(), so it is not started again.
                if (mRunning)
                    mAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a loop that was running when the view was detached.
        if (mRunning && !mAnimatorSet.isStarted())
            mAnimatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        boolean running = mRunning;
        // cancel ends the set and fires onAnimationEnd, so the flag is cleared first to keep it
        // from restarting, then restored for onAttachedToWindow.
        mRunning = false;
        mAnimatorSet.cancel();
        mRunning = running;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ring is drawn after the filled circle, so it sits on top.
        drawBg(canvas);
        drawWaveCircle(canvas);
    }

    private void drawWaveCircle(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mCurrentWaveRadius, mCircleWavePaint);
    }

    private void drawBg(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mDefaultWaveRadius, mBgPaint);
    }

    public void start(){
        // The flag is set before starting so the end listener and onAttachedToWindow keep the loop
        // going.
        mRunning = true;
        mAnimatorSet.start();
    }

    public void pause(){
        // AnimatorSet pause and resume need API 19; below that these calls do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mAnimatorSet.pause();
    }

    public void resume(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mAnimatorSet.resume();
    }

    public void stop(){
        mRunning = false;
        mAnimatorSet.end();
    }

}
