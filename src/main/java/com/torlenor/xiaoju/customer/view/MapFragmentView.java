/*
 * View contract bound to MapInfo for a map screen, letting callers set up location display, centre
 * the shown area on coordinates and place named markers.
 */
package com.torlenor.xiaoju.customer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.model.MapInfo;

import java.util.ArrayList;

public interface MapFragmentView extends MvvmBaseView<MapInfo> {
    void initLocationMap();
    void initMapShowArea(double lat, double lng);
    void addPositionMarker(double lat, double lng, String positionName);
    //筛选项显示
    void onClickRightTitle(boolean isExpanding, String defaultValue, ArrayList<String> values);
}
