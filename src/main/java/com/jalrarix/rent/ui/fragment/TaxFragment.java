/*
 * Runs a tax calculation form and shows the result in three switchable tabs. The calculate button
 * validates two numeric fields, reads two radio choices and starts a GetTaxTask. The task's
 * callback shows a wait dialog. On success it splits the returned two-level map into three
 * key/value lists, labels the tab buttons with the outer keys and swaps the form for the result
 * view. The fragment handles tab clicks by loading the chosen list into one list adapter. The back
 * button leaves the result view first and finishes the activity only from the form.
 */
package com.jalrarix.rent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.task.GetTaxTask;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.widget.ArrayAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * TaxCalculatorFragment
 *
 */
public class TaxFragment extends Fragment implements View.OnClickListener {
	private static final String TAG = "TaxCalculatorFragment";
	private static final boolean DEBUG = false;
	private EditText mDanjiaEditText;
	private EditText mMianjiEditText;
	private RadioGroup mJinian;
	private RadioGroup mShouci;
	private Button mButton1;
	private Button mButton2;
	private Button mButton3;
	private View mResultView;
	private View mFormView;
	/**
	 * The outer keys name the tabs, and each inner map holds one tab's rows in the order the
	 * server sent them.
	 */
	private LinkedHashMap<String, LinkedHashMap<String, String>> mComputResult;
	private ListView mContentView;
	private MyListAdapter mAdapter;

	
	/**
	 * Validation stops at the first bad field, shows a toast and moves focus to that field. No
	 * task starts unless both numbers parse.
	 */
	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			String danjia = mDanjiaEditText.getText().toString();
			String mianji = mMianjiEditText.getText().toString();
			
			float averprice = 0;
			float buildarea = 0;
			int transferyear = 1;
			int firstbuy = 1;
			if(danjia==null||"".equals(danjia)){
				mDanjiaEditText.requestFocus();
				Toast.makeText(getActivity(), "请输入单价", Toast.LENGTH_SHORT).show();
				return;
			}
			try{
				// Float.parseFloat accepts text such as "12.5" or "1e3". Text such as "12,5"
				// throws and is reported with a toast.
				averprice = Float.parseFloat(danjia);
			}catch(NumberFormatException e){
				Toast.makeText(getActivity(), "请正确输入单价", Toast.LENGTH_SHORT).show();
				mDanjiaEditText.requestFocus();
				return;
			}
			
			if(mianji==null||"".equals(mianji)){
				mMianjiEditText.requestFocus();
				Toast.makeText(getActivity(), "请输入面积", Toast.LENGTH_SHORT).show();
				return;
			}
			try{
				buildarea = Float.parseFloat(mianji);
			}catch(NumberFormatException e){
				Toast.makeText(getActivity(), "请正确输入面积", Toast.LENGTH_SHORT).show();
				mMianjiEditText.requestFocus();
				return;
			}
			
			// Any selection other than rb_in_five_years, including no selection (id -1), sends
			// transferyear 2.
			int checkedRadioButtonId = mJinian.getCheckedRadioButtonId();
			switch (checkedRadioButtonId) {
			case R.id.rb_in_five_years:
				transferyear = 1;
				break;
			default:
				transferyear = 2;
			}

			// In the same way, firstbuy is 1 only when rb_first_time_buyers is checked, and 2
			// otherwise.
			checkedRadioButtonId = mShouci.getCheckedRadioButtonId();
			switch (checkedRadioButtonId) {
			case R.id.rb_first_time_buyers:
				firstbuy = 1;
				break;
			default:
				firstbuy = 2;
			}
			
