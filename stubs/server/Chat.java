/*
 * The backend stand-in's chat, gift, call signalling and turntable endpoints (backend-endpoints.md
 * 3.9, 3.10).
 */
package server;

import com.google.gson.JsonObject;

import static server.Api.*;

class Chat {
    static void register() {
    }

    static int unread(long uid) {
        int n = 0;
        for (JsonObject m : Db.t("msgs").values()) if (num(m, "to") == uid && num(m, "read") == 0) n++;
        return n;
    }

    /** A message as its viewer's ChatMessageInfo. */
    static JsonObject view(JsonObject m, long viewer) {
        long from = num(m, "from"), to = num(m, "to");
        JsonObject v = m.deepCopy();
        v.addProperty("chat_uid", viewer == from ? to : from);
        v.addProperty("send_uid", from);
        return v;
    }
}
