/*
 * Shows the details of one house-bean transaction as label/value rows. The transaction's pid and
 * type come from the intent, either inside a serialized Transaction or as separate extras. A
 * GetMyTransactionDetailTask fetches the detail while a loading dialog is shown, and its callback
 * builds the rows, dismisses the dialog and shows any error message as a toast. Pressing Back
 * while the dialog is shown cancels the task. If the intent carries neither form, no request is
 * made and the list stays empty.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.Transaction;
import com.jalrarix.rent.net.model.TransactionDetail;
import com.jalrarix.rent.net.task.GetMyTransactionDetailTask;
import com.jalrarix.rent.ui.adapter.TranscationDetailAdapter;
import com.jalrarix.rent.ui.fragment.RentDialogFragment;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.List;

public class HouseBeanDetailActivity extends FragmentActivity {

    private ImageButton backtn;
    private ListView mListView;
    private TranscationDetailAdapter mAdapter;
    private GetMyTransactionDetailTask myTransactionDetailTask;
    private String pid;
    private String type;
    private Transaction mTransaction;
    private RentDialogFragment mDialogFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housebean_detail);
        initView();
    }


    public void initView() {
        // Created before the callback is set, because every callback stage uses it.
        mDialogFragment = RentDialogFragment.newInstance(getResources().getString(R.string.text_loading));
        Intent intent = getIntent();
        backtn = (ImageButton) this.findViewById(R.id.back);
        mListView = (ListView) this.findViewById(R.id.content);
        mAdapter = new TranscationDetailAdapter(this);
        mListView.setAdapter(mAdapter);
        myTransactionDetailTask = new GetMyTransactionDetailTask(this);
        // Attached before execute is called further down, so the callback is in place for every
        // stage of the task.
        myTransactionDetailTask.setCallback(new Async.Callback<Response<TransactionDetail>>() {
            @Override
            public void onPreExecute() {
                mDialogFragment.show(getSupportFragmentManager(), "RentDialogFragment");
                mDialogFragment.setOnKeyListener(onKeyListener);
            }

            @Override
            public void onPostExecute(Response<TransactionDetail> transactionDetailResponse) {
                // Any response other than result 1 dismisses the dialog and, if an error is
                // attached, shows its message.
                if (transactionDetailResponse != null && transactionDetailResponse.getResult() == 1) {
                    TransactionDetail transactionDetail = transactionDetailResponse.getData();
                    List<String[]> data = new ArrayList<String[]>();
                    data.add(new String[]{getResources().getString(R.string.trancation_id2), transactionDetail.getTransaction_id()});
                    String num = transactionDetail.getNum();
                    String price = transactionDetail.getPrice();
                    String remain_num = transactionDetail.getRemain_num();
                    // A status of 0 turns the bean amount into "--". If the status fails to parse,
                    // it stays 0 but the amount keeps its number.
                    int status = 0;
                    String housenum = num + getResources().getString(R.string.bean);
                    try {
                        status = Integer.parseInt(transactionDetail.getStatus());
                        if (status == 0) {
                            housenum = "--";
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // A missing or empty price or balance is shown as 0.
                    if (price == null || "".equals(price)) {
                        price = 0 + "";
                    }
                    if (remain_num == null || "".equals(remain_num)) {
                        remain_num = 0 + "";
                    }
                    // Rows follow a fixed order. Recharge transactions also get the amount in
                    // yuan, a status row and the invoice title.
                    data.add(new String[]{getResources().getString(R.string.operating), transactionDetail.getName()});
                    if (type != null && "recharge".equals(type)) {
                        data.add(new String[]{getResources().getString(R.string.recharge_num), price + getResources()
                                .getString(R.string.yuan)});
                    }
                    data.add(new String[]{getResources().getString(R.string.description), transactionDetail
                            .getDescription()});
                    data.add(new String[]{getResources().getString(R.string.bean), housenum});
                    data.add(new String[]{getResources().getString(R.string.bean_balance), remain_num + getResources()
                            .getString(R.string.bean)});
                    if (type != null && "recharge".equals(type)) {
                        // Only statuses 0, 1 and 2 add a status row; any other value adds none.
                        switch (status) {
                            case 0:
                                data.add(new String[]{getResources().getString(R.string.status), getResources()
                                        .getString(R.string.recharge_failde)});//充值失败
                                break;
                            case 1:
                                data.add(new String[]{getResources().getString(R.string.status), getResources()
                                        .getString(R.string.recharge_success)});//充值成功
                                break;
                            case 2:
                                data.add(new String[]{getResources().getString(R.string.status), getResources()
                                        .getString(R.string.recharging)});//充值中
                                break;
                        }
                    }
                    // Source "1" is shown as pc, and any other value, null included, is shown as
                    // app.
                    data.add(new String[]{getResources().getString(R.string.channel), "1".equals(transactionDetail
                            .getSource()) ? "pc" : "app"});
                    if (type != null && "recharge".equals(type)) {
                        data.add(new String[]{getResources().getString(R.string.invoice_title), transactionDetail
                                .getInvoice()});
                    }
                    data.add(new String[]{getResources().getString(R.string.transaction_time), transactionDetail
                            .getCtime()});
                    mAdapter.setDataSource(data);
                    if (mDialogFragment.isVisible()) {
                        mDialogFragment.dismiss();
                    }
                } else {
                    if (mDialogFragment.isVisible()) {
                        mDialogFragment.dismiss();
                    }
                    if (transactionDetailResponse != null && transactionDetailResponse.getError() != null) {
                        Toast.makeText(getApplication(), transactionDetailResponse.getError().getMessage(), Toast
                                .LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled(Response<TransactionDetail> transactionDetailResponse) {
                if (mDialogFragment.isVisible()) {
                    mDialogFragment.dismiss();
                }
            }
        });

        // A Transaction extra takes precedence. The pid and type extras are used only when it is
        // absent, and both must be present.
        if (intent != null && intent.hasExtra("mTransaction")) {
            mTransaction = (Transaction) intent.getSerializableExtra("mTransaction");
            pid = mTransaction.getPid();
            type = mTransaction.getType();
            myTransactionDetailTask.execute(pid, type);
        } else if (intent != null && intent.hasExtra("pid") && intent.hasExtra("type")) {
            pid = intent.getStringExtra("pid");
            type = intent.getStringExtra("type");
            myTransactionDetailTask.execute(pid, type);
        }


        backtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Set on the dialog in onPreExecute. Back cancels the task (allowing interruption), closes the
     * dialog and consumes the key; other keys pass on.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                myTransactionDetailTask.cancel(true);
                mDialogFragment.dismiss();
                return true;
            }
            return false;
        }
    };
}
