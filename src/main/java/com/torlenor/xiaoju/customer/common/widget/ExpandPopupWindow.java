package com.torlenor.xiaoju.customer.common.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The drop-down of a filter tab bar: shown under its anchor, it fills the window below the anchor
 * only, so the tabs stay visible and tappable above it.
 */
public class ExpandPopupWindow extends PopupWindow {

    public ExpandPopupWindow(View contentView) {
        super(contentView);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect visible = new Rect();
        anchor.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int below = visible.bottom - (location[1] + anchor.getHeight());
        if (below > 0) {
            setHeight(below);
        }
        super.showAsDropDown(anchor);
    }
}
