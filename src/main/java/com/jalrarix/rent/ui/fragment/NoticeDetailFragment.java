/*
 * Shows one notice in detail: its title, creation time and HTML message. newInstance stores the
 * NoticePojo in the fragment arguments, and onCreate reads it back. onCreateView only inflates the
 * layout and finds the text views; onViewStateRestored fills them, using a copy saved by
 * onSaveInstanceState when there is one. The back button finishes the hosting activity, and resume
 * and pause report the page to the analytics agent.
 */
package com.jalrarix.rent.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.NoticePojo;
import com.jalrarix.rent.util.DateUtil;
import com.umeng.analytics.MobclickAgent;

public class NoticeDetailFragment extends Fragment {

	private static final String TAG = "NoticeDetailFragment";
	private static final boolean DEBUG = false;
	/**
	 * The argument key that both newInstance and onCreate use.
	 */
	public static final String Intent_Extra_Serializable_NoticePojo = "com.jalrarix.rent.fragment.NoticeDetailFragment.Intent_Extra_Serializable_NoticePojo";
	private NoticePojo mNoticePojo;
	private TextView mTitleText;
	private TextView mSubTitleText;
	private TextView mContentText;
	
	
	static public NoticeDetailFragment newInstance(NoticePojo noticePojo) {
		NoticeDetailFragment f = new NoticeDetailFragment();

		// Supply the notice as an argument.
		Bundle args = new Bundle();
		args.putSerializable(Intent_Extra_Serializable_NoticePojo,
				noticePojo);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no arguments, an empty NoticePojo is used. If the arguments lack this key, the
		// field is null, and the restore step checks for that case.
		mNoticePojo = (getArguments() != null) ? (NoticePojo) getArguments()
				.getSerializable(Intent_Extra_Serializable_NoticePojo)
				: new NoticePojo();
		Log.i(TAG, "NoticeDetailFragment.onCreate()" + mNoticePojo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i(TAG, "NoticeDetailFragment.onCreateView()");
		View v = inflater.inflate(R.layout.fragment_notice_detail, container,
				false);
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
		// Saved under its own key, so after recreation onViewStateRestored uses this copy instead
		// of the arguments.
		outState.putSerializable("mNoticePojo", mNoticePojo);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// This runs after onCreateView, so the text views are already bound. A saved state
		// replaces the notice taken from the arguments.
		if (savedInstanceState != null) {
			mNoticePojo = (NoticePojo) savedInstanceState
					.getSerializable("mNoticePojo");
		}
		if(mNoticePojo != null){
			String title = mNoticePojo.getSubject();
			mTitleText.setText(title == null ? "" : title);
			try{
				// The creation time is parsed as decimal seconds, so "90" becomes 90000 ms.
				// Non-numeric text or null throws NumberFormatException, and the subtitle is left
				// blank.
				long time = Long.parseLong(mNoticePojo.getCreattime());
				mSubTitleText.setText(DateUtil.getFormatTime(time * 1000));//转化成ms
			}catch(NumberFormatException e){
				mSubTitleText.setText("");
			}
		}
		
		// The message is rendered as HTML. An unread value of "1" selects textColor_normal2; any
		// other value, or null, selects textColor_SubTitle.
		String message = mNoticePojo!=null?mNoticePojo.getMessage():null;
		if (message == null) {
			mContentText.setText("");
		}else{
			mContentText.setText(Html.fromHtml(message));
			if(mNoticePojo.getUnread()!=null&&mNoticePojo.getUnread().equals("1")){
				mContentText.setTextColor(mContentText.getResources().getColor(R.color.textColor_normal2));
			}else{
				mContentText.setTextColor(mContentText.getResources().getColor(R.color.textColor_SubTitle));
			}
		}
	}

	private View.OnClickListener mBackBtnListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			getActivity().finish();
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}
}
