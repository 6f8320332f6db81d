// Stand-in for the AMap SDK's AMapUtils: the distance between two points (haversine on the mean
// Earth radius), and the hand-over of a navigation to the AMap app when it is installed.
package com.amap.api.maps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;

public final class AMapUtils {
    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final String AMAP_APP = "com.autonavi.minimap";

    private AMapUtils() {
    }

    /** Metres along the great circle between the two points. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /** Opens the AMap app's navigation to the target; throws when that app is not installed. */
    public static void openAMapNavi(NaviPara para, Context context) throws AMapException {
        try {
            context.getPackageManager().getPackageInfo(AMAP_APP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AMapException("AMap app not installed");
        }
        LatLng target = para.getTargetPoint();
        Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&lat=" + target.latitude + "&lon=" + target.longitude + "&dev=0&style=" + para.getNaviStyle());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(AMAP_APP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
