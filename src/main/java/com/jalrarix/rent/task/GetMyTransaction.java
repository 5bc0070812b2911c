/*
 * Fetches one page of transactions from the app-wide API and returns it as a
 * Response<TransactionList>. doInBackground takes exactly two strings, a page and a type, and
 * passes them to getTranscationList. It parses the returned JSON with the shared Gson from
 * SoapService. Failures are stored as the Response's error rather than thrown, so the caller reads
 * the outcome from the returned object.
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
import com.jalrarix.rent.model.TransactionList;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * 
 * 方法task
 * 
 * [获取我的交易 任务]<br/>
 * 
 */
public class GetMyTransaction extends Async<String, Void, Response<TransactionList>> {

	public GetMyTransaction(Activity context){
		super(context);
	}

	@Override
	protected Response<TransactionList> doInBackground(String... params) {
		Response<TransactionList> result = new Response<TransactionList>();
		// A null array or any count other than two, such as three strings, returns at once with an
		// IllegalArgumentException as the error and makes no network call.
		if(params == null || params.length != 2){
			IllegalArgumentException e = new IllegalArgumentException("expect [] ,but " + Arrays.toString(params));
			result.setError(e);
			return result;
		}
		String page = params[0];
		String type = params[1];
		try {
			String resultInfo = RentApp.getInstance().getApi().getTranscationList(page,type);
			if (resultInfo != null) {
				Gson gson = SoapService.getGson();
				Type listType = new TypeToken<Response<TransactionList>>() {
				}.getType();
				// The parsed object replaces the empty Response built above, so on success the
				// whole result comes from the JSON.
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
			// Here the timeout exception itself is stored, not wrapped in a new IOException with a
			// fixed message.
			e.printStackTrace();
			result.setError(e);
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
