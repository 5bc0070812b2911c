/*
 * Sends a WeChat Pay request built from an order model and relays a WeChat result to the app as a
 * PayResultEvent on EventBus. toPayOrder checks that WeChat is installed, copies the model's
 * fields into a PayReq and sends it through an IWXAPI created with the app id. sendWxPayResult is
 * static, so the code that receives the WeChat response can call it without an instance.
 */
package com.jalrarix.rent.ui.helper.pay;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.helper.pay.model.PayOrderModel;
import com.jalrarix.rent.ui.helper.pay.model.PayResultEvent;
import com.jalrarix.rent.wxapi.WXConstants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付
 */
public class PayWxHelper {

    private IWXAPI api;
    private Context context;

    public PayWxHelper(Context context){
        api = WXAPIFactory.createWXAPI(context, WXConstants.WX_APP_ID);
        this.context = context;
    }

    /**
     * Returns early with a toast when WeChat is missing, so no request is sent and no event is
     * posted in that case.
     */
    public synchronized void toPayOrder(final PayOrderModel model){
        if (!api.isWXAppInstalled()) {//未安装微信
            ToastUtils.showShort(context.getString(R.string.not_install_weixin));
            return;
        }
        // Every field, including sign, is copied unchanged from the model.
        PayReq req = new PayReq();
        req.appId = model.getAppid();
        req.partnerId = model.getPartnerid();
        req.prepayId = model.getPrepayid();
        req.nonceStr = model.getNoncestr();
        req.timeStamp = model.getTimestamp();
        req.packageValue = model.getPackageX();
        req.sign = model.getSign();
        api.sendReq(req);
    }

    /**
     * 接收微信支付返回结果
     */
    public static void sendWxPayResult(int code,String payMessage){
        PayResultEvent event = new PayResultEvent();
        event.payType = PayHelper.pay_type_weixin;
        // Code 0 marks success; any other code marks failure.
        if (code == 0){
            event.paySuccess = true;
            event.payMessage = "";
        }else{
            event.paySuccess = false;
            event.payMessage = "取消支付";
        }
        // This assignment replaces the message set in either branch, so the event always carries
        // payMessage as passed in, and only paySuccess depends on code.
        event.payMessage = payMessage;
        EventBus.getDefault().post(event);
    }

}
