/*
 * Deletes locally stored drafts in one batch and reports the result. onDoInBackgroup passes the
 * ids string to RentDBService.batchDelete. onAfterDoInBackgroup shows a success or failure toast,
 * broadcasts ACTION_DATA_REFRESH on success, and calls the callback's onSuccess or onFailed.
 */
package com.jalrarix.rent.net.task;

import android.content.Context;
import android.content.Intent;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.callback.RequestCallback;
import com.jalrarix.rent.data.db.RentDBService;

public class DeleteDrafTask extends RentAsyTask<Boolean> {

	private String ids;

	private RequestCallback callback;


	public DeleteDrafTask(Context context, String ids, RequestCallback callback) {
		super(context, R.string.text_delete_loading);
		this.ids = ids;
		this.callback = callback;
	}

	@Override
	public Boolean onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
		// This works on the local database only and makes no network call, despite the network
		// exceptions in the signature.
		return RentDBService.getInstance(context).batchDelete(ids);
	}

	@Override
	public void onAfterDoInBackgroup(Boolean result) {
		// The Boolean is unboxed here, so batchDelete must return a non-null value.
		if (result) {
			ActivityUtil.showToast(context, R.string.text_delete_suc);
			context.sendBroadcast(new Intent("ACTION_DATA_REFRESH"));
			if (callback != null) {
				callback.onSuccess();
			}
		} else {
			// Unlike the network delete task, a failure here also notifies the callback through
			// onFailed.
			ActivityUtil.showToast(context, R.string.text_delete_fail);
			if (callback != null) {
				callback.onFailed();
			}
		}
	}

}
