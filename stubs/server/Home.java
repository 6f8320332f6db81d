/*
 * The backend stand-in's home, category, publish (dating requests, grabs) and servicer endpoints
 * (backend-endpoints.md 3.4-3.6).
 */
package server;

import com.google.gson.JsonObject;

import static server.Api.*;

class Home {
    static void register() {
    }

    /** A servicer's space (home/index see_coach=1, home/card_info). */
    static JsonObject space(Main.Req r, JsonObject u) {
        if (u == null) throw fail("用户不存在");
        return o("userinfo", card(u));
    }

    /** The customer's dating request still waiting for grabs, or null. */
    static JsonObject activeSpeedy(long uid) {
        for (JsonObject s : Db.t("speedy").values())
            if (num(s, "uid") == uid && num(s, "status") == 0) return s;
        return null;
    }
}
