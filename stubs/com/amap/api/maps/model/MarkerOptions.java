// Stand-in for the AMap SDK's MarkerOptions: where a marker added to the map (AMap.addMarker) stands
// and what its info window says; nothing is drawn, so its look (icon, anchor) is not kept.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
