// Part of the backend stand-in (see BackendServer): customers. They come from the platform's side
// (dispatched clients "cep", pushed buyers "push", renters "qkh", owners' houses to grab "grab"), so
// the lists hold only what is in the store under those kinds; the user's remarks, purchases (in beans)
// and follow-ups are kept on them. Also the customer-push service's plates (tkb) and estate experts.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class CustomerApi {
    static void routes(BackendServer b) {
        // dispatched clients
        // tab 1 buyers, 2 renters; status, districts (by name) and streets (by id) as lists, "0"/"不限"/"" for all
        b.on("zsbapi/cep/list", r -> {
            String uid = r.uid();
            return page(b.store.all("cep", c -> s(c, "uid").equals(uid) && s(c, "tab").equals(r.p("tab")) && oneOf(r.p("status"), s(c, "status"), "0")
                    && oneOf(r.p("dist"), s(c, "district"), "不限") && oneOf(r.p("street_id"), s(c, "street"), "")), r);
        });
        b.on("zsbapi/cep/set-remark", r -> { mine(b, r, "cep", r.p("id")).addProperty("remark", r.p("remark")); r.msg = "备注成功"; return null; });
        b.on("zsbapi/cep/get-phone", r -> o("virtual_phone", s(mine(b, r, "cep", r.p("id")), "phone")));
        // pushed buyers: bought for beans, then called and followed up
        b.on("zsbapi/push/push-list", r -> o("list", page(b.store.all("push", c -> !c.has("buyer") && inArea(c, r)), r)));
        b.on("zsbapi/push/customer-list", r -> { String uid = r.uid(); return o("list", after(b.store.all("push", c -> s(c, "buyer").equals(uid) && inArea(c, r) && followed(c, r)), r)); });
        b.on("zsbapi/push/bid-customer", r -> buy(b, r, "push", r.p("pushid"), "paybean"));
        b.on("zsbapi/push/make-call", r -> { JsonObject c = bought(b, r, "push", r.p("pushid")); c.addProperty("called", SignApi.now()); return null; });
        // renters
        b.on("zsb/qkh/wait-rent-list", r -> {
            r.user();
            List<JsonObject> l = b.store.all("qkh", c -> !c.has("buyer") && inArea(c, r));
            return o("list", page(l, r), "page", r.page(), "totalCount", String.valueOf(l.size()));
        });
        b.on("zsb/qkh/purchased-rent-list", r -> {
            String uid = r.uid();
            List<JsonObject> l = b.store.all("qkh", c -> s(c, "buyer").equals(uid) && inArea(c, r) && followed(c, r));
            return o("list", after(l, r), "page", 1, "totalCount", String.valueOf(l.size()));
        });
        b.on("zsb/qkh/do-rent-qkh", r -> buy(b, r, "qkh", r.p("push_id"), "pay_bean"));
        b.on("zsbapi/qkh/tel-follow", r -> {
            JsonObject c = bought(b, r, r.p("mid"));
            if (r.p("follow_type").isEmpty()) throw fail("请选择跟进方式");
            c.add("follow_record", o("follow_type", r.p("follow_type"), "follow_time", SignApi.now()));
            b.store.put("follow", o("uid", r.uid(), "mid", r.p("mid"), "follow_type", r.p("follow_type"), "ctime", SignApi.now()));
            r.msg = "跟进成功";
            return null;
        });
        b.on("zsbapi/qkh/after-sale", r -> afterSale(b, r, bought(b, r, r.p("mid"))));
        // a customer shared as a password text: the platform's "code" of a buyer or renter, found in the copied text
        b.on("zsb/qkh/decode-password-code", r -> {
            String uid = r.uid();
            for (String kind : new String[]{"push", "qkh"}) {
                JsonObject c = b.store.find(kind, x -> !s(x, "code").isEmpty() && r.p("code").contains(s(x, "code")));
                if (c == null) continue;
                JsonObject d = c.deepCopy();
                if (!s(c, "buyer").equals(uid)) for (String k : new String[]{"mid", "phone", "accid", "buyer"}) d.remove(k);
                return kind.equals("qkh") ? o("tbl", "rent", "rent_qkh_detail", d) : o("tbl", "sell", "sell_qkh_detail", d);
            }
            throw fail("口令无效");
        });
        // This always refuses with "暂无可用的隐私号码" once the user is signed in, so no privacy number is
        // ever issued here.
        b.on("zsb/comm/get-middle-phone", r -> { r.user(); throw fail("暂无可用的隐私号码"); });
        b.on("zsbapi/broker/get-phone", r -> { r.user(); return o("virtual_phone", r.p("telno")); });
        // owners' houses to grab
        // the states a list is filtered by: grabStatus by a house's status, showStatus by its house's esta
        b.on("zsbapi/grab-house/get-grab-config", r -> {
            JsonObject g = b.seed.getAsJsonObject("config").getAsJsonObject("grab_house");
            return o("grabStatus", g.get("grabStatus"), "showStatus", g.get("showStatus"), "vrStatus", new JsonArray());
        });
        b.on("zsbapi/grab-house/wait-grab-house-list", r -> grabList(b, r, c -> !c.has("buyer") && !c.has("bid_end_time")));
        // open for bids until bid_end_time; bid_status 3 marks the user's own bid
        b.on("zsbapi/grab-house/bid-house-list", r -> grabList(b, r, c -> !c.has("buyer") && Req.num(s(c, "bid_end_time"), 0) > now()));
        b.on("zsbapi/grab-house/had-grab-house-list", r -> { String uid = r.uid(); return grabList(b, r, c -> s(c, "buyer").equals(uid)); });
        b.on("zsbapi/grab-house/grab-house", r -> buy(b, r, "grab", r.p("house_id"), "price"));
        b.on("zsbapi/grab-house/bid", r -> {
            JsonObject u = r.user(), c = b.store.get("grab", r.p("id"));
            if (c == null || c.has("buyer")) throw fail("房源不存在");
            if (Req.num(r.p("bean_num"), 0) < Req.num(s(c, "grab_price"), 0)) throw fail("出价不可低于" + s(c, "grab_price") + "房豆");
            if (PayApi.beans(u) < Req.num(r.p("bean_num"), 0)) throw fail("房豆不足");
            c.addProperty("bidder", s(u, "uid"));
            c.addProperty("bid", r.p("bean_num"));
            r.msg = "出价成功";
            return o("id", r.p("id"));
        });
        b.on("zsbapi/grab-house/check-bid", r -> {
            JsonObject u = r.user(), c = b.store.get("grab", r.p("id"));
            if (c == null || c.has("buyer")) throw fail("房源不存在");
            int min = Req.num(s(c, "grab_price"), 0);
            return o("quick_price", List.of(String.valueOf(min), String.valueOf(min + 10), String.valueOf(min + 20), String.valueOf(min + 50)),
                    "remain_bean_num", String.valueOf(PayApi.beans(u)), "default_text", "最低出价" + min + "房豆");
        });
        // Any non-empty postData counts as passed. The captcha itself is never checked here.
        b.on("zsbapi/grab-house/verify-captcha", r -> { r.user(); if (r.p("postData").isEmpty()) throw fail("验证失败"); return null; });
        b.on("zsbapi/grab-house/delete-detail", r -> { bought(b, r, "grab", r.p("house_id")).addProperty("deleted", "1"); return null; });
        b.on("zsbapi/grab-house/after-sale", r -> afterSale(b, r, bought(b, r, "grab", r.p("gid"))));
        // estate experts: the estates of the user's city are bid for in beans, one period (a week) at a time
        b.on("zsbapi/block-expert/block-list", r -> {
            JsonObject u = r.user();
            JsonArray a = new JsonArray();
            for (JsonElement e : b.seed.getAsJsonArray("blocks"))
                if (s(e.getAsJsonObject(), "city").equals(s(u, "city"))) a.add(expertBlock(b, s(u, "uid"), e.getAsJsonObject()));
            return o("time", o("nowtime", String.valueOf(now()), "nextime", String.valueOf(periodEnd()), "tg_date", "", "status", 1), "blockList", a);
        });
        b.on("zsbapi/block-expert/bid-histroy", r -> { String uid = r.uid(); return page(b.store.all("expert", e -> s(e, "uid").equals(uid)), r); });
        b.on("zsbapi/block-expert/bid-detail", r -> {
            JsonObject u = r.user(), k = HouseApi.block(b, r.p("block_id"));
            if (k == null) throw fail("小区不存在");
            JsonObject d = expertBlock(b, s(u, "uid"), k), e = bid(b, s(u, "uid"), r.p("block_id"));
            d.addProperty("min_score", String.valueOf(MIN_BID));
            d.addProperty("average_score", (int) b.store.all("expert", x -> s(x, "block_id").equals(r.p("block_id"))).stream().mapToInt(x -> Req.num(s(x, "score"), 0)).average().orElse(0));
            d.addProperty("entrust_status", e != null && Req.num(s(e, "trust_day_num"), 0) > 0 ? 1 : 0);
            d.addProperty("entrust_end_day", e == null ? "" : s(e, "trust_day_num"));
            d.addProperty("codemsg", "");
            d.addProperty("nowtime", now());
            d.addProperty("nextime", periodEnd());
            d.addProperty("status", 1);
            d.addProperty("remaind_beans", String.valueOf(PayApi.beans(u)));
            d.addProperty("bid_entrust_id", e == null ? "" : s(e, "id"));
            return d;
        });
        b.on("zsbapi/block-expert/bidding", r -> {
            JsonObject u = r.user(), k = HouseApi.block(b, r.p("block_id"));
            if (k == null) throw fail("小区不存在");
            if (Req.num(r.p("score"), 0) < MIN_BID) throw fail("出价不可低于" + MIN_BID + "房豆");
            if (bid(b, s(u, "uid"), r.p("block_id")) != null) throw fail("本期已出价");
            PayApi.spend(b, u, Req.num(r.p("score"), 0), "小区专家竞价");
            JsonObject e = expertBlock(b, s(u, "uid"), k);
            e.addProperty("uid", s(u, "uid"));
            e.addProperty("score", r.p("score"));
            e.addProperty("trust_day_num", r.p("trust_day_num"));
            e.addProperty("code", 1);
            e.addProperty("ctime", SignApi.now());
            b.store.put("expert", e);
            r.msg = "出价成功";
            return null;
        });
        b.on("zsbapi/block-expert/cancel-entrust", r -> { mine(b, r, "expert", r.p("bid_entrust_id")).addProperty("trust_day_num", "0"); r.msg = "取消成功"; return null; });
        // the customer-push service (tkb): packages are bought in beans; plates are the areas served
        b.on("zsbapi/tkb/get-on-sale-packages", r -> { r.user(); return b.seed.get("tkb_packages"); });
        // the districts of the user's city, each with its streets
        b.on("zsbapi/tkb/get-districts", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement d : SignApi.config(b, s(r.user(), "city")).getAsJsonObject("house").getAsJsonObject("district").getAsJsonArray("tag_val")) {
                JsonArray streets = new JsonArray();
                for (JsonElement t : SignApi.streets(b, s(d.getAsJsonObject(), "tag_id"))) if (!s(t.getAsJsonObject(), "id").isEmpty()) streets.add(o("street_name", s(t.getAsJsonObject(), "streetname")));
                a.add(o("district", s(d.getAsJsonObject(), "tag_name"), "street", streets));
            }
            return a;
        });
        // bought in beans; a term follows on from the packages already bought
        b.on("zsbapi/tkb/buy-tkb-package", r -> {
            JsonObject u = r.user(), pack = null;
            for (JsonElement e : b.seed.getAsJsonArray("tkb_packages")) if (s(e.getAsJsonObject(), "package_type").equals(r.p("package_type"))) pack = e.getAsJsonObject();
            if (pack == null) throw fail("该套餐不存在");
            PayApi.spend(b, u, Req.num(s(pack, "bean_num"), 0), "购买" + s(pack, "remark_tpl"));
            long from = now();
            for (JsonObject t : tkbPackages(b, s(u, "uid"))) from = Math.max(from, time(s(t, "effect_end_time")));
            JsonObject t = b.store.put("tkb", o("broker_id", s(u, "uid"), "package_type", s(pack, "package_type"), "package_title", s(pack, "remark_tpl"), "match_tpl", s(pack, "match_tpl"),
                    "bean_num", s(pack, "bean_num"), "buy_time", SignApi.now(), "effect_start_time", time(from), "effect_end_time", time(from + Req.num(s(pack, "effect_day"), 0) * SignApi.DAY)));
            String plate = plates(b, s(u, "uid")).isEmpty() ? "0" : "1";
            r.msg = "购买成功";
            return o("package_id", s(t, "id"), "buy_status", "1", "buy_tips", "您已成功购买<font color='#FF6600'>" + s(pack, "remark_tpl") + "</font>", "msg", "购买成功", "error", "", "has_plate", plate);
        });
        // status 1: packages in force or to come; 0: those that have run out
        b.on("zsbapi/tkb/get-package-list", r -> {
            List<JsonObject> l = new java.util.ArrayList<>();
            for (JsonObject t : tkbPackages(b, r.uid())) if ((time(s(t, "effect_end_time")) > now()) == r.p("status").equals("1")) l.add(tkbInfo(t));
            return o("list", page(l, r));
        });
        b.on("zsbapi/tkb/get-current-package-info", r -> {
            String uid = r.uid();
            JsonObject now = null, next = null;
            for (JsonObject t : tkbPackages(b, uid)) {
                if (inForce(t)) now = t;
                else if (time(s(t, "effect_start_time")) > now() && (next == null || s(t, "effect_start_time").compareTo(s(next, "effect_start_time")) < 0)) next = t;
            }
            JsonObject info = now != null ? tkbInfo(now) : o("id", "", "package_status", "0", "package_status_cn", "未购买");
            info.addProperty("has_plate", plates(b, uid).isEmpty() ? "0" : "1");
            info.addProperty("has_future_package", next == null ? "0" : "1");
            info.addProperty("future_start_time", next == null ? "" : s(next, "effect_start_time"));
            info.addProperty("tkb_package_tips", "购买后次日起按主营板块为您推送意向客户");
            return info;
        });
        b.on("zsbapi/tkb/select-tkb-increment-business", r -> { r.user(); throw fail("该套餐不存在"); });
        // the customers a package in force pushed to its user (kind "tkbpush": broker_id, tkb_package_id, uid,
        // create_time, tkb_customer); is_chat 1 once the first chat is stamped on one
        b.on("zsbapi/tkb/get-pushed-customer-list", r -> {
            String uid = r.uid();
            return o("list", page(b.store.all("tkbpush", c -> s(c, "broker_id").equals(uid) && inForce(b.store.get("tkb", s(c, "tkb_package_id")))
                    && s(c, "first_chat_time").isEmpty() == r.p("is_chat").equals("0")), r));
        });
        // type "first" stamps the first chat once, "last" every time
        b.on("zsbapi/tkb/chat-time-update", r -> {
            String uid = r.uid(), k = r.p("type") + "_chat_time";
            JsonObject c = b.store.find("tkbpush", x -> s(x, "broker_id").equals(uid) && s(x, "tkb_package_id").equals(r.p("package_id")) && s(x, "uid").equals(r.p("uid")));
            if (c == null || !List.of("first", "last").contains(r.p("type"))) return o("is_update", "0");
            if (k.equals("last_chat_time") || s(c, k).isEmpty()) c.addProperty(k, SignApi.now());
            return o("is_update", "1");
        });
        // Only checks that the house is the user's, then returns a fresh store id as the log id.
        // No card is sent or stored anywhere.
        b.on("zsbapi/tkb/send-house-card", r -> { HouseApi.own(b, r, r.p("house_id")); return o("recommend_log_id", b.store.nextId()); });
        b.on("zsbapi/tkb/get-plates", r -> plates(b, r.uid()));
        b.on("zsbapi/tkb/add-plate", r -> {
            if (r.p("district").isEmpty()) throw fail("请选择区域");
            JsonObject p = b.store.put("plate", o("broker_id", r.uid(), "district", r.p("district"), "street", r.p("street"), "is_cz", "0"));
            return o("plate_id", s(p, "id"));
        });
        b.on("zsbapi/tkb/update-plate", r -> {
            JsonObject p = mine(b, r, "plate", r.p("id"), "broker_id");
            for (String k : new String[]{"district", "street", "is_cz"}) if (!r.p(k).isEmpty()) p.addProperty(k, r.p(k));
            return o("plate_id", r.p("id"));
        });
        b.on("zsbapi/tkb/del-plate", r -> { mine(b, r, "plate", r.p("id"), "broker_id"); b.store.remove("plate", r.p("id")); return o("plate_id", r.p("id")); });
    }

    static final int MIN_BID = 10;

    static long now() { return System.currentTimeMillis() / 1000; }

    /** The end of this bidding period: next Monday 00:00, in seconds. */
    static long periodEnd() {
        java.time.LocalDate d = java.time.LocalDate.now().with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.MONDAY));
        return d.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /** The user's bid on an estate in this period, if any. */
    static JsonObject bid(BackendServer b, String uid, String blockId) {
        String period = String.valueOf(periodEnd());
        return b.store.find("expert", x -> s(x, "uid").equals(uid) && s(x, "block_id").equals(blockId) && s(x, "bid_periods_id").equals(period));
    }

    /** An estate as the expert lists show it, with the user's bid of this period (code 1) or open for bids (code 4). */
    static JsonObject expertBlock(BackendServer b, String uid, JsonObject k) {
        JsonObject e = bid(b, uid, s(k, "id"));
        return o("bid_periods_id", String.valueOf(periodEnd()), "block_id", s(k, "id"), "community_id", s(k, "id"), "blockname", s(k, "name"), "district", s(k, "district"),
                "streetname", s(k, "street"), "score", e == null ? "" : s(e, "score"), "code", e == null ? 4 : 1, "ctime", e == null ? "" : s(e, "ctime"));
    }

    static List<JsonObject> tkbPackages(BackendServer b, String uid) { return b.store.all("tkb", t -> s(t, "broker_id").equals(uid)); }

    static boolean inForce(JsonObject t) { return t != null && time(s(t, "effect_start_time")) <= now() && time(s(t, "effect_end_time")) > now(); }

    /** A bought package as the package screens read it. */
    static JsonObject tkbInfo(JsonObject t) {
        JsonObject x = t.deepCopy();
        boolean started = time(s(t, "effect_start_time")) <= now();
        x.addProperty("package_status", started ? "1" : "2");
        x.addProperty("package_status_cn", started ? "生效中" : "待生效");
        return x;
    }

    static String time(long seconds) { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(seconds * 1000)); }

    static long time(String t) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static List<JsonObject> plates(BackendServer b, String uid) { return b.store.all("plate", p -> s(p, "broker_id").equals(uid)); }

    static JsonObject mine(BackendServer b, Req r, String kind, String id) { return mine(b, r, kind, id, "uid"); }

    static JsonObject mine(BackendServer b, Req r, String kind, String id, String owner) {
        String uid = r.uid();
        JsonObject c = b.store.get(kind, id);
        if (c == null || !s(c, owner).equals(uid)) throw fail("记录不存在");
        return c;
    }

    static boolean inArea(JsonObject c, Req r) {
        return (r.p("district").isEmpty() || s(c, "district").equals(r.p("district"))) && (r.p("street_ids").isEmpty() || List.of(r.p("street_ids").split(",")).contains(s(c, "street")));
    }

    /** Whether a list value ("a,b", or one of the values meaning all) lets v through. */
    static boolean oneOf(String list, String v, String all) {
        return list.isEmpty() || list.equals(all) || List.of(list.split(",")).contains(v);
    }

    /** Bought customers with the follow-up state asked for ("" all). */
    static boolean followed(JsonObject c, Req r) {
        return r.p("follow_type").isEmpty() || r.p("follow_type").equals(s(c.getAsJsonObject("follow_record"), "follow_type"));
    }

    /** The list after the row whose mid the app sends for its next page (none: from the start), 20 rows. */
    static JsonArray after(List<JsonObject> l, Req r) {
        int from = 0;
        for (int i = 0; i < l.size(); i++) if (s(l.get(i), "mid").equals(r.p("mid"))) from = i + 1;
        return arr(l.subList(from, Math.min(l.size(), from + 20)));
    }

    /** Buys a customer or house offered on the platform for its price in beans. */
    static Object buy(BackendServer b, Req r, String kind, String id, String priceField) {
        JsonObject u = r.user(), c = b.store.get(kind, id);
        if (c == null || c.has("buyer")) throw fail("该客户已被抢");
        PayApi.spend(b, u, Req.num(s(c, priceField), 0), "购买客户");
        c.addProperty("buyer", s(u, "uid"));
        c.addProperty("buy_time", SignApi.now());
        c.addProperty("show_call", "1");
        c.addProperty("mid", s(c, "id"));
        if (!c.has("follow_record")) c.add("follow_record", o("follow_type", "0"));
        r.msg = "抢购成功";
        return o("mid", s(c, "id"), "phone", s(c, "phone"), "username", s(c, "name"), "accid", s(c, "accid"), "show_call", "1", "buy_time", s(c, "buy_time"), "msg", "抢购成功");
    }

    static JsonObject bought(BackendServer b, Req r, String kind, String id) {
        String uid = r.uid();
        JsonObject c = b.store.get(kind, id);
        if (c == null || !s(c, "buyer").equals(uid)) throw fail("客户不存在");
        return c;
    }

    /** A bought renter or buyer, by its mid. */
    static JsonObject bought(BackendServer b, Req r, String mid) {
        JsonObject c = b.store.get("qkh", mid);
        return bought(b, r, c != null ? "qkh" : "push", mid);
    }

    static Object afterSale(BackendServer b, Req r, JsonObject c) {
        if (r.p("type").isEmpty()) throw fail("请选择售后原因");
        c.addProperty("after_sale", r.p("type"));
        JsonObject a = b.store.put("aftersale", o("uid", r.uid(), "target", s(c, "id"), "type", r.p("type"), "desc", r.p("desc"), "ctime", SignApi.now()));
        r.msg = "提交成功，等待审核";
        return o("id", s(a, "id"));
    }

    static Object grabList(BackendServer b, Req r, java.util.function.Predicate<JsonObject> f) {
        String uid = r.uid();
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject c : b.store.all("grab", c -> f.test(c) && !c.has("deleted") && inArea(c, r) && (r.p("street").isEmpty() || s(c, "street").equals(r.p("street")))
                && oneOf(r.p("status"), s(c, "status"), "-1") && oneOf(r.p("esta"), s(c.getAsJsonObject("house"), "esta"), "-1"))) {
            JsonObject x = c.deepCopy();
            x.addProperty("grab_id", s(c, "id"));
            x.addProperty("current_time", String.valueOf(now()));
            x.addProperty("bid_status", s(c, "bidder").equals(uid) ? "3" : "1");
            x.addProperty("after_sale_status", c.has("after_sale") ? "处理中" : "");
            x.addProperty("after_sale_remark", "");
            l.add(x);
        }
        return o("grab_count", String.valueOf(l.size()), "page_data", page(l, r));
    }
}
