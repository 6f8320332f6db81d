// Stand-in for the popup library's AttachListPopupView (com.lxj.xpopup.impl): a small list of the
// items (with icons when given) opened where the watched view was touched; choosing an item reports
// it and closes the list.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {

    private final String[] mData;
    private final int[] mIconIds;
    private final OnSelectListener mListener;
    private PopupWindow mWindow;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        mData = data == null ? new String[0] : data;
        mIconIds = iconIds;
        mListener = listener;
    }

    @Override
    protected void initPopupContent() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        list.setBackground(background);
        for (int i = 0; i < mData.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(mData[i]);
            item.setTextColor(Color.BLACK);
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding((int) (16 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
            if (mIconIds != null && i < mIconIds.length && mIconIds[i] != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(mIconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding((int) (8 * density));
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSelect(position, mData[position]);
                    }
                    dismiss();
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(-1, -2));
        }
        addView(list, new LayoutParams(-2, -2));
    }

    @Override
    protected void showWindow() {
        setBackgroundColor(Color.TRANSPARENT);
        detach();
        mWindow = new PopupWindow(this, -2, -2, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setOutsideTouchable(popupInfo.dismissOnTouchOutside);
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenW = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;
        PointF touch = popupInfo.touchPoint != null ? popupInfo.touchPoint : new PointF(screenW / 2f, screenH / 2f);
        // Opens right of and below the touch, flipped where it would leave the screen.
        int x = (int) touch.x + popupInfo.offsetX;
        int y = (int) touch.y + popupInfo.offsetY;
        if (x + getMeasuredWidth() > screenW) {
            x = Math.max(0, x - getMeasuredWidth());
        }
        if (y + getMeasuredHeight() > screenH) {
            y = Math.max(0, y - getMeasuredHeight());
        }
        mWindow.showAtLocation(popupInfo.watchView != null ? popupInfo.watchView : popupInfo.atView, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
            mWindow = null;
        }
    }

    @Override
    public boolean isShow() {
        return mWindow != null && mWindow.isShowing();
    }
}
