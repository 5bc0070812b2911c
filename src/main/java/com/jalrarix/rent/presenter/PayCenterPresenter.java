/*
 * Requests payment information for the pay-center screen and forwards the Response to
 * IPayCenterView with code 1 before the request, 10 after it and 20 on cancellation.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.PayInfo;
import com.jalrarix.rent.net.task.GetPayInfoTask;
import com.jalrarix.rent.ui.iview.IPayCenterView;
import com.jalrarix.sdk.os.Async;

public class PayCenterPresenter extends BasePresenter<IPayCenterView> {

    private GetPayInfoTask mGetPayInfoTask;

    /**
     * The field is overwritten without cancelling an earlier task, so cancelPayInfoTask reaches
     * only the most recent request.
     */
    public void getPayInfoTask(Activity activity) {
        mGetPayInfoTask = new GetPayInfoTask(activity);
        mGetPayInfoTask.setCallback(new Async.Callback<Response<PayInfo>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showPayInfoRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(Response<PayInfo> payInfoResponse) {
                if (getRealView() != null) {
                    getRealView().showPayInfoRsp(10, payInfoResponse);
                }
            }

            @Override
            public void onCancelled(Response<PayInfo> payInfoResponse) {
                // Unlike the message and notice presenters, the Response from a cancelled task is
                // passed on to the view.
                if (getRealView() != null) {
                    getRealView().showPayInfoRsp(20, payInfoResponse);
                }
            }
        });
        mGetPayInfoTask.execute();
    }

    public void cancelPayInfoTask() {
        if (mGetPayInfoTask != null) {
            mGetPayInfoTask.cancel(true);
        }
    }


}
