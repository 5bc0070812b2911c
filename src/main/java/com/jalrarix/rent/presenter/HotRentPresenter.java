/*
 * Drives the hot-rent screen's network work. Each public method replaces one background task,
 * attaches an Async.Callback to it and starts it, and that callback forwards progress to the
 * attached IHotRentView. Every task type is held in its own field, so calling a method again
 * cancels the still-held previous run before a new one is built. Most callbacks use the same stage
 * codes: 1 with a null result from onPreExecute, 10 with the result from onPostExecute and 20 from
 * onCancelled, though some stages are left unreported. Each view call is skipped when
 * getRealView() returns null, and onDestroy cancels whatever tasks are still held.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.Advert;
import com.jalrarix.rent.net.model.CellExpert;
import com.jalrarix.rent.net.model.MyCountBean;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.rent.net.task.GetBidCellTask;
import com.jalrarix.rent.net.task.GetMobileAdsTask;
import com.jalrarix.rent.net.task.GetMyCountTask;
import com.jalrarix.rent.net.task.GetOverViewTask;
import com.jalrarix.rent.net.task.GetRefreshInfoTask;
import com.jalrarix.rent.net.task.SignInTask;
import com.jalrarix.rent.ui.iview.IHotRentView;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.List;

/**
 * The view comes from BasePresenter through getRealView(). Each task field stays null until its
 * matching method first runs, which is why every cancel below is guarded by a null check.
 */
public class HotRentPresenter extends BasePresenter<IHotRentView> {

    /**
     * 获取刷新数次信息
     */
    private GetRefreshInfoTask mGetRefreshInfoTask;
    /**
     * 获取概览数数对象
     */
    private GetOverViewTask mGetOverViewTask;
    /**
     * 我的推广的数量
     */
    private GetMyCountTask mGetPushCountTask;
    /**
     * 获取bidcell类
     */
    private GetBidCellTask mGetBidCellTask;

    /**
     * 签到task
     */
    private SignInTask mSignInTask;

    /**
     * 获取bid的广告位
     */
    private GetMobileAdsTask mGetMobileAdsTask;

    /**
     * Cancels the refresh, overview, sign-in, push-count, bid-cell and ads tasks that are still held;
     * call when the screen is destroyed.
     */
    public void onDestroy() {
        if (mGetRefreshInfoTask != null) {
            mGetRefreshInfoTask.cancel(true);
        }

        if (mGetOverViewTask != null) {
            mGetOverViewTask.cancel(true);
        }

        if (this.mSignInTask != null) {
            this.mSignInTask.cancel(true);
        }

        if (mGetPushCountTask != null) {
            mGetPushCountTask.cancel(true);
        }

        if (mGetBidCellTask != null) {
            mGetBidCellTask.cancel(true);
        }

        if (mGetMobileAdsTask != null) {
            mGetMobileAdsTask.cancel(true);
        }

    }

