// Stand-in for the popup library's popup options (com.lxj.xpopup.core): what XPopup.Builder
// collects and the popup views read when they show.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

public class PopupInfo {

    /** Drop-down popups open below this view. */
    public View atView;
    /** List popups open where this view was last touched (touchPoint, on screen). */
    public View watchView;
    public PointF touchPoint;
    public int offsetX;
    public int offsetY;
    /** Dims what the popup covers. */
    public boolean hasShadowBg = true;
    /** Lets a full-screen popup's shadow cover the status bar too. */
    public boolean hasStatusBarShadow;
    public boolean dismissOnTouchOutside = true;
}
