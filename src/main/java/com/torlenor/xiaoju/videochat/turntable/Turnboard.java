/*
 * Draws a wheel of equal sectors rotated by mRotation, with a fixed red-and-white hub drawn on
 * top. The sector count is the number of items, or six defaults when there are none. startGame
 * animates mRotation from its current angle to one that leaves the chosen sector at the top,
 * redrawing on every frame. Only a spin that ends without being cancelled posts the stop event, so
 * a spin dropped by a new startGame or by detaching posts nothing. setTurnItems and
 * setCustomerOrServer only store and redraw, so they can be called before, during or after a spin.
 */
package com.torlenor.xiaoju.videochat.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dating.rxbus.RxBus;
import com.torlenor.xiaoju.callback.LuckyWheelGameCallback;
import com.torlenor.xiaoju.videochat.model.LuckyWheelInfo;

import java.util.ArrayList;

/**
 * The lucky wheel: one sector per item (its text, or its picture once loaded), drawn from the top
 * clockwise. {@link #startGame} spins it onto a sector and then posts
 * {@link LuckyWheelGameCallback#LUCKY_WHEEL_GAME_STOP} on the RxBus.
 */
public class Turnboard extends View {

    /**
     * Labels used when no items are set; their count gives the wheel six sectors.
     */
    private static final String[] DEFAULT_ITEMS = {"唱首歌", "讲个笑话", "真心话", "做鬼脸", "说情话", "再来一次"};
    /**
     * Sector fills alternate through these two colours. With an odd count the last and first
     * sectors match; with 5 sectors, sectors 0 and 4 both get the first colour.
     */
    private static final int[] CUSTOMER_COLORS = {0xFFFFE0E1, 0xFFFFFFFF};
    private static final int[] SERVER_COLORS = {0xFFE1EEFF, 0xFFFFFFFF};

    private final Paint mSectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Rect mBitmapRect = new Rect();

    private ArrayList<LuckyWheelInfo> mItems;
    private boolean mCustomer = true;
    /**
     * Clockwise rotation in degrees; it grows past 360 during a spin and is reduced modulo 360
     * when the next spin starts.
     */
    private float mRotation;
    private ValueAnimator mAnimator;

    public Turnboard(Context context) {
        this(context, null);
    }

    public Turnboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPointerPaint.setColor(0xFFEB5C60);
    }

    /**
     * @param customer true on the customer's side (its colours), false on the servicer's
     */
    public void setCustomerOrServer(boolean customer) {
        mCustomer = customer;
        invalidate();
    }

    public void setTurnItems(ArrayList<LuckyWheelInfo> items) {
        mItems = items;
        invalidate();
    }

    private int count() {
        // Same rule as the item lookup in onDraw: an empty list counts as no list.
        return mItems != null && mItems.size() > 0 ? mItems.size() : DEFAULT_ITEMS.length;
    }

    /**
     * Spins the wheel.
     *
     * @param turnId  the sector it stops on (0 the first)
     * @param turns   whole turns before that
     * @param seconds how long the spin lasts
     */
    public void startGame(int turnId, int turns, int seconds) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Sector i's middle sits at -90 + (i + 0.5) * sweep before rotation, so the rotation that
        // brings it to the top is 360 - (i + 0.5) * sweep. With 6 sectors and turnId 2: sweep 60,
        // target 360 - 150 = 210.
        float sweep = 360f / count();
        // the pointer is at the top: the middle of sector turnId comes under it
        float target = 360f - (turnId % count() + 0.5f) * sweep;
        // start is kept below 360 so the spin length depends only on turns. Adding 360 when the
        // target lies behind start keeps the wheel turning forward. Example: start 300, target
        // 210, turns 3 gives end = 1080 + 210 + 360 = 1650, a spin of 1350 degrees.
        float start = mRotation % 360f;
        float end = Math.max(turns, 0) * 360f + target + (target < start ? 360f : 0f);
        mAnimator = ValueAnimator.ofFloat(start, end);
        // At least one second; seconds 5 gives 5000 ms.
        mAnimator.setDuration(Math.max(seconds, 1) * 1000L);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRotation = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Each spin has its own flag. cancel() also calls onAnimationEnd, and without this
            // check a replaced or detached spin would post the stop event too.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    RxBus.get().post(new LuckyWheelGameCallback(LuckyWheelGameCallback.LUCKY_WHEEL_GAME_STOP));
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops updates to a view that has left the window; the listener's cancel flag
        // keeps the stop event from being posted.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square of the smaller side; if one side measured 0, the larger side is used so
        // the wheel is not shrunk to nothing.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float radius = size / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Text scales with the wheel: a 300 px view has radius 150 and text about 21.4 px.
        mTextPaint.setTextSize(radius / 7f);
        int n = count();
        float sweep = 360f / n;
        int[] colors = mCustomer ? CUSTOMER_COLORS : SERVER_COLORS;
        canvas.save();
        // Sectors and their labels turn together; the hub is drawn after the restore, so it stays
        // still.
        canvas.rotate(mRotation, cx, cy);
        for (int i = 0; i < n; i++) {
            // On an Android canvas angles run clockwise from three o'clock, so -90 puts sector 0's
            // start at the top.
            float startAngle = -90f + i * sweep;
            mSectorPaint.setColor(colors[i % colors.length]);
            canvas.drawArc(mOval, startAngle, sweep, true, mSectorPaint);

            canvas.save();
            // Turning the canvas to the sector's middle lets every label be drawn at the same spot
            // straight above the centre.
            canvas.rotate(i * sweep + sweep / 2f, cx, cy);
            LuckyWheelInfo item = mItems != null && mItems.size() > 0 ? mItems.get(i) : null;
            // A recycled bitmap cannot be drawn, so that sector falls back to its text.
            if (item != null && item.bitmap != null && !item.bitmap.isRecycled()) {
                // The picture is a square of side radius / 3 whose top edge is 0.75 radius above
                // the centre; radius 150 gives a 50 px square starting 112 px above the centre.
                int half = (int) (radius / 6f);
                int top = (int) (cy - radius * 0.75f);
                mBitmapRect.set((int) cx - half, top, (int) cx + half, top + 2 * half);
                canvas.drawBitmap(item.bitmap, null, mBitmapRect, null);
            } else {
                String text = item != null ? item.text : DEFAULT_ITEMS[i];
                if (text != null) {
                    // The text baseline is 0.62 radius above the centre, a little below where a
                    // picture would start.
                    canvas.drawText(text, cx, cy - radius * 0.62f, mTextPaint);
                }
            }
            canvas.restore();
        }
        canvas.restore();
        // pointer
        canvas.drawCircle(cx, cy, radius / 6f, mPointerPaint);
        // The paint is switched to white for the inner dot, then set back so the next draw's outer
        // circle is red again.
        mPointerPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius / 12f, mPointerPaint);
        mPointerPaint.setColor(0xFFEB5C60);
    }
}
