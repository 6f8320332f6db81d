/*
 * Builds its whole view in code: a vertical white LinearLayout with a centred black title TextView
 * on top and the inflated layout below, full width and as tall as its content. The title shows by
 * default even when empty, and setShowTitle(false) removes its space.
 */
package com.torlenor.xiaoju.customer.carefullydating.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A bottom panel: an optional title line above the content inflated from the given layout. A tap
 * outside it closes it.
 */
public class BaseSelectPopupWindow extends PopupWindow {

    private final TextView mTitleView;

    public BaseSelectPopupWindow(Context context, int layoutRes) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        // Turns 12 dp into pixels: at density 3 the padding is 36 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTitleView.setPadding(padding, padding, padding, padding);
        mTitleView.setTextColor(Color.BLACK);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating against root without attaching it lets the layout's own width and height apply
        // as LinearLayout params.
        View content = LayoutInflater.from(context).inflate(layoutRes, root, false);
        root.addView(content);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A transparent background lets the root's white show while giving the popup the
        // background that outside-touch dismissal relies on.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setShowTitle(boolean show) {
        mTitleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }
}
