/*
 * Runs a subclass-supplied load off the UI thread and applies the result to a pull-to-refresh
 * grid, like the expandable-list task but with a flat list. doInBackground maps the three checked
 * exceptions from onDoInBackgroup to result codes 1, 2 and 3, with 0 for success. onPostExecute
 * dismisses the dialog, stops if the activity is finishing, ends the refresh indicator and shows
 * an error toast on failure, or else passes the data to ViewUtil. The grid is touched only when
 * both it and listRefresh were given. The context-only constructor sets neither, so such a task
 * only loads and reports errors.
 */
package com.jalrarix.core.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.jalrarix.core.R;
import com.jalrarix.core.adapter.BaseListAdapter;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.bean.common.CommonTaskInfo;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.util.ViewUtil;
import com.jalrarix.core.view.ListFooterView;
import com.jalrarix.core.view.LoadingDialog;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshGridView;

import java.util.List;

public abstract class BaseGridAsyncTask<T>
        extends
        AsyncTask<Object, Object, Object> {
    protected Context context;

    /**
     * Only values above 0 show a loading dialog; the constructors that do not take it leave it 0.
     */
    protected int loadingresid;

    protected LoadingDialog loadingDialog;

    protected RefreshInfo listRefresh;

    private PullToRefreshGridView pullListView;

    private ListFooterView footerView;

    private BaseListAdapter adapter;
    protected BaseApplication mApplication;

    public BaseGridAsyncTask(Context context, int loadingresid, PullToRefreshGridView listView,
            RefreshInfo listRefresh, BaseListAdapter adapter) {
        this.context = context;
        this.loadingresid = loadingresid;
        this.pullListView = listView;
        this.listRefresh = listRefresh;
        this.adapter = adapter;
        // The context must be an Activity whose application is a BaseApplication, or these casts
        // fail.
        mApplication = (BaseApplication) ((Activity) context).getApplication();
    }

    public BaseGridAsyncTask(Context context, PullToRefreshGridView listView,
            RefreshInfo listRefresh, BaseListAdapter adapter) {
        this.context = context;
        this.listRefresh = listRefresh;
        this.adapter = adapter;
        this.pullListView = listView;
        mApplication = (BaseApplication) ((Activity) context).getApplication();
    }

    /**
     * Leaves the grid, adapter and listRefresh null, so every view step below is skipped and only
     * the hooks run.
     */
    public BaseGridAsyncTask(Context context) {
        this.context = context;

        mApplication = (BaseApplication) ((Activity) context).getApplication();
    }

    /**
     * Built on first use and reused, so show and dismiss act on one dialog.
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

        // Both checks are needed, because the context-only constructor leaves the grid null.
        if (listRefresh != null && pullListView != null) {
            ViewUtil.onPreLoadingGridData(listRefresh, pullListView, adapter);
        }
    }

    @Override
    protected CommonTaskInfo<List<T>> doInBackground(
            Object... params) {
        List<T> data = null;
        CommonTaskInfo<List<T>> taskInfo = new CommonTaskInfo<List<T>>();
        // Starts at 0 and changes only in the three catches; other exceptions are not caught and
        // leave no result.
        taskInfo.setResult(0);
        try {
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
     * Called on the background thread; it returns the loaded items or throws one of the three
     * mapped exceptions.
     */
    public abstract List<T> onDoInBackgroup()
            throws NetworkUnavailableException, HtppApiException,
            HttpParseException;

    protected void onDialogCancel() {

    }

    // 执行完的后续工作
    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        if (loadingresid > 0) {
            // The dialog is closed first, so a finishing activity does not keep it showing.
            getLoadingDialog().dismiss();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // The cast holds because doInBackground always returns this CommonTaskInfo type.
        CommonTaskInfo<List<T>> taskinfo = (CommonTaskInfo<List<T>>) result;
        if (taskinfo.getResult() == 1) {
            if (listRefresh != null && pullListView != null) {
                // A refresh stamps the indicator with the current time in seconds, so 12,345 ms
                // becomes 12; a load-more just stops the indicator.
                if (listRefresh.refresh) {
                    pullListView.onRefreshComplete(TimeUtil.toDateAndTime(System
                            .currentTimeMillis() / 1000));
                } else {
                    pullListView.onRefreshComplete();
                }
            }
            onNetworkUnavailable();
            return;
        } else if (taskinfo.getResult() == 2) {
            if (listRefresh != null && pullListView != null) {
                if (listRefresh.refresh) {
                    pullListView.onRefreshComplete(TimeUtil.toDateAndTime(System
                            .currentTimeMillis() / 1000));
                } else {
                    pullListView.onRefreshComplete();
                }
            }
            onHttpRequestError();
            return;
        } else if (taskinfo.getResult() == 3) {
            if (listRefresh != null && pullListView != null) {
                if (listRefresh.refresh) {
                    pullListView.onRefreshComplete(TimeUtil.toDateAndTime(System
                            .currentTimeMillis() / 1000));
                } else {
                    pullListView.onRefreshComplete();
                }
            }
            onParseError();
            return;
        }

        List<T> data = taskinfo.getData();
        if (listRefresh != null) {
            // Without a grid the data is not shown, but onAfterRefresh below still runs after a
            // refresh.
            if (pullListView != null) {
                ViewUtil.onGridDataComplete(context, data, listRefresh,
                        adapter, pullListView);
            }
            // Runs only for pull-down refreshes, not load-more, and only when listRefresh was
            // given.
            if (listRefresh.isRefresh()) {
                onAfterRefresh(data);
            }
        }
    }

    /**
     * Empty hook for subclasses; it receives the same list that was passed to ViewUtil, which may
     * be null.
     */
    protected void onAfterRefresh(List<T> data) {

    }

    /**
     * Default error handlers show a fixed string resource as a toast; subclasses override them to
     * change the reaction.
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
