package com.jalrarix.rent.testing;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.SignInResponse;
import com.jalrarix.rent.beans.config.ConfigRootBean;
import com.jalrarix.rent.viewmodel.SignInViewModel;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A new user of the backend stand-in (promotion and pay tests): signed up and signed in through the
 * stand-in's own paths, then stored as SignInActivity stores a successful sign-in.
 */
public final class PayUser {
    private static final OkHttpClient HTTP = new OkHttpClient();
    public final BackendRule backend;
    public final String token;

    private PayUser(BackendRule backend, String token) {
        this.backend = backend;
        this.token = token;
    }

    /** Signs up a new user in Nanjing and signs in as the app does (SignInViewModel.afterSignInSucess, the config in MMKV). */
    public static PayUser signIn(BackendRule backend, String phone) {
        return signIn(backend, phone, "nj");
    }

    /** The same, for a user of another city (city_py). */
    public static PayUser signIn(BackendRule backend, String phone, String city) {
        call(backend, null, "zsbapi/broker/get-register-code", new String[]{"phone", phone});
        call(backend, null, "zsbapi/public/register", new String[]{"telno", phone, "username", "u" + phone, "password", "secret1",
                "city", city, "truename", "测试经纪人", "companyname", "安居房产", "message_code", backend.server.code(phone)});
        JsonObject login = call(backend, null, "zsbapi/broker/login", new String[]{"username", "u" + phone, "password", "secret1", "city", city});
        SignInResponse response = new Gson().fromJson(login.get("data"), SignInResponse.class);
        new SignInViewModel().afterSignInSucess(response, "secret1", MMKV.defaultMMKV(), "account");
        JsonObject config = call(backend, response.getToken(), "zsbapi/commen/get-comm-conf", new String[]{"city", city});
        Params.configResponse = new Gson().fromJson(config.get("data"), ConfigRootBean.class);
        MMKV.defaultMMKV().encode("config", new Gson().toJson(Params.configResponse, ConfigRootBean.class));
        return new PayUser(backend, response.getToken());
    }

    /** Publishes a house of this user (tab "sell" or "rent") through the stand-in; gives its id. */
    public String publish(String tab, String title, String price) {
        JsonObject r = call(backend, token, "zsbapi/house/publish-house", new String[]{"tab", tab, "title", title, "blockid", "20004",
                "price", price, "buildarea", "89", "infotype", "1", "housetype", "2|1|1"});
        return r.getAsJsonObject("data").get("house_id").getAsString();
    }

    /** Beans bought with package `id` of the recharge, its order paid by the test (the bank's answer) and delivered. */
    public void rechargePaid(String id) {
        String order = call("zsbapi/pay/bean-payment", "id", id).getAsJsonObject("data").get("bean_order_no").getAsString();
        backend.server.store.get("payorder", order).addProperty("paid", true);
        call("zsbapi/pay/check-bean-pay", "bean_order_no", order);
    }

    /** A path of the stand-in called with this user's token, its answer's envelope. */
    public JsonObject call(String path, String... form) {
        return call(backend, token, path, form);
    }

    private static JsonObject call(BackendRule backend, String token, String path, String[] form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        if (token != null) body.add("token", token);
        try (Response r = HTTP.newCall(new Request.Builder().url(backend.server.baseUrl() + "/" + path).post(body.build()).build()).execute()) {
            JsonObject j = JsonParser.parseString(r.body().string()).getAsJsonObject();
            if (j.get("result").getAsInt() != 1) throw new AssertionError(path + ": " + j);
            return j;
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
