/*
 * Collects a feedback message and an optional mobile number, prefilled from the current user's
 * profile, and submits them through a FeedbackTask. onCreateView runs initView, then initData;
 * that order matters because initData wires listeners onto views that initView looks up. During
 * submission the task callback shows a progress dialog that the back key can use to cancel. When
 * the task finishes, the callback dismisses the dialog, shows a toast with the outcome and closes
 * the activity only when the result code is 1. The back button asks for confirmation before
 * leaving if feedback text has been typed.
 */
package com.jalrarix.rent.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.inter.DialogOnPositiveListener;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.RegexUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.profile.UserProfile;
import com.jalrarix.rent.task.FeedbackTask;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;
import com.umeng.analytics.MobclickAgent;

public class FeedbackFragment extends Fragment {

	private static final boolean DEBUG = false;
	private static final String TAG = "FeedbackFragment";

	private Topbar mTitleLayout;
	private ImageButton mBtnback;
	private EditText etMobile;
	private EditText etFeedback;

	protected FeedbackTask mFeedbackTask;

	/**
	 * The check is on the untrimmed text, so whitespace-only input still triggers the confirmation
	 * dialog.
	 */
	private View.OnClickListener mBackOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!TextUtils.isEmpty(etFeedback.getText().toString())) {
				ActivityUtil.showConfrimDialog(getActivity(),
						R.string.text_feedback_confrim,
						new DialogOnPositiveListener() {

							@Override
							public void onPositive(DialogInterface dialog) {
								getActivity().finish();
							}
						});

			} else {
				getActivity().finish();
			}
		}
	};
	/**
	 * One dialog instance is created with this callback and reused for every submission, so
	 * onPreExecute, the key listener and onCancelled all act on the same dialog.
	 */
	private Async.Callback<AsyncResult<CommonResultInfo>> mFeedbackTaskCallback = new Async.Callback<AsyncResult<CommonResultInfo>>() {

		RentDialogFragment mDialogFragment = RentDialogFragment
				.newInstance("正在提交...");
		// Returning true consumes the back key, so the key cancels the running task and closes the
		// dialog without also leaving the screen.
		View.OnKeyListener onKeyListener = new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean back = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					mFeedbackTask.cancel(true);
					mDialogFragment.dismiss();

					back = true;
				}
				return back;
			}
		};

		@Override
		public void onPreExecute() {
			mDialogFragment.show(getChildFragmentManager(),
					"RentDialogFragment");
			mDialogFragment.setOnKeyListener(onKeyListener);
		}

		@Override
		public void onPostExecute(AsyncResult<CommonResultInfo> result) {

			mDialogFragment.dismiss();
			if (!result.ok) {
				Toast.makeText(getActivity(), result.errorMsg, Toast.LENGTH_SHORT).show();
			}

			CommonResultInfo resultInfo = result.result;
			// Success requires a non-null result whose getResult() is exactly 1; a result of, say,
			// 0 falls through and shows that result's own message.
			if (result.result != null && result.result.getResult() == 1) {
				showToast(R.string.text_feedback_send_success);
				getActivity().finish();

			} else {
				// A null result body has no message of its own, so a generic error string is shown
				// instead.
				if (resultInfo == null) {
					showToast(R.string.app_error);
				} else {
					showToast(resultInfo.getMsg());
				}
			}
			
		}

		@Override
		public void onCancelled(AsyncResult<CommonResultInfo> result) {
			// The dialog is dismissed only when it is visible, so a cancel that arrives after the
			// key listener has already closed it does nothing more.
			if (mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}
		}
	};

	private View.OnClickListener mSubmitOncListener = new View.OnClickListener() {

		
		@Override
		public void onClick(View view) {
			String feedback = etFeedback.getText().toString().trim();
			String mobile = etMobile.getText().toString().trim();
			// The message is checked after trimming, so "   " counts as empty; clearing the field
			// then removes the leftover spaces.
			if (TextUtils.isEmpty(feedback)) {
				showToast(R.string.text_feedback_null);
				etFeedback.setText("");
				etFeedback.requestFocus();
			} else if (!TextUtils.isEmpty(mobile) && !RegexUtil.isNumberWithLen(mobile, 11) ) {
				showToast(R.string.text_validate_mobile);
				etMobile.requestFocus();
			} else {
				// Any earlier task is cancelled before a new one replaces it, so the shared
				// callback and dialog serve just one submission at a time.
				if (mFeedbackTask != null)
					mFeedbackTask.cancel(true);

				mFeedbackTask = new FeedbackTask(getActivity());

				mFeedbackTask.setCallback(mFeedbackTaskCallback);
				// The raw feedback text is sent; the mobile number is sent trimmed, as validated.
				mFeedbackTask.execute(
						etFeedback.getText().toString(),
						mobile);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_feedback, container, false);

		initView(v);
		initData();

		return v;
	}

	protected void initView(View v) {
		mTitleLayout = (Topbar) v.findViewById(R.id.fragment_feedback_title);
		mTitleLayout.setTitle(R.string.feedback);
		etMobile = (EditText) v
				.findViewById(R.id.fragment_feedback_editText_mobile);
		// The prefilled number can be edited and is validated only when the user submits.
		etMobile.setText(UserProfile.getProfile(getActivity())
				.getCurrentUser().getTelno());
		etFeedback = (EditText) v
				.findViewById(R.id.fragment_feedback_editText_content);
		mTitleLayout.setRightText(R.string.submit);
		// The back button is searched for inside the title bar, not the fragment's root layout.
		mBtnback = (ImageButton) mTitleLayout
				.findViewById(R.id.view_title_back);
	}

	/**
	 * This needs mBtnback and mTitleLayout, so it must run after initView.
	 */
	protected void initData() {
		mBtnback.setOnClickListener(mBackOnClickListener);
		mTitleLayout.setRightTextListener(mSubmitOncListener);
	}

	public void showToast(int resId) {
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}

	public void showToast(String s) {
		Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

}
