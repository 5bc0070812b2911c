/*
 * Sends the API's sendBrokerCallToUser request with the stored id and phone. onDoInBackgroup makes
 * the call, and onAfterDoInBackgroup ignores the result, so callers get no feedback on success or
 * failure.
 */
package com.jalrarix.rent.net.task;

import android.content.Context;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.ui.activity.RentApp;

public class CallPushTask extends CommonAsyncTask<CommonResultInfo> {
		private String id;

		private String phone;

		public CallPushTask(Context context,String id, String phone) {
			super(context);
			this.id = id;
			this.phone = phone;
		}

		/**
		 * Left empty, so the returned CommonResultInfo is discarded, even when it is null.
		 */
		@Override
		public void onAfterDoInBackgroup(CommonResultInfo result) {

		}

		@Override
		public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
			// The id goes first, then the phone, in the same order the constructor takes them.
			return RentApp.getInstance().getApi().sendBrokerCallToUser(id, phone);
		}

	}
