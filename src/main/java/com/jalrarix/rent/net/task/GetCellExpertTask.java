/*
 * Loads a single ExpertEntity in the background from a city id and a position, and wraps it in a
 * Response or records why it failed. The reply of one SoapService list call is parsed with the
 * shared Gson instance. A null reply and the caught network, server and JSON exceptions become
 * IOException errors on the returned response.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.ExpertEntity;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * 获取经纪人信息
 */
public class GetCellExpertTask extends Async<String, Void, Response<? extends BaseBean>> {

    private static final boolean DEBUG = false;

    private static final String TAG = "GetExpertEntityTask.java";

    public GetCellExpertTask(Activity activity) {
        super(activity);
    }

    @Override
    protected Response<? extends BaseBean> doInBackground(String... params) {
        // Expects three positional strings: the city id, then the x position, then the y position.
        String city_id = params[0];
        String post_x = params[1];
        String post_y = params[2];

        // The declared type accepts a Response of any BaseBean subtype, so this placeholder can be
        // a Response<BaseBean> while the parsed value is a Response<ExpertEntity>.
        Response<? extends BaseBean> result = new Response<com.jalrarix.core.bean.BaseBean>();
        // The TypeToken names ExpertEntity explicitly so that Gson builds that class inside the
        // Response.
        Type t = new TypeToken<Response<ExpertEntity>>() {
        }.getType();

        try {
            SoapService service = new SoapService();
            String respJson = service.getRespList(1, city_id, post_x, post_y, false);
            if (respJson != null) {
                result = SoapService.getGson().<Response<ExpertEntity>> fromJson(respJson, t);
            } else {
                result.setError(new IOException("服务器返回为空"));
            }
        } catch (HtppApiException e) {
            e.printStackTrace();
            result.setError(new IOException("服务器错误"));
        } catch (NetworkUnavailableException e) {
            result.setError(new IOException("网络不可用"));
        } catch (JsonParseException e) {
            e.printStackTrace();
            result.setError(new IOException("数据解析错误"));
        }

        return result;
    }

}
