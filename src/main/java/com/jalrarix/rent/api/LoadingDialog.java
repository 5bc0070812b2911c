/*
 * Runs a request off the main thread and turns its reply into a BaseBean for the caller.
 * onPreExecute may show a progress dialog, doInBackground calls the subclass's runInBackground and
 * checks the result code, and onPostExecute closes the dialog. It then hands a non-null bean to
 * doStuffWithResult or, on null, shows mFailMsg through failMsg. mFailMsg is set on the background
 * thread only on the paths that return null, and is read afterwards on the main thread.
 */
package com.jalrarix.rent.api;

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
    protected Context mActivity;
    private int mLoadingMsg;
    private BaseBean resultType;

    public LoadingDialog(Context activity, BaseBean resultType, int loadingMsg) {
        this.mActivity = activity;
        this.mLoadingMsg = loadingMsg;
        this.resultType = resultType;
    }

    private boolean isHorziontal;
    protected String mFailMsg;
    private boolean dontNeedPaser;

    public LoadingDialog(Context activity, BaseBean resultType, int loadingMsg, boolean isHorziontal, boolean dontNeedPaser) {
        this.mActivity = activity;
        this.mLoadingMsg = loadingMsg;
        this.resultType = resultType;
        this.isHorziontal = isHorziontal;
        this.dontNeedPaser = dontNeedPaser;
    }

    public LoadingDialog(Context activity, BaseBean resultType, int loadingMsg, boolean isHorziontal) {
        this.mActivity = activity;
        this.mLoadingMsg = loadingMsg;
        this.resultType = resultType;
        this.isHorziontal = isHorziontal;
    }

    /**
     * Gives mLoadingMsg -1, so no progress dialog is shown; isHorziontal and dontNeedPaser stay
     * false.
     */
    public LoadingDialog(Context activity, BaseBean resultType) {
        this.mActivity = activity;
        this.mLoadingMsg = -1;
        this.resultType = resultType;
    }

    public void setHorziontal(boolean isHorziontal) {
        this.isHorziontal = isHorziontal;
    }

    protected ProgressDialog mDialog;

    @Override
    public void onPreExecute() {
        String title = "";
        if (-1 != mLoadingMsg) {
            String message = mActivity.getString(mLoadingMsg);
            mDialog = DialogUtil.showProgressDialog(mActivity, title, message,
                    isHorziontal, null, new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog,
                                int keyCode, KeyEvent event) {
                            // Back press also cancels the task, so AsyncTask skips onPostExecute
                            // and doStuffWithResult does not run.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                LoadingDialog.this.cancel(true);
                                dialog.dismiss();
                                return true;
                            } else
                                return false;
                        }
                    });
        }
        super.onPreExecute();
    }

    @Override
    protected BaseBean doInBackground(Object... params) {
        try {
            CommonResultInfo result = runInBackground(params);
            // A result code of 1 means success. With dontNeedPaser set or empty data, an empty
            // anonymous BaseBean is returned so onPostExecute still takes the success path;
            // otherwise the data string is parsed into resultType's class.
            if (result != null && 1 == result.getResult()) {
                return !dontNeedPaser && !TextUtils.isEmpty(result.getData()) ? getWithObject(result.getData(),
                        resultType) : new BaseBean() {
                };
            } else {
                // A null reply leaves an empty message, which failMsg replaces with the generic
                // load-error text.
                mFailMsg = result == null ? "" : result.getMsg();
            }
        } catch (HtppApiException e) {
            // The last catch also takes HttpParseException and JSON or reflection failures, such
            // as the NullPointerException from a null resultType, and gives them all the
            // parse-error text.
            mFailMsg = mActivity.getString(R.string.text_http_request_error);
        } catch (NetworkUnavailableException e) {
            mFailMsg = mActivity.getString(R.string.text_network_unavailable);
        } catch (Exception e) {
            mFailMsg = mActivity.getString(R.string.text_http_parse_error);
        }
        return null;
    }

    /**
     * Converts the text to a JSON object with JsonUtil and hands it to ReflectUtil.copy with t's
     * runtime class; t itself only supplies the class, its field values are not read here.
     */
    private <T> T getWithObject(String result, T t) throws ReflectException {
        T n = (T) ReflectUtil.copy(t.getClass(), JsonUtil.getJsonObject(result));
        return n;
    }

    @Override
    public void onPostExecute(BaseBean result) {
        super.onPostExecute(result);
        // A failure while dismissing is only logged, so the result is still delivered below.
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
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
     * Falls back to the generic load-error string when no message was set or the server sent an
     * empty one.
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
            // Only values[0] is read, so a subclass reporting progress must pass at least one
            // value.
            mDialog.setProgress(values[0]);
        }
    }

    public abstract CommonResultInfo runInBackground(Object... params)
            throws HtppApiException, NetworkUnavailableException, HttpParseException;

    public abstract void doStuffWithResult(BaseBean result);

    /**
     * Only closes the dialog; it does not cancel the task, so onPostExecute and doStuffWithResult
     * still run later.
     */
    public void doCancel() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
