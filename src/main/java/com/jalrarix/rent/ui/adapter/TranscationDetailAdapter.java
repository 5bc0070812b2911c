/*
 * Shows label and value pairs, each a String array with the label at index 0 and the value at
 * index 1. bindView colors the status and amount rows by position, and recolors any value that
 * matches a recharge result text.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.rent.R;

public class TranscationDetailAdapter extends EfficientAdapter<String[]> {

	private Context mContext;

	public TranscationDetailAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	protected void initView(View view) {
		ViewHolder holder = new ViewHolder();
		holder.name = (TextView) view.findViewById(R.id.name);
		holder.detail = (TextView) view.findViewById(R.id.value);
		// The layout's original value colors are saved so bindView can restore them on recycled
		// rows that were highlighted before.
		holder.defaultColor = holder.detail.getTextColors();
		view.setTag(holder);
	}

	@Override
	protected void bindView(View view, String[] data, int position) {
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.name.setText(data[0]);
		holder.detail.setText(data[1]);
		int count = getCount();
		int etra = 0;
		// The highlighted rows shift with the list size: with 10 rows the status is at index 4 and
		// the amount at 5, while any other count, e.g. 9, moves them to 3 and 4.
		if (count != 10) {
			etra = 1;
		}
		if (position == 4 - etra) {
			// 状态
			holder.detail.setTextColor(Color.parseColor("#08c057"));
		} else if (position == 5 - etra) {
			// 收支
			holder.detail.setTextColor(Color.parseColor("#2090de"));
		} else {
			holder.detail.setTextColor(holder.defaultColor);
		}
		// This check runs after the position colors, so a value matching the failed or successful
		// recharge text overrides them.
		if (mContext.getResources().getString(R.string.recharge_failde).equals(data[1])) {
			holder.detail.setTextColor(mContext.getResources().getColor(R.color.textcolor_paycenter_red));
		} else if (mContext.getResources().getString(R.string.recharge_success).equals(data[1])) {
			holder.detail.setTextColor(Color.parseColor("#00b34c"));
		}
	}

	class ViewHolder {
		private TextView name;
		private TextView detail;
		private ColorStateList defaultColor;
	}

	@Override
	protected int getItemLayout() {
		return R.layout.item_trancation_detail;
	}
}
