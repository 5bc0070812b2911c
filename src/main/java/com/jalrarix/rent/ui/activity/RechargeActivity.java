/*
 * Lets the current user pick a bean amount to recharge, either one of three presets or a typed
 * value, shows its price, and hands that price to RechargeConfirmActivity. checkInputState is the
 * single place that switches the selected option: it restyles the four inputs, then recomputes
 * mRechargeMoney through setShowMoney. The text watcher on the custom field also calls
 * setShowMoney while the user types. initParams fills the user rows from UserProfile and
 * preselects the first preset after setup. A confirm result carrying 1 closes this screen.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.User;
import com.jalrarix.rent.ui.base.BaseAppActivity;

public class RechargeActivity extends BaseAppActivity {

    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    //  0，取消状态栏透明
    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;
    @BindView(R.id.tv_user_account)
    public TextView tv_user_account;
    @BindView(R.id.tv_user_account_money)
    public TextView tv_user_account_money;
    @BindView(R.id.tv_recharge_1)
    public TextView tv_recharge_1;
    @BindView(R.id.tv_recharge_2)
    public TextView tv_recharge_2;
    @BindView(R.id.tv_recharge_3)
    public TextView tv_recharge_3;
    @BindView(R.id.tv_recharge_other)
    public EditText tv_recharge_other;
    @BindView(R.id.tv_recharge_money)
    public TextView tv_recharge_money;
    @BindView(R.id.tv_pay)
    public TextView tv_pay;

    private User mCurrentUser;
    /**
     * The price of the selected beans, one tenth of the bean count; pay refuses any value at or
     * below zero.
     */
    private float mRechargeMoney;

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_recharge_1)
    public void recharge1() {
        checkInputState(1, 100);
    }

    @OnClick(R.id.tv_recharge_2)
    public void recharge2() {
        checkInputState(2, 500);
    }

    @OnClick(R.id.tv_recharge_3)
    public void recharge3() {
        checkInputState(3, 1000);
    }

    @OnClick(R.id.tv_recharge_other)
    public void rechargeOther() {
        // Selecting the custom field resets the price to zero until the user types an amount.
        checkInputState(-1, 0);
    }

    @OnClick(R.id.tv_pay)
    public void pay() {
        // An empty field or 0 leaves the price at 0, so only the toast appears; the keyboard is
        // hidden in both branches.
        if (mRechargeMoney <= 0) {
            ToastUtils.showShort("请输入正确的房豆数量");
        } else {
            RechargeConfirmActivity.start(this, mRechargeMoney);
        }

        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The confirm screen's "data" extra defaults to 0, so only an explicit 1 finishes this
            // screen; any other result keeps it open for another attempt.
            int payResp = data.getIntExtra("data", 0);
            if (payResp == 1) {
                //支付成功要关闭当前界面
                finish();
            }
        }
    }

    @Override
    public int initViews() {
        return R.layout.activity_recharge2;
    }

    @Override
    public void initParams() {
        mCurrentUser = UserProfile.getProfile(this).getCurrentUser();
        setUserInfo(tv_user_name, "姓名：", mCurrentUser.getTruename());
        setUserInfo(tv_user_account, "帐号：", mCurrentUser.getUsername());
        setUserInfo(tv_user_account_money, "房豆余额：", String.valueOf(mCurrentUser.getHouseBean()));
        initEditText();
        // Posted to the view's queue so the first preset (100 beans) is selected after initParams
        // returns, not during setup.
        tv_user_name.post(new Runnable() {
            @Override
            public void run() {
                checkInputState(1, 100);
            }
        });
    }

    private void setUserInfo(TextView tv, String label, String msg) {
        // A null or empty value shows the grey label alone; otherwise the value follows it in the
        // darker colour.
        if (TextUtils.isEmpty(msg)) {
            tv.setText(new SpanUtils().append(label).setForegroundColor(ContextCompat.getColor(this, R.color.color_6b6b6b)).create());
        } else {
            tv.setText(new SpanUtils().append(label).setForegroundColor(ContextCompat.getColor(this, R.color.color_6b6b6b))
                    .append(msg).setForegroundColor(ContextCompat.getColor(this, R.color.color_333333))
                    .create()
            );
        }
    }

    private void initEditText() {
        // With long-press turned off, the field's long-press selection menu cannot open.
        tv_recharge_other.setLongClickable(false);

        tv_recharge_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or whitespace-only field counts as 0 beans; any other text is parsed as
                // an integer.
                String money = s.toString().trim();
                if (TextUtils.isEmpty(money)) {
                    setShowMoney(0);
                } else {
                    setShowMoney(Integer.valueOf(money));
                }
            }
        });
    }

    /**
     * Starts at -2, which matches none of the tab values 1, 2, 3 or -1, so the first
     * checkInputState call always applies.
     */
    private int mCurTab = -2;


    private void setShowMoney(int money) {
        mRechargeMoney = changeToMoney(money);
        // A float prints with one decimal, so appending "0" gives two: 500 beans -> 50.0 ->
        // "50.00", and 1005 -> 100.5 -> "100.50".
        tv_recharge_money.setText(String.valueOf(mRechargeMoney) + "0");
    }

    private void checkInputState(int input, int show_money) {
        // Tapping the option that is already selected returns here, so a second tap on the custom
        // field does not wipe a typed amount.
        if (mCurTab == input) return;
        mCurTab = input;

        if (mCurTab == 1) {
            updateViewState(tv_recharge_1, true);
            updateViewState(tv_recharge_2, false);
            updateViewState(tv_recharge_3, false);
            updateViewState(tv_recharge_other, false);
        } else if (mCurTab == 2) {
            updateViewState(tv_recharge_1, false);
            updateViewState(tv_recharge_2, true);
            updateViewState(tv_recharge_3, false);
            updateViewState(tv_recharge_other, false);
        } else if (mCurTab == 3) {
            updateViewState(tv_recharge_1, false);
            updateViewState(tv_recharge_2, false);
            updateViewState(tv_recharge_3, true);
            updateViewState(tv_recharge_other, false);
        } else {
            updateViewState(tv_recharge_1, false);
            updateViewState(tv_recharge_2, false);
            updateViewState(tv_recharge_3, false);
            updateViewState(tv_recharge_other, true);
        }
        // Runs after the restyling because deselecting the custom field clears its text, which
        // fires the watcher and sets the price to 0. This call then writes the preset's price, for
        // example 100 beans -> 10.0.
        setShowMoney(show_money);
    }

    private void updateViewState(TextView view, boolean isUse) {
        if (isUse) {
            view.setTextColor(ContextCompat.getColor(this, R.color.white));
            view.setBackgroundResource(R.drawable.shape_recharge_selected_bg);
        } else {
            view.setBackgroundResource(R.drawable.shape_recharge_nor_bg);
            view.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
    }

    private void updateViewState(EditText view, boolean isUse) {
        if (isUse) {
            view.setCursorVisible(true);
            view.setBackgroundResource(R.drawable.shape_recharge_selected_input_bg);
        } else {
            // Clearing the text triggers afterTextChanged, so the price resets whenever the custom
            // field loses selection.
            view.getText().clear();
            view.setCursorVisible(false);
            view.setBackgroundResource(R.drawable.shape_recharge_nor_bg);

            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * Ten beans make one unit of price: 100 -> 10.0 and 1000 -> 100.0.
     */
    private float changeToMoney(int bean) {
        return bean / 10f;
    }


}
