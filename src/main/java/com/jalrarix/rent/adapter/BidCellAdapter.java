/*
 * Binds CellUnit items to district bid rows, recycling views through a ViewHolder stored in each
 * row's tag. Each bind sets the block name, a rank badge and an action button styled by bid status
 * and win flag, plus a heat icon from the heat level. It then attaches a row click listener that
 * opens ComptitiveActivity for the item's bid id.
 */
package com.jalrarix.rent.adapter;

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
import com.jalrarix.rent.CellExpertActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.CellUnit;
import com.jalrarix.rent.ui.comptitive.ComptitiveActivity;
import com.umeng.analytics.MobclickAgent;

public class BidCellAdapter extends BaseCacheListAdapter<CellUnit> {

	/**
	 * Kept as an Activity so the click listener can start activities and log analytics events
	 * against it.
	 */
	private Activity context;
	private LayoutInflater inflater;

	public BidCellAdapter(CellExpertActivity context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int pos, View view, ViewGroup group) {
		ViewHolder holder = null;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// from the tag.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater
					.inflate(R.layout.cellexpert_list_item, null);
			holder.nameView = (TextView) view.findViewById(R.id.cell_name);
			holder.rankView = (TextView) view.findViewById(R.id.bid_rank);
			holder.rankImg = (ImageView) view.findViewById(R.id.bid_heat);
			holder.descView = (TextView) view.findViewById(R.id.cell_desc);
			holder.bidBtn = (Button) view.findViewById(R.id.bid_btn);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		CellUnit cellUnit = (CellUnit) getItem(pos);

		// A recycled row may still show another item's name, so an empty name is cleared
		// explicitly.
		if (!TextUtils.isEmpty(cellUnit.getBlock_name())) {// 判断是否有小区名字
			holder.nameView.setText(cellUnit.getBlock_name());
		} else {
			holder.nameView.setText("");
		}

		// While bidding is running, winFlag -1 hides the badge. A value of 0 shows the not-hit
		// text, and a positive value is shown as the rank, e.g. winFlag 3 gives "NO.3".
		if (cellUnit.getBid_status() == 1) {
			// 当前正在竞价中
			if (cellUnit.getWinFlag() > -1) {// 参与竞价
				holder.rankView.setVisibility(View.VISIBLE);
				if (cellUnit.getWinFlag() == 0) {
					holder.rankView.setText("暂未投中");
					holder.rankView.setBackgroundResource(R.drawable.bidstate3);
				} else {
					holder.rankView.setText("NO."+cellUnit.getWinFlag());
					holder.rankView
							.setBackgroundResource(R.drawable.bidsucc);
				}
			} else {
				// 未参与竞价
				holder.rankView.setVisibility(View.GONE);
			}
			// Both branches apply the same background and padding; only the button text differs.
			if (!TextUtils.isEmpty(cellUnit.getSubmit_tips())) {
				holder.bidBtn.setText(cellUnit.getSubmit_tips());
				holder.bidBtn.setBackgroundResource(R.drawable.bidbtn1);
				// Setting a background drawable can replace the view's padding, so padding is
				// reapplied after every setBackgroundResource call.
				holder.bidBtn.setPadding(10, 8, 10, 8);
			} else {
				holder.bidBtn.setText("");
				holder.bidBtn.setBackgroundResource(R.drawable.bidbtn1);
				holder.bidBtn.setPadding(10, 8, 10, 8);
			}
		} else if (cellUnit.getBid_status() == 2) {
			// 未开始竞价
			holder.rankView.setVisibility(View.GONE);
			// Not-started bids get a fixed label and a different button style, with no badge.
			holder.bidBtn.setText("暂未开始");
			holder.bidBtn.setBackgroundResource(R.drawable.bidbtn3);
			holder.bidBtn.setPadding(10, 8, 10, 8);
		} else if (cellUnit.getBid_status() == 3) {
			// 竞价结束
			holder.rankView.setVisibility(View.VISIBLE);
			// After bidding ends, the badge stays visible. It reads "failed" for winFlag 0,
			// "成功NO.n" for a positive rank n, and "not participated" for -1.
			if (cellUnit.getWinFlag() > -1) {
				if (cellUnit.getWinFlag() == 0) {
					holder.rankView.setText("失败");
					holder.rankView.setBackgroundResource(R.drawable.bidfail);
				} else {
					holder.rankView.setText("成功NO."+cellUnit.getWinFlag());
					holder.rankView
							.setBackgroundResource(R.drawable.bidsucc);
				}
			} else {
				// 未参与竞价
				holder.rankView.setText("未参与");
				holder.rankView.setBackgroundResource(R.drawable.bidstate1);
			}
			
			holder.bidBtn.setText("查看战况");
			holder.bidBtn.setBackgroundResource(R.drawable.bidbtn2);
			holder.bidBtn.setPadding(10, 8, 10, 8);
		}
		// Maps heat levels A through D to heat4 down to heat1. The constant-first equals means a
		// null level matches none of them, so the icon is left unchanged.
		if ("A".equals(cellUnit.getBlock_heat_level())) {
			holder.rankImg.setImageResource(R.drawable.heat4);
		} else if ("B".equals(cellUnit.getBlock_heat_level())) {
			holder.rankImg.setImageResource(R.drawable.heat3);
		} else if ("C".equals(cellUnit.getBlock_heat_level())) {
			holder.rankImg.setImageResource(R.drawable.heat2);
		} else if ("D".equals(cellUnit.getBlock_heat_level())) {
			holder.rankImg.setImageResource(R.drawable.heat1);
		}

		/**
		 * 竞价条目的监听事件
		 */
		ClickListener clickListener = new ClickListener(pos);
		// A new listener is created per bind so it captures the position this view is showing now.
		view.setOnClickListener(clickListener);
		// With the button non-clickable, taps on it are not consumed by the button and reach the
		// row's listener instead.
		holder.bidBtn.setClickable(false);
		return view;
	}

	/**
	 * Caches child view lookups for one inflated row so binding avoids repeated findViewById
	 * calls.
	 */
	class ViewHolder {
		TextView nameView;
		TextView rankView;
		ImageView rankImg;
		TextView descView;
		Button bidBtn;
	}

	/**
	 * 用于点击条目的监听事件，从而跳转至相对应的页面
	 */
	class ClickListener implements View.OnClickListener {
		/**
		 * Position captured at bind time; the item is re-read from the adapter when the click
		 * happens.
		 */
		private int pos;

		public ClickListener(int pos) {
			this.pos = pos;
		}

		@Override
		public void onClick(View view) {
			CellUnit info = (CellUnit) getItem(pos);

			// Only items with a non-empty bid id react. They log an analytics event with the app's
			// public params, then open ComptitiveActivity with the id under the "bid_id" extra.
			if (info.getBid_id() != null && info.getBid_id().length() > 0) {
				MobclickAgent.onEvent(context, "btn_click_bid_district_specialist", RentApp.getInstance().getPublicParams());
				Intent intent = new Intent(context, ComptitiveActivity.class);
				intent.putExtra("bid_id", info.getBid_id());
				context.startActivity(intent);
			}
		}
	}

}
