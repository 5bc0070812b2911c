/*
 * Shows a pay center screen with a bean count taken from the launching intent, a grid of product
 * entries, and rows for topping up, viewing bean details and going back. On creation it starts a
 * GetPayInfoTask, whose MyCallback shows a loading dialog, stores the returned PayInfo in info and
 * shows or hides an activity label from it. Tapping the top-up row passes info to
 * RechargeActivity. If info has not arrived yet, it sets gotopay and reruns the task, so the
 * callback opens RechargeActivity once the data comes back.
 */
package com.jalrarix.rent.ui.pay;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.rent.R;
import com.jalrarix.rent.SpikeActivity;
import com.jalrarix.rent.adapter.payCenterProductAdapter;
import com.jalrarix.rent.fragment.RentDialogFragment;
import com.jalrarix.rent.model.PayInfo;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.task.GetPayInfoTask;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.util.CompatUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PayCenterAcitivity extends FragmentActivity implements
		View.OnClickListener {

	private ImageButton backtn;
	private RelativeLayout top_up_now_layout;
	private RelativeLayout detail_housebean_layout;
	/**
	 * Built once in onCreate and reused for every load, including reruns started from the top-up
	 * row.
	 */
	private RentDialogFragment mDialogFragment = null;
	/**
	 * Null until a load returns result 1; onClick checks it to choose between opening the recharge
	 * screen and fetching again.
	 */
	private PayInfo info;
	/**
	 * Set only by the top-up row while info is null, so that the next successful load goes on to
	 * the recharge screen.
	 */
	private boolean gotopay = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paycenter);
		mDialogFragment = RentDialogFragment.newInstance(getResources()
				.getString(R.string.text_loading));
		top_up_now_layout = (RelativeLayout) findViewById(R.id.top_up_now_layout);
		detail_housebean_layout = (RelativeLayout) findViewById(R.id.detail_housebean_layout);
		backtn = (ImageButton) findViewById(R.id.back);
		mGridView = (GridView) findViewById(R.id.products);
		top_up_now_layout.setOnClickListener(this);
		detail_housebean_layout.setOnClickListener(this);
		backtn.setOnClickListener(this);
		mAdapter = new payCenterProductAdapter(getApplicationContext());
		Intent intent = getIntent();
		if (intent != null) {
			// The bean count is written only when the extra is present; otherwise the layout's own
			// text stays.
			if (intent.hasExtra("beans")) {
				int beans = intent.getIntExtra("beans", 0);
				TextView beans_num = (TextView) findViewById(R.id.detail_num);
				beans_num.setText(beans + "");
			}
		}
		mGridView.setAdapter(mAdapter);
		// Each entry holds two drawable resource ids turned into strings plus a label. The sixth
		// entry of empty strings brings the list to six, two full rows of three columns. The list
		// is final so the layout listener below can hand it to the adapter.
		final List<String[]> data = new ArrayList<String[]>();
		data.add(new String[] { String.valueOf(R.drawable.browse),
				String.valueOf(R.drawable.qiangshoukezhong),
				getResources().getString(R.string.grab_customer) });
		data.add(new String[] {
				String.valueOf(R.drawable.qianbao_gerenzhongxin_iocn),
				String.valueOf(R.drawable.gerenzhongxin_icon10),
				getResources().getString(R.string.housing_bidding) });
		data.add(new String[] {
				String.valueOf(R.drawable.qianbao_gerenzhongxin_iocn),
				String.valueOf(R.drawable.gerenzhongxin_icon5),
				getResources().getString(R.string.community_experts_bidding) });
		data.add(new String[] {
				String.valueOf(R.drawable.qianbao_gerenzhongxin_iocn),
				String.valueOf(R.drawable.gerenzhongxin_icon3),
				getResources().getString(R.string.single_expand) });
		data.add(new String[] {
				String.valueOf(R.drawable.qianbao_gerenzhongxin_iocn),
				String.valueOf(R.drawable.gerenzhongxin_icon1),
				getResources().getString(R.string.housing_packing) });
		data.add(new String[] { "", "", "" });
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the first grid entry reacts to taps here.
				if (position == 0) {
					Intent intent = new Intent(PayCenterAcitivity.this,
							SpikeActivity.class);
					startActivity(intent);
				}
			}

		});

		mGridView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@TargetApi(16)
					public void onGlobalLayout() {
						// Sizing waits for a layout pass so the grid has a real width. The
						// zero-column check stops it from running twice if another pass comes
						// before the listener is removed.
						if (mAdapter.getNumColumns() == 0) {
							// three columns, minus spacing on both sides
							int columnWidth = (mGridView.getWidth() / 3)
									- (mImageThumbSpacing * 2);

							// With a grid 720 pixels wide and mImageThumbSpacing of 1, the width
							// is 720 / 3 - 2 = 238; integer division drops any remainder.
							mAdapter.setNumColumns(3);
							mAdapter.setColumnWidth(columnWidth);
							mAdapter.setDataSource(data);

							// the listener only needs to run once
							if (CompatUtils.hasJellyBean()) {
								// On Jelly Bean and later, the removal method is looked up by
								// reflection on the observer's runtime class. Any reflection
								// failure is only printed and leaves the listener attached.
								Class<?> c = mGridView.getViewTreeObserver()
										.getClass();
								try {
									Method method = c
											.getDeclaredMethod("removeOnGlobalLayoutListener",
													ViewTreeObserver.OnGlobalLayoutListener.class);
									method.invoke(mGridView
											.getViewTreeObserver(), this);
								} catch (NoSuchMethodException e) {
									e.printStackTrace();
								} catch (IllegalAccessException e) {
									e.printStackTrace();
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (InvocationTargetException e) {
									e.printStackTrace();
								}

							} else {
								// Before Jelly Bean the older removal method is called directly.
								mGridView.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
							}
						}
					}
				});

		mGetPayInfoTask = new GetPayInfoTask(this);
		mGetPayInfoTask.setCallback(new MyCallback());
		mGetPayInfoTask.execute();
	}

	private class MyCallback implements Async.Callback<Response<PayInfo>> {

		@Override
		public void onPreExecute() {
			mDialogFragment.show(getSupportFragmentManager(),
					"RentDialogFragment");
			// The key listener is attached each time the dialog is shown, so the back key cancels
			// whatever task mGetPayInfoTask holds at that moment.
			mDialogFragment.setOnKeyListener(onKeyListener);
		}

		@Override
		public void onPostExecute(Response<PayInfo> result) {
			// Success needs a non-null response with result code 1; anything else takes the
			// failure branch.
			if (result != null && result.getResult() == 1) {
				info = result.getData();
				// An is_active of "0" hides the label; any other value, including null, shows it.
				if ("0".equals(info.getIs_active())) {
				findViewById(R.id.isactivity_text).setVisibility(View.GONE);
				} else {
					findViewById(R.id.isactivity_text).setVisibility(View.VISIBLE);
				}
				// Dismissed only if visible, because the back-key listener may already have closed
				// the dialog.
				if (mDialogFragment.isVisible()) {
					mDialogFragment.dismiss();
				}
				if (gotopay) {
					gotopay();
				}
			} else {
				if (mDialogFragment.isVisible()) {
					mDialogFragment.dismiss();
				}
				// A failure with no error object closes the dialog without a toast.
				if (result != null && result.getError() != null) {
					Toast.makeText(getApplication(),
							result.getError().getMessage(), Toast.LENGTH_SHORT)
							.show();
				}
			}
		}

		@Override
		public void onCancelled(Response<PayInfo> result) {
			if (mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Subtracted twice from each column width, once per side.
	 */
	private static final int mImageThumbSpacing = 1;
	private GridView mGridView;
	private payCenterProductAdapter mAdapter;
	private GetPayInfoTask mGetPayInfoTask;

     /**
      * Sends the stored PayInfo under the key "info". Both callers reach this only after info has
      * been set.
      */
     private void gotopay(){
    	 Intent intent = new Intent(PayCenterAcitivity.this,
					RechargeActivity.class);
 			intent.putExtra("info", info);
 			startActivity(intent);
     }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_up_now_layout:
			if (info != null) {
				gotopay();
			} else {
				gotopay = true;
				// Replaces mGetPayInfoTask so the back-key listener cancels this new load.
				mGetPayInfoTask = new GetPayInfoTask(PayCenterAcitivity.this);
				mGetPayInfoTask.setCallback(new MyCallback());
				mGetPayInfoTask.execute();
			}
			break;
		case R.id.back:
			finish();
			break;
		case R.id.detail_housebean_layout:
			Intent intent = new Intent(PayCenterAcitivity.this,
					HouseBeanActivity.class);
			startActivity(intent);
			break;
		}
	}

	View.OnKeyListener onKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean result = false;
			// Cancels the pending load and closes the dialog; returning true marks the back key as
			// handled, while other keys return false.
			if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截返回键
				mGetPayInfoTask.cancel(true);
				mDialogFragment.dismiss();
				result = true;
			}
			return result;
		}
	};

}
