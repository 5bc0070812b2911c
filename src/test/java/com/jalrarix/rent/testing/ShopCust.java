package com.jalrarix.rent.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the shop and customer tests arrange on the stand-in as the signed-in user: houses, purchases, pictures. */
public final class ShopCust {
    private ShopCust() {
    }

    /** Posts a form to the stand-in as the user; returns the answer's data. */
    public static JsonObject post(BackendServer b, JsonObject user, String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder().add("token", user.get("token").getAsString());
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        JsonObject env = call(b, path, form.build());
        if (env.get("result").getAsInt() != 1) throw new AssertionError(path + ": " + env);
        return env.get("data").isJsonObject() ? env.getAsJsonObject("data") : new JsonObject();
    }

    /** Uploads a picture as the app's upload does; returns its address on the stand-in. */
    public static String upload(BackendServer b, JsonObject user, byte[] png) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", user.get("token").getAsString())
                .addFormDataPart("file", "p.png", RequestBody.create(MediaType.get("image/png"), png)).build();
        return call(b, "zsbapi/commen/upload-file", body).getAsJsonObject("data").get("url").getAsString();
    }

    private static JsonObject call(BackendServer b, String path, RequestBody body) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(b.baseUrl() + "/" + path).post(body).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
