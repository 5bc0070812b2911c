// Part of the backend stand-in (see BackendServer): config, cities, verification codes, sign-up,
// sign-in (password, code, token), password and phone changes, QR sign-in.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class SignApi {
    static final long DAY = 86400;
    private static final Random RANDOM = new Random();

    static void routes(BackendServer b) {
        b.on("zsbapi/commen/get-comm-conf", r -> config(b, r.p("city")));
        b.on("zsbapi/broker/get-city-list", r -> b.seed.get("cities"));
        b.on("zsbapi/commen/get-street", r -> streets(b, r.p("district")));
        b.on("zsbapi/public/company-list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement c : b.seed.getAsJsonArray("companies"))
                if (s(c.getAsJsonObject(), "city").equals(r.p("city")) && s(c.getAsJsonObject(), "companyname").contains(r.p("keyword"))) a.add(c);
            return a;
        });
        b.on("zsbapi/broker/get-register-code", r -> send(b, r, r.p("phone")));
        b.on("zsbapi/broker/get-login-code", r -> {
            if (b.store.find("user", u -> s(u, "telno").equals(r.p("telno"))) == null) throw fail("该手机号未注册");
            return send(b, r, r.p("telno"));
        });
        b.on("zsbapi/broker/get-code", r -> send(b, r, r.p("phone")));
        b.on("zsbapi/public/register", r -> {
            // "nj" signs up by phone alone (no user name or password; it signs in with a code)
            if (r.p("telno").isEmpty() || (!r.p("city").equals("nj") && (r.p("username").isEmpty() || r.p("password").isEmpty()))) throw fail("请填写完整的注册信息");
            check(b, r.p("telno"), r.p("message_code"));
            if (!r.p("username").isEmpty() && b.store.find("user", u -> s(u, "username").equals(r.p("username"))) != null) throw fail("用户名已存在");
            JsonObject u = r.fields();
            u.remove("message_code");
            String uid = b.store.nextId(), now = now();
            u.addProperty("id", uid);
            u.addProperty("uid", uid);
            u.addProperty("regdate", now);
            u.addProperty("expire", System.currentTimeMillis() / 1000 + 365 * DAY);
            u.addProperty("accid", "b" + uid);
            u.addProperty("acc_token", UUID.randomUUID().toString());
            b.store.put("user", u);
            r.msg = "注册成功";
            return null;
        });
        b.on("zsbapi/broker/login", r -> {
            JsonObject u = b.store.find("user", x -> (s(x, "username").equals(r.p("username")) || s(x, "telno").equals(r.p("username")))
                    && (r.p("city").isEmpty() || s(x, "city").equals(r.p("city"))));
            if (u == null || !s(u, "password").equals(r.p("password"))) throw fail("用户名或密码错误");
            return signIn(b, u);
        });
        b.on("zsbapi/broker/code-login", r -> {
            check(b, r.p("telno"), r.p("code"));
            java.util.List<JsonObject> us = b.store.all("user", x -> s(x, "telno").equals(r.p("telno")) && (r.p("uid").isEmpty() || s(x, "uid").equals(r.p("uid"))));
            if (us.isEmpty()) throw fail("该手机号未注册");
            JsonArray accounts = new JsonArray();
            if (us.size() > 1) {
                for (JsonObject u : us) accounts.add(o("uid", s(u, "uid"), "username", s(u, "username"), "truename", s(u, "truename"), "pic", s(u, "smallphoto")));
                return o("account_list", accounts);
            }
            return o("login_info", signIn(b, us.get(0)), "account_list", accounts);
        });
        b.on("zsbapi/commen/app-start-conf", r -> {
            JsonObject u = r.user(), j = broker(u);
            j.addProperty("show_ctp_bean_pop", 0);
            j.addProperty("im_log_switch", "0");
            return j;
        });
        b.on("zsbapi/broker/edit-pwd-new", r -> {
            check(b, r.p("phone"), r.p("code"));
            java.util.List<JsonObject> us = b.store.all("user", x -> s(x, "telno").equals(r.p("phone")));
            if (us.isEmpty()) throw fail("该手机号未注册");
            if (r.p("newpwd").isEmpty()) throw fail("请输入新密码");
            for (JsonObject u : us) u.addProperty("password", r.p("newpwd"));
            r.msg = "密码修改成功";
            return null;
        });
        b.on("zsbapi/broker/edit-phone-new", r -> {
            JsonObject u = r.user();
            if (r.p("tag").equals("old") && !s(u, "telno").equals(r.p("phone"))) throw fail("手机号与账号绑定的不一致");
            check(b, r.p("phone"), r.p("code"));
            if (r.p("tag").equals("new")) u.addProperty("telno", r.p("phone"));
            return null;
        });
        // QR sign-in of another device: the app checks the scanned key, then confirms it for its user
        b.on("zsbapi/qr-code-login/qr-code-check", r -> {
            r.user();
            if (r.p("key").isEmpty()) throw fail("二维码无效");
            return null;
        });
        b.on("zsbapi/qr-code-login/user-by-qr-code", r -> b.store.put("qrlogin", o("id", r.p("key"), "uid", r.uid())));
    }

    /** The comm-conf config, with the districts of the city asked for and the pages' addresses. */
    static JsonObject config(BackendServer b, String city) {
        JsonObject c = expand(b.seed.get("config")).getAsJsonObject();
        JsonElement d = b.seed.getAsJsonObject("districts").get(city);
        c.getAsJsonObject("house").add("district", expand(d == null ? b.seed.getAsJsonObject("config").getAsJsonObject("house").get("district") : d));
        c.addProperty("current_timestamp", "0");
        // the rules pages this server serves ("pages/<name>") by their full address
        for (Map.Entry<String, JsonElement> e : c.entrySet())
            if (s(c, e.getKey()).startsWith("pages/")) e.setValue(new com.google.gson.JsonPrimitive(b.baseUrl() + "/" + s(c, e.getKey())));
        return c;
    }

    /** The streets of a district (id or name), "不限" first. */
    static JsonArray streets(BackendServer b, String district) {
        JsonArray a = new JsonArray();
        a.add(o("id", "", "streetname", "不限"));
        for (Map.Entry<String, JsonElement> d : b.seed.getAsJsonObject("districts").entrySet())
            for (String t : d.getValue().getAsString().split("\\|")[1].split(",")) {
                String[] idName = t.split(":");
                if (idName.length < 2 || !(idName[0].equals(district) || idName[1].equals(district)) || !b.seed.getAsJsonObject("streets").has(idName[0])) continue;
                String[] names = b.seed.getAsJsonObject("streets").get(idName[0]).getAsString().split(",");
                for (int i = 0; i < names.length; i++) a.add(o("id", idName[0] + "0" + (i + 1), "streetname", names[i], "district", idName[0]));
            }
        return a;
    }

    /** "@name|id:label,..." to {tag_key, tag_name, tag_val:[{tag_id, tag_name}]}, everywhere in e. */
    static JsonElement expand(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject j = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = expand(m.getValue());
                if (v.isJsonObject() && v.getAsJsonObject().has("tag_key") && s(v.getAsJsonObject(), "tag_key").isEmpty()) v.getAsJsonObject().addProperty("tag_key", m.getKey());
                j.add(m.getKey(), v);
            }
            return j;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(expand(x)));
            return a;
        }
        String t = e.isJsonPrimitive() ? e.getAsString() : "";
        if (!t.startsWith("@")) return e;
        JsonArray vals = new JsonArray();
        String[] parts = t.substring(1).split("\\|", -1);
        for (String v : parts[1].split(","))
            if (v.contains(":")) vals.add(o("tag_id", v.substring(0, v.indexOf(':')), "tag_name", v.substring(v.indexOf(':') + 1)));
        return o("tag_key", "", "tag_name", parts[0], "tag_val", vals);
    }

    /** "Sends" a code: there is no SMS here, so it is kept for BackendServer.code and printed. */
    static Object send(BackendServer b, Req r, String phone) {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        b.codes.put(phone, code);
        System.out.println("backend: code for " + phone + " is " + code);
        r.msg = "验证码已发送";
        return null;
    }

    static void check(BackendServer b, String phone, String code) {
        if (code.isEmpty() || !code.equals(b.codes.get(phone))) throw fail("验证码错误");
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A fresh sign-in of u: a new token, so a sign-in elsewhere signs the old one out (-2). */
    static JsonObject signIn(BackendServer b, JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = broker(u);
        String expire = new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.get("expire").getAsLong() * 1000));
        info.addProperty("expiredate", expire);
        info.addProperty("regdate", s(u, "regdate"));
        info.addProperty("logintime", now());
        return o("uid", s(u, "uid"), "token", s(u, "token"), "stoken", s(u, "token"), "show_im_phone", "0", "city", s(u, "city"),
                "city_name", cityName(b, s(u, "city")), "jpush_alias", "b" + s(u, "uid"), "login_time", System.currentTimeMillis() / 1000,
                "brokerInfo", info, "have_cou", false, "weak_password", s(u, "password").length() < 6 ? "1" : "0");
    }

    /** The broker's profile as SignIn2Response and SignInResponse.brokerInfo read it. */
    static JsonObject broker(JsonObject u) {
        String uid = s(u, "uid");
        long remain = (u.get("expire").getAsLong() - System.currentTimeMillis() / 1000) / DAY;
        JsonObject role = o("uid", uid, "username", s(u, "username"), "truename", s(u, "truename"), "telno", s(u, "telno"), "starlevel", "0", "package_id", "");
        JsonObject auth = new JsonObject();
        if (!s(u, "open_rent").equals("0")) auth.add("rent", role);
        if (!s(u, "open_sell").equals("0")) auth.add("sell", role);
        return o("uid", uid, "passport_uid", uid, "role_id", uid, "username", s(u, "username"), "truename", s(u, "truename"), "telno", s(u, "telno"),
                "starlevel", "0", "smallphoto", s(u, "smallphoto"), "agentshortname", s(u, "companyname"), "agentcode", s(u, "agent_code"),
                "remain_day", remain, "jpush_alias", "b" + uid, "accid", s(u, "accid"), "acc_token", s(u, "acc_token"), "auth", auth,
                "is_certify", 0, "show_im_phone", "0", "uidrent", uid, "uidsell", uid);
    }

    static String cityName(BackendServer b, String py) {
        for (JsonElement c : b.seed.getAsJsonArray("cities"))
            if (s(c.getAsJsonObject(), "city_py").equals(py)) return s(c.getAsJsonObject(), "city_name");
        return "";
    }
}
