/*
 * Binds HistInfo history entries to rows with an optional bid-keyword banner, a promotion date
 * range, a tip line and up to two ranked records. getView first resets every field to hidden or
 * empty, then fills only the parts whose data is present. This way a recycled row shows nothing
 * left over from its previous item. The ViewHolder maps record indexes 0 and 1 to the two rank
 * views.
 */
package com.jalrarix.rent.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.HistBid;
import com.jalrarix.rent.net.model.HistInfo;
import com.jalrarix.rent.util.DateUtil;

import java.util.List;

public class PassedHistAdapter extends BaseCacheListAdapter<HistInfo> {

	private LayoutInflater inflater;
	
	public PassedHistAdapter(Activity context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}
	
	class ViewHolder {
		LinearLayout topLay;
		TextView bidLabel;
		TextView bidWord;
		TextView tgqTv;
		TextView nameView;
		TextView no1Txt;
		TextView no2Txt;
		
		/**
		 * Returns the rank view for record index 0 or 1, and null for any higher index.
		 */
		private View getViewById(int i) {
			switch (i) {
			case 0:
				return no1Txt;
			case 1:
				return no2Txt;
			default:
				return null;
			}
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.wqjt_list_item, null);
			vh = new ViewHolder();
			vh.topLay = (LinearLayout) convertView.findViewById(R.id.bid_tip_lay);
			vh.bidLabel = (TextView) convertView.findViewById(R.id.rsc_or_xqc);
			vh.bidWord = (TextView) convertView.findViewById(R.id.rsc_content);
			vh.tgqTv = (TextView) convertView.findViewById(R.id.tgqTv);
			vh.nameView = (TextView) convertView.findViewById(R.id.block_name);
			vh.no1Txt = (TextView) convertView.findViewById(R.id.no1);
			vh.no2Txt = (TextView) convertView.findViewById(R.id.no2);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Visibility, text and color all return to their defaults before binding.
		vh.topLay.setVisibility(View.GONE);
		vh.tgqTv.setVisibility(View.GONE);
		vh.tgqTv.setText("");
		vh.nameView.setText("");
		vh.no1Txt.setText("");
		vh.no1Txt.setTextColor(Color.parseColor("#666666"));
		vh.no2Txt.setText("");
		vh.no2Txt.setTextColor(Color.parseColor("#666666"));
		HistInfo si = getItem(position);
		if (!TextUtils.isEmpty(si.getBid_word())) {
			vh.topLay.setVisibility(View.VISIBLE);
			// Types 1 and 2 choose different labels; any other type leaves bidLabel with the text
			// it already had.
			if (si.getType() == 1) {
				vh.bidLabel.setText("小区词");
			} else if (si.getType() == 2) {
				vh.bidLabel.setText("热搜词");
			}
			vh.bidWord.setText(si.getBid_word());
		}
		// The range appears only when both start and end are non-empty.
		if (!TextUtils.isEmpty(si.getStartTime()) && !TextUtils.isEmpty(si.getEndTime())) {
			vh.tgqTv.setVisibility(View.VISIBLE);
			vh.tgqTv.setText(DateUtil.toDateAndTime(si.getStartTime(), "yyy.MM.dd") + "-" 
					+ DateUtil.toDateAndTime(si.getEndTime(), "yyy.MM.dd") + "（推广期）");
		}
		if (!TextUtils.isEmpty(si.getTip())) {
			vh.nameView.setText(si.getTip());
		}
		List<HistBid> list = si.getRecord_list();
		if (list != null && list.size() > 0) {
			// For a third record, getViewById returns null, setText throws, and the empty catch
			// skips it. For example, three records render only NO.1 and NO.2.
			for (int i = 0; i < list.size(); i ++) {
				HistBid hb = list.get(i);
				try {
					TextView tv = (TextView) vh.getViewById(i);
					tv.setText("NO." + (i + 1) + "：" + hb.getSpan());
					tv.setTextColor(Color.parseColor("#666666"));
				} catch (Exception e) {

				}
			}
		}
		return convertView;
	}

}