			// Kept in a field so the back-key handler can cancel it.
			task = new GetTaxTask(getActivity(), averprice, buildarea, transferyear, firstbuy);
			task.setCallback(mTodayPushNumCallback);
			task.execute();
			
		}
	};
	/**
	 * Created once per fragment instance and reused for every calculation.
	 */
	RentDialogFragment mDialogFragment = RentDialogFragment
			.newInstance("请稍等...");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	
	private GetTaxTask task;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i(TAG, "TaxCalculatorFragment.onCreateView()");
		View v = inflater.inflate(R.layout.fragment_tax, container, false);
		v.findViewById(R.id.back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Back from the result view returns to the form and keeps the computed
						// lists.
						if (mFormView.isShown()) {
							getActivity().finish();
						} else {
							mFormView.setVisibility(View.VISIBLE);
							mResultView.setVisibility(View.GONE);
						}
					}
				});
		
		Button btnSubmit = (Button) v.findViewById(R.id.btCal);
		btnSubmit.setOnClickListener(mBtnClickListener);
		
		mDanjiaEditText = (EditText) v
				.findViewById(R.id.fragment_tax_danjia);
		mMianjiEditText = (EditText) v
				.findViewById(R.id.fragment_tax_mianji);
		mJinian = (RadioGroup) v
				.findViewById(R.id.fragment_tax_radiogroup_jinian);
		mShouci = (RadioGroup) v
				.findViewById(R.id.fragment_tax_radiogroup_shouci);
		// The three tab buttons use this fragment as their click listener. Their labels come from
		// the server result.
		mButton1 = (Button) v.findViewById(R.id.valid);
		mButton2 = (Button) v.findViewById(R.id.failure);
		mButton3 = (Button) v.findViewById(R.id.draft);
		mButton1.setOnClickListener(this);
		mButton2.setOnClickListener(this);
		mButton3.setOnClickListener(this);
		
		mFormView = v.findViewById(R.id.fragment_tax_form);
		mResultView = v.findViewById(R.id.fragment_tax_result);
		mContentView = (ListView) v.findViewById(R.id.content);
		mAdapter = new MyListAdapter(getActivity());
		mContentView.setAdapter(mAdapter);
		return v;
	}
	
	private Async.Callback<Response<LinkedHashMap<String, LinkedHashMap<String, String>>>> mTodayPushNumCallback = new Async.Callback<Response<LinkedHashMap<String, LinkedHashMap<String, String>>>>() {

		@Override
		public void onPreExecute() {
			mDialogFragment.show(getActivity().getSupportFragmentManager(),
					"RentDialogFragment");
			// Routes the back key on the dialog to onKeyListener, so the key can cancel the
			// running task.
			mDialogFragment.setOnKeyListener(onKeyListener);
		}

		@Override
		public void onPostExecute(
				Response<LinkedHashMap<String, LinkedHashMap<String, String>>> result) {
			if (mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}
			// A result code of 1 means success. Any other code shows the error's localized message
			// when an error is present, or the response message otherwise.
			switch (result.getResult()) {
			case 1:
				mComputResult = result.getData();
				try {
					// Relies on LinkedHashMap insertion order. The first three server keys become
					// the three tab labels in order. Fewer than three keys throw, and the catch
					// below blanks the tabs and shows a toast while the form stays shown.
					Object[] keys = mComputResult.keySet().toArray();
					mButton1.setText(keys[0].toString());
					mButton2.setText(keys[1].toString());
					mButton3.setText(keys[2].toString());

					// New lists are made for each result, so rows from an earlier calculation
					// never mix in.
					mList1 = new ArrayList<MyListAdapterObj>();
					mList2 = new ArrayList<MyListAdapterObj>();
					mList3 = new ArrayList<MyListAdapterObj>();

					// Tab one takes the inner map of the first outer key. For example,
					// {A:{x:1,y:2},...} gives the rows (x,1) and (y,2).
					LinkedHashMap<String, String> linkedHashMap = mComputResult
							.get(keys[0]);
					Set<String> keySet = linkedHashMap.keySet();
					for (String key : keySet) {
						MyListAdapterObj obj = new MyListAdapterObj();
						obj.key = key;
						obj.value = linkedHashMap.get(key);
						mList1.add(obj);
					}

					LinkedHashMap<String, String> linkedHashMap2 = mComputResult
							.get(keys[1]);
					Set<String> keySet2 = linkedHashMap2.keySet();
					for (String key : keySet2) {
						MyListAdapterObj obj = new MyListAdapterObj();
						obj.key = key;
						obj.value = linkedHashMap2.get(key);
						mList2.add(obj);
					}

					LinkedHashMap<String, String> linkedHashMap3 = mComputResult
							.get(keys[2]);
					Set<String> keySet3 = linkedHashMap3.keySet();
					for (String key : keySet3) {
						MyListAdapterObj obj = new MyListAdapterObj();
						obj.key = key;
						obj.value = linkedHashMap3.get(key);
						mList3.add(obj);
					}

					// Reached only after all three lists are built.
					mFormView.setVisibility(View.GONE);
					mResultView.setVisibility(View.VISIBLE);
					// Calling onClick with the first button selects tab one and loads mList1 into
					// the list.
					onClick(mButton1);
				} catch (Exception e) {
					e.printStackTrace();

					mButton1.setText("");
					mButton2.setText("");
					mButton3.setText("");

					Toast.makeText(getActivity(),
							"服务器返回错误", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				Exception error = result.getError();
				if (error != null) {
					error.printStackTrace();

					Toast.makeText(getActivity(),
							result.getError().getLocalizedMessage(),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), result.getMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onCancelled(
				Response<LinkedHashMap<String, LinkedHashMap<String, String>>> result) {
			// A cancelled task only closes the dialog. The form and any earlier results stay as
			// they were.
			if (mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}
		}

	};
	/**
	 * Consumes the back key by cancelling the task with interruption and dismissing the dialog.
	 * Other keys are passed on.
	 */
	View.OnKeyListener onKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean ret = false;
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				task.cancel(true);
				mDialogFragment.dismiss();
				ret = true;
				break;
			}
			return ret;
		}
	};
	
	@Override
	public void onClick(View v) {
		// All three selections are cleared first, so only the clicked tab ends up selected. The
		// adapter is then emptied and refilled from that tab's list.
		mButton1.setSelected(false);
		mButton2.setSelected(false);
		mButton3.setSelected(false);
		switch (v.getId()) {
		case R.id.valid:
			mButton1.setSelected(true);
			mAdapter.clear();
			mAdapter.addAll(mList1);
			break;
		case R.id.failure:
			mButton2.setSelected(true);
			mAdapter.clear();
			mAdapter.addAll(mList2);
			break;
		case R.id.draft:
			mButton3.setSelected(true);
			mAdapter.clear();
			mAdapter.addAll(mList3);
			break;
		}
	}

	/**
	 * These lists stay null until the first successful result fills them.
	 */
	protected ArrayList<MyListAdapterObj> mList1;
	protected ArrayList<MyListAdapterObj> mList2;
	protected ArrayList<MyListAdapterObj> mList3;

	/**
	 * Each row shows one key in tv_key and its value in tv_value.
	 */
	private class MyListAdapter extends ArrayAdapter<MyListAdapterObj> {

		public MyListAdapter(Context context) {
			super(context, R.layout.item_fragment_tax);
		}

		@Override
		public View attachDataToView(final int position,
				final MyListAdapterObj item, View view) {

			TextView keyTextView = (TextView) view.findViewById(R.id.tv_key);

			keyTextView.setText(item.key);

			TextView valueTextView = (TextView) view
					.findViewById(R.id.tv_value);

			valueTextView.setText(item.value);

			return view;
		}
	}
	/**
	 * Holds one row of a result tab.
	 */
	private static class MyListAdapterObj {
		String key;
		String value;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are reported to the analytics agent under the class name, paired
		// across resume and pause.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}
}
