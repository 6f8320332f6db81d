/*
 * Stands in for the AMap web API (restapi.amap.com) that the app calls over plain http: geocoding a
 * city (v3/geocode/geo), driving distance (v3/direction/driving, a straight-line estimate), and the
 * static map image (v3/staticmap, a placeholder picture); and the search SDK's reverse geocoding
 * (v3/geocode/regeo, the nearest seed city). Served by the backend stand-in.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Api.*;

/**
 * Serves four AMap paths from the seed's city list instead of map data; no handler reads the key
 * parameter, whereas the AMap web service rejects requests that lack a valid key.
 */
class Amap {
    static final String HOST = "restapi.amap.com";
    static final String SDK_HOST = "dualstack-arestapi.amap.com";  // the search SDK's (https)

    static void register() {
        on("v3/geocode/geo", FREE, r -> {
            String address = r.s("address").replace("市", "");
            for (JsonElement e : Db.seed.getAsJsonObject("cities").getAsJsonArray("all")) {
                JsonObject c = e.getAsJsonObject();
                if (!address.isEmpty() && address.startsWith(str(c, "city_name")))
                    return o("status", "1", "count", "1", "geocodes", arr(o("formatted_address", str(c, "city_name") + "市",
                            "province", str(c, "prov") + (str(c, "prov").equals(str(c, "city_name")) ? "市" : "省"),
                            "city", str(c, "city_name") + "市", "location", str(c, "location"))));
            }
            return o("status", "1", "count", "0", "geocodes", arr());
        });
        on("v3/geocode/regeo", FREE, r -> {
            JsonObject near = null;
            for (JsonElement e : Db.seed.getAsJsonObject("cities").getAsJsonArray("all")) {
                JsonObject c = e.getAsJsonObject();
                double km = Chat.distance(r.s("location"), str(c, "location"));
                if (km >= 0 && (near == null || km < Chat.distance(r.s("location"), str(near, "location")))) near = c;
            }
            if (near == null) return o("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
            boolean municipality = str(near, "prov").equals(str(near, "city_name"));
            String prov = str(near, "prov") + (municipality ? "市" : "省");
            return o("status", "1", "info", "OK", "infocode", "10000", "regeocode", o("formatted_address", municipality ? prov : prov + str(near, "city_name") + "市",
                    "addressComponent", o("country", "中国", "province", prov, "city", str(near, "city_name") + "市")));
        });
        on("v3/direction/driving", FREE, r -> {
            double km = Chat.distance(r.s("origin"), r.s("destination"));
            if (km < 0) return o("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
            // The duration below is the distance at a fixed 8 m/s, whereas AMap estimates travel
            // time along the actual route.
            long meters = Math.round(km * 1300);  // roads are longer than the straight line
            return o("status", "1", "info", "OK", "infocode", "10000", "count", "1", "route", o("origin", r.s("origin"),
                    "destination", r.s("destination"), "paths", arr(o("distance", String.valueOf(meters),
                            "duration", String.valueOf(meters / 8), "strategy", "速度最快"))));
        });
        on("v3/staticmap", FREE, r -> new Main.Raw(200, "image/png", Main.png("dfe6e9")));
    }
}
