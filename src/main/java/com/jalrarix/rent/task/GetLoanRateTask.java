/*
 * Loads a loan rate, passing fromNet to the API, and reports the outcome to an optional
 * OnFinishListener. The constructor decides whether a CustomProgressDialog is attached.
 * loadingresid also serves as the flag that lets the error hooks run. A non-null rate goes to
 * OnSuccess and a null one to OnError. The base error hooks also end in OnError(null), but only
 * when a dialog was set up.
 */
package com.jalrarix.rent.task;

import android.app.Activity;
import android.content.Context;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.LoanRate;
import com.jalrarix.rent.ui.view.CustomProgressDialog;

public class GetLoanRateTask extends CommonAsyncTask<LoanRate> {
    private boolean fromNet;
    private OnFinishListener listener;
    /**
     * Callback pair. OnError receives null both for an empty result and for network, HTTP or parse
     * errors.
     */
    public interface OnFinishListener {
        public void OnSuccess(LoanRate loanRate);

        public void OnError(LoanRate loanRate);
    }

    /**
     * Created with the task whether or not it is later attached as the loading dialog.
     */
    CustomProgressDialog dialog = new CustomProgressDialog(this.context, R.style.dialog);

    public GetLoanRateTask(Context context, int resid, boolean fromNet) {
        super(context);
        this.loadingresid = resid;
        this.context = context;
        this.fromNet=fromNet;
        initLoadDialog(resid);
    }

    private void initLoadDialog(int resid) {
        // A finishing Activity forces loadingresid to 0. No dialog is then attached, and the error
        // overrides below skip both their base handling and OnError.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                this.loadingresid = 0;
            }
        }

        if (loadingresid != 0) {
            dialog.setResId(resid);
            this.setLoadingDialog(dialog);
        }
    }

    public OnFinishListener getConfigOnSuccessListener() {
        return this.listener;
    }

    public void setOnFinishListener (OnFinishListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAfterDoInBackgroup(LoanRate loanRate) {
        if (loanRate != null) {

            if (listener != null)
            {
                listener.OnSuccess(loanRate);
            }
        } else {

            if (listener != null)
            {
                // loanRate is always null on this branch.
                listener.OnError(loanRate);
            }
        }
    }

    @Override
    public LoanRate onDoInBackgroup() throws NetworkUnavailableException, HtppApiException,
            HttpParseException {
        LoanRate loadRate = ((RentApp) mApplication).getApi().getLoanRate(fromNet);
        return loadRate;
    }

    /** {@inheritDoc} */
    @Override
    protected void onNetworkUnavailable() {
        // With loadingresid 0 this override does nothing, so the listener hears of failures only
        // when a dialog was used.
        if (loadingresid != 0) {
            super.onNetworkUnavailable();
            if (listener != null)
                listener.OnError(null);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onHttpRequestError() {
        if (loadingresid != 0) {
            super.onHttpRequestError();
            if (listener != null)
                listener.OnError(null);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onParseError() {
        if (loadingresid != 0) {
            super.onParseError();
            if (listener != null)
                listener.OnError(null);
        }
    }

}
