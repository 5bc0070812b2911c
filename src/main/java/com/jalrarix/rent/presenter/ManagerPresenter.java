/*
 * Turns the manager screen's data requests into background tasks and forwards each outcome to the
 * attached IManagerView. The refresh-info and block-list tasks are kept in fields so they can be
 * cancelled later; the config and house-template tasks are created and run without being stored.
 * Every callback first checks getRealView() for null and, when a view is present, passes a status
 * code with the payload: 1 from onPreExecute, 10 from onPostExecute and from both house-template
 * outcomes, and 20 from onCancelled.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.net.model.Community;
import com.jalrarix.rent.net.model.ConfigDictionary;
import com.jalrarix.rent.net.model.HouseTemplate;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.rent.net.task.GetHouseTemplate;
import com.jalrarix.rent.net.task.GetMyBlockListTask;
import com.jalrarix.rent.net.task.GetRefreshInfoTask;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.iview.IManagerView;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;
import com.jalrarix.sdk.os.AsyncTask;

import java.util.List;

public class ManagerPresenter extends BasePresenter<IManagerView> {

    /**
     * Holds the most recent block-list task so that cancelMyBlockTask can reach it.
     */
    private GetMyBlockListTask mGetMyBlockListTask;
    /**
     * Holds the most recent refresh task; used by getRefreshInfoTask and cancelRefreshTask.
     */
    private GetRefreshInfoTask mGetRefreshInfoTask;

    public void getRefreshInfoTask(Activity activity) {
        // The older task is cancelled with interruption allowed (true) before the field is
        // replaced, so the field only ever references the newest refresh request.
        if (mGetRefreshInfoTask != null) {
            mGetRefreshInfoTask.cancel(true);
        }
        mGetRefreshInfoTask = new GetRefreshInfoTask(activity);
        mGetRefreshInfoTask.setCallback(new Async.Callback<AsyncResult<RefreshInfo>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null)
                    getRealView().showRefreshInfoRsp(1, null);
            }

            @Override
            public void onPostExecute(AsyncResult<RefreshInfo> infoAsyncResult) {
                if (getRealView() != null)
                    getRealView().showRefreshInfoRsp(10, infoAsyncResult);
            }

            @Override
            public void onCancelled(AsyncResult<RefreshInfo> infoAsyncResult) {
                // The cancelled result is passed on with code 20 rather than replaced by null.
                if (getRealView() != null)
                    getRealView().showRefreshInfoRsp(20, infoAsyncResult);
            }
        });
        mGetRefreshInfoTask.execute();
    }

    /**
     * Unlike getRefreshInfoTask, this overwrites the field without cancelling an earlier
     * block-list task, so cancelMyBlockTask can then reach only the newest one. lat, log and block
     * go to the task constructor unchanged.
     */
    public void getMyBlockTask(Activity activity, String lat, String log, String block) {
        mGetMyBlockListTask = new GetMyBlockListTask(activity, lat, log, block);
        mGetMyBlockListTask.setCallback(new Async.Callback<AsyncResult<List<Community>>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showMyBlockRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(AsyncResult<List<Community>> listAsyncResult) {
                if (getRealView() != null) {
                    getRealView().showMyBlockRsp(10, listAsyncResult);
                }
            }

            @Override
            public void onCancelled(AsyncResult<List<Community>> listAsyncResult) {
                if (getRealView() != null) {
                    getRealView().showMyBlockRsp(20, listAsyncResult);
                }
            }
        });
        mGetMyBlockListTask.execute();
    }

    public void getConfigRsp(Activity activity) {
        // This task is neither stored nor cancellable from the presenter. It is started with
        // executeOnExecutor on THREAD_POOL_EXECUTOR, with a single null parameter, instead of
        // plain execute().
        new CommonAsyncTask<ConfigDictionary>(activity) {
            @Override
            public void onAfterDoInBackgroup(ConfigDictionary configDictionary) {
                if (getRealView() != null) {
                    getRealView().showConfigRsp(10, configDictionary);
                }
            }

            @Override
            public ConfigDictionary onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
                // JsonParseException and IllegalStateException from the API call are printed and
                // turned into a null return. The three declared exceptions are not caught here, so
                // they leave onDoInBackgroup for CommonAsyncTask to handle.
                try {
                    return RentApp.getInstance().getApi().getBaseConfigInfo();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    /**
     * Does nothing before the first request. The field is not cleared, so a repeat call targets
     * the same, already cancelled task.
     */
    public void cancelMyBlockTask() {
        if(mGetMyBlockListTask != null) {
            mGetMyBlockListTask.cancel(true);
        }
    }

    public void cancelRefreshTask() {
        if(mGetRefreshInfoTask != null) {
            mGetRefreshInfoTask.cancel(true);
        }
    }

    /**
     * cityFirst goes to the task constructor and cityId to execute. The task is local, so it
     * cannot be cancelled later.
     */
    public void getHouseTemplate(Activity activity, int cityFirst, String cityId) {
        GetHouseTemplate getHouseTemplate = new GetHouseTemplate(activity, cityFirst) {
            @Override
            protected void doWithError() {
                // The error path also reports code 10, with a null list in place of results, so
                // the view tells the two outcomes apart only by the payload.
                if (getRealView() != null)
                    getRealView().showHouseTemplate(10, null);
            }

            @Override
            public void doStuffWithResult(List<HouseTemplate> houseTemplates) {
                if (getRealView() != null)
                    getRealView().showHouseTemplate(10, houseTemplates);
            }
        };
        // Configured on the task before execute(cityId) starts it.
        getHouseTemplate.setNotResultEquals0Error(true);
        getHouseTemplate.execute(cityId);
    }
}
