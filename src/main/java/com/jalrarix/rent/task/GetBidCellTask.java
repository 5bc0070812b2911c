/*
 * Loads one page for a given name, method and description in the background and parses the JSON
 * reply into a Response holding a CellExpert. The caller passes the arguments by position as page,
 * name, method, desc. Server, network and JSON failures are not thrown; they come back as an
 * IOException set on an otherwise empty Response.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.model.CellExpert;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

public class GetBidCellTask extends Async<String, Void, Response<? extends BaseBean>> {

    private final static boolean DEBUG = false;
    private final static String TAG = "GetBidHistListTask.java";

    public GetBidCellTask(Activity activity) {
        super(activity);
    }

    @Override
    protected Response<? extends BaseBean> doInBackground(String... params) {
        // Four arguments are read with no length check, so fewer raise
        // ArrayIndexOutOfBoundsException; the first must be an integer string such as "3".
        int page = Integer.parseInt(params[0]);
        String name = params[1];
        String method = params[2];
        String desc = params[3];

        Response<? extends BaseBean> result = new Response<BaseBean>();
        Type typeOfT = new TypeToken<Response<CellExpert>>() {
        }.getType();

        try {
            SoapService service = new SoapService();
            // This uses the getRespList overload that takes no extra name-value pairs, unlike the
            // list task that passes true and a pair list.
            String respString = service.getRespList(page, name, method, desc, false);
            if (respString != null) {
                Gson gson = SoapService.getGson();
                // The TypeToken keeps the generic CellExpert type that erasure would drop, so Gson
                // builds the nested bean rather than a map.
                result = gson.fromJson(respString, typeOfT);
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
