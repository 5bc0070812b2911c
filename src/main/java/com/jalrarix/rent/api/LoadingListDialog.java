/*
 * Same flow as LoadingDialog but yields a list: the data string is read as a JSON array and each
 * element is copied into the runtime class of the sample instance. Unlike LoadingDialog, its
 * dialog has no back-key handler and parse and request errors are sorted differently.
 * setNotResultEquals0Error also sends every failure to the doWithError hook instead of a toast.
 */
package com.jalrarix.rent.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.reflect.ReflectException;
import com.jalrarix.core.reflect.ReflectUtil;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadingListDialog<Result> extends AsyncTask<Object, Integer, List<Result>> {
    protected Context mActivity;
    private int mLoadingMsg;
    private Result instance;

    /**
     * The sample instance is needed whenever data is non-empty: getWithList calls getClass on it,
     * and a null sample ends with the request-error text.
     */
    public LoadingListDialog(Context activity, int loadingMsg, Result result) {
        this.mActivity = activity;
        this.mLoadingMsg = loadingMsg;
        this.instance = result;
    }

    public LoadingListDialog(Context activity, Result result) {
        this.mActivity = activity;
        this.mLoadingMsg = -1;
        this.instance = result;
    }

    private boolean isHorziontal;
    /**
     * When true, failMsg never toasts: any null result, whether a server failure or an exception,
     * goes to doWithError.
     */
    private boolean notResultEquals0Error;

    public void setHorziontal(boolean isHorziontal) {
        this.isHorziontal = isHorziontal;
    }

    private String mFailMsg;

    public void setNotResultEquals0Error(boolean notResultEquals0Error) {
        this.notResultEquals0Error = notResultEquals0Error;
    }

    protected ProgressDialog mDialog;

    @Override
    public void onPreExecute() {
        String title = "";
        if (-1 != mLoadingMsg) {
            String message = mActivity.getString(mLoadingMsg);
            mDialog = DialogUtil.showProgressDialog(mActivity, title, message,
                    isHorziontal, null);
        }
        super.onPreExecute();
    }

    @Override
    protected List<Result> doInBackground(Object... params) {
        try {
            CommonResultInfo result = runInBackground(params);
            if (result != null && 1 == result.getResult()) {
                // Empty data counts as success and yields an empty list, not null, so
                // doStuffWithResult is still called.
                return TextUtils.isEmpty(result.getData()) ? new ArrayList<Result>() :
                        getWithList(result.getData(), instance);
            } else {
                if (notResultEquals0Error) {
                    mFailMsg = "";
                } else {
                    mFailMsg = result == null ? "" : result.getMsg();
                }
            }
        } catch (NetworkUnavailableException e) {
            mFailMsg = mActivity.getString(R.string.text_network_unavailable);
        } catch (HttpParseException e) {
            mFailMsg = mActivity.getString(R.string.text_http_parse_error);
        } catch (Exception e) {
            // Catches everything else, including HtppApiException and reflection failures from
            // getWithList, so they get the request-error text rather than the parse-error text.
            mFailMsg = mActivity.getString(R.string.text_http_request_error);
        }
        return null;
    }

    /**
     * Empty hook that failMsg calls instead of showing a toast when notResultEquals0Error is set;
     * a subclass may override it to handle failure itself.
     */
    protected void doWithError() {

    }

    /**
     * When getJsonArray returns null the list is empty; otherwise each element is copied by
     * ReflectUtil into t's runtime class in order, so three JSON elements give three items in the
     * same order.
     */
    private <T> List<T> getWithList(String result, T t) throws ReflectException {
        List<T> ts = new ArrayList<T>();
        JsonArray aJsonArray = JsonUtil.getJsonArray(result);
        if (aJsonArray != null) {
            for (int i = 0; i < aJsonArray.size(); i++) {
                T n = (T) ReflectUtil.copy(t.getClass(), aJsonArray.get(i));
                ts.add(n);
            }
        }
        return ts;
    }

    @Override
    public void onPostExecute(List<Result> result) {
        super.onPostExecute(result);
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (result == null) {
            failMsg();
        } else {
            doStuffWithResult(result);
        }
    }

    protected void failMsg() {
        if (!notResultEquals0Error) {
            if (!TextUtils.isEmpty(mFailMsg)) {
                ActivityUtil.showToast(mActivity, mFailMsg);
            } else {
                ActivityUtil.showToast(mActivity, R.string.msg_load_error);
            }
        } else {
            doWithError();
        }
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mDialog != null) {
            // Only values[0] is read.
            mDialog.setProgress(values[0]);
        }
    }

    public abstract CommonResultInfo runInBackground(Object... params)
            throws HtppApiException, NetworkUnavailableException, HttpParseException;

    public abstract void doStuffWithResult(List<Result> result);

    /**
     * Only dismisses the dialog; the task keeps running and its result is still delivered.
     */
    public void doCancel() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
