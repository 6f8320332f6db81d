// Stand-in for the AMap SDK's Marker: a marker kept by the map (com.amap.api.maps.AMap stand-in),
// which shows its info window there.
package com.amap.api.maps.model;

public final class Marker {

    /** The map side of a marker: shows its info window. */
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final Host mHost;
    private LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;

    public Marker(Host host, MarkerOptions options) {
        mHost = host;
        mPosition = options.position;
        mTitle = options.title;
        mSnippet = options.snippet;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public void showInfoWindow() {
        mHost.showInfoWindow(this);
    }
}
