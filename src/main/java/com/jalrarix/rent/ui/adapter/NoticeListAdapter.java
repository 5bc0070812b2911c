package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.NoticePojo;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.rent.util.HJsonUtils;
import com.jalrarix.rent.util.HLogUtils;

/**
 * 消息列表
 *
 */
public class NoticeListAdapter extends BaseCacheListAdapter<NoticePojo> {

	private final static boolean DEBUG = false;
	private final static String TAG = "MsgPagerAdapter";

	private final LayoutInflater inflater;

	public NoticeListAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so each row gets its
		// own layout listener and needs no reset.
		convertView = inflater.inflate(R.layout.item_msg_pager, null);
		NoticePojo item = (NoticePojo) getItem(position);
		TextView title = (TextView) convertView.findViewById(R.id.item_msg_pager_textTitle);
		TextView subTitle = (TextView) convertView.findViewById(R.id.item_msg_pager_textSubTitle);
		final TextView body = (TextView) convertView.findViewById(R.id.item_msg_pager_textBody);
		ImageView unread = (ImageView)convertView.findViewById(R.id.iv_unread);
		HLogUtils.i(TAG, "Item:" + HJsonUtils.instance().objToJson(item));
		title.setText(item.getSubject());
		try {
			// creattime is in seconds, so ×1000 gives milliseconds, e.g. "1500000000" gives
			// 1500000000000. A null or non-numeric value leaves the subtitle blank.
			subTitle.setText(DateUtil.getFormatTime(Long.parseLong(item.getCreattime()) * 1000));
		} catch (NumberFormatException e) {
			subTitle.setText("");
		}
		String message = item.getMessage();
		// With no message, the unread mark and text colors keep their layout defaults.
		if (message == null) {
			body.setText("");
		} else {
			body.setText(Html.fromHtml(message));
			if(item.getUnread() !=null &&item.getUnread().equals("1")){
				unread.setVisibility(View.VISIBLE);
				title.setTextColor(convertView.getResources().getColor(R.color.black));
				body.setTextColor(convertView.getResources().getColor(R.color.black));
			}else{
				title.setTextColor(convertView.getResources().getColor(R.color.textColor_SubTitle));
				body.setTextColor(convertView.getResources().getColor(R.color.textColor_SubTitle));
				unread.setVisibility(View.GONE);
			}
		}
		// 正文超过三行时截断并以省略号结尾
		body.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// The listener removes itself first, so the setText below, which lays out again,
				// does not run this again.
				body.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				if (body.getLineCount() > 3) {
					// getLineEnd(2) is the end of the third line. E.g. if it ends at 120, keep 117
					// chars and add "...", giving 120.
					String text = body.getText().subSequence(0, body.getLayout().getLineEnd(2) - 3).toString();
					text += "...";
					body.setText(text);
				}
			}
		});
		return convertView;
	}

}
