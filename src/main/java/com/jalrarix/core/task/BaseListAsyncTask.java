/*
 * Runs a list-loading job off the UI thread and feeds the result into a pull-to-refresh list or a
 * plain ListView with a footer, through ViewUtil helpers. onPreExecute registers the footer
 * listener, shows an optional loading dialog and prepares the list. doInBackground calls the
 * subclass's onDoInBackgroup and turns its three exception types into a result code. onPostExecute
 * either reports the error through overridable hooks or hands the data to ViewUtil. One "load
 * more" footer TextView is held in a static field, so every instance shows and hides the same
 * view.
 */
package com.jalrarix.core.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrarix.common.util.ScreenUtil;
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
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;

import java.util.List;

public abstract class BaseListAsyncTask<T> extends AsyncTask<Object, Object, Object> {

    /**
     * Shared by all instances and taken from FooterViewSingleton each time a task is built.
     */
    private static TextView mFooterView;
    protected Context context;
    protected BaseApplication mApplication;
    protected LoadingDialog loadingDialog;
    protected int loadingresid;
    protected RefreshInfo listRefresh;
    protected BaseListAdapter adapter;
    private PullToRefreshListView pullListView;
    private ListFooterView footerView;
    private ListView listView;
    private boolean DEBUG = false;
    private final String TAG = "BaseListAsyncTask : " + getClass().getName();
    /**
     * Registered with ViewUtil in onPreExecute; ViewUtil passes the loaded list back so the footer
     * can be shown or hidden. With an avgpage of 20, a page of 7 items shows the footer and a page
     * of 20 hides it. An empty refresh or a null list hides it, while an empty load-more shows it.
     * It reads listRefresh, so it relies on the task having one.
     */
    private ViewUtil.DataRefreshComplete completeListener = new ViewUtil.DataRefreshComplete() {

        @Override
        public void onComplete(List list) {
            if (list != null) {
                int size = list.size();
                if (DEBUG) {
                    Log.d(TAG, "Data != null，Size : " + size);
                    Log.d(TAG, "Data != null，刷新模式 : " + (listRefresh.isRefresh() ? "刷新数据" : "加载更多"));
                }
                if (size > 0 || (size == 0 && !listRefresh.isRefresh())) {
                    if (size < listRefresh.getAvgpage()) {
                        addOrRemoveFooterView(true);
                    } else {
                        addOrRemoveFooterView(false);
                    }
                } else {
                    addOrRemoveFooterView(false);

                }
            } else {
                addOrRemoveFooterView(false);
            }
        }
    };

    /**
     * Every constructor casts the context to Activity, so it must be one. This form sets no list,
     * RefreshInfo or adapter, so the list steps in onPreExecute and onPostExecute are skipped.
     */
    public BaseListAsyncTask(Context context) {
        super();
        this.context = context;
        this.mApplication = (BaseApplication) ((Activity) context).getApplication();
        initFooterView();
    }

    /**
     * Pull-list form with a loading dialog; a loadingresid above zero makes onPreExecute show the
     * dialog.
     */
    public BaseListAsyncTask(Context context, int loadingresid, PullToRefreshListView pullListView,
                             RefreshInfo listRefresh, BaseListAdapter adapter) {
        super();
        this.context = context;
        this.loadingresid = loadingresid;
        this.pullListView = pullListView;
        this.listRefresh = listRefresh;
        this.adapter = adapter;
        this.mApplication = (BaseApplication) ((Activity) context).getApplication();
        initFooterView();
    }

    /**
     * Plain ListView form: the passed ListFooterView is the footer, and there is no pull list
     * whose refresh indicator the error paths could stop.
     */
    public BaseListAsyncTask(Context context, ListView listView, ListFooterView footerView,
                             RefreshInfo listRefresh, BaseListAdapter adapter) {
        super();
        this.context = context;
        this.listRefresh = listRefresh;
        this.footerView = footerView;
        this.adapter = adapter;
        this.listView = listView;
        this.mApplication = (BaseApplication) ((Activity) context).getApplication();
        initFooterView();
    }

