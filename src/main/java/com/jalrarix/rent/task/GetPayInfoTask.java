/*
 * Fetches payment information and returns it as a Response<PayInfo>. The task takes no parameters.
 * It calls getPayInfo on the app API and parses the JSON reply with the shared Gson from
 * SoapService. Each error this method sets is an IOException: known failures get fixed messages,
 * and any other exception is wrapped as the cause.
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
import com.jalrarix.rent.model.PayInfo;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * 	获取支付信息任务<br/>
 */
public class GetPayInfoTask extends Async<Void, Void, Response<PayInfo>> {

	public GetPayInfoTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<PayInfo> doInBackground(Void... params) {
		Response<PayInfo> result = new Response<PayInfo>();
		try {
			String resultInfo = RentApp.getInstance().getApi().getPayInfo();
			// A null reply is not parsed; it is reported as an IOException saying the server
			// returned nothing.
			if (resultInfo != null) {
				Gson gson = SoapService.getGson();
				Type listType = new TypeToken<Response<PayInfo>>() {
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
			e.printStackTrace();
			// A connect timeout is reported with a fixed message asking the user to try again.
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
			// Unlike the sibling tasks, an unexpected exception is wrapped as the cause of a new
			// IOException, so the error type stays IOException.
			result.setError(new IOException(e));
		}
		return result;
	}

}
