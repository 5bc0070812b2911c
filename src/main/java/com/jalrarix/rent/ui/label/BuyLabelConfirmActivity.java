/*
 * Confirms a purchase of a chosen number of labels paid in 房豆. onResume reads the count and
 * LabelModel from the Intent and the balance from the current user, then refreshData computes the
 * total and the remainder. It allows buying only when the remainder is not negative. Clicking buy
 * runs BuyLabelTask. On success it sets RESULT_OK_CODE with a "credit" extra and shows a dialog;
 * the activity then finishes on dismiss or after three seconds through mH. On failure it
 * re-enables the button and shows a toast.
 */
package com.jalrarix.rent.ui.label;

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
import com.jalrarix.rent.model.LabelModel;
import com.jalrarix.rent.model.User;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.profile.UserProfile;
import com.jalrarix.rent.task.BuyLabelTask;
import com.jalrarix.rent.ui.pay.RechargeActivity;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.sdk.os.Async;

import org.apache.commons.lang.StringUtils;

public class BuyLabelConfirmActivity extends Activity {

    /**
     * Extras the caller supplies: the quantity as an int and the label as a Serializable
     * LabelModel.
     */
    public static final String INTENT_LABEL_BUY_COUNT = "INTENT_LABEL_BUY_COUNT";
    public static final String INTENT_LABEL_MODEL = "INTENT_LABEL_MODEL";
    public static final int BUY_LABEL_REQUEST_CODE = 10;
    /**
     * The value is 1, not Activity.RESULT_OK (-1), so a caller must compare against this constant.
     */
    public static final int RESULT_OK_CODE = 1;
    Dialog mAlertDialog;
    BuyLabelTask buyLabelTask;
    LabelModel labelModel;
    private Topbar mTopbar;
    private String TAG = "BuyLabelConfirmActivity";
    private boolean DEBUG = true;
    private TextView mTvCurrentFangdou;
    private TextView mTvTotalPrice;
    private TextView mTvRemainFangdou;
    private TextView mTvBuyFangdou;
    private TextView mTvUnit;
    private Button mBtnBuy;
    private TextView mInputNum;
    /**
     * Set only by refreshData. buyLabel checks it so the purchase cannot start when the balance is
     * short.
     */
    private boolean canBuy = false;
    private int buyCount = 0;
    private int currentFangdou = 0;
    /**
     * Handles message 0, posted by showSuccessDialog three seconds after the dialog opens.
     */
    Handler mH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Dismissing also runs the dialog's dismiss listener, which finishes too. Both
                    // paths check isFinishing before calling finish.
                    if (mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                    if (!isFinishing())
                        finish();
                    break;
                default:
                    break;
            }
        }
    };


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
        // These values are read on every resume, not only in onCreate, including on return from
        // RechargeActivity.
        buyCount =
                getIntent().getIntExtra(BuyLabelConfirmActivity.INTENT_LABEL_BUY_COUNT, 0);
        // If the extra is missing or of another type, labelModel stays as it was (null at first),
        // and refreshData skips the price part.
        try {
            labelModel =
                    (LabelModel) getIntent().getSerializableExtra(BuyLabelConfirmActivity.INTENT_LABEL_MODEL);

        } catch (Exception exception) {
        }
        // Without a current user, the balance keeps its earlier value, which is 0 on first resume.
        User user = UserProfile.getProfile(this).getCurrentUser();
        if (user != null) {
            currentFangdou = user.getHouseBean();
        }
        refreshData();
    }

    private void refreshData() {
        mTvCurrentFangdou.setText(currentFangdou + "");
        if (labelModel != null) {
            mInputNum.setText("X" + buyCount);
            mTvUnit.setText(labelModel.getTagDiscountPrice() + "房豆");
            // The price is a string parsed as an integer. For example, price "5" and count 3 give
            // a total of 15. A balance of 12 leaves -3, which disables the button with "房豆不足" and
            // shows the recharge link. A balance of 20 leaves 5 and enables buying.
            int price = Integer.parseInt(labelModel.getTagDiscountPrice());
            int totalPrice = price * buyCount;
            int remain = (currentFangdou - totalPrice);
            mTvRemainFangdou.setText(remain + "");
            mTvTotalPrice.setText(totalPrice + "房豆");
            if (remain < 0) {
                canBuy = false;
                mBtnBuy.setBackgroundResource(R.color.gray_light);
                mBtnBuy.setText("房豆不足");
                mBtnBuy.setEnabled(false);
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
            // If the count is 0 or canBuy is false, the click sends no request.
            if (buyCount > 0 && canBuy) {

                // The button is disabled while the request runs so repeat taps send nothing. Only
                // the failure branch enables it again.
                mBtnBuy.setEnabled(false);
                if (DEBUG)
                    Log.d(TAG, "buy tag");
                buyLabelTask.setCallback(new Async.Callback<Response<?>>() {
                    @Override
                    public void onPreExecute() {
                    }


                    @Override
                    public void onPostExecute(Response<?> response) {
                        if (DEBUG)
                            Log.v(TAG, "onPostExecute()" + response);
                        if (response.getResult() == 1) {
                            int credit = 0;
                            Intent i = new Intent();
                            try {
                                // Gson's untyped map holds JSON numbers as Double, so a credit of
                                // 12 arrives as 12.0 and is truncated to the int 12. Any exception
                                // is only logged. The result is still set, without the "credit"
                                // extra if the failure came before putExtra.
                                LinkedTreeMap linkedTreeMap = (LinkedTreeMap) response.getData();
                                if (linkedTreeMap.containsKey("credit")) {
                                    credit = (int) Double.parseDouble(linkedTreeMap.get("credit").toString());
                                }
                                i.putExtra("credit", credit);
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage(), e);
                            }
                            // The result is set before the dialog so it is in place whenever
                            // finish runs.
                            setResult(RESULT_OK_CODE, i);
                            showSuccessDialog();
                        } else {
                            mBtnBuy.setEnabled(true);
                            // The error text comes from the exception if there is one, then from
                            // the server message, and finally from the fixed "服务器错误".
                            Exception error = response.getError();
                            if (error != null) {
                                error.printStackTrace();
                                Toast.makeText(BuyLabelConfirmActivity.this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                String msg = response.getMsg();
                                if (StringUtils.isEmpty(msg)) {
                                    msg = "服务器错误";
                                }
                                Toast.makeText(BuyLabelConfirmActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onCancelled(Response<?> response) {
                    }
                });
                // The task gets the label id and the count as a string.
                buyLabelTask.execute(labelModel.getId(), buyCount + "");
            }
        }
    }

    private void showSuccessDialog() {
        mAlertDialog = new Dialog(this, R.style.AlterDialog);
        mAlertDialog.setContentView(R.layout.dialog_success);
        // A touch outside dismisses the dialog, and the dismiss listener then finishes the
        // activity before the three-second timer.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!(BuyLabelConfirmActivity.this.isFinishing())) {
                    finish();
                }
            }
        });
        // This schedules the automatic close: message 0 after 3000 ms.
        mH.sendEmptyMessageDelayed(0, 3000);
    }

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
        // This link is visible only when refreshData found the balance too low. It opens
        // recharging without waiting for a result.
        mTvBuyFangdou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BuyLabelConfirmActivity.this, RechargeActivity.class);
                BuyLabelConfirmActivity.this.startActivity(intent);
            }
        });
        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyLabel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (DEBUG)
            Log.v(TAG, "onDestroy()");
        super.onDestroy();
        // Cancels a purchase that is still running when the activity is destroyed.
        if (buyLabelTask != null) {
            buyLabelTask.cancel(true);
            buyLabelTask = null;
        }
    }
}
