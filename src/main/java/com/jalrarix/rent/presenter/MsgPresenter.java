/*
 * Fetches new notices for the message screen through one GetNewNoticeTask at a time, and reports
 * each stage to IMsgView as code 1, 10 or 20.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.NewNoticeModel;
import com.jalrarix.rent.net.task.GetNewNoticeTask;
import com.jalrarix.rent.ui.iview.IMsgView;
import com.jalrarix.sdk.os.Async;

public class MsgPresenter extends BasePresenter<IMsgView> {

    private GetNewNoticeTask mNewNoticeTask;

    /**
     * Any running task is cancelled before the field is replaced. msg_status is passed straight to
     * the task constructor.
     */
    public void getNoticeMsgTask(Activity activity, int msg_status) {
        if (mNewNoticeTask != null) {
            mNewNoticeTask.cancel(true);
        }
        mNewNoticeTask = new GetNewNoticeTask(activity, msg_status);
        mNewNoticeTask.setCallback(new Async.Callback<Response<NewNoticeModel>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showNewNoticeRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(Response<NewNoticeModel> newNoticeModelResponse) {
                if (getRealView() != null) {
                    getRealView().showNewNoticeRsp(10, newNoticeModelResponse);
                }
            }

            @Override
            public void onCancelled(Response<NewNoticeModel> newNoticeModelResponse) {
                // On cancellation the view gets null instead of the Response the callback
                // received, so it sees no partial data with code 20.
                if (getRealView() != null) {
                    getRealView().showNewNoticeRsp(20, null);
                }
            }
        });
        mNewNoticeTask.execute();
    }

    /**
     * Does nothing before the first request. The field is not cleared after cancelling.
     */
    public void cancel(){
        if(mNewNoticeTask != null){
            mNewNoticeTask.cancel(true);
        }
    }
}
