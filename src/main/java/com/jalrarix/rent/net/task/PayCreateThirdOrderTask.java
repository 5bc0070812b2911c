/*
 * Requests a third-party payment order for a customer, an order and a channel, then turns the
 * reply into a Response with BaseAsync's resolveData. A null result gives the inherited mErrorRsp,
 * and each caught exception sets an IOException error on a fresh Response.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.BaseAsync;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.helper.pay.model.PayOrderModel;

import java.io.IOException;

public class PayCreateThirdOrderTask extends
		BaseAsync<String, Void, Response<PayOrderModel>> {

	public PayCreateThirdOrderTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<PayOrderModel> doInBackground(String... params) {
		// Expects exactly this order: customerId, orderId, channel. Fewer than three params throws
		// ArrayIndexOutOfBoundsException before the try.
		String customerId = params[0];
		String orderId = params[1];
		String channel = params[2];

		// Kept only when the API call or resolveData throws, so each error goes on this fresh
		// object rather than on mErrorRsp.
		Response<PayOrderModel> response = new Response<PayOrderModel>();
		try {
			response = resolveData(RentApp
					.getInstance()
					.getApi()
					.getPayThirdOrder(customerId, orderId,
							channel));
			if (response == null) {
				response = mErrorRsp;
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			response.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			response.setError(new IOException("网络不可用"));
		} catch (HttpParseException e) {
			e.printStackTrace();
			response.setError(new IOException("数据解析错误"));
		} catch (Exception e) {
			e.printStackTrace();
			response.setError(new IOException("网络不可用"));
		}
		return response;

	}
}
