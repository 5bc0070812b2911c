/*
 * Runs one background call for a subclass and routes its outcome back on the UI thread.
 * doInBackground calls onDoInBackgroup and maps its three exception types to result codes 1 to 3.
 * onPostExecute sends each of these codes to its overridable error hook, or passes the data to
 * onAfterDoInBackgroup when the code is 0. An optional loading dialog, shown when loadingresid is
 * above zero, spans the call, and cancelling it calls onDialogCancel.
 */
package com.jalrarix.core.task;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.jalrarix.core.R;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.bean.common.CommonTaskInfo;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.view.LoadingDialog;

public abstract class CommonAsyncTask<V> extends AsyncTask<Object, Object, Object> {

	protected LoadingDialog loadingDialog;
	protected Context context;
	protected BaseApplication mApplication;
	protected int loadingresid;

	/**
	 * If context is not an Activity, the first cast fails and context itself is taken as the
	 * BaseApplication, so either an Activity or the application can be passed.
	 */
	public CommonAsyncTask(Context context) {
		super();
		this.context = context;
        try {
            this.mApplication = (BaseApplication) ((Activity) context).getApplication();
        } catch (ClassCastException e) {
            this.mApplication = (BaseApplication) context;
        }
    }

	public CommonAsyncTask(Context context, int loadingresid) {
		super();
		this.context = context;
		this.loadingresid = loadingresid;
        try {
            this.mApplication = (BaseApplication) ((Activity) context).getApplication();
        } catch (ClassCastException e) {
            this.mApplication = (BaseApplication) context;
        }
    }

    /**
     * Created once, on first use; its cancel listener is what connects the dialog to
     * onDialogCancel.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, R.style.dialog, loadingresid);
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onDialogCancel();
                }

            });
        }
        return loadingDialog;
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public int getLoadingresid() {
        return loadingresid;
    }

    /**
     * Read by onPreExecute and onPostExecute, so it has to be set before execute for the dialog to
     * be shown and dismissed.
     */
    public void setLoadingresid(int loadingresid) {
        this.loadingresid = loadingresid;
    }

    @Override
	protected void onPreExecute() {
		if (loadingresid > 0) {
            if (getLoadingDialog() != null) {
                getLoadingDialog().show();
            }
        }
	}

	public abstract V onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException;

	public abstract void onAfterDoInBackgroup(V result);
	
	@Override
	protected CommonTaskInfo<V> doInBackground(Object... params) {
		CommonTaskInfo<V> commonTaskInfo = new CommonTaskInfo<V>();
		// 0: finished, 1: network unavailable, 2: http request error, 3: parse error
		commonTaskInfo.setResult(0);
		V tempList = null;
		
		try {
			tempList = onDoInBackgroup();
		} catch (NetworkUnavailableException e) {
			CorePreferences.ERROR(e);
			commonTaskInfo.setResult(1);
		} catch (HtppApiException e) {
			CorePreferences.ERROR(e);
			commonTaskInfo.setResult(2);
		} catch (HttpParseException e) {
			CorePreferences.ERROR(e);
			commonTaskInfo.setResult(3);
		}
		
		commonTaskInfo.setData(tempList);
		return commonTaskInfo;
	}

	@Override
	protected void onPostExecute(Object result) {
		// For a finishing Activity this returns before the dialog is dismissed and before any hook
		// runs.
		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) return;
		}
		if (loadingresid > 0) {
			getLoadingDialog().dismiss();
		}
		CommonTaskInfo<V> commonTaskInfo = (CommonTaskInfo<V>) result;

		if (commonTaskInfo.getResult() == 1) {
			onNetworkUnavailable();
			return;
		} else if (commonTaskInfo.getResult() == 2) {
			onHttpRequestError();
			return;
		} else if (commonTaskInfo.getResult() == 3) {
            onParseError();
			return;
		} else {
			// The data is null when onDoInBackgroup returned null, and it is passed on as is.
			V v = (V) commonTaskInfo.getData();
			onAfterDoInBackgroup(v);
		}

	}

    protected void onNetworkUnavailable(){
        ActivityUtil.showToast(context, R.string.text_network_unavailable);
    }

    protected void onHttpRequestError(){
        ActivityUtil.showToast(context, R.string.text_http_request_error);
    }

    protected void onParseError(){
        ActivityUtil.showToast(context, R.string.text_http_parse_error);
    }

    protected void onDialogCancel(){
        
    }

}
