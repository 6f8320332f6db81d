// Stand-in for the AMap location SDK's AMapLocationListener: gets each location fix (or failure)
// of an AMapLocationClient (stand-in).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
