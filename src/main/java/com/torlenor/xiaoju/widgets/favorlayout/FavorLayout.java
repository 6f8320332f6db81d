/*
 * Each call creates an image view, adds it to this layout and drives it with an AnimatorSet. A
 * scale from 0.3 to full size runs with a path animator whose updates place the view and fade it,
 * all over 2.5 s, after which the view removes itself. The path runs from the horizontal centre of
 * the start line to a random spot on the top edge.
 */
package com.torlenor.xiaoju.widgets.favorlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlenor.xiaoju.R;

import java.util.Random;

/**
 * Flowers that float up: each addFavor adds one of four flower images at the start height, which
 * rises along a random Bezier curve, fading out, and is then removed.
 */
public class FavorLayout extends RelativeLayout {

    private static final int[] FLOWERS = {
            R.drawable.favor_flower_0,
            R.drawable.favor_flower_1,
            R.drawable.favor_flower_2,
            R.drawable.favor_flower_3
    };

    private final Random mRandom = new Random();
    /**
     * -1 means no start height was set, so flowers start at the bottom.
     */
    private int mStartHeight = -1;

    public FavorLayout(Context context) {
        super(context);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The y (in this layout) where new flowers start; by default the bottom.
     */
    public void setHeight(int height) {
        mStartHeight = height;
    }

    /**
     * index picks the flower image, 0 to 3.
     */
    public void addFavor(int index) {
        final ImageView flower = new ImageView(getContext());
        // The index wraps into the four images: 5 gives image 1 and -2 gives image 2.
        flower.setImageResource(FLOWERS[Math.abs(index) % FLOWERS.length]);
        // 36 dp in pixels, for example 108 at density 3.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(flower, new LayoutParams(size, size));

        int width = getWidth();
        int height = getHeight();
        // Subtracting the size puts the flower's bottom edge on the start line; a start height
        // outside the layout falls back to the bottom.
        float startY = (mStartHeight >= 0 && mStartHeight < height ? mStartHeight : height) - size;
        PointF start = new PointF((width - size) / 2f, startY);
        // Width and height are the laid-out size; Math.max keeps the nextInt bounds positive when
        // the layout is narrower than a flower or not laid out yet.
        PointF end = new PointF(mRandom.nextInt(Math.max(1, width - size)), 0);
        PointF control1 = new PointF(mRandom.nextInt(Math.max(1, width)), startY * 3 / 4);
        PointF control2 = new PointF(mRandom.nextInt(Math.max(1, width)), startY / 4);

        ValueAnimator path = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
        path.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                flower.setX(point.x);
                flower.setY(point.y);
                // Alpha follows the path's own fraction, so the flower is fully faded exactly when
                // it is removed.
                flower.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(flower, View.SCALE_X, 0.3f, 1f),
                ObjectAnimator.ofFloat(flower, View.SCALE_Y, 0.3f, 1f),
                path);
        set.setDuration(2500);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(flower);
            }
        });
        set.start();
    }
}
