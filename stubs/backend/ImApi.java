// Part of the backend stand-in (see BackendServer): the IM side (phone grants, house cards, auto
// replies, ratings, where a chat came from, the customer behind an IM account, the platform's
// notices) and file uploads (images, videos, the video service's asset policy). The IM library's
// own calls answer {"code":1,"msg":...,"data":...}.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ImApi {
    static void routes(BackendServer b) {
        // uploads: kept in memory and served back under files/
        H upload = r -> {
            if (r.files.isEmpty()) throw fail("请选择文件");
            byte[] data = r.files.values().iterator().next();
            String id = b.store.nextId();
            b.files.put(id, data);
            r.msg = "上传成功";
            return o("url", b.baseUrl() + "/files/" + id, "resolution", "", "size", String.valueOf(data.length));
        };
        b.on("zsbapi/commen/upload-file", upload);
        b.on("api/common/upload-video", upload);
        b.onCode("api/yrh3ruokK2Wl1", r -> o("video", o("asset_id", b.store.nextId(), "target", o("bucket", "", "object", "")),
                "security", o("projectId", "", "endPoint", "", "obsPoint", "", "credential", o("access", "", "secret", "", "securitytoken", ""))));
        b.onCode("api/1ZPq2kjYIVkXH", r -> { b.store.put("video", o("id", r.p("assetId"), "status", r.p("status"))); return null; });
        // customers' consent: phone number and house cards
        b.on("api/655c640190f91", r -> { r.user(); b.store.put("grant", o("id", r.p("b_accid") + "-" + r.p("c_accid"), "phone", r.p("phone"))); return null; });
        b.on("api/64c9c88308271", r -> b.store.get("grant", r.p("b_accid") + "-" + r.p("c_accid")) != null);
        b.on("api/655c645119518", r -> { b.store.put("cardconsent", o("id", r.p("id"))); return null; });
        b.on("api/655c6614ad2e1", r -> b.store.get("cardconsent", r.p("id")) != null);
        b.on("zsbapi/broker/show-house-info-card", r -> { r.user(); return o("show", false, "target_url", "", "appid", ""); });
        b.on("api/ziliaoapi/isDel", r -> {
            JsonObject h = b.store.get("house", r.p("id"));
            return o("status", h != null && s(h, "esta").equals("1") ? "1" : "0");
        });
        b.on("api/657138db43d3f", r -> new JsonArray());
        b.on("api/tf/chat-help/check-chat-help-relation", r -> o("chat_help", s(r.user(), "chat_help").isEmpty() ? "0" : s(r.user(), "chat_help")));
        // where a chat came from; the customer behind an IM account (kind "imuser", by accid: phone,
        // ce_id, clf_plate, price, room) is the platform's, so only a test puts one there
        b.on("zsbapi/broker/upload-from", r -> { b.store.put("chatfrom", o("uid", r.uid(), "accid", r.p("accid"), "from", r.p("from"), "ctime", SignApi.now())); return null; });
        b.on("zsbapi/broker/get-accid-phone-with-from", r -> {
            String uid = r.uid();
            JsonArray a = new JsonArray();
            for (String accid : r.p("accid").split(",")) {
                JsonObject f = b.store.find("chatfrom", x -> s(x, "uid").equals(uid) && s(x, "accid").equals(accid));
                String phone = s(b.store.get("imuser", accid), "phone");
                if (f != null || !phone.isEmpty()) a.add(o("accid", accid, "from", s(f, "from"), "phone", phone));
            }
            return a;
        });
        b.on("zsbapi/clue/get-clue-by-accid", r -> { r.user(); return o("ce_id", s(b.store.get("imuser", r.p("c_accid")), "ce_id")); });
        b.on("zsbapinj/clue/get-user-preference-by-accid", r -> {
            r.user();
            JsonObject u = b.store.get("imuser", r.p("c_accid"));
            return o("clf_plate", s(u, "clf_plate"), "price", s(u, "price"), "room", s(u, "room"));
        });
        b.on("zsbapinj/clue/get-raidsys-by-accid", r -> { r.user(); return o("user_phone", s(b.store.get("imuser", r.p("c_accid")), "phone")); });
        // the platform's notices by type (notice, activity, system): a page of the newest, oldest
        // first, read by the broker from then on
        b.on("zsbapi/commen/message", r -> {
            String uid = r.uid();
            List<JsonObject> p = new ArrayList<>();
            page(notices(b, r.p("type")), r).forEach(x -> {
                x.getAsJsonObject().addProperty("read_" + uid, true);
                p.add(0, x.getAsJsonObject());
            });
            return arr(p);
        });
        b.on("zsbapinj/block-comment/publish-comment", r -> {
            if (HouseApi.block(b, r.p("block_id")) == null) throw fail("小区不存在");
            if (r.p("content").isEmpty()) throw fail("请填写点评内容");
            JsonObject c = r.fields();
            c.addProperty("uid", r.uid());
            c.addProperty("ctime", SignApi.now());
            b.store.put("comment", c);
            r.msg = "发布成功";
            return o("insertId", s(c, "id"), "block_id", r.p("block_id"), "is_has_image", c.has("images") ? "1" : "0");
        });
        // auto replies of the broker's IM account
        b.on("api/5cdb86bba486c", r -> b.store.all("autoreply", x -> s(x, "accid").equals(r.p("accid"))));
        b.onCode("api/5cdb8596894e4", r -> {
            if (r.p("reply").isEmpty()) throw fail("请输入回复内容");
            return b.store.put("autoreply", o("accid", r.p("accid"), "reply", r.p("reply"), "identity", "2", "is_system", "0", "status", "1",
                    "create_time", SignApi.now(), "update_time", SignApi.now()));
        });
        b.onCode("api/5cde070f21bd2", r -> {
            JsonObject x = b.store.get("autoreply", r.p("replyId"));
            if (x == null) throw fail("回复不存在");
            x.addProperty("reply", r.p("reply"));
            x.addProperty("update_time", SignApi.now());
            return x;
        });
        // ratings asked of a customer after a chat, by message
        // a new rating is asked only when the customer has answered the last one asked of him
        b.onCode("api/5d830f1d574f3", r -> {
            if (b.store.find("appraise", a -> s(a, "accid").equals(r.p("accid")) && s(a, "ratedAccid").equals(r.p("ratedAccid")) && s(a, "status").equals("0")) != null)
                throw fail("已邀请对方评价，请等待对方评价");
            return null;
        });
        b.onCode("api/5d82f835018f7", r -> b.store.put("appraise", o("id", r.p("messageId"), "accid", r.p("accid"), "ratedAccid", r.p("ratedAccid"), "identity", r.p("identity"), "status", "0")));
        b.onCode("api/5d830f8735286", r -> {
            JsonObject a = b.store.get("appraise", r.p("messageId"));
            if (a == null) throw fail("评价不存在");
            a.addProperty("rate", r.p("rate"));
            a.addProperty("content", r.p("content"));
            a.addProperty("status", "1");
            return a;
        });
        b.onCode("api/5d83106a64aea", r -> {
            JsonObject a = b.store.get("appraise", r.p("messageId"));
            if (a == null) throw fail("评价不存在");
            return a;
        });
        // the credit check is a third party's service, not reachable here
        H noCredit = r -> { throw fail("信用服务不可用"); };
        b.onCode("api/5de9b0b84882b", noCredit);
        b.onCode("api/5deda54e7e5a1", noCredit);
        b.onCode("api/5de9be2c6d7fa", noCredit);
    }

    /** A type's notices, newest first. */
    static List<JsonObject> notices(BackendServer b, String type) {
        List<JsonObject> l = b.store.all("message", x -> s(x, "type").equals(type));
        l.sort(Comparator.comparingLong((JsonObject x) -> Long.parseLong(s(x, "creattime"))).reversed());
        return l;
    }

    /** The Message tab's header: per type the newest notice and how many the broker has not listed. */
    static JsonObject messageIndex(BackendServer b, Req r) {
        String uid = r.uid();
        JsonObject index = new JsonObject();
        for (String type : new String[]{"notice", "activity", "system"}) {
            List<JsonObject> l = notices(b, type);
            JsonObject newest = l.isEmpty() ? new JsonObject() : l.get(0);
            long unread = l.stream().filter(x -> !x.has("read_" + uid)).count();
            index.add(type, o("subject", s(newest, "subject"), "creattime", s(newest, "creattime"), "unreadCount", String.valueOf(unread)));
        }
        return index;
    }
}
