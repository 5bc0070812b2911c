/*
 * Runs a server call on a worker thread, optionally behind a progress dialog, and maps the JSON
 * array in its data onto a list of objects of the class of instance for doStuffWithResult. A null
 * list marks failure, which failMsg reports either as a toast or through the doWithError hook,
 * depending on notResultEquals0Error.
 */
package com.jalrarix.rent.net.api;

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

    private int mLoadingMsg;

    private String mFailMsg;

    private Result instance;

    protected Context mActivity;

    protected ProgressDialog mDialog;

    private boolean isHorziontal;

    /**
     * When true, failMsg calls doWithError instead of showing a toast for every failure, network
     * and parse exceptions included, because only failMsg checks it; a non-1 result code also
     * leaves mFailMsg empty.
     */
    private boolean notResultEquals0Error;

    public LoadingListDialog(Context Activity, int loadingMsg, Result instance) {
        mActivity = Activity;
        mLoadingMsg = loadingMsg;
        this.instance = instance;
    }

    public LoadingListDialog(Context Activity, Result instance) {
        mActivity = Activity;
        mLoadingMsg = -1;
        this.instance = instance;
    }

    public void setHorziontal(boolean isHorziontal) {
        this.isHorziontal = isHorziontal;
    }

    public void setNotResultEquals0Error(boolean notResultEquals0Error) {
        this.notResultEquals0Error = notResultEquals0Error;
    }

    @Override
    public void onPreExecute() {
        if (-1 != mLoadingMsg) {
            String msg = mActivity.getString(mLoadingMsg);
            mDialog = DialogUtil.showProgressDialog(mActivity, "", msg, isHorziontal,
                    null);
        }
        super.onPreExecute();
    }

    @Override
    protected List<Result> doInBackground(Object... params) {
        try {

            CommonResultInfo resultInfo = runInBackground(params);
                // Code 1 with empty data returns an empty list, not null, so doStuffWithResult
                // still runs with no items.
                if (resultInfo != null && 1 == resultInfo.getResult()) {
                    if(TextUtils.isEmpty(resultInfo.getData())){
                        return new ArrayList<Result>();
                    }
                    return getWithList(resultInfo.getData(),instance);
                }else{
                    if(notResultEquals0Error){
                        mFailMsg ="";
                    }else{
                        mFailMsg = resultInfo == null ? "" : resultInfo.getMsg();
                    }
                }
        } catch (NetworkUnavailableException e) {
            mFailMsg = mActivity.getString(R.string.text_network_unavailable);
        } catch (HttpParseException e) {
            mFailMsg = mActivity.getString(R.string.text_http_parse_error);
        } catch (Exception e) {
            mFailMsg = mActivity.getString(R.string.text_http_request_error);
        }
        return null;
    }


    /**
     * Each array element becomes a new object through ReflectUtil.copy with the runtime class of
     * the given object; a null array gives an empty list, and a two-element array gives two items.
     */
    private <T> List<T> getWithList(String json, T object) throws ReflectException {
        List<T> list = new ArrayList<T>();
        JsonArray earray = JsonUtil.getJsonArray(json);
        if(earray != null){
            for (int i = 0; i < earray.size(); i++) {
                list.add((T) ReflectUtil.copy(object.getClass(), earray.get(i)));
            }
        }
        return list;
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

    /**
     * With the flag off, an empty mFailMsg falls back to the generic load-error string; with it
     * on, no toast is shown.
     */
    protected void failMsg() {
        if(!notResultEquals0Error){
            if (!TextUtils.isEmpty(mFailMsg)) {
                ActivityUtil.showToast(mActivity, mFailMsg);
            } else {
                ActivityUtil.showToast(mActivity, R.string.msg_load_error);
            }
        }else{
            doWithError();
        }
    }

    /**
     * Does nothing unless overridden; called for failures only when notResultEquals0Error is set.
     */
    protected void doWithError(){};

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Reads values[0], so publishProgress needs at least one value.
        if (mDialog != null) {
            mDialog.setProgress(values[0]);
        }
    }

    /**
     * Closes the dialog only; the task is not cancelled and onPostExecute still runs.
     */
    public void doCancel() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public abstract CommonResultInfo runInBackground(Object... params) throws HtppApiException, NetworkUnavailableException,
            HttpParseException;

    public abstract void doStuffWithResult(List<Result> result);
}
