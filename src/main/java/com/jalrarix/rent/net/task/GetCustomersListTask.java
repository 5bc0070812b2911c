/*
 * Fetches the customer list in the background with one SoapService call and parses the JSON into a
 * ListResponse<CustomersPojo>. The task takes no execute arguments and rejects any it receives. A
 * null reply and the caught server, network and JSON exceptions become errors set on the returned
 * response rather than thrown.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.CustomersPojo;
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

public class GetCustomersListTask extends Async<String, Void, ListResponse<CustomersPojo>> {

    private static final boolean DEBUG = false;

    private static final String TAG = "GetCustomersListTask.java";

    private Activity activity;

    public GetCustomersListTask(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected ListResponse<CustomersPojo> doInBackground(String... params) {
        ListResponse<CustomersPojo> result = new ListResponse<CustomersPojo>();
        // Any argument at all counts as a caller error, and no request is made. For example,
        // execute("a") returns a response carrying an IllegalArgumentException with the message
        // expect [] ,but [a].
        if (params.length > 0) {
            result.setError(new IllegalArgumentException("expect [] ,but " + Arrays.toString(params)));
            return result;
        }
        try {
            SoapService service = new SoapService();
            String respJson = service.getCustomersList(1);
            if (respJson != null) {
                // The TypeToken is built only for a non-null reply; Gson needs the full generic
                // type to create CustomersPojo elements.
                Type t = new TypeToken<ListResponse<CustomersPojo>>() {
                }.getType();
                result = SoapService.getGson().<ListResponse<CustomersPojo>> fromJson(respJson, t);
            } else {
                result.setError(new IOException("服务器返回为空"));
            }
        } catch (HtppApiException e) {
            e.printStackTrace();
            result.setError(new IOException("服务器错误"));
        } catch (NetworkUnavailableException e) {
            // Unlike the other two cases, network unavailability is not logged.
            result.setError(new IOException("网络不可用"));
        } catch (JsonParseException e) {
            e.printStackTrace();
            result.setError(new IOException("数据解析错误"));
        }

        return result;
    }
}
