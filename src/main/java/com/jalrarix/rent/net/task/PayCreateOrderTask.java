/*
 * Requests a payment order for an amount and turns the reply into a Response with BaseAsync's
 * resolveData. A null result gives the inherited mErrorRsp, and each caught exception sets an
 * IOException error on a fresh Response.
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

public class PayCreateOrderTask extends
		BaseAsync<Float, Void, Response<PayOrderModel>> {

	public PayCreateOrderTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<PayOrderModel> doInBackground(Float... params) {
		// Unboxes params[0]. An empty array or a null Float throws here, outside the try.
		float money = params[0];

		// This object is returned only when the call or resolveData throws, because the assignment
		// below happens only after both return. Errors are therefore set on it and not on the
		// shared mErrorRsp.
		Response<PayOrderModel> response = new Response<PayOrderModel>();
		try {
			response = resolveData(RentApp.getInstance().getApi()
					.getPayOrderId(money));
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
