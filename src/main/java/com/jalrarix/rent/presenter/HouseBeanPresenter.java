/*
 * Loads one page of a transaction list through GetMyTransaction and passes each stage to
 * IHouseBeanView.showMyTransaction: 1 with null before the request, 10 with the response
 * afterwards, and 20 when cancelled. A new call cancels the held task before replacing it, and
 * each view call is skipped when getRealView() returns null.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.TransactionList;
import com.jalrarix.rent.net.task.GetMyTransaction;
import com.jalrarix.rent.ui.iview.IHouseBeanView;
import com.jalrarix.sdk.os.Async;

public class HouseBeanPresenter extends BasePresenter<IHouseBeanView> {

    private GetMyTransaction mGetMyTransaction;

    public void getMyTransaction(Activity mActivity, int pageNo, String curHouseBean) {
        if (mGetMyTransaction != null) {
            mGetMyTransaction.cancel(true);
        }
        mGetMyTransaction = new GetMyTransaction(mActivity);
        mGetMyTransaction.setCallback(new Async.Callback<Response<TransactionList>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showMyTransaction(1, null);
                }
            }

            @Override
            public void onPostExecute(Response<TransactionList> response) {
                if (getRealView() != null) {
                    getRealView().showMyTransaction(10, response);
                }
            }

            @Override
            public void onCancelled(Response<TransactionList> response) {
                if (getRealView() != null) {
                    getRealView().showMyTransaction(20, response);
                }
            }
        });
        // The page number is turned into a string, so page 3 becomes "3", and it is passed in
        // ahead of curHouseBean.
        mGetMyTransaction.execute(pageNo + "", curHouseBean);
    }

}
