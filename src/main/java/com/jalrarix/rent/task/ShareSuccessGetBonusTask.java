package com.jalrarix.rent.task;

import android.app.Activity;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

/**
 * Records a successful share for the id in params[0] with the given share type, and reports
 * failures through AsyncResult instead of throwing.
 */
public class ShareSuccessGetBonusTask extends Async<String, Void, AsyncResult<CommonResultInfo>> {

    public static final int SHARE_TYPE_1 = 1;
    public static final int SHARE_TYPE_2 = 2;
    public static final int SHARE_TYPE_3 = 3;

    private int shareType;

    public ShareSuccessGetBonusTask(Activity activity, int shareType) {
        super(activity);
        this.shareType = shareType;
    }

    @Override
    protected AsyncResult<CommonResultInfo> doInBackground(String... params) {
        // ok stays false whenever one of the request exceptions is caught, and errorMsg holds a
        // user-facing message.
        AsyncResult<CommonResultInfo> result = new AsyncResult<>();
        try {
            // Callers must pass the id as the first argument; with no arguments this throws.
            CommonResultInfo commonResultInfo = RentApp.getInstance().getApi()
                    .getShareLogByBid(params[0], shareType);
            // ok only means the request returned, so callers still check the result code inside
            // result.
            result.ok = true;
            result.result = commonResultInfo;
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
