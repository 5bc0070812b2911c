// Part of the backend stand-in (see BackendServer): the broker's shop (profile, picture, the houses and
// estates shown in it, QR codes, posters), estate write-ups (explain-block) and visitor statistics.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopApi {
    static void routes(BackendServer b) {
        b.on("zsbapi/shop/index", r -> {
            JsonObject u = r.user();
            String uid = s(u, "uid");
            JsonArray houses = new JsonArray(), blocks = new JsonArray();
            for (com.google.gson.JsonElement id : HouseApi.list(s(u, "shop_houses"))) {
                JsonObject h = b.store.get("house", id.getAsString());
                if (h != null && s(h, "esta").equals("1"))
                    houses.add(o("hid", id.getAsString(), "pic", s(h, "imagePath"), "title", s(h, "title"), "price", s(h, "price_format"),
                            "subtit", s(h, "room_type") + " " + s(h, "buildarea_format") + " " + s(h, "blockshowname")));
            }
            for (JsonObject k : chosenBlocks(b, uid)) if (HouseApi.list(s(u, "shop_blocks")).contains(k.get("block_id"))) blocks.add(k);
            // visitors (all, and those with a footprint of today) and the pages they looked at
            List<JsonObject> visits = b.store.all("visit", v -> s(v, "shop_uid").equals(uid));
            String today = java.time.LocalDate.now().toString();
            long todays = visits.stream().filter(v -> track(v).stream().anyMatch(e -> s(e, "date").equals(today))).count();
            int views = visits.stream().mapToInt(v -> track(v).size()).sum();
            // the marquee: each footprint as who did what, newest first
            List<JsonObject> roll = new java.util.ArrayList<>();
            for (JsonObject v : visits) for (JsonObject e : track(v))
                roll.add(o("image", s(v, "avatar_url"), "nick_name", s(v, "nick_name"), "time_format", s(e, "date"), "type_format_index",
                        s(e, "kind").equals("call") ? "拨打了您的电话" : (s(e, "kind").equals("collect") ? "收藏了" : "浏览了") + s(e, "title")));
            roll.sort((x, y) -> s(y, "time_format").compareTo(s(x, "time_format")));
            return o("broker", o("username", s(u, "truename").isEmpty() ? s(u, "username") : s(u, "truename"), "telno", s(u, "telno"), "company", s(u, "companyname"),
                            "shop_img", s(u, "shop_img"), "selfdesc", s(u, "selfdesc"), "wx_no", s(u, "wxno")),
                    "roll", arr(roll), "shoptab", arr(List.of(o("name", "今日访客", "nums", String.valueOf(todays)), o("name", "累计访客", "nums", String.valueOf(visits.size())), o("name", "店铺浏览", "nums", String.valueOf(views)))),
                    "block", blocks, "house", houses, "able_visit", "1", "qrcode", "", "link", shopUrl(b, uid));
        });
        b.on("zsbapi/shop/edit-broker", r -> {
            JsonObject u = r.user();
            u.addProperty("selfdesc", r.p("selfdesc"));
            u.addProperty("wxno", r.p("wxno"));
            r.msg = "保存成功";
            return null;
        });
        b.on("zsbapi/shop/edit-shop-img", r -> {
            if (r.p("shop_img").isEmpty()) throw fail("请上传图片");
            r.user().addProperty("shop_img", r.p("shop_img"));
            r.msg = "保存成功";
            return null;
        });
        b.on("zsbapi/shop/house-add", r -> {
            JsonObject u = r.user();
            for (String id : r.p("house_id").split(",")) HouseApi.own(b, r, id);
            u.addProperty("shop_houses", r.p("house_id"));
            r.msg = "添加成功";
            return null;
        });
        b.on("zsbapi/shop/block-choose", r -> chosenBlocks(b, r.uid()));
        b.on("zsbapi/shop/block-add", r -> { r.user().addProperty("shop_blocks", r.p("block_id")); r.msg = "添加成功"; return null; });
        b.on("zsbapi/shop/qrcode", r -> {
            String uid = r.uid();
            JsonObject h = r.p("hid").isEmpty() ? null : HouseApi.own(b, r, r.p("hid"));
            return o("qrcode", "", "link", h == null ? shopUrl(b, uid) : shopUrl(b, uid) + "?hid=" + r.p("hid"), "text", h == null ? "" : s(h, "title"));
        });
        b.on("zsbapi/shop/share-count", r -> b.store.put("share", r.fields()));
        b.on("zsbapi/shop/poster-house", r -> {
            String uid = r.uid();
            JsonArray a = new JsonArray();
            for (JsonObject h : b.store.all("house", x -> s(x, "uid").equals(uid) && s(x, "esta").equals("1")))
                a.add(o("id", s(h, "id"), "title", s(h, "title"), "poster_img", s(h, "imagePath"), "ctime", s(h, "updatetime")));
            return a;
        });
        // marketing posters are the platform's content (kind "poster": type_id, type_name, poster_img, share_type),
        // listed with their kinds, of one kind when asked; a poster's file is its picture
        b.on("zsbapi/broker/poster", r -> {
            r.user();
            JsonArray posters = new JsonArray(), kinds = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject p : b.store.all("poster", x -> true)) {
                if (seen.add(s(p, "type_id"))) kinds.add(o("type_id", s(p, "type_id"), "type_name", s(p, "type_name")));
                if (r.p("type").isEmpty() || r.p("type").equals(s(p, "type_id"))) posters.add(o("id", s(p, "id"), "poster_img", s(p, "poster_img")));
            }
            return o("poster", posters, "new_typelist", kinds);
        });
        b.on("zsbapi/broker/poster-info", r -> {
            r.user();
            JsonObject p = b.store.get("poster", r.p("poster_id"));
            if (p == null) throw fail("海报不存在");
            return o("file_path", s(p, "poster_img"), "share_type", s(p, "share_type"));
        });
        // music is the platform's content (kind "music": key, file_name, file_path); the video is its renderer's: none here
        b.on("zsbapi/shop/poster-music-list", r -> arr(b.store.all("music", x -> true)));
        b.on("zsbapi/shop/poster-video", r -> { r.user(); throw fail("视频生成服务不可用"); });
        // visitors of the shop come from its customers' side (kind "visit": shop_uid, the visitor as the list
        // shows it, and "track", the pages seen, each with its kind and date); the app only reads them
        b.on("zsbapi/shop/visitor", r -> { String uid = r.uid(); return o("list", page(b.store.all("visit", v -> s(v, "shop_uid").equals(uid)), r), "bind_wx_public", "1", "show_msg", ""); });
        // how often the shop's houses ("sell") or news were looked at in the last `days` days: the visitors'
        // footprints of that kind and date, counted by title
        b.on("zsbapi/shop/look-nums", r -> {
            String uid = r.uid(), since = java.time.LocalDate.now().minusDays(Math.max(1, Req.num(r.p("days"), 1)) - 1).toString();
            Map<String, Integer> seen = new LinkedHashMap<>();
            for (JsonObject v : b.store.all("visit", x -> s(x, "shop_uid").equals(uid)))
                for (com.google.gson.JsonElement e : v.getAsJsonArray("track"))
                    if (s(e.getAsJsonObject(), "kind").equals(r.p("type")) && s(e.getAsJsonObject(), "date").compareTo(since) >= 0)
                        seen.merge(s(e.getAsJsonObject(), "title"), 1, Integer::sum);
            JsonArray a = new JsonArray();
            seen.forEach((title, n) -> a.add(o("title", title, "num", String.valueOf(n), "is_real_house", "0", "is_cpt", "0")));
            return a;
        });
        // what one visitor's house footprints (those naming a stored house by "hid") were: each aspect
        // shares them out by name, most first, with its percent
        b.on("zsbapi/shop/visit-analysis", r -> {
            List<JsonObject> houses = new java.util.ArrayList<>();
            for (JsonObject v : visits(b, r.uid(), "user_id", r.p("user_id")))
                for (JsonObject e : track(v)) {
                    JsonObject h = b.store.get("house", s(e, "hid"));
                    if (h != null) houses.add(h);
                }
            JsonArray a = new JsonArray();
            for (String[] t : ASPECTS) a.add(aspect(b, houses, t[0], t[1]));
            return a;
        });
        b.on("zsbapi/shop/get-user-map", r -> {
            String uid = r.uid();
            JsonObject v = b.store.find("visit", x -> s(x, "shop_uid").equals(uid) && (s(x, "user_id") + "|" + s(x, "openid")).equals(r.p("user_id") + "|" + r.p("openid")));
            return v == null || r.page() > 1 ? new JsonArray() : v.get("track");
        });
        // a visitor's footprints in the shop, found by user_id or by IM accid
        b.on("zsbapi/statistic/get-user-track", r -> {
            List<JsonObject> l = new java.util.ArrayList<>();
            for (JsonObject v : visits(b, r.uid(), r.p("user_id").isEmpty() ? "accid" : "user_id", r.p("user_id", "accid"))) l.addAll(track(v));
            return page(l, r);
        });
        // the IM accounts' footprints: houses looked at (with "hid"), calls ("call") and houses kept ("collect")
        b.on("zsbapi/statistic/im-analysis", r -> {
            int look = 0, call = 0, collect = 0;
            for (String accid : r.p("accid").split(","))
                for (JsonObject v : visits(b, r.uid(), "accid", accid))
                    for (JsonObject e : track(v)) {
                        if (!s(e, "hid").isEmpty()) look++;
                        if (s(e, "kind").equals("call")) call++;
                        if (s(e, "kind").equals("collect")) collect++;
                    }
            return o("call_broker", call, "look_house", look, "collect_house", collect);
        });
        // estate write-ups: kept per user and estate, waiting for review ("3") once sent
        b.on("zsbapi/explain-block-new/store", r -> {
            String uid = r.uid();
            if (HouseApi.block(b, r.p("block_id")) == null) throw fail("小区不存在");
            JsonObject e = r.fields();
            e.addProperty("id", uid + "-" + r.p("block_id"));
            e.addProperty("uid", uid);
            if (!e.has("images") || !e.get("images").isJsonArray()) e.add("images", HouseApi.list(r.p("images")));
            e.addProperty("status", "3");
            e.addProperty("created_at", SignApi.now());
            e.addProperty("block_name", s(HouseApi.block(b, r.p("block_id")), "name"));
            b.store.put("explain", e);
            r.msg = "提交成功，等待审核";
            return null;
        });
        b.on("zsbapi/explain-block-new/show", r -> {
            JsonObject e = b.store.get("explain", r.uid() + "-" + r.p("block_id")), k = HouseApi.block(b, r.p("block_id"));
            if (k == null) throw fail("小区不存在");
            return e != null ? e : o("status", "0", "images", new JsonArray(), "block_id", s(k, "id"), "block_name", s(k, "name"));
        });
        b.on("zsbapi/explain-block-new/record", r -> { String uid = r.uid(); return page(b.store.all("explain", e -> s(e, "uid").equals(uid)), r); });
        b.on("zsbapi/explain-block-new/published-block", r -> {
            String uid = r.uid();
            JsonArray a = new JsonArray();
            for (JsonObject e : b.store.all("explain", x -> s(x, "uid").equals(uid))) {
                JsonObject k = HouseApi.block(b, s(e, "block_id")).deepCopy();
                k.addProperty("title", s(k, "name"));
                a.add(k);
            }
            return a;
        });
    }

    static String shopUrl(BackendServer b, String uid) { return b.baseUrl() + "/shop/" + uid; }

    /** The visit analysis's aspects: type and title. */
    static final String[][] ASPECTS = {{"plate", "板块"}, {"project", "楼盘"}, {"price_range", "价格"}, {"area_range", "面积"}, {"structure", "户型"}};
    static final String[] COLORS = {"#00B3EF", "#0FD1B4", "#A386FA", "#FFA940", "#FF5C35"};

    /** The shop's visits whose field holds value ("" finds none). */
    static List<JsonObject> visits(BackendServer b, String uid, String field, String value) {
        return b.store.all("visit", v -> s(v, "shop_uid").equals(uid) && !value.isEmpty() && s(v, field).equals(value));
    }

    /** A visit's footprints. */
    static List<JsonObject> track(JsonObject v) {
        List<JsonObject> l = new java.util.ArrayList<>();
        if (v.has("track")) v.getAsJsonArray("track").forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** One aspect of the houses looked at: each name's share, most first. */
    static JsonObject aspect(BackendServer b, List<JsonObject> houses, String type, String title) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (JsonObject h : houses) {
            boolean sell = s(h, "tab").equals("sell");
            String name = type.equals("plate") ? s(h, "streetname") : type.equals("project") ? s(h, "blockshowname") : type.equals("structure") ? s(h, "room_type")
                    : type.equals("price_range") ? range(b, sell ? "price" : "rentprice", Req.num(s(h, "price"), 0)) : range(b, "buildarea", Req.num(s(h, "buildarea"), 0));
            n.merge(name, 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        n.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(e ->
                list.add(o("name", e.getKey(), "percent", Math.round(e.getValue() * 1000f / houses.size()) / 10f, "color", COLORS[list.size() % COLORS.length])));
        return o("type", type, "title", title, "list", list, "pie", list, "count", houses.size());
    }

    /** The label of the config's range ("@name|lo-hi:label,...", hi 0 for no end) that v falls in. */
    static String range(BackendServer b, String key, int v) {
        String spec = s(b.seed.getAsJsonObject("config").getAsJsonObject("house"), key);
        for (String t : spec.substring(spec.indexOf('|') + 1).split(",")) {
            String[] lh = t.substring(0, t.indexOf(':')).split("-");
            if (v >= Req.num(lh[0], 0) && (Req.num(lh[1], 0) == 0 || v < Req.num(lh[1], 0))) return t.substring(t.indexOf(':') + 1);
        }
        return "";
    }

    /** The estates the user has houses on offer in, for the shop. */
    static List<JsonObject> chosenBlocks(BackendServer b, String uid) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject h : b.store.all("house", x -> s(x, "uid").equals(uid) && s(x, "esta").equals("1"))) {
            JsonObject k = m.computeIfAbsent(s(h, "blockid"), id -> o("block_id", id, "block_name", s(h, "blockshowname"), "image", s(h, "imagePath"), "address", s(h, "address"), "sell_num", 0));
            k.addProperty("sell_num", k.get("sell_num").getAsInt() + 1);
        }
        return new java.util.ArrayList<>(m.values());
    }
}
