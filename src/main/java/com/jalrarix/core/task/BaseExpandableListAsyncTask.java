/*
 * Runs a subclass-supplied load off the UI thread and applies the result to a pull-to-refresh
 * expandable list. onPreExecute shows an optional loading dialog and prepares the list through
 * ViewUtil. doInBackground calls onDoInBackgroup and turns its three checked exceptions into
 * result codes 1, 2 and 3, with 0 for success. onPostExecute dismisses the dialog and stops if the
 * activity is finishing; on an error it ends the refresh indicator and calls the matching
 * overridable handler, otherwise it hands the groups to ViewUtil and calls onAfterRefresh after a
 * refresh. The context must be an Activity whose application is a BaseApplication.
 */
package com.jalrarix.core.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.jalrarix.core.R;
import com.jalrarix.core.adapter.BaseExpandableListAdapter;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.bean.Group;
import com.jalrarix.core.bean.common.CommonTaskInfo;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.util.ViewUtil;
import com.jalrarix.core.view.LoadingDialog;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshExpandableListView;

import java.util.List;

public abstract class BaseExpandableListAsyncTask<T, E> extends
        AsyncTask<Object, Object, Object> {
    protected Context context;

    /**
     * Only values above 0 show a dialog; the four-argument constructor leaves it 0, so tasks built
     * that way show none.
     */
    protected int loadingresid;

    protected LoadingDialog loadingDialog;

    protected RefreshInfo listRefresh;

    private PullToRefreshExpandableListView listView;

    private BaseExpandableListAdapter adapter;
    protected BaseApplication mApplication;

    public BaseExpandableListAsyncTask(Context context, int loadingresid, PullToRefreshExpandableListView listView,
                                       RefreshInfo listRefresh, BaseExpandableListAdapter adapter) {
        this.context = context;
        this.loadingresid = loadingresid;
        this.listView = listView;
        this.listRefresh = listRefresh;
        this.adapter = adapter;
        // Both casts fail unless the context is an Activity and its application is a
        // BaseApplication.
        mApplication = (BaseApplication) ((Activity) context).getApplication();
    }

    public BaseExpandableListAsyncTask(Context context, PullToRefreshExpandableListView listView,
                                       RefreshInfo listRefresh, BaseExpandableListAdapter adapter) {
        this.context = context;
        this.listRefresh = listRefresh;
        this.adapter = adapter;
        this.listView = listView;
        mApplication = (BaseApplication) ((Activity) context).getApplication();
    }

    /**
     * Created on first use and then reused, so the dismiss in onPostExecute reaches the same
     * dialog that onPreExecute showed.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, R.style.dialog,
                    loadingresid);
            loadingDialog.setCancelable(true);
        }
        return loadingDialog;
    }

    @Override
    protected void onPreExecute() {
        if (loadingresid > 0) {
            getLoadingDialog().show();
        }

        // With no listRefresh the list view is never touched, either here or in onPostExecute.
        if (listRefresh != null) {
            ViewUtil.onPreLoadingExpandableListData(listRefresh, listView);
        }
    }

    @Override
    protected CommonTaskInfo<List<Group<T, E>>> doInBackground(
            Object... params) {
        List<Group<T, E>> data = null;
        CommonTaskInfo<List<Group<T, E>>> taskInfo = new CommonTaskInfo<List<Group<T, E>>>();
        // Starts at 0 and is overwritten only by the three catches; any other exception is not
        // caught here and leaves the task without a result.
        taskInfo.setResult(0);
        try {
            // Runs on the background thread, so implementations must not touch views.
            data = onDoInBackgroup();
        } catch (NetworkUnavailableException e) {
            CorePreferences.ERROR(e);
            taskInfo.setResult(1);
            data = null;
        } catch (HtppApiException e) {
            CorePreferences.ERROR(e);
            taskInfo.setResult(2);
            data = null;
        } catch (HttpParseException e) {
            CorePreferences.ERROR(e);
            taskInfo.setResult(3);
            data = null;
        }
        taskInfo.setData(data);
        return taskInfo;
    }

    /**
     * Returns the grouped data or throws one of the three exceptions, which become result codes 1,
     * 2 and 3.
     */
    public abstract List<Group<T, E>> onDoInBackgroup()
            throws NetworkUnavailableException, HtppApiException,
            HttpParseException;

    protected void onDialogCancel() {

    }

    // 执行完的后续工作
    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        if (loadingresid > 0) {
            // The dialog is dismissed before the finishing check, so it is closed even when the
            // rest of the work is skipped.
            getLoadingDialog().dismiss();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // The cast holds because result is always the CommonTaskInfo built by doInBackground.
        CommonTaskInfo<List<Group<T, E>>> taskinfo = (CommonTaskInfo<List<Group<T, E>>>) result;
        if (taskinfo.getResult() == 1) {
            // Error paths touch listView only when listRefresh is set, as the success path does.
            // A refresh stamps the current time, converted to seconds, on the indicator; a
            // load-more just stops it.
            if (listRefresh != null && listRefresh.refresh) {
                listView.onRefreshComplete(TimeUtil.toDateAndTime(System
                        .currentTimeMillis() / 1000));
            } else if (listRefresh != null) {
                listView.onRefreshComplete();
            }
            onNetworkUnavailable();
            return;
        } else if (taskinfo.getResult() == 2) {
            if (listRefresh != null && listRefresh.refresh) {
                listView.onRefreshComplete(TimeUtil.toDateAndTime(System
                        .currentTimeMillis() / 1000));
            } else if (listRefresh != null) {
                listView.onRefreshComplete();
            }
            onHttpRequestError();
            return;
        } else if (taskinfo.getResult() == 3) {
            if (listRefresh != null && listRefresh.refresh) {
                listView.onRefreshComplete(TimeUtil.toDateAndTime(System
                        .currentTimeMillis() / 1000));
            } else if (listRefresh != null) {
                listView.onRefreshComplete();
            }
            onParseError();
            return;
        }

        // Data may be null only on success, when onDoInBackgroup itself returned null; error codes
        // return before this point.
        List<Group<T, E>> data = taskinfo.getData();
        if (listRefresh != null) {
            if (listView != null) {
                ViewUtil.onExpandableListDataComplete(context, data,
                        listRefresh, adapter, listView);
            } else {
                ViewUtil.onExpandableListDataComplete(context, data,
                        listRefresh, adapter, listView);
            }
            // Runs only after a pull-down refresh, not after a load-more, and only when
            // listRefresh was given.
            if (listRefresh.isRefresh()) {
                onAfterRefresh(data);
            }
        }
    }

    protected void onAfterRefresh(List<Group<T, E>> data) {

    }

    /**
     * Default handlers each show a fixed string resource as a toast; override them to react
     * differently.
     */
    protected void onNetworkUnavailable() {
        ActivityUtil.showToast(context, R.string.text_network_unavailable);
    }

    protected void onHttpRequestError() {
        ActivityUtil.showToast(context, R.string.text_http_request_error);
    }

    protected void onParseError() {
        ActivityUtil.showToast(context, R.string.text_http_parse_error);
    }
}
