package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.NoticePojo;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.rent.util.HJsonUtils;
import com.jalrarix.rent.util.HLogUtils;
import com.jalrarix.sdk.widget.ArrayAdapter;

/**
 * List of notices. Unread notices get an unread icon and black title and body text. Long bodies
 * are cut to three lines.
 */
public class MsgPagerAdapter extends ArrayAdapter<NoticePojo> {

	private static final String TAG = "MsgPagerAdapter";
	private static final boolean DEBUG = false;
	
	public MsgPagerAdapter(Context context) {
		super(context, R.layout.item_msg_pager);
	}
	
	@Override
	public View attachDataToView(int position, NoticePojo item, View view) {
		TextView titleTextView = (TextView) view.findViewById(R.id.item_msg_pager_textTitle);
		TextView subTitleTextView = (TextView) view.findViewById(R.id.item_msg_pager_textSubTitle);
		final TextView bodyTextView = (TextView) view.findViewById(R.id.item_msg_pager_textBody);
		ImageView mUnreadIv = (ImageView) view.findViewById(R.id.iv_unread);
		HLogUtils.i(TAG,"Item:"+HJsonUtils.instance().objToJson(item));
		titleTextView.setText(item.getSubject());
		try{
			// creattime holds seconds as a decimal string. If it is missing or not numeric, the
			// subtitle is left blank.
			long time = Long.parseLong(item.getCreattime());
			subTitleTextView.setText(DateUtil.getFormatTime(time * 1000));//转化成ms
		}catch(NumberFormatException e){
			subTitleTextView.setText("");
		}
		String message = item.getMessage();
		
		if (message == null) {
			bodyTextView.setText("");
		} else {
			bodyTextView.setText(Html.fromHtml(message));
			// Only the exact string "1" counts as unread. When message is null, this branch is
			// skipped and the colours and icon are left unchanged.
			if(item.getUnread()!=null&&item.getUnread().equals("1")){
				mUnreadIv.setVisibility(View.VISIBLE);
				titleTextView.setTextColor(view.getResources().getColor(R.color.black));
				bodyTextView.setTextColor(view.getResources().getColor(R.color.black));
			}else{
				titleTextView.setTextColor(view.getResources().getColor(R.color.textColor_SubTitle));
				bodyTextView.setTextColor(view.getResources().getColor(R.color.textColor_SubTitle));
				mUnreadIv.setVisibility(View.GONE);
			}
		}
		
		/**
		 * If the text runs over three lines, cut it at the end of the third line and append "...".
		 */
		ViewTreeObserver observer = bodyTextView.getViewTreeObserver();
		// Line counts are only known after layout, so trimming waits for the next global layout
		// pass.
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				ViewTreeObserver obs = bodyTextView.getViewTreeObserver();
                // Removed first so that it runs once per bind. The setText below causes another
                // layout, which would otherwise trim the text again.
                obs.removeGlobalOnLayoutListener(this);
				int lineCount = bodyTextView.getLineCount();
				if(lineCount>3){
					// getLineEnd(2) is the end offset of the third line.
					int lineEndIndex = bodyTextView.getLayout().getLineEnd(2);
					// The last three characters are replaced by "...", so the length stays the
					// same. For example, a line end of 60 keeps characters 0 to 56 and then adds
					// "...".
					String text = bodyTextView.getText().subSequence(0, lineEndIndex-3)+"...";
					bodyTextView.setText(text);
				}
			}
		});
		
		return view;
	}
}
