/*
 * Submits an intention rating for one customer behind a loading dialog. On result 1 it broadcasts
 * ACTION_CUSTOMER_DATA_REFRESH so customer lists reload, and it shows no message of its own. Other
 * results show a prompt dialog with the server message or a fallback string, and a null result
 * toasts a network error.
 */
package com.jalrarix.rent.net.task;

import android.content.Context;
import android.content.Intent;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.view.PromptDialog;

/**
 * 评定客户意向
 *
 */
public class RateCustomerTask extends RentAsyTask<CommonResultInfo> {

    private String customerID;
    /**
     * Passed unchanged to commitCustomerIntention along with customerID.
     */
    private int intention;

    public RateCustomerTask(Context context,String customerID,int intention) {
        super(context,R.string.dialog_loading_rating);

        this.customerID = customerID;
        this.intention = intention;
    }

    /**
     * A null message falls back to the same failure string that the claim task uses.
     */
    private void rateFailed(String message) {
        PromptDialog dialog = new PromptDialog(context);
        if (message != null) {
            dialog.setMessage(message);
        } else {
            dialog.setMessage(context.getString(R.string.text_rob_fial));
        }
        dialog.show();
    }

    /**
     * The broadcast is the only visible effect of a successful rating.
     */
    private void rateSuccess() {
        // 评定成功后通知刷新客户数据
        Intent intent = new Intent("ACTION_CUSTOMER_DATA_REFRESH");
        context.sendBroadcast(intent);
    }

    @Override
    public void onAfterDoInBackgroup(CommonResultInfo result) {
        if (result != null) {
            if (result.getResult() == 1) {

                rateSuccess();
            } else {
                rateFailed(result.getMsg());
            }
        } else {
            ActivityUtil.showToast(context, R.string.net_error);
        }
    }

    @Override
    public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
        // A single API call; the declared exceptions pass up to RentAsyTask for handling.
        CommonResultInfo commonResult = RentApp.getInstance().getApi().commitCustomerIntention(customerID,intention);
        return commonResult;
    }

}
