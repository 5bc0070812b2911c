// Part of the backend stand-in (see BackendServer): paid promotion of a house ("cpt"). The pages and
// positions on offer are in seed.json ("promotion_types", "promotion_levels"); a promotion is first
// put together in a cart named by its hash_key (the one-step form: one page at once), then ordered
// and paid in beans, which only a paid recharge brings in. Promotion coupons are claimed from the
// offers in "coupon_activities".
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class PromoApi {
    static final String BUSINESS = "1102";

    static void routes(BackendServer b) {
        b.on("zsbapi/cpt/promotion-type", r -> { HouseApi.own(b, r, r.p("id")); return b.seed.get("promotion_types"); });
        b.on("zsbapi/cpt/promotion-type-detail", r -> detail(b, r.uid(), HouseApi.own(b, r, r.p("id")), r.p("category"), r.p("category_id")));
        b.on("zsbapi/cpt/promotion-calendar", r -> calendar(b, r.uid(), HouseApi.own(b, r, r.p("id")), r.p("category"), r.p("category_id"), r.p("level")));
        // the cart: a new hash_key on the first choice, the same one for the next
        b.on("zsb/cpt-api/add-cpt-prepare", r -> {
            String uid = r.uid();
            JsonObject h = HouseApi.own(b, r, r.p("id")), level = level(b, r.p("category_id"), r.p("configure_val_level"));
            JsonArray dates = r.fields().has("dates") ? r.fields().getAsJsonArray("dates") : new JsonArray();
            if (level == null || dates.size() == 0) throw fail("请选择推广位置和日期");
            JsonObject cart = b.store.get("cptcart", r.p("hash_key"));
            if (cart == null || !s(cart, "uid").equals(uid) || !s(cart, "house").equals(s(h, "id")))
                cart = b.store.put("cptcart", o("uid", uid, "house", s(h, "id"), "items", new JsonArray()));
            JsonObject item = item(cart, r.p("cpt_id"));
            if (item == null) cart.getAsJsonArray("items").add(item = o("cpt_id", b.store.nextId(), "coupon_id", 0));
            JsonArray secs = new JsonArray();
            for (JsonElement d : dates) secs.add(String.valueOf(day(d.getAsString()) / 1000));
            item.addProperty("tab", r.p("tab"));
            item.addProperty("category", r.p("category"));
            item.addProperty("category_id", r.p("category_id"));
            item.addProperty("level", r.p("configure_val_level"));
            item.add("date", secs);
            return o("hash_key", s(cart, "id"));
        });
        b.on("zsb/cpt-api/cpt-prepare-info", r -> info(b, cart(b, r)));
        b.on("zsb/cpt-api/cpt-refresh", r -> { cart(b, r); return null; });
        b.on("zsb/cpt-api/cpt-prepare-detail", r -> {
            JsonObject cart = cart(b, r), item = item(cart, r.p("cpt_id")), h = b.store.get("house", s(cart, "house"));
            if (item == null) throw fail("推广不存在");
            String c = s(item, "category"), cid = s(item, "category_id");
            return o("promotion_type", b.seed.get("promotion_types"), "promotion_type_detail", detail(b, s(cart, "uid"), h, c, cid),
                    "promotion_calendar", calendar(b, s(cart, "uid"), h, c, cid, s(item, "level")), "cpt_list", row(b, cart, item));
        });
        b.on("zsb/cpt-api/cpt-del", r -> {
            JsonObject cart = cart(b, r);
            cart.getAsJsonArray("items").remove(item(cart, r.p("cpt_id")));
            return null;
        });
        b.on("zsb/cpt-api/cpt-coupon-list", r -> {
            JsonObject cart = cart(b, r), item = item(cart, r.p("cpt_id"));
            int price = item == null ? 0 : price(b, item);
            JsonArray a = new JsonArray();
            for (JsonObject c : coupons(b, r.uid()))
                if ((Req.num(s(c, "price_limit"), 0) <= price) == r.p("type").equals("1")) a.add(coupon(c));
            return a;
        });
        b.on("zsb/cpt-api/cpt-change-coupon", r -> {
            JsonObject cart = cart(b, r), item = item(cart, r.p("cpt_id"));
            if (item == null) throw fail("推广不存在");
            item.addProperty("coupon_id", Math.max(0, Req.num(r.p("coupon_id"), 0)));
            return null;
        });
        // ordered and paid in beans; a short balance answers 4 so the app offers a recharge
        b.on("zsb/cpt-api/cpt-batch-order", r -> {
            JsonObject u = r.user(), cart = cart(b, r);
            buy(b, u, cart);
            b.store.remove("cptcart", s(cart, "id"));
            r.msg = "下单成功";
            return null;
        });
        // the one-step form: the other pages and positions open to the house on the chosen days, at what they cost more (or less)
        b.on("zsbapi/cpt/exchange-type", r -> {
            JsonObject h = HouseApi.own(b, r, r.p("id")), chosen = level(b, r.p("category_id"), r.p("levels[0]"));
            List<String> days = days(r);
            JsonArray a = new JsonArray();
            for (JsonElement t : b.seed.getAsJsonArray("promotion_types"))
                for (JsonElement c : t.getAsJsonObject().getAsJsonArray("child")) {
                    String cid = s(c.getAsJsonObject(), "category_id");
                    if (taken(b, s(h, "uid"), s(h, "id"), cid, days)) continue;
                    for (JsonElement e : b.seed.getAsJsonArray("promotion_levels")) {
                        JsonObject p = level(b, cid, s(e.getAsJsonObject(), "level"));
                        if (chosen != null && s(p, "configure_id").equals(s(chosen, "configure_id"))) continue;
                        int more = (Req.num(s(p, "operate_value"), 0) - Req.num(s(chosen, "operate_value"), 0)) * days.size();
                        a.add(o("cpt", o("position_app", o("exchange_id", s(p, "configure_id"), "category", s(c.getAsJsonObject(), "id"), "category_id", cid,
                                "name", s(t.getAsJsonObject().getAsJsonObject("self"), "name"), "child_name", s(c.getAsJsonObject(), "configure_name"), "level", s(p, "level"),
                                "dates", String.join(",", days), "position_count", days.size(), "operate_value", s(p, "operate_value"), "operate_value_discount", more))));
                    }
                }
            return o("data", a);
        });
        // the one-step form's order: one page, position (or the exchange chosen instead) and days of the own house, as the cart's order
        b.on("zsbapi/cpt/add-order", r -> {
            JsonObject u = r.user(), h = HouseApi.own(b, r, r.p("id")), x = r.p("exchangeType").isEmpty() ? r.fields() : JsonParser.parseString(r.p("exchangeType")).getAsJsonObject();
            String cid = s(x, "category_id"), level = x.has("exchange_id") ? s(x, "exchange_id").replaceFirst(".*-", "") : r.p("configure_val_level");
            List<String> days = days(r);
            if (level(b, cid, level) == null || days.isEmpty()) throw fail("请选择推广位置和日期");
            if (taken(b, s(u, "uid"), s(h, "id"), cid, days)) throw fail("所选日期已推广");
            JsonArray secs = new JsonArray(), items = new JsonArray();
            for (String d : days) secs.add(String.valueOf(day(d) / 1000));
            items.add(o("category", s(x, "category"), "category_id", cid, "level", level, "date", secs, "coupon_id", Math.max(0, Req.num(r.p("coupon_id"), 0))));
            buy(b, u, o("uid", s(u, "uid"), "house", s(h, "id"), "items", items));
            r.msg = "下单成功";
            return o("code", 1);
        });
        b.on("zsbapi/cpt/order-list", r -> {
            String uid = r.uid();
            JsonArray a = new JsonArray();
            for (JsonElement e : page(b.store.all("cptorder", x -> s(x, "uid").equals(uid)), r)) a.add(order(e.getAsJsonObject()));
            return o("order", a);
        });
        b.on("zsbapi/cpt/order-info", r -> order(mine(b, r)));
        // what has not started is refunded, less a fifth
        b.on("zsbapi/cpt/refund-order", r -> {
            JsonObject u = r.user(), x = mine(b, r);
            String status = s(order(x), "order_status");
            if (status.equals("4") || status.equals("5")) throw fail("该推广不能取消");
            JsonArray dates = x.getAsJsonArray("dates");
            int left = 0;
            for (JsonElement d : dates) if (day(d.getAsString()) > System.currentTimeMillis()) left++;
            PayApi.addBeans(b, u, Req.num(s(x, "pay_price"), 0) * left / dates.size() * 4 / 5, "优推取消");
            x.addProperty("canceled", true);
            r.msg = "已取消推广";
            return null;
        });
        b.on("zsbapi/cpt/house-check", r -> {
            JsonObject h = b.store.get("house", s(mine(b, r), "house"));
            if (h != null && s(h, "esta").equals("1")) return null;
            throw fail("房源已下架");
        });
        b.on("zsbapi/cpt-coupon/get-coupon-activity-list", r -> {
            JsonObject u = r.user();
            JsonArray names = new JsonArray(), list = b.seed.getAsJsonArray("coupon_activities").deepCopy();
            for (JsonElement e : list) names.add(s(e.getAsJsonObject(), "coupon_template_name"));
            return o("cpt_coupon_name_list", names, "cpt_activity_list", list, "has_binded", s(u, "cpt_coupon").equals("1") ? 1 : 0);
        });
        b.on("zsbapi/cpt-coupon/get-coupon", r -> {
            JsonObject u = r.user();
            if (s(u, "cpt_coupon").equals("1")) throw fail("您已领取过优惠券");
            u.addProperty("cpt_coupon", "1");
            for (JsonElement e : b.seed.getAsJsonArray("coupon_activities")) {
                JsonObject a = e.getAsJsonObject();
                b.store.put("coupon", o("uid", s(u, "uid"), "name", s(a, "coupon_template_name"), "business_type", BUSINESS, "discount", s(a, "bean_val"),
                        "price_limit", s(a, "price_condition"), "preferential_type_name", s(a, "preferential_type_name"), "start", s(a, "start_time"),
                        "end", s(a, "end_time"), "remark", s(a, "remark"), "status", "1", "tag", "1"));
            }
            r.msg = "领取成功";
            return null;
        });
    }

    /** Orders a cart's items, paid in beans less their coupons: each listed as an order. */
    static void buy(BackendServer b, JsonObject u, JsonObject cart) {
        int pay = info(b, cart).get("pay_bean").getAsInt();
        if (cart.getAsJsonArray("items").size() == 0) throw fail("请添加推广");
        if (PayApi.beans(u) < pay) throw new Fail(4, "房豆不足");
        if (pay > 0) PayApi.spend(b, u, pay, "优推");
        JsonObject h = b.store.get("house", s(cart, "house"));
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject(), row = row(b, cart, item), c = b.store.get("coupon", s(item, "coupon_id"));
            JsonArray dates = new JsonArray();
            for (JsonElement d : item.getAsJsonArray("date")) dates.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(d.getAsLong() * 1000)));
            if (c != null) c.addProperty("status", "2");
            b.store.put("cptorder", o("uid", s(u, "uid"), "house", s(h, "id"), "house_title", s(h, "title"), "category", s(item, "category"),
                    "category_id", s(item, "category_id"), "category_name", s(row, "category_type_name"), "configure_name", s(row, "category_name"),
                    "level", s(item, "level"), "level_name", s(row, "level_name"), "order_price", String.valueOf(price(b, item) / dates.size()),
                    "pay_price", String.valueOf(price(b, item) - discount(b, item)), "dates", dates, "order_time_format", SignApi.now()));
        }
    }

    /** The request's dates[] as yyyy-MM-dd. */
    static List<String> days(Req r) {
        List<String> l = new java.util.ArrayList<>();
        if (r.fields().has("dates")) for (JsonElement d : r.fields().getAsJsonArray("dates")) l.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(day(d.getAsString()))));
        return l;
    }

    /** Whether the house has this page on one of these days already. */
    static boolean taken(BackendServer b, String uid, String house, String categoryId, List<String> days) {
        for (JsonObject x : ordered(b, uid, house, categoryId)) for (JsonElement d : x.getAsJsonArray("dates")) if (days.contains(d.getAsString())) return true;
        return false;
    }

    static JsonObject cart(BackendServer b, Req r) {
        JsonObject cart = b.store.get("cptcart", r.p("hash_key"));
        if (cart == null || !s(cart, "uid").equals(r.uid())) throw fail("推广信息不存在");
        return cart;
    }

    static JsonObject item(JsonObject cart, String id) {
        for (JsonElement e : cart.getAsJsonArray("items")) if (s(e.getAsJsonObject(), "cpt_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject mine(BackendServer b, Req r) {
        JsonObject x = b.store.get("cptorder", r.p("order_id"));
        if (x == null || !s(x, "uid").equals(r.uid())) throw fail("订单不存在");
        return x;
    }

    /** The position of a page by its level, from the seed. */
    static JsonObject level(BackendServer b, String categoryId, String level) {
        for (JsonElement e : b.seed.getAsJsonArray("promotion_levels"))
            if (s(e.getAsJsonObject(), "level").equals(level)) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("configure_id", categoryId + "-" + level);
                return p;
            }
        return null;
    }

    /** Names of a page and of the type it belongs to. */
    static String[] names(BackendServer b, String category, String categoryId) {
        for (JsonElement e : b.seed.getAsJsonArray("promotion_types")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonElement c : t.getAsJsonArray("child"))
                if (s(c.getAsJsonObject(), "id").equals(category) && s(c.getAsJsonObject(), "category_id").equals(categoryId))
                    return new String[]{s(t.getAsJsonObject("self"), "name"), s(c.getAsJsonObject(), "configure_name")};
        }
        return new String[]{"", ""};
    }

    /** Days (yyyy-MM-dd) this house is promoted on a page, by orders not cancelled. */
    static List<JsonObject> ordered(BackendServer b, String uid, String house, String categoryId) {
        return b.store.all("cptorder", x -> s(x, "uid").equals(uid) && s(x, "house").equals(house) && s(x, "category_id").equals(categoryId) && !x.has("canceled"));
    }

    static JsonObject detail(BackendServer b, String uid, JsonObject h, String category, String categoryId) {
        JsonArray order = new JsonArray(), position = new JsonArray();
        for (JsonObject x : ordered(b, uid, s(h, "id"), categoryId)) order.addAll(x.getAsJsonArray("dates"));
        for (JsonElement e : b.seed.getAsJsonArray("promotion_levels")) position.add(level(b, categoryId, s(e.getAsJsonObject(), "level")));
        return o("category", category, "category_id", categoryId, "order", order, "position", position);
    }

    /** The next 28 days: those the house has on this page are marked bought (2); 7 days at most. */
    static JsonObject calendar(BackendServer b, String uid, JsonObject h, String category, String categoryId, String level) {
        JsonArray dates = new JsonArray();
        int used = 0;
        for (JsonObject x : ordered(b, uid, s(h, "id"), categoryId))
            for (JsonElement d : x.getAsJsonArray("dates")) {
                used++;
                dates.add(o("date", day(d.getAsString()) / 1000, "status", 2));
            }
        return o("enabled_count", Math.max(0, 7 - used), "order_date", dates);
    }

    static long day(String ymd) {
        try {
            return new SimpleDateFormat("yyyy-M-d").parse(ymd).getTime();
        } catch (java.text.ParseException e) {
            throw fail("日期有误");
        }
    }

    /** Beans for all the days of a cart item. */
    static int price(BackendServer b, JsonObject item) {
        JsonObject p = level(b, s(item, "category_id"), s(item, "level"));
        return p == null ? 0 : Req.num(s(p, "operate_value"), 0) * item.getAsJsonArray("date").size();
    }

    static int discount(BackendServer b, JsonObject item) {
        JsonObject c = b.store.get("coupon", s(item, "coupon_id"));
        return c == null ? 0 : Math.min(price(b, item), Req.num(s(c, "discount"), 0));
    }

    static JsonObject row(BackendServer b, JsonObject cart, JsonObject item) {
        String[] n = names(b, s(item, "category"), s(item, "category_id"));
        JsonObject p = level(b, s(item, "category_id"), s(item, "level"));
        int valid = 0;
        for (JsonObject c : coupons(b, s(cart, "uid"))) if (Req.num(s(c, "price_limit"), 0) <= price(b, item)) valid++;
        return o("cpt_id", Req.num(s(item, "cpt_id"), 0), "category", s(item, "category"), "category_type_name", n[0], "category_id", s(item, "category_id"),
                "category_name", n[1], "configure_val_level", s(item, "level"), "full_reduce_text", "", "level_name", s(p, "level_name"),
                "valid_coupon_count", valid, "coupon_id", Req.num(s(item, "coupon_id"), 0), "discount_bean_num", discount(b, item),
                "bean_num", String.valueOf(price(b, item)), "is_free", false, "date", item.get("date"));
    }

    static JsonObject info(BackendServer b, JsonObject cart) {
        JsonArray list = new JsonArray();
        int all = 0, off = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            list.add(row(b, cart, item));
            all += price(b, item);
            off += discount(b, item);
        }
        JsonObject u = b.store.find("user", x -> s(x, "uid").equals(s(cart, "uid")));
        return o("bean_num", all, "coupon_discount_bean_num", off, "reduce_bean_num", 0, "total_discount_price", off, "pay_bean", all - off,
                "remain_bean", PayApi.beans(u), "full_reduce_id", 0, "cpt_list", list);
    }

    /** An order as the lists read it; its state follows its days: 1 to come, 3 running, 4 over, 5 cancelled. */
    static JsonObject order(JsonObject x) {
        long now = System.currentTimeMillis();
        int started = 0;
        JsonArray dates = x.getAsJsonArray("dates");
        for (JsonElement d : dates) if (day(d.getAsString()) <= now) started++;
        String status = x.has("canceled") ? "5" : started == 0 ? "1" : started < dates.size() ? "3" : "4";
        JsonObject j = x.deepCopy();
        j.addProperty("order_id", s(x, "id"));
        j.addProperty("configure_category_name", s(x, "category_name"));
        j.addProperty("order_status", status);
        j.addProperty("order_status_name", new String[]{"", "待推广", "", "推广中", "已完成", "已取消"}[Integer.parseInt(status)]);
        return j;
    }

    /** The user's unused promotion coupons. */
    static List<JsonObject> coupons(BackendServer b, String uid) {
        return b.store.all("coupon", c -> s(c, "uid").equals(uid) && s(c, "business_type").equals(BUSINESS) && s(c, "status").equals("1"));
    }

    /** A coupon as UseCouponListResponse reads it. */
    static JsonObject coupon(JsonObject c) {
        return o("id", Req.num(s(c, "id"), 0), "name", s(c, "name"), "remark", s(c, "remark"), "discount_val_format", s(c, "discount"),
                "preferential_type_name", s(c, "preferential_type_name"), "price_limit_name", Req.num(s(c, "price_limit"), 0) == 0 ? "无门槛" : "满" + s(c, "price_limit") + "可用",
                "start_time_format", s(c, "start"), "end_time_format", s(c, "end"), "tag", s(c, "tag"), "status_name", s(c, "status").equals("1") ? "" : "已使用",
                "business_type", Req.num(s(c, "business_type"), 0));
    }
}
