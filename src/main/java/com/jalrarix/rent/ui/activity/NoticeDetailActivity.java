/*
 * Shows one notice: its subject, creation time and HTML body. onCreate parses the notice from the
 * JSON "data" extra, and falls back to an empty notice if parsing gives null. On each resume the
 * fields are filled in, and when the notice has an id a GetNoticeDetailTask is started. onPause
 * cancels that task.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.common.util.LogUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.NoticePojo;
import com.jalrarix.rent.net.task.GetNoticeDetailTask;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.rent.util.HJsonUtils;

public class NoticeDetailActivity extends Activity {

	private static final String TAG = "NoticeDetailActivity";

	private TextView mTitleText,mSubTitleText,mContentText;

	private GetNoticeDetailTask mTask;
	private NoticePojo mNoticePojo;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_notice_detail);
		if (getIntent() != null) {
			String obj = getIntent().getStringExtra("data");
			mNoticePojo = HJsonUtils.instance().jsonToModel(obj, NoticePojo.class);
			LogUtil.i("zzh",obj);
		}
		if (mNoticePojo == null) {
			// This fallback means onResume always has a notice to read from. An empty one shows a
			// blank title, time and body.
			mNoticePojo = new NoticePojo();
		}
		initViews();
	}



	private void initViews() {
		this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mTitleText = (TextView) findViewById(R.id.fragment_notice_detail_titleTextView);
		mSubTitleText = (TextView) findViewById(R.id.fragment_notice_detail_subTitleTextView);
		mContentText = (TextView) findViewById(R.id.fragment_notice_detail_contentTextView);

	}
	@Override
	public void onResume() {
		super.onResume();
		// A new detail task starts on every resume and is cancelled in onPause, so one runs per
		// visible period.
		if (mNoticePojo!= null && mNoticePojo.getId() != null){
			mTask = new GetNoticeDetailTask(this,mNoticePojo.getId());
			mTask.execute();
		}
		if (mNoticePojo != null ){
			String subject = mNoticePojo.getSubject();
			if (subject == null){
				subject = "";
			}
			mTitleText.setText(subject);
			try {
				// creattime is taken as seconds and turned into milliseconds, so "120" gives
				// 120000. A null or non-numeric value makes parseLong throw NumberFormatException,
				// which clears the time text.
				long lTime = Long.parseLong(mNoticePojo.getCreattime()) *1000;
				mSubTitleText.setText(DateUtil.getFormatTime(lTime));
			}catch (NumberFormatException e){
				mSubTitleText.setText("");
			}
		}

		String content_str = null;
		if (mNoticePojo != null){
			 content_str = mNoticePojo.getMessage();
		}

		if(content_str != null) {
			// The message is treated as HTML, so its markup is rendered rather than shown as text.
			mContentText.setText(Html.fromHtml(content_str));
			// Only unread "1" picks textColor_normal2. Notices opened from the list arrive with
			// "0" and get textColor_SubTitle.
			if (mNoticePojo != null && mNoticePojo.getUnread() != null && mNoticePojo.getUnread().equals("1")  ){
				mContentText.setTextColor(mContentText.getResources().getColor(R.color.textColor_normal2));
			}else {
				mContentText.setTextColor(mContentText.getResources().getColor(R.color.textColor_SubTitle));
			}
		} else {
			mContentText.setText("");
			mContentText.setText("");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mTask != null){
			mTask.cancel(true);
		}
	}
}
