/*
 * Loads pages of the notice list with GetMessageTask and relays start, result and cancellation to
 * INoticeView as codes 1, 10 and 20.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.jalrarix.rent.net.model.NoticePojo;
import com.jalrarix.rent.net.task.GetMessageTask;
import com.jalrarix.rent.ui.iview.INoticeView;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.List;

public class NoticePresenter extends BasePresenter<INoticeView> {

    private GetMessageTask mNoticeListTask;

    /**
     * Calls cancelNoticeListTask first, so a new page request replaces any in-flight one. The
     * task's string argument is fixed to "announce", and pageIndex is passed unchanged.
     */
    public void noticeListTask(Activity activity, int pageIndex) {
        cancelNoticeListTask();
        mNoticeListTask = new GetMessageTask(activity, "announce", pageIndex);
        mNoticeListTask.setCallback(new Async.Callback<AsyncResult<List<NoticePojo>>>() {
            @Override
            public void onPreExecute() {
                if(getRealView() != null){
                    getRealView().showNoticeListRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(AsyncResult<List<NoticePojo>> listAsyncResult) {
                if(getRealView() != null){
                    getRealView().showNoticeListRsp(10, listAsyncResult);
                }
            }

            @Override
            public void onCancelled(AsyncResult<List<NoticePojo>> listAsyncResult) {
                // As in MsgPresenter, cancellation reports null instead of the received result.
                if(getRealView() != null){
                    getRealView().showNoticeListRsp(20, null);
                }
            }
        });
        mNoticeListTask.execute();
    }

    /**
     * Does nothing when no request has been made yet.
     */
    public void cancelNoticeListTask(){
        if(mNoticeListTask != null){
            mNoticeListTask.cancel(true);
        }
    }
}
