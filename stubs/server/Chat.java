/*
 * The backend stand-in's chat, wish list (follows), gift, call signalling and turntable endpoints
 * (backend-endpoints.md 3.3 wish/*, 3.9, 3.10). New messages, calls and gifts reach the other
 * account over the push socket (Push.send).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.Api.*;

class Chat {
    private static final Random RANDOM = new Random();
    static final String[] PREVIEW = {"", "[图片]", "[位置]", "[语音]", "[视频]", "[分享]", "[订单]", "[订单]", "[礼物]", "[玫瑰]", "[视频聊天]"};

    static void register() {
        // wish list (follows)
        on("wish/change_wish", AUTH, r -> {
            long coach = r.l("coach_uid");
            if (Db.user(coach) == null) throw fail("用户不存在");
            JsonArray wish = list(r.me, "wish");
            if (r.i("switch") == 1 && !contains(wish, coach)) {
                wish.add(coach);
                list(Db.user(coach), "wished_by").add(r.uid());
            } else if (r.i("switch") != 1) {
                remove(wish, coach);
                remove(list(Db.user(coach), "wished_by"), r.uid());
            }
            return o("msg", r.i("switch") == 1 ? "关注成功" : "已取消关注", "wish_btn", wishBtn(r.me, coach), "coach_uid", coach);
        });
        on("wish/index wish/wish_list", AUTH, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : list(r.me, "wish")) {
                JsonObject u = Db.user(e.getAsLong());
                if (u == null) continue;
                JsonObject c = Home.coachItem(u);
                c.addProperty("img_url", str(c, "face_url"));
                c.addProperty("is_face", true);
                c.addProperty("expire", "");
                c.add("wish_btn", wishBtn(r.me, num(u, "uid")));
                rows.add(c);
            }
            Collections.reverse(rows);
            JsonObject p = page(r, rows, 20);
            JsonObject out = o("wish", p.get("list"), "has_more", p.get("has_more"), "last_sync_time", String.valueOf(Db.now()),
                    "gift", o("gift_title", "送礼物", "gift_tips", "送礼物给关注的人", "gift_info", gifts()));
            if (rows.isEmpty()) {
                JsonObject empty = o("text", "还没有关注任何人", "img_url", img("dddddd"));
                out.add("empty_page_config", empty);
                out.add("emptyPageConfig", empty);
            }
            return out;
        });
        on("wish/wish_chat", AUTH, r -> o("type", contains(list(r.me, "wish"), r.l("coach_uid")) ? "wish" : "no_wish", "gift", giftBlock(r.me)));

        // 3.9 chat
        on("msg/index", AUTH, Chat::sessions);
        on("msg/detail", AUTH, Chat::detail);
        on("msg/send", AUTH, r -> {
            if (r.i("type") == 2) {
                if (r.s("long_lat").isEmpty()) throw fail("位置不能为空");
                return sent(r, o("type", 2, "content", r.s("loc_addr"), "long_lat", r.s("long_lat"), "loc_addr", r.s("loc_addr"),
                        "loc_shop_name", r.s("loc_shop_name"), "longlat_addr", r.s("loc_addr"), "shop_name", r.s("loc_shop_name")));
            }
            if (r.s("content").trim().isEmpty()) throw fail("消息不能为空");
            return sent(r, o("type", 0, "content", r.s("content")));
        });
        on("msg/share", AUTH, r -> {
            JsonObject shop = Db.get("shops", r.l("shop_id"));
            if (shop == null) throw fail("店铺不存在");
            return sent(r, o("type", 5, "content", str(shop, "shop_name"), "shop_id", str(shop, "id"), "shop_name", str(shop, "shop_name"),
                    "shop_img_url", img(str(shop, "photo")), "shop_addr", str(shop, "address"), "share_info", o("title", str(shop, "shop_name"),
                            "desc", str(shop, "address"), "type", "shop", "img_path", img(str(shop, "photo")), "open", o("funcName", "open",
                                    "funcData", o("pageName", "shop_detail", "data", o("shop_id", str(shop, "id"), "_sid", "chat"))))));
        });
        on("msg/photo msg/voice", 0, r -> {
            if (r.me == null && !r.s("key").equals(Account.uploadKey(r.l("uid"), r.l("time")))) return o("ok", -1, "msg", "登录已过期");
            if (r.me == null) r.me = Db.user(r.l("uid"));
            Main.Part f = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (f == null || f.data.length == 0) throw fail("文件不能为空");
            String url = Feeds.store(f, r.path.endsWith("voice") ? "amr" : "jpg");
            if (r.path.endsWith("voice"))
                return sent(r, o("type", 3, "content", "[语音]", "voice_url", url, "voice_length", Math.max(1, r.i("voice_length"))));
            int[] size = Feeds.size(f);
            return sent(r, o("type", 1, "content", "[图片]", "big_url", url, "small_url", url, "width", size[0], "height", size[1]));
        });
        on("msg/mass", AUTH, r -> {
            if (r.s("content").trim().isEmpty()) throw fail("消息不能为空");
            int n = 0;
            for (long to : Orders.uids(r.s("uids"))) {
                if (Db.user(to) == null || contains(list(Db.user(to), "black"), r.uid())) continue;
                post(r.uid(), to, o("type", 0, "content", r.s("content"), "ctime", r.l("ctime") + n));
                n++;
            }
            return o("msg", "已发送给" + n + "人", "mtime", Db.tick(), "ctime", r.l("ctime"));
        });
        on("msg/read msg/mark_read msg/clear_unread", AUTH, r -> {  // one conversation (up to mtime), or all of them
            for (JsonObject m : Db.t("msgs").values())
                if (num(m, "to") == r.uid() && (r.l("chat_uid") == 0 || num(m, "from") == r.l("chat_uid")) && (r.l("mtime") == 0 || num(m, "mtime") <= r.l("mtime")))
                    m.addProperty("read", 1);
            for (JsonObject n : Db.t("notices").values())
                if (num(n, "uid") == r.uid() && (r.l("chat_uid") == 0 || r.l("chat_uid") == SYSTEM_UID)) n.addProperty("read", 1);
            return o();
        });
        on("msg/del msg/del_index", AUTH, r -> {  // one message (by mtime), or the whole conversation
            boolean all = r.path.endsWith("del_index");
            for (JsonObject m : Db.t("msgs").values())
                if ((all || num(m, "mtime") == r.l("mtime")) && party(m, r.uid()) && other(m, r.uid()) == r.l("chat_uid")) list(m, "deleted_by").add(r.uid());
            if (all) tops(r.me).remove(r.s("chat_uid"));
            return o();
        });
        on("msg/top msg/cancel_top", AUTH, r -> {
            if (Db.user(r.l("chat_uid")) == null) throw fail("用户不存在");
            long time = Db.tick();
            if (r.path.endsWith("cancel_top")) tops(r.me).remove(r.s("chat_uid"));
            else tops(r.me).addProperty(r.s("chat_uid"), time);
            return o("top_time", r.path.endsWith("cancel_top") ? 0 : time);
        });
        on("msg/play_voice_msg", AUTH, r -> {
            for (JsonObject m : Db.t("msgs").values())
                if (num(m, "mtime") == r.l("mtime") && num(m, "to") == r.uid()) m.addProperty("has_listen", 1);
            return o();
        });
        on("msg/hi", AUTH, r -> {
            boolean chatted = false;
            for (JsonObject m : Db.t("msgs").values()) chatted |= party(m, r.uid()) && other(m, r.uid()) == r.l("chat_uid");
            return o("next_step", chatted ? "chat" : "hi");
        });
        on("msg/send_hi", AUTH, r -> sent(r, o("type", 0, "content", r.s("content", "你好，很高兴认识你"))));
        on("msg/greet", AUTH, r -> {
            JsonObject s = Db.get("speedy", r.l("speedy_id"));
            if (s == null) throw fail("快约不存在");
            post(r.uid(), num(s, "uid"), o("type", 0, "content", "你好，我对你的" + str(s, "category_name") + "快约很感兴趣"));
            return o();
        });
        on("msg/sync_distance", AUTH, r -> {
            double km = distance(str(r.me, "long_lat"), str(Db.user(r.l("chat_uid")), "long_lat"));
            if (km < 0) return o("distance_info", "", "distance_time", "");
            return o("distance_info", String.format("相距%.1fkm", km), "distance_time", "约" + Math.max(1, Math.round(km / 0.5)) + "分钟");
        });

        // 3.10 gifts, calls, turntable
        on("gift/config", AUTH, r -> o("gift_info", giftBlock(r.me)));
        on("gift/send", AUTH, r -> {
            JsonObject g = gift(r.l("gift_id")), to = Db.user(r.l("chat_uid"));
            if (to == null) throw fail("用户不存在");
            spend(r.me, num(g, "gift_price"));
            JsonObject giftInfo = o("gift_name", str(g, "gift_name"), "gift_img_url", img(str(g, "gift_img")));
            JsonObject m = post(r.uid(), num(to, "uid"), o("type", 8, "content", "送你一个" + str(g, "gift_name"), "gift_info", giftInfo,
                    "gift_id", num(g, "gift_id"), "gift_info_str", Main.GSON.toJson(giftInfo), "ctime", r.l("ctime")));
            return o("msg", "赠送成功", "has_msg", 1, "gift_info", giftInfo, "mtime", num(m, "mtime"), "ctime", r.l("ctime"),
                    "account_money", String.valueOf(num(r.me, "money")), "remain_diamond", String.valueOf(num(r.me, "diamond")));
        });
        on("call_video/get_agora_token", AUTH, r -> o("agora_token", Account.agoraToken(r.uid())));
        on("call_video/send_video_chat", AUTH, r -> {
            JsonObject callee = Db.user(r.l("coach_uid"));
            if (callee == null || num(callee, "uid") == r.uid()) throw fail("对方不存在");
            if (contains(list(callee, "black"), r.uid())) throw fail("对方暂时无法接听");
            JsonObject call = Db.put("calls", o("from", r.uid(), "to", num(callee, "uid"), "status", 0, "ctime", Db.now(),
                    "order_no", r.s("order_no"), "pre_id", r.s("pre_id")));
            call.addProperty("channel", "call_" + num(call, "id"));
            return o("call_video_info", callInfo(call, r.uid()));
        });
        on("call_video/notice_call_apply", AUTH, r -> {
            JsonObject call = call(r);
            if (r.i("is_cancel") == 1) {
                if (num(call, "status") == 0) call.addProperty("status", 4);
                Push.send(num(call, "to"), "video_call_hunup", r.uid(), hangup(call, "对方已取消"));
                return o("call_video_info", receiveInfo(call, "refuse"));
            }
            // the callee's app is told of the call (notice); the caller learns whether it is online
            Push.send(num(call, "to"), "video_call", r.uid(), receiveInfo(call, "notice"));
            JsonObject info = receiveInfo(call, "ring");
            info.addProperty("is_online", Push.online(num(call, "to")) ? 1 : 0);
            return o("call_video_info", info);
        });
        on("call_video/probe", AUTH, r -> {
            JsonObject call = null;
            if (r.l("call_video_id") == 0) {  // is anyone calling me?
                for (JsonObject c : Db.t("calls").values()) if (num(c, "to") == r.uid() && num(c, "status") == 0) call = c;
                if (call == null) return o();
            } else {
                call = call(r);
            }
            if (num(call, "status") != 0) return o("ok", 0, "msg", "通话已结束");
            // the callee's app has the call: the caller's phone rings
            if (num(call, "to") == r.uid()) Push.send(num(call, "from"), "video_call", r.uid(), receiveInfo(call, "ring"));
            return o("call_video_info", receiveInfo(call, "ring"));
        });
        on("call_video/online", AUTH, r -> {
            JsonObject call = call(r);
            return num(call, "status") == 0 ? o() : o("ok", 0, "msg", "对方已挂断");
        });
        on("call_video/call_video_success", AUTH, r -> {
            JsonObject call = call(r);
            if (num(call, "to") != r.uid() || num(call, "status") != 0) throw fail("通话已结束");
            call.addProperty("status", 1);
            call.addProperty("start", Db.now());
            Push.send(num(call, "from"), "video_call", r.uid(), receiveInfo(call, "agree"));
            return o("call_video_info", callInfo(call, r.uid()));
        });
        on("call_video/call_video_refuse", AUTH, r -> {
            JsonObject call = call(r);
            if (num(call, "status") == 0) call.addProperty("status", 2);
            Push.send(num(call, "from"), "video_call", r.uid(), receiveInfo(call, "refuse"));
            return o();
        });
        on("call_video/call_video_end", AUTH, r -> {
            JsonObject call = call(r);
            if (num(call, "status") == 3) return o();
            long other = num(call, "from") == r.uid() ? num(call, "to") : num(call, "from");
            // a call not yet answered is cancelled; a talking peer learns of the end from its channel
            if (num(call, "status") == 0) Push.send(other, "video_call_hunup", r.uid(), hangup(call, "对方已取消"));
            call.addProperty("status", 3);
            call.addProperty("duration", r.l("duration"));
            JsonObject order = order(call);
            if (order != null && num(order, "status") == Orders.PAID && r.l("duration") > 0) Orders.finish(order, r.uid());  // the online order is served
            else if (order == null) charge(call, r.l("duration"));
            return o();
        });
        on("call_video/call_video_heart", AUTH, r -> {
            JsonObject call = call(r);
            if (num(call, "status") != 1 || num(call, "from") != r.uid() || order(call) != null) return o();
            // a call without an order is paid by the minute from the caller's balance
            long left = num(r.me, "money") - cost(Db.now() - num(call, "start"));
            if (left <= 0) {
                call.addProperty("status", 3);
                charge(call, Db.now() - num(call, "start"));
                JsonObject end = hangup(call, "余额不足，通话已结束");
                end.addProperty("type", "nomoney");
                Push.send(num(call, "from"), "video_call_hunup", 0, end);
                Push.send(num(call, "to"), "video_call_hunup", 0, end);
            } else if (left < CALL_PRICE) {
                Push.send(r.uid(), "video_call_timer", 0, o("uid", str(call, "from"), "type", 1, "countdown", left * 60 / CALL_PRICE,
                        "is_show", 1, "tip", "余额不足，通话将在", "text", "立即充值", "recharge_url", pageUrl("recharge")));
            }
            return o();
        });
        on("call_video/switch_signal", AUTH, r -> {
            JsonObject call = call(r);
            long other = num(call, "from") == r.uid() ? num(call, "to") : num(call, "from");
            String[] tips = {"对方关闭了摄像头", "对方打开了摄像头", "对方关闭了麦克风", "对方打开了麦克风", "对方切换到后台", "对方回到通话", "对方网络不佳"};
            JsonObject notify = o("type", r.i("type"), "self", r.i("self"), "tip", tips[Math.max(0, Math.min(6, r.i("type")))]);
            Push.send(other, "signal_notify", r.uid(), notify);
            return o("notify", notify);
        });
        on("call_video/call_video_stat call_video/call_video_report call_video/video_gift_hasreceive", AUTH, r -> o());
        on("call_video/send_gift", AUTH, r -> {
            JsonObject g = gift(r.l("gift_id"));
            spend(r.me, num(g, "gift_price"));
            JsonObject notify = o("gift_id", num(g, "gift_id"), "record_id", String.valueOf(Db.nextId()), "send_num", "1",
                    "gift_animate_type", num(g, "gift_animate_type"), "gift_value", str(g, "gift_value"), "add_price", "0");
            Push.send(r.l("coach_uid"), "video_gift", r.uid(), notify);
            return o("msg", "赠送成功", "notify", notify, "remain_diamond", String.valueOf(num(r.me, "diamond")), "show_msg_type", "toast");
        });
        on("game/init_turntable", AUTH, r -> o("turntable_list", turntable()));
        on("game/play_turntable", AUTH, r -> {
            JsonObject o = Orders.mine(r);
            long other = num(o, "uid") == r.uid() ? num(o, "coach_uid") : num(o, "uid");
            JsonObject game = Db.put("games", o("from", r.uid(), "to", other, "order_no", str(o, "id")));
            // the servicer is invited by "open_coach_turntable", the customer by "open_turntable"
            Push.send(other, "game_turntable", r.uid(), o("type", other == num(o, "coach_uid") ? "open_coach_turntable" : "open_turntable", "game_id", num(game, "id"), "msg", str(r.me, "nickname") + "邀请你玩幸运转盘",
                    "text", "幸运转盘", "time", 15, "is_pay", 0));
            return o("msg", "已发出邀请");
        });
        on("game/turntable_success game/turntable_refuse", AUTH, r -> {
            JsonObject game = Db.get("games", r.l("game_id"));
            if (game == null) throw fail("游戏已结束");
            if (r.path.endsWith("refuse")) {
                Push.send(num(game, "from"), "game_turntable", r.uid(), o("type", "refuse", "game_id", num(game, "id"), "msg", "对方拒绝了邀请"));
                return o();
            }
            JsonArray items = turntable();
            int turn = RANDOM.nextInt(items.size());
            JsonObject item = items.get(turn).getAsJsonObject();
            JsonObject result = o("type", "success", "game_id", num(game, "id"), "action_text", str(item, "title"), "action_type", "gift",
                    "gift_id", num(item, "gift_id"), "send_num", "1", "second", 5, "turns", 3, "turn_id", turn, "time", 5);
            Push.send(num(game, "from"), "game_turntable", r.uid(), result);
            return result;
        });
    }

    // ---------------------------------------------------------------------------------------------

    static boolean party(JsonObject m, long uid) {
        return (num(m, "from") == uid || num(m, "to") == uid) && !contains(list(m, "deleted_by"), uid);
    }

    static long other(JsonObject m, long uid) {
        return num(m, "from") == uid ? num(m, "to") : num(m, "from");
    }

    /** The user's pinned conversations: chat uid -> the time it was pinned. */
    static JsonObject tops(JsonObject u) {
        if (!u.has("tops")) u.add("tops", new JsonObject());
        return u.getAsJsonObject("tops");
    }

    static int unread(long uid) {
        int n = 0;
        for (JsonObject m : Db.t("msgs").values()) if (num(m, "to") == uid && num(m, "read") == 0) n++;
        for (JsonObject m : Db.t("notices").values()) if (num(m, "uid") == uid && num(m, "read") == 0) n++;
        return n;
    }

    /** The uid of the system's conversation (its notices: orders paid, ...). */
    static final long SYSTEM_UID = 10000;

    /** A system notice to uid: the message tab's 系统消息, a web page of them all. */
    static void notice(long uid, String text) {
        Db.put("notices", o("uid", uid, "content", text, "mtime", Db.tick(), "read", 0));
    }

    /** Stores a message from -> to and pushes it to the receiver (and a location to its sender too). */
    static JsonObject post(long from, long to, JsonObject fields) {
        for (JsonObject m : Db.t("msgs").values())  // a retried send (same ctime) is stored once
            if (num(fields, "ctime") > 0 && num(m, "from") == from && num(m, "to") == to && num(m, "ctime") == num(fields, "ctime")) return m;
        JsonObject m = fields.deepCopy();
        m.addProperty("from", from);
        m.addProperty("to", to);
        m.addProperty("mtime", Db.tick());
        if (num(m, "ctime") == 0) m.addProperty("ctime", num(m, "mtime"));
        m.addProperty("read", 0);
        Db.put("msgs", m);
        Push.send(to, "msg", from, view(m, to));
        if (num(m, "type") == 2) Push.send(from, "msg", from, view(m, from));
        return m;
    }

    /** msg/send and the like: the caller's message to chat_uid, answered as SendMessageEvent. */
    static JsonObject sent(Main.Req r, JsonObject fields) {
        JsonObject to = Db.user(r.l("chat_uid"));
        if (to == null || num(to, "uid") == r.uid()) throw fail("用户不存在");
        if (contains(list(to, "black"), r.uid())) throw fail("对方已将你拉黑，消息无法发送");
        if (contains(list(r.me, "black"), num(to, "uid"))) throw fail("你已将对方拉黑，请先移出黑名单");
        fields.addProperty("ctime", r.l("ctime"));
        JsonObject m = post(r.uid(), num(to, "uid"), fields);
        JsonObject out = m.deepCopy();
        for (String k : new String[]{"id", "from", "to", "read", "type"}) out.remove(k);
        return out;
    }

    /** A message as its viewer's ChatMessageInfo. */
    static JsonObject view(JsonObject m, long viewer) {
        long from = num(m, "from");
        JsonObject v = m.deepCopy(), sender = Db.user(from);
        for (String k : new String[]{"id", "from", "to", "read", "deleted_by"}) v.remove(k);
        v.addProperty("chat_uid", other(m, viewer));
        v.addProperty("send_uid", from);
        v.addProperty("nickname", str(sender, "nickname"));
        v.addProperty("face_url", img(str(sender, "face")));
        v.addProperty("is_coach", num(sender, "is_coach"));
        v.addProperty("is_vip_assistant", num(sender, "is_vip_assistant"));
        v.addProperty("status", 2);
        v.addProperty("push_content", str(sender, "nickname") + ": " + (num(m, "type") == 0 ? str(m, "content") : PREVIEW[(int) num(m, "type")]));
        return v;
    }

    static Object sessions(Main.Req r) {
        Map<Long, JsonObject> last = new LinkedHashMap<>();
        Map<Long, Integer> unread = new LinkedHashMap<>();
        for (JsonObject m : Db.t("msgs").values()) {
            if (!party(m, r.uid())) continue;
            long other = other(m, r.uid());
            last.put(other, m);
            if (num(m, "to") == r.uid() && num(m, "read") == 0) unread.merge(other, 1, Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : last.entrySet()) {
            JsonObject m = e.getValue(), u = Db.user(e.getKey());
            if (r.l("mtime") > 0 && num(m, "mtime") >= r.l("mtime")) continue;
            rows.add(o("chat_uid", e.getKey(), "send_uid", num(m, "from"), "nickname", str(u, "nickname"), "face_url", img(str(u, "face")),
                    "type", num(m, "type"), "content", num(m, "type") == 0 ? str(m, "content") : PREVIEW[(int) num(m, "type")],
                    "mtime", num(m, "mtime"), "ctime", num(m, "ctime"), "unread", unread.getOrDefault(e.getKey(), 0),
                    "is_coach", num(u, "is_coach"), "is_system", 0, "is_top", tops(r.me).has(String.valueOf(e.getKey())) ? 1 : 0,
                    "top_time", num(tops(r.me), String.valueOf(e.getKey()))));
        }
        JsonObject notice = null;
        int unreadNotices = 0;
        for (JsonObject n : Db.t("notices").values()) {
            if (num(n, "uid") != r.uid()) continue;
            notice = n;
            if (num(n, "read") == 0) unreadNotices++;
        }
        if (notice != null && !(r.l("mtime") > 0 && num(notice, "mtime") >= r.l("mtime")))
            rows.add(o("chat_uid", SYSTEM_UID, "send_uid", SYSTEM_UID, "nickname", "系统消息", "face_url", img("74b9ff"), "type", 0,
                    "content", str(notice, "content"), "mtime", num(notice, "mtime"), "ctime", num(notice, "mtime"), "unread", unreadNotices,
                    "is_coach", 0, "is_system", 1, "jump_url", pageUrl("system_message"), "is_top", 0, "top_time", 0));
        rows.sort((a, b) -> num(a, "is_top") != num(b, "is_top") ? Long.compare(num(b, "is_top"), num(a, "is_top"))
                : Long.compare(Math.max(num(b, "top_time"), num(b, "mtime")), Math.max(num(a, "top_time"), num(a, "mtime"))));
        JsonObject out = o("list", rows.subList(0, Math.min(20, rows.size())), "has_more", rows.size() > 20 ? 1 : 0);
        JsonObject sync = Account.sync(r);
        out.add("last_sync_mtime", sync.get("last_sync_mtime"));
        out.add("sync_msg_data", sync.get("sync_msg_data"));
        if (rows.isEmpty()) out.add("callback", Account.emptyPage("还没有消息"));
        return out;
    }

    static Object detail(Main.Req r) {
        long chat = r.l("chat_uid");
        JsonObject other = Db.user(chat);
        if (other == null) throw fail("用户不存在");
        List<JsonObject> msgs = new ArrayList<>();
        for (JsonObject m : Db.t("msgs").values())
            if (party(m, r.uid()) && other(m, r.uid()) == chat && (r.l("mtime") == 0 || r.i("sync") == 1 || num(m, "mtime") < r.l("mtime")))
                msgs.add(m);
        Collections.reverse(msgs);  // newest first
        JsonArray list = new JsonArray();
        for (JsonObject m : msgs.subList(0, Math.min(20, msgs.size()))) {
            list.add(view(m, r.uid()));
            if (num(m, "to") == r.uid()) m.addProperty("read", 1);
        }
        JsonObject open = null;
        for (JsonObject o : Db.t("orders").values())
            if (num(o, "status") <= Orders.PAID && (num(o, "uid") == r.uid() && num(o, "coach_uid") == chat || num(o, "uid") == chat && num(o, "coach_uid") == r.uid()))
                open = o;
        JsonObject my = card(r.me), theirs = card(other);
        theirs.addProperty("is_vip_assistant", num(other, "is_vip_assistant"));
        return o("list", list, "has_more", msgs.size() > 20 ? 1 : 0, "chat_uid", chat,
                "mtime", msgs.isEmpty() ? 0 : num(msgs.get(Math.min(20, msgs.size()) - 1), "mtime"),
                "chat_userinfo", theirs, "my_userinfo", my, "is_black", contains(list(r.me, "black"), chat) ? 1 : 0,
                "report_url", pageUrl("report") + "?uid=" + chat, "has_uncomplete_order", open != null ? 1 : 0,
                "uncomplete_order_no", open != null ? str(open, "id") : "", "service_phone", "400-000-0000",
                "again_order", num(other, "is_coach") == 1 && open == null ? o("text", "再约一次", "order_no", "") : null,
                "gift_info", gifts(), "is_show_send_gift", num(other, "is_coach"), "account_money", String.valueOf(num(r.me, "diamond")),
                "account_money_text", "钻石余额", "recharge_url", pageUrl("recharge"), "gift_tips", "送礼物表达心意",
                "chat_tips", "", "is_show_chat_tips", 0, "video_chat_info", o("category_id", 6, "call_video_price", 20));
    }

    static double distance(String a, String b) {
        try {
            String[] p = a.split(","), q = b.split(",");
            double lng1 = Math.toRadians(Double.parseDouble(p[0])), lat1 = Math.toRadians(Double.parseDouble(p[1]));
            double lng2 = Math.toRadians(Double.parseDouble(q[0])), lat2 = Math.toRadians(Double.parseDouble(q[1]));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (Exception e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // follows and gifts

    /** WishButton: status 1 = not followed (a follow button), 2 = followed. */
    static JsonObject wishBtn(JsonObject me, long coach) {
        boolean on = contains(list(me, "wish"), coach);
        return o("uid", coach, "coach_uid", coach, "status", on ? 2 : 1, "content", on ? "已关注" : "关注", "url", "");
    }

    static JsonObject gift(long id) {
        for (JsonElement e : Db.seed.getAsJsonArray("gifts")) if (num(e.getAsJsonObject(), "gift_id") == id) return e.getAsJsonObject();
        throw fail("礼物不存在");
    }

    /** Spends diamonds (a balance only a test's _test/set_balance fills); short: fail with the recharge hint. */
    static void spend(JsonObject u, long diamonds) {
        if (num(u, "diamond") < diamonds) throw fail("钻石不足，请先充值");
        u.addProperty("diamond", num(u, "diamond") - diamonds);
    }

    static JsonArray gifts() {
        JsonArray a = new JsonArray();
        for (JsonElement e : Db.seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("gift_url", img(str(g, "gift_img")));
            g.addProperty("gift_img_url", img(str(g, "gift_img")));
            g.addProperty("send_num", 1);
            g.remove("gift_img");
            a.add(g);
        }
        return a;
    }

    static JsonObject giftBlock(JsonObject me) {
        return o("gift_list", gifts(), "account_money", String.valueOf(num(me, "diamond")), "account_money_text", "钻石余额",
                "recharge_url", pageUrl("recharge"), "gift_tips", "送礼物表达心意", "gift_title", "礼物", "is_chatted", 1);
    }

    static JsonArray turntable() {
        JsonArray a = new JsonArray();
        String[] items = {"唱首歌", "讲个笑话", "送玫瑰", "真心话", "做鬼脸", "再来一次"};
        for (int i = 0; i < items.length; i++)
            a.add(o("id", i + 1, "title", items[i], "text", items[i], "gift_id", i == 2 ? 1 : 0, "img_url", img(i % 2 == 0 ? "fdcb6e" : "fab1a0")));
        return a;
    }

    // ---------------------------------------------------------------------------------------------
    // calls

    static JsonObject call(Main.Req r) {
        JsonObject c = Db.get("calls", r.l("call_video_id"));
        if (c == null || num(c, "from") != r.uid() && num(c, "to") != r.uid()) throw fail("通话不存在");
        return c;
    }

    /** CallVideoInfo (plain Gson) for one side of a call. */
    static JsonObject callInfo(JsonObject call, long viewer) {
        JsonObject from = Db.user(num(call, "from")), to = Db.user(num(call, "to")), me = Db.user(viewer);
        return o("order_no", str(call, "order_no"), "channel_name", str(call, "channel"), "channel_key", "stub-key-" + str(call, "channel"),
                "call_video_id", str(call, "id"), "coach_nickname", str(to, "nickname"), "nickname", str(from, "nickname"),
                "big_face", img(str(to, "face")), "sml_face", img(str(to, "face")), "send_big_face", img(str(from, "face")),
                "send_sml_face", img(str(from, "face")), "account_money", String.valueOf(num(me, "money")), "heart_time", 30,
                "heart_count", 3, "show_tips", arr("请文明聊天"), "report_tips", arr("色情低俗", "辱骂骚扰"), "recharge_url", pageUrl("recharge"),
                "video_gift_info", gifts(), "diamond", String.valueOf(num(me, "diamond")), "turntable_list", turntable(),
                "wish_status", contains(list(me, "wish"), viewer == num(call, "from") ? num(call, "to") : num(call, "from")) ? 1 : 0,
                "hangup_text", "确定挂断吗？", "is_new_version", 1, "is_online", Push.online(num(call, "to")) ? 1 : 0, "call_time", 0);
    }

    /** AgoraReceiveEntity: the call as the callee's signal (type ring / agree / refuse). */
    static JsonObject receiveInfo(JsonObject call, String type) {
        JsonObject from = Db.user(num(call, "from"));
        return o("nickname", str(from, "nickname"), "send_uid", str(call, "from"), "send_big_face", img(str(from, "face")),
                "send_sml_face", img(str(from, "face")), "call_video_id", str(call, "id"), "receive_uid", str(call, "to"),
                "channel_name", str(call, "channel"), "channel_key", "stub-key-" + str(call, "channel"), "type", type,
                "is_new_version", 1, "is_online", 1);
    }

    static final long CALL_PRICE = 20;  // money a minute, as call_video_price says

    /** What a call of that many seconds costs: each minute begun is paid. */
    static long cost(long seconds) {
        return (seconds + 59) / 60 * CALL_PRICE;
    }

    /** The order a call serves (an online order's call), or null. */
    static JsonObject order(JsonObject call) {
        String no = str(call, "order_no");
        return no.matches("\\d+") ? Db.get("orders", Long.parseLong(no)) : null;
    }

    static void charge(JsonObject call, long seconds) {
        JsonObject caller = Db.user(num(call, "from"));
        caller.addProperty("money", Math.max(0, num(caller, "money") - cost(seconds)));
    }

    static JsonObject hangup(JsonObject call, String message) {
        return o("uid", str(call, "from"), "receive_uid", str(call, "to"), "call_video_id", str(call, "id"), "type", "end", "message", message);
    }
}
