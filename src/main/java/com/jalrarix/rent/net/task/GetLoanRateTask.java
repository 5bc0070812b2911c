/*
 * Loads the loan rate through the application's API on a background thread, optionally showing a
 * progress dialog, and reports the outcome to an OnFinishListener. The dialog is used only when
 * the constructor gets a nonzero loadingresid and the context is not a finishing Activity.
 * onDoInBackgroup fetches the rate, and onAfterDoInBackgroup sends a non-null result to OnSuccess
 * and a null one to OnError. The three error hooks call OnError only while loadingresid is
 * nonzero.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;
import android.content.Context;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.LoanRate;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.view.CustomProgressDialog;

public class GetLoanRateTask extends CommonAsyncTask<LoanRate> {

	private OnFinishListener listener;
	private boolean fromNet; // 是否从网络加载
	CustomProgressDialog dialog = new CustomProgressDialog(context,
			R.style.dialog);

	/**
	 * @param loadingresid
	 *            加载提示语resid
	 */
	public GetLoanRateTask(Context context, int loadingresid, boolean fromNet_p) {
		super(context);
		this.loadingresid = loadingresid;
		this.context = context;
		this.fromNet = fromNet_p;
		initLoadDialog(loadingresid);
	}

	private void initLoadDialog(int resId) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			// A finishing Activity gets loadingresid reset to 0, which both skips the dialog here
			// and silences the error hooks below.
			if (activity.isFinishing()) {
				loadingresid = 0;
			}
		}
		if (loadingresid != 0) {
			dialog.setResId(resId);
			setLoadingDialog(dialog);
		}
	}

	/**
	 * Returns the listener set by setOnFinishListener, or null if none was set.
	 */
	public OnFinishListener getConfigOnSuccessListener() {
		return listener;
	}

	public void setOnFinishListener(OnFinishListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAfterDoInBackgroup(LoanRate loanRate) {
		if (loanRate != null) {
			if (listener != null)
				listener.OnSuccess(loanRate);
		} else {
			// On a null result OnError receives the null rate itself.
			if (listener != null)
				listener.OnError(loanRate);
		}
	}

	public interface OnFinishListener {
		public void OnSuccess(LoanRate loanRate);

		public void OnError(LoanRate loanRate);

	}

	@Override
	public LoanRate onDoInBackgroup() throws NetworkUnavailableException,
			HtppApiException, HttpParseException {
		// fromNet is passed straight to getLoanRate and is not read anywhere else in this class.
		LoanRate LoanRate = ((RentApp) mApplication).getApi().getLoanRate(
				fromNet);
		return LoanRate;
	}

	@Override
	protected void onNetworkUnavailable() {
		// With loadingresid at 0 neither the base handling nor the listener runs, so a task
		// created without a loading message gets no error callback.
		if (loadingresid != 0) {
			super.onNetworkUnavailable();
			if (listener != null)
				listener.OnError(null);
		}
	}

	@Override
	protected void onHttpRequestError() {
		if (loadingresid != 0) {
			super.onHttpRequestError();
			if (listener != null)
				listener.OnError(null);
		}
	}

	@Override
	protected void onParseError() {
		if (loadingresid != 0) {
			super.onParseError();
			if (listener != null)
				listener.OnError(null);
		}
	}
}
