/*
 * Claims a customer by id and code, then on result 1 bumps the spike screen's counters and reads
 * the customer's phone and id from the reply data. It then starts the nested
 * RefreshHouseBeansTask, whose callback shows a result dialog with the fresh house-bean numbers;
 * that dialog's button opens a call-confirm dialog for the customer. A failed claim shows a prompt
 * dialog, and a null result shows a network-error toast. The phone and customerId fields carry the
 * parsed values into the callback, so they must be set before the refresh task starts, which the
 * order in onAfterDoInBackgroup ensures.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.CustomersPojo;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.db.pojo.TodayPushNumPojo;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.SpikeActivity;
import com.jalrarix.rent.ui.view.CallPhoneConfirmDialog;
import com.jalrarix.rent.ui.view.PromptDialog;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.util.Arrays;

public class GrobCustomerTask extends RentAsyTask<CommonResultInfo> {

	private static final String TAG = "GrobCustomerTask";
	private static final boolean DEBUG = false;
	private String id;
	private String code;
	private String phone;
	private String customerId;
	/**
	 * The screen whose counters are bumped on success and whose cached push numbers grobSuc reads;
	 * it is also the Activity that the refresh task is built with.
	 */
	private SpikeActivity spikeActivity;

	/**
	 * Gives the callback's toasts a Context, which is the SpikeActivity passed to the constructor.
	 */
	private Context getActivity() {
		return spikeActivity;
	}

	public GrobCustomerTask(SpikeActivity context, String id, String code) {
		super(context, R.string.text_grob_loading);
		this.spikeActivity = context;
		this.id = id;
		this.code = code;
	}

	/**
	 * A null server message falls back to the generic claim-failed string, so the dialog is never
	 * empty.
	 */
	private void grobFailed(String message) {
		PromptDialog dialog = new PromptDialog(context);
		if (message != null) {
			dialog.setMessage(message);
		} else {
			dialog.setMessage(context.getString(R.string.text_rob_fial));
		}
		dialog.show();
	}

	/**
	 * Builds the success dialog from the bean cost and balance cached on spikeActivity rather than
	 * freshly fetched values, then broadcasts a customer-data refresh. Integer.valueOf(id) throws
	 * NumberFormatException if id is not a decimal integer.
	 */
	private void grobSuc(final String id, final String phone) {
		PromptDialog dialog = new PromptDialog(context);
		dialog.setGrobSucView(spikeActivity.getTodayPushNumPojo().getHouseBeanCost(), spikeActivity.getTodayPushNumPojo().getHouseBean(), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				CustomersPojo customersPojo = new CustomersPojo();
				customersPojo.setPid(Integer.valueOf(id));
				customersPojo.setTelno(phone);
				customersPojo.setIntention(0);
				new CallPhoneConfirmDialog(context, null, customersPojo).show();
			}
		});
		dialog.show();
		Intent intent = new Intent("ACTION_CUSTOMER_DATA_REFRESH");
		context.sendBroadcast(intent);
	}

	/**
	 * The broadcast goes out right after the refresh task starts and does not wait for it, so
	 * customer lists can reload before the bean numbers arrive.
	 */
	private void onRobSuccess(String id, String phone) {
		// 抢钱成功后刷新房豆的个数
		RefreshHouseBeansTask refreshHouseBeanTask = new RefreshHouseBeansTask(spikeActivity);
		refreshHouseBeanTask.setCallback(mTodayPushNumCallback);
		refreshHouseBeanTask.execute();

		// 通知刷新客户数据
		Intent intent = new Intent("ACTION_CUSTOMER_DATA_REFRESH");
		context.sendBroadcast(intent);
	}

	@Override
	public void onAfterDoInBackgroup(CommonResultInfo result) {
		if (result != null) {
			if (result.getResult() == 1) {

				// 抢钱成功刷新抢客户信息
				spikeActivity.refreshPushTotalNum(1);
				spikeActivity.refreshTodayPushNum(1);

				try {
					JsonObject jsonObject = JsonUtil.getJsonObject(result.getData());
					phone = jsonObject.get("telno").getAsString();
					customerId = jsonObject.get("id").getAsString();
					onRobSuccess(customerId, phone);
				} catch (JsonParseException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}

			} else {
				grobFailed(result.getMsg());
			}
		} else {
			ActivityUtil.showToast(context, R.string.net_error);
		}
	}

	@Override
	public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException,
	        HttpParseException {
		CommonResultInfo grobCommonResultInfo = RentApp.getInstance().getApi().grobCustomer(id, code);
		return grobCommonResultInfo;
	}

	/**
	 * Inner class, so its instances belong to the outer claim task. It loads today's push numbers
	 * for the current user's uid and accepts no arguments. It maps API, network and parse failures
	 * to IOException errors on a locally built Response.
	 */
	public class RefreshHouseBeansTask extends Async<String, Void, Response<TodayPushNumPojo>> {

		public RefreshHouseBeansTask(Activity activity) {
			super(activity);
		}

		@Override
		protected Response<TodayPushNumPojo> doInBackground(String... params) {
			Response<TodayPushNumPojo> rsp = new Response<TodayPushNumPojo>();
			if (params.length > 0) {
				rsp.setError(new IllegalArgumentException("expect [] ,but " + Arrays.toString(params)));
				return rsp;
			}

			try {
				SoapService api = new SoapService();
				String result = api.getTodayPushNum(RentApp.getInstance().getCurrentUser().getUid());
				if (result != null) {
					// On success the server JSON is parsed straight into the returned Response, so
					// its result code, message and data come only from the server, and rsp is
					// discarded.
					return SoapService.getGson().fromJson(result, new TypeToken<Response<TodayPushNumPojo>>() {
					}.getType());
				} else {
					rsp.setError(new IOException("服务器返回为空"));
				}
			} catch (HtppApiException e) {
				e.printStackTrace();
				rsp.setError(new IOException("服务器错误"));
			} catch (NetworkUnavailableException e) {
				rsp.setError(new IOException("网络不可用"));
			} catch (JsonParseException e) {
				e.printStackTrace();
				rsp.setError(new IOException("数据解析错误"));
			}
			return rsp;
		}

	}

	/** 抢客户成功后刷新房豆的回调 */
	private Async.Callback<Response<TodayPushNumPojo>> mTodayPushNumCallback = new Async.Callback<Response<TodayPushNumPojo>>() {

		@Override
		public void onPreExecute() {

		}

		// Result 1 shows the result dialog for the customerId and phone saved in
		// onAfterDoInBackgroup. Otherwise it toasts the local error's message, or the server's msg
		// when no error was set.
		@Override
		public void onPostExecute(Response<TodayPushNumPojo> result) {
			if (result.getResult() == 1) {

				TodayPushNumPojo todayPushNumPojo = result.getData();
				popupResultView(customerId, phone, todayPushNumPojo);

			} else {
				Log.d(TAG, "onPostExecute: 获取最新剩余房豆失败，显示上次剩余房豆");
				Exception e = result.getError();
				if (e != null) {
					e.printStackTrace();
					Toast.makeText(getActivity(), result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onCancelled(Response<TodayPushNumPojo> result) {

		}

	};

	/**
	 * Same flow as grobSuc, but it uses the freshly fetched bean cost and balance. The button
	 * dismisses the dialog and opens a call-confirm dialog with intention 0. A non-numeric id
	 * throws NumberFormatException on click.
	 */
	private void popupResultView(final String id, final String telno, TodayPushNumPojo todayPushNumPojo) {
		final PromptDialog dialog = new PromptDialog(context);
		dialog.setGrobSucView(todayPushNumPojo.getHouseBeanCost(), todayPushNumPojo.getHouseBean(), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				CustomersPojo customersPojo = new CustomersPojo();
				customersPojo.setPid(Integer.valueOf(id));
				customersPojo.setTelno(telno);
				customersPojo.setIntention(0);
				new CallPhoneConfirmDialog(context, null, customersPojo).show();
			}
		});
		dialog.show();

	}
}
