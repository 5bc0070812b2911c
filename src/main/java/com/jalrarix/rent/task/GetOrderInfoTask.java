/*
 * Requests order information and returns it as a Response<Order>. doInBackground takes exactly
 * three strings in the order price kind, price and invoice. It passes them to getOrderInfo and
 * parses the JSON reply with the shared Gson from SoapService. Known failures become IOException
 * errors with fixed messages, and any other exception is stored unchanged in the Response.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.Order;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class GetOrderInfoTask extends Async<String, Void, Response<Order>> {

	public GetOrderInfoTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<Order> doInBackground(String... params) {
		Response<Order> result = new Response<Order>();
		// Fewer or more than three strings, or a null array, returns at once with an
		// IllegalArgumentException as the error.
		if (params == null || params.length != 3) {
			IllegalArgumentException e = new IllegalArgumentException(
					"expect [] ,but " + Arrays.toString(params));
			result.setError(e);
			return result;
		}
		String price_kind = params[0];
		String price = params[1];
		String invoice = params[2];
		try {
			// getOrderInfo takes price first and price_kind second, the reverse of the params
			// order; for example {"A", "100", "0"} calls getOrderInfo("100", "A", "0").
			String resultInfo = RentApp.getInstance().getApi().getOrderInfo(price, price_kind, invoice);
			if (resultInfo != null) {
				Gson gson = SoapService.getGson();
				Type listType = new TypeToken<Response<Order>>() {
				}.getType();
				result = gson.fromJson(resultInfo, listType);
			} else {
				result.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			result.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			result.setError(new IOException("网络不可用"));
		} catch (ConnectTimeoutException e) {
			// A timeout becomes an IOException whose fixed message asks the user to try again.
			e.printStackTrace();
			result.setError(new IOException("网络不给力，请再试一次！"));
		} catch (HttpParseException e) {
			e.printStackTrace();
			result.setError(new IOException("数据解析错误"));
		} catch (ParseException e) {
			e.printStackTrace();
			result.setError(new IOException("数据解析错误"));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			result.setError(new IOException("数据解析错误"));
		} catch (Exception e) {
			// This catch is reached only for exceptions that none of the specific types above
			// match.
			e.printStackTrace();
			result.setError(e);
		}
		return result;
	}

}
