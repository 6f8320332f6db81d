/*
 * The backend stand-in's home, category, publish (dating requests, grabs, carefully packages) and
 * servicer endpoints (backend-endpoints.md 3.4-3.6).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.Api.*;

class Home {
    static void register() {
        // 3.4 home and categories
        on("coach_recommend/index", AUTH, Home::recommend);
        on("speedy_config/user speedy_config/coach speedy/speedy_center", AUTH, r -> releaseConfig(r, null));
        on("coach_skill/top_list", AUTH, Home::topList);
        on("skill/detail", AUTH, Home::skillDetail);
        on("coach/rocket_list", AUTH, r -> {
            List<JsonObject> online = new ArrayList<>(), hot = coaches(r, r.i("sex"), "");
            for (JsonObject u : hot) if (Push.online(num(u, "uid")) || num(u, "rocket_until") > Db.now()) online.add(u);
            hot.sort(Comparator.comparingLong(u -> -num(u, "order_count")));
            return o("list", rockets(online), "hot_list", rockets(hot.subList(0, Math.min(3, hot.size()))));
        });

        // 3.5 publishing a dating request, grabs
        on("speedy/add_speedy_alert speedy/add_online_alert", AUTH, r -> {
            if (activeSpeedy(r.uid()) != null) throw fail("你还有一个正在等待的快约");
            return o("last_cancel", 0);
        });
        on("speedy/add_speedy speedy/add_online_speedy carefully/add_speedy", AUTH, Home::addSpeedy);
        on("speedy/cancel_speedy_alert", AUTH, r -> {
            JsonObject s = activeSpeedy(r.uid());
            if (s == null) return o("is_close", 1);
            if (list(s, "grabs").size() == 0) {
                cancel(s);
                return o("is_close", 1);
            }
            return o("is_close", 0, "callback", o("funcName", "showConfirmDialog", "funcData", o("title", "取消快约",
                    "msg", "已有" + list(s, "grabs").size() + "人抢单，确定取消吗？", "enterLabel", "确定取消", "enterFunc", "ajaxRequest",
                    "enterData", o("url", BASE + "speedy/cancel_speedy", "postData", "speedy_id=" + num(s, "id")),
                    "cancelLabel", "再等等", "cancelFunc", "close")));
        });
        on("speedy/cancel_speedy", AUTH, r -> {
            JsonObject s = activeSpeedy(r.uid());
            if (s == null) throw fail("没有正在等待的快约");
            cancel(s);
            return o("msg", "已取消", "callback", o("funcName", "refreshClient", "funcData", o("pageName", "cancel_speedy")));
        });
        on("speedy/grab_list", AUTH, Home::grabList);
        on("speedy/add_order", AUTH, Home::addOrder);
        on("speedy/create_order", AUTH, Home::createOrderConfig);
        on("speedy/add_create_order carefully/add_create_order", AUTH, r -> {
            JsonObject coach = Db.user(r.l("coach_uid"));
            if (coach == null || num(coach, "is_coach") != 1) throw fail("服务者不存在");
            JsonObject carefully = Db.get("carefully", r.l("carefully_id"));
            JsonObject cat = category(r.i("category_id"));
            JsonObject order = Orders.create(r.me, coach, null, useCoupon(r.me, o("category_id", r.i("category_id"),
                    "category_name", carefully != null ? str(carefully, "title") : str(cat, "name"), "price", r.l("price"),
                    "duration", r.s("duration"), "begin_time", r.s("begin_time"), "addr", r.s("addr"), "addr_desc", r.s("addr_desc"),
                    "gym_id", r.l("gym_id"), "gym_name", r.s("gym_name"), "long_lat", r.s("long_lat"), "want_desc", r.s("want_desc"),
                    "carefully_id", r.l("carefully_id"), "type", num(cat, "type")), r.s("coupon_id")));
            return o("callback", Orders.payCallback(r.me, order));
        });
        on("speedy/detection", AUTH, Orders::medalCheck);  // _sid: the privilege asked for (anonymous, invisible)
        on("speedy/invisible", AUTH, r -> {  // the servicers a request can be hidden from
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : coaches(r, 0, ""))
                rows.add(o("coach_uid", num(u, "uid"), "age", age(u), "sex", num(u, "sex"), "nickname", str(u, "nickname"), "face", img(str(u, "face"))));
            return page(r, rows, 20);
        });
        on("coupon/get_use_coupon coupon/get_discount", AUTH, r -> couponBlock(usableCoupons(r.me, r.l("price")), r.s("select_ids", r.s("select_id"))));
        on("carefully/carefully_detail carefully/add_evaluate", AUTH, Home::carefully);

        // 3.6 servicer side
        on("speedy/speedy_list", AUTH, Home::speedyList);
        on("speedy/grab_order", AUTH, Home::grab);
        on("speedy/service_set", AUTH, r -> {
            r.me.addProperty("service_prov", r.s("service_prov"));
            r.me.addProperty("service_city", r.s("service_city"));
            return o("msg", "修改成功");
        });
        on("coach_speedy/index", AUTH, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : Db.t("coach_speedy").values()) {
                if (num(s, "status") != 0 || num(s, "deleted") == 1 || r.i("category_id") > 0 && num(s, "category_id") != r.i("category_id")) continue;
                if (!r.s("city_name").isEmpty() && !r.s("city_name").equals(str(s, "city_name"))) continue;
                rows.add(offer(s, false));
            }
            JsonArray cats = new JsonArray();
            for (JsonElement e : seedList("categories")) {
                JsonObject c = e.getAsJsonObject();
                cats.add(o("category_id", num(c, "category_id"), "name", str(c, "name"), "icon", img(str(c, "icon")),
                        "select", num(c, "category_id") == r.i("category_id")));
            }
            JsonObject page = page(r, rows, 10);
            page.add("category_list", cats);
            page.addProperty("last_sync_id", String.valueOf(Db.now()));
            return page;
        });
        on("coach_speedy/detail coach_speedy_my/detail coach_speedy_my/renew", AUTH, r -> {
            JsonObject s = Db.get("coach_speedy", r.l("speedy_id"));
            if (s == null || r.path.startsWith("coach_speedy_my/") && num(s, "uid") != r.uid()) throw fail("邀约不存在");
            return o("user_info", coachItem(Db.user(num(s, "uid"))), "speedy_info", offer(s, r.path.startsWith("coach_speedy_my/")));
        });
        on("coach_speedy/join", AUTH, r -> {
            JsonObject s = Db.get("coach_speedy", r.l("speedy_id"));
            if (s == null || num(s, "status") != 0) throw fail("邀约已结束");
            JsonObject order = Orders.create(r.me, Db.user(num(s, "uid")), null, useCoupon(r.me, o("category_id", num(s, "category_id"),
                    "category_name", str(s, "category_name"), "price", num(s, "price"), "duration", str(s, "duration"),
                    "begin_time", str(s, "begin_time"), "addr", str(s, "gym_addr"), "gym_name", str(s, "gym_name"),
                    "long_lat", str(s, "gym_long_lat"), "want_desc", str(s, "want_desc"), "type", 1), r.s("coupon_id")));
            list(s, "joins").add(r.uid());
            return o("msg", Account.isPaid(r.me) ? "报名成功" : "报名成功，请完成支付", "callback", Orders.payCallback(r.me, order));
        });
        on("coach_speedy/add", AUTH, Home::addOffer);
        on("coach_speedy_my/index", AUTH, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : Db.t("coach_speedy").values())
                if (num(s, "uid") == r.uid() && num(s, "deleted") == 0 && (r.i("type") == 0 || num(s, "status") == r.i("type") - 1))
                    rows.add(offer(s, true));
            JsonObject page = page(r, rows, 10);
            page.add("type_list", arr(o("title", "进行中", "type", 1, "postData", "type=1", "current", r.i("type") <= 1 ? 1 : 0),
                    o("title", "已结束", "type", 2, "postData", "type=2", "current", r.i("type") == 2 ? 1 : 0)));
            page.addProperty("last_sync_time", String.valueOf(Db.now()));
            return page;
        });
        on("coach_speedy_my/cancel coach_speedy_my/del", AUTH, r -> {
            JsonObject s = Db.get("coach_speedy", r.l("speedy_id"));
            if (s == null || num(s, "uid") != r.uid()) throw fail("邀约不存在");
            s.addProperty(r.path.endsWith("del") ? "deleted" : "status", 1);
            return o("msg", r.path.endsWith("del") ? "已删除" : "已取消");
        });
        on("coach/prepare_apply", AUTH, r -> {
            // the left button: 0 apply (the face video first: its example page; with one, the space to fill), 1 in review, 3 passed
            int st = (int) num(r.me, "apply_coach_status");
            boolean face = !str(r.me, "facevideo").isEmpty();
            return o("img_url", arr(img("fab1a0"), img("81ecec")), "agreement_url", pageUrl("agreement"),
                    "facevideo_example_url", pageUrl("faq"), "is_fin_facevideo_example", face ? 2 : 1, "userinfo", card(r.me),
                    "lbutton", o("text", st == 0 ? "申请成为服务者" : st == 1 ? "审核中" : "已通过", "status", st == 0 ? 0 : st == 1 ? 1 : 3,
                            "disabled", st == 1, "url", face ? null : pageUrl("facevideo_example")),
                    "rbutton", o("text", "完善资料", "status", 0, "disabled", false, "url", pageUrl("faq")));
        });
        on("coach/add_apply coach/re_add_apply coach/edit", AUTH, Home::apply);
        on("coach/add_coach_config", AUTH, r -> spaceConfig(r.me));
        on("coach/top_rocket", AUTH, r -> {  // a running boost shows its countdown (ok 1); none is offered for sale (ok 2)
            JsonObject rocket = rocket(r.me);
            return num(rocket, "type") == 2 ? o("rocket", rocket) : o("ok", 2, "msg", "", "rocket", rocket, "tip_msg", "置顶 10 分钟，需支付 10 元");
        });
        on("coach/buy_top_rocket", AUTH, r -> {
            if (!Account.isPaid(r.me)) throw fail("余额不足，请先充值");
            r.me.addProperty("rocket_until", Db.now() + 600);
            JsonObject rocket = rocket(r.me);
            rocket.addProperty("succ_top", 1);  // just launched
            rocket.addProperty("tips", "置顶成功，10 分钟内你排在抢单列表前列");
            return o("rocket", rocket, "tip_msg", "置顶成功", "msg", "置顶成功");
        });
        on("skill/skill_list", AUTH, r -> {  // her skills, then the other categories she may certify (id: the category's)
            JsonArray skills = new JsonArray();
            for (JsonElement e : list(r.me, "skills")) skills.add(skill(r.me, e.getAsJsonObject()));
            for (JsonElement e : Db.seed.getAsJsonArray("categories"))
                if (num(e.getAsJsonObject(), "type") == 1 && findSkill(r.me, num(e.getAsJsonObject(), "category_id")) == null)
                    skills.add(skill(r.me, newSkill(num(e.getAsJsonObject(), "category_id"))));
            return o("skill_list", skills, "up_config", upConfig());
        });
        on("skill/get_my_skill", AUTH, r -> {
            JsonObject s = findSkill(r.me, r.l("id"));
            return skill(r.me, s != null ? s : newSkill(r.l("id")));
        });
        on("skill/add_skill", AUTH, r -> {
            JsonObject s = findSkill(r.me, r.l("id"));
            if (s == null) {
                s = newSkill(r.l("id"));
                s.addProperty("id", Db.nextId());
                list(r.me, "skills").add(s);
            }
            s.addProperty("name", r.s("name", str(s, "name")));
            s.addProperty("status", 0);
            s.addProperty("video", r.s("video"));
            JsonArray photos = new JsonArray();
            for (String p : r.s("photos").split("[,_|]")) if (!p.isEmpty()) photos.add(p);
            s.add("photos", photos);
            return o("msg", "提交成功，等待审核");
        });
        on("skill/del_skill", AUTH, r -> {
            JsonArray skills = list(r.me, "skills");
            for (int i = skills.size() - 1; i >= 0; i--)
                if (num(skills.get(i).getAsJsonObject(), "id") == r.l("id")) skills.remove(i);
            return o("msg", "已删除");
        });
        on("skill/commit_base_info", AUTH, r -> {
            for (String k : new String[]{"nickname", "birthday", "height", "weight", "service_declar"})  // the job is set on its page (_page/job_auth)
                if (!r.s(k).isEmpty()) r.me.addProperty(k, r.s(k));
            if (!r.s("face_path").isEmpty()) r.me.addProperty("face", r.s("face_path"));
            return o("msg", "保存成功");
        });
    }

    // ---------------------------------------------------------------------------------------------

    static JsonObject category(long id) {
        for (JsonElement e : Db.seed.getAsJsonArray("categories"))
            if (num(e.getAsJsonObject(), "category_id") == id) return e.getAsJsonObject();
        return o("category_id", id, "name", "约会", "type", 1);
    }

    /** The servicers visible to the viewer: not blacklisted, matching sex (0 all) and city (blank or 全国: all). */
    static List<JsonObject> coaches(Main.Req r, int sex, String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : Db.t("users").values()) {
            if (num(u, "is_coach") != 1 || num(u, "uid") == r.uid() || contains(list(r.me, "black"), num(u, "uid"))) continue;
            if (sex > 0 && num(u, "sex") != sex || !city.isEmpty() && !city.equals("全国") && !city.equals(str(u, "service_city")))
                continue;
            out.add(u);
        }
        return out;
    }

    /** A servicer as CoachUserInfo (home lists, invite detail). */
    static JsonObject coachItem(JsonObject u) {
        JsonObject c = card(u);
        c.addProperty("info_str", num(u, "height") + "cm · " + num(u, "weight") + "kg" + (str(u, "job").isEmpty() ? "" : " · " + str(u, "job")));
        c.addProperty("postion_str", str(u, "service_city"));
        c.addProperty("status", Push.online(num(u, "uid")) ? 1 : 0);
        c.addProperty("is_star", score(u) >= 4.8 ? 1 : 0);
        c.addProperty("rocket_tag", num(u, "rocket_until") > Db.now() ? "置顶" : "");
        return c;
    }

    static Object recommend(Main.Req r) {
        List<JsonObject> all = coaches(r, r.i("sex"), r.s("city_name"));
        int type = r.i("type");
        all.sort(Comparator.comparingLong((JsonObject u) -> num(u, "rocket_until") > Db.now() ? 0 : 1)
                .thenComparingDouble(u -> type == 1 ? -num(u, "order_count") : type == 2 ? -num(u, "reg_time") - num(u, "uid") / 1e9
                        : -score(u)));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject u : all) items.add(coachItem(u));
        JsonObject out = page(r, items, 10);
        out.addProperty("last_sync_time", Db.now());
        out.add("float_activity", new JsonArray());
        JsonArray cats = new JsonArray(), faces = new JsonArray();
        for (JsonElement e : Db.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            cats.add(o("category_id", num(c, "category_id"), "title", str(c, "name"), "icon_url", img(str(c, "icon"))));
        }
        out.add("speedy_banner_img", cats);
        for (int i = 0; i < Math.min(3, items.size()); i++) faces.add(str(items.get(i), "face_url"));
        out.add("rank_data", o("title", "本周人气榜", "rank_first_face", faces, "rank_link", pageUrl("level")));
        if (items.isEmpty() && r.i("page") <= 1) {
            JsonArray guess = new JsonArray();
            for (JsonObject u : coaches(r, 0, "")) if (guess.size() < 4) guess.add(coachItem(u));
            out.add("guess_like_list", guess);
        }
        return out;
    }

    static JsonObject categoryInfo(JsonObject c) {
        JsonObject ci = c.deepCopy();
        ci.addProperty("icon_url", img(str(c, "icon")));
        ci.addProperty("tmp_icon_url", img(str(c, "icon")));
        ci.addProperty("icon", img(str(c, "icon")));
        ci.addProperty("gray_icon", img("b2bec3"));
        ci.addProperty("free_icon", "");
        ci.addProperty("background_url", img(str(c, "icon")));
        ci.addProperty("temp_name", str(c, "name"));
        // its group on the all-categories page (category_type_list)
        ci.addProperty("category_type", String.valueOf(num(c, "type") != 1 ? 5 : num(c, "skill_type") == 1 ? 2 : num(c, "skill_type")));
        int online = 0, waiting = 0;
        for (JsonObject u : Db.t("users").values()) if (num(u, "is_coach") == 1 && Push.online(num(u, "uid"))) online++;
        for (JsonObject s : Db.t("speedy").values()) if (num(s, "status") == 0 && num(s, "category_id") == num(c, "category_id")) waiting++;
        ci.addProperty("online_count", String.valueOf(online));
        ci.addProperty("speedy_count", String.valueOf(waiting));
        return ci;
    }

    /** ReleaseConfig: the publish templates (categories, my history, nearby servicers...). */
    static JsonObject releaseConfig(Main.Req r, JsonObject coach) {
        JsonArray cats = new JsonArray(), history = new JsonArray(), nearby = new JsonArray(), careful = new JsonArray();
        for (JsonElement e : Db.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (coach != null && !hasSkill(coach, num(c, "category_id")) && num(c, "type") == 1) continue;
            cats.add(categoryInfo(c));
            JsonArray list = new JsonArray();
            for (JsonObject u : coaches(r, 0, "")) if (hasSkill(u, num(c, "category_id"))) list.add(coachItem(u));
            if (list.size() > 0 && coach == null)
                nearby.add(o("name", str(c, "name"), "icon_url", img(str(c, "icon")), "category_id", num(c, "category_id"), "coach_list", list));
        }
        for (JsonObject s : Db.find("speedy", s -> num(s, "uid") == r.uid())) {
            if (history.size() >= 3) break;
            JsonObject h = categoryInfo(category(num(s, "category_id")));
            copy(s, h, "addr", "addr_desc", "want_desc", "long_lat", "city_name", "prov_name", "price", "want_sex", "coach_num",
                    "is_drink", "is_hide_identity", "duration", "invisible");
            StringBuilder names = new StringBuilder();
            for (long uid : Orders.uids(str(s, "invisible"))) names.append(names.length() > 0 ? "," : "").append(str(Db.user(uid), "nickname"));
            h.addProperty("invisible_nickname", names.toString());
            h.addProperty("shop_id", str(s, "gym_id"));
            h.addProperty("shop_name", str(s, "gym_name"));
            history.add(h);
        }
        for (JsonObject c : Db.t("carefully").values())
            careful.add(o("id", num(c, "id"), "img_path", img(str(c, "img")), "title", str(c, "title"), "city_name", str(c, "city_name")));
        JsonArray bg = banners();
        // the publish home's fan: the first three categories and a "more" tile (id -1) for the rest
        JsonArray fan = new JsonArray();
        for (int i = 0; i < Math.min(3, cats.size()); i++) {
            JsonObject c = cats.get(i).getAsJsonObject().deepCopy();
            c.remove("category_type");  // a fan tile with a group would open the skill page
            fan.add(c);
        }
        if (cats.size() > 3) fan.add(o("category_id", -1, "name", "更多", "icon", img("dfe6e9"), "gray_icon", img("b2bec3")));
        JsonObject data = o("select_city", Db.seed.getAsJsonObject("cities").get("offline"), "default_city", str(r.me, "location_city"),
                "up_config", upConfig(), "max_coach_count", 3, "max_begin_day", 3, "button_type", 1, "call_video_price", "20",
                "call_video_text", "视频聊天 20元/分钟", "speedy_call_text", "快约", "coach_city_list", Db.seed.getAsJsonObject("cities").get("online"),
                "delay_seconds", 3600, "begin_time_all", "", "grab_text", "等待服务者抢单", "category_list", cats, "cancel_count", 0,
                "background", bg, "min_price", "50", "max_price", "5000", "has_free_video", 0, "history_speedy", history,
                "carefully_list", careful, "low_price", 100, "low_drink_price", 200, "low_game_price", 50, "min_drink_price", 200,
                "toutiao_list", seedList("toutiao"), "first_order", Db.find("orders", x -> num(x, "uid") == r.uid()).isEmpty() ? 1 : 0,
                "nearby_coach_list", nearby, "open_gentleman", o("text", "开通绅士特权，优先被选中[去开通]", "url", pageUrl("vip")),
                "animate_list", fan, "hot_category_list", arr(1, 2), "category_type_list", arr(o("category_type", 1, "name", "热门", "icon", img("fd79a8")),
                        o("category_type", 2, "name", "吃喝玩乐", "icon", img("ff7675")), o("category_type", 3, "name", "运动", "icon", img("55efc4")),
                        o("category_type", 4, "name", "游戏", "icon", img("a29bfe")), o("category_type", 5, "name", "更多玩法", "icon", img("fdcb6e"))));
        JsonObject bgc = o("background", img("ffeaa7"), "big_img", img("fab1a0"), "small_img", img("fab1a0"));
        JsonObject out = o("speedy_data", data, "background_config", bgc, "backgroud_config", bgc);
        JsonObject pending = Orders.uncommented(r.uid());
        if (pending != null)
            out.add("order_no_comment", o("title", "有订单待评价", "content", "请先评价订单 " + num(pending, "id"), "num", "1",
                    "url", pageUrl("order") + "?order_no=" + num(pending, "id")));
        JsonObject me = card(r.me);
        out.add("user_info", coach != null ? o("nickname", str(coach, "nickname"), "age", age(coach), "coach_uid", num(coach, "uid"),
                "title", "再约" + str(coach, "nickname"), "intro", str(coach, "service_declar"), "sex", num(coach, "sex"),
                "face", img(str(coach, "face"))) : o("nickname", str(me, "nickname"), "sex", num(me, "sex"), "face", str(me, "face_url")));
        return out;
    }

    static JsonObject upConfig() {
        JsonObject photos = Account.upload("photos"), video = Account.upload("video");
        return o("photos", photos, "video", video, "cover_photo", photos, "facevideo", Account.upload("facevideo"),
                "face", Account.upload("face"), "photo", o("quality", 0.8), "skillvideo", Account.upload("skillvideo"),
                "skillphoto", Account.upload("skillphoto"));
    }

    static boolean hasSkill(JsonObject u, long categoryId) {
        for (JsonElement e : list(u, "skills")) {
            JsonObject s = e.getAsJsonObject();
            if (num(s, "skill_id") == categoryId && num(s, "status") == 1) return true;
        }
        return false;
    }

    static Object createOrderConfig(Main.Req r) {
        JsonObject coach = r.l("coach_uid") > 0 ? Db.user(r.l("coach_uid")) : null;
        if (coach == null || num(coach, "is_coach") != 1) throw fail("服务者不存在");
        if (contains(list(coach, "black"), r.uid())) {
            return o("callback", o("funcName", "showAlertDialog", "funcData", o("title", "提示", "msg", "对方暂时无法接受预约", "enterLabel", "知道了")));
        }
        return releaseConfig(r, coach);
    }

    static Object topList(Main.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : coaches(r, r.i("sex"), "")) {
            if (r.i("category_id") > 0 && !hasSkill(u, r.i("category_id"))) continue;
            rows.add(u);
        }
        rows.sort(Comparator.comparingDouble(u -> r.i("order") == 2 ? -num(u, "order_count") : -score(u)));  // 1 rating, 2 sales
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject u : rows) {
            items.add(o("coach_uid", num(u, "uid"), "nickname", str(u, "nickname"), "tag", str(category(r.i("category_id")), "name"),
                    "face_url", img(str(u, "face")), "order_num", String.valueOf(num(u, "order_count")),
                    "good_rate", (int) (score(u) * 20) + "%", "intro", str(u, "service_declar"),
                    "callback_data", o("url", BASE + "skill/detail", "postData", "coach_uid=" + num(u, "uid") + "&category_id=" + r.i("category_id"))));
        }
        JsonObject p = page(r, items, 10);
        JsonObject out = o("top_list", p.get("list"), "has_more", p.get("has_more"),
                "filter", o("sex", arr(o("name", "不限", "data", 0), o("name", "男", "data", 1), o("name", "女", "data", 2)),
                        "sort", arr(o("name", "好评优先", "data", 1), o("name", "销量优先", "data", 2))));
        if (items.isEmpty()) out.add("callback", Account.emptyPage("暂无达人"));
        return out;
    }

    /** ServicerSkillInfo: a servicer's skill page (the URL top_list hands out). */
    static Object skillDetail(Main.Req r) {
        JsonObject u = Db.user(r.l("coach_uid"));
        if (u == null) throw fail("用户不存在");
        JsonObject skill = null;
        for (JsonElement e : list(u, "skills"))
            if (num(e.getAsJsonObject(), "skill_id") == r.l("category_id") || skill == null) skill = e.getAsJsonObject();
        JsonArray imgs = new JsonArray();
        if (skill != null) for (JsonElement e : list(skill, "photos")) imgs.add(img(e.getAsString()));
        JsonObject info = card(u);
        info.addProperty("wish_status", contains(list(r.me, "wish"), num(u, "uid")) ? 1 : 0);
        JsonObject cat = category(num(skill, "skill_id"));
        return o("userinfo", info, "skill_type", String.valueOf(num(cat, "skill_type")), "category_id", num(skill, "skill_id"),
                "video", o("url", str(video(u, o("video_id", 0, "img_path", str(skill, "video"), "video_path", Db.files.containsKey(str(skill, "video"))
                        ? str(skill, "video") : "seed-skill-" + num(skill, "id") + ".mp4")), "video_url"),
                        "img", img(str(skill, "video")), "size", "720,960"), "voice", "",
                "level", "LV" + (1 + num(u, "order_count") / 5), "order_num", String.valueOf(num(u, "order_count")),
                "good_rate", (int) (score(u) * 20) + "%", "intro", str(skill, "desc"), "distance", "",
                "report_url", pageUrl("report") + "?uid=" + num(u, "uid"), "call_video_price", "20",
                "is_black", contains(list(r.me, "black"), num(u, "uid")) ? 1 : 0, "img", imgs, "small_img", imgs,
                "comment", o("tags", new JsonArray(), "manner_detail", new JsonArray(), "comment_grade", u.get("score")),
                // booking: the order page; a video chat category: a video order (status 1)
                "bottom_button", num(cat, "type") == 3 ? o("text", "视频聊天", "disabled", false, "type", "", "status", 1)
                        : o("text", "立即预约", "disabled", false, "type", "", "status", 0),
                "wish_btn", Chat.wishBtn(r.me, num(u, "uid")));
    }

    static JsonArray rockets(List<JsonObject> users) {
        JsonArray a = new JsonArray();
        for (JsonObject u : users)
            a.add(o("coach_uid", num(u, "uid"), "face_url", img(str(u, "face")), "nickname", str(u, "nickname"),
                    "status", Push.online(num(u, "uid")) ? 1 : 0, "login_time", "", "login_str", Push.online(num(u, "uid")) ? "在线" : "离线"));
        return a;
    }

    static JsonObject rocket(JsonObject u) {
        long left = num(u, "rocket_until") - Db.now();
        return o("type", left > 0 ? 2 : 1, "countdown", Math.max(0, left), "tips", left > 0 ? "置顶中" : "点击置顶", "intro_url", "", "succ_top", 0);
    }

    // ---------------------------------------------------------------------------------------------
    // dating requests

    /** The customer's dating request still waiting for grabs, or null. */
    static JsonObject activeSpeedy(long uid) {
        for (JsonObject s : Db.t("speedy").values()) {
            if (num(s, "uid") != uid || num(s, "status") != 0) continue;
            if (Db.now() - num(s, "ctime") < WAIT_SECONDS) return s;
            cancel(s);  // nobody chosen in time: the request ends
        }
        return null;
    }

    static final long WAIT_SECONDS = 1800;

    static Object addSpeedy(Main.Req r) {
        if (activeSpeedy(r.uid()) != null) throw fail("你还有一个正在等待的快约");
        JsonObject carefully = Db.get("carefully", r.l("carefully_id"));
        JsonObject cat = carefully != null ? o("category_id", 0, "name", str(carefully, "title"), "type", 1) : category(r.i("category_id"));
        JsonObject s = o("uid", r.uid(), "category_id", num(cat, "category_id"), "type", r.path.contains("online") ? 3 : num(cat, "type"),
                "category_name", str(cat, "name"), "status", 0, "ctime", Db.now(), "grabs", new JsonArray());
        for (String k : new String[]{"want_to", "want_desc", "ext_category_ids", "gym_id", "gym_name", "gym_from", "long_lat", "addr",
                "addr_desc", "city_name", "prov_name", "img_path", "card_img_path", "want_sex", "coach_num", "is_drink", "want_area",
                "begin_time", "duration", "price", "is_hide_identity", "additional", "push_mode", "carefully_id", "invisible", "coupon_id"})
            if (r.p.containsKey(k)) s.addProperty(k, r.s(k));
        if (carefully != null && str(s, "gym_name").isEmpty()) {
            JsonObject shop = Db.get("shops", num(carefully, "shop_id"));
            s.addProperty("gym_id", num(carefully, "shop_id"));
            s.addProperty("gym_name", str(shop, "shop_name"));
            s.addProperty("addr", str(shop, "address"));
            s.addProperty("city_name", str(carefully, "city_name"));
        }
        if (str(s, "city_name").isEmpty()) s.addProperty("city_name", str(r.me, "location_city"));
        if (num(s, "price") <= 0) throw fail("请选择价格");
        Db.put("speedy", s);
        int pushed = 0;
        for (JsonObject u : Db.t("users").values()) {
            if (!canSee(u, s)) continue;
            Push.send(num(u, "uid"), "speedy_new_order", r.uid(), o("push_content", str(r.me, "nickname") + "发布了新的" + str(s, "category_name")
                    + "快约", "speedy_id", str(s, "id"), "send_uid", str(s, "uid")));
            pushed++;
        }
        Main.log("speedy " + num(s, "id") + " pushed to " + pushed + " servicers");
        return o("msg", "发布成功", "callback", o("funcName", "refreshClient", "funcData", o("pageName", "wait_grab")));
    }

    /** Whether servicer u may grab s: a servicer (not its publisher) of the wanted sex, in its city (offline), not blocked. */
    static boolean canSee(JsonObject u, JsonObject s) {
        if (num(u, "is_coach") != 1 || num(u, "uid") == num(s, "uid")) return false;
        if (num(s, "want_sex") > 0 && num(u, "sex") != num(s, "want_sex")) return false;
        if (contains(list(Db.user(num(s, "uid")), "black"), num(u, "uid")) || contains(list(u, "black"), num(s, "uid"))) return false;
        if (Orders.uids(str(s, "invisible")).contains(num(u, "uid"))) return false;
        return num(s, "type") == 3 || str(s, "city_name").isEmpty() || str(s, "city_name").equals(str(u, "service_city"));
    }

    static void cancel(JsonObject s) {
        s.addProperty("status", 2);
        for (JsonElement g : list(s, "grabs")) {
            long coach = num(g.getAsJsonObject(), "uid");
            Push.send(coach, "speedy_system_cancel", num(s, "uid"), o("show_msg", "对方已取消快约", "enter_msg", "知道了",
                    "speedy_id", str(s, "id")));
        }
    }

    /** A servicer who grabbed request s (ServerUserInfo). */
    static JsonObject grabber(JsonObject s, JsonObject g) {
        JsonObject u = Db.user(num(g, "uid"));
        JsonArray tags = new JsonArray();
        if (!str(u, "job").isEmpty()) tags.add(str(u, "job"));
        return o("speedy_id", num(s, "id"), "coach_uid", num(u, "uid"), "category_type", num(s, "type"), "face", img(str(u, "face")),
                "nickname", str(u, "nickname"), "sex", num(u, "sex"), "age", String.valueOf(age(u)), "distance", "",
                "person_info", num(u, "height") + "cm " + num(u, "weight") + "kg", "grab_time", String.valueOf(num(g, "time")),
                "price", num(s, "price"), "tag", tags, "check", false, "show_check", true, "is_star", String.valueOf(score(u) >= 4.8 ? 1 : 0),
                // sport and game grabbers (skill type 3, 4) open their skill page
                "skill_type", Math.max(1, num(category(num(s, "category_id")), "skill_type")),
                "callback_data", o("url", BASE + "skill/detail", "postData", "coach_uid=" + num(u, "uid") + "&category_id=" + num(s, "category_id")));
    }

    static Object grabList(Main.Req r) {
        JsonObject s = activeSpeedy(r.uid());
        if (s == null) return o("ok", 0, "msg", "快约已结束");
        JsonArray list = new JsonArray();
        for (JsonElement e : list(s, "grabs")) list.add(grabber(s, e.getAsJsonObject()));
        long wait = Db.now() - num(s, "ctime");
        return o("speedy_id", num(s, "id"), "list", list, "category_type", num(s, "type"), "category_id", num(s, "category_id"),
                "price", num(s, "price"), "duration", s.has("duration") ? Double.parseDouble(str(s, "duration").isEmpty() ? "0" : str(s, "duration")) : 0,
                "wait_time", wait, "remain_time", Math.max(0, WAIT_SECONDS - wait), "grab_time", WAIT_SECONDS / 3, "max_grab_count", 10, "can_push_count", 0,
                "push_wait_time", 0, "cancel_total_time", WAIT_SECONDS, "is_show_red_packet", 1, "red_packet_list", arr("5", "10", "20", "50"),
                "red_packet_default_price", 10, "real_pay_money", num(s, "price"), "show_send_button", 1, "is_first_offline", 0,
                "wait_msg", list.size() == 0 ? "正在为你寻找服务者..." : "已有" + list.size() + "人抢单");
    }

    static Object addOrder(Main.Req r) {
        JsonObject s = Db.get("speedy", r.l("speedy_id"));
        if (s == null || num(s, "uid") != r.uid() || num(s, "status") != 0) throw fail("快约已结束");
        List<Long> uids = new ArrayList<>();
        for (String x : r.s("coach_uids").replaceAll("[\\[\\]\" ]", "").split(",")) if (!x.isEmpty()) uids.add(Long.parseLong(x));
        if (uids.isEmpty()) throw fail("请选择服务者");
        for (long coachUid : uids) if (grabStatus(s, coachUid) != 1) throw fail("该服务者未抢单");
        s.addProperty("status", 1);  // booked: the coupon it held while waiting is free for its first order
        List<String> coupons = strings(r.s("coupon_list"));  // the coupons of the servicers after the first, who takes the request's own
        coupons.add(0, str(s, "coupon_id"));
        JsonObject last = null;
        for (long coachUid : uids) {
            JsonObject fields = s.deepCopy();
            fields.remove("id");
            fields.addProperty("speedy_id", num(s, "id"));
            int i = uids.indexOf(coachUid);
            last = Orders.create(r.me, Db.user(coachUid), s, useCoupon(r.me, fields, i < coupons.size() ? coupons.get(i) : ""));
        }
        for (JsonElement g : list(s, "grabs")) {
            long coach = num(g.getAsJsonObject(), "uid");
            if (!uids.contains(coach))
                Push.send(coach, "speedy_system_cancel", r.uid(), o("show_msg", "很遗憾，对方选择了其他服务者", "enter_msg", "知道了",
                        "speedy_id", str(s, "id")));
        }
        return o("msg", Account.isPaid(r.me) ? "下单成功" : "请完成支付", "callback", Orders.payCallback(r.me, last));
    }

    /** The coupons of u usable on an order of this price, the largest first; not the one u's waiting request holds for its first order. */
    static List<JsonObject> usableCoupons(JsonObject u, long price) {
        JsonObject waiting = activeSpeedy(num(u, "uid"));
        String held = waiting == null ? "" : str(waiting, "coupon_id");
        List<JsonObject> out = Db.find("coupons", c -> num(c, "uid") == num(u, "uid") && num(c, "used") == 0 && num(c, "min_price") <= price
                && !str(c, "id").equals(held));
        out.sort(Comparator.comparingLong(c -> -num(c, "price")));
        return out;
    }

    /** CouponBlock: of the usable coupons, the ones chosen (ids: "901,902"), their discount, and the coupon page to choose on. */
    static JsonObject couponBlock(List<JsonObject> usable, String ids) {
        JsonArray chosen = new JsonArray();
        long off = 0;
        for (JsonObject c : usable)
            if (Orders.uids(ids).contains(num(c, "id"))) {
                chosen.add(str(c, "id"));
                off += num(c, "price");
            }
        String text = usable.isEmpty() ? "暂无可用优惠券[查看]" : chosen.size() == 0 ? usable.size() + "张优惠券可用[选择]" : "已减" + off + "元[更换]";
        return o("row", o("id", chosen.size() > 0 ? chosen.get(0).getAsString() : "0", "text", text, "price", off, "url", pageUrl("coupon")),
                "coupon_list", chosen);
    }

    /**
     * The coupon page's choices, each a button whose script hands it to the app's bridge (passWebData) and closes the page:
     * use_coupons for the waiting page (which sends count), else use_coupon (the publish pages).
     */
    static String couponChoices(Main.Req r) {
        List<JsonObject> usable = usableCoupons(r.me, r.l("price")), options = new ArrayList<>(usable);
        options.add(null);  // none
        StringBuilder sb = new StringBuilder();
        for (JsonObject c : options) {
            JsonObject b = couponBlock(usable, c == null ? "" : str(c, "id")), row = b.getAsJsonObject("row");
            JsonObject choice = r.p.containsKey("count")
                    ? o("type", "use_coupons", "data", o("price_text", str(row, "text"), "price", num(row, "price"), "coupon_ids", b.get("coupon_list")))
                    : o("type", "use_coupon", "money", num(row, "price"), "data", o("price", str(row, "text"), "coupon_id", str(row, "id")));
            boolean chosen = c != null && Orders.uids(r.s("select_ids", r.s("select_id"))).contains(num(c, "id"));
            sb.append("<p><button onclick=\"android.passWebData(this.dataset.choice);android.close('{}')\" data-choice='")
                    .append(Main.GSON.toJson(choice).replace("&", "&amp;").replace("'", "&#39;")).append("'>")
                    .append(c == null ? "不使用优惠券" : str(c, "title") + " 减" + num(c, "price") + "元 满" + num(c, "min_price") + "元可用"
                            + (chosen ? " (已选)" : "")).append("</button></p>");
        }
        return sb.toString();
    }

    /** Takes coupon id (the customer's, unused, usable at the order's price) off an order's fields, and marks it used. */
    static JsonObject useCoupon(JsonObject me, JsonObject fields, String id) {
        fields.remove("coupon_id");
        for (JsonObject c : usableCoupons(me, num(fields, "price")))
            if (str(c, "id").equals(id)) {
                fields.addProperty("price", num(fields, "price") - num(c, "price"));
                fields.addProperty("coupon_id", num(c, "id"));
                c.addProperty("used", 1);
            }
        return fields;
    }

    static Object carefully(Main.Req r) {
        JsonObject c = Db.get("carefully", r.l("id"));
        if (c == null) throw fail("内容不存在");
        if (r.path.endsWith("add_evaluate")) {
            if (r.s("content").isEmpty()) throw fail("请输入评价内容");
            list(c, "evaluates").add(o("uid", r.uid(), "content", r.s("content"), "time", Db.now()));
        }
        JsonObject shop = Db.get("shops", num(c, "shop_id"));
        JsonArray content = new JsonArray();
        for (JsonElement e : list(c, "evaluates")) {
            JsonObject ev = e.getAsJsonObject(), u = Db.user(num(ev, "uid"));
            content.add(o("name", str(u, "nickname"), "sex", num(u, "sex"), "text", str(ev, "content"),
                    "date", java.time.LocalDate.ofEpochDay(num(ev, "time") / 86400).toString()));
        }
        JsonObject cover = cover(c);
        JsonArray photos = cover.getAsJsonArray("photos");
        return o("title", o("title", str(c, "title"), "subtitle", str(c, "subtitle")), "star", num(c, "star"),
                "description", o("star", num(c, "star"), "desc", str(c, "subtitle")),
                "cover", cover,
                "address", o("city_name", str(c, "city_name"), "shop_id", str(shop, "id"), "shop_name", str(shop, "shop_name"),
                        "price_desc", "人均" + str(shop, "avg_price") + "元", "long_lat", str(shop, "longitude") + "," + str(shop, "latitude"), "distance", ""),
                "tips", arr("请准时到达", "可提前一天取消"), "sort", new JsonArray(),
                "share", o("content", str(c, "title"), "img", img(str(c, "img")), "url", BASE + "share/common", "postData", "carefully_id=" + num(c, "id")),
                "evaluate", o("show", 1, "content", content, "btn", o("content", "写评价"), "empty", o("img", img("dddddd"), "content", "还没有评价")), "show_send_button", 1,
                "carefully_config", o("carefully_id", str(c, "id"), "duration", c.get("duration"), "min_duration", 1, "min_begin_time", 1,
                        "max_begin_time", 72, "max_begin_day", 3, "price_list", c.get("price_list"), "type", num(c, "type"),
                        "background", img(str(c, "img")), "small_img", img(str(c, "img")), "photos", photos, "max_coach_count", 1,
                        "title", str(c, "title"), "subtitle", str(c, "subtitle"), "shop_name", str(shop, "shop_name"), "price", str(c, "price"),
                        "low_price", Integer.parseInt(str(c, "price")) / num(c, "duration"),  // an hour's least price
                        "low_drink_price", Integer.parseInt(str(c, "price")) / num(c, "duration")));
    }

    /** A carefully package's cover (CarefullyDetailInfoImgPath). */
    static JsonObject cover(JsonObject c) {
        String p = str(c, "img");
        return o("type", num(c, "type"), "photos", arr(o("img_path", p, "big_img_url", img(p), "small_img_url", img(p), "card_img_url", img(p))),
                "img_path", img(p), "title", str(c, "title"), "card_img_path", img(p), "background_img_path", img(p));
    }

    // ---------------------------------------------------------------------------------------------
    // servicer side

    static int grabStatus(JsonObject s, long coach) {
        if (num(s, "status") == 1) return Orders.find(num(s, "id"), coach) != null ? 3 : 2;
        if (num(s, "status") != 0) return 2;
        for (JsonElement g : list(s, "grabs")) if (num(g.getAsJsonObject(), "uid") == coach) return 1;
        return 0;
    }

    static final String[] GRAB_TIPS = {"抢单", "已抢单", "已结束", "已被选中"};

    static Object speedyList(Main.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(Db.t("speedy").values());
        java.util.Collections.reverse(all);
        for (JsonObject s : all) {
            int st = grabStatus(s, r.uid());
            if (!canSee(r.me, s) || st == 2 && Db.now() - num(s, "ctime") > 86400) continue;
            JsonObject u = Db.user(num(s, "uid"));
            boolean hide = num(s, "is_hide_identity") == 1;
            JsonArray tags = new JsonArray();
            tags.add(str(s, "category_name"));
            rows.add(o("speedy_id", num(s, "id"), "nickname", hide ? "匿名用户" : str(u, "nickname"), "sex", num(u, "sex"),
                    "face", img(hide ? "b2bec3" : str(u, "face")), "age", age(u), "category_desc", str(s, "category_name"),
                    "need_desc", str(s, "want_to"), "want_desc", str(s, "want_desc"), "addr", str(s, "gym_name").isEmpty() ? str(s, "addr") : str(s, "gym_name"),
                    "addr_desc", str(s, "addr_desc"), "distance", "", "price", str(s, "price"), "price_desc", str(s, "price") + "元",
                    "time_show", str(s, "begin_time"), "send_uid", num(s, "uid"), "status", st, "status_tips", GRAB_TIPS[st],
                    "type", num(s, "type") == 3 ? 2 : 1, "long_lat", str(s, "long_lat"), "is_show_hi", 1, "grab_wait_time", 0,
                    "is_hide_identity", hide ? 1 : 0, "tags", tags, "gym_id", num(s, "gym_id"),
                    "skill_type", String.valueOf(num(category(num(s, "category_id")), "skill_type")), "credit", String.valueOf(Math.round(score(u) * 20))));
        }
        JsonObject out = page(r, rows, 20);
        out.addProperty("is_open_speedy", 1);
        out.addProperty("service_city", str(r.me, "service_city"));
        out.addProperty("service_prov", str(r.me, "service_prov"));
        out.addProperty("order_set", pageUrl("order_set"));
        out.add("banner", new JsonArray());
        out.add("float_activity", new JsonArray());
        out.add("rocket", rocket(r.me));
        out.addProperty("begin_id", "");
        if (rows.isEmpty()) out.add("callback", Account.emptyPage("暂时没有新的快约"));
        return out;
    }

    static Object grab(Main.Req r) {
        JsonObject s = Db.get("speedy", r.l("speedy_id"));
        if (s == null) throw fail("快约不存在");
        if (num(r.me, "is_coach") != 1) throw fail("只有服务者可以抢单");
        int st = grabStatus(s, r.uid());
        if (st == 0) {
            if (!canSee(r.me, s)) throw fail("你不能抢这个快约");
            JsonObject g = o("uid", r.uid(), "time", Db.now());
            list(s, "grabs").add(g);
            // the customer's waiting page adds the grabber as it comes (elsewhere a banner, or a notification)
            Push.send(num(s, "uid"), "speedy_choose_coach", r.uid(), o("push_content", str(r.me, "nickname") + "抢了你的快约",
                    "speedy_id", str(s, "id"), "from_uid", r.uid(), "send_uid", String.valueOf(r.uid()), "category_type", num(s, "type"),
                    "grab_count", list(s, "grabs").size(), "ext_info", grabber(s, g)));
            st = 1;
        }
        return o("msg", st == 1 ? "抢单成功，等待对方选择" : GRAB_TIPS[st], "status", st, "status_tips", GRAB_TIPS[st],
                "speedy_id", num(s, "id"), "is_show_hi", st == 1 ? 1 : 0);
    }

    /**
     * A servicer's posted offer as ServiceDatingInfo; its status as the app reads it: 1 running, else
     * ended: 0 on its servicer's own pages (expired, to publish again), 2 for customers (with status_tip).
     */
    static JsonObject offer(JsonObject s, boolean own) {
        JsonObject u = Db.user(num(s, "uid")), c = coachItem(u), out = s.deepCopy();
        out.addProperty("speedy_id", num(s, "id"));
        out.addProperty("coach_uid", str(u, "uid"));
        copy(c, out, "sex", "nickname", "face_url", "is_star", "age", "info_str", "postion_str");
        out.addProperty("status_tip", num(s, "status") == 0 ? "进行中" : "已结束");
        out.addProperty("status", num(s, "status") == 0 ? 1 : own ? 0 : 2);
        out.addProperty("background_url", img(str(category(num(s, "category_id")), "icon")));
        out.addProperty("is_show_del_bttn", num(s, "status") == 0 ? 0 : 1);
        out.remove("joins");
        return out;
    }

    /** A servicer's offer (coach_speedy/add): a new one, or the one named by speedy_id published again. */
    static Object addOffer(Main.Req r) {
        if (num(r.me, "is_coach") != 1) throw fail("只有服务者可以发布邀约");
        JsonObject s = r.l("speedy_id") > 0 ? Db.get("coach_speedy", r.l("speedy_id")) : o("uid", r.uid());
        if (s == null || num(s, "uid") != r.uid()) throw fail("邀约不存在");
        JsonObject cat = category(r.l("category_id"));
        if (r.l("price") <= 0) throw fail("请选择价格");
        for (String k : new String[]{"want_to", "want_desc", "ext_category_ids", "gym_id", "gym_name", "gym_from", "addr_desc", "city_name",
                "img_path", "card_img_path", "want_area", "begin_time", "duration"})
            if (r.p.containsKey(k)) s.addProperty(k, r.s(k));
        for (String k : new String[]{"want_sex", "is_credit", "is_vip", "is_drink", "price"}) if (r.p.containsKey(k)) s.addProperty(k, r.l(k));
        boolean online = num(cat, "type") == 3;
        s.addProperty("category_id", r.l("category_id"));
        s.addProperty("category_name", r.l("category_id") == 0 ? r.s("want_to", "自定义") : str(cat, "name"));
        s.addProperty("category_desc", r.s("want_desc", str(cat, "category_desc")));
        s.addProperty("type", online ? 2 : 1);
        s.addProperty("skill_type", num(cat, "skill_type"));
        s.addProperty("gym_addr", r.s("addr", str(s, "gym_addr")));
        s.addProperty("gym_long_lat", r.s("long_lat", str(s, "gym_long_lat")));
        if (str(s, "city_name").isEmpty()) s.addProperty("city_name", str(r.me, "service_city"));
        String begin = str(s, "begin_time");
        s.addProperty("time_str", online ? "随时" : begin.matches("\\d{9,}") ? java.time.Instant.ofEpochSecond(Long.parseLong(begin))
                .atZone(java.time.ZoneId.systemDefault()).toLocalDateTime().toString().replace('T', ' ') : begin);
        s.addProperty("status", 0);
        s.addProperty("deleted", 0);
        s.addProperty("ctime", Db.now());
        Db.put("coach_speedy", s);
        JsonObject callee = online ? Db.user(r.l("coach_uid")) : null;
        if (callee != null)  // an online offer made to someone: the app calls them at once
            return o("msg", "", "callback", o("funcName", "video_chat", "funcData", o("data", o("coach_uid", str(callee, "uid"),
                    "pre_id", str(s, "id"), "order_no", ""))));
        return o("msg", r.l("speedy_id") > 0 ? "已重新发布" : "发布成功");
    }

    static Object apply(Main.Req r) {
        if (num(r.me, "is_coach") == 1 && r.path.equals("coach/add_apply")) throw fail("你已经是服务者了");
        for (String k : new String[]{"nickname", "birthday", "height", "weight", "service_city", "service_prov", "service_declar"})  // the job: _page/job_auth
            if (!r.s(k).isEmpty()) r.me.addProperty(k, r.s(k));
        if (!r.s("face").isEmpty()) r.me.addProperty("face", r.s("face"));
        if (!r.s("facevideo").isEmpty()) r.me.addProperty("facevideo", r.s("facevideo"));
        JsonArray vs = list(r.me, "videos");
        for (String v : strings(r.s("videos"))) {  // "img_video_istake"
            String[] p = v.split("_");
            vs.add(o("video_id", Db.nextId(), "img_path", p[0], "video_path", p.length > 1 ? p[1] : "", "seconds", "10", "price", 0));
        }
        for (String v : strings(r.s("charge_videos"))) {  // "img_video_price_desc_0"
            String[] p = v.split("_", 4);
            if (p.length < 4) continue;
            vs.add(o("video_id", Db.nextId(), "img_path", p[0], "video_path", p[1], "seconds", "10", "price", Long.parseLong(p[2]),
                    "buy_desc", p[3].replaceFirst("_[^_]*$", "")));
        }
        for (String v : strings(r.s("edit_charge_videos"))) {  // "video_id_desc_0"
            int a = v.indexOf('_'), b = v.lastIndexOf('_');
            for (JsonElement e : vs)
                if (a > 0 && str(e.getAsJsonObject(), "video_id").equals(v.substring(0, a)))
                    e.getAsJsonObject().addProperty("buy_desc", b > a ? v.substring(a + 1, b) : "");
        }
        for (String v : r.s("del_videos").split(",")) {
            for (int i = vs.size() - 1; i >= 0; i--) if (!v.isEmpty() && str(vs.get(i).getAsJsonObject(), "video_id").equals(v)) vs.remove(i);
        }
        if (r.path.equals("coach/edit")) return o("title", "提示", "message", "资料已保存", "msg", "资料已保存", "enterLabel", "知道了");
        r.me.addProperty("apply_coach_status", 1);
        return o("title", "提交成功", "message", "你的申请已提交，请等待审核", "msg", "申请已提交", "enterLabel", "知道了");
    }

    /** The strings of a JSON array form field (empty when blank). */
    static List<String> strings(String json) {
        List<String> out = new ArrayList<>();
        if (json.trim().startsWith("[")) for (JsonElement e : Main.GSON.fromJson(json, JsonArray.class)) out.add(e.getAsString());
        return out;
    }

    static JsonObject spaceConfig(JsonObject u) {
        JsonObject s = space(null, u);
        JsonObject out = o("up_config", upConfig(), "is_show_agreement", num(u, "is_coach") == 1 ? 0 : 1, "skill_url", BASE + "skill/commit_base_info",
                "agreement_url", pageUrl("agreement"), "charge_videos", new JsonArray(), "cover_photo", new JsonArray(),
                "tags", new JsonArray(), "default_tags", arr("爱笑", "温柔", "健谈"), "facevideo_example_url", pageUrl("faq"));
        copy(s, out, "videos", "facevideo", "photos", "userinfo", "job_auth", "idcard_auth", "skill_list", "home_qa", "skill_ret",
                "video_price_config", "video_free_time", "video_buy_num", "max_video_num", "pay_video_max_num");
        return out;
    }

    /** Her skill by its id, or by the category it certifies. */
    static JsonObject findSkill(JsonObject u, long id) {
        for (JsonElement e : list(u, "skills")) if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        for (JsonElement e : list(u, "skills")) if (num(e.getAsJsonObject(), "skill_id") == id) return e.getAsJsonObject();
        return null;
    }

    /** A skill of a category not certified yet (status 2: being edited). */
    static JsonObject newSkill(long categoryId) {
        JsonObject c = category(categoryId);
        return o("id", categoryId, "skill_id", categoryId, "name", str(c, "name"), "desc", str(c, "category_desc"), "status", 2);
    }

    /** SkillDetails (plain Gson: sid is read from "id"). */
    static JsonObject skill(JsonObject u, JsonObject s) {
        JsonArray photos = new JsonArray();
        for (JsonElement e : list(s, "photos"))
            photos.add(o("img_path", e.getAsString(), "big_img_url", img(e.getAsString()), "small_img_url", img(e.getAsString()),
                    "card_img_url", img(e.getAsString())));
        JsonObject c = category(num(s, "skill_id"));
        return o("id", str(s, "id"), "skill_id", num(s, "skill_id"), "siid", num(s, "id"), "name", str(s, "name"),
                "video", str(s, "video").isEmpty() ? null : video(u, o("video_id", 0, "img_path", str(s, "video"))), "photo_list", photos,
                "up_config", upConfig(), "status", num(s, "status"), "icon", img(str(c, "icon")), "gray_icon", img("b2bec3"),
                "desc", arr(str(s, "desc")), "desc_str", str(s, "desc"));
    }

    static JsonObject video(JsonObject owner, JsonObject v) {
        String img = str(v, "img_path");
        String url = v.has("video_path") ? Feeds.fileUrl(str(v, "video_path")) : Feeds.fileUrl("seed-video-" + num(v, "video_id") + ".mp4");
        return o("video_id", num(v, "video_id"), "img_path", img, "video_path", str(v, "video_path"), "video_url", url,
                "big_img_url", img(img), "small_img_url", img(img), "video_big_img_url", img(img), "video_small_img_url", img(img),
                "seconds", str(v, "seconds"), "price", num(v, "price"), "buy_desc", str(v, "buy_desc"), "coach_uid", num(owner, "uid"), "type", num(v, "price") > 0 ? 5 : 0,
                "has_buy", 0, "buy_num", num(v, "buy_num"));
    }

    /** How many times the paid videos of u were bought. */
    static int sold(JsonObject u) {
        int n = 0;
        for (JsonObject buyer : Db.t("users").values())
            for (JsonElement v : list(u, "videos")) if (contains(list(buyer, "bought_videos"), num(v.getAsJsonObject(), "video_id"))) n++;
        return n;
    }

    /** ServicerSpaceInfo (plain Gson keys): a servicer's space for viewer r (null: the owner's own view). */
    static JsonObject space(Main.Req r, JsonObject u) {
        if (u == null) throw fail("用户不存在");
        long uid = num(u, "uid");
        JsonObject me = r == null ? u : r.me;
        boolean self = num(me, "uid") == uid;
        JsonObject info = card(u);
        info.addProperty("uid", String.valueOf(uid));
        info.addProperty("wish_status", contains(list(me, "wish"), uid) ? 1 : 0);
        info.addProperty("good_comment_rate", (int) (score(u) * 20) + "%");
        JsonArray videos = new JsonArray(), skills = new JsonArray(), rets = new JsonArray(), photos = new JsonArray();
        for (JsonElement e : list(u, "videos")) {
            JsonObject v = video(u, e.getAsJsonObject());
            if (!self && num(v, "price") > 0) v.addProperty("has_buy", contains(list(me, "bought_videos"), num(v, "video_id")) ? 1 : 0);
            videos.add(v);
        }
        for (JsonElement e : list(u, "skills")) {
            JsonObject s = e.getAsJsonObject();
            skills.add(skill(u, s));
            rets.add(o("icon", img(str(category(num(s, "skill_id")), "icon")), "name", str(s, "name"), "level", "LV1",
                    "order_num", String.valueOf(num(u, "order_count")), "good_rate", (int) (score(u) * 20) + "%",
                    "callback_data", o("url", BASE + "skill/detail", "postData", "coach_uid=" + uid + "&category_id=" + num(s, "skill_id"))));
        }
        for (JsonElement e : list(u, "photos"))
            photos.add(o("img_path", e.getAsString(), "big_img_url", img(e.getAsString()), "small_img_url", img(e.getAsString()),
                    "card_img_url", img(e.getAsString())));
        JsonObject face = video(u, o("video_id", 0, "img_path", str(u, "face"), "video_path", u.has("facevideo") ? str(u, "facevideo")
                : "seed-face-" + uid + ".mp4", "seconds", "5"));
        return o("userinfo", info, "is_star", String.valueOf(score(u) >= 4.8 ? 1 : 0), "videos", videos, "photos", photos, "facevideo", face,
                "up_config", upConfig(), "skill_list", skills, "skill_ret", rets, "skill_url", BASE + "skill/commit_base_info",
                "comment", o("comment_grade", score(u), "tags", new JsonArray()), "distance", "",
                // the bottom button: status 1 calls her by video, 2 chooses her among the grabs of a request
                "bottom_button", self ? o("text", "编辑资料", "type", "edit", "disabled", false, "status", 1)
                        : r.s("_sid").equals("grab_list") ? o("text", num(u, "sex") == 2 ? "选她" : "选他", "type", "choose", "disabled", false, "status", 2)
                        : o("text", "视频聊天", "type", "call", "disabled", num(u, "is_coach") != 1, "status", 1),
                // the left button books her (a new order with her)
                "left_button", o("text", "立即预约", "type", "order", "disabled", num(u, "is_coach") != 1, "status", 1),
                "wish_btn", Chat.wishBtn(me, uid), "is_black", contains(list(me, "black"), uid) ? 1 : 0,
                "is_wish", contains(list(me, "wish"), uid) ? 1 : 0, "report_url", pageUrl("report") + "?uid=" + uid,
                "check_coach", num(u, "is_coach"), "call_video_price", "20", "call_video_price_str", "20元/分钟",
                "share", o("content", str(u, "nickname") + "的主页", "img", img(str(u, "face")), "url", BASE + "share/common", "postData", "uid=" + uid),
                "home_qa", o("self", self, "qa_ret", new JsonArray()),
                // the paid-video prices, each open once her paid videos were bought num times (video_buy_num)
                "video_price_config", o("price", arr(10, 20, 30, 50, 100, 200), "num", arr(0, 0, 0, 3, 5, 10)),
                "video_free_time", 10, "video_buy_num", sold(u), "max_video_num", 9, "pay_video_max_num", 3,
                "gift", Chat.giftBlock(me), "is_show_chat", self ? 0 : 1,
                "job_auth", jobAuth(u), "idcard_auth", idcardAuth(u));
    }

    /** The job block of a space: her job (is_job_auth once she has one), the edit row's word (job_btn) and its page. */
    static JsonObject jobAuth(JsonObject u) {
        String job = str(u, "job");
        return o("is_job_auth", job.isEmpty() ? 0 : 1, "job", job, "job_btn", job.isEmpty() ? "填写职业" : job, "job_url", pageUrl("job_auth"));
    }

    /** The identity block of a space: verified once she gave her ID card number (users.idcard) on its page. */
    static JsonObject idcardAuth(JsonObject u) {
        boolean done = !str(u, "idcard").isEmpty();
        return o("is_idcard_auth", done ? 1 : 0, "idcard", done ? "已实名认证" : "未实名认证", "idcard_pic", img("dfe6e9"),
                "idcard_url", pageUrl("idcard_auth"));
    }

    /**
     * The job_auth and idcard_auth pages: her state, a field and a submit; the submit (a POST of the field) keeps it
     * and hands the new block to the app's bridge as a server_auth notice, which closes the page.
     */
    static String authForm(Main.Req r, String name) {
        String field = name.equals("job_auth") ? "job" : "idcard";
        StringBuilder sb = new StringBuilder();
        if ("POST".equals(r.method) && !r.s(field).isEmpty()) {
            r.me.addProperty(field, r.s(field));
            JsonObject notice = o("noticeType", "server_auth", "data", o(name, field.equals("job") ? jobAuth(r.me) : idcardAuth(r.me), "closePages", 1));
            sb.append("<p id=\"notice\" data-notice='").append(Main.GSON.toJson(notice).replace("&", "&amp;").replace("'", "&#39;"))
                    .append("'>已保存</p><script>android.notice(document.getElementById('notice').dataset.notice)</script>");
        }
        String state = field.equals("job") ? "职业: " + str(jobAuth(r.me), "job_btn") : str(idcardAuth(r.me), "idcard");
        return sb.append("<p>").append(state.replace("<", "&lt;")).append("</p><form method=\"post\"><input name=\"").append(field)
                .append("\" placeholder=\"").append(field.equals("job") ? "职业" : "身份证号").append("\"><button type=\"submit\">提交</button></form>")
                .toString();
    }
}
