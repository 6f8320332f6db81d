/*
 * The backend stand-in's status posts, stores and places, uploads (kept in memory, served back
 * from /_files/) and share endpoints (backend-endpoints.md 3.11, 3.12, 3.14, 3.15).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static server.Api.*;

class Feeds {
    static void register() {
        // 3.11 status posts
        on("feed/index feed/follow_feed_list feed/coach_index_feed", AUTH, Feeds::feedList);
        on("feed/add_feed", AUTH, r -> {
            String img = r.s("img"), video = r.s("video");
            if (r.s("content").trim().isEmpty() && img.isEmpty() && video.isEmpty()) throw fail("请输入内容或添加图片");
            JsonArray imgs = new JsonArray();
            for (String p : img.split("_")) if (!p.isEmpty()) imgs.add(p);
            if (imgs.size() > 9) throw fail("最多9张图片");
            JsonObject f = o("uid", r.uid(), "content", r.s("content"), "imgs", imgs, "ctime", Db.now(), "location_city", r.s("location_city"),
                    "address", r.s("address"), "long_lat", r.s("long_lat"), "likes", new JsonArray());
            if (!video.isEmpty()) f.addProperty("video", video);
            Db.put("feeds", f);
            return o("msg", "发布成功");
        });
        on("feed/feed_detail", AUTH, r -> {
            JsonObject f = feed(r);
            JsonObject v = view(f, r.me);
            JsonArray likes = new JsonArray();
            for (JsonElement e : list(f, "likes")) {
                JsonObject u = Db.user(e.getAsLong());
                if (u != null) likes.add(o("uid", num(u, "uid"), "face_url", img(str(u, "face")), "is_coach", num(u, "is_coach"),
                        "like_num", 1, "feed_id", str(f, "id")));
            }
            v.add("like_list", likes);
            return v;
        });
        on("feed/add_feed_like", AUTH, r -> {
            JsonObject f = feed(r);
            JsonArray likes = list(f, "likes");
            boolean liked = contains(likes, r.uid());
            if (liked) remove(likes, r.uid());
            else likes.add(r.uid());
            return o("feed_id", num(f, "id"), "flag", liked ? 0 : 1, "msg", liked ? "已取消" : "");
        });
        on("feed/delete_feed", AUTH, r -> {
            JsonObject f = feed(r);
            if (num(f, "uid") != r.uid()) throw fail("只能删除自己的动态");
            Db.t("feeds").remove(num(f, "id"));
            return o("msg", "已删除");
        });
        on("feed/report_feed", AUTH, r -> {
            JsonObject f = feed(r);
            if (r.s("content").isEmpty()) throw fail("请选择举报理由");
            list(f, "reports").add(o("uid", r.uid(), "content", r.s("content"), "time", Db.now()));
            return o("msg", "举报成功，我们会尽快处理");
        });
        on("feed/new_feed", AUTH, r -> {
            long newest = 0, newestFollow = 0;
            for (JsonObject f : Db.t("feeds").values()) {
                newest = Math.max(newest, num(f, "id"));
                if (contains(list(r.me, "wish"), num(f, "uid"))) newestFollow = Math.max(newestFollow, num(f, "id"));
            }
            return o("is_index_new", newest > r.l("last_index_feed_id") ? 1 : 0, "is_follow_new", newestFollow > r.l("last_follow_feed_id") ? 1 : 0);
        });

        // 3.12 stores and places
        on("shop/shop_list shop/shop_search locations/search shop/get_dianping", AUTH, Feeds::shops);
        on("shop/shop", AUTH, r -> {
            JsonObject s = Db.get("shops", r.l("shop_id"));
            if (s == null) throw fail("店铺不存在");
            return o("shop_info", store(s, r), "has_photo_url", 1, "has_review_list_url", 1,
                    "display", o("title", str(s, "shop_name"), "reserve", "可预订", "if_comment", "评价", "recomment", "暂无评价", "statement", "",
                            "submit", o("shop_publish", "就选这里")));
        });

        // 3.14 uploads (the URLs the upload configs give)
        on("upload/face upload/photos upload/feedphoto upload/skillphoto upload/video upload/feedvideo upload/facevideo upload/skillvideo "
                + "upload/check upload/log upload/voice", AUTH, Feeds::upload);

        // 3.15 share info (the url of the share objects handed out): what the page shared is about
        on("share/common", AUTH, r -> {
            JsonObject u = Db.user(r.l("uid")), c = Db.get("carefully", r.l("carefully_id"));
            String title = c != null ? str(c, "title") : u != null ? str(u, "nickname") + "的主页" : "小聚";
            String pic = c != null ? str(c, "img") : u != null ? str(u, "face") : "fd79a8";
            return o("share_info", o("type", r.i("type"), "data", o("title", title, "content", "快来小聚一起约会", "img_path", img(pic),
                    "jump_url", pageUrl("share") + "?" + (c != null ? "carefully_id=" + num(c, "id") : "uid=" + r.l("uid")),
                    "share_id", String.valueOf(Db.nextId()))));
        });
    }

    // ---------------------------------------------------------------------------------------------

    static JsonObject feed(Main.Req r) {
        JsonObject f = Db.get("feeds", r.l("feed_id"));
        if (f == null) throw fail("动态已删除");
        return f;
    }

    /** StatusInfo: type 1 text, 2 images, 3 video. */
    static JsonObject view(JsonObject f, JsonObject me) {
        JsonObject u = Db.user(num(f, "uid"));
        JsonArray imgs = new JsonArray();
        for (JsonElement e : list(f, "imgs")) {
            String p = e.getAsString();
            imgs.add(o("img_path", p, "small_img_url", img(p), "big_img_url", img(p), "card_img_url", img(p)));
        }
        JsonObject v = o("id", num(f, "id"), "feed_id", num(f, "id"), "uid", num(u, "uid"), "follow_uid", num(u, "uid"), "sex", num(u, "sex"),
                "nickname", str(u, "nickname"), "face_url", img(str(u, "face")), "age", age(u), "is_star", num(u, "is_coach"),
                "type", f.has("video") ? 3 : imgs.size() > 0 ? 2 : 1, "content", str(f, "content"), "like_num", list(f, "likes").size(),
                "is_like", contains(list(f, "likes"), num(me, "uid")) ? 1 : 0, "is_wish", contains(list(me, "wish"), num(u, "uid")) ? 1 : 0,
                "wish_btn_status", num(u, "is_coach") == 1 && num(u, "uid") != num(me, "uid") ? 1 : 0,
                "chat_btn_status", num(u, "uid") != num(me, "uid") ? 1 : 0, "invite_btn_status", 0, "img_data", imgs,
                "city_name", str(f, "location_city"), "location_city", str(f, "location_city"), "address", str(f, "address"),
                "long_lat", str(f, "long_lat"), "add_time", num(f, "ctime"), "add_time_str", ago(num(f, "ctime")), "source", 0);
        if (f.has("video")) {
            String[] parts = str(f, "video").split("\\|");
            JsonObject video = Home.video(u, o("video_id", num(f, "id"), "video_path", parts[0], "img_path", parts.length > 1 ? parts[1] : ""));
            v.add("video_data", video);
        }
        return v;
    }

    static String ago(long t) {
        long d = Math.max(0, Db.now() - t);
        return d < 60 ? "刚刚" : d < 3600 ? d / 60 + "分钟前" : d < 86400 ? d / 3600 + "小时前" : d / 86400 + "天前";
    }

    static Object feedList(Main.Req r) {
        boolean follow = r.path.equals("feed/follow_feed_list"), coach = r.path.equals("feed/coach_index_feed");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : Db.t("feeds").values()) {
            JsonObject u = Db.user(num(f, "uid"));
            if (u == null || contains(list(r.me, "black"), num(u, "uid"))) continue;
            if (coach && num(u, "uid") != r.l("coach_uid") || follow && !contains(list(r.me, "wish"), num(u, "uid"))) continue;
            if (!coach && !follow && r.i("sex") > 0 && num(u, "sex") != r.i("sex")) continue;
            rows.add(view(f, r.me));
        }
        Collections.reverse(rows);
        JsonObject out = page(r, rows, 10);
        out.addProperty("feed_count", rows.size());
        out.addProperty("last_sync_id", rows.isEmpty() ? 0 : num(rows.get(0), "feed_id"));
        if (rows.isEmpty() && follow) {
            JsonArray guess = new JsonArray();
            for (JsonObject u : Home.coaches(r, 0, "")) if (guess.size() < 4) guess.add(Home.coachItem(u));
            out.add("guess_like_list", guess);
        }
        return out;
    }

    /** StoreInfo (and ShopDetailEntity) for a seed store, with its distance from the caller's position. */
    static JsonObject store(JsonObject s, Main.Req r) {
        JsonObject v = s.deepCopy();
        v.remove("id");
        v.remove("photo");
        v.remove("category_id");
        v.addProperty("shop_id", str(s, "id"));
        v.addProperty("name", str(s, "shop_name"));
        v.addProperty("photo_url", img(str(s, "photo")));
        v.addProperty("s_photo_url", img(str(s, "photo")));
        v.addProperty("img_path", img(str(s, "photo")));
        v.addProperty("photo_count", "1");
        v.addProperty("review_count", String.valueOf(list(s, "reviews").size()));
        v.remove("reviews");
        v.addProperty("review_list_url", "https://mapi.shop-app.example/shop/shop_review?shop_id=" + str(s, "id"));
        // where the caller is: the position sent (0,0 when the app has no fix yet), else the account's last synced one
        String here = r.l("longitude") == 0 && r.l("latitude") == 0 ? str(r.me, "long_lat") : r.s("longitude") + "," + r.s("latitude");
        double km = Chat.distance(here, str(s, "longitude") + "," + str(s, "latitude"));
        v.addProperty("distance", km < 0 ? "" : String.format("%.1fkm", km));
        return v;
    }

    static Object shops(Main.Req r) {
        String city = r.s("city").replace("市", ""), keyword = r.s("keyword");
        // the store list's filter tabs (see shopFilters): a radius or an area, an order
        double radius = r.s("distance").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.s("distance")) : 0;
        String region = r.s("regions");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : Db.t("shops").values()) {
            if (!city.isEmpty() && !str(s, "city").equals(city)) continue;
            if (r.i("category_id") > 0 && num(s, "category_id") != r.i("category_id")) continue;
            if (!keyword.isEmpty() && !(str(s, "shop_name") + str(s, "address") + str(s, "categories")).contains(keyword)) continue;
            if (!region.isEmpty() && !str(s, "regions").equals(region)) continue;
            JsonObject v = store(s, r);
            if (radius > 0 && !(km(v) >= 0 && km(v) <= radius)) continue;
            rows.add(v);
        }
        if (r.i("sort") == 1) rows.sort((a, b) -> Double.compare(km(a) < 0 ? 1e9 : km(a), km(b) < 0 ? 1e9 : km(b)));
        if (r.i("sort") == 2) rows.sort((a, b) -> Long.compare(num(a, "avg_price"), num(b, "avg_price")));
        JsonObject out = page(r, rows, 20);
        if (r.path.equals("shop/get_dianping")) {
            out.add("poi_list", out.get("list"));
            out.add("district_list", o("list", new JsonArray(), "display", o("title", "全部商区")));
            out.add("categories_list", o("list", arr(o("category_key", "美食", "category_value", "美食"), o("category_key", "电影院", "category_value", "电影院")),
                    "display", o("title", "全部分类")));
            out.add("sort_list", o("list", arr(o("sort_key", "distance", "sort_value", "离我最近")), "display", o("title", "智能排序")));
        } else if (r.path.equals("shop/shop_list")) {
            // the shops chosen before (category_filter "shopId_categories|..."), those of this city and category
            JsonArray history = new JsonArray();
            List<String> ids = new ArrayList<>();
            for (String h : r.s("category_filter").split("\\|")) {
                JsonObject s = Db.get("shops", h.matches("\\d+_.*") ? Long.parseLong(h.split("_")[0]) : 0);
                if (s == null || !city.isEmpty() && !str(s, "city").equals(city)
                        || r.i("category_id") > 0 && num(s, "category_id") != r.i("category_id")) continue;
                history.add(store(s, r));
                ids.add(str(s, "id"));
            }
            out.add("banner", shopFilters(city));
            out.addProperty("history_shop_id_str", String.join(",", ids));
            out.add("history_shop", history);
        }
        return out;
    }

    static double km(JsonObject store) {
        String d = str(store, "distance");
        return d.isEmpty() ? -1 : Double.parseDouble(d.replace("km", ""));
    }

    /** FilterInfo tabs of the store list (its head row shows two): 附近 (a radius, or one area of the city), the order. */
    static JsonArray shopFilters(String city) {
        JsonArray near = new JsonArray(), areas = new JsonArray();
        near.add(filter("500米", "distance=0.5"));
        near.add(filter("1千米", "distance=1"));
        near.add(filter("3千米", "distance=3"));
        near.add(filter("全城", "distance=0"));
        List<String> seen = new ArrayList<>();
        for (JsonObject s : Db.t("shops").values()) {
            if (!city.isEmpty() && !str(s, "city").equals(city) || seen.contains(str(s, "regions"))) continue;
            areas.add(filter(str(s, "regions"), "regions=" + str(s, "regions")));
            seen.add(str(s, "regions"));
        }
        JsonObject nearby = filter("附近", "distance=0"), area = filter("商区", "");
        nearby.add("list", near);
        area.add("list", areas);
        return arr(o("name", "附近", "up_name", "附近", "current", "distance=0", "has_sub", 1, "is_update", 1, "list", arr(nearby, area)),
                o("name", "智能排序", "up_name", "智能排序", "current", "sort=0", "has_sub", 0, "is_update", 1,
                        "list", arr(filter("智能排序", "sort=0"), filter("离我最近", "sort=1"), filter("人均最低", "sort=2"))));
    }

    static JsonObject filter(String name, String postData) {
        return o("name", name, "up_name", name, "post_data", postData);
    }

    // ---------------------------------------------------------------------------------------------
    // uploads

    /** Keeps an uploaded file and answers its served URL. */
    static String store(Main.Part f, String defaultExt) {
        String ext = f.filename != null && f.filename.matches(".*\\.[A-Za-z0-9]{2,4}$") ? f.filename.replaceAll(".*\\.", "") : defaultExt;
        String name = "f" + Db.nextId() + "." + ext.toLowerCase();
        String type = ext.matches("(?i)jpe?g") ? "image/jpeg" : ext.equalsIgnoreCase("png") ? "image/png"
                : ext.equalsIgnoreCase("mp4") ? "video/mp4" : "application/octet-stream";
        Db.files.put(name, new Main.Raw(200, type, f.data));
        return fileUrl(name);
    }

    static String fileUrl(String name) {
        return name.startsWith("http") ? name : Account.UP + "_files/" + name;
    }

    static String name(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    static Object upload(Main.Req r) {
        String kind = r.path.substring("upload/".length());
        Main.Part file = r.files.get("file"), video = r.files.get("video"), face = r.files.get("face");
        if (file == null && video == null && face == null && !r.files.isEmpty()) file = r.files.values().iterator().next();
        if (file == null && video == null && face == null) throw fail("请选择文件");
        if (kind.equals("check") || kind.equals("log")) return o();
        if (kind.equals("voice")) {  // a page's recording (recordVoice): kept, with its length
            String v = name(store(file, "m4a"));
            return o("voice_path", v, "voice_url", fileUrl(v), "voice_seconds", r.i("voice_seconds"));
        }
        String img = file != null ? name(store(file, "jpg")) : face != null ? name(store(face, "jpg")) : "";
        if (video != null || kind.contains("video")) {
            String v = video != null ? name(store(video, "mp4")) : img;
            long id = Db.nextId();
            JsonObject out = Home.video(r.me, o("video_id", id, "video_path", v, "img_path", img, "seconds", r.s("video_seconds")));
            out.addProperty("full_img_path", img);
            out.addProperty("is_take", r.i("is_take"));
            out.addProperty("post_data", "video_path=" + v + "&img_path=" + img);
            if (kind.equals("facevideo") && r.me != null) r.me.addProperty("facevideo", v);  // the applicant's face video
            if (face != null) {
                String fp = name(store(face, "jpg"));
                out.addProperty("face_img_path", fp);
                out.addProperty("face_big_img_url", Api.img(fp));
                out.addProperty("face_small_img_url", Api.img(fp));
            }
            return out;
        }
        int[] size = size(file != null ? file : face);
        return o("img_path", img, "big_img_url", Api.img(img), "small_img_url", Api.img(img), "card_img_url", Api.img(img),
                "photo_id", img, "base_img", img, "post_data", "img_path=" + img, "width", String.valueOf(size[0]), "height", String.valueOf(size[1]));
    }

    /** An uploaded picture's width and height, read from its bytes (0 and 0 when it is no picture). */
    static int[] size(Main.Part f) {
        try {
            java.awt.image.BufferedImage i = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(f.data));
            if (i != null) return new int[]{i.getWidth(), i.getHeight()};
        } catch (java.io.IOException ignored) {
            // not a picture
        }
        return new int[]{0, 0};
    }
}
