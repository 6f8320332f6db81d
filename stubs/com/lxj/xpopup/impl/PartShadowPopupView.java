// Stand-in for the popup library's PartShadowPopupView (com.lxj.xpopup.impl): a full-width
// drop-down that opens below the builder's atView (moved by the offsets), with the shadow only over
// the part of the screen below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    private PopupWindow mWindow;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void showWindow() {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.showWindow();
            return;
        }
        int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);
        int below = xy[1] + anchor.getHeight() + popupInfo.offsetY;
        int height = Math.max(0, getResources().getDisplayMetrics().heightPixels - below);
        detach();
        mWindow = new PopupWindow(this, getResources().getDisplayMetrics().widthPixels, height, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setOutsideTouchable(popupInfo.dismissOnTouchOutside);
        mWindow.showAsDropDown(anchor, popupInfo.offsetX, popupInfo.offsetY);
    }

    @Override
    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
            mWindow = null;
        }
        super.dismiss();
    }

    @Override
    public boolean isShow() {
        return mWindow != null && mWindow.isShowing() || super.isShow();
    }
}
