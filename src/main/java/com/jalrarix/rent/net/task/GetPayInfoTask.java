/*
 * Fetches payment information through the app API and decodes it into a Response wrapping PayInfo.
 * Known request, timeout and parse failures map to IOExceptions with user-facing messages. A null
 * body is reported as an empty server reply.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.PayInfo;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class GetPayInfoTask extends Async<Void, Void, Response<PayInfo>> {

	public GetPayInfoTask(Activity context) {
		super(context);
	}

	@Override
	protected Response<PayInfo> doInBackground(Void... params) {
		// Used only on failure paths; a successful parse replaces it with the server's Response.
		Response<PayInfo> response = new Response<PayInfo>();

		try {
			String result = RentApp.getInstance().getApi().getPayInfo();
			if (result != null) {
				TypeToken<Response<PayInfo>> token = new TypeToken<Response<PayInfo>>() {
				};
				response = SoapService.getGson().fromJson(result, token.getType());
			} else {
				response.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			response.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			response.setError(new IOException("网络不可用"));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			response.setError(new IOException("网络不给力，请再试一次！"));
		} catch (HttpParseException e) {
			e.printStackTrace();
			response.setError(new IOException("数据解析错误"));
		} catch (ParseException e) {
			e.printStackTrace();
			response.setError(new IOException("数据解析错误"));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			response.setError(new IOException("数据解析错误"));
		} catch (Exception e) {
			e.printStackTrace();
			response.setError(new IOException(e));
		}
		return response;
	}
}
