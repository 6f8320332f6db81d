/*
 * Stands in for the AMap web API (restapi.amap.com) that the app calls over plain http: geocoding a
 * city (v3/geocode/geo), driving distance (v3/direction/driving, a straight-line estimate), and the
 * static map image (v3/staticmap, a placeholder picture). Served by the backend stand-in.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Api.*;

class Amap {
    static final String HOST = "restapi.amap.com";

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
        on("v3/direction/driving", FREE, r -> {
            double km = Chat.distance(r.s("origin"), r.s("destination"));
            if (km < 0) return o("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
            long meters = Math.round(km * 1300);  // roads are longer than the straight line
            return o("status", "1", "info", "OK", "infocode", "10000", "count", "1", "route", o("origin", r.s("origin"),
                    "destination", r.s("destination"), "paths", arr(o("distance", String.valueOf(meters),
                            "duration", String.valueOf(meters / 8), "strategy", "速度最快"))));
        });
        on("v3/staticmap", FREE, r -> new Main.Raw(200, "image/png", Main.png("dfe6e9")));
    }
}
