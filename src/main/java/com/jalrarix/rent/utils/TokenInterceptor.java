/*
 * OkHttp interceptor that adds common query parameters and the stored token header, and adds
 * signed auth headers for paths in Params.blackList. When proceed throws, it retries up to three
 * more times. It then reads "result" from the JSON body: -2 posts STokenInvalidateBean, -3 posts a
 * SingleBean titled "账号到期", and -4 posts an AuthBean carrying verify_url, which
 * SingleOperationUtils reacts to. Any other result may store a token taken from the response
 * header.
 */
package com.jalrarix.rent.utils;

import android.os.Build;
import android.text.TextUtils;

import com.jalrarix.rent.RentAuth;
import com.jalrarix.rent.beans.AuthBean;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.STokenInvalidateBean;
import com.jalrarix.rent.beans.SingleBean;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Checked on the caller's original request, before addBaseParams adds the stored token.
        boolean hasToken = !TextUtils.isEmpty(chain.request().headers().get("token"));
        Request request = addBaseParams(chain);
        Response response = doRequest(chain, request);
        int tryCount = 0;
        // doRequest returns null only when proceed threw, so this allows one first try plus at
        // most three retries, four calls in all.
        while (response == null && tryCount < 3) {
            Request realRequest = request.newBuilder().build();
            response = doRequest(chain, realRequest);
            tryCount++;
        }

        if (response == null) {
            // Reached only when all four attempts threw; the IOException carries no message.
            throw new IOException();
        } else {
            if (response.body() != null) {
                String body = getBodyString(response);
                int result = 0;
                // result stays 0 when the body is not JSON or has no integer "result", and that
                // case falls through to the token branch.
                try {
                    result = new JSONObject(body).getInt("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (result == -2) {
                    // 顶号或过期
                    STokenInvalidateBean bean = new STokenInvalidateBean();
                    RxBus.getDefault().post(bean);
                } else if (result == -3) {
                    // 账号到期
                    SingleBean bean = new SingleBean();
                    bean.setTitle("账号到期");
                    RxBus.getDefault().post(bean);
                } else if (result == -4) {
                    // 人机认证拦截
                    AuthBean bean = new AuthBean();
                    try {
                        bean.setVerify_url(new JSONObject(body).getJSONObject("data").getString("verify_url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RxBus.getDefault().post(bean);
                } else {
                    String token = response.header("token");
                    // A response token is saved only when the caller's request had no token header
                    // of its own.
                    if (!TextUtils.isEmpty(token) && !hasToken) {
                        UserConfig.INSTANCE.writeToken(token);
                    }
                }
            }
        }
        return response;
    }

    private String getBodyString(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        // Decodes as UTF-8 unless the Content-Type header names another charset.
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        return buffer.clone().readString(charset);
    }

    private Request addBaseParams(Chain chain) {
        Request request = chain.request();
        HttpUrl urlBuilder = request.url();
        HttpUrl.Builder builder = urlBuilder.newBuilder();
        builder.addQueryParameter("source", "android")
                .addQueryParameter("version", "4.2.55")
                .addQueryParameter("device", Build.MODEL)
                .addQueryParameter("system_version", "" + Build.VERSION.SDK_INT);
        if (!TextUtils.isEmpty(UserConfig.INSTANCE.readCity())) {
            builder.addQueryParameter("city", UserConfig.INSTANCE.readCity());
        }
        Request.Builder newRequest = request.newBuilder().url(builder.build());

        if (!TextUtils.isEmpty(UserConfig.INSTANCE.readToken())) {
            newRequest.addHeader("token", UserConfig.INSTANCE.readToken());
        }

        String path;
        try {
            // Drops the leading "/", so "/a/b" becomes "a/b" to match the entries in
            // Params.blackList.
            path = request.url().url().getPath().substring(1);
        } catch (Exception ex) {
            path = "";
        }
        if (Arrays.asList(Params.blackList).contains(path)) {
            HashMap<String, String> paramsVerifyData = verifyData();
            for (Map.Entry<String, String> item : paramsVerifyData.entrySet()) {
                newRequest.addHeader(item.getKey(), item.getValue());
            }
        }
        return newRequest.build();
    }

    private Response doRequest(Chain chain, Request request) {
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(new Exception(request.url().encodedPath() + "  " + UserConfig.INSTANCE.readUID(), e));
            response = null;
        }
        return response;
    }

    private HashMap<String, String> verifyData() {
        String token = UserConfig.INSTANCE.readToken();
        // The value is the current Unix seconds plus the number in
        // Params.configResponse.getCurrent_timestamp(): for example 1000 plus 5 gives "1005". A
        // non-numeric value throws NumberFormatException, which addBaseParams does not catch.
        String authTime = (System.currentTimeMillis() / 1000 + Long.parseLong(Params.configResponse.getCurrent_timestamp())) + "";
        RentAuth auth = new RentAuth();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("auth-time", authTime);
        headers.put("auth-version", "4.2.55");
        headers.put("auth-sign", auth.stringFromJNI(token, authTime, "4.2.55"));
        return headers;
    }
}
