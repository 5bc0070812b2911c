/*
 * Fetches the current statistics message through SoapService and parses it into Response<String>
 * with the shared Gson. It takes no params; passing any produces an IllegalArgumentException
 * listing them, and no request is made. A null reply, an API error, no network or bad JSON leave
 * the empty Response carrying an IOException with a user-facing message.
 */
package com.jalrarix.rent.task;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.AsyncTask;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

public class GetMyStatisticsMsgTask extends AsyncTask<String, Void, Response<String>> {
	private static final boolean DEBUG = false;
	private static final String TAG = "LoginTask";

    @Override
    protected Response<String> doInBackground(String... params) {
        Response<String> result = new Response<String>();
        // Any param at all is rejected. For example, passing ("x") yields an error whose text ends
        // with [x].
        if (params.length > 0) {
            result.setError(new IllegalArgumentException("expect [] ,but "+Arrays.toString(params)));
        } else {
        	
            try {
            	 SoapService service = new SoapService();
            	 String responseString = service.getMyStatisticsMsg();
            	 if (responseString != null) {
                     Gson gson = SoapService.getGson();
                     Type type = new TypeToken<Response<String>>() {}.getType();
                     // A successful parse replaces result entirely, so the returned Response is
                     // the one the server sent.
                     result = gson.fromJson(responseString, type);
                 } else {
                     result.setError(new IOException("服务器返回为空"));
                 }
            }  catch (HtppApiException e) {
            	e.printStackTrace();
                result.setError(new IOException("服务器错误"));
            } catch (NetworkUnavailableException e) {
                result.setError(new IOException("网络不可用"));
            } catch (JsonParseException e) {
            	e.printStackTrace();
                result.setError(new IOException("数据解析错误"));
            }
        }
        return result;
    }
    
  
}
