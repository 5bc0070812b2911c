/*
 * Fills a notice row with the subject, the creation time, and an HTML body colored by read state.
 * After layout, a body longer than three lines is cut back to three lines ending in "...".
 */
package com.jalrarix.rent.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.model.NoticePojo;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.sdk.widget.ArrayAdapter;

public class MsgPagerAdapter extends ArrayAdapter<NoticePojo> {

	private final static String TAG = MsgPagerAdapter.class.getSimpleName();
	private final static boolean DEBUG = false;

	public MsgPagerAdapter(Context context) {
		super(context, R.layout.item_msg_pager);
	}

	@Override
	public View attachDataToView(int position, NoticePojo item, View convertview) {
		TextView textViewTitle = (TextView) convertview.findViewById(R.id.item_msg_pager_textTitle);
		TextView textViewSubTitle = (TextView) convertview.findViewById(R.id.item_msg_pager_textSubTitle);
		final TextView textViewBody = (TextView) convertview.findViewById(R.id.item_msg_pager_textBody);
		// 标题
		textViewTitle.setText(item.getSubject());
		try {
			// 副标题(日期)
			long time = Long.parseLong(item.getCreattime());
			// creattime holds seconds, so it is scaled to milliseconds (60 becomes 60000). A null
			// or non-numeric value throws NumberFormatException and leaves the subtitle empty.
			textViewSubTitle.setText(DateUtil.getFormatTime(time * 1000));
		} catch (NumberFormatException e) {
			textViewSubTitle.setText("");
		}

		String msg = item.getMessage();

		// 内容
		if (msg == null) {
			textViewBody.setText("");

		} else {
			textViewBody.setText(Html.fromHtml(msg));
			// Only an unread flag equal to "1" uses the stronger text color; null or any other
			// value counts as read.
			if (item.getUnread() != null && item.getUnread().equals("1")) {// 不是已读
				textViewBody.setTextColor(convertview.getResources().getColor(R.color.textColor_normal2));
			} else { // 已读
				textViewBody.setTextColor(convertview.getResources().getColor(R.color.textColor_SubTitle));
			}
		}

		// The line count is only known after layout, so truncation waits for a global layout pass.
		ViewTreeObserver vto = textViewBody.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				ViewTreeObserver obs = textViewBody.getViewTreeObserver();
				// Removed first because the setText below triggers another layout, which would
				// call this listener again.
				obs.removeGlobalOnLayoutListener(this);
				if (textViewBody.getLineCount() > 3) {
					// getLineEnd(2) is the end offset of the third line; three characters are
					// dropped to make room for "...". For example, if the third line ends at 90,
					// the first 87 characters are kept.
					int lineEndIndex = textViewBody.getLayout().getLineEnd(2);
					final String text = textViewBody.getText().subSequence(0, lineEndIndex - 3) + "...";
					textViewBody.setText(text);
				}
			}
		});

		return convertview;
	}

}
