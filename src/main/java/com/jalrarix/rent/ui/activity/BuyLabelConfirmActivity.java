/*
 * Confirmation screen for buying labels with the user's 房豆 balance. onResume reads the label and
 * count from the intent and the balance from the current user, then refreshData shows the total
 * and remaining balance and enables the buy button only when the balance covers the total. Tapping
 * buy runs BuyLabelTask. On success it returns the new credit to the caller, shows a success
 * dialog and closes the screen, either when the dialog is dismissed or through the handler after
 * three seconds. On failure it re-enables the button and shows the error as a toast.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.internal.LinkedTreeMap;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.LabelModel;
import com.jalrarix.rent.net.model.User;
import com.jalrarix.rent.net.task.BuyLabelTask;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.sdk.os.Async;

import org.apache.commons.lang.StringUtils;

public class BuyLabelConfirmActivity extends Activity {

    private String TAG = "BuyLabelConfirmActivity";
    /**
     * Always true here, so the debug and verbose logs below are always written.
     */
    private boolean DEBUG = true;

    BuyLabelTask buyLabelTask;
    LabelModel labelModel;
    Dialog mAlertDialog;

    public final static String INTENT_LABEL_MODEL = "INTENT_LABEL_MODEL";
    public final static String INTENT_LABEL_BUY_COUNT = "INTENT_LABEL_BUY_COUNT";

    public final static int BUY_LABEL_REQUEST_CODE = 10;
    /**
     * Result code given to setResult on a successful purchase; the caller must compare against
     * this value (1).
     */
    public final static int RESULT_OK_CODE = 1;
    /**
     * Set only by refreshData and checked by buyLabel, so a purchase is possible only after
     * refreshData has seen a non-negative remaining balance.
     */
    private boolean canBuy = false;
    private int buyCount = 0;
    private int currentFangdou = 0;

    private Topbar mTopbar;
    private Button mBtnBuy;
    private TextView mInputNum;
    private TextView mTvUnit;
    private TextView mTvTotalPrice;
    private TextView mTvBuyFangdou;
    private TextView mTvCurrentFangdou;
    private TextView mTvRemainFangdou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_label_confirm);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the screen reflects the intent each time it returns to
        // the foreground; a missing extra gives 0, which buyLabel refuses.
        buyCount = getIntent().getIntExtra(INTENT_LABEL_BUY_COUNT, 0);
        try {
            // If the extra is missing, labelModel becomes null and refreshData leaves the price
            // views and button untouched. If the cast throws, the previous value is kept.
            labelModel = (LabelModel) getIntent().getSerializableExtra(INTENT_LABEL_MODEL);
        } catch (Exception e) {

        }
        // With no logged-in user, currentFangdou keeps its last value, 0 on first resume, so any
        // positive total disables buying.
        User user = UserProfile.getProfile(this).getCurrentUser();
        if (user != null) {
            currentFangdou = user.getHouseBean();
        }

        refreshData();

    }

    private void refreshData() {
        mTvCurrentFangdou.setText("" + currentFangdou);
        if (labelModel != null) {
            mInputNum.setText("X" + buyCount);
            mTvUnit.setText(labelModel.getTagDiscountPrice() + "房豆");
            // The discount price must be an integer string or parseInt throws. Example: price
            // "30", count 3, balance 100 gives total 90 and remaining 10, so buying is enabled;
            // with balance 80 remaining is -10 and the button is disabled.
            int total_price = Integer.parseInt(labelModel.getTagDiscountPrice()) * buyCount;
            int remain_fangdou = currentFangdou - total_price;
            mTvRemainFangdou.setText("" + remain_fangdou);
            mTvTotalPrice.setText("" + total_price + "房豆");
            if (remain_fangdou < 0) {
                canBuy = false;
                mBtnBuy.setBackgroundResource(R.color.gray_light);
                mBtnBuy.setText("房豆不足");
                mBtnBuy.setEnabled(false);
                // The recharge link is shown only when the balance is short.
                mTvBuyFangdou.setVisibility(View.VISIBLE);
            } else {
                canBuy = true;
                mBtnBuy.setBackgroundResource(R.drawable.buy_icon);
                mBtnBuy.setText("立即购买");
                mBtnBuy.setEnabled(true);
                mTvBuyFangdou.setVisibility(View.GONE);
            }
        }
    }

    private void buyLabel() {
        if (labelModel != null) {
            buyLabelTask = new BuyLabelTask(this);
            // A zero count or an insufficient balance makes the tap do nothing; the task object is
            // still created and replaces any earlier one.
            if (buyCount > 0 && canBuy) {
                // Disabled while the request runs so repeated taps cannot send duplicate
                // purchases; only the failure branch turns it back on.
                mBtnBuy.setEnabled(false);
                if (DEBUG) {
                    Log.d(TAG, "buy tag");
                }
                buyLabelTask.setCallback(new Async.Callback<Response<?>>() {

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onPostExecute(Response<?> response) {
                        if (DEBUG) {
                            Log.v(TAG, "onPostExecute()" + response);
                        }
                        if (response.getResult() == 1) {
                            Intent intent = new Intent();
                            try {
                                // Response data is read as Gson's untyped map, where JSON numbers
                                // arrive as doubles. The value is parsed as a double and
                                // truncated, so 12.0 becomes 12. A missing key gives 0, and any
                                // cast or parse error is logged and leaves credit out of the
                                // intent.
                                LinkedTreeMap<String, ?> map = (LinkedTreeMap<String, ?>) response.getData();
                                int currentCerdit = map.containsKey("credit") ? (int) Double.parseDouble(map.get("credit").toString()) : 0;
                                intent.putExtra("credit", currentCerdit);
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage(), e);
                            }
                            // Set before the dialog so the result is already in place whichever
                            // path finishes the activity.
                            setResult(RESULT_OK_CODE, intent);
                            showSuccessDialog();
                        } else {
                            mBtnBuy.setEnabled(true);
                            Exception exception = response.getError();
                            if (exception != null) {
                                exception.printStackTrace();
                                Toast.makeText(BuyLabelConfirmActivity.this, exception.getLocalizedMessage(),
                                        Toast.LENGTH_SHORT).show();

                            } else {
                                // Without an exception, the server's message is shown, with a
                                // fixed text when it is empty.
                                String error_msg = response.getMsg();
                                if (StringUtils.isEmpty(error_msg))
                                    error_msg = "服务器错误";
                                Toast.makeText(BuyLabelConfirmActivity.this, error_msg,
                                        Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onCancelled(Response<?> response) {

                    }

                });
                // The label id and the count as a string are the task's two parameters.
                buyLabelTask.execute(labelModel.getId(), "" + buyCount);
            }
        }

    }

    private void showSuccessDialog() {
        mAlertDialog = new Dialog(BuyLabelConfirmActivity.this, R.style.AlterDialog);
        mAlertDialog.setContentView(R.layout.dialog_success);
        // Touching outside dismisses the dialog, which through the listener below finishes the
        // screen early.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
        // Message 0 closes the dialog and the screen after 3000 ms if the user has not already
        // done so.
        mH.sendEmptyMessageDelayed(0, 3000);
    }

    Handler mH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // mAlertDialog is always assigned before message 0 is sent, so it is not null
                    // here. Both this and the dismiss listener check isFinishing so finish is
                    // requested once.
                    if (mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                    if (!isFinishing()) {
                        finish();
                    }
                    break;
            }
        }
    };

    private void initView() {
        mTopbar = (Topbar) findViewById(R.id.activity_title);
        mTopbar.setTitle(R.string.title_activity_buy_label_confirm);
        mBtnBuy = (Button) findViewById(R.id.buy);
        mTvTotalPrice = (TextView) findViewById(R.id.total_price);
        mInputNum = (TextView) findViewById(R.id.buy_num);
        mTvUnit = (TextView) findViewById(R.id.label_unit);
        mTvBuyFangdou = (TextView) findViewById(R.id.buy_fangdou);
        mTvCurrentFangdou = (TextView) findViewById(R.id.current_fangdou);
        mTvRemainFangdou = (TextView) findViewById(R.id.remain_fangdou);
        // Opens top-up; on return onResume rereads the balance from the profile and refreshData
        // re-evaluates the button.
        mTvBuyFangdou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BuyLabelConfirmActivity.this, RechargeActivity.class);
                startActivity(intent);
            }
        });
        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyLabel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (DEBUG) {
            Log.v(TAG, "onDestroy()");
        }
        super.onDestroy();
        // Asks a running purchase to cancel and drops the reference once the activity is being
        // destroyed.
        if (buyLabelTask != null) {
            buyLabelTask.cancel(true);
            buyLabelTask = null;
        }
    }
}
