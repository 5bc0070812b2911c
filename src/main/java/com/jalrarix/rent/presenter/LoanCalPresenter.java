/*
 * Requests loan rate data for a city id and passes the outcome to ILoanCalView: the LoanRate on
 * success, or a call without arguments on error. Each view call is skipped when getRealView()
 * returns null.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.jalrarix.rent.net.model.LoanRate;
import com.jalrarix.rent.net.task.GetLoanRateTask;
import com.jalrarix.rent.ui.iview.ILoanCalView;

public class LoanCalPresenter extends BasePresenter<ILoanCalView> {


    /**
     * 获取贷款利率基本数据
     */
    public void getLoanRateTask(Activity mActivity, int citTopId) {
        // The task is a local variable, not a field, so this presenter cannot cancel it, and a
        // second call runs alongside the first.
        GetLoanRateTask mtask = new GetLoanRateTask(mActivity, citTopId, false);
        mtask.setOnFinishListener(new GetLoanRateTask.OnFinishListener() {

            @Override
            public void OnSuccess(LoanRate loanRate) {
                if (getRealView() != null) {
                    getRealView().showLoanRateSuccessRsp(loanRate);
                }
            }

            @Override
            public void OnError(LoanRate loanRate) {
                // The loanRate passed to OnError is not forwarded to the view.
                if (getRealView() != null) {
                    getRealView().showLoanRateErrorRsp();
                }
            }
        });

        mtask.execute();

    }

}
