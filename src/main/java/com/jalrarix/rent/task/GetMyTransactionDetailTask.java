/*
 * Fetches the detail of one transaction and returns it as a Response<TransactionDetail>.
 * doInBackground takes exactly two strings, an id and a type, and calls getTranscationDetail with
 * them in that order. It parses the JSON reply with the shared Gson from SoapService. Known
 * failures become IOException errors with fixed messages, and other exceptions are stored
 * unchanged, so nothing is thrown to the caller.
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
import com.jalrarix.rent.model.TransactionDetail;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class GetMyTransactionDetailTask extends
		Async<String, Void, Response<TransactionDetail>> {

	public GetMyTransactionDetailTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<TransactionDetail> doInBackground(String... params) {
		Response<TransactionDetail> result = new Response<TransactionDetail>();
		// A null array, or any number of strings other than two, returns right away with an
		// IllegalArgumentException as the error.
		if (params == null || params.length != 2) {
			IllegalArgumentException e = new IllegalArgumentException(
					"expect [] ,but " + Arrays.toString(params));
			result.setError(e);
			return result;
		}
		String pid = params[0];
		String type = params[1];
		try {
			String resultInfo = RentApp.getInstance().getApi().getTranscationDetail(pid, type);
			if (resultInfo != null) {
				Gson gson = SoapService.getGson();
				Type listType = new TypeToken<Response<TransactionDetail>>() {
				}.getType();
				result = gson.fromJson(resultInfo, listType);
			} else {
				// A null reply is reported as an IOException whose message says the server
				// returned nothing, so the task never tries to parse it.
				result.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			result.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			result.setError(new IOException("网络不可用"));
		}  catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// A connect timeout becomes an IOException whose message asks the user to try again.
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
			e.printStackTrace();
			result.setError(e);
		}
		return result;
	}

}
