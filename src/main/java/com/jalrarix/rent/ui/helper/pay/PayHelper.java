/*
 * Creates a payment order on the server and hands the returned order to an Alipay or WeChat Pay
 * helper. createPayOrder shows the shared progress dialog and runs PayCreateThirdOrderTask with
 * id, sn and the pay type. Its callback dismisses the dialog, then either starts the chosen
 * payment or shows the server message as a toast. No payment outcome comes back through this
 * class; outcomes are posted as PayResultEvent on EventBus by code in the two helper classes.
 */
package com.jalrarix.rent.ui.helper.pay;

import android.app.Activity;
import android.app.ProgressDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.task.PayCreateThirdOrderTask;
import com.jalrarix.rent.ui.helper.pay.model.PayOrderModel;
import com.jalrarix.sdk.os.Async;

public class PayHelper {

    /**
     * 支付宝支付
     */
    public static final String pay_type_alipay = "alipay";
    /**
     * 微信支付
     */
    public static final String pay_type_weixin = "wxpay";

    private Activity mContext;
    private PayZfbHelper mAliHelper;
    private PayWxHelper mWxHelper;
    private ProgressDialog mDialog;

    public PayHelper(Activity mContext) {
        this.mContext = mContext;
        // One dialog is reused across calls and shown by createPayOrder. setCancelable(false) keeps
        // a back press from closing it while the order is being created.
        mDialog = new ProgressDialog(mContext);
        mDialog.setMessage("创建支付订单...");
        mDialog.setCancelable(false);
    }

    /**
     * 创建订单并支付
     *
     * @param pay 支付类型alipay wxpay
     */
    public synchronized void createPayOrder(String id, String sn, final String pay) {
        // synchronized covers only showing the dialog and starting the task; the callback runs
        // later, outside this lock.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        final PayCreateThirdOrderTask task = new PayCreateThirdOrderTask(mContext);
        task.setCallback(new Async.Callback<Response<PayOrderModel>>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Response<PayOrderModel> response) {
                // Dismissing before branching takes the dialog down on both the success and the
                // error path.
                mDialog.dismiss();
                if (response.isOk()) {
                    // Only the exact string alipay selects Alipay; any other pay value goes to the
                    // WeChat branch, and a null pay throws here.
                    if (pay.equals(pay_type_alipay)) {
                        mAliHelper = new PayZfbHelper(mContext);
                        // Alipay needs only the order string from getApliaOrder, while WeChat
                        // takes the whole model because it reads several request fields from it.
                        mAliHelper.toPayOrder(response.getData().getApliaOrder());
                    } else {
                        mWxHelper = new PayWxHelper(mContext);
                        mWxHelper.toPayOrder(response.getData());
                    }
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onCancelled(Response<PayOrderModel> response) {
                // Cancelling only closes the dialog; no toast is shown and no payment starts.
                mDialog.dismiss();
            }
        });
        task.execute(id, sn, pay);
    }
}
