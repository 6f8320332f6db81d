// Stand-in for the AMap SDK's BitmapDescriptor: the look of a marker (nothing is drawn here).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
