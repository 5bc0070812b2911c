/*
 * Runs a server call on a worker thread, optionally behind a progress dialog, and turns the
 * returned CommonResultInfo into a BaseBean for the subclass. runInBackground does the request,
 * and doInBackground checks the result code and maps the data by reflection onto resultType's
 * class. onPostExecute then closes the dialog and sends a non-null bean to doStuffWithResult or a
 * null one to failMsg. mFailMsg carries the failure text from the worker thread to the toast.
 */
package com.jalrarix.rent.net.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.reflect.ReflectException;
import com.jalrarix.core.reflect.ReflectUtil;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.util.DialogUtil;

public abstract class LoadingDialog extends AsyncTask<Object, Integer, BaseBean> {

    /**
     * String resource id for the dialog message; -1, as the two-argument constructor sets, means
     * no dialog is shown.
     */
    private int mLoadingMsg;

    protected ProgressDialog mDialog;

    protected String mFailMsg;

    protected Context mActivity;

    private BaseBean resultType;

    private boolean isHorziontal;

    /**
     * When true, a successful response yields an empty BaseBean without mapping the data.
     */
    private boolean dontNeedPaser;

	public LoadingDialog(Context Activity, BaseBean resultType, int loadingMsg) {
        mActivity = Activity;
        mLoadingMsg = loadingMsg;
        this.resultType = resultType;
    }

	public LoadingDialog(Context Activity, BaseBean resultType, int loadingMsg,
                         boolean isHorziontal, boolean dontNeedPaser) {
        mActivity = Activity;
        mLoadingMsg = loadingMsg;
        this.resultType = resultType;
        this.isHorziontal = isHorziontal;
        this.dontNeedPaser = dontNeedPaser;
    }

    public LoadingDialog(Context Activity, BaseBean resultType, int loadingMsg, boolean isHorziontal) {
        mActivity = Activity;
        mLoadingMsg = loadingMsg;
        this.resultType = resultType;
        this.isHorziontal = isHorziontal;
    }

    public LoadingDialog(Context Activity, BaseBean resultType) {
        mActivity = Activity;
        mLoadingMsg = -1;
        this.resultType = resultType;
    }

    public void setHorziontal(boolean isHorziontal) {
        this.isHorziontal = isHorziontal;
    }

    @Override
    public void onPreExecute() {
        // The back key cancels the task with interruption and closes the dialog; a cancelled
        // AsyncTask gets onCancelled instead of onPostExecute, so neither doStuffWithResult nor
        // failMsg runs.
        if (-1 != mLoadingMsg) {
            String msg = mActivity.getString(mLoadingMsg);
            mDialog = DialogUtil.showProgressDialog(mActivity, "", msg, isHorziontal,
                    null, new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode,
                                             KeyEvent event) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_BACK:
                                    LoadingDialog.this.cancel(true);
                                    dialog.dismiss();
                                    return true;
                            }
                            return false;
                        }
                    });
        }
        super.onPreExecute();
    }

    @Override
    protected BaseBean doInBackground(Object... params) {
        try {
            CommonResultInfo resultInfo = runInBackground(params);
            // Only code 1 is success, and empty data or dontNeedPaser still return a non-null bean
            // so onPostExecute reports success; any other code or a null info stores the server
            // message, or an empty string, and returns null.
            if (resultInfo != null && 1 == resultInfo.getResult()) {
                if (dontNeedPaser || TextUtils.isEmpty(resultInfo.getData())) {
                    return new BaseBean() {
                    };
                }else {
                    return getWithObject(resultInfo.getData(), resultType);
                }
            } else {
                this.mFailMsg = resultInfo == null ? "" : resultInfo.getMsg();
            }
        } catch (HtppApiException e) {
            mFailMsg = mActivity.getString(R.string.text_http_request_error);
        } catch (NetworkUnavailableException e) {
            mFailMsg = mActivity.getString(R.string.text_network_unavailable);
        } catch (Exception e) {
            mFailMsg = mActivity.getString(R.string.text_http_parse_error);
        }
        return null;
    }

    /**
     * Only the runtime class of the given object is used: ReflectUtil.copy gets that class and the
     * parsed data object, and its result is cast to the same type.
     */
    private <T> T getWithObject(String json, T object) throws ReflectException {
        return (T) ReflectUtil.copy(object.getClass(), JsonUtil.getJsonObject(json));
    }

    @Override
    public void onPostExecute(BaseBean result) {
        super.onPostExecute(result);
        // A failure while dismissing is printed and does not stop the result from being delivered.
        try {
            if (mDialog != null) mDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            failMsg();
        } else {
            doStuffWithResult(result);
        }
    }

    /**
     * A null or empty mFailMsg, e.g. result code 0 with no msg, falls back to the generic
     * load-error string.
     */
    protected void failMsg() {
        if (!TextUtils.isEmpty(mFailMsg)) {
            ActivityUtil.showToast(mActivity, mFailMsg);
        } else {
            ActivityUtil.showToast(mActivity, R.string.msg_load_error);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mDialog != null) {
            mDialog.setProgress(values[0]);
        }
    }

    /**
     * Closes the dialog only; the task keeps running and still reaches onPostExecute.
     */
    public void doCancel() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Called on the worker thread; returning null counts as failure with no message, so the
     * generic error is shown.
     */
    public abstract CommonResultInfo runInBackground(Object... params) throws HtppApiException, NetworkUnavailableException,
            HttpParseException;

    public abstract void doStuffWithResult(BaseBean result);
}
