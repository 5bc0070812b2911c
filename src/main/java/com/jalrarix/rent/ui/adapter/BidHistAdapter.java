/*
 * Binds HistInfo items into rows of a history list. Each row shows an optional date range, the
 * block name, the item's number, the user's result and up to four rank slots. Views are cached in
 * a ViewHolder on the row tag. Every field is reset to a default before binding because rows are
 * recycled. The rank slots are filled from the item's record list by index, and each slot's
 * background drawable is looked up by name through reflection on R.drawable.
 */
package com.jalrarix.rent.ui.adapter;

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
import com.jalrarix.rent.net.model.HistBid;
import com.jalrarix.rent.net.model.HistInfo;
import com.jalrarix.rent.util.DateUtil;

import java.util.List;

public class BidHistAdapter extends BaseCacheListAdapter<HistInfo>{
	private LayoutInflater inflater;
	
	public BidHistAdapter(Activity activity) {
		super(activity);
		this.inflater = LayoutInflater.from(activity);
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
		 * Maps a slot index i (0 to 3) and a kind j to a view: j 0 gives the slot's image and any
		 * other j gives its text. An index outside 0 to 3 returns null.
		 */
		private View getViewById(int i, int j) {
			switch (i) {
			case 0:
				if (j == 0) {
					return no1Img;
				}
				return no1Txt;
			case 1:
				if (j == 0) {
					return no2Img;
				}
				return no2Txt;
			case 2:
				if (j == 0) {
					return no3Img;
				}
				return no3Txt;
			case 3:
				if (j == 0) {
					return no4Img;
				}
				return no4Txt;
			default:
				break;
			}
			return null;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cellexpert_hist_item, null);
			holder = new ViewHolder();
			holder.tgqTv = (TextView) convertView.findViewById(R.id.tgqTv);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.cell_name);
			holder.sub_cell_name = (TextView) convertView.findViewById(R.id.sub_cell_name);
			holder.succ_state = (TextView) convertView.findViewById(R.id.succ_state);
			holder.no1Img = (ImageView) convertView.findViewById(R.id.no1Img);
			holder.no1Txt = (TextView) convertView.findViewById(R.id.no1);
			holder.no2Img = (ImageView) convertView.findViewById(R.id.no2Img);
			holder.no2Txt = (TextView) convertView.findViewById(R.id.no2);
			holder.no3Img = (ImageView) convertView.findViewById(R.id.no3Img);
			holder.no3Txt = (TextView) convertView.findViewById(R.id.no3);
			holder.no4Img = (ImageView) convertView.findViewById(R.id.no4Img);
			holder.no4Txt = (TextView) convertView.findViewById(R.id.no4);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Clears everything a previous item may have set: the hidden date line, empty texts, the
		// bidsucc background, and each slot's "g" drawable with gray text.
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
		HistInfo cell = getItem(position);
		// The date line appears only when both start and end times are present. Each time is
		// formatted through DateUtil, and the two are joined with a dash and a fixed suffix.
		if (!TextUtils.isEmpty(cell.getStartTime()) && !TextUtils.isEmpty(cell.getEndTime())) {
			holder.tgqTv.setVisibility(View.VISIBLE);
			holder.tgqTv.setText(DateUtil.toDateAndTime(cell.getStartTime(),"yyy.MM.dd") + "-" + DateUtil.toDateAndTime(cell.getEndTime(),"yyy.MM.dd") + "（推广期）");
		}
		if (!TextUtils.isEmpty(cell.getBlock_name())) {
			holder.nameView.setText(cell.getBlock_name());
		}
		
		// The number is shown with a fixed suffix even when it is zero.
		holder.sub_cell_name.setText(cell.getNumber() + "人参与");
		// Result 1 uses the bidsucc background and result 0 uses bidfail. Any other value keeps
		// the empty text and default background from the reset.
		if (cell.getMy_result() == 1) {
			holder.succ_state.setText("成功");
			holder.succ_state.setBackgroundResource(R.drawable.bidsucc);
			holder.succ_state.setPadding(8, 3, 8, 3);
		}else if (cell.getMy_result() == 0) {
			holder.succ_state.setText("失败");
			holder.succ_state.setBackgroundResource(R.drawable.bidfail);
			holder.succ_state.setPadding(8, 3, 8, 3);
		}
		
		List<HistBid> list = cell.getRecord_list();
		// List entry i fills slot i, so the first four records go to slots 1 to 4.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				HistBid bid = list.get(i);
				// For a fifth record or later, getViewById returns null. Using that view throws,
				// and the empty catch skips the record without error.
				try {
					TextView txtView = (TextView) holder.getViewById(i, 1);
					ImageView imgView = (ImageView) holder.getViewById(i, 0);
					if (bid.getRank() == 1) {
						// Builds the drawable field name from the slot number and rank, then reads
						// its id statically. Index 0 with rank 1 gives "no1o", rank 2 gives "no1b"
						// and any other rank gives "no1g".
						int id = R.drawable.class.getDeclaredField("no" + (i + 1) + "o").getInt(null);
						imgView.setBackgroundResource(id);
						// Only rank 1 gets the highlight text color. Other ranks keep the default
						// gray.
						txtView.setTextColor(Color.parseColor("#FA8C00"));
					} else if (bid.getRank() == 2) {
						int id = R.drawable.class.getDeclaredField("no" + (i + 1) + "b").getInt(null);
						imgView.setBackgroundResource(id);
						txtView.setTextColor(Color.parseColor("#666666"));
					} else {
						int id = R.drawable.class.getDeclaredField("no" + (i + 1) + "g").getInt(null);
						imgView.setBackgroundResource(id);
						txtView.setTextColor(Color.parseColor("#666666"));
					}
					txtView.setText(bid.getSpan());
				} catch (Exception e) {
				}
			}
		}
		return convertView;
	}
}
