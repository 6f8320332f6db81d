/*
 * The backend stand-in's state (users, sessions, codes, dating requests, orders, messages, posts,
 * uploads, calls...), kept in memory and seeded from stubs/server/seed.json at start.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Db {
    static JsonObject seed;
    /** Named tables of rows, each row keyed by its "id". */
    private static final Map<String, Map<Long, JsonObject>> tables = new HashMap<>();
    static final Map<String, Long> sessions = new HashMap<>();      // sid -> uid
    static final Map<String, String> lastSidByUa = new HashMap<>();  // user agent -> its last sid
    static final Map<String, String> smsCodes = new HashMap<>();     // mobile -> code
    static final Map<String, Main.Raw> files = new HashMap<>();      // uploaded files by name
    static JsonObject release;                                       // the newest app version offered (_test/release), or none
    static boolean inviteOnly;                                       // registering asks an invitation code (_test/invite_only)
    private static long seq = 1000;
    private static long lastMs;

    /** Back to the seed: every table, session, code and upload dropped (ids go on counting: none is given twice). */
    static void reset() {
        tables.clear();
        sessions.clear();
        lastSidByUa.clear();
        smsCodes.clear();
        files.clear();
        release = null;
        inviteOnly = false;
        load(seed);
    }

    static void load(JsonObject s) {
        seed = s;
        for (JsonElement e : s.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.addProperty("id", u.get("uid").getAsLong());
            for (String k : new String[]{"wish", "black", "videos", "skills", "photos"})
                if (!u.has(k)) u.add(k, new JsonArray());
            if (!u.has("reg_time")) u.addProperty("reg_time", now());
            u.addProperty("pwd_md5", Api.md5(Api.str(u, "password")));
            if (!u.has("invite_code")) u.addProperty("invite_code", Api.str(u, "uid"));
            put("users", u);
        }
        for (String t : new String[]{"shops", "carefully", "feeds", "coach_speedy", "coupons"}) {
            if (!s.has(t)) continue;
            for (JsonElement e : s.getAsJsonArray(t)) put(t, e.getAsJsonObject().deepCopy());
        }
    }

    static Map<Long, JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    static JsonObject put(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId());
        long id = row.get("id").getAsLong();
        seq = Math.max(seq, id);
        t(table).put(id, row);
        return row;
    }

    static JsonObject get(String table, long id) {
        return t(table).get(id);
    }

    static List<JsonObject> find(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table).values()) if (p.test(o)) out.add(o);
        return out;
    }

    static long nextId() {
        return ++seq;
    }

    /** Seconds since the epoch. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Milliseconds, strictly increasing: message mtimes and sync marks. */
    static synchronized long tick() {
        lastMs = Math.max(lastMs + 1, System.currentTimeMillis());
        return lastMs;
    }

    static JsonObject user(long uid) {
        return get("users", uid);
    }

    static JsonObject userByMobile(String mobile) {
        for (JsonObject u : t("users").values()) if (mobile.equals(Api.str(u, "mobile"))) return u;
        return null;
    }
}
