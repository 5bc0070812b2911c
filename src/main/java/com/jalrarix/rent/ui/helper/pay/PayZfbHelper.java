/*
 * Runs an Alipay payment off the main thread and broadcasts the outcome as a PayResultEvent on
 * EventBus. toPayOrder sets isPaying, then a new thread calls the Alipay PayTask with the order
 * string, parses the returned text for its resultStatus code and posts the event, which clears
 * isPaying. isPaying, resultStatus and resultMsg are instance state shared by the calling thread
 * and the payment thread, so one instance handles one payment at a time.
 */
package com.jalrarix.rent.ui.helper.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.jalrarix.rent.ui.helper.pay.model.PayResultEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayZfbHelper {

    private static final String DEALING = "8000";
    private static final String CANCEL = "6001";
    private static final String SUCCESS = "9000";

    /**
     * Maps Alipay status codes to readable messages; parseResult looks up resultStatus here to
     * fill resultMsg.
     */
    private static final Map<String, String> sResultStatus = new HashMap<String, String>();

    static {
        sResultStatus.put("9000", "操作成功");
        sResultStatus.put("4000", "系统异常");
        sResultStatus.put("4001", "数据格式不正确");
        sResultStatus.put("4003", "该用户绑定的支付宝账户被冻结或不允许支付");
        sResultStatus.put("4004", "该用户已解除绑定");
        sResultStatus.put("4005", "绑定失败或没有绑定");
        sResultStatus.put("4006", "订单支付失败");
        sResultStatus.put("4010", "重新绑定账户");
        sResultStatus.put("6000", "支付服务正在进行升级操作");
        sResultStatus.put("6001", "用户中途取消支付操作");
        sResultStatus.put("7001", "网页支付失败");
        sResultStatus.put("8000", "支付结果确认中，请稍后查看订单状态");
    }

    private String resultStatus = null;
    private Activity mContext;
    private boolean isPaying = false;
    private String resultMsg = null;

    public PayZfbHelper(Activity context) {
        mContext = context;
    }

    /**
     * 去支付订单
     */
    public synchronized void toPayOrder(final String order) {
        // A second call on this instance while a payment is still running is ignored without any
        // event.
        if (isPaying) { //判断进行的支付是否结束
            return;
        }
        isPaying = true;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // pay blocks until the Alipay flow finishes and returns the raw result text, which
                // is then parsed and posted on this same background thread.
                String result = alipay.pay(order);
                parseResult(result);
                sendEvent();
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void sendEvent() {
        PayResultEvent event = new PayResultEvent();
        event.payType = PayHelper.pay_type_alipay;
        // Only status 9000 counts as success; every other status, including 8000 (still being
        // confirmed) and 6001 (cancelled), is reported as a cancel.
        if (resultStatus.equals(SUCCESS)) {
            event.paySuccess = true;
            event.payMessage = resultMsg;
        } else {
            event.paySuccess = false;
            event.payMessage = "取消支付";
        }
        EventBus.getDefault().post(event);
        // The flag is cleared only after the event is posted, so a new payment can start only
        // after the previous outcome has been sent.
        isPaying = false;
    }

    private void parseResult(String result) {
        try {
            // Braces are stripped first, so text like resultStatus={9000};memo={...} becomes
            // resultStatus=9000;memo=..., and getContent then returns the part between
            // resultStatus= and ;memo, here 9000.
            result = result.replace("{", "").replace("}", "");
            resultStatus = getContent(result, "resultStatus=", ";memo");
            // A code missing from the map, such as 1234, gets a generic error message instead.
            if (sResultStatus.containsKey(resultStatus)) {
                resultMsg = sResultStatus.get(resultStatus);
            } else {
                resultMsg = "其他错误";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after start and up to end, or everything after start when end is null; if
     * substring throws, the exception is printed and the input comes back unchanged.
     */
    private String getContent(String myInfo, String start, String end) {
        int ii;
        ii = myInfo.indexOf(start);
        ii += start.length();
        try {
            if (end != null) {
                int jj = myInfo.indexOf(end);
                myInfo = myInfo.substring(ii, jj);
            } else {
                myInfo = myInfo.substring(ii);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myInfo;
    }
}
