// Stand-in for the AMap SDK's UiSettings: the map's controls (none are drawn here).
package com.amap.api.maps;

public final class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
