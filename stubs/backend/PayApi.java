// Part of the backend stand-in (see BackendServer): house beans (the in-app currency), orders paid in
// money, packages, coupons and paid promotion. Money orders stay unpaid: only a test's own change of
// an order's "paid" in the store makes one paid. Beans are spent only from what was paid in.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class PayApi {
    static void routes(BackendServer b) {
        b.on("zsbapi/pay/bean-config", r -> o("broker_bean", beans(r.user()), "list", b.seed.get("bean_packages")));
        b.on("zsbapi/pay/bean-log", r -> { String uid = r.uid(); return page(b.store.all("beanlog", l -> s(l, "uid").equals(uid)), r); });
        // paying a business in beans: status 1 asks to confirm, with what is missing to pay in money
        b.on("zsbapi/pay/comm-pay-bean", r -> {
            JsonObject u = r.user();
            int need = Req.num(r.p("bean_num"), 0), have = beans(u), missing = Math.max(0, need - have);
            JsonObject c = b.store.get("coupon", r.p("cup_id")), pack = null;
            int off = c == null ? 0 : Math.min(need, Req.num(s(c, "discount"), 0)), usable = 0, all = 0;
            for (JsonObject x : PromoApi.coupons(b, s(u, "uid"))) { all++; if (Req.num(s(x, "price_limit"), 0) <= need) usable++; }
            for (JsonElement p : b.seed.getAsJsonArray("bean_packages")) if (pack == null && p.getAsJsonObject().get("bean").getAsInt() >= missing) pack = p.getAsJsonObject();
            return o("status", missing - off > 0 ? "0" : "1", "info", o("need_pay", missing - off > 0, "pay_bean", String.valueOf(need - off), "bean_num", String.valueOf(need),
                    "remain_bean", String.valueOf(have), "recharge_bean", String.valueOf(missing), "recharge_bean_success", String.valueOf(have - need + off),
                    "recharge_bean_remark", "", "pay_money", pack == null ? "0" : s(pack, "price"), "old_money", pack == null ? "0" : s(pack, "price"),
                    "bean_package_id", pack == null ? "" : s(pack, "id"), "usable_count", String.valueOf(usable), "no_usable_count", String.valueOf(all - usable),
                    "weixin_pay_show", "true", "choose_coup", o("cup_id", c == null ? 0 : Req.num(s(c, "id"), 0), "dis_bean_val", String.valueOf(off))));
        });
        b.on("zsbapi/pay/pay-bean-after", r -> {
            JsonObject pack = beanPackage(b, r.p("bean_package_id")), order = order(b, r.user(), "bean", s(pack, "price"), o("bean", s(pack, "bean")));
            return o("status", 1, "bean_order_no", s(order, "id"), "business_type", r.p("is_from"), "price", s(pack, "price"), "msg", "", "pay", payInfo(order, r));
        });
        // a paid order is delivered once: beans, a package, or the coupons of a coupon package
        b.on("zsbapi/pay/check-bean-pay", r -> {
            JsonObject u = r.user(), order = b.store.get("payorder", r.p("bean_order_no"));
            if (order == null || !s(order, "uid").equals(s(u, "uid"))) throw fail("订单不存在");
            if (!order.has("paid") || !order.get("paid").getAsBoolean()) return o("status", "0", "msg", "订单未支付");
            if (!order.has("credited")) {
                order.addProperty("credited", true);
                if (s(order, "kind").equals("bean")) addBeans(b, u, Req.num(s(order, "bean"), 0), "充值");
                if (s(order, "kind").equals("coupon")) give(b, u, order.getAsJsonArray("coupons"));
            }
            return o("status", "1", "msg", "支付成功");
        });
        // house bean recharge: the chosen bean package as a money order
        b.on("zsbapi/pay/bean-payment", r -> {
            JsonObject pack = beanPackage(b, r.p("id")), order = order(b, r.user(), "bean", s(pack, "price"), o("bean", s(pack, "bean")));
            return withOrder(order, "bean", r);
        });
        b.on("zsbapi/broker/pay-account", r -> o("is_pay", payCount(b, r.uid())));
        // packages on offer (seed "packages"): the term runs from today, or on from the one in force when renewed
        b.on("zsbapi/package/combine-package-choose", r -> {
            JsonObject u = r.user(), seed = b.seed.getAsJsonObject("packages");
            boolean has = packages(b, u).size() > 0;
            return o("can_buy", canBuy(b, u), "can_renew", has ? 1 : 0, "master_note", s(seed, "master_note"),
                    "normal_list", o("note", s(seed, "normal_note"), "data", offer(b, u, seed.getAsJsonArray("normal"))),
                    "combine_list", o("note", s(seed, "combine_note"), "data", offer(b, u, seed.getAsJsonArray("combine"))));
        });
        b.on("zsbapi/package/package-pay", r -> {
            JsonObject u = r.user(), pack = null;
            for (JsonElement e : offer(b, u, allPackages(b))) if (s(e.getAsJsonObject(), "id").equals(r.p("add_id"))) pack = e.getAsJsonObject();
            if (pack == null) throw fail("该套餐不存在");
            boolean renew = r.p("open_type").equals("2");
            return withOrder(order(b, u, "package", s(pack, "pay_price"), o("title", s(pack, "title"), "days", s(pack, "days"), "bean", s(pack, "bean"),
                    "begin", s(pack, renew ? "duration_plus_begin" : "duration_begin"), "end", s(pack, renew ? "duration_plus_end" : "duration_end"))), "package", r);
        });
        b.on("zsbapi/package/package-list", r -> {
            JsonObject u = r.user();
            JsonArray now = new JsonArray(), later = new JsonArray(), over = new JsonArray();
            String today = day(0), end = "";
            for (JsonElement e : packages(b, u)) {
                JsonObject x = e.getAsJsonObject(), row = o("title", s(x, "title"), "days", s(x, "begin") + " 至 " + s(x, "end"));
                (s(x, "end").compareTo(today) < 0 ? over : s(x, "begin").compareTo(today) > 0 ? later : now).add(row);
                if (s(x, "end").compareTo(end) > 0) end = s(x, "end");
            }
            JsonArray tab2 = new JsonArray(), list = new JsonArray();
            tab2.add(o("name", "生效套餐", "value", now.size() + "/" + (now.size() + later.size())));
            tab2.add(o("name", "房豆余额", "value", String.valueOf(beans(u))));
            list.add(o("name", "生效中", "value", now));
            list.add(o("name", "待生效", "value", later));
            list.add(o("name", "已失效", "value", over));
            return o("tab1", o("isbuy", "1", "expiredate", end), "tab2", tab2, "list", list);
        });
        // coupon packages on offer (seed "coupon_packages"), bought with money: their coupons come with the paid order
        b.on("zsbapi/coupon/coupon-package-list", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (JsonElement e : b.seed.getAsJsonArray("coupon_packages")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.remove("coupons");
                x.remove("tab");
                a.add(x);
            }
            return a;
        });
        b.on("zsbapi/coupon/coupon-package-detail", r -> {
            r.user();
            JsonObject x = couponPackage(b, r.p("id"));
            return o("title", s(x, "title"), "price", s(x, "price"), "btn_tag", 1, "btn_str", "立即购买", "tab", x.get("tab"));
        });
        b.on("zsbapi/coupon/coupon-package-pay", r -> {
            JsonObject x = couponPackage(b, r.p("add_id"));
            return withOrder(order(b, r.user(), "coupon", s(x, "price"), o("title", s(x, "title"), "coupons", x.get("coupons"))), "coupon", r);
        });
        // the user's coupons; type 1 those a price of use_param reaches, 2 the others
        b.on("zsbapi/coupon/use-coupon-list", r -> {
            int price = Req.num(r.p("use_param"), 0);
            JsonArray a = new JsonArray();
            for (JsonObject c : b.store.all("coupon", c -> s(c, "uid").equals(r.uid()) && s(c, "status").equals("1") && (r.p("business_type").isEmpty() || s(c, "business_type").equals(r.p("business_type")))))
                if ((Req.num(s(c, "price_limit"), 0) <= price) == r.p("type").equals("1")) a.add(PromoApi.coupon(c));
            return a;
        });
        // status 1: coupons to use; any other: used ones; filtered by the config map's keys: business, kind (by its name), ending within expire_type days
        b.on("zsbapi/coupon/get-coupon-list", r -> {
            String uid = r.uid(), kind = configName(b, "preferential_type", r.p("preferential_type")), until = day(Req.num(r.p("expire_type"), 0));
            java.util.List<JsonObject> l = new java.util.ArrayList<>();
            for (JsonObject c : b.store.all("coupon", c -> s(c, "uid").equals(uid) && s(c, "status").equals("1") == r.p("status").equals("1")
                    && (r.p("business_type").isEmpty() || s(c, "business_type").equals(r.p("business_type")))
                    && (r.p("preferential_type").isEmpty() || s(c, "preferential_type_name").equals(kind))
                    && (r.p("expire_type").isEmpty() || s(c, "end").compareTo(until) <= 0))) l.add(PromoApi.coupon(c));
            return o("pageData", page(l, r));
        });
        // the filters of the coupon list (seed "coupon_config")
        b.on("zsbapi/coupon/get-config-map", r -> b.seed.get("coupon_config"));
        // coupons the user was given and has not been told of yet: their number and the first
        b.on("zsbapi/coupon/get-coupon-pop-by-type", r -> {
            java.util.List<JsonObject> l = unpopped(b, r.uid());
            l.forEach(c -> c.addProperty("popped", true));
            return l.isEmpty() ? o("num", "0") : o("num", String.valueOf(l.size()), "list", PromoApi.coupon(l.get(0)));
        });
        // codes the platform issued (kind "couponcode": code, coupons, used): a code gives its coupons once
        b.on("zsbapi/coupon/assign-coupon-by-code", r -> {
            JsonObject u = r.user(), x = b.store.find("couponcode", c -> s(c, "code").equals(r.p("code")) && !s(c, "used").equals("true"));
            if (x == null) throw fail("兑换码无效");
            x.addProperty("used", true);
            give(b, u, x.getAsJsonArray("coupons"));
            r.msg = "兑换成功";
            return null;
        });
        // smart promotion of a house, paid in beans
        b.on("zsbapi/cpt/add-auto-house", r -> {
            JsonObject u = r.user(), h = HouseApi.own(b, r, r.p("rowid"));
            spend(b, u, Req.num(r.p("bean_num"), 0), "智能推广");
            h.addProperty("is_auto_cpt", "1");
            r.msg = "设置成功";
            return null;
        });
        b.on("zsbapi/cpt/cancle-auto-house", r -> { HouseApi.own(b, r, r.p("rowid")).addProperty("is_auto_cpt", "0"); r.msg = "已取消"; return null; });
        b.on("zsbapi/cpt/check-auto-house", r -> {
            if (s(HouseApi.own(b, r, r.p("rowid")), "esta").equals("1")) return null;
            throw fail("房源未上架");
        });
    }

    static int beans(JsonObject u) { return Req.num(s(u, "bean"), 0); }

    /** The user's coupons to use that he has not been told of yet. */
    static java.util.List<JsonObject> unpopped(BackendServer b, String uid) {
        return b.store.all("coupon", c -> s(c, "uid").equals(uid) && s(c, "status").equals("1") && !c.has("popped"));
    }

    /** The user is given copies of these coupons, to use. */
    static void give(BackendServer b, JsonObject u, JsonArray coupons) {
        for (JsonElement c : coupons) {
            JsonObject coupon = c.getAsJsonObject().deepCopy();
            coupon.addProperty("uid", s(u, "uid"));
            coupon.addProperty("status", "1");
            b.store.put("coupon", coupon);
        }
    }

    /** The name the coupon config map gives a key of one of its lists (null for none). */
    static String configName(BackendServer b, String list, String key) {
        for (JsonElement e : b.seed.getAsJsonObject("coupon_config").getAsJsonArray(list)) if (s(e.getAsJsonObject(), "key").equals(key)) return s(e.getAsJsonObject(), "value");
        return null;
    }

    static JsonObject beanPackage(BackendServer b, String id) {
        for (JsonElement p : b.seed.getAsJsonArray("bean_packages")) if (s(p.getAsJsonObject(), "id").equals(id)) return p.getAsJsonObject();
        throw fail("请选择充值套餐");
    }

    static JsonObject couponPackage(BackendServer b, String id) {
        for (JsonElement p : b.seed.getAsJsonArray("coupon_packages")) if (s(p.getAsJsonObject(), "id").equals(id)) return p.getAsJsonObject();
        throw fail("该券包不存在");
    }

    /** What a money order's screens read: its number, business and price, and what the payment SDKs are handed. */
    static JsonObject withOrder(JsonObject order, String business, Req r) {
        JsonObject j = payInfo(order, r);
        j.addProperty("bean_order_no", s(order, "id"));
        j.addProperty("business_type", business);
        j.addProperty("price", s(order, "price"));
        return j;
    }

    static JsonArray allPackages(BackendServer b) {
        JsonArray a = b.seed.getAsJsonObject("packages").getAsJsonArray("normal").deepCopy();
        a.addAll(b.seed.getAsJsonObject("packages").getAsJsonArray("combine"));
        return a;
    }

    static String day(long days) { return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + days * SignApi.DAY * 1000)); }

    /** Packages on offer with their terms: opening runs from today, renewing from the end of the one in force. */
    static JsonArray offer(BackendServer b, JsonObject u, JsonArray packs) {
        long from = 0;
        for (JsonElement e : packages(b, u)) {
            try {
                from = Math.max(from, (new java.text.SimpleDateFormat("yyyy-MM-dd").parse(s(e.getAsJsonObject(), "end")).getTime() - System.currentTimeMillis()) / 1000 / SignApi.DAY + 1);
            } catch (java.text.ParseException ignored) {
            }
        }
        JsonArray a = new JsonArray();
        for (JsonElement e : packs) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            int days = p.get("days").getAsInt();
            p.addProperty("duration_begin", day(0));
            p.addProperty("duration_end", day(days - 1));
            p.addProperty("duration_plus_begin", day(from));
            p.addProperty("duration_plus_end", day(from + days - 1));
            p.addProperty("rent_duration_begin", day(0));
            p.addProperty("rent_duration_end", day(days - 1));
            p.addProperty("rent_duration_plus_begin", day(from));
            p.addProperty("rent_duration_plus_end", day(from + days - 1));
            p.addProperty("is_plus", from > 0 ? "1" : "0");
            a.add(p);
        }
        return a;
    }

    static void addBeans(BackendServer b, JsonObject u, int n, String why) {
        u.addProperty("bean", beans(u) + n);
        b.store.put("beanlog", o("uid", s(u, "uid"), "bean", String.valueOf(n), "remark", why, "ctime", SignApi.now(), "remain_bean", String.valueOf(beans(u))));
    }

    /** Spends beans, or refuses with "not enough". */
    static void spend(BackendServer b, JsonObject u, int n, String why) {
        if (n <= 0) throw fail("请选择房豆数量");
        if (beans(u) < n) throw fail("房豆不足");
        addBeans(b, u, -n, why);
    }

    /** The user's packages: those bought by a paid order. */
    static JsonArray packages(BackendServer b, JsonObject u) {
        JsonArray a = new JsonArray();
        b.store.all("payorder", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "kind").equals("package") && x.has("paid") && x.get("paid").getAsBoolean())
                .forEach(x -> a.add(o("title", s(x, "title"), "days", Req.num(s(x, "days"), 0), "begin", s(x, "begin"), "end", s(x, "end"))));
        return a;
    }

    /** The user's packages in force today. */
    static java.util.List<JsonObject> inForce(BackendServer b, JsonObject u) {
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonElement e : packages(b, u)) if (s(e.getAsJsonObject(), "begin").compareTo(day(0)) <= 0 && s(e.getAsJsonObject(), "end").compareTo(day(0)) >= 0) l.add(e.getAsJsonObject());
        return l;
    }

    /** Packages are opened by a user with none in force (one in force is renewed): the offer's can_buy, the home's buy_btn, My's can_buy_package. */
    static int canBuy(BackendServer b, JsonObject u) { return inForce(b, u).isEmpty() ? 1 : 0; }

    /** The user's packages as the package list reads them: name and term. */
    static JsonArray packageList(BackendServer b, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : packages(b, u)) a.add(o("title", s(e.getAsJsonObject(), "title"), "duration", s(e.getAsJsonObject(), "begin") + " 至 " + s(e.getAsJsonObject(), "end")));
        return a;
    }

    static int payCount(BackendServer b, String uid) {
        return b.store.all("payorder", x -> s(x, "uid").equals(uid) && x.has("paid") && x.get("paid").getAsBoolean()).size();
    }

    /** A money order, unpaid. */
    static JsonObject order(BackendServer b, JsonObject u, String kind, String price, JsonObject what) {
        JsonObject order = what.deepCopy();
        order.remove("id");
        order.addProperty("uid", s(u, "uid"));
        order.addProperty("kind", kind);
        order.addProperty("price", price);
        order.addProperty("paid", false);
        order.addProperty("ctime", SignApi.now());
        return b.store.put("payorder", order);
    }

    /**
     * What the payment SDKs are handed for an order (their stand-ins answer unpaid); with the
     * platform's aggregated pay (app_polymer_pay 1), also what the ChinaUMS plugin is handed.
     */
    static JsonObject payInfo(JsonObject order, Req r) {
        String no = s(order, "id");
        JsonObject j = o("alipay_str", "out_trade_no=" + no + "&total_amount=" + s(order, "price"), "appid", "", "partnerid", "", "prepayid", no,
                "noncestr", no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "", "order_no", no);
        if (r.p("app_polymer_pay").equals("1")) j.add("appPayRequest", o("order_no", no, "total_amount", s(order, "price"), "pay_type", r.p("pay_type")));
        return j;
    }
}
