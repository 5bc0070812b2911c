/*
 * Loads the detail of one transaction and parses the reply into a Response of TransactionDetail
 * with the shared SoapService Gson. The transaction is named by a transaction code and a kpi
 * string, given as the two arguments. Failures are stored in the returned Response instead of
 * thrown. A connect timeout becomes an IOException with a retry message, and only unexpected
 * exceptions are stored as thrown.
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
import com.jalrarix.rent.net.model.TransactionDetail;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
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
		Response<TransactionDetail> error = new Response<TransactionDetail>();
		// Exactly two arguments are required, in the order trancode then kpi; anything else
		// returns an IllegalArgumentException listing the arguments.
		if (params == null || params.length != 2) {
			error.setError(new IllegalArgumentException("expect [] ,but "
					+ Arrays.toString(params)));
			return error;
		}
		String trancode = params[0];
		String kpi = params[1];
		try {
			String response = RentApp.getInstance().getApi()
					.getTranscationDetail(trancode, kpi);
			if (response != null) {
				return SoapService.getGson().fromJson(response,
						new TypeToken<Response<TransactionDetail>>() {
						}.getType());
			} else {
				// A null reply is reported as an empty-response error rather than passed to Gson.
				error.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			error.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			error.setError(new IOException("网络不可用"));
		} catch (ConnectTimeoutException e) {
			// Unlike the list task, the timeout is replaced by a fixed message asking the user to
			// try again.
			e.printStackTrace();
			error.setError(new IOException("网络不给力，请再试一次！"));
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
