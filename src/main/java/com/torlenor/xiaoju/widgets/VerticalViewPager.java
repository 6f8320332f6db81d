/*
 * Reuses ViewPager's horizontal paging and makes it vertical in two halves. Each touch is remapped
 * so that vertical drags read as horizontal ones. Each page's drawing is moved so that horizontal
 * paging shows as vertical movement.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages up and down: pages are laid out by a transformer that turns the
 * horizontal offset into a vertical one (a transformer the caller sets runs after it), and touches
 * are read with x and y swapped.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewPager's two-argument overload calls the overridden three-argument form, so the
        // vertical transformer is installed even without a caller transformer.
        setPageTransformer(false, null);
        // Turns off edge glow, which ViewPager would draw on its horizontal edges.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer, int pageLayerType) {
        super.setPageTransformer(reverseDrawingOrder, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages more than one page away from the current one are hidden with alpha 0.
                if (position < -1 || position > 1) {
                    page.setAlpha(0);
                } else {
                    page.setAlpha(1);
                    // Cancels the horizontal slide and replaces it with a vertical one. At
                    // position 0.5 a page shifts back by half its width and down by half its
                    // height.
                    page.setTranslationX(page.getWidth() * -position);
                    page.setTranslationY(page.getHeight() * position);
                }
                // A caller's transformer runs last, so it can adjust or replace these values.
                if (transformer != null) {
                    transformer.transformPage(page, position);
                }
            }
        }, pageLayerType);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Maps each axis proportionally onto the other, so in a 1080 x 1920 view a touch at (0,
        // 1920) becomes (1080, 0).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the original coordinates, so if the event is not
        // intercepted, children receive it unchanged.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
