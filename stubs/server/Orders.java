/*
 * The backend stand-in's order, comment, payment, VIP-assistant and entrusted-order endpoints
 * (backend-endpoints.md 3.7, 3.8, 3.13). Payment answers unpaid: an order of a customer who is not
 * set paid (only a test's _test/set_paid does that) stays unpaid, with a pay page.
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

import static server.Api.*;

class Orders {
    static final int UNPAID = 0, PAID = 1, FINISHED = 2, CANCELLED = 3;
    static final String[] STATUS_TIP = {"待支付", "待服务", "已完成", "已取消"};
    /** The time an unpaid order waits for its payment (the app's count-down). */
    static final long PAY_SECONDS = 15 * 60;
    /** The app's three rating choices: 1, 3 and 5 stars. */
    static final String[] RATE_NAMES = {"不满意", "一般", "满意"};

    static void register() {
        on("order/order_list", AUTH, Orders::orderList);
        on("order/order_detail", AUTH, r -> {
            JsonObject o = mine(r);
            JsonObject d = view(o, r.uid(), true);
            return o("order_list", d, "reward_list", rewards(), "user_bad_comment", null);
        });
        on("order/get_tmp_order_status", AUTH, r -> o("status", num(mine(r), "status"), "msg", STATUS_TIP[(int) num(mine(r), "status")]));
        on("order/msg_again_order", AUTH, r -> {
            JsonObject o = mine(r), info = Home.categoryInfo(Home.category(num(o, "category_id")));
            copy(o, info, "addr", "addr_desc", "want_desc", "long_lat", "price", "city_name");
            info.addProperty("shop_id", str(o, "gym_id"));
            info.addProperty("shop_name", str(o, "gym_name"));
            return o("order_info", info);
        });
        on("order/del", AUTH, r -> {
            JsonObject o = mine(r);
            if (num(o, "status") < FINISHED) throw fail("进行中的订单不能删除");
            list(o, "deleted_by").add(r.uid());
            return o("msg", "已删除", "callback", o("funcName", "refreshClient", "funcData", o("pageName", "order_list")));
        });
        on("speedy/extend_order", AUTH, r -> {
            JsonObject o = mine(r);
            if (num(o, "status") != PAID) return o("callback", o("funcName", "showAlertDialog", "funcData",
                    o("title", "提示", "msg", "当前订单不能续时", "enterLabel", "知道了")));
            JsonObject coach = Db.user(num(o, "coach_uid"));
            String from = endTime(o);  // the extension starts where the order (and its extensions) ends
            return o("order_no", str(o, "id"), "duration", 4.0, "define_duration", "1", "define_duration_str", "",
                    "begin_time", from, "begin_time_str", from, "price_list", arr("100", "200", "300"),
                    "price", "100", "step_price", 50, "user_info", o("nickname", str(coach, "nickname"), "face", img(str(coach, "face")),
                            "sex", num(coach, "sex"), "age", String.valueOf(age(coach)), "uid", str(coach, "uid")),
                    "speedy_bg", o("background", img("ffeaa7"), "big_img", img("fab1a0"), "small_img", img("fab1a0")),
                    "carefully_id", num(o, "carefully_id") > 0 ? str(o, "carefully_id") : null,
                    "cover", num(o, "carefully_id") > 0 ? Home.cover(Db.get("carefully", num(o, "carefully_id"))) : null);
        });
        on("speedy/add_extend_order", AUTH, r -> {
            JsonObject o = mine(r);
            if (num(o, "status") != PAID) throw fail("当前订单不能续时");
            if (!Account.isPaid(r.me)) throw unpaid();
            list(o, "extends").add(o("duration", r.s("duration", "1"), "price", r.s("price", "100"), "time", Db.now()));
            Push.send(num(o, "coach_uid"), "notice", r.uid(), o("type", "new_extend_order", "content", "订单" + str(o, "id") + "已续时"));
            return o("msg", "续时成功", "callback", o("funcName", "close", "funcData", o("msg", "续时成功")));  // back to the order
        });
        on("speedy/order_finish", AUTH, r -> {
            JsonObject o = mine(r);
            if (num(o, "status") != PAID) throw fail(num(o, "status") == UNPAID ? "订单未支付" : "订单已结束");
            finish(o, r.uid());
            return o("msg", "订单已完成", "callback", o("funcName", "refreshClient", "funcData", o("pageName", "order_list")));
        });
        on("callcenter/call", AUTH, r -> {
            JsonObject o = r.s("order_no").isEmpty() ? null : mine(r);
            long to = o != null ? (num(o, "uid") == r.uid() ? num(o, "coach_uid") : num(o, "uid")) : r.l("to_uid");
            if (Db.user(to) == null) throw fail("对方不存在");
            if (o != null && num(o, "status") != PAID) throw fail("订单进行中才能拨打电话");
            return o("msg", "正在为你接通" + str(Db.user(to), "nickname") + "，请注意接听来电");
        });
        on("order/reward", AUTH, r -> {
            JsonObject o = mine(r);
            if (!Account.isPaid(r.me)) throw unpaid();
            list(o, "rewards").add(r.l("price"));
            return o("msg", "打赏成功");
        });

        // 3.8 comments
        on("comment/get_comment", AUTH, r -> o("comment_data", arr(o("list", tags("good")), o("list", tags("bad")))));
        on("comment/get_user_comment", AUTH, r -> {
            JsonObject o = mine(r), other = Db.user(num(o, "uid") == r.uid() ? num(o, "coach_uid") : num(o, "uid"));
            JsonArray levels = new JsonArray();
            for (int i = 0; i < RATE_NAMES.length; i++)
                levels.add(o("tag_title", RATE_NAMES[i], "tag_score", 2 * i + 1, "list", tags(i == 0 ? "bad" : "good")));
            boolean done = o.has(r.uid() == num(o, "uid") ? "user_rate" : "coach_rate");
            return o("show_comment", done || num(o, "status") != FINISHED ? 0 : 1, "sex", num(other, "sex"),
                    "comment_title", "评价" + str(other, "nickname"), "comment_subtitle", "你的评价是匿名的", "comment_submit", "提交评价",
                    "comment_fin", "感谢你的评价", "is_delay", 0,
                    "comment_data", arr(o("comment_tile", "服务态度", "comment_content", levels), o("comment_tile", "与照片相符", "comment_content", levels)),
                    "profile_feedback", o("placeholder", "说说你的感受", "maxlength", 200));
        });
        on("comment/comment_user_add comment/comment_coach_add", AUTH, r -> {
            JsonObject o = mine(r);
            if (num(o, "status") != FINISHED) throw fail("订单完成后才能评价");
            String key = r.uid() == num(o, "uid") ? "user_rate" : "coach_rate";
            if (o.has(key)) throw fail("你已经评价过了");
            o.add(key, o("approve", r.i("approve"), "approve_content", r.s("approve_content"), "profile", r.i("profile"),
                    "profile_content", r.s("profile_content"), "tags", r.s("tags"), "time", Db.now()));
            if (key.equals("user_rate")) {
                JsonObject coach = Db.user(num(o, "coach_uid"));
                double n = num(coach, "rated") + 1, score = (Api.score(coach) * (n - 1) + Math.max(1, Math.min(5, r.i("approve")))) / n;
                coach.addProperty("score", Math.round(score * 10) / 10.0);
                coach.addProperty("rated", (long) n);
            }
            return o("msg", "评价成功", "score", Math.max(1, Math.min(5, r.i("approve"))) + "星",
                    "evaluate", o("content", "感谢评价", "url", BASE + "comment/rate_action", "postData", "order_no=" + str(o, "id"), "type", 1));
        });
        on("comment/rate_action", AUTH, r -> o());

        // 3.13 wallet, VIP, entrusted orders
        on("red_packet/send_new", AUTH, r -> {  // while waiting for grabs: price to each grabber named of the caller's request
            JsonObject s = Db.get("speedy", r.l("speedy_id"));
            if (s == null || num(s, "uid") != r.uid()) throw fail("快约不存在");
            List<Long> to = new ArrayList<>();
            for (long uid : uids(r.s("coach_uids"))) if (Home.grabStatus(s, uid) == 1) to.add(uid);
            if (to.isEmpty() || r.l("price") <= 0) throw fail("请选择抢单的服务者");
            long total = r.l("price") * to.size();  // the app's confirm: 即将从您的账户中扣除 price × grabbers
            if (num(r.me, "money") < total) throw unpaid();
            r.me.addProperty("money", num(r.me, "money") - total);
            for (long uid : to) {
                Db.put("red_packets", o("uid", r.uid(), "coach_uid", uid, "speedy_id", num(s, "id"), "price", r.l("price"), "ctime", Db.now()));
                JsonObject coach = Db.user(uid);
                coach.addProperty("money", num(coach, "money") + r.l("price"));
                String text = str(r.me, "nickname") + "给你发了" + r.l("price") + "元红包";
                Chat.notice(uid, text);
                Push.send(uid, "notice", r.uid(), o("type", "red_packet", "content", text, "push_content", text, "speedy_id", str(s, "id")));
            }
            return o("msg", "红包已发送");
        });
        on("red_packet/buy_video", AUTH, r -> {
            if (!Account.isPaid(r.me)) throw unpaid();
            if (!contains(list(r.me, "bought_videos"), r.l("video_id"))) list(r.me, "bought_videos").add(r.l("video_id"));
            return o("msg", "购买成功");
        });
        on("vip/buy_medal", AUTH, r -> {  // the privilege a medal offer sells (medalCheck)
            if (!MEDALS.contains(r.s("medal"))) throw fail("没有这个特权");
            if (!Account.isPaid(r.me)) throw unpaid();
            if (!hasMedal(r.me, r.s("medal"))) list(r.me, "medals").add(r.s("medal"));
            return o("msg", "开通成功");
        });
        on("vip/send_card", AUTH, r -> {
            assistant(r);
            JsonObject card = Db.put("cards", o("from", r.uid(), "to", r.l("for_uid"), "coach_uids", r.s("coach_uids")));
            Chat.post(r.uid(), r.l("for_uid"), o("type", 5, "content", "为你推荐了服务者", "share_info", o("title", "为你推荐的服务者",
                    "desc", "点击查看并选择", "type", "select_coach", "img_path", img("fd79a8"), "open", o("funcName", "open", "funcData",
                            o("pageName", "select_coach", "data", o("card_id", num(card, "id"), "coach_num", uids(r.s("coach_uids")).size()))))));
            return o("msg", "已发送");
        });
        on("vip/select_card_list", AUTH, r -> {
            JsonObject card = Db.get("cards", r.l("card_id"));
            if (card == null) throw fail("推荐已失效");
            JsonArray list = new JsonArray();
            for (long uid : uids(str(card, "coach_uids"))) {
                JsonObject u = Db.user(uid);
                if (u != null) list.add(o("coach_uid", uid, "face", img(str(u, "face")), "nickname", str(u, "nickname"), "sex", num(u, "sex"),
                        "age", String.valueOf(age(u)), "person_info", num(u, "height") + "cm " + num(u, "weight") + "kg", "check", false));
            }
            return o("list", list, "show_send_button", card.has("selected") ? 0 : 1);
        });
        on("vip/send_select_coach", AUTH, r -> {
            JsonObject card = Db.get("cards", r.l("card_id"));
            if (card == null) throw fail("推荐已失效");
            card.addProperty("selected", r.s("coach_uids"));
            StringBuilder names = new StringBuilder();
            for (long uid : uids(r.s("coach_uids"))) names.append(str(Db.user(uid), "nickname")).append(' ');
            Chat.post(r.uid(), num(card, "from"), o("type", 0, "content", "我选择了: " + names.toString().trim()));
            return o("msg", "已发送");
        });
        on("vip/entrust_order_view", AUTH, r -> {
            JsonObject cfg = Home.releaseConfig(r, null);
            return o("speedy_data", cfg.get("speedy_data"), "account", String.valueOf(num(r.me, "money")));
        });
        on("vip/create_entrust_order", AUTH, r -> {
            assistant(r);
            JsonObject customer = Db.user(r.l("for_uid"));
            if (customer == null) throw fail("用户不存在");
            JsonObject e = o("assistant", r.uid(), "uid", num(customer, "uid"), "coach_uids", r.s("coach_uids"),
                    "category_name", str(Home.category(r.l("category_id")), "name"), "status", UNPAID, "entrust", 1);
            for (String k : new String[]{"category_id", "want_to", "want_desc", "img_path", "prov_name", "city_name", "gym_id", "gym_name",
                    "long_lat", "addr", "addr_desc", "begin_time", "duration", "price", "is_drink"})
                e.add(k, el(k.matches("gym_id|category_id|price|is_drink") ? (Object) r.l(k) : r.s(k)));
            Db.put("entrust", e);
            Chat.post(r.uid(), num(customer, "uid"), o("type", 5, "content", "为你创建了委托订单", "share_info",
                    o("title", str(e, "category_name") + " " + str(e, "begin_time"), "desc", str(e, "addr"), "type", "entrust_order",
                            "img_path", img("fab1a0"), "open", o("funcName", "open", "funcData", o("pageName", "entrust_order",
                                    "data", o("entrust_order_id", num(e, "id")))))));
            return o("msg", "委托订单已发送");
        });
        on("vip/entrust_order_confirm", AUTH, r -> {
            JsonObject e = entrust(r);
            JsonObject d = e.deepCopy();
            d.addProperty("order_no", str(e, "id"));
            d.addProperty("status_tip", STATUS_TIP[(int) num(e, "status")]);
            d.addProperty("is_self", 1);
            d.addProperty("time", str(e, "begin_time"));
            d.remove("img_path");
            JsonArray users = new JsonArray();
            d.addProperty("coach_price", str(e, "price"));  // each; price: what the customer pays for them all
            d.addProperty("price", String.valueOf(num(e, "price") * uids(str(e, "coach_uids")).size()));
            for (long uid : uids(str(e, "coach_uids"))) {
                JsonObject u = Db.user(uid);
                if (u != null) users.add(o("nickname", str(u, "nickname"), "sex", num(u, "sex"), "face", img(str(u, "face")),
                        "age", String.valueOf(age(u)), "uid", str(u, "uid"), "coach_uid", str(u, "uid"), "order_no", str(e, "id"), "show_chat", 1));
            }
            return o("show_pay", num(e, "status") == UNPAID ? 1 : 0, "order_detail", d, "user_list", users);
        });
        on("vip/add_entrust_order", AUTH, r -> {
            JsonObject e = entrust(r);
            if (num(e, "status") != UNPAID) throw fail("订单已确认");
            if (!Account.isPaid(r.me)) throw unpaid();
            String coaches = r.s("coach_uids", str(e, "coach_uids"));
            for (long uid : uids(coaches)) {
                JsonObject fields = e.deepCopy();
                fields.remove("id");
                fields.addProperty("entrust_id", num(e, "id"));
                create(r.me, Db.user(uid), null, fields);
            }
            e.addProperty("coach_uids", coaches);  // the ones the customer kept
            e.addProperty("status", PAID);
            return o("msg", "支付成功");
        });
        on("coach/msg_coach_list msg/search_user", AUTH, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : Db.t("users").values()) {
                if (num(u, "uid") == r.uid()) continue;
                if (r.path.startsWith("coach/") && num(u, "is_coach") != 1) continue;
                if (!r.s("sex").isEmpty() && r.i("sex") > 0 && num(u, "sex") != r.i("sex")) continue;
                if (!r.s("city_name").isEmpty() && !r.s("city_name").equals(str(u, "service_city"))) continue;
                if (!r.s("prov_name").isEmpty() && !r.s("prov_name").equals(str(u, "service_prov"))) continue;
                if (r.s("beautify").matches("\\d+(\\.\\d+)?") && Api.score(u) < Double.parseDouble(r.s("beautify"))) continue;
                if (!r.s("search").isEmpty() && !str(u, "nickname").contains(r.s("search")) && !str(u, "uid").equals(r.s("search"))
                        && !str(u, "mobile").equals(r.s("search"))) continue;
                rows.add(o("face", img(str(u, "face")), "nickname", str(u, "nickname"), "coach_uid", str(u, "uid"), "sex", num(u, "sex"),
                        "is_coach", num(u, "is_coach"), "add_time", String.valueOf(num(u, "reg_time")),
                        "login_str", Push.online(num(u, "uid")) ? "在线" : "离线", "check", false));
            }
            JsonObject p = page(r, rows, 20);
            p.addProperty("last_id", "");
            p.add("banner", poolFilters());
            return p;
        });
    }

    // ---------------------------------------------------------------------------------------------

    /** When the order ends: its begin time plus its duration and extensions ("yyyy-MM-dd HH:mm:ss"). */
    static String endTime(JsonObject o) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]");
        java.time.LocalDateTime t;
        try {
            t = java.time.LocalDateTime.parse(str(o, "begin_time"), f);
        } catch (Exception e) {
            t = java.time.LocalDateTime.now();
        }
        double hours = 0;
        try {
            hours = Double.parseDouble(str(o, "duration"));
        } catch (NumberFormatException ignored) {
        }
        for (JsonElement e : list(o, "extends")) hours += Double.parseDouble(str(e.getAsJsonObject(), "duration"));
        return t.plusMinutes(Math.round(hours * 60)).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The servicer pool's filters (ServicerBanner): the servicers' provinces with their cities, a least score, a sex. */
    static JsonArray poolFilters() {
        Map<String, JsonArray> provs = new LinkedHashMap<>();
        for (JsonObject u : Db.t("users").values()) {
            if (num(u, "is_coach") != 1 || str(u, "service_prov").isEmpty()) continue;
            JsonArray cities = provs.computeIfAbsent(str(u, "service_prov"), k -> arr(o("name", "不限地区", "postData", "")));
            JsonObject city = o("name", str(u, "service_city"), "postData", "city_name=" + str(u, "service_city"));
            if (!cities.contains(city)) cities.add(city);
        }
        JsonArray areas = new JsonArray();
        for (Map.Entry<String, JsonArray> e : provs.entrySet())
            areas.add(o("name", e.getKey(), "postData", "prov_name=" + e.getKey(), "list", e.getValue()));
        return arr(o("name", "城市", "list", areas),
                o("name", "服务级别", "list", arr(o("name", "不限级别", "postData", "beautify=0"), o("name", "4.8分以上", "postData", "beautify=4.8"))),
                o("name", "性别", "list", arr(o("name", "不限性别", "postData", "sex=0"), o("name", "男", "postData", "sex=1"), o("name", "女", "postData", "sex=2"))));
    }

    static final List<String> MEDALS = java.util.Arrays.asList("anonymous", "invisible");

    static boolean hasMedal(JsonObject u, String medal) {
        for (JsonElement e : list(u, "medals")) if (e.getAsString().equals(medal)) return true;
        return false;
    }

    /**
     * speedy/detection: passes when the account holds the privilege, else offers it (ok 0 and a
     * callback): the VIP medal for anonymous dates (showConfirmDialogVip, bought on its web page),
     * invisibility for a price (showConfirmDialogImg, bought by vip/buy_medal).
     */
    static Object medalCheck(Main.Req r) {
        String medal = r.s("_sid");
        if (hasMedal(r.me, medal)) return o("msg", "");
        if (medal.equals("invisible"))
            return o("ok", 0, "msg", "", "callback", o("funcName", "showConfirmDialogImg", "funcImg", img("a29bfe"), "funcData",
                    o("title", "隐身特权", "msg", "30元开通隐身特权，你的约会可以不让指定的人看到", "enterLabel", "立即开通",
                            "enterFunc", "ajaxRequest", "enterData", o("url", BASE + "vip/buy_medal", "postData", "medal=invisible"),
                            "cancelLabel", "取消")));
        JsonArray permissions = arr(o("text", "匿名约会", "img_url", img("fd79a8")), o("text", "隐身特权", "img_url", img("a29bfe")),
                o("text", "专属助理", "img_url", img("fdcb6e")));
        return o("ok", 0, "msg", "", "callback", o("funcName", "showConfirmDialogVip", "funcData",
                o("msg", "开通[VIP勋章]", "title", "即可使用[匿名约会]", "enterLabel", "立即开通", "enterFunc", "open",
                        "enterData", o("pageName", "web", "data", o("url", pageUrl("buy_medal") + "?medal=" + medal)),
                        "cancelLabel", "再想想", "moreInfo", o("text", "查看全部特权", "url", pageUrl("medal")), "permissionList", permissions)));
    }

    static Main.Fail unpaid() {
        return new Main.Fail(0, "余额不足，请先充值");
    }

    static List<Long> uids(String s) {
        List<Long> out = new ArrayList<>();
        for (String x : s.replaceAll("[\\[\\]\" ]", "").split("[,_|]")) if (x.matches("\\d+")) out.add(Long.parseLong(x));
        return out;
    }

    /** The tags' names of a rating's tag ids ("1,3,"). */
    static JsonArray tagNames(String ids) {
        JsonArray out = new JsonArray();
        for (String kind : new String[]{"good", "bad"})
            for (JsonElement t : tags(kind)) if (("," + ids + ",").contains("," + str(t.getAsJsonObject(), "tag_id") + ",")) out.add(str(t.getAsJsonObject(), "tag_name"));
        return out;
    }

    static JsonArray tags(String kind) {
        JsonArray out = new JsonArray();
        int i = kind.equals("good") ? 1 : 100;
        for (JsonElement e : Db.seed.getAsJsonObject("comment_tags").getAsJsonArray(kind))
            out.add(o("tag_id", String.valueOf(i++), "tag_name", e.getAsString(), "is_check", false));
        return out;
    }

    static JsonArray rewards() {
        return arr(o("price", "10", "img_url", img("fdcb6e")), o("price", "50", "img_url", img("e17055")), o("price", "100", "img_url", img("d63031")));
    }

    static void assistant(Main.Req r) {
        if (num(r.me, "is_vip_assistant") != 1) throw fail("只有VIP助理可以操作");
    }

    static JsonObject entrust(Main.Req r) {
        JsonObject e = Db.get("entrust", r.l("order_no"));
        if (e == null || num(e, "uid") != r.uid() && num(e, "assistant") != r.uid()) throw fail("订单不存在");
        return e;
    }

    /** The order named by order_no that the caller is a party of. */
    static JsonObject mine(Main.Req r) {
        JsonObject o = Db.get("orders", r.l("order_no"));
        if (o == null || num(o, "uid") != r.uid() && num(o, "coach_uid") != r.uid()) throw fail("订单不存在");
        return o;
    }

    static JsonObject find(long speedyId, long coach) {
        for (JsonObject o : Db.t("orders").values()) if (num(o, "speedy_id") == speedyId && num(o, "coach_uid") == coach) return o;
        return null;
    }

    /** A new order of customer with coach: paid at once when the customer is set paid, else unpaid. */
    static JsonObject create(JsonObject customer, JsonObject coach, JsonObject speedy, JsonObject fields) {
        if (coach == null || num(coach, "is_coach") != 1) throw fail("服务者不存在");
        JsonObject o = fields.deepCopy();
        o.remove("grabs");
        o.addProperty("uid", num(customer, "uid"));
        o.addProperty("coach_uid", num(coach, "uid"));
        o.addProperty("status", UNPAID);
        o.addProperty("ctime", Db.now());
        Db.put("orders", o);
        if (Account.isPaid(customer)) pay(o);
        return o;
    }

    static void finish(JsonObject o, long by) {
        o.addProperty("status", FINISHED);
        o.addProperty("finish_time", Db.now());
        JsonObject coach = Db.user(num(o, "coach_uid"));
        coach.addProperty("order_count", num(coach, "order_count") + 1);
        for (long uid : new long[]{num(o, "uid"), num(o, "coach_uid")})
            Push.send(uid, "notice", by, o("type", "order_finish", "content", "订单" + str(o, "id") + "已完成"));
    }

    static void pay(JsonObject o) {
        o.addProperty("status", PAID);
        long customer = num(o, "uid"), coach = num(o, "coach_uid");
        Chat.notice(customer, "你的订单" + str(o, "id") + "已支付，请准时赴约");
        Chat.notice(coach, "你有新的订单" + str(o, "id") + "，请准时赴约");
        Chat.post(customer, coach, o("type", 6, "content", "订单已确认", "order_info", o("order_no", str(o, "id"),
                "category_name", str(o, "category_name"), "gym_name", str(o, "gym_name"), "order_time", str(o, "begin_time"),
                "price", str(o, "price"), "tip_msg", "订单已支付，请准时赴约")));
        Push.send(coach, "create_order_success", customer, o("order_no", str(o, "id")));
        Push.send(customer, "create_order_success", coach, o("order_no", str(o, "id")));
    }

    /** The callback after creating an order: the order page when paid, else the pay page. */
    static JsonObject payCallback(JsonObject customer, JsonObject order) {
        if (num(order, "status") == PAID)
            return o("funcName", "open", "funcData", o("pageName", "order_detail", "order_no", str(order, "id"), "data", o("order_no", str(order, "id"))));
        return o("funcName", "open", "funcData", o("pageName", "web", "data", o("url", payUrl(order), "order_no", str(order, "id"))));
    }

    static String payUrl(JsonObject order) {
        return pageUrl("recharge") + "?order_no=" + str(order, "id") + "&price=" + str(order, "price");
    }

    static int newCount(long uid) {
        int n = 0;
        for (JsonObject o : Db.t("orders").values()) if (num(o, "coach_uid") == uid && num(o, "status") == PAID && !o.has("seen")) n++;
        return n;
    }

    static int unpaidCount(long uid) {
        int n = 0;
        for (JsonObject o : Db.t("orders").values()) if (num(o, "uid") == uid && num(o, "status") == UNPAID) n++;
        return n;
    }

    /** A finished order of the customer still without its rating, or null. */
    static JsonObject uncommented(long uid) {
        for (JsonObject o : Db.t("orders").values())
            if (num(o, "uid") == uid && num(o, "status") == FINISHED && !o.has("user_rate")) return o;
        return null;
    }

    static JsonArray buttons(JsonObject o, long viewer, boolean detail) {
        boolean self = num(o, "uid") == viewer;
        int st = (int) num(o, "status");
        JsonArray b = new JsonArray();
        if (st == UNPAID && self) b.add(o("action", "open", "title", "去支付", "url", payUrl(o), "is_red", 1));
        if (st <= PAID) b.add(o("action", "show_chat", "title", "聊天"));
        if (st == PAID) {
            b.add(o("action", "show_phone", "title", "电话"));
            if (self && detail) b.add(o("action", "show_extend", "title", "续时"));
            if (self) b.add(o("action", "show_finish", "title", "完成订单", "is_red", 1));
        }
        if (st == FINISHED && self) {
            if (!o.has("user_rate")) b.add(o("action", "show_rate", "title", "评价", "tips", "评价后可获得积分", "is_red", 1));
            b.add(o("action", "show_new_order", "title", "再来一单"));
            b.add(o("action", "order_reward", "title", "打赏"));
        }
        if (st == FINISHED && !self && !o.has("coach_rate")) b.add(o("action", "show_user_rate", "title", "评价用户", "is_red", 1));
        return b;
    }

    /** An order as OrderInfo (list) or OrderDetailInfo (detail) for the viewer (plain Gson keys). */
    static JsonObject view(JsonObject o, long viewer, boolean detail) {
        boolean self = num(o, "uid") == viewer;
        JsonObject other = Db.user(self ? num(o, "coach_uid") : num(o, "uid"));
        int st = (int) num(o, "status");
        if (!self) o.addProperty("seen", 1);
        JsonObject v = o("order_no", str(o, "id"), "nickname", str(other, "nickname"), "sex", num(other, "sex"), "face", img(str(other, "face")),
                "age", String.valueOf(age(other)), "gym_id", num(o, "gym_id"), "shop_id", num(o, "gym_id"),
                "addr", str(o, "gym_name").isEmpty() ? str(o, "addr") : str(o, "gym_name"), "addr_desc", str(o, "addr_desc"),
                "time", str(o, "begin_time"), "price", str(o, "price"), "category_name", str(o, "category_name"),
                "category_type", str(o, "type"), "status", st + 1, "status_tip", STATUS_TIP[st], "is_self", self ? 1 : 0,  // the app's OrderBlock codes
                "wait_time", st == UNPAID ? Math.max(0, num(o, "ctime") + PAY_SECONDS - Db.now()) : 0,
                "uid", str(o, "uid"), "coach_uid", str(o, "coach_uid"), "pay_url", st == UNPAID && self ? payUrl(o) : "",
                "button_list", buttons(o, viewer, detail), "is_delete", st >= FINISHED ? 1 : 0, "is_drink", num(o, "is_drink"),
                "delete_url", st >= FINISHED ? o("url", BASE + "order/del", "postData", "order_no=" + str(o, "id")) : null,
                "show_chat", st <= PAID ? 1 : 0, "show_phone", st == PAID ? 1 : 0, "show_finish", st == PAID && self ? 1 : 0,
                "show_new_order", st == FINISHED && self ? 1 : 0, "show_user_rate", st == FINISHED && !self && !o.has("coach_rate") ? 1 : 0,
                "want_desc", str(o, "want_desc"), "tags", new JsonArray(), "is_detail", 1);
        if (detail) {
            JsonArray photos = new JsonArray();  // the banner: the servicer's photos, else the face
            JsonObject coach = Db.user(num(o, "coach_uid"));
            for (JsonElement p : list(coach, "photos").size() > 0 ? list(coach, "photos") : arr(str(coach, "face")))
                photos.add(o("small_img_url", img(p.getAsString()), "card_img_url", img(p.getAsString()), "big_img_url", img(p.getAsString())));
            v.add("img_path", photos);
            v.addProperty("order_no_show", "订单号 " + str(o, "id"));
            v.addProperty("coach_price", str(o, "price"));
            v.addProperty("show_rate", st == FINISHED && self && !o.has("user_rate") ? 1 : 0);
            v.addProperty("show_extend", st == PAID && self ? 1 : 0);
            v.addProperty("show_cancel", 0);
            double km = Chat.distance(str(other, "long_lat"), str(o, "long_lat"));  // the other party from the meeting place
            v.addProperty("show_location", st == PAID && km >= 0 ? 1 : 0);
            v.addProperty("location", km >= 0 ? String.format("%.1f", km) : "");
            v.addProperty("need_desc", str(o, "want_to"));
            v.addProperty("system_phone", "400-000-0000");
            long tips = 0;
            for (JsonElement e : list(o, "rewards")) tips += e.getAsLong();
            v.addProperty("show_gift_price", tips > 0 ? 1 : 0);
            v.addProperty("gift_price", "已打赏" + tips + "元");
            JsonArray ext = list(o, "extends");
            if (ext.size() > 0) {
                long mins = 0, price = 0;
                for (JsonElement e : ext) {
                    mins += (long) (Double.parseDouble(str(e.getAsJsonObject(), "duration")) * 60);
                    price += num(e.getAsJsonObject(), "price");
                }
                v.add("extend_list", o("time", mins / 60.0 + "小时", "price", String.valueOf(price), "category_name", str(o, "category_name")));
            }
            JsonObject rate = o.has("user_rate") ? o.getAsJsonObject("user_rate") : null;
            if (rate != null) v.add("rate_list", o("comment_text", str(rate, "approve_content"), "add_time", date(num(rate, "time")),
                    "manner_arr", o("title", RATE_NAMES[(int) Math.max(0, Math.min(2, (num(rate, "approve") - 1) / 2))], "tags", tagNames(str(rate, "tags")),
                            "img", img("fdcb6e"))));
            JsonObject crate = o.has("coach_rate") ? o.getAsJsonObject("coach_rate") : null;
            if (crate != null) v.add("service_comment", o("comment_text", str(crate, "approve_content"), "add_time", date(num(crate, "time")),
                    "type", num(crate, "approve"), "tag_title", "对方的评价", "comment_list", new JsonArray()));
        }
        return v;
    }

    /** A time as the app shows it: "2024-03-01 19:30". */
    static String date(long seconds) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(java.time.Instant.ofEpochSecond(seconds)
                .atZone(java.time.ZoneId.systemDefault()));
    }

    static Object orderList(Main.Req r) {
        int type = r.i("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Db.t("orders").values()) {
            if (num(o, "uid") != r.uid() && num(o, "coach_uid") != r.uid() || contains(list(o, "deleted_by"), r.uid())) continue;
            int st = (int) num(o, "status");
            if (type == 1 && st > PAID || type == 2 && st != FINISHED || type == 3 && st != CANCELLED || type == 4 && st != UNPAID) continue;
            if (r.i("category_id") > 0 && num(o, "category_id") != r.i("category_id")) continue;
            rows.add(view(o, r.uid(), false));
        }
        Collections.reverse(rows);
        JsonObject p = page(r, rows, 10);
        JsonObject out = o("order_list", p.get("list"), "has_more", p.get("has_more"), "begin_time", "", "reward_list", rewards(),
                "type_list", arr(o("title", "全部", "type", 0, "postData", "type=0", "current", type == 0 ? 1 : 0),
                        o("title", "进行中", "type", 1, "postData", "type=1", "current", type == 1 ? 1 : 0),
                        o("title", "已完成", "type", 2, "postData", "type=2", "current", type == 2 ? 1 : 0),
                        o("title", "已取消", "type", 3, "postData", "type=3", "current", type == 3 ? 1 : 0),
                        o("title", "待支付", "type", 4, "postData", "type=4", "current", type == 4 ? 1 : 0)));  // the app opens the fifth for its unpaid prompt
        if (rows.isEmpty()) out.add("callback", Account.emptyPage("还没有订单"));
        return out;
    }
}
