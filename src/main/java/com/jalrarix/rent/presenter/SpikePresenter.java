/*
 * Starts the counting tasks behind the spike screen: today's push count, the total push count and
 * the unread message size. Only the today-push result reaches ISpikeView, through
 * showTodayPushNumRsp with code 10. The other two tasks run with callbacks that do not forward
 * their results. Each task is kept in a field, and only getUnReadMsgSizeTask cancels its
 * predecessor before replacing it.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.db.pojo.TodayPushNumPojo;
import com.jalrarix.rent.net.task.GetUnReadMsgSizeTask;
import com.jalrarix.rent.net.task.PushTotalNumTask;
import com.jalrarix.rent.net.task.TodayPushNumTask;
import com.jalrarix.rent.ui.iview.ISpikeView;
import com.jalrarix.sdk.os.Async;

public class SpikePresenter  extends BasePresenter<ISpikeView>{

    private TodayPushNumTask mTodayPushNumTask;
    /**
     * Overwritten with the caller's tag on each todayPushNumTask call.
     */
    private int mTodayPushNumTaskTag;
    /**
     * Cancels only the task now in mTodayPushNumTask. todayPushNumTask does not cancel earlier
     * tasks, so this is always the most recent one.
     */
    public void cancelTodayPushNumTask() {
        if (mTodayPushNumTask != null) {
            mTodayPushNumTask.cancel(true);
        }
    }
    /**
     * Records tag, then creates and executes a new task without cancelling any previous one. Only
     * onPostExecute reaches the view.
     */
    public void todayPushNumTask(final Activity activity, int tag) {
        mTodayPushNumTaskTag = tag;
        mTodayPushNumTask = new TodayPushNumTask(activity);
        mTodayPushNumTask.setCallback(new Async.Callback<Response<TodayPushNumPojo>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Response<TodayPushNumPojo> todayPushNumPojoResponse) {
                if(getRealView() != null){
                    getRealView().showTodayPushNumRsp(10, todayPushNumPojoResponse);
                }
            }

            @Override
            public void onCancelled(Response<TodayPushNumPojo> todayPushNumPojoResponse) {
            }
        });
        mTodayPushNumTask.execute();
    }

    private PushTotalNumTask mPushTotalNumTask;
    /**
     * Overwritten with the caller's tag on each pushTotalNumTask call.
     */
    private int mPushTotalNumTaskTag;
    /**
     * Uses the same Response<TodayPushNumPojo> callback type as the today task. This class has no
     * cancel method for mPushTotalNumTask.
     */
    public void pushTotalNumTask(final Activity activity, int tag) {
        mPushTotalNumTaskTag = tag;
        mPushTotalNumTask = new PushTotalNumTask(activity);
        mPushTotalNumTask.setCallback(new Async.Callback<Response<TodayPushNumPojo>>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Response<TodayPushNumPojo> todayPushNumPojoResponse) {

               }

            @Override
            public void onCancelled(Response<TodayPushNumPojo> todayPushNumPojoResponse) {

            }
        });
        mPushTotalNumTask.execute();
    }


    private GetUnReadMsgSizeTask mGetUnReadMsgSizeTask;
    /**
     * Cancels the previous unread-size task before replacing it. Its callback receives the result
     * as a plain Integer[] rather than a wrapped response.
     */
    public void getUnReadMsgSizeTask(Activity activity) {
        if (mGetUnReadMsgSizeTask != null) {
            mGetUnReadMsgSizeTask.cancel(true);
        }
        mGetUnReadMsgSizeTask = new GetUnReadMsgSizeTask(activity);
        mGetUnReadMsgSizeTask.setCallback(new Async.Callback<Integer[]>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Integer[] integers) {
                getRealView();
            }

            @Override
            public void onCancelled(Integer[] integers) {
            }
        });
        mGetUnReadMsgSizeTask.execute();
    }
}
