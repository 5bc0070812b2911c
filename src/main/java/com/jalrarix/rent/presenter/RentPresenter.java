/*
 * Drives the rent home screen: sign-in, refresh info, overview data and mobile ads each run as a
 * background task held in its own field. Each start method cancels that field's previous task
 * before creating and executing a new one, so each field references only the latest task. The
 * sign-in, refresh and overview callbacks report 1, 10 and 20 with the AsyncResult to IRentView.
 * The ads callback reports only the finished result. onDestroy cancels the stored sign-in, refresh
 * and overview tasks.
 */
package com.jalrarix.rent.presenter;

import android.support.v4.app.FragmentActivity;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.rent.net.model.Advert;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.rent.net.task.GetMobileAdsTask;
import com.jalrarix.rent.net.task.GetOverViewTask;
import com.jalrarix.rent.net.task.GetRefreshInfoTask;
import com.jalrarix.rent.net.task.SignInTask;
import com.jalrarix.rent.ui.iview.IRentView;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.List;

public class RentPresenter extends BasePresenter<IRentView> {

    private GetRefreshInfoTask mGetRefreshInfoTask;

    /**
     * Cancels the refresh, overview and sign-in tasks with interruption; mGetMobileAdsTask is not
     * touched here. It reads mGetOverViewTask and mSignInTask, which are declared further down, as
     * Java allows for fields used inside methods.
     */
    public void onDestroy() {
        if (mGetRefreshInfoTask != null) {
            mGetRefreshInfoTask.cancel(true);
        }
        if (mGetOverViewTask != null) {
            mGetOverViewTask.cancel(true);
        }

        if (mSignInTask != null)
            mSignInTask.cancel(true);
    }

    /**
     * Holds the latest sign-in task for signInTask and onDestroy.
     */
    private SignInTask mSignInTask;

    /**
     * Takes a FragmentActivity, unlike the presenters that take an Activity. The previous sign-in
     * is cancelled first, so repeated calls leave only the newest task referenced.
     */
    public void signInTask(FragmentActivity activity) {
        if (mSignInTask != null) {
            mSignInTask.cancel(true);
        }
        mSignInTask = new SignInTask(activity);
        mSignInTask.setCallback(new Async.Callback<AsyncResult<CommonResultInfo>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null)
                    getRealView().showSignInRsp(1, null);
            }

            @Override
            public void onPostExecute(AsyncResult<CommonResultInfo> commonResultInfoAsyncResult) {
                if (getRealView() != null)
                    getRealView().showSignInRsp(10, commonResultInfoAsyncResult);
            }

            @Override
            public void onCancelled(AsyncResult<CommonResultInfo> commonResultInfoAsyncResult) {
                if (getRealView() != null)
                    getRealView().showSignInRsp(20, commonResultInfoAsyncResult);
            }
        });
        mSignInTask.execute();
    }

    /**
     * Same flow as ManagerPresenter.getRefreshInfoTask, but reports through showGetRefreshRsp. The
     * result is passed on unchanged, including after cancellation.
     */
    public void getRefreshInfoTask(FragmentActivity activity) {
        if (mGetRefreshInfoTask != null) {
            mGetRefreshInfoTask.cancel(true);
        }
        mGetRefreshInfoTask = new GetRefreshInfoTask(activity);
        mGetRefreshInfoTask.setCallback(new Async.Callback<AsyncResult<RefreshInfo>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null)
                    getRealView().showGetRefreshRsp(1, null);
            }

            @Override
            public void onPostExecute(AsyncResult<RefreshInfo> result) {
                if (getRealView() != null)
                    getRealView().showGetRefreshRsp(10, result);
            }

            @Override
            public void onCancelled(AsyncResult<RefreshInfo> result) {
                if (getRealView() != null)
                    getRealView().showGetRefreshRsp(20, result);
            }
        });
        mGetRefreshInfoTask.execute();
    }

    /**
     * Holds the latest overview task; read by getOverViewTask, cancelGetOverViewTask and
     * onDestroy.
     */
    private GetOverViewTask mGetOverViewTask;

    public void getOverViewTask(FragmentActivity activity) {
        if (mGetOverViewTask != null) {
            mGetOverViewTask.cancel(true);
        }
        mGetOverViewTask = new GetOverViewTask(activity);
        mGetOverViewTask.setCallback(new Async.Callback<AsyncResult<OverViewBean>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null)
                    getRealView().showGetOverViewRsp(1, null);
            }

            @Override
            public void onPostExecute(AsyncResult<OverViewBean> result) {
                if (getRealView() != null)
                    getRealView().showGetOverViewRsp(10, result);
            }

            @Override
            public void onCancelled(AsyncResult<OverViewBean> result) {
                if (getRealView() != null)
                    getRealView().showGetOverViewRsp(20, result);
            }
        });
        mGetOverViewTask.execute();
    }

    /**
     * Stops only the overview task, without cancelling the others as onDestroy does.
     */
    public void cancelGetOverViewTask() {
        if (mGetOverViewTask != null) {
            mGetOverViewTask.cancel(true);
        }
    }

    private GetMobileAdsTask mGetMobileAdsTask;

    /**
     * city and adType are passed to execute rather than to the constructor, so they reach the task
     * as its run parameters.
     */
    public void getMobileAdsTask(FragmentActivity activity, int city, int adType) {
        if (mGetMobileAdsTask != null) {
            mGetMobileAdsTask.cancel(true);
        }
        mGetMobileAdsTask = new GetMobileAdsTask(activity);
        Async.Callback<AsyncResult<List<Advert>>> callback = new Async.Callback<AsyncResult<List<Advert>>>() {
            // onPreExecute and onCancelled are empty, so for ads the view never gets code 1 or
            // code 20; showGetMobileAdsRsp is called only with code 10.
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(AsyncResult<List<Advert>> listAsyncResult) {
                if (getRealView() != null)
                    getRealView().showGetMobileAdsRsp(10, listAsyncResult);
            }

            @Override
            public void onCancelled(AsyncResult<List<Advert>> listAsyncResult) {
            }
        };
        // The callback is attached before execute so that every stage of this run is delivered to
        // it.
        mGetMobileAdsTask.setCallback(callback);
        mGetMobileAdsTask.execute(city, adType);
    }
}
