/*
 * Shows the details of one transaction as a list of label and value rows. initView creates the
 * loading dialog, the adapter and a GetMyTransactionDetailTask, registers its callback, then runs
 * it with the pid and type read from the launching intent. The callback shows the dialog while
 * loading, turns the returned TransactionDetail into rows for TranscationDetailAdapter, and
 * dismisses the dialog on success, failure or cancel. onKeyListener lets the back key on the
 * dialog cancel the task.
 */
package com.jalrarix.rent.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.jalrarix.rent.R;
import com.jalrarix.rent.adapter.TranscationDetailAdapter;
import com.jalrarix.rent.fragment.RentDialogFragment;
import com.jalrarix.rent.model.Transaction;
import com.jalrarix.rent.model.TransactionDetail;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.task.GetMyTransactionDetailTask;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.List;

/**
 * 房豆交易详情
 */
public class HouseBeanDetailActivity extends FragmentActivity {

	private ImageButton backtn;
	private ListView mListView;
	private RentDialogFragment mDialogFragment;
	private TranscationDetailAdapter mAdapter;
	private GetMyTransactionDetailTask myTransactionDetailTask;
	private Transaction mTransaction;
	/**
	 * Identify the transaction to load; type also decides whether the recharge-only rows are
	 * shown.
	 */
	private String pid, type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_housebean_detail);
		initView();
	}

	public void initView() {
		mDialogFragment = RentDialogFragment.newInstance(getResources()
				.getString(R.string.text_loading));
		Intent intent = getIntent();
		backtn = (ImageButton) findViewById(R.id.back);
		mListView = (ListView) findViewById(R.id.content);
		mAdapter = new TranscationDetailAdapter(this);
		mListView.setAdapter(mAdapter);
		// The callback is set here because the task is executed further down in this method.
		myTransactionDetailTask = new GetMyTransactionDetailTask(this);
		myTransactionDetailTask
				.setCallback(new Async.Callback<Response<TransactionDetail>>() {

					@Override
					public void onPreExecute() {
						mDialogFragment.show(getSupportFragmentManager(),
								"RentDialogFragment");
						mDialogFragment.setOnKeyListener(onKeyListener);
					}

					@Override
					public void onPostExecute(
							
							Response<TransactionDetail> result) {
						if (result != null && result.getResult() == 1) {
							TransactionDetail transactionDetail = result.getData();
							List<String[]> strs = new ArrayList<String[]>();
							strs.add(new String[] {
									getResources().getString(R.string.trancation_id2),
									transactionDetail.getTransaction_id() });
							String bean = transactionDetail.getNum();
							String price = transactionDetail.getPrice();
							String bean_balance = transactionDetail.getRemain_num();
							// If status is not a number it stays 0 and bean keeps its value, so a
							// recharge shows the failed status row next to a real amount.
							int status = 0;
							// The unit is appended first, so for a failed transaction "--"
							// replaces the whole text, unit included.
							bean += getResources().getString(R.string.bean);
							try {
								status = Integer.parseInt(transactionDetail.getStatus());
								if (status == 0)
									bean = "--";// 失败，存取房豆都是--
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							// A missing or empty price or balance is shown as 0.
							if (price == null || "".equals(price))
								price = "0";
							if (bean_balance == null || "".equals(bean_balance))
								bean_balance = "0";
							strs.add(new String[] {
									getResources().getString(R.string.operating),
									transactionDetail.getName() });
							// Rows keep a fixed order; a recharge adds the amount, status and
							// invoice rows at their places.
							if (type != null && "recharge".equals(type)) {
								strs.add(new String[] {
										getResources().getString(R.string.recharge_num),
										price + getResources().getString(R.string.yuan)});
							}
							strs.add(new String[] {
									getResources().getString(R.string.description),
									transactionDetail.getDescription() });
							strs.add(new String[] { getResources().getString(R.string.bean), bean });
							strs.add(new String[] {
									getResources().getString(R.string.bean_balance),
									bean_balance+getResources().getString(R.string.bean)});
							if (type != null && "recharge".equals(type)) {
								// Status 0, 1 and 2 map to failed, success and in progress; other
								// values add no status row.
								switch (status) {
								case 0:
									strs.add(new String[] {
											getResources().getString(R.string.status),
											getResources().getString(
													R.string.recharge_failde) });
									break;
								case 1:
									strs.add(new String[] {
											getResources().getString(R.string.status),
											getResources().getString(
													R.string.recharge_success) });
									break;
								case 2:
									strs.add(new String[] {
											getResources().getString(R.string.status),
											getResources().getString(R.string.recharging) });
									break;
								default:
									break;
								}
							}
							// Source "1" is shown as pc; any other value, null included, as app.
							strs.add(new String[] { getResources().getString(R.string.channel),
									("1".equals(transactionDetail.getSource())) ? "pc"
											: "app" });
							if (type != null && "recharge".equals(type)) {
							strs.add(new String[] { getResources().getString(R.string.invoice_title),
									transactionDetail.getInvoice() });
							}
							strs.add(new String[] {
									getResources().getString(R.string.transaction_time),
									transactionDetail.getCtime() });
							mAdapter.setDataSource(strs);
							// Dismisses only when the dialog is showing, since the back key may
							// already have closed it.
							if (mDialogFragment.isVisible())
								mDialogFragment.dismiss();
						} else {
							if (mDialogFragment.isVisible())
								mDialogFragment.dismiss();
							// On failure only an attached error is reported, as a toast of its
							// message; a null response just closes the dialog.
							if (result != null && result.getError() != null)
								Toast.makeText(getApplication(), result.getError().getMessage(),
										Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void onCancelled(Response<TransactionDetail> result) {
						if (mDialogFragment.isVisible())
							mDialogFragment.dismiss();
					}
				});
		// A serialized Transaction extra takes priority over separate pid and type extras; with
		// neither, the task is never run and the list stays empty.
		if (intent != null && intent.hasExtra("mTransaction")) {
			mTransaction = (Transaction) intent
					.getSerializableExtra("mTransaction");
			pid = mTransaction.getPid();
			type = mTransaction.getType();
			myTransactionDetailTask.execute(pid, type);
		} else if (intent != null && intent.hasExtra("pid")
				&& intent.hasExtra("type")) {
			pid = intent.getStringExtra("pid");
			type = intent.getStringExtra("type");
			myTransactionDetailTask.execute(pid, type);
		}
		backtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Attached to the loading dialog: the back key cancels the running task and closes the dialog,
	 * returning true so the key is consumed; other keys are passed on.
	 */
	View.OnKeyListener onKeyListener = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean handled = false;
			if (keyCode == KeyEvent.KEYCODE_BACK)// 返回键: 取消加载并关闭对话框
			{
				myTransactionDetailTask.cancel(true);

				mDialogFragment.dismiss();

				handled = true;
			}
			return handled;
		}
	};

}
