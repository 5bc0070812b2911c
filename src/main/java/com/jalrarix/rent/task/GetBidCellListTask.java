/*
 * Fetches one page of bid-history records in the background through SoapService.getRespList and
 * parses the JSON reply into a ListResponse of BidHist. doInBackground reads its arguments by
 * position and may add house filter pairs. It returns either the parsed response or an empty
 * response carrying an IOException, so callers check the error instead of catching exceptions.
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
import com.jalrarix.rent.model.BidHist;
import com.jalrarix.rent.pojo.ListResponse;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetBidCellListTask extends
		Async<String, Void, ListResponse<? extends BaseBean>> {

	private final static boolean DEBUG = false;
	private final static String TAG = "GetBidHistListTask.java";

	public GetBidCellListTask(Activity activity) {
		super(activity);
	}

	@Override
	protected ListResponse<? extends BaseBean> doInBackground(String... params) {
		int page = 1;
		String name = null;
		String method = null;
		String desc = null;

		String type = null;
		String houseId = null;
		String bid = null;
		// Seven arguments are read as type, bid, houseId, page, name, method, desc, and four as
		// page, name, method, desc. Any other count keeps page 1 and null strings. The page string
		// must be an integer, so "2" gives page 2.
		if (params.length == 7) {
			type = params[0];
			bid = params[1];
			houseId = params[2];
			page = Integer.parseInt(params[3]);
			name = params[4];
			method = params[5];
			desc = params[6];
		} else if (params.length == 4) {
			page = Integer.parseInt(params[0]);
			name = params[1];
			method = params[2];
			desc = params[3];
		}
		// This placeholder holds the error when no reply is parsed; on success the parsed object
		// replaces it.
		ListResponse<? extends BaseBean> result = new ListResponse<BaseBean>();

		Type typeOfT = new TypeToken<ListResponse<BidHist>>() {
		}.getType();

		try {
			SoapService service = new SoapService();
			List<NameValuePair> olist = new ArrayList<NameValuePair>();
			// Filter pairs are added only when both bid and house id are set, which only the
			// seven-argument form does; type is added then even if null.
			if (houseId != null && bid != null) {
				olist.add(new BasicNameValuePair("type", type));
				olist.add(new BasicNameValuePair("house_id", houseId));
				olist.add(new BasicNameValuePair("bid", bid));
			}
			String ListResponseString = service.getRespList(page, name, method,
					desc, true, olist);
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
