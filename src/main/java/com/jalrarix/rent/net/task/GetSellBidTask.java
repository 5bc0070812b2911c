/*
 * Loads a page of sale listings filtered by info type and block name, and lets BaseAsync's
 * resolveData turn the JSON into a Response of SellBid. Positional String params supply the
 * filters, city size, app, position and page. The two filters travel as name-value pairs alongside
 * the others to SoapService.getRespList.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.BaseAsync;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.SellBid;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetSellBidTask extends BaseAsync<String, Void, Response<SellBid>> {

	private static final String TAG = "GetSellBidTask.java";
	private static final boolean DEBUG = false;

	public GetSellBidTask(Activity context) {
		super(context);
	}

	@Override
	protected Response<SellBid> doInBackground(String... params) {
		// Six params are expected, in the order read below; fewer throws
		// ArrayIndexOutOfBoundsException before the try.
		String infoType = params[0];
		String blockName = params[1];
		// City size must be a decimal integer string such as "3"; anything else throws
		// NumberFormatException, which is not caught.
		int citySize = Integer.parseInt(params[2]);
		String app = params[3];
		String position = params[4];
		String page = params[5];
		Response<SellBid> response = new Response<SellBid>();
		try {
			SoapService service = new SoapService();
			List<NameValuePair> pair = new ArrayList<NameValuePair>();
			pair.add(new BasicNameValuePair("infotypes", infoType));
			pair.add(new BasicNameValuePair("blocknames", blockName));
			String json = service.getRespList(citySize, app, position, page, true, pair);
			response = resolveData(json);
			// When resolveData yields null, the base class's mErrorRsp is returned instead.
			if (response == null) {
				response = mErrorRsp;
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
