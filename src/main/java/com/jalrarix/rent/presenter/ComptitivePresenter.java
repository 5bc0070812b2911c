/*
 * Loads competitor information for a city, and runs a competitor scan for a city and info id, on
 * separate tasks. Each starter first cancels its still-active previous task, then creates a new
 * task from its constructor arguments. It reports stages 1, 10 and 20 (start, result, cancelled)
 * to the view. The cancel methods skip tasks that are missing or already cancelled.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.Competitive;
import com.jalrarix.rent.net.model.CompetitiveResult;
import com.jalrarix.rent.net.task.CompetitiveTask;
import com.jalrarix.rent.net.task.GetCompetitiveInfoTask;
import com.jalrarix.rent.ui.iview.IComptitiveView;
import com.jalrarix.sdk.os.Async;

/**
 * Description:竞品扫描的presenter
 */
public class ComptitivePresenter extends BasePresenter<IComptitiveView> {

    private GetCompetitiveInfoTask mCompetitiveInfoTask;
    private CompetitiveTask mCompetitiveTask;

    public void competitiveInfoTask(Activity activity,String cityId) {
        // Cancelling before replacing means a repeated request supersedes the earlier one instead
        // of running alongside it.
        if (mCompetitiveInfoTask != null && !mCompetitiveInfoTask.isCancelled()) {
            mCompetitiveInfoTask.cancel(true);
        }
        mCompetitiveInfoTask = new GetCompetitiveInfoTask(activity,cityId);
        mCompetitiveInfoTask.setCallback(new Async.Callback<Response<Competitive>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showCompetitiveInfoRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(Response<Competitive> result) {
                if (getRealView() != null) {
                    getRealView().showCompetitiveInfoRsp(10, result);
                }
            }

            @Override
            public void onCancelled(Response<Competitive> result) {
                if (getRealView() != null) {
                    getRealView().showCompetitiveInfoRsp(20, result);
                }
            }
        });
        // Executes with no arguments, because cityId was already given to the task's constructor.
        mCompetitiveInfoTask.execute();
    }

    public void competitiveTask(Activity activity,String cityId,String infoId) {
        // Same supersede rule as the info task, applied separately, so the two kinds of task never
        // cancel each other.
        if (mCompetitiveTask != null && !mCompetitiveTask.isCancelled()) {
            mCompetitiveTask.cancel(true);
        }
        mCompetitiveTask = new CompetitiveTask(activity,cityId,infoId);
        mCompetitiveTask.setCallback(new Async.Callback<Response<CompetitiveResult>>() {

            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showCompetitiveRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(Response<CompetitiveResult> result) {
                if (getRealView() != null) {
                    getRealView().showCompetitiveRsp(10, result);
                }
            }

            @Override
            public void onCancelled(Response<CompetitiveResult> result) {
                if (getRealView() != null) {
                    getRealView().showCompetitiveRsp(20, result);
                }
            }
        });

        // Also executes with no arguments; cityId and infoId are carried by the task instance.
        mCompetitiveTask.execute();
    }
    public void cancelCompetitiveInfoTask(){
        // The isCancelled check keeps repeated calls from cancelling the same task again.
        if(mCompetitiveInfoTask!=null&&!mCompetitiveInfoTask.isCancelled()){
            mCompetitiveInfoTask.cancel(true);
        }
    }

    public void cancelCompetitiveTask(){
        if(mCompetitiveTask!=null&&!mCompetitiveTask.isCancelled()){
            mCompetitiveTask.cancel(true);
        }
    }
}
