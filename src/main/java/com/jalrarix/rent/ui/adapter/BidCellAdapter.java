/*
 * Binds CellUnit items into the rows of a bid list, reusing row views through a ViewHolder kept in
 * the view tag. Each row's rank badge and action button are chosen from the item's bid status and
 * win flag, and a heat icon is chosen from its heat level. Tapping a row opens ComptitiveActivity
 * with the item's bid id. The button is made non-clickable so that the row gets the tap.
 */
package com.jalrarix.rent.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.CellUnit;
import com.jalrarix.rent.ui.activity.CellExpertActivity;
import com.jalrarix.rent.ui.activity.ComptitiveActivity;

public class BidCellAdapter extends BaseCacheListAdapter<CellUnit> {
	/**
	 * Kept as an Activity so that the click listener can start ComptitiveActivity from it.
	 */
	private Activity context;
	private LayoutInflater inflater;

	public BidCellAdapter(CellExpertActivity activity) {
		super(activity);
		this.context = activity;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Caches the row's child views so that recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView nameView;
		TextView rankView;
		TextView descView;
		ImageView rankImg;
		Button bidBtn;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.cellexpert_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.cell_name);
			holder.rankView = (TextView) convertView
					.findViewById(R.id.bid_rank);
			holder.rankImg = (ImageView) convertView.findViewById(R.id.bid_heat);
			holder.descView = (TextView) convertView
					.findViewById(R.id.cell_desc);
			holder.bidBtn = (Button) convertView.findViewById(R.id.bid_btn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CellUnit cell = getItem(position);
		// An empty name is written out explicitly so that a recycled row does not keep the
		// previous item's name.
		if (!TextUtils.isEmpty(cell.getBlock_name())) {
			holder.nameView.setText(cell.getBlock_name());
		} else {
			holder.nameView.setText("");
		}
		// a recycled row may have hidden the rank view
		holder.rankView.setVisibility(View.VISIBLE);
		if (cell.getBid_status() == 1) { //进行中
			// A win flag of -1 or lower hides the badge. A flag of 0 shows a fixed label on the
			// bidstate3 background. A positive flag shows the rank, so flag 2 gives "NO.2".
			if (cell.getWinFlag() > -1) {
				if (cell.getWinFlag() == 0) {
					holder.rankView.setText("暂未投中");
					holder.rankView.setBackgroundResource(R.drawable.bidstate3);
				} else {
					holder.rankView.setText("NO." + cell.getWinFlag());
					holder.rankView.setBackgroundResource(R.drawable.bidsucc);
				}
			}else{
				holder.rankView.setVisibility(View.GONE);
			}
			// Padding is reapplied after every setBackgroundResource because a new background can
			// reset the view's padding.
			if (!TextUtils.isEmpty(cell.getSubmit_tips())) {
				holder.bidBtn.setText(cell.getSubmit_tips());
				holder.bidBtn.setBackgroundResource(R.drawable.bidbtn1);
				holder.bidBtn.setPadding(10, 8, 10, 8);
			} else {
				holder.bidBtn.setText("");
				holder.bidBtn.setBackgroundResource(R.drawable.bidbtn1);
				holder.bidBtn.setPadding(10, 8, 10, 8);
			}
		} else if(cell.getBid_status() == 2){//未开始
			holder.rankView.setVisibility(View.GONE);
			holder.bidBtn.setText("暂未开始");
			holder.bidBtn.setBackgroundResource(R.drawable.bidbtn3);
			holder.bidBtn.setPadding(10, 8, 10, 8);
		}else if (cell.getBid_status() == 3) {
			// Status 3 uses the bidfail background for flag 0. A positive flag gets bidsucc with
			// the rank appended. A negative flag gets a fixed label on bidstate1.
			if (cell.getWinFlag() > -1) {
				if (cell.getWinFlag() == 0) {
					holder.rankView.setText("失败");
					holder.rankView.setBackgroundResource(R.drawable.bidfail);
				} else {
					holder.rankView.setText("成功NO." + cell.getWinFlag());
					holder.rankView.setBackgroundResource(R.drawable.bidsucc);
				}
			} else {
				holder.rankView.setText("未参与");
				holder.rankView.setBackgroundResource(R.drawable.bidstate1);
			}
			holder.bidBtn.setText("查看战况");
			holder.bidBtn.setBackgroundResource(R.drawable.bidbtn2);
			holder.bidBtn.setPadding(10, 8, 10, 8);
		}

		// Heat levels A to D map to heat4 down to heat1. Any other value leaves the image as it
		// was.
		if("A".equals(cell.getBlock_heat_level())){
			holder.rankImg.setImageResource(R.drawable.heat4);
		}else if("B".equals(cell.getBlock_heat_level())){
			holder.rankImg.setImageResource(R.drawable.heat3);
		}else if("C".equals(cell.getBlock_heat_level())){
			holder.rankImg.setImageResource(R.drawable.heat2);
		}else if("D".equals(cell.getBlock_heat_level())){
			holder.rankImg.setImageResource(R.drawable.heat1);
		}
		// A new listener is attached on every bind, so a recycled row opens the item at its
		// current position.
		convertView.setOnClickListener(new ClickListener(position));
		// A clickable Button would take the touch itself. Turning that off lets the row's listener
		// handle taps on the button too.
		holder.bidBtn.setClickable(false);
		return convertView;
	}

	/**
	 * Holds only the position and looks the item up at click time, so it acts on whatever item is
	 * at that index then.
	 */
	class ClickListener implements View.OnClickListener {
		private int pos;

		public ClickListener(int pos) {
			this.pos = pos;
		}

		@Override
		public void onClick(View v) {
			CellUnit data = getItem(pos);
			// Rows without a bid id do nothing when tapped.
			if (data.getBid_id() != null && data.getBid_id().length() > 0) {
				Intent intent = new Intent(context, ComptitiveActivity.class);
				intent.putExtra("bid_id", data.getBid_id());
				context.startActivity(intent);
			}
		}
	}
}
