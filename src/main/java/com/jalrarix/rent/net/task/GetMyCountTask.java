/*
 * Fetches the current user's counts from getMyPushCount, maps the JSON string into a MyCountBean
 * through HJsonUtils, and returns it in an AsyncResult.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;
import android.text.TextUtils;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.net.model.MyCountBean;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.util.HJsonUtils;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class GetMyCountTask extends Async<Void, Void, AsyncResult<MyCountBean>> {

    private static final String TAG = "GetMyCountTask";
    /**
     * Holds the last parsed bean, which is also the value placed in the result.
     */
    private MyCountBean myCountModel;

    public GetMyCountTask(Activity activity) {
        super(activity);
    }

    @Override
    protected AsyncResult<MyCountBean> doInBackground(Void... params) {
        AsyncResult<MyCountBean> result = new AsyncResult<MyCountBean>();
        try {

            String myPushCount = RentApp.getInstance().getApi().getMyPushCount();
            // A null or empty reply leaves the result without ok set and without an error message,
            // so errorMsg alone cannot tell this case apart from success.
            if (!TextUtils.isEmpty(myPushCount)) {

                myCountModel = HJsonUtils.instance().jsonToModel(myPushCount, MyCountBean.class);
                result.ok = true;
                result.result = myCountModel;
            }

        } catch (HtppApiException e) {
            e.printStackTrace();
            result.errorMsg = "服务器错误";
        } catch (NetworkUnavailableException e) {
            result.errorMsg = "网络不可用";
        } catch (HttpParseException e) {
            e.printStackTrace();
            result.errorMsg = "数据解析错误";
        }
        return result;
    }

}
