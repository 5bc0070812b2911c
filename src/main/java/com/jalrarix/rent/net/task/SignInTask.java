/*
 * Performs the daily sign-in for the current user on a background thread. It takes no execute
 * arguments, reads the user's uid from RentApp, and wraps the API reply or a failure message in an
 * AsyncResult.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class SignInTask extends Async<Void, Void, AsyncResult<CommonResultInfo>> {

    private static final String TAG = SignInTask.class.getSimpleName();

    private static final boolean DEBUG = false;

    public SignInTask(Activity activity) {
        super(activity);
    }

    @Override
    protected AsyncResult<CommonResultInfo> doInBackground(Void... params) {
        AsyncResult<CommonResultInfo> result = new AsyncResult<CommonResultInfo>();
        try {
            // Takes the uid from getCurrentUser(), so a user must already be stored before this runs.
            CommonResultInfo commonResultInfo = RentApp.getInstance()
                    .getApi()
                    .getMeiRiQianDao(
                            RentApp.getInstance().getCurrentUser().getUid());
            // Marked ok whenever the call returns, whatever result code the server put in
            // commonResultInfo; callers must still check that code.
            result.ok = true;
            result.result = commonResultInfo;
        } catch (HtppApiException e) {
            e.printStackTrace();
            // The three known API exceptions map to fixed messages meaning server error, network
            // unavailable and data parse error. Any other exception is not caught here.
            result.errorMsg = "服务器错误";
        } catch (NetworkUnavailableException e) {
            result.errorMsg = "网络不可用";
        } catch (HttpParseException e) {
            e.printStackTrace();
            {
                result.errorMsg = "数据解析错误";
            }

        }
        return result;
    }

}
