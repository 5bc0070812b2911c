package com.jalrarix.rent.ui.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order with Alipay off the main thread and reports on the main thread whether it was paid
 * (result status 9000).
 */
public class AlipayTask {
    private final Activity activity;
    private final AlipayCallback callback;

    public AlipayTask(Activity activity, AlipayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The order: what is bought, its price, where the server hears of the payment and the
     * transaction it pays (the order's pid and type go with it as extra data).
     */
    public void pay(String subject, String body, String price, String notifyUrl, String tradeNo, String pid, String type) {
        final String order = "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"&notify_url=\"" + notifyUrl + "\"&extra_common_param=\"" + pid + "," + type + "\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean paid = new PayTask(activity).pay(order).contains("resultStatus={9000}");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPayed(paid);
                    }
                });
            }
        }).start();
    }
}
