/*
 * Fetches order details for a given type, user and sign, and decodes the reply into a Response
 * wrapping an Order. Each failure is caught and stored on the Response, so it reaches the caller
 * as an error value rather than as a thrown exception.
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
import com.jalrarix.rent.net.model.Order;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.util.Arrays;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class GetOrderInfoTask extends Async<String, Void, Response<Order>> {

	public GetOrderInfoTask(Activity context) {
		super(context);
	}

	@Override
	protected Response<Order> doInBackground(String... params) {
		Response<Order> response = new Response<Order>();
		// Exactly three arguments are required, in the order type, uid, sign. Null or any other
		// count returns an error Response without making a request.
		if (params == null || params.length != 3) {
			response.setError(new IllegalArgumentException("expect [] ,but " + Arrays.toString(params)));
			return response;
		}
		String type = params[0];
		String uid = params[1];
		String sign = params[2];
		try {
			// The API takes uid first and type second, so its argument order differs from the
			// params order above.
			String result = RentApp.getInstance().getApi().getOrderInfo(uid, type, sign);
			if (result != null) {
				TypeToken<Response<Order>> token = new TypeToken<Response<Order>>() {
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
			response.setError(e);
		}
		return response;
	}
}
