/*
 * Shows past bidding records. Each row has an optional bid word banner labeled by type, a
 * promotion period built from start and end times, a tip line and up to two ranked entries. Every
 * field is reset before binding, because rows are recycled and any part may be missing in the next
 * item.
 */
package com.jalrarix.rent.adapter;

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
import com.jalrarix.rent.model.HistBid;
import com.jalrarix.rent.model.HistInfo;
import com.jalrarix.rent.util.DateUtil;

import java.util.List;

public class PassedHistAdapter extends BaseCacheListAdapter<HistInfo> {

	private LayoutInflater inflater;

	public PassedHistAdapter(Activity context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int pos, View view, ViewGroup group) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.wqjt_list_item, null);
			holder = new ViewHolder();
			holder.topLay = (LinearLayout) view
					.findViewById(R.id.bid_tip_lay);
			holder.bidLabel = (TextView) view
					.findViewById(R.id.rsc_or_xqc);
			holder.bidWord = (TextView) view
					.findViewById(R.id.rsc_content);

			holder.tgqTv = (TextView) view.findViewById(R.id.tgqTv);
			holder.nameView = (TextView) view.findViewById(R.id.block_name);
			holder.no1Txt = (TextView) view.findViewById(R.id.no1);
			holder.no2Txt = (TextView) view.findViewById(R.id.no2);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Resets every view to empty and gray, so values from a recycled row do not show for an
		// item that lacks them.
		holder.topLay.setVisibility(View.GONE);

		holder.tgqTv.setVisibility(View.GONE);
		holder.tgqTv.setText("");
		holder.nameView.setText("");
		holder.no1Txt.setText("");
		holder.no1Txt.setTextColor(Color.parseColor("#666666"));
		holder.no2Txt.setText("");
		holder.no2Txt.setTextColor(Color.parseColor("#666666"));

		final HistInfo histInfo = getItem(pos);

		if (!TextUtils.isEmpty(histInfo.getBid_word())) { 
			holder.topLay.setVisibility(View.VISIBLE);
			// Type 1 labels the word as a community word and type 2 as a hot search word.
			if (histInfo.getType() == 1) {
				//小区词
				holder.bidLabel.setText("小区词");
			}else if (histInfo.getType() == 2) {
				//热搜词
				holder.bidLabel.setText("热搜词");
			}
			holder.bidWord.setText(histInfo.getBid_word());
		}
		
		// The period is shown only when both start and end times are present, formatted through
		// DateUtil and joined with "-".
		if (!TextUtils.isEmpty(histInfo.getStartTime()) && !TextUtils.isEmpty(histInfo.getEndTime())) {		
			holder.tgqTv.setVisibility(View.VISIBLE);
			holder.tgqTv.setText(DateUtil.toDateAndTime(histInfo.getStartTime(), "yyy.MM.dd") + "-"  + DateUtil.toDateAndTime(histInfo.getEndTime(), "yyy.MM.dd") + "（推广期）");

		}
		
		if (!TextUtils.isEmpty(histInfo.getTip())) { 
			holder.nameView.setText(histInfo.getTip());
		}
		
		
		List<HistBid> histList = histInfo.getRecord_list();
		if (histList != null && histList.size()>0) {
			// The entry number is 1-based, e.g. index 0 shows "NO.1：" followed by its span.
			// getViewById returns null from index 2 onward, and the exception from using it is
			// caught and ignored, so only the first two records show.
			for (int i = 0; i < histList.size(); i++) {
				HistBid hb = histList.get(i);
				try {
					TextView tv = (TextView)holder.getViewById(i);			
					tv.setText("NO." + (i + 1) + "：" + hb.getSpan());
					tv.setTextColor(Color.parseColor("#666666"));
				} catch (Exception e) {
				}
			}
		}
		return view;
	}

	class ViewHolder {

		LinearLayout topLay;
		TextView bidLabel, bidWord;
		TextView tgqTv;
		TextView nameView, no1Txt, no2Txt;
		
		/**
		 * Maps a record index to its row: 0 to no1Txt, 1 to no2Txt, and anything else to null.
		 */
		private View getViewById(int id) {
			View v = null;
			switch (id) {
			case 0:
				v = no1Txt;
				break;
			case 1:
				v = no2Txt;
				break;
			}
			return v;
		}
	}
	
}
