/*
 * Loads a list through a SOAP call whose request type, module, method and title come from the
 * caller, and parses it into ListResponse<BidHist>. doInBackground accepts seven or four string
 * arguments. With seven it also sends type, house_id and bid as request parameters. The reply is
 * parsed with SoapService's shared Gson, and each caught failure becomes an IOException on the
 * response.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.BidHist;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetBidCellListTask extends
		Async<String, Void, ListResponse<? extends BaseBean>> {

	private static final String TAG = "GetBidHistListTask.java";
	private static final boolean DEBUG = false;

	public GetBidCellListTask(Activity activity) {
		super(activity);
	}

	@Override
	protected ListResponse<? extends BaseBean> doInBackground(String... params) {

		// These defaults are used when the argument count is neither 7 nor 4: requestType 1, with
		// module, method and title left null.
		String type = null;
		String house_id = null;
		String bid = null;
		int requestType = 1;
		String module = null;
		String method = null;
		String title = null;

		// With seven arguments the order is type, bid, house_id, requestType, module, method,
		// title. Note that bid comes before house_id.
		if (params.length == 7) {
			type = params[0];
			house_id = params[2];
			bid = params[1];
			// A non-numeric requestType throws NumberFormatException, which none of the catches
			// below handle.
			requestType = Integer.parseInt(params[3]);
			module = params[4];
			method = params[5];
			title = params[6];
		} else if (params.length == 4) {
			requestType = Integer.parseInt(params[0]);
			module = params[1];
			method = params[2];
			title = params[3];
		}

		ListResponse<? extends BaseBean> resultRsp = new ListResponse<BidHist>();
		Type t = new TypeToken<ListResponse<BidHist>>() {
		}.getType();

		try {

			SoapService service = new SoapService();

			List<NameValuePair> param = new ArrayList<NameValuePair>();
			// Example: with four arguments house_id and bid stay null, so the call carries an
			// empty parameter list.
			if (house_id != null && bid != null) {
				param.add(new BasicNameValuePair("type", type));
				param.add(new BasicNameValuePair("house_id", house_id));
				param.add(new BasicNameValuePair("bid", bid));
			}
			String data = service.getRespList(requestType, module, method,
					title, true, param);
			// Only null counts as no reply here. An empty string is still handed to Gson.
			if (data != null) {
				resultRsp = SoapService.getGson().fromJson(data, t);
			} else {
				resultRsp.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			resultRsp.setError(new IOException("网络不可用"));
		} catch (JsonParseException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("数据解析错误"));
		}
		return resultRsp;
	}
}
