/*
 * Loads a LoanRate in the background from the RentApp API, parses the returned JSON with
 * HJsonUtils, and reports the outcome to an OnFinishListener. A progress dialog is attached only
 * when the resource id is nonzero. Any failure inside onDoInBackgroup becomes a null result, which
 * onAfterDoInBackgroup turns into OnError(null). The base-class error hooks also call
 * OnError(null), but only while loadingresid is nonzero. The listener is read when a callback
 * fires, so it must be set before the task finishes.
 */
package com.jalrarix.newhouse.task;

import android.app.Activity;
import android.content.Context;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.newhouse.model.LoanRate;
import com.jalrarix.newhouse.ui.CustomProgressDialog;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.util.HJsonUtils;

public  class GetLoanRateTask extends CommonAsyncTask<LoanRate> {
    /**
     * Field initializers run after super(context) returns but before the constructor body assigns
     * this.context, so the dialog gets whatever context the base class holds at that moment.
     */
    CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.dialog);
    private boolean fromNet;

    public GetLoanRateTask(Context context,int resid, boolean fromNet) {
        super(context);
        this.loadingresid = resid;
        this.context = context;
        this.fromNet = fromNet;
        initLoadDialog(resid);
    }
   /**
    * A finishing Activity zeroes loadingresid, which silences the error hooks below. The dialog is
    * still attached whenever the resid argument is nonzero, because that test reads the parameter,
    * not the field.
    */
   private void  initLoadDialog(int resid){
       if (context instanceof Activity && ((Activity) context).isFinishing()) {
           loadingresid = 0;
       }
       if (resid != 0) {
           dialog.setResId(resid);
           setLoadingDialog(dialog);
       }
   }
    public OnFinishListener getConfigOnSuccessListener() {
        return listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        public void OnSuccess(LoanRate Result);

        public void OnError(LoanRate Result);
    }

    private OnFinishListener listener;

    /**
     * Any null result goes to OnError(null), and a non-null one to OnSuccess. Nothing happens when
     * no listener is set.
     */
    @Override
    public void onAfterDoInBackgroup(LoanRate result) {
        if (result != null) {
            if (listener != null) {
                listener.OnSuccess(result);
            }
        }else if(listener!= null){
            listener.OnError(result);
        }
    }


    /**
     * Every exception, including the three declared ones, is caught here. A failure therefore
     * dismisses the dialog and yields null instead of propagating.
     */
    @Override
    public LoanRate onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
        try {
            LoanRate loanRate;
            String loanRateJson = ((RentApp) mApplication).getApi().getLoanRateNew(fromNet);

            loanRate = HJsonUtils.instance().jsonToModel(loanRateJson, LoanRate.class);
            return loanRate;
        } catch (Exception e) {
            e.printStackTrace();
            if(dialog!= null){
                dialog.dismiss();
            }
            return null;
        }
    }



    @Override
    protected void onNetworkUnavailable() {
        if(loadingresid!=0 && listener !=null){
            listener.OnError(null);
        }
    }

    @Override
    protected void onHttpRequestError() {
        if(loadingresid!=0 && listener !=null){
            listener.OnError(null);
        }
    }

    @Override
    protected void onParseError() {
        if(loadingresid!=0 && listener !=null){
            listener.OnError(null);
        }
    }
}
