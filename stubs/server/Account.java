/*
 * The backend stand-in's start-up, config, account and profile endpoints (backend-endpoints.md
 * 3.1-3.3), its web pages (_page/) and the tests' own calls (_test/).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static server.Api.*;

class Account {
    static final String UP = "https://up.datingapp.example/";
    private static final String UPLOAD_SECRET = Long.toHexString(new Random().nextLong());
    private static final Random RANDOM = new Random();

    static void register() {
        Push.registerRelay();
        on("auth/index", AUTH, Account::auth);
        on("config/base", 0, Account::config);
        on("init/index", 0, r -> o("default_login_type", 1, "user_agreements_url", BASE + "init/user_agreements", "is_review", false));
        on("my/menu", AUTH, Account::menu);
        on("config/city", 0, r -> {
            JsonObject c = Db.seed.getAsJsonObject("cities");
            return o("offline_city_list", c.get("offline"), "online_city_list", c.get("online"), "all_city_list", c.get("all"));
        });
        on("config/banner", 0, r -> o("banner", banners(), "toutiao", seedList("toutiao")));
        on("menu/setting", AUTH, r -> o("setting", seedList("settings"), "logout", seedList("logout")));
        on("sync/index", AUTH, Account::sync);
        on("other/banner_view", 0, r -> o());
        on("stat/install stat/share android/crash_log", 0, r -> {  // kept as sent, in the table named by the path (stat_install, ...)
            JsonObject row = new JsonObject();
            r.p.forEach(row::addProperty);
            if (!row.has("uid")) row.addProperty("uid", r.uid());
            Db.put(r.path.replace('/', '_'), row);
            return o();
        });
        on("sync/lbs", AUTH, r -> {
            r.me.addProperty("long_lat", r.s("long_lat"));
            return o();
        });
        on("sync/location", AUTH, r -> {
            r.me.addProperty("long_lat", r.s("long_lat"));
            r.me.addProperty("location_prov", r.s("prov", str(r.me, "location_prov")));
            r.me.addProperty("location_city", r.s("city", str(r.me, "location_city")));
            return o();
        });
        on("setting/set_off_category", AUTH, r -> {
            r.me.addProperty(r.s("category"), r.i("switch_type"));
            return o("msg", r.i("switch_type") == 1 ? "已关闭" : "已开启");
        });

        // 3.2 account
        on("reg/verification_code", 0, r -> sendCode(r, r.p.containsKey("type")));
        on("login/find_pwd", 0, r -> sendCode(r, true));
        on("reg/i_verify_code login/i_verify_code", 0, r -> {  // the code typed is checked, and stays valid for the next step
            boolean reg = r.path.startsWith("reg/");
            if ((Db.userByMobile(r.s("mobile")) == null) == !reg) throw fail(reg ? "该手机号已注册，请直接登录" : "该手机号未注册");
            if (!checkCode(r)) throw fail("验证码错误");
            return reg ? o("reg_share", Db.inviteOnly ? 1 : 0, "get_code_str", "没有邀请码？点这里了解", "get_code_url", pageUrl("reg_share"),
                    "amap_config", amapConfig()) : o();
        });
        on("login/i_mobile_setpwd", 0, r -> {
            JsonObject u = Db.userByMobile(r.s("mobile"));
            if (u == null) throw fail("该手机号未注册");
            if (!checkCode(r)) throw fail("验证码错误");
            if (!r.s("password").matches("[0-9a-fA-F]{32}")) throw fail("请输入至少6位的密码");
            Db.smsCodes.remove(r.s("mobile"));
            u.remove("password");
            u.addProperty("pwd_md5", r.s("password").toLowerCase());
            return o("msg", "密码已重置，请用新密码登录");
        });
        on("reg/i_reg_share", 0, r -> {
            if (findByInvite(r.s("reg_share")) == null) throw fail("邀请码不存在");
            return o();
        });
        on("reg/i_reg_account", 0, Account::registerAccount);
        on("reg/submit_qa", AUTH, r -> {  // the welcome guide's match test (reg_wel_question_end.jump_url)
            JsonObject answers = new JsonObject();
            for (String k : r.p.keySet()) if (k.startsWith("answer_")) answers.addProperty(k, r.s(k));
            r.me.add("match_answers", answers);
            r.me.addProperty("guide", 0);
            return o("msg", "");
        });
        on("login/i_login", 0, r -> {
            JsonObject u = Db.userByMobile(r.s("mobile"));
            if (u == null) throw fail("该手机号未注册");
            boolean byCode = !r.s("code").isEmpty();
            if (byCode ? !checkCode(r) : !r.s("password").equalsIgnoreCase(str(u, "pwd_md5")))
                throw fail(byCode ? "验证码错误" : "手机号或密码错误");
            login(r, u);
            return o("uid", num(u, "uid"), "msg", "");
        });
        on("login/logout", 0, r -> {
            logout(r);
            return o();
        });

        // 3.3 profiles
        on("home/index", AUTH, Account::homeIndex);
        on("home/save_base_info", AUTH, r -> {
            for (String k : new String[]{"nickname", "birthday", "height", "weight", "service_declar", "job"})
                if (r.p.containsKey(k) && !r.s(k).isEmpty()) r.me.addProperty(k, r.s(k));
            if (!r.s("face_path").isEmpty()) r.me.addProperty("face", r.s("face_path"));
            return o("msg", "保存成功", "constellation", constellation(r.me));
        });
        on("home/change_city", AUTH, r -> {
            r.me.addProperty("service_prov", r.s("service_prov"));
            r.me.addProperty("service_city", r.s("service_city"));
            return o("msg", "修改成功");
        });
        on("home/card_info", AUTH, r -> o("chat_card_info", Home.space(r, Db.user(r.l("card_uid")))));
        on("home/del_video", AUTH, r -> {
            JsonArray v = list(r.me, "videos");
            for (int i = v.size() - 1; i >= 0; i--)
                if (num(v.get(i).getAsJsonObject(), "video_id") == r.l("video_id")) v.remove(i);
            return o("msg", "删除成功");
        });
        on("home/search_user", AUTH, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : Db.t("users").values()) {
                if (num(u, "uid") != r.uid() && (str(u, "uid").equals(r.s("search_uid")) || !r.s("search_uid").isEmpty()
                        && str(u, "nickname").contains(r.s("search_uid")))) {
                    JsonObject c = card(u);
                    c.addProperty("wish_status", contains(list(r.me, "wish"), num(u, "uid")) ? 1 : 0);
                    c.add("wish_btn", Chat.wishBtn(r.me, num(u, "uid")));
                    found.add(c);
                }
            }
            return o("user_list", found, "callback", found.isEmpty() ? emptyPage("没有找到这个用户") : null);
        });
        on("blacklist/add", AUTH, r -> {
            JsonArray b = list(r.me, "black");
            if (!contains(b, r.l("black_uid"))) b.add(r.l("black_uid"));
            return o("msg", "已加入黑名单");
        });
        on("blacklist/cancel", AUTH, r -> {
            remove(list(r.me, "black"), r.l("black_uid"));
            return o("msg", "已移出黑名单");
        });

        on("_page/* init/user_agreements shop/shop_photo shop/shop_review", 0, Account::page);
        on("_test/reset", 0, r -> {
            Db.reset();
            Push.reset();
            return o("msg", "reset to the seed");
        });
        on("_test/sms_code", 0, r -> o("code", Db.smsCodes.getOrDefault(r.s("mobile"), "")));
        on("_test/release", 0, r -> {  // a new app version is out: clients below it are offered it (auth/index upgrade)
            String name = "app-" + r.i("version") + ".apk";
            java.io.ByteArrayOutputStream apk = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                zip.write(String.valueOf(r.i("version")).getBytes(StandardCharsets.UTF_8));
            }
            Db.files.put(name, new Main.Raw(200, "application/vnd.android.package-archive", apk.toByteArray()));
            Db.release = o("version", r.i("version"), "is_force_upgrade", r.p.containsKey("force") ? r.i("force") : 1,
                    "upgrade_txt", r.s("txt", "新版本 " + r.i("version") + " 已发布"), "title", "发现新版本", "upgrade_url", BASE + "_files/" + name);
            return o("release", Db.release);
        });
        on("_test/invite_only", 0, r -> {  // registration by invitation only (or not: on=0)
            Db.inviteOnly = r.i("on") == 1;
            return o("invite_only", Db.inviteOnly ? 1 : 0);
        });
        on("_test/online", 0, r -> o("sessions", Db.sessions.values().stream().filter(u -> u == r.l("uid")).count(),
                "push", Push.online(r.l("uid")) ? 1 : 0, "signal", Push.signalOnline(r.s("uid")) ? 1 : 0));
        on("_test/set_paid", 0, r -> {
            JsonObject u = Db.user(r.l("uid"));
            if (u == null) throw fail("no such user");
            u.addProperty("paid", r.p.containsKey("paid") ? r.i("paid") : 1);
            if (isPaid(u))  // what waited for payment is paid now
                for (JsonObject order : Db.find("orders", x -> num(x, "uid") == num(u, "uid") && num(x, "status") == Orders.UNPAID)) Orders.pay(order);
            return o("uid", num(u, "uid"), "paid", num(u, "paid"));
        });
        on("_test/approve_coach", 0, r -> {  // the review of a servicer application
            JsonObject u = Db.user(r.l("uid"));
            if (u == null || num(u, "apply_coach_status") != 1) throw fail("no application waiting");
            u.addProperty("is_coach", 1);
            u.addProperty("apply_coach_status", 2);
            if (str(u, "service_city").isEmpty()) u.addProperty("service_city", str(u, "location_city"));
            Push.send(num(u, "uid"), "service_pass", 0, o("content", "恭喜，你的服务者申请已通过", "push_content", "服务者申请已通过"));
            return o("uid", num(u, "uid"), "is_coach", 1);
        });
        on("_test/row", 0, r -> {  // a row of the state as it is kept (table, id), for a test to read what the backend holds
            JsonObject row = Db.get(r.s("table"), r.l("id"));
            if (row == null) throw fail("no such row");
            return o("row", row.deepCopy());
        });
        on("_test/rows", 0, r -> o("rows", arr(Db.t(r.s("table")).values().toArray())));  // every row of a table
        on("_test/set_balance", 0, r -> {
            JsonObject u = Db.user(r.l("uid"));
            if (u == null) throw fail("no such user");
            for (String k : new String[]{"money", "diamond"}) if (r.p.containsKey(k)) u.addProperty(k, r.l(k));
            return o("uid", num(u, "uid"), "money", num(u, "money"), "diamond", num(u, "diamond"));
        });
        on("_test/login", 0, r -> {
            JsonObject u = Db.userByMobile(r.s("mobile"));
            if (u == null || !r.s("password").equals(str(u, "password")) && !md5(r.s("password")).equals(str(u, "pwd_md5")))
                throw fail("no such account");
            login(r, u);
            return o("uid", num(u, "uid"), "sid", r.sid);
        });
    }

    static JsonObject auth(Main.Req r) {
        JsonObject me = r.me, info = card(me);
        copy(me, info, "phone_number", "reg_time");
        info.addProperty("phone_number", str(me, "mobile"));
        info.addProperty("agora_token", agoraToken(r.uid()));
        long uid = r.uid();
        JsonObject assistant = num(me, "is_vip_assistant") == 1 ? o("has_chat", 1, "has_commend_coach", 1, "has_create_order", 1) : null;
        if (assistant != null) info.add("vip_assistant_info", assistant);
        // levels and the VIP card: the badges of the Me tab open these pages
        if (num(me, "is_coach") == 1) {
            info.add("coach_level", o("icon", img("fdcb6e"), "url", pageUrl("coach_level"), "level", Math.max(1, num(me, "order_count") / 5)));
            info.add("coach_star", o("status", Api.score(me) >= 4.8 ? 1 : 0, "url", pageUrl("coach_star")));
        }
        info.add("vip_info", o("is_vip", num(me, "is_vip"), "vip_card_url", img(num(me, "is_vip") == 1 ? "fdcb6e" : "b2bec3"),
                "vip_card_web_url", pageUrl("vip")));
        return o("myinfo", info, "msg_unread", Chat.unread(uid), "notification_unread", 0, "push_detail_hidden", 0,
                "order_new", Orders.newCount(uid), "speeding", Home.activeSpeedy(uid) != null ? 1 : 0,
                "apply_coach_status", num(me, "apply_coach_status"), "unpaid", Orders.unpaidCount(uid),
                "is_permanent", 0, "is_grab_order", num(me, "is_coach"), "job_choose", "", "coach_score_new", 0,
                "is_review", false, "is_vip_assistant", num(me, "is_vip_assistant"), "vip_assistant_info", assistant,
                "up_config", o("feedphoto", upload("feedphoto"), "feedvideo", upload("feedvideo"), "face_photo", upload("face")),
                "reg_wel_info", num(me, "guide") == 1 ? guide() : null, "upgrade", upgrade(r));
    }

    /** The update offered to a client older than the release out (its version is the User-Agent's "V<n>"). */
    static JsonObject upgrade(Main.Req r) {
        java.util.regex.Matcher v = java.util.regex.Pattern.compile(" V(\\d+) ").matcher(r.ua);
        if (Db.release == null || !v.find() || Integer.parseInt(v.group(1)) >= num(Db.release, "version")) return null;
        JsonObject upgrade = Db.release.deepCopy();
        upgrade.remove("version");
        return upgrade;
    }

    /** The welcome guide and match test a new account gets (GuideBlock) until it answers the test. */
    static JsonObject guide() {
        JsonArray questions = new JsonArray();
        questions.add(o("title", "你更喜欢哪种约会？", "item", arr("一起吃饭", "看电影", "运动健身"), "button", "下一题"));
        questions.add(o("title", "你通常什么时候有空？", "item", arr("工作日晚上", "周末", "随时"), "button", "下一题"));
        questions.add(o("title", "你希望对方是？", "item", arr("活泼开朗", "安静温柔", "都可以"), "button", "完成"));
        return o("reg_welcome", o("id_1", "注册成功", "id_2", "小聚为你提供全城服务", "id_3", o("question_title", "测一测你的约会类型",
                        "question_1", "三个问题", "question_2", "为你推荐合适的人", "title", "匹配测试", "content", "只需一分钟", "button", "开始测试")),
                "reg_wel_question", questions,
                "reg_wel_question_end", o("title", "测试完成", "content", "已为你找到合适的人", "button", "开启小聚之旅",
                        "jump_url", BASE + "reg/submit_qa"));
    }

    static String agoraToken(long uid) {
        return "stub-agora-" + uid;
    }

    static JsonObject config(Main.Req r) {
        long now = Db.now();
        JsonArray coaches = new JsonArray();
        for (JsonObject u : Db.t("users").values()) if (num(u, "is_coach") == 1 && coaches.size() < 6) coaches.add(card(u));
        JsonObject imgParams = o("width", 1280, "height", 1280, "quality", 80, "min_width", 100, "min_resolution", 100);
        return o("socket", o("host", MAIN_HOST, "port", Main.pushPort, "timeout", 10000, "heartDelay", 60, "reconnectDelay", 5,
                        "disablePushSound", false, "pushInterval", false, "loginString", Push.loginString(r)),
                "audio", o("record_sample_rate", 16000, "record_quality", 5, "record_channel", 1, "encode_quality", 5, "encode_sample_rate", 16000),
                "upload", o("uid", r.uid(), "time", now, "key", uploadKey(r.uid(), now), "params", imgParams,
                        "chat_upload_params", imgParams, "chat_socket_uploads", 0),
                "lbs", o("lbs_push_interval", 180, "min_lng_diff", 0.001, "min_lat_diff", 0.001),
                "amap", amapConfig(),
                "domain_white_list", arr("datingapp.example", "example"), "agora_token", agoraToken(r.uid()),
                "http_interval", 30, "feed_refresh_time", 60, "feed_like_tips", "点赞成功", "is_need_update", 1,
                "green_notice_url", pageUrl("faq"), "feed_report_reason", seedList("feed_report_reason"),
                "is_init_agora", 1, "gift_package", new JsonArray(), "rand_coach_info", coaches);
    }

    static JsonObject amapConfig() {
        return o("amap_driving_url", "http://restapi.amap.com/v3/direction/driving", "amap_geo_url", "http://restapi.amap.com/v3/geocode/geo",
                "amap_key", "stub");
    }

    /** The Me tab's menus (MenuInfo): type 2 entries open app pages by action, type 1 ones a page by id with action as its URL. */
    static JsonObject menu(Main.Req r) {
        boolean coach = num(r.me, "is_coach") == 1;
        JsonArray side = new JsonArray(), bottom = new JsonArray();
        side.add(menuItem(2, "order", "我的订单", "fdcb6e"));
        side.add(menuItem(2, "wish", "我的关注", "fd79a8"));
        JsonObject msg = menuItem(2, "msg", "消息", "74b9ff");
        msg.addProperty("unread_message_count", Chat.unread(r.uid()));
        side.add(msg);
        side.add(menuItem(1, "wallet", "我的钱包", "55efc4"));
        if (coach) {
            side.add(menuItem(1, "order_set", "接单设置", "a29bfe"));
            side.add(menuItem(1, "grow", "成长等级", "e17055"));
        } else if (num(r.me, "apply_coach_status") != 1) {
            side.add(menuItem(2, "apply", "成为服务者", "ff7675"));
        }
        side.add(menuItem(2, "setting", "设置", "b2bec3"));
        bottom.add(menuItem(1, "reg_share", "邀请好友", "fab1a0"));
        bottom.add(menuItem(1, "faq", "常见问题", "81ecec"));
        bottom.add(menuItem(1, "feedback", "意见反馈", "ffeaa7"));
        return o("menu_side", side, "menu_bottom", bottom);
    }

    static JsonObject menuItem(int type, String id, String title, String icon) {
        return o("id", id, "type", type, "action", type == 1 ? pageUrl(id) : id, "title", title, "icon", img(icon));
    }

    static String uploadKey(long uid, long time) {
        return md5(uid + "|" + time + "|" + UPLOAD_SECRET);
    }

    /** An upload config (UploadPhotoConfig / UploadVideoConfig / FeedPhotoConfig shape) for Feeds' upload/<kind>. */
    static JsonObject upload(String kind) {
        boolean video = kind.contains("video");
        return o("funcName", video ? "uploadVideo" : "uploadPhoto", "url", UP + "upload/" + kind, "postData", "kind=" + kind,
                "filename", "file", "video_filename", "video", "facename", "face", "minSize", "100*100", "maxSize", "1280*1280",
                "min_size", "100*100", "max_size", "1280*1280", "quality", 80, "maxFileNum", kind.startsWith("feedphoto") ? 9 : 6,
                "choosePhoto", 1, "takePhoto", 1, "shootVideo", video ? 1 : 0, "minTime", 3, "maxTime", 60, "max_import_time", 60,
                "minImportTime", 3, "tips", "", "isface", kind.equals("face") ? 1 : 0);
    }

    static JsonObject sync(Main.Req r) {
        long since = r.l("last_sync_mtime");
        JsonArray data = new JsonArray();
        long last = since;
        for (JsonObject m : Db.t("msgs").values()) {
            if (num(m, "to") == r.uid() && num(m, "mtime") > since) {
                data.add(Chat.view(m, r.uid()));
                last = Math.max(last, num(m, "mtime"));
            }
        }
        return o("last_sync_mtime", String.valueOf(last == 0 ? Db.tick() : last), "msg_unread", Chat.unread(r.uid()),
                "order_new", Orders.newCount(r.uid()), "wish_new", 0, "sync_msg_data", data);
    }

    /** Sends ("prints") a 4-digit SMS code to mobile, which must (registered) or must not be an account already. */
    static JsonObject sendCode(Main.Req r, boolean registered) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if ((Db.userByMobile(mobile) == null) == registered) throw fail(registered ? "该手机号未注册" : "该手机号已注册，请直接登录");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        Db.smsCodes.put(mobile, code);
        Main.say("SMS to " + mobile + ": verification code " + code);
        return o("msg", "验证码已发送");
    }

    static boolean checkCode(Main.Req r) {
        String code = Db.smsCodes.get(r.s("mobile"));
        return code != null && code.equals(r.s("code"));
    }

    static JsonObject findByInvite(String code) {
        for (JsonObject u : Db.t("users").values()) if (!code.isEmpty() && code.equals(str(u, "invite_code"))) return u;
        return null;
    }

    static Object registerAccount(Main.Req r) {
        String mobile = r.s("mobile");
        if (Db.userByMobile(mobile) != null) throw fail("该手机号已注册，请直接登录");
        if (!checkCode(r)) throw fail("验证码错误");
        if (r.s("password").isEmpty() || r.s("nickname").isEmpty()) throw fail("请填写完整信息");
        if (Db.inviteOnly && findByInvite(r.s("reg_share")) == null) throw fail("请输入正确的推荐码");
        Db.smsCodes.remove(mobile);
        long uid = Db.nextId() + 300000;
        JsonObject u = o("uid", uid, "id", uid, "mobile", mobile, "pwd_md5", r.s("password").toLowerCase(), "nickname", r.s("nickname"),
                "sex", r.i("sex"), "birthday", r.s("birthday"), "is_coach", 0, "face", r.i("sex") == 2 ? "e8a0bf" : "7fa7d9",
                "location_prov", r.s("location_prov"), "location_city", r.s("location_city"), "long_lat", r.s("long_lat"),
                "reg_time", Db.now(), "invite_code", String.valueOf(uid), "invited_by", r.s("reg_share"), "guide", 1,
                "wish", new JsonArray(), "black", new JsonArray(), "videos", new JsonArray(), "skills", new JsonArray(), "photos", new JsonArray());
        Db.put("users", u);
        login(r, u);
        return o("uid", uid, "msg", "");
    }

    /** home/index: a customer's space (see_coach=0) or a servicer's (see_coach=1). */
    static Object homeIndex(Main.Req r) {
        long uid = r.l("uid") > 0 ? r.l("uid") : r.uid();
        JsonObject u = Db.user(uid);
        if (u == null) throw fail("用户不存在");
        if (r.i("see_coach") == 1) return Home.space(r, u);
        JsonObject info = card(u);
        info.addProperty("wish_status", contains(list(r.me, "wish"), uid) ? 1 : 0);
        return o("userinfo", info, "up_config", o("face", upload("face")), "distance", "",
                "is_black", contains(list(r.me, "black"), uid) ? 1 : 0, "is_show_hi", uid != r.uid() ? 1 : 0,
                "report_url", pageUrl("report") + "?uid=" + uid, "remark", "", "job_auth", Home.jobAuth(u),
                "idcard_auth", Home.idcardAuth(u));
    }

    static JsonObject emptyPage(String text) {
        return o("funcName", "emptyPageConfig", "funcData", o("text", text, "img_url", img("dddddd")));
    }

    /** The app's web pages: a plain page that names what it stands for and whom it shows. */
    static Object page(Main.Req r) {
        String name = r.path.replaceFirst("^_page/", "");
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(name).append("</title></head><body><h1>").append(name).append("</h1>");
        if (r.me != null) {
            sb.append("<p>").append(str(r.me, "nickname")).append(" (").append(r.uid()).append(")</p>");
            if (name.equals("system_message"))
                for (JsonObject n : Db.find("notices", n -> num(n, "uid") == r.uid())) sb.append("<p>").append(str(n, "content")).append("</p>");
            if (name.equals("wallet") || name.equals("recharge"))
                sb.append("<p>余额: ").append(num(r.me, "money")).append(" 钻石: ").append(num(r.me, "diamond"))
                        .append(num(r.me, "paid") == 1 ? "" : " (未支付)").append("</p>");
            if (name.equals("coupon")) sb.append(Home.couponChoices(r));
            if (name.equals("job_auth") || name.equals("idcard_auth")) sb.append(Home.authForm(r, name));
        }
        for (String k : r.p.keySet()) sb.append("<p>").append(k).append(": ").append(r.p.get(k).replace("<", "&lt;")).append("</p>");
        return new Main.Raw(200, "text/html; charset=utf-8", sb.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    static boolean isPaid(JsonObject u) {
        return u != null && num(u, "paid") == 1;
    }

    static JsonArray photos(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(u, "photos")) out.add(img(e.getAsString()));
        return out;
    }
}