    /**
     * Loads the bid cell data and reports it through showGetCompeteRsp. The params array is handed
     * to execute unchanged, so its contents and length must suit GetBidCellTask.
     */
    public void getBidCellTask(Activity mActivity, String[] params) {
        // The earlier run is cancelled before the field is overwritten, because once it is
        // replaced neither this method nor onDestroy can reach it again.
        if (this.mGetBidCellTask != null) {
            this.mGetBidCellTask.cancel(true);
        }

        this.mGetBidCellTask = new GetBidCellTask(mActivity);
        this.mGetBidCellTask.setCallback(new Async.Callback<Response<CellExpert>>() {

            @Override
            public void onCancelled(Response<CellExpert> result) {
                if (getRealView() != null) {
                    getRealView().showGetCompeteRsp(20, result);
                }
            }

            @Override
            public void onPostExecute(Response<CellExpert> result) {
                if (getRealView() != null) {
                    getRealView().showGetCompeteRsp(10, result);
                }
            }

            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showGetCompeteRsp(1, null);
                }
            }
        });
        // The callback is attached before execute, so it is already in place when the task starts
        // reporting stages.
        mGetBidCellTask.execute(params);
    }

    /**
     * 签到
     */
    public void signInTask(FragmentActivity _activity) {
        // This follows the same cancel-then-replace pattern as the other methods, so at most one
        // sign-in task is held at a time.
        if (this.mSignInTask != null) {
            this.mSignInTask.cancel(true);
        }

        this.mSignInTask = new SignInTask(_activity);
        this.mSignInTask.setCallback(new Async.Callback<AsyncResult<CommonResultInfo>>() {

            @Override
            public void onCancelled(AsyncResult<CommonResultInfo> result) {
                if (getRealView() != null) {
                    getRealView().showSignInRsp(20, result);
                }
            }

            @Override
            public void onPostExecute(AsyncResult<CommonResultInfo> result) {
                if (getRealView() != null) {
                    getRealView().showSignInRsp(10, result);
                }
            }

            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showSignInRsp(1, null);
                }
            }
        });
        this.mSignInTask.execute();
    }


    /**
     * 获取刷新意向数次信息
     */
    public void getRefreshInfoTask(FragmentActivity _activity) {
        // If an earlier refresh-info task is still held, it is cancelled here. Its callback
        // reports through showGetRefreshRsp with codes 1, 10 and 20.
        if (mGetRefreshInfoTask != null) {
            mGetRefreshInfoTask.cancel(true);
        }

        mGetRefreshInfoTask = new GetRefreshInfoTask(_activity);
        mGetRefreshInfoTask.setCallback(new Async.Callback<AsyncResult<RefreshInfo>>() {
            @Override
            public void onCancelled(AsyncResult<RefreshInfo> result) {
                if (getRealView() != null) {
                    getRealView().showGetRefreshRsp(20, result);
                }
            }

            @Override
            public void onPostExecute(AsyncResult<RefreshInfo> result) {
                if (getRealView() != null) {
                    getRealView().showGetRefreshRsp(10, result);
                }
            }

            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showGetRefreshRsp(1, null);
                }
            }
        });
        mGetRefreshInfoTask.execute();
    }

    /**
     * 获取概览数数信息
     */
    public void getOverViewTask(FragmentActivity _activity) {
        // This method shares mGetOverViewTask with getOverTask, so starting either one cancels a
        // run started by the other.
        if (mGetOverViewTask != null) {
            mGetOverViewTask.cancel(true);
        }

        mGetOverViewTask = new GetOverViewTask(_activity);
        mGetOverViewTask.setCallback(new Async.Callback<AsyncResult<OverViewBean>>() {
            @Override
            public void onCancelled(AsyncResult<OverViewBean> result) {
                if (getRealView() != null) {
                    getRealView().showGetOverViewRsp(20, result);
                }
            }

            @Override
            public void onPostExecute(AsyncResult<OverViewBean> result) {
                if (getRealView() != null) {
                    getRealView().showGetOverViewRsp(10, result);
                }
            }

            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showGetOverViewRsp(1, null);
                }
            }
        });
        mGetOverViewTask.execute();
    }

    /**
     * 更新underView的信息
     */
    public void getOverTask(FragmentActivity _activity) {
        // Sends the same overview request as getOverViewTask, but only the finished result reaches
        // the view, through showGetOverRsp with code 10, and no loading stage is reported. Because
        // it reuses mGetOverViewTask, it also cancels an overview run whose results were headed
        // for showGetOverViewRsp.
        if (mGetOverViewTask != null) {
            mGetOverViewTask.cancel(true);
        }

        mGetOverViewTask = new GetOverViewTask(_activity);
        mGetOverViewTask.setCallback(new Async.Callback<AsyncResult<OverViewBean>>() {
            // This callback is left empty, so a cancelled run gives the view no signal.
            @Override
            public void onCancelled(AsyncResult<OverViewBean> result) {
            }

            @Override
            public void onPostExecute(AsyncResult<OverViewBean> result) {
                if (getRealView() != null) {
                    getRealView().showGetOverRsp(10, result);
                }
            }

            @Override
            public void onPreExecute() {

            }
        });
        mGetOverViewTask.execute();
    }


    /**
     * 获取bid的广告位
     */
    public void getMobileAdsTask(FragmentActivity _activity, int pageNo, int pagesize) {
        // Fetches one page of ads. pageNo and pagesize are passed to execute in that order, so
        // page 2 with 10 per page becomes execute(2, 10).
        if (mGetMobileAdsTask != null) {
            mGetMobileAdsTask.cancel(true);
        }

        mGetMobileAdsTask = new GetMobileAdsTask(_activity);
        // Only onPostExecute reaches the view, with code 10. The loading and cancelled stages are
        // ignored.
        Async.Callback<AsyncResult<List<Advert>>> callback = new Async.Callback<AsyncResult<List<Advert>>>() {
            @Override
            public void onCancelled(AsyncResult<List<Advert>> result) {

            }

            @Override
            public void onPostExecute(AsyncResult<List<Advert>> result) {
                if (getRealView() != null) {
                    getRealView().showGetMobileAdsRsp(10, result);
                }
            }

            @Override
            public void onPreExecute() {

            }
        };
        mGetMobileAdsTask.setCallback(callback);
        // Arguments are boxed as Integer for execute. The callback was set on the line before, so
        // it is in place before the task starts.
        mGetMobileAdsTask.execute(pageNo, pagesize);
    }

    /**
     * 获取我的推广数量
     */
    public void getMyPushCount(FragmentActivity _activity) {
        if (mGetPushCountTask != null) {
            mGetPushCountTask.cancel(true);
        }
        mGetPushCountTask = new GetMyCountTask(_activity);
        mGetPushCountTask.setCallback(new Async.Callback<AsyncResult<MyCountBean>>() {
            @Override
            public void onCancelled(AsyncResult<MyCountBean> result) {
                if (getRealView() != null) {
                    // Cancellation here is reported with code 11, not the 20 used by the other
                    // callbacks in this class, so showMyPushRsp receives 1, 10 or 11.
                    getRealView().showMyPushRsp(11, result);
                }
            }

            @Override
            public void onPostExecute(AsyncResult<MyCountBean> result) {
                if (getRealView() != null) {
                    getRealView().showMyPushRsp(10, result);
                }
            }

            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showMyPushRsp(1, null);
                }
            }
        });
        mGetPushCountTask.execute();

    }

    /**
     * Cancels the held overview task, whichever of the two overview methods started it. The
     * reference is kept, so onDestroy or a later start calls cancel on that same task again.
     */
    public void cancelGetOverViewTask() {
        if (mGetOverViewTask != null) {
            mGetOverViewTask.cancel(true);
        }
    }


    /**
     * Cancels the held push-count task without clearing the field.
     */
    public void cancelGetMyPushCount() {
        if (mGetPushCountTask != null) {
            mGetPushCountTask.cancel(true);
        }
    }


}
