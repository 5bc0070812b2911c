// Part of the backend stand-in (see BackendServer): houses for rent and sale (publish, edit, lists,
// detail, state changes, price, tags, real-house marks, certificates, VR shoots) and the estates
// (blocks, from seed.json) they stand in, with the buildings the user adds.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HouseApi {
    /** Filters of house-list that compare a field of the house as sent. */
    static final String[] FILTERS = {"blockid", "infotype", "fitment", "forward", "have_lift", "renttype"};
    /** The shoot statuses each page of the VR bookings shows: 1 not shot yet, 2 shot, 3 cancelled. */
    static final Map<String, String> VR_TABS = Map.of("1", "1,2,7,8", "2", "3,4,6", "3", "5,9");

    static void routes(BackendServer b) {
        // the user publishes in the tabs his account is open for (open_sell / open_rent not "0")
        b.on("zsbapi/house/publish-able", r -> {
            if (!SignApi.broker(r.user()).getAsJsonObject("auth").has(r.p("tab"))) throw fail("您的账号未开通" + (r.p("tab").equals("rent") ? "出租" : "出售") + "房源发布权限");
            return null;
        });
        b.on("zsbapi/house/publish-house", r -> publish(b, r));
        b.on("zsbapi/house/house-list", r -> {
            String uid = r.uid(), esta = r.p("esta").isEmpty() ? "1" : r.p("esta"), key = r.p("keywords");
            List<JsonObject> l = b.store.all("house", h -> s(h, "uid").equals(uid) && s(h, "tab").equals(r.p("tab")) && s(h, "esta").equals(esta)
                    && (key.isEmpty() || (s(h, "title") + s(h, "blockshowname")).contains(key)) && matches(h, r));
            if (r.p("roomorder").equals("2") || r.p("roomorder").equals("3"))
                l.sort(Comparator.comparingDouble((JsonObject h) -> Req.num(s(h, "price"), 0)));
            if (r.p("roomorder").equals("3")) java.util.Collections.reverse(l);
            JsonArray items = new JsonArray();
            for (JsonElement h : page(l, r)) items.add(listItem(b, h.getAsJsonObject()));
            return o("data", items, "banner", arr(b.store.all("banner", x -> true)));
        });
        b.on("zsbapi/house/get-house-detail", r -> own(b, r, r.p("id")));
        b.on("zsbapi/house/get-house-images", r -> {
            JsonObject h = own(b, r, r.p("id"));
            return o("room_pic", h.get("room_pic"), "outdoor_pic", h.get("outdoor_pic"), "house_type_pic", h.get("house_type_pic"));
        });
        b.on("zsbapi/house/house-option", r -> {
            JsonArray done = new JsonArray();
            for (String id : r.p("ids").split(",")) {
                JsonObject h = own(b, r, id);
                switch (r.p("type")) {
                    case "refresh": h.addProperty("updatetime", SignApi.now()); break;
                    case "invalid": h.addProperty("esta", "2"); h.addProperty("disable_time", SignApi.now()); break;
                    case "active": h.addProperty("esta", "1"); h.addProperty("updatetime", SignApi.now()); break;
                    case "delete": b.store.remove("house", id); break;
                    default: throw fail("不支持的操作");
                }
                done.add(o("id", id));
            }
            r.msg = "操作成功";
            return done;
        });
        b.on("zsbapi/house/change-price", r -> {
            // the app sends the change of the price (the quick-price bar's offset), not the new price
            JsonObject h = own(b, r, r.p("hid"));
            double price = Req.num(s(h, "price"), 0) + Req.num(r.p("price"), 0);
            if (price <= 0) throw fail("请输入正确的价格");
            h.addProperty("price", price == Math.rint(price) ? String.valueOf((long) price) : String.valueOf(price));
            derive(b, h);
            r.msg = "调价成功";
            return null;
        });
        b.on("zsbapi/house/check-house-price", r -> {
            // compared with the mean unit price of the other houses of the estate: 2 high, 3 low, 1 fine (also
            // when there is nothing to compare with)
            double unit = Req.num(r.p("price"), 0) / Math.max(1, Req.num(r.p("buildarea"), 1));
            double mean = unitPrice(b, r.p("blockid"), r.p("tab"));
            String code = mean == 0 ? "1" : unit > mean * 1.5 ? "2" : unit < mean * 0.5 ? "3" : "1";
            return o("code", code, "msg", code.equals("2") ? "价格高于小区均价" : code.equals("3") ? "价格低于小区均价" : "");
        });
        b.on("zsbapi/house/get-house-plate", r -> {
            String uid = r.uid();
            Map<String, JsonObject> plates = new LinkedHashMap<>();
            for (JsonObject h : b.store.all("house", x -> s(x, "uid").equals(uid) && s(x, "tab").equals(r.p("tbl")) && (r.p("type").isEmpty() || s(x, "esta").equals(r.p("type"))))) {
                JsonObject p = plates.computeIfAbsent(s(h, "streetid"), k -> o("plate_name", s(h, "streetname"), "streetid", k, "plate_total_count", 0, "block", o("block_total_count", 0, "list", new JsonArray())));
                p.addProperty("plate_total_count", p.get("plate_total_count").getAsInt() + 1);
                JsonObject block = p.getAsJsonObject("block");
                JsonObject item = null;
                for (JsonElement e : block.getAsJsonArray("list")) if (s(e.getAsJsonObject(), "blockid").equals(s(h, "blockid"))) item = e.getAsJsonObject();
                if (item == null) block.getAsJsonArray("list").add(item = o("blockid", s(h, "blockid"), "blockshowname", s(h, "blockshowname"), "count", 0));
                item.addProperty("count", item.get("count").getAsInt() + 1);
                block.addProperty("block_total_count", block.get("block_total_count").getAsInt() + 1);
            }
            return plates.values();
        });
        b.on("zsbapi/house/get-block-list-bykeyword", r -> blocks(b, r, r.p("keyword")));
        b.on("zsbapi/explain-block-new/search", r -> blocks(b, r, r.p("keyword")));
        // estates to comment on: with their name as title and how many comments they have
        b.on("api/block-comment/get-like-block-list", r -> {
            JsonArray a = blocks(b, r, r.p("blockname"));
            for (JsonElement e : a) {
                JsonObject k = e.getAsJsonObject();
                k.addProperty("title", s(k, "name"));
                k.addProperty("count_reply", String.valueOf(b.store.all("comment", c -> s(c, "block_id").equals(s(k, "id"))).size()));
            }
            return a;
        });
        b.on("zsbapi/house/block-item", r -> buildings(b, r.p("blockid")));
        b.on("zsbapi/house/block-item-add", r -> {
            if (r.p("buildingnum").isEmpty() || r.p("unitnum").isEmpty() || r.p("roomnum").isEmpty()) throw fail("请填写楼栋、单元和室号");
            addRoom(b, r.p("blockid"), r.p("buildingnum"), r.p("unitnum"), r.p("roomnum"), "");
            r.msg = "添加成功";
            return null;
        });
        // the estate's brands: seed's union_brands by estate id, and those of the office houses stored in it (brand_id, brand_name)
        b.on("zsbapi/house/get-union-brand", r -> {
            Map<String, String> brands = new LinkedHashMap<>();
            JsonElement seeded = b.seed.getAsJsonObject("union_brands").get(r.p("blockid"));
            if (seeded != null) SignApi.expand(seeded).getAsJsonObject().getAsJsonArray("tag_val").forEach(t -> brands.put(s(t.getAsJsonObject(), "tag_id"), s(t.getAsJsonObject(), "tag_name")));
            for (JsonObject h : b.store.all("house", x -> s(x, "blockid").equals(r.p("blockid")) && s(x, "infotype").equals("3") && !s(x, "brand_name").isEmpty()))
                brands.putIfAbsent(s(h, "brand_id"), s(h, "brand_name"));
            JsonArray a = new JsonArray();
            brands.forEach((id, name) -> a.add(o("tag_id", id, "tag_name", name)));
            return o("tag_key", "brand_id", "tag_name", "品牌", "tag_val", a);
        });
        b.on("zsbapi/house/house-get-customer", r -> {
            JsonObject h = own(b, r, r.p("house_id"));
            // customers the user bought (buyers for a house for sale, renters for one to let) in the house's district and street
            boolean have = !b.store.all(s(h, "tab").equals("sell") ? "push" : "qkh", c -> s(c, "buyer").equals(s(h, "uid"))
                    && s(c, "district").equals(s(h, "district")) && s(c, "street").equals(s(h, "streetid"))).isEmpty();
            return o("have_customer", have ? "1" : "0", "house_title", s(h, "title"), "district", s(h, "district"), "streetid", s(h, "streetid"));
        });
        b.on("zsbapi/manage/tag-add", r -> mark(b, r, "istag", "1"));
        b.on("zsbapi/manage/tag-cancel", r -> mark(b, r, "istag", "0"));
        b.on("zsbapi/manage/real-add", r -> { own(b, r, r.p("hid")).addProperty("is_real_house", "1"); r.msg = "设置成功"; return mark(b, r, "is_real", "1"); });
        b.on("zsbapi/manage/real-cancel", r -> { own(b, r, r.p("hid")).addProperty("is_real_house", "0"); r.msg = "已取消"; return mark(b, r, "is_real", "0"); });
        b.on("zsbapi/manage/real-check", r -> {
            JsonObject h = own(b, r, r.p("hid"));
            boolean complete = !s(h, "pic1").isEmpty() && !s(h, "price").isEmpty() && !s(h, "buildarea").isEmpty();
            if (!complete) r.msg = "房源信息不完整，请先补充封面图、价格和面积";
            return o("hid", r.p("hid"), "state", complete ? "1" : "0");
        });
        b.on("zsbapi/manage/real-index", r -> realIndex(b, r.user()));
        // opened only as real-index allows: identity checked and the rules' test passed
        b.on("zsbapi/manage/real-open", r -> {
            JsonObject u = r.user(), i = realIndex(b, u);
            if (i.get("is_idcard").getAsInt() != 1 || i.get("is_paper").getAsInt() != 1) {
                r.msg = "请先完成实名认证和规则学习";
                return o("state", "0");
            }
            u.addProperty("real_status", 1);
            r.msg = "开通成功";
            return o("state", "1");
        });
        b.on("zsbapi/cpt/real-check", r -> {
            if (!s(own(b, r, r.p("house_id")), "is_real").equals("1")) throw fail("该房源不是真房源");
            return null;
        });
        b.on("zsbapi/house-certificate/edit-house-certificate", r -> {
            JsonObject h = own(b, r, r.p("house_id"));
            JsonObject c = o("house_id", r.p("house_id"), "check_status", "1", "check_status_name", "审核中", "cert_switch", "1", "disable_time", "",
                    "content", r.p("content"), "images", list(r.p("images")), "video", r.p("video"));
            h.add("certificateInfo", c);
            r.msg = "提交成功，等待审核";
            return o("check_status", "1", "check_status_name", "审核中");
        });
        // reject_reason and disable_time are always empty here, since no review ever runs on a
        // submitted certificate.
        b.on("zsbapi/house-certificate/house-certificate", r -> {
            JsonObject h = own(b, r, r.p("house_id")), c = h.getAsJsonObject("certificateInfo");
            return o("house_id", r.p("house_id"), "check_status", s(c, "check_status"), "check_status_name", s(c, "check_status_name"),
                    "disable_time", "", "reject_reason", "", "images", c.has("images") ? c.get("images") : new JsonArray(), "content", s(c, "content"), "esta", s(h, "esta"),
                    "video", s(c, "video").startsWith("{") ? com.google.gson.JsonParser.parseString(s(c, "video")) : new JsonObject());
        });
        // VR shoots: apply for a house, see the bookings, cancel
        b.on("zsbapi/broker/vr-apply", r -> {
            boolean applied = s(own(b, r, r.p("hid")), "is_vr").equals("2");
            r.msg = applied ? "该房源已申请VR拍摄，是否取消申请？" : "";
            return o("state", applied ? "1" : "2");
        });
        b.on("zsbapi/broker/vr-add-before", r -> {
            boolean hasVr = s(own(b, r, r.p("hid")), "is_vr").equals("1");
            r.msg = hasVr ? "该房源已有VR，是否绑定？" : "确认预约VR拍摄？";
            return o("state", hasVr ? "1" : "0", "bean", "0", "vr_from_source", 0);
        });
        b.on("zsbapi/broker/vr-data", r -> {
            JsonArray days = new JsonArray();
            Calendar c = Calendar.getInstance();
            for (int i = 0; i < 7; i++) {
                c.add(Calendar.DATE, 1);
                JsonArray times = new JsonArray();
                String date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                int free = 0;
                // a slot is taken by a stored booking (kind "vr") of that date and time not cancelled (5, 9)
                for (String t : new String[]{"09:00-12:00", "13:00-15:00", "15:00-18:00"}) {
                    boolean taken = b.store.find("vr", v -> s(v, "order_date").equals(date) && s(v, "order_time").equals(t) && !s(v, "shot_status").matches("5|9")) != null;
                    times.add(o("available", taken ? 0 : 1, "value", t, "name", t));
                    if (!taken) free++;
                }
                days.add(o("num", free, "value", date, "line1", new SimpleDateFormat("MM-dd").format(c.getTime()),
                        "line2", new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[c.get(Calendar.DAY_OF_WEEK) - 1], "order_time", times));
            }
            return o("order_date", days, "type", "1");
        });
        b.on("zsb/sell/applay-vr", r -> {
            JsonObject h = own(b, r, r.p("hid"));
            // a shoot by a photographer needs a time; the agent shooting it himself (shot_type 1) does not
            if (!r.p("shot_type").equals("1") && (r.p("order_date").isEmpty() || r.p("order_time").isEmpty())) throw fail("请选择预约时间");
            h.addProperty("is_vr", "2");
            JsonObject v = r.fields();
            v.remove("id");
            v.addProperty("uid", r.uid());
            v.addProperty("shot_status", "1");
            b.store.put("vr", v);
            r.msg = "申请成功";
            return o("state", "1", "bean", "0");
        });
        b.on("zsb/sell/cancle-vr", r -> {
            own(b, r, r.p("hid")).addProperty("is_vr", "0");
            b.store.all("vr", v -> s(v, "hid").equals(r.p("hid")) && VR_TABS.get("1").contains(s(v, "shot_status"))).forEach(v -> v.addProperty("shot_status", "5"));
            r.msg = "已取消";
            return null;
        });
        b.on("zsbapi/house/booking-management", r -> {
            String uid = r.uid();
            List<JsonObject> l = new java.util.ArrayList<>();
            // tab is the bookings page: 1 not shot yet, 2 shot, 3 cancelled
            for (JsonObject v : b.store.all("vr", x -> s(x, "uid").equals(uid) && VR_TABS.getOrDefault(r.p("tab"), "").contains(s(x, "shot_status")))) {
                JsonObject h = b.store.get("house", s(v, "hid"));
                if (h == null) continue;
                // The note is always empty. btn_score is 0 until vr-score sets it to 2.
                l.add(o("vr_id", s(v, "id"), "house_id", s(v, "hid"), "order_date", (s(v, "order_date") + " " + s(v, "order_time")).trim(), "shot_status", s(v, "shot_status"),
                        "village_name", s(h, "blockshowname"), "building", s(h, "build_unit_format"), "telno", s(v, "phone"), "shot_name", s(v, "shot_name"), "note", "", "btn_score", Req.num(s(v, "btn_score"), 0)));
            }
            return o("page_data", page(l, r));
        });
        b.on("zsbapi/house/vr-score", r -> {
            JsonObject v = b.store.get("vr", r.p("vr_id"));
            if (v == null || !s(v, "uid").equals(r.uid())) throw fail("预约不存在");
            v.addProperty("score", r.p("score"));
            v.addProperty("btn_score", 2);
            r.msg = "评价成功";
            return null;
        });
    }

    /** The real-house service's state for u: opened, identity checked (is_certify), rules' test passed (is_paper); the opening's question from the seed. */
    static JsonObject realIndex(BackendServer b, JsonObject u) {
        // is_mistake, is_frozen, frozen_bean and pay_bean are fixed at 0. Only the three states
        // read from the user vary, so opening the service never freezes or costs beans here.
        return o("real_status", Req.num(s(u, "real_status"), 0), "is_idcard", Req.num(s(u, "is_certify"), 0), "is_paper", Req.num(s(u, "is_paper"), 0), "is_mistake", 0,
                "is_frozen", 0, "frozen_bean", 0, "pay_bean", 0, "text", s(b.seed, "real_house_text"));
    }

    /** A house as the lists show it: price, area and floor as texts, the type by its name. */
    static JsonObject listItem(BackendServer b, JsonObject h) {
        JsonObject item = h.deepCopy();
        item.addProperty("price", s(h, "price_format"));
        item.addProperty("buildarea", s(h, "buildarea_format"));
        item.addProperty("buildingfloor", s(h, "floor").isEmpty() ? "" : s(h, "floor") + "/" + s(h, "totalfloor") + "层");
        for (JsonElement t : SignApi.expand(b.seed.getAsJsonObject("config").getAsJsonObject("house").get("infotype")).getAsJsonObject().getAsJsonArray("tag_val"))
            if (s(t.getAsJsonObject(), "tag_id").equals(s(h, "infotype"))) item.addProperty("infoType", s(t.getAsJsonObject(), "tag_name"));
        return item;
    }

    /** A house of the signed-in user. */
    static JsonObject own(BackendServer b, Req r, String id) {
        String uid = r.uid();
        JsonObject h = b.store.get("house", id);
        if (h == null || !s(h, "uid").equals(uid)) throw fail("房源不存在");
        return h;
    }

    static boolean matches(JsonObject h, Req r) {
        for (String f : FILTERS) if (!r.p(f).isEmpty() && !r.p(f).equals(s(h, f))) return false;
        return r.p("roomtype").isEmpty() || r.p("roomtype").equals(s(h, "room")) || r.p("roomtype").equals("5") && Req.num(s(h, "room"), 0) >= 5;
    }

    static Object mark(BackendServer b, Req r, String field, String value) {
        own(b, r, r.p("hid")).addProperty(field, value);
        return o("hid", r.p("hid"), "state", "1");
    }

    /** New house (no id) or an edit of one of the user's houses; the fields as sent, plus what lists show. */
    static Object publish(BackendServer b, Req r) {
        String uid = r.uid();
        JsonObject h = r.fields(), old = r.p("id").isEmpty() ? null : own(b, r, r.p("id"));
        if (!r.p("tab").equals("rent") && !r.p("tab").equals("sell")) throw fail("房源类型错误");
        if (r.p("blockid").isEmpty()) throw fail("请选择小区");
        if (Req.num(r.p("price"), 0) <= 0) throw fail("请填写价格");
        if (Req.num(r.p("buildarea"), 0) <= 0) throw fail("请填写面积");
        if (old != null) {
            for (Map.Entry<String, JsonElement> e : h.entrySet()) old.add(e.getKey(), e.getValue());
            h = old;
        } else {
            h.addProperty("uid", uid);
            h.addProperty("creattime", SignApi.now());
            for (String f : new String[]{"is_real", "is_vr", "is_cpt", "is_auto_cpt", "istag", "is_real_house", "all_click_house_num", "new_click_num", "warning_house"}) h.addProperty(f, "0");
            h.add("lables", new JsonArray());
            h.add("certificateInfo", o("check_status", "0", "check_status_name", "未认证", "cert_switch", "1", "disable_time", ""));
        }
        h.addProperty("esta", "1");
        h.addProperty("updatetime", SignApi.now());
        b.store.put("house", h);
        h.getAsJsonObject("certificateInfo").addProperty("house_id", s(h, "id"));
        derive(b, h);
        if (!r.p("buildingnum").isEmpty() && !r.p("unitnum").isEmpty() && !r.p("roomnum").isEmpty())
            addRoom(b, r.p("blockid"), r.p("buildingnum"), r.p("unitnum"), r.p("roomnum"), r.p("buildarea"));
        r.msg = old == null ? "发布成功" : "修改成功";
        // a new house for sale with its room given is offered a VR shoot (vr_type 2: asked, then applied for)
        boolean offerVr = old == null && r.p("tab").equals("sell") && !r.p("roomnum").isEmpty();
        return o("house_id", s(h, "id"), "hid", s(h, "id"), "vr_type", offerVr ? 2 : 0, "vr_from_source", 0, "note", offerVr ? "发布成功，是否预约VR拍摄？" : "",
                "build", s(h, "buildingnum"), "unit", s(h, "unitnum"), "room", s(h, "roomnum"));
    }

    /** What lists and the detail show beside the fields as sent: estate, rooms, floors, formatted texts, pictures. */
    static void derive(BackendServer b, JsonObject h) {
        JsonObject block = block(b, s(h, "blockid"));
        if (block != null) {
            h.addProperty("blockshowname", s(block, "name"));
            h.addProperty("district", s(block, "district"));
            h.addProperty("streetid", s(block, "streetid"));
            h.addProperty("streetname", s(block, "street"));
            h.addProperty("address", s(block, "location"));
        }
        String[] room = (s(h, "housetype") + "||").split("\\|", -1), floor = (s(h, "buildingfloor") + "||").split("\\|", -1);
        h.addProperty("room", room[0]);
        h.addProperty("hall", room[1]);
        h.addProperty("toilet", room[2]);
        h.addProperty("subfloor", floor[0]);
        h.addProperty("floor", floor[1]);
        h.addProperty("totalfloor", floor[2]);
        String roomType = (room[0].isEmpty() ? "" : room[0] + "室") + (room[1].isEmpty() ? "" : room[1] + "厅") + (room[2].isEmpty() ? "" : room[2] + "卫");
        h.addProperty("room_type", roomType);
        h.addProperty("roomType", roomType);
        h.addProperty("infoType", s(h, "infotype"));
        boolean sell = s(h, "tab").equals("sell");
        h.addProperty("price_num", s(h, "price"));
        h.addProperty("price_format", s(h, "price") + (sell ? "万" : "元/月"));
        h.addProperty("buildarea_format", s(h, "buildarea") + "㎡");
        double area = Req.num(s(h, "buildarea"), 0);
        if (sell && area > 0) h.addProperty("averprice", String.valueOf(Math.round(Req.num(s(h, "price"), 0) * 10000 / area)));
        h.addProperty("buildingnum_format", s(h, "buildingnum").isEmpty() ? "" : s(h, "buildingnum") + "栋");
        h.addProperty("unitnum_format", s(h, "unitnum").isEmpty() ? "" : s(h, "unitnum") + "单元");
        h.addProperty("roomnum_format", s(h, "roomnum").isEmpty() ? "" : s(h, "roomnum") + "室");
        h.addProperty("build_unit_format", s(h, "buildingnum_format") + s(h, "unitnum_format") + s(h, "roomnum_format"));
        for (String f : new String[]{"room_pic", "outdoor_pic", "house_type_pic", "credit_image"}) if (!h.has(f) || !h.get(f).isJsonArray()) h.add(f, list(s(h, f)));
        if (!h.has("house_special") || !h.get("house_special").isJsonArray()) h.add("house_special", list(s(h, "house_special")));
        JsonArray pics = h.getAsJsonArray("room_pic");
        h.addProperty("imagePath", !s(h, "pic1").isEmpty() ? s(h, "pic1") : pics.size() > 0 ? pics.get(0).getAsString() : "");
    }

    /** A comma separated value (or a JSON array as text) as a JSON array of strings. */
    static JsonArray list(String v) {
        if (v.startsWith("[")) return com.google.gson.JsonParser.parseString(v).getAsJsonArray();
        JsonArray a = new JsonArray();
        for (String x : v.split(",")) if (!x.isEmpty()) a.add(x);
        return a;
    }

    static JsonObject block(BackendServer b, String id) {
        for (JsonElement e : b.seed.getAsJsonArray("blocks")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Estates of the user's city whose name or alias holds the keyword, with the mean price of the houses in them. */
    static JsonArray blocks(BackendServer b, Req r, String keyword) {
        String city = s(r.user(), "city");
        JsonArray a = new JsonArray();
        for (JsonElement e : b.seed.getAsJsonArray("blocks")) {
            JsonObject k = e.getAsJsonObject().deepCopy();
            if (!s(k, "city").equals(city) || !(s(k, "name") + s(k, "alias")).contains(keyword)) continue;
            long mean = Math.round(unitPrice(b, s(k, "id"), "sell") * 10000);
            k.addProperty("aver_price", mean == 0 ? "" : String.valueOf(mean));
            k.addProperty("averprice", mean == 0 ? "" : String.valueOf(mean));
            k.addProperty("aver_text", mean == 0 ? "" : "小区均价" + mean + "元/㎡");
            k.addProperty("num", String.valueOf(b.store.all("house", h -> s(h, "blockid").equals(s(k, "id")) && s(h, "esta").equals("1")).size()));
            if (!k.has("show_hy_code")) k.addProperty("show_hy_code", 0);
            a.add(k);
        }
        return a;
    }

    /** Mean price per ㎡ (in the unit the tab's price is in) of the houses on offer in an estate, 0 when there are none. */
    static double unitPrice(BackendServer b, String blockid, String tab) {
        double sum = 0;
        List<JsonObject> l = b.store.all("house", h -> s(h, "blockid").equals(blockid) && s(h, "tab").equals(tab) && s(h, "esta").equals("1") && Req.num(s(h, "buildarea"), 0) > 0);
        for (JsonObject h : l) sum += Req.num(s(h, "price"), 0) / Req.num(s(h, "buildarea"), 1);
        return l.isEmpty() ? 0 : sum / l.size();
    }

    static void addRoom(BackendServer b, String blockid, String building, String unit, String room, String area) {
        if (b.store.find("room", x -> s(x, "blockid").equals(blockid) && s(x, "buildingnum").equals(building) && s(x, "unitnum").equals(unit) && s(x, "roomnum").equals(room)) == null)
            b.store.put("room", o("blockid", blockid, "buildingnum", building, "unitnum", unit, "roomnum", room, "area", area));
    }

    /** The buildings of an estate with their units and rooms, as the user added them. */
    static JsonArray buildings(BackendServer b, String blockid) {
        Map<String, JsonObject> builds = new LinkedHashMap<>();
        List<JsonObject> rooms = b.store.all("room", x -> s(x, "blockid").equals(blockid));
        java.util.Collections.reverse(rooms);
        for (JsonObject x : rooms) {
            JsonObject build = builds.computeIfAbsent(s(x, "buildingnum"), k -> o("buildingid", blockid + "-" + k, "buildingnum", k, "unit", new JsonArray()));
            JsonObject unit = null;
            for (JsonElement u : build.getAsJsonArray("unit")) if (s(u.getAsJsonObject(), "unitnum").equals(s(x, "unitnum"))) unit = u.getAsJsonObject();
            if (unit == null) build.getAsJsonArray("unit").add(unit = o("unitid", s(build, "buildingid") + "-" + s(x, "unitnum"), "unitnum", s(x, "unitnum"), "room", new JsonArray()));
            unit.getAsJsonArray("room").add(o("roomid", s(x, "id"), "roomnum", s(x, "roomnum"), "area", s(x, "area")));
        }
        return arr(new java.util.ArrayList<>(builds.values()));
    }
}
