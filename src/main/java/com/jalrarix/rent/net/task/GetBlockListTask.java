/*
 * Fetches a list of BlockModel entries in the background and returns them in a ListResponse, with
 * failures carried as an error on the response rather than thrown. It reads four positional string
 * parameters and adds the first as an extra "app" name-value pair. It then makes one SoapService
 * call and turns the JSON reply into objects with the shared Gson instance, guided by a TypeToken.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.BlockModel;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetBlockListTask extends Async<String, Void, ListResponse<BlockModel>> {

    private static final boolean DEBUG = false;

    private static final String TAG = "GetBlockListTask.java";

    public GetBlockListTask(Activity activity) {
        super(activity);
    }

    @Override
    protected ListResponse<BlockModel> doInBackground(String... params) {
        // params must hold four values in order: the app value, the city id, the x position and
        // the y position.
        String mactivityType = params[0];
        String city_id = params[1];
        String posx = params[2];
        String posy = params[3];

        ListResponse<BlockModel> result = new ListResponse<BlockModel>();
        // The anonymous TypeToken subclass keeps the full generic type ListResponse<BlockModel> at
        // runtime, which Gson needs to build BlockModel elements instead of untyped maps.
        Type t = new TypeToken<ListResponse<BlockModel>>() {
        }.getType();

        try {
            SoapService service = new SoapService();
            List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
            reqParams.add(new BasicNameValuePair("app", mactivityType));
            // city_id goes in the second slot of getRespList, the same slot GetBidIndexTask fills
            // with a page size.
            String respJson = service.getRespList(1, city_id, posx, posy, false, reqParams);
            if (respJson != null) {
                result = SoapService.getGson().<ListResponse<BlockModel>> fromJson(respJson, t);
            } else {
                // A null reply is reported as an empty-response error on the fresh ListResponse,
                // and no parsing is attempted.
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
