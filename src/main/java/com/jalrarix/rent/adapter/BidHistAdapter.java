/*
 * Binds HistInfo items to bid history rows. Each row shows an optional promotion period, the block
 * name, the participant count, the user's own result, and up to four ranked slots with an icon and
 * text each. Every bind first resets all views to defaults, because rows are recycled and later
 * steps only set fields conditionally. Slot icons are picked by building drawable field names and
 * reading them from R.drawable through reflection.
 */
package com.jalrarix.rent.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.model.HistBid;
import com.jalrarix.rent.model.HistInfo;
import com.jalrarix.rent.util.DateUtil;

import java.util.List;

public class BidHistAdapter extends BaseCacheListAdapter<HistInfo> {

	private LayoutInflater inflater;

	public BidHistAdapter(Activity context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int pos, View view, ViewGroup group) {
		ViewHolder holder = null;
		if (view == null) {
			// The holder is created only on first inflation and stored in the tag for reuse by
			// recycled rows.
			view = inflater.inflate(R.layout.cellexpert_hist_item,
					null);
			holder = new ViewHolder();
			holder.tgqTv = (TextView) view.findViewById(R.id.tgqTv);
			holder.nameView = (TextView) view.findViewById(R.id.cell_name);
			holder.sub_cell_name = (TextView) view
					.findViewById(R.id.sub_cell_name);
			holder.succ_state = (TextView) view.findViewById(R.id.succ_state);
			holder.no1Img = (ImageView) view.findViewById(R.id.no1Img);
			holder.no1Txt = (TextView) view.findViewById(R.id.no1);

			holder.no2Img = (ImageView) view.findViewById(R.id.no2Img);
			holder.no2Txt = (TextView) view.findViewById(R.id.no2);

			holder.no3Img = (ImageView) view.findViewById(R.id.no3Img);
			holder.no3Txt = (TextView) view.findViewById(R.id.no3);

			holder.no4Img = (ImageView) view.findViewById(R.id.no4Img);
			holder.no4Txt = (TextView) view.findViewById(R.id.no4);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Resets every field to its default, so a recycled row keeps nothing from the item it
		// showed before.
		holder.tgqTv.setVisibility(View.GONE);
		holder.tgqTv.setText("");
		holder.nameView.setText("");
		holder.sub_cell_name.setText("");
		holder.succ_state.setText("");
		holder.succ_state.setBackgroundResource(R.drawable.bidsucc);

		holder.no1Img.setBackgroundResource(R.drawable.no1g);
		holder.no1Txt.setText("");
		holder.no1Txt.setTextColor(Color.parseColor("#666666"));
		holder.no2Img.setBackgroundResource(R.drawable.no2g);
		holder.no2Txt.setText("");
		holder.no2Txt.setTextColor(Color.parseColor("#666666"));
		holder.no3Img.setBackgroundResource(R.drawable.no3g);
		holder.no3Txt.setText("");
		holder.no3Txt.setTextColor(Color.parseColor("#666666"));
		holder.no4Img.setBackgroundResource(R.drawable.no4g);
		holder.no4Txt.setText("");
		holder.no4Txt.setTextColor(Color.parseColor("#666666"));

		HistInfo histInfo = getItem(pos);

		// The period row is shown only when both start and end times are non-empty; otherwise it
		// stays hidden from the reset.
		if (!TextUtils.isEmpty(histInfo.getStartTime())
				&& !TextUtils.isEmpty(histInfo.getEndTime())) {
			holder.tgqTv.setVisibility(View.VISIBLE);
			holder.tgqTv.setText(DateUtil
					.toDateAndTime(histInfo.getStartTime(), "yyy.MM.dd")
					+ "-"
					+ DateUtil.toDateAndTime(histInfo.getEndTime(),
							"yyy.MM.dd") + "（推广期）");
		}

		if (!TextUtils.isEmpty(histInfo.getBlock_name())) {
			holder.nameView.setText(histInfo.getBlock_name());
		}
		HistBid hb;
		// The participant count is concatenated directly, e.g. 12 gives "12人参与".
		holder.sub_cell_name.setText(histInfo.getNumber() + "人参与");

		// my_result 1 shows success and 0 shows failure. Any other value leaves the reset empty
		// text on the default success background.
		if (histInfo.getMy_result() == 1) {
			holder.succ_state.setText("成功");
			holder.succ_state.setBackgroundResource(R.drawable.bidsucc);
			holder.succ_state.setPadding(8, 3, 8, 3);
		} else if (histInfo.getMy_result() == 0) {
			holder.succ_state.setText("失败");
			holder.succ_state.setBackgroundResource(R.drawable.bidfail);
			holder.succ_state.setPadding(8, 3, 8, 3);
		}

		List<HistBid> histList = histInfo.getRecord_list();
		// Record i fills slot i. From the fifth record on, getViewById returns null, so the
		// resulting exception is caught and those records are not shown.
		if (histList != null && histList.size() > 0) {
			for (int i = 0; i < histList.size(); i++) {
				hb = histList.get(i);
				try {
					TextView tv = (TextView) holder.getViewById(i, 1);
					ImageView iv = (ImageView) holder.getViewById(i, 0);
					// 按名称（如 no1o、no2b）反射查找对应名次的图标资源
					if (hb.getRank() == 1) {
						// The field name is built from the slot and rank, e.g. slot i=0 with rank
						// 1 reads R.drawable.no1o. getInt(null) works because resource ids are
						// static fields.
						iv.setBackgroundResource(R.drawable.class
								.getDeclaredField("no" + (i + 1) + "o")
								.getInt(null));
						tv.setTextColor(Color.parseColor("#FA8C00"));
					} else if (hb.getRank() == 2) {
						iv.setBackgroundResource(R.drawable.class
								.getDeclaredField("no" + (i + 1) + "b")
								.getInt(null));
						tv.setTextColor(Color.parseColor("#666666"));
					} else {
						// Ranks other than 1 and 2 fall back to the "g" icons, the same ones the
						// reset uses.
						iv.setBackgroundResource(R.drawable.class
								.getDeclaredField("no" + (i + 1) + "g")
								.getInt(null));
						tv.setTextColor(Color.parseColor("#666666"));
					}
					// The span text is set last, so if any earlier step throws, the slot keeps its
					// reset icon, colour and empty text.
					tv.setText(hb.getSpan());

				} catch (Exception e) {
				}
			}
		}

		return view;
	}

	class ViewHolder {

		TextView tgqTv;
		TextView nameView;
		TextView sub_cell_name;
		TextView succ_state;
		ImageView no1Img;
		TextView no1Txt;
		ImageView no2Img;
		TextView no2Txt;
		ImageView no3Img;
		TextView no3Txt;
		ImageView no4Img;
		TextView no4Txt;

		/**
		 * Maps slot index 0 to 3 to that slot's views, returning the image when t is 0 and the
		 * text otherwise. Any other index returns null.
		 */
		private View getViewById(int id, int t) {
			View v = null;
			switch (id) {
			case 0:
				v = t == 0 ? no1Img : no1Txt;
				break;
			case 1:
				v = t == 0 ? no2Img : no2Txt;
				break;
			case 2:
				v = t == 0 ? no3Img : no3Txt;
				break;
			case 3:
				v = t == 0 ? no4Img : no4Txt;
				break;

			}
			return v;
		}
	}

}
