/*
 * Shows one notice: its subject, its formatted creation time and its HTML message. The NoticePojo
 * is passed in as a serializable argument under the public key constant and read in onCreate.
 * onCreateView binds the three text views, and onViewStateRestored fills them, so filling happens
 * only after the views exist. The notice is written to the saved state and, when present there,
 * replaces the argument on restore. The back button closes the whole hosting activity.
 */
package com.jalrarix.rent.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.model.NoticePojo;
import com.jalrarix.rent.util.DateUtil;
import com.umeng.analytics.MobclickAgent;

public class NoticeDetailFragment extends Fragment {

	private static final String TAG = "NoticeDetailFragment";

	private static final boolean DEBUG = false;

	/**
	 * Argument key shared by newInstance and onCreate.
	 */
	public static final String Intent_Extra_Serializable_NoticePojo = "com.jalrarix.rent.fragment.NoticeDetailFragment.Intent_Extra_Serializable_NoticePojo";

	private TextView mTitleText;

	private TextView mSubTitleText;

	private TextView mContentText;

	private NoticePojo mNoticePojo;

	/**
	 * Create a new instance of NoticeDetailFragment, providing the notice as an
	 * argument.
	 */
	public static NoticeDetailFragment newInstance(NoticePojo noticePojo) {
		NoticeDetailFragment f = new NoticeDetailFragment();

		Bundle args = new Bundle();
		args.putSerializable(Intent_Extra_Serializable_NoticePojo, noticePojo);
		f.setArguments(args);
		return f;
	}

	/**
	 * When creating, retrieve this instance's notice from its arguments.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments an empty NoticePojo is used instead, so the later null checks on its
		// fields still apply.
		mNoticePojo = (NoticePojo) (getArguments() != null ? getArguments().getSerializable(Intent_Extra_Serializable_NoticePojo) : new NoticePojo());
		Log.i(TAG, "NoticeDetailFragment.onCreate()" + mNoticePojo);
	}

	/**
	 * The Fragment's UI shows the notice's title, time and content.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i(TAG, "NoticeDetailFragment.onCreateView()");
		View v = inflater.inflate(
				R.layout.fragment_notice_detail, container, false);

		// 设置返回按钮
		v.findViewById(R.id.back).setOnClickListener(mBackBtnListener);

		mTitleText = (TextView) v
				.findViewById(R.id.fragment_notice_detail_titleTextView);
		mSubTitleText = (TextView) v
				.findViewById(R.id.fragment_notice_detail_subTitleTextView);
		mContentText = (TextView) v
				.findViewById(R.id.fragment_notice_detail_contentTextView);
		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the notice under "mNoticePojo", the key that onViewStateRestored reads back.
		outState.putSerializable("mNoticePojo", mNoticePojo);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null) {
			// A saved notice takes precedence over the one from the arguments.
			mNoticePojo = (NoticePojo) savedInstanceState.getSerializable("mNoticePojo");
		}

		if (mNoticePojo != null) {
			String title =  mNoticePojo.getSubject();
			// A null subject is shown as empty text.
			if (title == null) {
				title = "";
			}
			mTitleText.setText(title);

			try {
				// creattime is parsed as seconds and multiplied by 1000 for DateUtil, so "120"
				// becomes 120000 ms; a null or non-numeric value throws NumberFormatException and
				// leaves the subtitle empty.
				long longTime = Long.parseLong(mNoticePojo.getCreattime());
				mSubTitleText.setText(DateUtil.getFormatTime(longTime * 1000));
			} catch (NumberFormatException e) {
				mSubTitleText.setText("");
			}
		}
		String content = mNoticePojo != null ? mNoticePojo.getMessage() : null;
		if (content == null) {
			mContentText.setText("");
		} else {
			// The message is rendered as HTML markup, not plain text.
			mContentText.setText(Html.fromHtml(content));
			// An unread flag of exactly "1" selects textColor_normal2; null or any other value
			// selects textColor_SubTitle.
			if (mNoticePojo.getUnread() != null
					&& mNoticePojo.getUnread().equals("1")) {
				mContentText.setTextColor(mContentText.getResources().getColor(
						R.color.textColor_normal2));
			} else {
				mContentText.setTextColor(mContentText.getResources().getColor(
						R.color.textColor_SubTitle));
			}
		}
	}

	private View.OnClickListener mBackBtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Finishes the host activity rather than popping this fragment.
			getActivity().finish();
		}
	};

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
