/*
 * Shows a purchase history of labels, one row per record with order number, purchase date, label
 * name, total price, quantity and expiry date. Dates arrive as yyyy-MM-dd text and are shown as
 * yyyy.MM.dd, and empty fields show as blank text.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.LabelHistoryModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class HistoryAdapter extends BaseCacheListAdapter<LabelHistoryModel> {
	private final LayoutInflater inflater;
	/**
	 * Parse pattern for incoming dates. dateFormat below is the display pattern, and both are
	 * shared by every row.
	 */
	SimpleDateFormat dateParese = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");


	public HistoryAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lable_histroy_list_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);

			holder.expire_time = (TextView) convertView.findViewById(R.id.expire_time);
			holder.order_id = (TextView) convertView.findViewById(R.id.order_id);
			holder.order_time = (TextView) convertView.findViewById(R.id.order_time);
			holder.tag_name = (TextView) convertView.findViewById(R.id.tag_name);
			holder.tag_price = (TextView) convertView.findViewById(R.id.tag_price);
			holder.tag_num = (TextView) convertView.findViewById(R.id.tag_num);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		LabelHistoryModel labelHistoryModel = getItem(position);
		// A null record still resets every field, so a recycled row never shows the previous
		// record's text.
		if (labelHistoryModel != null) {

			holder.order_id.setText("交易号"+check(labelHistoryModel.getOrderId()));
			holder.order_time.setText(check(timeformat(labelHistoryModel.getBuyDate())));
			holder.tag_name.setText(check(labelHistoryModel.getTagName()));
			holder.tag_price.setText(check(labelHistoryModel.getTagTotalPrice()));
			// The quantity is shown after an X prefix.
			holder.tag_num.setText("X"+check(labelHistoryModel.getTagNum()));
			holder.expire_time.setText("标签到期时间: "+check(timeformat(labelHistoryModel.getExpireTime())));

		} else {

			holder.order_id.setText("交易号");
			holder.order_time.setText("");
			holder.tag_name.setText("");
			holder.tag_price.setText("");
			holder.tag_num.setText("");
			holder.expire_time.setText("");

		}

		return convertView;
	}

	/**
	 * Null or empty input is returned unchanged, and so is text that fails to parse, after the
	 * exception is printed. DateFormat.parse(String) may stop before the end of the text, so a
	 * value with a trailing time part still parses and the time is dropped from the output.
	 */
	private String timeformat(String time) {
		if (!StringUtils.isEmpty(time)) {
			try {
				Date date = dateParese.parse(time);
				time = dateFormat.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		return time;
	}

	/**
	 * Null or empty text becomes "", so no label shows the word null.
	 */
	private String check(String str) {
		return check(str,"");
	}

	private String check(String str, String def) {
		if (StringUtils.isEmpty(str)) {

			return def;

		}
		return str;
	}

	private static class ViewHolder {
		public TextView order_id;
		public TextView order_time;
		public TextView tag_name;
		public TextView tag_price;
		public TextView tag_num;
		public TextView expire_time;

	}

}
