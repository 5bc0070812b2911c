/*
 * Deletes locally stored drafts in the background through RentDBService, then reports success or
 * failure to the user and to the callback.
 */
package com.jalrarix.rent.task;

import android.content.Context;
import android.content.Intent;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.sqlite.RentDBService;
import com.jalrarix.rent.ui.house.RequestCallback;

public class DeleteDrafTask extends RentAsyTask<Boolean> {

	private String ids;

	private RequestCallback callback;

	/**
	 * The id string is passed to batchDelete unchanged.
	 */
	public DeleteDrafTask(Context context, String id, RequestCallback callback) {
		super(context, R.string.text_delete_loading);
		this.ids = id;
		this.callback = callback;
	}

	@Override
	public Boolean onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
		return RentDBService.getInstance(context).batchDelete(ids);
	}

	@Override
	public void onAfterDoInBackgroup(Boolean result) {
		// Unlike the server-backed delete task, failure here also notifies the callback through
		// onFailed. Success broadcasts ACTION_DATA_REFRESH before calling onSuccess.
		if (result) {
			ActivityUtil.showToast(context, R.string.text_delete_suc);
			context.sendBroadcast(new Intent("ACTION_DATA_REFRESH"));
			if (callback != null) {
				callback.onSuccess();
			}
			
		} else {
			ActivityUtil.showToast(context, R.string.text_delete_fail);
			if (callback != null) {
				callback.onFailed();
			}
		}
	}

}
