/*
 * Applies the same gesture arbitration as NestedScrollViewAtViewPager2 to a RecyclerView: the
 * parent is barred from intercepting on touch down, each move re-decides by comparing the drag
 * with the recorded start point, and up or cancel gives interception back to the parent.
 */
package com.torlenor.xiaoju.servicer.home2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Set on ACTION_DOWN and read by each following ACTION_MOVE; values are pixels relative to
     * this view.
     */
    private int startX;
    private int startY;
    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                    boolean canScroll = canScrollHorizontally(startX - endX);
                    // 父控件是否拦截子View事件取决于当前的RecyclerView
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                } else {
                    // Example: down at (100,100), move to (130,150): 30 - 40 = -10 is not above
                    // 50, so the drag counts as vertical, and canScrollVertically(-50) asks
                    // whether the list can scroll back toward its top; if it cannot, the parent
                    // may take the gesture.
                    boolean canScroll = canScrollVertically(startY - endY);
                    // 父控件是否拦截子View事件取决于当前的RecyclerView
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }
        return super.dispatchTouchEvent(ev);
    }
}
