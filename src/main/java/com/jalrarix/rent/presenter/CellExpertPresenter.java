/*
 * Runs two independent tasks, one for a single bid cell and one for the bid cell list, and
 * forwards each task's stages to the matching view method. The stage codes are 1 before the task
 * runs, 10 with the result, and 20 with the result on cancellation. Each getter builds a fresh
 * task, stores it in its field and executes it with the caller's argument array. The cancel
 * methods act on whatever task those fields currently hold.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.CellExpert;
import com.jalrarix.rent.net.task.GetBidCellListTask;
import com.jalrarix.rent.net.task.GetBidCellTask;
import com.jalrarix.rent.ui.iview.ICelExpertView;
import com.jalrarix.sdk.os.Async;

public class CellExpertPresenter extends BasePresenter<ICelExpertView> {

    private GetBidCellListTask mGetBidCellListTask;
    private GetBidCellTask mGetBidCellTask;

    public void getBidCellTask(Activity activity, String[] args) {
        // The previous task in this field is not cancelled first; the field is simply overwritten.
        // After this, cancelBidCellTask reaches only the newest task.
        mGetBidCellTask = new GetBidCellTask(activity);
        mGetBidCellTask.setCallback(new Async.Callback<Response<CellExpert>>() {

            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showBidCellRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(Response<CellExpert> result) {
                if (getRealView() != null) {
                    getRealView().showBidCellRsp(10, result);
                }
            }

            @Override
            public void onCancelled(Response<CellExpert> result) {
                if (getRealView() != null) {
                    getRealView().showBidCellRsp(20, result);
                }
            }
        });
        // The argument array goes straight to GetBidCellTask, which decides what the entries mean.
        mGetBidCellTask.execute(args);
    }

    public void getBidCellListTask(Activity activity, String[] args) {
        mGetBidCellListTask = new GetBidCellListTask(activity);
        // The wildcard type lets the list callback accept a ListResponse of any BaseBean subtype.
        mGetBidCellListTask.setCallback(new Async.Callback<ListResponse<? extends BaseBean>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showBidCellListRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(ListResponse<? extends BaseBean> result) {
                if (getRealView() != null) {
                    getRealView().showBidCellListRsp(10, result);
                }
            }

            @Override
            public void onCancelled(ListResponse<? extends BaseBean> result) {
                if (getRealView() != null) {
                    getRealView().showBidCellListRsp(20, result);
                }
            }
        });
        // Same pattern as the single-cell task, using the list view method showBidCellListRsp.
        mGetBidCellListTask.execute(args);
    }

    public void cancelBidCellListTask(){
        if(mGetBidCellListTask!=null){
            // The field is kept after cancelling, so later calls cancel the same task again.
            mGetBidCellListTask.cancel(true);
        }
    }
    public void cancelBidCellTask(){
        if(mGetBidCellTask!=null){
            mGetBidCellTask.cancel(true);
        }
    }
}
