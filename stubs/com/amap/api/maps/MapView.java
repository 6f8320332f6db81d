// Stand-in for the AMap SDK's MapView: a plain FrameLayout holding one map (AMap stand-in) that
// keeps its camera and markers and shows marker info windows as children; no tiles are drawn.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap mMap = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return mMap;
    }

    /**
     * onCreate through onLowMemory do nothing in this stub, whereas in the AMap SDK they drive the
     * map's rendering and must be forwarded from the activity or fragment lifecycle.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    /** Turns the location layer off, as the SDK does when the map goes. */
    public void onDestroy() {
        mMap.setMyLocationEnabled(false);
    }
}
