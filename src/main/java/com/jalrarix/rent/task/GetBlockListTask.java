/*
 * Retrieves a list of BlockModel entries in the background, sending an app value as an extra
 * request pair to SoapService.getRespList and parsing the JSON reply with a TypeToken into
 * ListResponse<BlockModel>. The caller supplies four positional strings: app, name, method, desc.
 * The page is fixed at 1. Service, network and parse failures are stored as an IOException on the
 * returned list response instead of being thrown.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.model.BlockModel;
import com.jalrarix.rent.pojo.ListResponse;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetBlockListTask extends Async<String, Void, ListResponse<BlockModel>> {

    private final static boolean DEBUG = false;
    private final static String TAG = "GetBlockListTask.java";

    public GetBlockListTask(Activity activity) {
        super(activity);
    }

    @Override
    protected ListResponse<BlockModel> doInBackground(String... params) {
        // Four arguments are required with no length check; app goes into the pair exactly as
        // given, including null.
        String app = params[0];
        String name = params[1];
        String method = params[2];
        String desc = params[3];

        ListResponse<BlockModel> result = new ListResponse<BlockModel>();
        Type typeOfT = new TypeToken<ListResponse<BlockModel>>() {
        }.getType();

        try {
            SoapService service = new SoapService();
            // The pair list always holds exactly one entry, app, so every call carries that
            // filter.
            List<NameValuePair> olist = new ArrayList<NameValuePair>();
            olist.add(new BasicNameValuePair("app", app));
            // Page 1 and the false flag are constant here; only the four arguments vary between
            // calls.
            String ListResponseString = service.getRespList(1, name, method, desc,
                    false, olist);
            if (ListResponseString != null) {
                Gson gson = SoapService.getGson();
                result = gson.fromJson(ListResponseString, typeOfT);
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