    public BaseListAsyncTask(Context context, PullToRefreshListView pullListView,
                             RefreshInfo listRefresh, BaseListAdapter adapter) {
        super();
        this.context = context;
        this.listRefresh = listRefresh;
        this.adapter = adapter;
        this.pullListView = pullListView;
        this.mApplication = (BaseApplication) ((Activity) context).getApplication();
        initFooterView();
    }

    /**
     * Only a refresh on a pull list that asks for a footer touches the list. The shared footer is
     * added when the list has no footers yet and is hidden at once, and the adapter is set again
     * on the inner ListView. A load-more, or any other constructor, only picks up the shared
     * footer.
     */
    private void initFooterView() {
        //初始化、常驻底部加载更多按钮
        FooterViewSingleton.getInstance(context);
        mFooterView = FooterViewSingleton.getmFooterView();
        if (listRefresh != null && pullListView != null
                && listRefresh.isRefresh() && pullListView.getIsAddFooterView()) {
            if (DEBUG) Log.d(TAG, "刷新数据");
            if (pullListView.getActureListView().getFooterViewsCount() <= 0) {
                // The null data and the false flag make the footer row not selectable.
                pullListView.getActureListView().addFooterView(mFooterView, null, false);
                if (DEBUG) Log.d(TAG, "FooterView : ADD");
                addOrRemoveFooterView(false);
            }
            pullListView.getActureListView().setAdapter(adapter);

        }

    }

    /**
     * Built on first use and then reused; being cancelable, it can be dismissed with the back key.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, R.style.dialog, loadingresid);
            loadingDialog.setCancelable(true);
        }
        return loadingDialog;
    }

    /**
     * Changes the footer only when its visibility differs from the wanted state. Showing it adds
     * 15dp of top and bottom padding. Hiding it sets GONE and pulls it up by its own height with a
     * negative top padding.
     */
    private void addOrRemoveFooterView(boolean isNeedAdd) {
        if (mFooterView == null)
            return;
        if (isNeedAdd) {
            if (mFooterView.getVisibility() == View.GONE) {
                mFooterView.setVisibility(View.VISIBLE);
                mFooterView.setPadding(0, ScreenUtil.dip2px(context, 15.0F), 0, ScreenUtil.dip2px(context, 15.0F));
            }
            if (DEBUG) Log.d(TAG, "FooterView : VISIBLE");
        } else {
            if (mFooterView.getVisibility() != View.GONE) {
                mFooterView.setVisibility(View.GONE);
                mFooterView.setPadding(0, -mFooterView.getHeight(), 0, 0);
            }
            if (DEBUG) Log.d(TAG, "FooterView : GONE");
        }
    }

@Override
	protected void onPreExecute() {
		// The listener is set before loading starts so that ViewUtil can call it when the data
		// arrives.
		ViewUtil.setComplete(completeListener);
		if (loadingresid > 0) {
			getLoadingDialog().show();
		}
		if (listRefresh != null) {
			// Pull-list tasks are prepared through the pull list and adapter, the others through
			// the ListView and its footer.
			if (pullListView != null) {
				ViewUtil.<T> onPreLoadingListData(listRefresh, pullListView, adapter);
			} else {
                ViewUtil.<T>onPreLoadingListData(listRefresh, listView, footerView);
			}
		}
	}

	/**
	 * Runs on the worker thread; it returns the page of items, or throws one of the three
	 * exceptions to pick an error code.
	 */
	public abstract List<T> onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException;
	
	@Override
	protected CommonTaskInfo<List<T>> doInBackground(Object... params) {
		CommonTaskInfo<List<T>> commonTaskInfo = new CommonTaskInfo<List<T>>();
		// 0: finished, 1: network unavailable, 2: http request error, 3: parse error
		commonTaskInfo.setResult(0);
		List<T> tempList = null;
		boolean isRequestFail = false;
		try {
			tempList = onDoInBackgroup();
		} catch (NetworkUnavailableException e) {
			CorePreferences.ERROR(e);
			commonTaskInfo.setResult(1);
			isRequestFail = true;
		} catch (HtppApiException e) {
			CorePreferences.ERROR(e);
			commonTaskInfo.setResult(2);
			isRequestFail = true;
		} catch (HttpParseException e) {
			CorePreferences.ERROR(e);
			commonTaskInfo.setResult(3);
			isRequestFail = true;
		}
		
		// On a failed load-more the page number is stepped back, e.g. from 3 to 2, so the same
		// page is requested again. A failed refresh, or a task without listRefresh, leaves it
		// unchanged.
		pageDecrement(isRequestFail);
		
		commonTaskInfo.setData(tempList);
		return commonTaskInfo;
	}

