/*
 * A round camera shutter button drawn on a canvas: a tap requests a photo, and a press held for
 * 300 ms starts a timed video recording with a progress arc around the ring. Touch events drive a
 * state machine in mState (idle, press, long press, recording). Short animations and a
 * CountDownTimer move it forward and call a CaptureListener for capture, recording start,
 * progress, zoom, and short or finished recordings. setButtonFeatures limits which gestures are
 * acted on.
 */
package com.torlenor.xiaoju.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import com.anbetter.log.MLog;

public class CaptureButton extends View {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;// 只能拍照
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;// 只能录像
    public static final int BUTTON_STATE_BOTH = 259;// 拍照和录像

    public static final long MAX_RECORD_DURATION = 60000L;
    public static final long MIN_RECORD_DURATION = 1000L;

    private int mProgressColor = 0xffeb5c60;//进度消耗后圆弧的颜色
    private int mOutsideColor = 0xffffffff;//外圆背景色
    private int mInsideColor = 0xffeb5c60;//内圆背景色

    private Paint mPaint;// Paint对象
    private float mCenterX;// X轴坐标
    private float mCenterY;// Y轴坐标
    private RectF rectF;// 圆形背景矩形区域
    private RectF roundRectF;//前景内容所占区域
    private int mButtonSize;// 按钮大小

    private float mButtonRadius;// 按钮真实的半径
    private float mButtonOutsideRadius;// 按钮外圆半径
    private float mButtonInsideRadius;// 按钮内圆半径
    private float mButtonStrokeWidth; // 按钮外圆环的宽度
    private float mStrokeWidth; // 长按外圆的宽度

    private int mInsideRoundRectRadius; // 暂停按钮大小
    private int mInsideRoundRectRoundRadius;

    private float mRoundProgress;// 录制视频的进度
    private long mRecordTime;// 记录录制时间
    private float mEventY;// Touch_DOWN时候记录的Y值

    public static final int STATE_IDLE = 1;// 默认状态
    public static final int STATE_PRESS = 2;// 按下状态
    public static final int STATE_LONG_PRESS = 3;// 长按状态
    public static final int STATE_RECORD_RING = 4;// 录制状态

    /**
     * Holds one of the STATE_* values. ACTION_DOWN is accepted only in STATE_IDLE, so a new
     * gesture is ignored until a capture or recording has returned to idle.
     */
    private int mState;// 当前按钮状态
    private int mButtonState;
    // 长按后处理的逻辑Runnable
    private LongPressRunnable mLongPressRunnable;

    private long minDuration;// 录制视频最短时间
    private long maxDuration;// 录制视频最大时间长度
    private RecordCountDownTimer mRecordCountDownTimer;

    private CaptureListener mCaptureListener;

    public CaptureButton(Context context) {
        super(context);
    }

