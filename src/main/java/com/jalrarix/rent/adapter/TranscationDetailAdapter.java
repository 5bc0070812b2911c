/*
 * Shows transaction details as label/value rows, each item a two-element String array: initView
 * stores a holder as the row view's tag, and bindView reads it back, sets both texts and colors
 * the value by position, then by recharge-status text.
 */
package com.jalrarix.rent.adapter;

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
	protected int getItemLayout() {
		return R.layout.item_trancation_detail;
	}

	@Override
	protected void initView(View v) {
		ViewHolder holder = new ViewHolder();
		holder.name = (TextView)v.findViewById(R.id.name);
		holder.detail = (TextView)v.findViewById(R.id.value);
		// Kept so bindView can restore the layout's color when a view that got a highlight color
		// is bound again for a plain row.
		holder.defaultColor = holder.detail.getTextColors();
		
		v.setTag(holder);
	}

	@Override
	protected void bindView(View v, String[] data,int position) {
		ViewHolder holder = (ViewHolder)v.getTag();
		
		holder.name.setText(data[0]);
		holder.detail.setText(data[1]);
		
		
        // Shifts which rows get the two highlight colors: with exactly 10 items temp is 0 and
        // positions 4 and 5 are colored; with any other count temp is 1 and positions 3 and 4 are.
        int temp = 1;
        if (getCount() == 10) {
            temp = 0;
        } else {
            temp = 1;
        }
        if (position == 4 - temp) {
            holder.detail.setTextColor(Color.parseColor("#08c057"));
        } else if (position == 5 - temp) {
            holder.detail.setTextColor(Color.parseColor("#2090de"));
        } else {
            holder.detail.setTextColor(holder.defaultColor);
        }
		
		//判断是否为充值记录，充值失败给操作者的提示
		if(mContext.getResources().getString(R.string.recharge_failde).equals(data[1]))
			holder.detail.setTextColor(mContext.getResources().getColor(R.color.textcolor_paycenter_red));
		//判断是否为充值记录，充值成功给操作者的提示
		else if(mContext.getResources().getString(R.string.recharge_success).equals(data[1]))
			holder.detail.setTextColor(Color.parseColor("#00b34c"));

	}
	
	class ViewHolder{
		private TextView name;
		private TextView detail;
		private ColorStateList defaultColor;
	}
}
