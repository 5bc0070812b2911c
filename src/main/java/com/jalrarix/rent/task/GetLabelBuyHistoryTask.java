/*
 * Fetches one page of label purchase records through SoapService and parses them into
 * Response<List<LabelHistoryModel>>. The optional first param chooses the page. A non-null reply
 * replaces the empty Response. A null reply, an API error, no network or bad JSON instead leave
 * that empty Response carrying an IOException with a user-facing message.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.model.LabelHistoryModel;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.util.GsonCollectionDeserializer;
import com.jalrarix.rent.util.GsonDateDeserializer;
import com.jalrarix.rent.util.GsonDateSerializer;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;

public class GetLabelBuyHistoryTask extends Async<String, Void, Response<List<LabelHistoryModel>>> {


    public GetLabelBuyHistoryTask(Activity activity) {
        super(activity);
    }

    @SuppressWarnings("unchecked")
	@Override
    protected Response<List<LabelHistoryModel>> doInBackground(String... params) {
        Response<List<LabelHistoryModel>> result = new Response<List<LabelHistoryModel>>();
        Type type = new TypeToken<Response<List<LabelHistoryModel>>>() {
        }.getType();
        // The page defaults to 1. A first param of "3" gives page 3, while a missing or
        // non-numeric one such as "abc" keeps 1 because the parse failure is swallowed.
        int page = 1;
        if (params.length > 0) {
        	try{
        		page = Integer.parseInt(params[0]);
        	}catch(Exception e){}
        }

        try {
            SoapService service = new SoapService();
            // An empty parameter list, so the request carries only what getRespList builds from
            // its other arguments.
            List<NameValuePair> olist = new ArrayList<NameValuePair>();
			String respString = service.getRespList(page, "MobileHouseTagSale","tagRecord", "标签零售购买记录", true, olist);
            if (respString != null) {
           	 	// A Gson is built on each call with Date and List adapters, unlike the shared
           	 	// SoapService Gson that other tasks here use.
           	 	GsonBuilder builder = new GsonBuilder();
           	 	builder.registerTypeAdapter(Date.class, new GsonDateDeserializer());
				builder.registerTypeAdapter(Date.class, new GsonDateSerializer());
				builder.registerTypeAdapter(java.util.List.class, new GsonCollectionDeserializer());
				
				Gson gson = builder.create();
                result = gson.fromJson(respString, type);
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
