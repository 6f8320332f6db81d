/*
 * The backend stand-in's dispatcher: one table from path to handler for every host (the same path
 * is served on several hosts), sessions by cookie, and the shared helpers of the handlers.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Api {
    interface H {
        Object h(Main.Req r) throws Exception;
    }

    /** Route flags: AUTH = answers ok -1 without a session; FREE = runs outside the state lock. */
    static final int AUTH = 1, FREE = 2;
    static final String MAIN_HOST = "mapi.datingapp.example";
    static final String BASE = "https://" + MAIN_HOST + "/";
    private static final Map<String, Object[]> routes = new HashMap<>();
    static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        Account.register();
        Home.register();
        Orders.register();
        Chat.register();
        Feeds.register();
        Amap.register();
    }

    /** Serves each of the space-separated paths with h. */
    static void on(String paths, int flags, H h) {
        for (String p : paths.trim().split("\\s+")) routes.put(p, new Object[]{h, flags});
    }

    static Object dispatch(Main.Req r) throws Exception {
        if (r.path.startsWith("_img/")) {
            String name = r.path.substring(5);
            synchronized (Main.PNG_CACHE) {
                if (!Main.PNG_CACHE.containsKey(name)) Main.PNG_CACHE.put(name, Main.png(name));
                return new Main.Raw(200, "image/png", Main.PNG_CACHE.get(name));
            }
        }
        if (r.path.startsWith("_files/")) {
            Main.Raw f;
            synchronized (LOCK) {
                f = Db.files.get(r.path.substring(7));
            }
            if (f == null && r.path.startsWith("_files/seed-"))  // the seed's videos: a bare MP4 header
                f = new Main.Raw(200, "video/mp4", new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'});
            return f != null ? f : new Main.Raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        }
        Object[] route = routes.get(r.path.startsWith("_page/") ? "_page/*" : r.path);
        if (route == null) {
            Main.say("no handler: " + r.method + " " + r.host + "/" + r.path + " " + r.p);
            return new Main.Raw(404, "application/json; charset=utf-8",
                    Main.GSON.toJson(o("ok", 0, "msg", "no such endpoint: " + r.path)).getBytes(StandardCharsets.UTF_8));
        }
        H h = (H) route[0];
        int flags = (Integer) route[1];
        if ((flags & FREE) != 0) return wrap(r, h);
        synchronized (LOCK) {
            session(r);
            if ((flags & AUTH) != 0 && r.me == null) return o("ok", -1, "msg", "登录已过期，请重新登录");
            return wrap(r, h);
        }
    }

    private static Object wrap(Main.Req r, H h) throws Exception {
        try {
            Object out = h.h(r);
            if (out instanceof JsonObject && !((JsonObject) out).has("ok")) {
                JsonObject j = (JsonObject) out;
                j.addProperty("ok", 1);
                if (!j.has("msg")) j.addProperty("msg", "");
            }
            return out;
        } catch (Main.Fail f) {
            return o("ok", f.ok, "msg", f.getMessage());
        }
    }

    /**
     * The session: the sid cookie; on hosts other than the main one (where the app's cookie jar
     * sends no cookie) the last session that the same client (user agent) used.
     */
    static void session(Main.Req r) {
        Long uid = r.sid == null ? null : Db.sessions.get(r.sid);
        if (uid != null) {
            Db.lastSidByUa.put(r.ua, r.sid);
        } else if (r.sid == null && !MAIN_HOST.equals(r.host)) {
            String sid = Db.lastSidByUa.get(r.ua);
            uid = sid == null ? null : Db.sessions.get(sid);
            r.sid = uid == null ? null : sid;
        }
        r.me = uid == null ? null : Db.user(uid);
    }

    static void login(Main.Req r, JsonObject u) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sid = new StringBuilder();
        for (byte x : b) sid.append(String.format("%02x", x));
        Db.sessions.put(sid.toString(), num(u, "uid"));
        Db.lastSidByUa.put(r.ua, sid.toString());
        r.sid = sid.toString();
        r.me = u;
        r.setCookies.add("sid=" + sid + "; Path=/; Max-Age=31536000");
        r.setCookies.add("uid=" + num(u, "uid") + "; Path=/; Max-Age=31536000");
    }

    static void logout(Main.Req r) {
        if (r.sid != null) {
            Db.sessions.remove(r.sid);
            Db.lastSidByUa.values().removeIf(r.sid::equals);
            Push.kick(r.sid);
        }
        r.setCookies.add("sid=deleted; Path=/; Max-Age=0");
        r.setCookies.add("uid=deleted; Path=/");
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers

    /** An object from key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) j.add((String) kv[i], el(kv[i + 1]));
        }
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        if (v instanceof Object[]) return el(java.util.Arrays.asList((Object[]) v));
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Object... items) {
        return (JsonArray) el(java.util.Arrays.asList(items));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray list(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static boolean contains(JsonArray a, long v) {
        for (JsonElement e : a) if (e.getAsLong() == v) return true;
        return false;
    }

    static void remove(JsonArray a, long v) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsLong() == v) a.remove(i);
    }

    /** Copies the named keys (that exist) of from into to. */
    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
        return to;
    }

    static JsonArray seedList(String k) {
        return Db.seed.has(k) ? Db.seed.getAsJsonArray(k).deepCopy() : new JsonArray();
    }

    /** The seed's banners as the app reads them: the picture as a URL, the title as its caption. */
    static JsonArray banners() {
        JsonArray out = seedList("banners");
        for (JsonElement e : out) {
            JsonObject b = e.getAsJsonObject();
            b.addProperty("img_path", img(str(b, "img_path")));
            b.addProperty("big_desc", str(b, "title"));
        }
        return out;
    }

    /** The page (1-based, from "page") of the rows: {list, has_more}. */
    static JsonObject page(Main.Req r, List<JsonObject> rows, int size) {
        int page = Math.max(1, r.i("page"));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        return o("list", rows.subList(from, to), "has_more", to < rows.size() ? 1 : 0);
    }

    static Main.Fail fail(String msg) {
        return new Main.Fail(0, msg);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An image URL: an uploaded file by its name, else a placeholder (a solid PNG of that colour) of this server. */
    static String img(String name) {
        if (name.startsWith("http")) return name;
        if (Db.files.containsKey(name)) return Feeds.fileUrl(name);
        return BASE + "_img/" + (name.matches("[0-9a-fA-F]{6}") ? name : "b2bec3") + ".png";
    }

    static double score(JsonObject u) {
        return u.has("score") ? u.get("score").getAsDouble() : 5.0;
    }

    /** A simple web page served by this server (the app's WebView pages). */
    static String pageUrl(String name) {
        return BASE + "_page/" + name;
    }

    // ---------------------------------------------------------------------------------------------
    // users as the app sees them

    static int age(JsonObject u) {
        try {
            return Period.between(LocalDate.parse(str(u, "birthday")), LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    static String constellation(JsonObject u) {
        try {
            LocalDate d = LocalDate.parse(str(u, "birthday"));
            int md = d.getMonthValue() * 100 + d.getDayOfMonth();
            int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
            String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
            int i = 0;
            while (i < starts.length && md >= starts[i]) i++;
            return names[i];
        } catch (Exception e) {
            return "";
        }
    }

    /** The public card of a user, under the keys the app's user models share. */
    static JsonObject card(JsonObject u) {
        JsonObject c = o("uid", num(u, "uid"), "coach_uid", num(u, "uid"), "nickname", str(u, "nickname"),
                "sex", num(u, "sex"), "age", age(u), "birthday", str(u, "birthday"), "face_url", img(str(u, "face")),
                "big_face_url", img(str(u, "face")), "face", img(str(u, "face")), "face_path", str(u, "face"),
                "is_coach", num(u, "is_coach"), "is_vip", num(u, "is_vip"), "constellation", constellation(u),
                "height", num(u, "height"), "weight", num(u, "weight"), "credit", String.valueOf(600 + 10 * num(u, "order_count")));
        copy(u, c, "job", "location_prov", "location_city", "service_prov", "service_city", "service_declar", "signature");
        c.addProperty("city_name", str(u, num(u, "is_coach") == 1 ? "service_city" : "location_city"));
        return c;
    }

    static JsonObject cardOf(long uid) {
        JsonObject u = Db.user(uid);
        return u == null ? o("uid", uid, "nickname", "") : card(u);
    }
}
