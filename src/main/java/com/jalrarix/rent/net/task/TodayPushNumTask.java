/*
 * Fetches today's push count for the current user through SoapService and parses the JSON reply
 * with Gson into a Response of TodayPushNumPojo. Failures are not thrown; they are stored with
 * setError on the returned Response, so callers inspect it for an error.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.db.pojo.TodayPushNumPojo;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * Description: 今日推送接口
 */
public class TodayPushNumTask extends Async<String, Void, Response<TodayPushNumPojo>> {

    private static final String TAG = "LoginTask";
    private Activity activity;

    public TodayPushNumTask(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private static final boolean DEBUG = false;

    @Override
    protected Response<TodayPushNumPojo> doInBackground(String... params) {
        Response<TodayPushNumPojo> response = new Response<>();
        //外部请保证传入正确的参数
        if (params.length > 0) {
            // The task must be executed with no arguments. For example, execute("x") returns at
            // once with an IllegalArgumentException whose message ends in "[x]", and no request is
            // sent.
            response.setError(new IllegalArgumentException("expect [] ,but " + Arrays.toString(params)));
            return response;
        }
        try {
            SoapService soapService = new SoapService();
            String result = soapService.getTodayPushNum(RentApp.getInstance().getCurrentUser().getUid());
            if (result != null) {
                Gson gson = SoapService.getGson();
                Type type = new TypeToken<Response<TodayPushNumPojo>>() {
                }.getType();
                // The parsed object replaces the pre-built response entirely, so any error field
                // comes only from the server's JSON.
                response = gson.fromJson(result, type);
            } else {
                // A null reply becomes an IOException meaning the server returned nothing.
                response.setError(new IOException("服务器返回为空"));
            }
        } catch (HtppApiException e) {
            e.printStackTrace();
            response.setError(new IOException("服务器错误"));
        } catch (NetworkUnavailableException e) {
            response.setError(new IOException("网络不可用"));
        } catch (JsonParseException e) {
            e.printStackTrace();
            response.setError(new IOException("数据解析错误"));
        }
        return response;
    }
}
