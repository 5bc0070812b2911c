/*
 * Fetches a paged list of sale and rental bids and returns it as a Response<SellBid>. The task
 * expects six strings in a fixed order: info type, block ids, page number, name, method and desc.
 * The first two travel as name-value pairs, and the rest are passed straight to
 * SoapService.getRespList. The JSON reply is parsed with the shared Gson. Server, network and JSON
 * failures become IOException errors with fixed messages.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.model.SellBid;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 方法task
 * 
 * [获取出售出租信息任务]<br/>
 * 
 */
public class GetSellBidTask extends
		Async<String, Void, Response<SellBid>> {
	private static final String TAG = "GetSellBidTask.java";
	private static final boolean DEBUG = false;

	public GetSellBidTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<SellBid> doInBackground(String... params) {
		// Callers must pass at least six strings in this order; fewer throws
		// ArrayIndexOutOfBoundsException before any Response exists.
		String infoType = params[0];
		String blockIds = params[1];
		// The page must be a decimal integer such as "2"; text like "abc" throws
		// NumberFormatException, which is outside the try.
		int page = Integer.parseInt(params[2]);
		String name = params[3];
		String method = params[4];
		String desc = params[5];
		
		Response<SellBid> result = new Response<SellBid>();
		// The type token is built before the request so that the parse below can use it directly.
		Type listType = new TypeToken<Response<SellBid>>(){}.getType();
		try {
			SoapService soap = new SoapService();
			List<NameValuePair>olist = new ArrayList<NameValuePair>();
			olist.add(new BasicNameValuePair("infotypes",infoType));
			// The blockIds argument is sent under the key blocknames.
			olist.add(new BasicNameValuePair("blocknames",blockIds));
			String respString = soap.getRespList(page, name, method, desc, true, olist);
			if(respString != null){
				Gson gson = SoapService.getGson();
				result = gson.fromJson(respString, listType);
			}else{
				// A null reply is reported as an IOException instead of being parsed.
				result.setError(new IOException("服务器返回为空"));
			}		
		} catch(HtppApiException e){
			e.printStackTrace();
			result.setError(new IOException("服务器错误"));
		} 
		catch (NetworkUnavailableException e) {
			result.setError(new IOException("网络不可用"));
		}
		catch (JsonParseException e) {
			e.printStackTrace();
			result.setError(new IOException("数据解析错误"));
		}
		return result;
	}

}
