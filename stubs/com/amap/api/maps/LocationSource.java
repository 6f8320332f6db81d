// Stand-in for the AMap SDK's LocationSource: what the map asks for the device's location when its
// location layer is on (AMap.setMyLocationEnabled).
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
