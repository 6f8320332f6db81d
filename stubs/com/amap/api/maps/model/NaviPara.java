// Stand-in for the AMap SDK's NaviPara: the destination and style of a navigation handed to the
// AMap app (AMapUtils.openAMapNavi).
package com.amap.api.maps.model;

public final class NaviPara {
    private LatLng mTarget;
    private int mStyle;

    public void setTargetPoint(LatLng target) {
        mTarget = target;
    }

    public LatLng getTargetPoint() {
        return mTarget;
    }

    public void setNaviStyle(int style) {
        mStyle = style;
    }

    public int getNaviStyle() {
        return mStyle;
    }
}
