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
            return o("status", "1", "info", o("need_pay", missing > 0, "pay_bean", String.valueOf(need), "bean_num", String.valueOf(need), "remain_bean", String.valueOf(have),
                    "recharge_bean", String.valueOf(missing), "recharge_bean_success", "0", "recharge_bean_remark", "", "pay_money", String.valueOf(missing), "old_money", String.valueOf(missing),
                    "bean_package_id", "", "usable_count", "0", "no_usable_count", "0", "weixin_pay_show", "1", "choose_coup", o("cup_id", 0, "dis_bean_val", "0")));
        });
        b.on("zsbapi/pay/pay-bean-after", r -> {
            JsonObject u = r.user();
            JsonObject pack = null;
            for (JsonElement p : b.seed.getAsJsonArray("bean_packages")) if (s(p.getAsJsonObject(), "id").equals(r.p("bean_package_id"))) pack = p.getAsJsonObject();
            if (pack == null) throw fail("请选择充值套餐");
            JsonObject order = order(b, u, "bean", s(pack, "price"), o("bean", s(pack, "bean")));
            return o("status", 1, "bean_order_no", s(order, "id"), "business_type", r.p("is_from"), "price", s(pack, "price"), "msg", "", "pay", payInfo(order));
        });
        b.on("zsbapi/pay/check-bean-pay", r -> {
            JsonObject u = r.user(), order = b.store.get("payorder", r.p("bean_order_no"));
            if (order == null || !s(order, "uid").equals(s(u, "uid"))) throw fail("订单不存在");
            if (!order.has("paid") || !order.get("paid").getAsBoolean()) return o("status", "0", "msg", "订单未支付");
            if (!order.has("credited") && s(order, "kind").equals("bean")) {
                order.addProperty("credited", true);
                addBeans(b, u, Req.num(s(order, "bean"), 0), "充值");
            }
            return o("status", "1", "msg", "支付成功");
        });
        b.on("zsbapi/pay/bean-payment", r -> payInfo(order(b, r.user(), "bean-payment", "", r.fields())));
        b.on("zsbapi/broker/pay-account", r -> o("is_pay", payCount(b, r.uid())));
        // packages, coupons and promotion products are the platform's offer: none here
        b.on("zsbapi/package/combine-package-choose", r -> { r.user(); return o("can_buy", 0, "can_renew", 0, "master_note", ""); });
        b.on("zsbapi/package/package-list", r -> { r.user(); return o("list", new JsonArray(), "tab2", new JsonArray()); });
        H noOffer = r -> { r.user(); throw fail("该套餐不存在"); };
        b.on("zsbapi/package/package-pay", noOffer);
        b.on("zsbapi/coupon/coupon-package-pay", noOffer);
        b.on("zsbapi/coupon/coupon-package-detail", noOffer);
        b.on("zsbapi/coupon/coupon-package-list", r -> { r.user(); return new JsonArray(); });
        b.on("zsbapi/coupon/get-coupon-list", r -> { r.user(); return o("pageData", new JsonArray()); });
        b.on("zsbapi/coupon/use-coupon-list", r -> { r.user(); return new JsonArray(); });
        b.on("zsb/cpt-api/cpt-coupon-list", r -> { r.user(); return new JsonArray(); });
        b.on("zsbapi/coupon/get-config-map", r -> o("business_type", new JsonArray(), "preferential_type", new JsonArray(), "expire_type", new JsonArray()));
        b.on("zsbapi/coupon/get-coupon-pop-by-type", r -> { r.user(); return o("num", 0, "list", new JsonArray(), "min_score", "0"); });
        b.on("zsbapi/coupon/assign-coupon-by-code", r -> { r.user(); throw fail("兑换码无效"); });
        b.on("zsbapi/cpt-coupon/get-coupon", r -> { r.user(); return null; });
        b.on("zsbapi/cpt-coupon/get-coupon-activity-list", r -> { r.user(); return o("cpt_coupon_name_list", new JsonArray(), "cpt_activity_list", new JsonArray(), "has_binded", 0); });
        b.on("zsbapi/cpt/promotion-type", r -> { r.user(); return new JsonArray(); });
        H noPromotion = r -> { r.user(); throw fail("推广位不存在"); };
        b.on("zsbapi/cpt/promotion-type-detail", noPromotion);
        b.on("zsbapi/cpt/promotion-calendar", noPromotion);
        b.on("zsbapi/cpt/exchange-type", noPromotion);
        b.on("zsbapi/cpt/add-order", noPromotion);
        b.on("zsb/cpt-api/add-cpt-prepare", noPromotion);
        b.on("zsbapi/cpt/order-list", r -> { r.user(); return o("order", new JsonArray()); });
        H noOrder = r -> { r.user(); throw fail("订单不存在"); };
        b.on("zsbapi/cpt/order-info", noOrder);
        b.on("zsbapi/cpt/refund-order", noOrder);
        b.on("zsbapi/cpt/house-check", noOrder);
        b.on("zsb/cpt-api/cpt-prepare-info", noOrder);
        b.on("zsb/cpt-api/cpt-prepare-detail", noOrder);
        b.on("zsb/cpt-api/cpt-refresh", noOrder);
        b.on("zsb/cpt-api/cpt-del", noOrder);
        b.on("zsb/cpt-api/cpt-batch-order", noOrder);
        b.on("zsb/cpt-api/cpt-change-coupon", noOrder);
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

    /** The user's packages in force: those bought by a paid order. */
    static JsonArray packages(BackendServer b, JsonObject u) {
        JsonArray a = new JsonArray();
        b.store.all("payorder", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "kind").equals("package") && x.has("paid") && x.get("paid").getAsBoolean())
                .forEach(x -> a.add(o("title", s(x, "title"), "days", Req.num(s(x, "days"), 0))));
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

    /** What the payment SDKs are handed for an order (their stand-ins answer unpaid). */
    static JsonObject payInfo(JsonObject order) {
        String no = s(order, "id");
        return o("alipay_str", "out_trade_no=" + no + "&total_amount=" + s(order, "price"), "appid", "", "partnerid", "", "prepayid", no,
                "noncestr", no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "", "order_no", no);
    }
}