	/**
	 * Runs on the worker thread before onPostExecute, so the page has already been stepped back
	 * when the error hooks run.
	 */
	private void pageDecrement(boolean isRequestFail) {
		if (isRequestFail && listRefresh != null && !listRefresh.refresh) {
			listRefresh.page --;
		}
	}

	@Override
	protected void onPostExecute(Object result) {

		// The dialog is dismissed before the finishing check, so it closes even when the Activity
		// is going away; the list itself is then left untouched.
		if (loadingresid > 0) getLoadingDialog().dismiss();

		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) return;
		}

		// doInBackground always returns a CommonTaskInfo, so this cast holds.
		CommonTaskInfo<List<T>> commonTaskInfo = (CommonTaskInfo<List<T>>) result;

		// All error branches stop the pull list's refresh indicator when there is a pull list; the
		// ListView/footer constructor has none. A refresh is stamped with the current time in
		// seconds, while a load-more is not.
		if (commonTaskInfo.getResult() == 1) {// 检查网络
			if (pullListView != null && listRefresh.refresh) {
				pullListView.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));
			} else if (pullListView != null) {
				pullListView.onRefreshComplete();
			}
            addOrRemoveFooterView(false);
            if (DEBUG) Log.d(TAG, "PULL_LIST_VIEW : NETWORK_UNAVAILABLE");
            onNetworkUnavailable();

            return;
        } else if (commonTaskInfo.getResult() == 2) {
			if (pullListView != null && listRefresh.refresh) {
				pullListView.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));
			} else if (pullListView != null) {
				pullListView.onRefreshComplete();
			}
            if (DEBUG) Log.d(TAG, "PULL_LIST_VIEW : HTTP_REQUEST_ERROR");
            addOrRemoveFooterView(false);
            onHttpRequestError();

			return;
        } else if (commonTaskInfo.getResult() == 3) {
			if (pullListView != null && listRefresh.refresh) {
				pullListView.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));
			} else if (pullListView != null) {
				pullListView.onRefreshComplete();
			}
            if (DEBUG) Log.d(TAG, "PULL_LIST_VIEW : PARSE_ERROR");
            onParseError();

			return;
        } else {
			// On success the list goes to ViewUtil, either for the pull list or for the ListView
			// and its footer. With no RefreshInfo, nothing is done with the data here.
			List<T> list = (List<T>) commonTaskInfo.getData();
			if (listRefresh != null) {
                if (pullListView != null) {
                    ViewUtil.<T>onListDataComplete(context, list, listRefresh, adapter, pullListView);
                } else {
                    ViewUtil.<T>onListDataComplete(context, list, listRefresh, adapter, listView, footerView);
                }

                // onAfterRefresh runs only for a refresh, after ViewUtil has applied the list; a
                // load-more does not call it.
                if (listRefresh.isRefresh()) {
                    if (DEBUG) Log.d(TAG, "CommonTaskInfo List Size : " + list.size());
                    onAfterRefresh(list);
                }


            }
        }

	}

	public PullToRefreshListView getPullListView() {
		return pullListView;
	}

    /**
     * The default error hooks show a toast; subclasses may override them to change or silence the
     * message.
     */
    protected void onNetworkUnavailable(){
        ActivityUtil.showToast(context, R.string.text_network_unavailable);
    }

    protected void onHttpRequestError(){
        ActivityUtil.showToast(context, R.string.text_http_request_error);
    }

    protected void onParseError(){
        ActivityUtil.showToast(context, R.string.text_http_parse_error);
    }

    /**
     * Empty by default; override it to act on a freshly refreshed list.
     */
    protected void onAfterRefresh(List<T> list){

    }

    protected void onDialogCancel(){

    }

}