    /**
     * Derives all geometry from size. For example, size 220 gives radius 110, inner circle 93.5,
     * ring stroke 220 / 11 = 20 (integer division), centre (220 + 40) / 2 = 130 and a stop-square
     * half-width of (int)(110 / 2.5) = 44.
     */
    public CaptureButton(Context context, int size) {
        super(context);
        mButtonSize = size;
        mButtonRadius = mButtonSize / 2.0f;
        mButtonOutsideRadius = mButtonRadius;
        mButtonInsideRadius = mButtonRadius * 0.85f;
        mButtonStrokeWidth = mButtonSize / 11;
        mStrokeWidth = mButtonStrokeWidth;

        mInsideRoundRectRadius = (int) (mButtonRadius / 2.5);
        mInsideRoundRectRoundRadius = 10;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mRoundProgress = 0;
        mLongPressRunnable = new LongPressRunnable();

        mState = STATE_IDLE;
        mButtonState = BUTTON_STATE_BOTH;
        maxDuration = MAX_RECORD_DURATION;
        minDuration = MIN_RECORD_DURATION;

        mCenterX = (mButtonSize + mButtonStrokeWidth * 2) / 2f;
        mCenterY = (mButtonSize + mButtonStrokeWidth * 2) / 2f;

        rectF = new RectF(
                mCenterX - mButtonRadius,
                mCenterY - mButtonRadius,
                mCenterX + mButtonRadius,
                mCenterY + mButtonRadius);

        roundRectF = new RectF(
                mCenterX - mInsideRoundRectRadius,
                mCenterY - mInsideRoundRectRadius,
                mCenterX + mInsideRoundRectRadius,
                mCenterY + mInsideRoundRectRadius);

        // The tick interval is maxDuration / 360, so with 60000 ms the timer ticks about every 166
        // ms, roughly one degree of arc per tick. The timer is created once and restarted for each
        // recording.
        mRecordCountDownTimer = new RecordCountDownTimer(maxDuration, maxDuration / 360);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The requested specs are overridden: the view always measures as the button size plus one
        // stroke width on each side, e.g. 260 x 260 for size 220.
        setMeasuredDimension(
                (int) (mButtonSize + mButtonStrokeWidth * 2),
                (int) (mButtonSize + mButtonStrokeWidth * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While recording, the inner circle becomes a rounded stop square. A progress arc is drawn
        // over the outer ring, starting at twelve o'clock (-90 degrees) and sweeping clockwise by
        // mRoundProgress degrees.
        if (mState == STATE_RECORD_RING) { //录制视频ring
            // 外圆
            mPaint.setColor(mOutsideColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mButtonStrokeWidth);
            canvas.drawCircle(mCenterX, mCenterY, mButtonOutsideRadius, mPaint);
            // 内部进度条
            mPaint.setColor(mProgressColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStrokeWidth);
            canvas.drawArc(rectF, -90, mRoundProgress, false, mPaint);
            // 内圆
            mPaint.setColor(mInsideColor);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(roundRectF, mInsideRoundRectRoundRadius, mInsideRoundRectRoundRadius, mPaint);
        } else {
            // 外圆
            mPaint.setColor(mOutsideColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mButtonStrokeWidth);
            canvas.drawCircle(mCenterX, mCenterY, mButtonOutsideRadius, mPaint);
            // 内圆
            mPaint.setColor(mInsideColor);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(mCenterX, mCenterY, mButtonInsideRadius, mPaint);
        }
    }

    /**
     * 设置回调
     */
    public void setCaptureListener(CaptureListener captureListener) {
        this.mCaptureListener = captureListener;
    }

    /**
     * 设置可执行的按钮功能
     */
    public void setButtonFeatures(int buttonState) {
        this.mButtonState = buttonState;
    }

    /**
     * 拦截并处理touch事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MLog.i("mState = " + mState);
                // 如果当前状态为空闲状态  并且之前没有多指触碰 则对event各种监听 否则不予处理
                if (event.getPointerCount() > 1 || mState != STATE_IDLE) {
                    break;
                }
                mEventY = event.getY();// 记录Y坐标
                mState = STATE_PRESS;// 修改当前状态为点击按下
                // The long-press check is scheduled only when recording is allowed. If UP or
                // CANCEL arrives within 300 ms, the runnable is removed and the press is handled
                // as a tap.
                if (mButtonState == BUTTON_STATE_ONLY_RECORDER ||
                        mButtonState == BUTTON_STATE_BOTH) {
                    postDelayed(mLongPressRunnable, 300); // 同时延长检测长按事件的时间 判断是长按还是单击
                }
                break;
            // The zoom value is the distance from the DOWN position, positive when the finger
            // moves up: down at y = 500 and now at y = 300 gives 200.
            case MotionEvent.ACTION_MOVE:
                // 如果当前状态为录制状态 并且按钮类型不为纯点击类型 那么处理滑动逻辑
                if (mCaptureListener != null && (
                        mButtonState == BUTTON_STATE_ONLY_RECORDER ||
                                mButtonState == BUTTON_STATE_BOTH) && mState == STATE_RECORD_RING) {
                    // 手指上滑
                    mCaptureListener.recordZoom(mEventY - event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                handlerUnpressByState();// 处理抬起按键后的逻辑
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled plain press is dropped without taking a photo. Any other state goes
                // through the same release handling as UP, so a cancelled recording still ends and
                // reports its time.
                if (mState == STATE_PRESS) {
                    removeCallbacks(mLongPressRunnable);
                    mState = STATE_IDLE;
                } else {
                    handlerUnpressByState();
                }
                break;
            default:
                break;
        }
        // Returning true for every event keeps this view the target of the whole gesture,
        // including its MOVE, UP and CANCEL events.
        return true;
    }

    /**
     * 处理手势抬起的不同情况
     */
    private void handlerUnpressByState() {
        // Removing the runnable first stops a pending long press from firing after the finger has
        // already lifted.
        removeCallbacks(mLongPressRunnable);// 移除长按逻辑的Runnable
        MLog.i("mState = " + mState);
        switch (mState) {
            case STATE_PRESS: // 单击 默认模式
                // Without a listener, or when only recording is allowed, a tap just returns to
                // idle. Otherwise the state stays STATE_PRESS until the capture animation ends,
                // which blocks new touches for those 100 ms.
                boolean isCaptureCallBack = false;
                if (mCaptureListener != null) {
                    if (mButtonState == BUTTON_STATE_ONLY_CAPTURE ||
                            mButtonState == BUTTON_STATE_BOTH) {
                        isCaptureCallBack = true;
                        startCaptureAnimation(mButtonInsideRadius);
                    }
                }
                if (!isCaptureCallBack) {
                    mState = STATE_IDLE;
                }
                break;
            // Lifting during the 100 ms record animation resets to idle. The animation's end
            // listener then sees a state other than STATE_LONG_PRESS and does not start recording.
            case STATE_LONG_PRESS: // 动画未结束时抬起 不开始录制
                mState = STATE_IDLE;
                break;
            case STATE_RECORD_RING: // 手指抬起 录制模式 按钮恢复 录制结束
                if (mRecordCountDownTimer != null) {
                    mRecordCountDownTimer.cancel();
                }
                recordEnd();//记录录制结束
                break;
        }
    }

    /**
     * 录制结束
     */
    private void recordEnd() {
        if (mCaptureListener != null) {
            // mRecordTime holds the elapsed time from the latest tick, so it can trail the real
            // release by up to one interval. Anything under minDuration (1000 ms by default) is
            // reported as too short instead of finished.
            if (mRecordTime < minDuration) {
                mCaptureListener.recordShort(mRecordTime);//回调录制时间过短
            } else {
                mCaptureListener.recordEnd(mRecordTime);
            }
        }
        resetRecordAnim();//重制按钮状态
    }

    /**
     * 重制状态
     */
    private void resetRecordAnim() {
        MLog.e("------------------STATE_IDLE-------------------");
        // Setting idle before starting the animation means its end listener only logs and does not
        // begin a new recording.
        mState = STATE_IDLE;
        mRoundProgress = 0;
        invalidate();
        // 录制结束 外圆动画回弹
        startRecordAnimation(
                mButtonOutsideRadius, mButtonOutsideRadius,// 外圆半径
                mButtonInsideRadius, mButtonInsideRadius);// 内圆半径
    }

    /**
     * 定义事件处理接口 当需要外部类处理相应逻辑的时候 实现该接口 写处理逻辑
     */
    public interface CaptureListener {

        void takePictures();

        void recordShort(long time);

        void recordStart();

        void recordEnd(long time);

        void recordZoom(float zoom);

        void recordProgress(long time);
    }

    /**
     * Posted 300 ms after DOWN. Switching to STATE_LONG_PRESS before the animation lets that
     * animation's end listener start recording, unless a release resets the state in between.
     */
    private class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            mState = STATE_LONG_PRESS;
            startRecordAnimation(mButtonOutsideRadius, mButtonOutsideRadius,
                    mButtonInsideRadius, mButtonInsideRadius);
        }
    }

