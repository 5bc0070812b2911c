/*
 * Runs the payment step of a recharge: it shows the amount passed in by start(), lets the user
 * pick one of two pay types, obtains an order id from the server and hands it to PayHelper. Order
 * creation runs in a PayCreateOrderTask whose callback shows a progress dialog and then calls
 * dealOrder() with the returned transaction id. The payment outcome arrives later as a
 * PayResultEvent over EventBus. mPayOrder caches the order id so a repeated pay tap reuses it, and
 * mPayFinish records success so that leaving the screen reports RESULT_OK to the caller. The
 * activity registers with EventBus in onCreate(); onDestroy() unregisters it and cancels any
 * pending order task.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.task.PayCreateOrderTask;
import com.jalrarix.rent.ui.base.BaseAppActivity;
import com.jalrarix.rent.ui.fragment.RentDialogFragment;
import com.jalrarix.rent.ui.helper.pay.PayHelper;
import com.jalrarix.rent.ui.helper.pay.model.PayOrderModel;
import com.jalrarix.rent.ui.helper.pay.model.PayResultEvent;
import com.jalrarix.sdk.os.Async;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeConfirmActivity extends BaseAppActivity {
    /**
     * Pay-type strings passed straight to PayHelper.createPayOrder(). mPayType always holds one of
     * them.
     */
    private final static String TYPE_WX = "wxpay";
    private final static String TYPE_ZFB = "alipay";

    @BindView(R.id.tv_pay_money)
    public TextView tv_pay_money;
    @BindView(R.id.iv_wx_check)
    public ImageView iv_wx_check;
    @BindView(R.id.iv_zfb_check)
    public ImageView iv_zfb_check;
    @BindView(R.id.tv_pay)
    public View tv_pay;
    @BindView(R.id.ll_pay)
    public View ll_pay;
    @BindView(R.id.rl_pay_result)
    public View rl_pay_result;

    private PayHelper mPay;
    private String mPayType = TYPE_WX;
    /**
     * Stays 0 when the intent carries no amount, and in that case pay() refuses to proceed.
     */
    private float mPayMoney = 0.0f;
    /**
     * Transaction id from the first successful order request; null until then.
     */
    private String mPayOrder;

    private RentDialogFragment mDialogFragment = null;
    private PayCreateOrderTask mOrderTask;

    /**
     * Set only by a successful PayResultEvent. It decides which result back() reports.
     */
    private boolean mPayFinish = false;

    /**
     * The caller gets the outcome in onActivityResult with request code 10. The amount travels as
     * a float extra under "money".
     */
    public static void start(Activity activity, float money) {
        Intent intent = new Intent(activity, RechargeConfirmActivity.class);
        intent.putExtra("money", money);
        activity.startActivityForResult(intent, 10);
    }


    @OnClick(R.id.back)
    public void onBackClick() {
        back();
    }

    @OnClick(R.id.tv_pay_finish)
    public void onPayFinishClick() {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Every exit path (toolbar back, finish button, system back) goes through here, so the caller
     * always receives a result. After a successful payment that is RESULT_OK with extra "data" =
     * 1; otherwise it is RESULT_CANCELED with no extras.
     */
    private void back() {
        if (mPayFinish) {
            Intent intent = new Intent();
            intent.putExtra("data", 1);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @OnClick(R.id.rl_type_wx)
    public void payWx() {
        changePayType(TYPE_WX);
    }

    @OnClick(R.id.rl_type_zfb)
    public void payZfb() {
        changePayType(TYPE_ZFB);
    }

    @OnClick(R.id.tv_pay)
    public void pay() {
        // Rejects a non-positive amount, such as the 0 left by a missing extra, with a short toast
        // instead of creating an order.
        if (mPayMoney <= 0) {
            ToastUtils.showShort("支付金额异常");
        } else {
            confirmOrder();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelOrder();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initParams() {
        mPayMoney = getIntent().getFloatExtra("money", 0.0f);
        // Shows two fixed decimals, e.g. 12.5 displays as "12.50". The raw float is kept for the
        // order.
        String moneyFormat = new DecimalFormat("0.00").format(mPayMoney);
        tv_pay_money.setText(moneyFormat);

        // For one specific current city, the first pay option row and its divider are hidden and
        // the second type is preselected. For every other city the first type is the default.
        if (RentApp.getInstance().getCityName().equals("合肥")) {
            findViewById(R.id.rl_type_wx).setVisibility(View.GONE);
            findViewById(R.id.line_wx).setVisibility(View.GONE);
            changePayType(TYPE_ZFB);
        } else {
            changePayType(TYPE_WX);
        }

        // The dialog must exist before any order is requested, because the task callback and the
        // key listener both use it without a null check.
        mDialogFragment = RentDialogFragment.newInstance(getResources().getString(R.string.pay_hint_create_order));
        mDialogFragment.setOnKeyListener(onKeyListener);
    }

    /**
     * Updates the two check icons so exactly one appears selected. Any value other than the first
     * type counts as the second.
     */
    private void changePayType(String type) {
        mPayType = type;
        if (mPayType.equals(TYPE_WX)) {
            iv_wx_check.setImageResource(R.drawable.ic_pay_checked);
            iv_zfb_check.setImageResource(R.drawable.ic_pay_uncheck);
        } else {
            iv_wx_check.setImageResource(R.drawable.ic_pay_uncheck);
            iv_zfb_check.setImageResource(R.drawable.ic_pay_checked);
        }
    }

    private void confirmOrder() {
        // Only the first request goes to the server; once an id is cached, later taps go straight
        // to payment with the same order. Any earlier task is cancelled before a new one starts,
        // so two callbacks cannot both call dealOrder().
        if (TextUtils.isEmpty(mPayOrder)) {
            cancelOrder();
            mOrderTask = new PayCreateOrderTask(this);
            mOrderTask.setCallback(callback);
            mOrderTask.execute(mPayMoney);
        } else {
            dealOrder(mPayOrder);
        }
    }

    private void cancelOrder() {
        if (mOrderTask != null) {
            mOrderTask.cancel(true);
        }
    }

    private void dealOrder(String order) {
        mPayOrder = order;
        // Creates a fresh PayHelper for each attempt. The amount is sent as String.valueOf of the
        // float, e.g. 12.5f becomes "12.5", not the two-decimal display text.
        mPay = new PayHelper(this);
        mPay.createPayOrder(order, String.valueOf(mPayMoney), mPayType);
    }

    /**
     * Delivered on the main thread, so views can be changed directly. Success hides the pay
     * section and shows the result panel. Failure only toasts the event's message, leaving the
     * user free to tap pay again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealPayResult(PayResultEvent event) {
        if (event.paySuccess) {
            ll_pay.setVisibility(View.GONE);
            rl_pay_result.setVisibility(View.VISIBLE);
            mPayFinish = true;
        } else {
            ToastUtils.showShort(event.payMessage);
        }
    }

    private Async.Callback<Response<PayOrderModel>> callback = new Async.Callback<Response<PayOrderModel>>() {
        @Override
        public void onPreExecute() {
            mDialogFragment.show(getSupportFragmentManager(), "dialog");
        }

        @Override
        public void onPostExecute(Response<PayOrderModel> response) {
            // On success the transaction id goes straight into dealOrder(), which caches it. On
            // failure nothing is cached, so the next pay tap creates a new order.
            if (response.isOk()) {
                PayOrderModel data = response.getData();
                dealOrder(data.getTransactionid());
            } else {
                ToastUtils.showShort(response.getMsg());
            }
            if (mDialogFragment.isVisible()) {
                // Allowing state loss lets the dialog close even if the task finishes after the
                // activity has saved its state.
                mDialogFragment.dismissAllowingStateLoss();
            }
        }

        @Override
        public void onCancelled(Response<PayOrderModel> response) {
            if (mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
        }
    };


    /**
     * Attached to the progress dialog. The back key cancels the pending order task and closes the
     * dialog, and returning true keeps the key from going further. Other keys pass through.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                cancelOrder();
                mDialogFragment.dismiss();
                return true;
            }
            return false;
        }
    };


    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    /**
     * Layout resource for this screen, returned to the base activity.
     */
    @Override
    public int initViews() {
        return R.layout.activity_recharge_confirm;
    }
}
