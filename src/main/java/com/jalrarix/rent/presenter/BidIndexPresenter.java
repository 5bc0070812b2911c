/*
 * Starts the task that loads the bid promotion index and forwards each stage to the attached view.
 * The view receives code 1 before the task runs, 10 with the result, and 20 with the result on
 * cancellation. A cancel method stops the task and forgets it.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.BidIndex;
import com.jalrarix.rent.net.task.GetBidIndexTask;
import com.jalrarix.rent.ui.iview.IBidIndexView;
import com.jalrarix.sdk.os.Async;

/**
 * Description: 竞投推广首页的presenter
 */
public class BidIndexPresenter extends BasePresenter<IBidIndexView> {

	private GetBidIndexTask getBidIndexTask;
	
	public void getBidIndexTask(Activity activity){
		getBidIndexTask = new GetBidIndexTask(activity);
		getBidIndexTask.setCallback(new Async.Callback<Response<BidIndex>>() {

			@Override
			public void onPreExecute() {
				if(getRealView()!=null){
					// Stage 1 sends no result, only the signal that loading has started.
					getRealView().showBigIndexRsp(1,null);
				}
			}

			@Override
			public void onPostExecute(Response<BidIndex> result) {
				if(getRealView()!=null){
					getRealView().showBigIndexRsp(10,result);
				}
			}

			@Override
			public void onCancelled(Response<BidIndex> result) {
				if(getRealView()!=null){
					getRealView().showBigIndexRsp(20,result);
				}
			}
		});
		// The three strings are passed to GetBidIndexTask as its execute arguments.
		getBidIndexTask.execute("MobileBid", "getBidList", "获取竞投推广首页");
	}

    public void cancelBidTask(){
        if(getBidIndexTask!=null){
            // The field is cleared after cancelling, so a second call to cancelBidTask does
            // nothing.
            getBidIndexTask.cancel(true);
            getBidIndexTask = null;
        }
    }
}