    /**
     * 播放拍照动画
     */
    private void startCaptureAnimation(float startSize) {
        // All three keyframes equal startSize, so the inner radius does not change. The 100 ms
        // animator acts as a short delay before takePictures is called and the button returns to
        // idle.
        ValueAnimator captureAnim = ValueAnimator.ofFloat(startSize, startSize, startSize);
        captureAnim.addUpdateListener(valueAnimator -> {
            mButtonInsideRadius = (Float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        captureAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mCaptureListener != null) {
                    mCaptureListener.takePictures();
                }
                mState = STATE_IDLE;
            }
        });
        captureAnim.setDuration(100);
        captureAnim.start();
    }

    /**
     * 播放录制动画
     */
    private void startRecordAnimation(float outStartSize, float outEndSize,
                                      float inStartSize, float inEndSize) {
        // Both callers pass equal start and end radii, so the sizes stay put and the 100 ms set
        // mainly times the switch into recording.
        ValueAnimator outerAnim = ValueAnimator.ofFloat(outStartSize, outEndSize);
        ValueAnimator innerAnim = ValueAnimator.ofFloat(inStartSize, inEndSize);
        outerAnim.addUpdateListener(animation -> { // 外圆动画监听
            mButtonOutsideRadius = (Float) animation.getAnimatedValue();
            invalidate();
        });
        innerAnim.addUpdateListener(animation -> { // 内圆动画监听
            mButtonInsideRadius = (Float) animation.getAnimatedValue();
            invalidate();
        });
        AnimatorSet set = new AnimatorSet(); // 合并动画
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Recording begins only if the state is still STATE_LONG_PRESS when the set ends,
                // meaning no release or reset came during the animation. recordStart is called
                // before the timer starts.
                if (mState == STATE_LONG_PRESS) {
                    if (mCaptureListener != null) {
                        mCaptureListener.recordStart();
                    }
                    mState = STATE_RECORD_RING;
                    mRecordCountDownTimer.start();
                } else {
                    MLog.e("---->mState = " + mState);
                }
            }
        });
        set.playTogether(outerAnim, innerAnim);
        set.setDuration(100);
        set.start();
    }

    /**
     * 更新点击按钮后的效果
     */
    private void updateProgress(long millisUntilFinished) {
        // Elapsed time is maxDuration minus the time remaining, and the arc is the elapsed share
        // of 360 degrees. With 45000 ms left of 60000, elapsed is 15000 and the arc is 360 - 270 =
        // 90 degrees.
        mRecordTime = (int) (maxDuration - millisUntilFinished);
        if (mCaptureListener != null) {
            mCaptureListener.recordProgress(mRecordTime);
        }
        mRoundProgress = (float) millisUntilFinished / maxDuration * 360;
        mRoundProgress = 360 - mRoundProgress;
        invalidate();
    }

    private class RecordCountDownTimer extends CountDownTimer {

        RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateProgress(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Reporting 0 remaining fills the arc to 360 and sets mRecordTime to maxDuration
            // before recordEnd. recordEnd then sets idle, so a later finger lift matches no case
            // in handlerUnpressByState and does nothing.
            updateProgress(0);
            recordEnd();
        }
    }
}
