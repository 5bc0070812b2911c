/*
 * Loads the user's transaction list for a range given as two string arguments, begin then end, and
 * parses the reply into a Response of TransactionList with the shared SoapService Gson. Every
 * failure is caught and stored in the returned Response. Known network and parsing errors become
 * IOExceptions with a fixed message, while a connect timeout or any other exception is stored as
 * thrown.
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
import com.jalrarix.rent.net.model.TransactionList;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.util.Arrays;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class GetMyTransaction extends
		Async<String, Void, Response<TransactionList>> {

	public GetMyTransaction(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<TransactionList> doInBackground(String... params) {
		Response<TransactionList> error = new Response<TransactionList>();
		// Exactly two arguments are required; null or any other count returns an
		// IllegalArgumentException listing what was passed, e.g. [a] for a single argument.
		if (params == null || params.length != 2) {
			error.setError(new IllegalArgumentException("expect [] ,but "
					+ Arrays.toString(params)));
			return error;
		}
		String begin = params[0];
		String end = params[1];
		try {
			String response = RentApp.getInstance().getApi()
					.getTranscationList(begin, end);
			if (response != null) {
				return SoapService.getGson().fromJson(response,
						new TypeToken<Response<TransactionList>>() {
						}.getType());
			} else {
				error.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			error.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			error.setError(new IOException("网络不可用"));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			error.setError(e);
		} catch (HttpParseException e) {
			e.printStackTrace();
			error.setError(new IOException("数据解析错误"));
		} catch (ParseException e) {
			e.printStackTrace();
			error.setError(new IOException("数据解析错误"));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			error.setError(new IOException("数据解析错误"));
		}catch (Exception e) {
			e.printStackTrace();
			error.setError(e);
			
		}
		return error;
	}

}
