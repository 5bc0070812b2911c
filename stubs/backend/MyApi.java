// Part of the backend stand-in (see BackendServer): home and "my" pages built from what the user
// entered, daily sign-in, push and other settings, feedback, messages, pop-ups, certification and
// the complaint (fxk) answers.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class MyApi {
    static void routes(BackendServer b) {
        H home = r -> {
            JsonObject u = r.user();
            String uid = s(u, "uid"), today = today();
            JsonArray tabs = new JsonArray();
            JsonObject auth = SignApi.broker(u).getAsJsonObject("auth");
            for (String tab : new String[]{"sell", "rent"}) {
                if (!auth.has(tab)) continue;
                List<JsonObject> all = b.store.all("house", h -> s(h, "uid").equals(uid) && s(h, "tab").equals(tab));
                long active = all.stream().filter(h -> s(h, "esta").equals("1")).count();
                long added = all.stream().filter(h -> s(h, "creattime").startsWith(today)).count();
                long urgent = all.stream().filter(h -> s(h, "istag").equals("1")).count();
                tabs.add(o("type", tab, "publish_num", String.valueOf(all.size()), "tab1", o("active", active, "active_total", all.size(), "add", added),
                        "tab2", arr(List.of(o("name", "库存房源", "value", String.valueOf(all.size())), o("name", "急推", "value", String.valueOf(urgent)),
                                o("name", "房豆", "value", String.valueOf(PayApi.beans(u)))))));
            }
            int sell = b.store.all("house", h -> s(h, "uid").equals(uid) && s(h, "tab").equals("sell") && s(h, "esta").equals("1")).size();
            int rent = b.store.all("house", h -> s(h, "uid").equals(uid) && s(h, "tab").equals("rent") && s(h, "esta").equals("1")).size();
            int visitors = b.store.all("visit", v -> s(v, "shop_uid").equals(uid)).size();
            int customers = b.store.all("cep", c -> s(c, "uid").equals(uid)).size();
            return o("tab", tabs, "banner", arr(b.store.all("banner", x -> true)), "news", arr(b.store.all("news", x -> true)), "show_login_active", 1, "buy_btn", PayApi.canBuy(b, u),
                    "shop", ShopApi.shopUrl(b, uid), "shop_img", s(u, "shop_img"),
                    "icons", b.seed.get("home_icons"),
                    "analysis", o("title", "我的数据", "item", arr(List.of(o("name", "在售房源", "value", String.valueOf(sell)), o("name", "在租房源", "value", String.valueOf(rent)),
                            o("name", "店铺访客", "value", String.valueOf(visitors)), o("name", "客户", "value", String.valueOf(customers))))),
                    "task_points", arr(b.store.all("task", x -> true)), "poster", b.store.find("poster", x -> true), "fdhd", b.store.find("fdhd", x -> true),
                    "cep", dispatched(b, uid), "my_customer", bought(b, uid), "package_module", packageModule(b, u), "points_customer", clues(b));
        };
        b.on("zsbapi/broker/welcome", home);
        b.on("zsbapi/broker/center", r -> {
            JsonObject u = r.user();
            JsonArray packages = arr(PayApi.inForce(b, u));
            List<JsonObject> managers = b.store.all("manager", m -> true);
            return o("truename", s(u, "truename"), "smallphoto", s(u, "smallphoto"), "starlevel", "0", "telno", s(u, "telno"),
                    "agency", s(u, "companyname"), "bean", PayApi.beans(u), "show_bean", 1, "show_login_active", 1,
                    "is_login_active", s(u, "active_date").equals(today()) ? 1 : 0, "wx_code", s(u, "wxno"), "wx_img", s(u, "wx_img"),
                    // MyResponse.packageX: the key is "package" (a Java keyword as a field name)
                    "package", packages, "packageX", packages, "package_list", PayApi.packageList(b, u), "can_buy_package", PayApi.canBuy(b, u),
                    "manager_have", managers.isEmpty() ? 0 : 1, "manager", managers, "cert_no", s(u, "cert_no"), "cert_name", s(u, "cert_name"),
                    "is_coupon", 1, "coupon_unread_count", PayApi.unpopped(b, s(u, "uid")).size(), "chat_help", s(u, "chat_help").isEmpty() ? "0" : s(u, "chat_help"),
                    "jg_fy", flag(u, "jg_fy"), "jg_zfy", flag(u, "jg_zfy"), "jg_rw", flag(u, "jg_rw"), "jg_jf", flag(u, "jg_jf"));
        });
        b.on("zsbapi/broker/discover", r -> { r.user(); return o("banner", new JsonArray()); });
        b.on("zsbapi/broker/login-active", r -> {
            JsonObject u = r.user();
            r.msg = s(u, "active_date").equals(today()) ? "今日已签到" : "签到成功";
            u.addProperty("active_date", today());
            return o("bean", String.valueOf(PayApi.beans(u)));
        });
        b.on("zsbapi/broker/push-set", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"jg_fy", "jg_zfy", "jg_rw", "jg_jf"}) if (!r.p(k).isEmpty()) u.addProperty(k, r.p(k));
            r.msg = "设置成功";
            return null;
        });
        b.on("zsbapi/commen/get-broker-conf", r -> { r.user(); return o("im_remark", o("xcx_href", "", "xcx_appid", "")); });
        // the collect-house authorisation is asked ("1") until the user has answered it
        b.on("zsbapi/activity/get-auth", r -> o("is_show", s(r.user(), "collect_auth").isEmpty() ? "1" : "0"));
        b.on("zsbapi/activity/set-auth", r -> { r.user().addProperty("collect_auth", r.p("status")); return null; });
        b.on("zsbapi/entrust-buy/info", r -> o("status", s(r.user(), "entrust_buy").isEmpty() ? "0" : s(r.user(), "entrust_buy")));
        b.on("zsbapi/entrust-buy/set-entrust-buy", r -> { r.user().addProperty("entrust_buy", r.p("status")); r.msg = "设置成功"; return null; });
        // feedback and its list
        b.on("zsbapi/broker/question-type", r -> b.seed.get("question_types"));
        b.on("zsbapi/broker/feedback", r -> {
            JsonObject f = r.fields();
            if (r.p("txt").isEmpty()) throw fail("请填写反馈内容");
            b.store.put("feedback", o("uid", r.uid(), "question_type", r.p("question_type"), "feedback", r.p("txt"), "dateline", SignApi.now(),
                    "images", f.has("images") ? f.get("images") : new JsonArray(), "message", "", "replyperson", ""));
            r.msg = "提交成功";
            return null;
        });
        b.on("zsbapi/broker/my-ask", r -> { String uid = r.uid(); return b.store.all("feedback", f -> s(f, "uid").equals(uid)); });
        // pop-ups (kind "popup": type, title, app_image, ...) the platform filed, each shown to a user once; tips (kind "tip": app_title, android_url, ...)
        b.on("zsbapi/commen/message-index", r -> ImApi.messageIndex(b, r));
        b.on("zsbapi/broker/pop-up-window", r -> {
            String uid = r.uid();
            List<JsonObject> l = b.store.all("popup", p -> !p.has("shown_" + uid));
            l.forEach(p -> p.addProperty("shown_" + uid, true));
            return arr(l);
        });
        b.on("zsbapi/broker/popup-tips", r -> { r.user(); return b.store.all("tip", x -> true); });
        H click = r -> { b.store.put("click", r.fields()); return null; };
        b.on("zsbapi/broker/pop-up-click-log", click);
        b.on("zsbapi/commen/mobile-ad-click", click);
        // a share the platform rewards (seed "share_rewards", by type): its beans once a day, with its message
        b.on("zsbapi/broker/share", r -> {
            JsonObject u = r.user(), rule = null;
            for (com.google.gson.JsonElement e : b.seed.getAsJsonArray("share_rewards")) if (s(e.getAsJsonObject(), "type").equals(r.p("type"))) rule = e.getAsJsonObject();
            if (rule == null || s(u, "shared_" + r.p("type")).equals(today())) return o("bean", "0");
            u.addProperty("shared_" + r.p("type"), today());
            PayApi.addBeans(b, u, Req.num(s(rule, "bean"), 0), "分享奖励");
            r.msg = s(rule, "message");
            return o("bean", s(rule, "bean"));
        });
        b.on("zsbapi/data-analysis/basic-app", r -> usage(b, r.uid()));
        b.on("zsbapi/broker/analysis", r -> usage(b, r.uid()));
        // the school's banners (kind "college_banner": url, jump_url, android_cname) and articles (kind "college":
        // category, one of config's tf_college_category, title, url, jump_url, media_type, click_number) are the platform's
        b.on("zsbapi/tf-college/banner", r -> arr(b.store.all("college_banner", x -> true)));
        b.on("zsbapi/tf-college/list", r -> {
            List<JsonObject> l = b.store.all("college", x -> s(x, "category").equals(r.p("category")));
            return o("data", page(l, r), "total", String.valueOf(l.size()));
        });
        b.on("zsbapi/tf-college/refresh-click-num", r -> {
            JsonObject x = b.store.get("college", r.p("id"));
            if (x == null) throw fail("文章不存在");
            x.addProperty("click_number", String.valueOf(Req.num(s(x, "click_number"), 0) + 1));
            return null;
        });
        // the rules' test: seed page real_house_paper, whose passing posts to its pass path with the user's token
        b.on("zsbapi/manage/paper-check", r -> { r.user(); return o("url", b.baseUrl() + "/pages/real_house_paper?token="); });
        b.on("pages/real_house_paper/pass", r -> { r.user().addProperty("is_paper", 1); return null; });
        // identity check: started here, finished by the certification provider (not reachable here)
        b.on("api/certification-server/ali-certification", r -> {
            JsonObject u = r.user();
            if (r.p("cert_name").isEmpty() || r.p("cert_no").isEmpty()) throw fail("请填写姓名和身份证号");
            u.addProperty("cert_name", r.p("cert_name"));
            u.addProperty("cert_no", r.p("cert_no"));
            return o("certify_id", b.store.nextId(), "url", "");
        });
        b.on("api/certification-server/ali-certify-search-zsb", r -> { throw fail("认证未完成"); });
        // complaints about the user's houses are filed by the platform (kind "report": uid, hid, type,
        // type_name, reason, info_appeal, video_appeal, report_time); the user appeals each once
        b.on("zsbapi/fxk/fxk-un-appealed-list", r -> reports(b, r.uid(), false));
        b.on("zsbapi/fxk/fxk-complaint-list", r -> reports(b, r.uid(), true));
        b.on("zsbapi/fxk/fxk-report-datail", r -> {
            JsonObject x = own(b, "report", r.p("id"), r.uid()), h = house(b, x);
            return o("report_id", s(x, "id"), "rowid", s(x, "hid"), "type", s(x, "type"), "report_time", s(x, "report_time"), "reason", s(x, "reason"),
                    "info_appeal", s(x, "info_appeal"), "video_appeal", s(x, "video_appeal"), "type_name", s(x, "type_name"),
                    "house_building", s(h, "build_unit_format"), "block_name", s(h, "blockshowname"));
        });
        b.on("zsbapi/fxk/fxk-appeal", r -> {
            JsonObject x = own(b, "report", r.p("report_id"), r.uid());
            if (!s(x, "appeal_id").isEmpty()) throw fail("该举报已申诉");
            if (s(x, "info_appeal").equals("1") && r.p("reason").isEmpty()) throw fail("请填写申诉理由");
            JsonArray videos = new JsonArray();
            for (com.google.gson.JsonElement v : list(r.p("appeal_vedio")))
                videos.add(o("assetId", v.getAsString(), "video_url", v.getAsString(), "cover_url", ""));
            JsonObject a = b.store.put("appeal", o("uid", r.uid(), "report_id", s(x, "id"), "truename", r.p("truename"), "owner_phone", r.p("owner_phone"),
                    "reason", r.p("reason"), "survey", r.p("survey"), "position_info", r.p("position_info"), "reject_reason", "",
                    "appeal_vedio", videos, "appeal_image", list(r.p("appeal_image"))));
            x.addProperty("appeal_id", s(a, "id"));
            r.msg = "申诉已提交";
            return null;
        });
        b.on("zsbapi/fxk/fxk-appeal-datail", r -> {
            JsonObject a = own(b, "appeal", r.p("id"), r.uid()), j = new JsonObject();
            for (String k : new String[]{"reason", "reject_reason", "truename", "owner_phone", "survey", "position_info", "appeal_vedio", "appeal_image"}) j.add(k, a.get(k));
            j.addProperty("appeal_id", s(a, "id"));
            return j;
        });
    }

    /** The new home's dispatched customers: how many of the user's are in each state (config cep); null without any. */
    static JsonObject dispatched(BackendServer b, String uid) {
        List<JsonObject> all = b.store.all("cep", c -> s(c, "uid").equals(uid));
        if (all.isEmpty()) return null;
        JsonArray items = new JsonArray();
        for (com.google.gson.JsonElement e : SignApi.expand(b.seed.getAsJsonObject("config").getAsJsonObject("cep")).getAsJsonObject().getAsJsonObject("status_map").getAsJsonArray("tag_val")) {
            String id = s(e.getAsJsonObject(), "tag_id");
            if (!id.equals("0")) items.add(o("name", s(e.getAsJsonObject(), "tag_name"), "value", String.valueOf(all.stream().filter(c -> s(c, "status").equals(id)).count())));
        }
        return o("title", "派单客户", "days", "", "item", items);
    }

    /** The new home's customers the user bought (buyers, renters), in the mini program of seed "my_customer"; null without any. */
    static JsonObject bought(BackendServer b, String uid) {
        int buyers = b.store.all("push", c -> s(c, "buyer").equals(uid)).size(), renters = b.store.all("qkh", c -> s(c, "buyer").equals(uid)).size();
        if (buyers + renters == 0) return null;
        JsonObject m = b.seed.getAsJsonObject("my_customer").deepCopy();
        m.add("item", arr(List.of(o("name", "全部客户", "value", String.valueOf(buyers + renters)), o("name", "求购客户", "value", String.valueOf(buyers)),
                o("name", "求租客户", "value", String.valueOf(renters)))));
        return m;
    }

    /** The new home's package section: the tabs the user's packages in force open for publishing, the houses and beans; null without one. */
    static JsonObject packageModule(BackendServer b, JsonObject u) {
        java.util.Set<String> open = new java.util.LinkedHashSet<>();
        for (JsonObject p : PayApi.inForce(b, u)) {
            open.add("sell");
            for (com.google.gson.JsonElement e : PayApi.allPackages(b))
                if (s(e.getAsJsonObject(), "title").equals(s(p, "title")) && s(e.getAsJsonObject(), "is_combine").equals("1")) open.add("rent");
        }
        if (open.isEmpty()) return null;
        JsonArray use = new JsonArray();
        for (String[] t : new String[][]{{"sell", "二手房"}, {"rent", "租房"}}) {
            List<JsonObject> all = b.store.all("house", h -> s(h, "uid").equals(s(u, "uid")) && s(h, "tab").equals(t[0]));
            use.add(o("name", t[1], "business_type", t[0], "num", String.valueOf(all.stream().filter(h -> s(h, "esta").equals("1")).count()),
                    "total", String.valueOf(all.size()), "value", "", "is_locked", open.contains(t[0]) ? "0" : "1"));
        }
        use.add(o("name", "房豆", "business_type", "house_bean", "num", "", "total", "", "value", String.valueOf(PayApi.beans(u)), "is_locked", "0"));
        return o("publish_tab", open, "use_data", use);
    }

    /** The renters on offer, exchanged for points in the mini program of seed "points_customer"; null without any. */
    static JsonObject clues(BackendServer b) {
        List<JsonObject> l = b.store.all("qkh", c -> !c.has("buyer"));
        if (l.isEmpty()) return null;
        JsonObject p = b.seed.getAsJsonObject("points_customer").deepCopy();
        p.add("qkh_clue_list", arr(l.stream().map(c -> new com.google.gson.JsonPrimitive(s(c, "title"))).collect(java.util.stream.Collectors.toList())));
        return p;
    }

    /** The usage overview (UsageSurveyResponse groups) from what the user has entered. */
    static JsonArray usage(BackendServer b, String uid) {
        JsonArray items = new JsonArray();
        for (String[] t : new String[][]{{"sell", "出售房源"}, {"rent", "出租房源"}}) {
            List<JsonObject> all = b.store.all("house", h -> s(h, "uid").equals(uid) && s(h, "tab").equals(t[0]));
            items.add(o("name", t[1], "value", all.stream().filter(h -> s(h, "esta").equals("1")).count() + "/" + all.size(), "peer", ""));
        }
        JsonArray shop = arr(List.of(o("name", "店铺访客", "value", String.valueOf(b.store.all("visit", v -> s(v, "shop_uid").equals(uid)).size()), "peer", ""),
                o("name", "客户", "value", String.valueOf(b.store.all("cep", c -> s(c, "uid").equals(uid)).size()), "peer", "")));
        return arr(List.of(o("id", 1, "title", "房源", "subtitle", "", "item", items), o("id", 2, "title", "店铺", "subtitle", "", "item", shop)));
    }

    /** The user's reports not yet appealed, or the appealed ones, as UnAppealedListResponse reads them. */
    static JsonArray reports(BackendServer b, String uid, boolean appealed) {
        JsonArray a = new JsonArray();
        for (JsonObject x : b.store.all("report", x -> s(x, "uid").equals(uid) && s(x, "appeal_id").isEmpty() != appealed)) {
            JsonObject h = house(b, x);
            a.add(o("report_id", s(x, "id"), "rowid", s(x, "hid"), "appeal", appealed ? "1" : "0", "info_appeal", s(x, "info_appeal"),
                    "video_appeal", s(x, "video_appeal"), "appeal_name", appealed ? "申诉中" : "去申诉", "type", s(x, "type"), "type_name", s(x, "type_name"),
                    "is_first_appeal", appealed ? 0 : 1, "address", s(h, "blockshowname") + s(h, "build_unit_format"), "pic1", s(h, "pic1"),
                    "appeal_id", s(x, "appeal_id"), "reject_reason", ""));
        }
        return a;
    }

    /** A JSON array the app sends as text ("[..]"); empty when none. */
    static JsonArray list(String json) {
        return json.isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(json).getAsJsonArray();
    }

    static JsonObject house(BackendServer b, JsonObject report) {
        JsonObject h = b.store.get("house", s(report, "hid"));
        return h == null ? new JsonObject() : h;
    }

    /** The user's object of this kind, or the failure the app shows. */
    static JsonObject own(BackendServer b, String kind, String id, String uid) {
        JsonObject x = b.store.get(kind, id);
        if (x == null || !s(x, "uid").equals(uid)) throw fail("记录不存在");
        return x;
    }

    static String flag(JsonObject u, String k) { return s(u, k).isEmpty() ? "1" : s(u, k); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }
}
