/*
 * Runs two independent requests, a bid index load and an overview load, each held in its own field
 * and replaced on every call. Both callbacks report 1 with null from onPreExecute, 10 with the
 * result from onPostExecute and 20 from onCancelled, through showBigIndexRsp and
 * showGetOverViewRsp respectively. A view call is skipped when getRealView() returns null, and
 * cancel() stops both requests at once.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.BidIndex;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.net.task.GetBidIndexTask;
import com.jalrarix.rent.net.task.GetOverViewTask;
import com.jalrarix.rent.ui.iview.IHouseView;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class HousePresenter extends BasePresenter<IHouseView> {

    private GetBidIndexTask getBidIndexTask;

    private GetOverViewTask mGetOverViewTask;

    public void getBidIndexTask(Activity mActivity) {
        // Reuses cancelBidTask, which both cancels the old task and clears the field, before a
        // fresh task is assigned.
        cancelBidTask();
        getBidIndexTask = new GetBidIndexTask(mActivity);
        getBidIndexTask.setCallback(new Async.Callback<Response<BidIndex>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showBigIndexRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(Response<BidIndex> response) {
                if (getRealView() != null) {
                    getRealView().showBigIndexRsp(10, response);
                }
            }

            @Override
            public void onCancelled(Response<BidIndex> response) {
                if (getRealView() != null) {
                    getRealView().showBigIndexRsp(20, response);
                }
            }
        });
        // The same three fixed strings are the only arguments, so every call makes an identical
        // request.
        getBidIndexTask.execute(new String[]{"MobileBid", "getBidList", "获取竞投推广首页"});
    }


    public void cancelBidTask() {
        if (getBidIndexTask != null) {
            getBidIndexTask.cancel(true);
            // Clearing the reference makes a second cancelBidTask do nothing, and it lets the next
            // getBidIndexTask skip the cancel step.
            getBidIndexTask = null;
        }
    }


    /**
     * 获取概览数数信息
     */
    public void getOverViewTask(FragmentActivity _activity) {
        if (mGetOverViewTask != null) {
            mGetOverViewTask.cancel(true);
        }

        mGetOverViewTask = new GetOverViewTask(_activity);
        mGetOverViewTask.setCallback(new Async.Callback<AsyncResult<OverViewBean>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showGetOverViewRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(AsyncResult<OverViewBean> result) {
                if (getRealView() != null) {
                    getRealView().showGetOverViewRsp(10, result);
                }
            }

            @Override
            public void onCancelled(AsyncResult<OverViewBean> result) {
                if (getRealView() != null) {
                    getRealView().showGetOverViewRsp(20, result);
                }
            }
        });
        mGetOverViewTask.execute();
    }

    /**
     * Unlike cancelBidTask, this keeps the reference, so a later call or cancel() calls cancel on
     * the same task again.
     */
    public void cancelGetOverViewTask() {
        if (mGetOverViewTask != null) {
            mGetOverViewTask.cancel(true);
        }
    }

    /**
     * The overview task is cancelled first, then the bid task.
     */
    public void cancel() {
        cancelGetOverViewTask();
        cancelBidTask();
    }
}
