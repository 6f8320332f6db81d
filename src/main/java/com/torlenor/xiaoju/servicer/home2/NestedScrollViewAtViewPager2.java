/*
 * Lets a NestedScrollView sit inside a paging or scrolling parent by deciding per gesture who
 * handles it. The parent is barred from intercepting on touch down, and on each move the bar stays
 * only while this view can still scroll in the dragged direction. Releasing on up or cancel hands
 * interception back to the parent for the next gesture.
 */
package com.torlenor.xiaoju.servicer.home2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 支持嵌套viewpager2或者其他recyclerview滑动
 */
public class NestedScrollViewAtViewPager2 extends NestedScrollView {
    /**
     * Down-point in pixels relative to this view; every move measures from here, not from the
     * previous move event.
     */
    private int startX;
    private int startY;
    public NestedScrollViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public NestedScrollViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 按下的时候，向父对象发起拦截请求（禁止父元素拦截）
                startX = (int) ev.getX();
                startY = (int) ev.getY();

                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();

                // 横向位移比纵向位移大出40以上才按左右滑动处理，否则按上下滑动处理
                if (Math.abs(endX - startX) - 40 > Math.abs(endY - startY)) {//左右滑动时
                    // Example: down at (100,100), move to (200,110): 100 - 40 = 60 > 10, so the
                    // drag counts as horizontal and canScrollHorizontally(-100) asks whether the
                    // view can scroll toward its left edge.
                    boolean canScroll = canScrollHorizontally(startX - endX);
                    // 父控件是否拦截子View事件取决于当前View能否滑动
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                } else {
                    boolean canScroll = canScrollVertically(startY - endY);
                    // 父控件是否拦截子View事件取决于当前View能否滑动
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }
        // The super call runs for every event, so normal scrolling still happens whatever was
        // requested of the parent.
        return super.dispatchTouchEvent(ev);
    }
}
