/*
 * Shows house-bean transactions as rows with a name, time, id and signed amount button, and opens
 * HouseBeanDetailActivity with the tapped transaction. initView builds a ViewHolder and stores it
 * as the view's tag, and bindView reads that tag back, so initView must have run on a view before
 * bindView receives it. Recharge rows replace the name with a status text, and the amount is
 * turned into a signed string with the bean unit appended.
 */
package com.jalrarix.rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.model.Transaction;
import com.jalrarix.rent.ui.pay.HouseBeanActivity;
import com.jalrarix.rent.ui.pay.HouseBeanDetailActivity;

public class TranscationAdapter extends EfficientAdapter<Transaction> {
	private Context mContext;

	public TranscationAdapter(Context context) {
		super(context);
		mContext = context;

	}

	@Override
	protected int getItemLayout() {
		return R.layout.item_trancation;
	}

	@Override
	protected void initView(View v) {
		ViewHolder holder = new ViewHolder();
		holder.tra_name = (TextView) v.findViewById(R.id.trancation_name);
		holder.tra_time = (TextView) v.findViewById(R.id.trancation_time);
		holder.tra_num = (Button) v.findViewById(R.id.trancation_button);
		holder.tra_id = (TextView) v.findViewById(R.id.trancation_id);
		v.setTag(holder);
	}

	@Override
	protected void bindView(View v, final Transaction data, int pos) {
		if (data != null) {
			ViewHolder holder = (ViewHolder) v.getTag();
			// Button visibility and name color are reset on every bind so that a view last bound
			// to a failed recharge does not keep the hidden button or red name.
			holder.tra_num.setVisibility(View.VISIBLE);
			holder.tra_id.setText(data.getTransaction_id());
			holder.tra_time.setText(data.getCtime());
			holder.tra_name.setTextColor(mContext.getResources().getColor(
					R.color.textcolor_paycenter_black));
			// Recharge rows take their name from the numeric status: 0 failed, 1 succeeded, 2 in
			// progress. Any other status, or a non-numeric one (only logged), keeps the transaction name.
			if ("recharge".equals(data.getType())) {
				holder.tra_name.setText(data.getName());
				try {
					int status = Integer.parseInt(data.getStatus());
					switch (status) {
					case 0:
						holder.tra_num.setVisibility(View.GONE);
						holder.tra_name.setText(mContext.getResources()
								.getString(R.string.recharge_failde));
						holder.tra_name.setTextColor(mContext.getResources()
								.getColor(R.color.textcolor_paycenter_red));
						break;
					case 1:
						holder.tra_name.setText(mContext.getResources()
								.getString(R.string.recharge_success));
						// Success turns green only when the hosting HouseBeanActivity's type is a
						// suffix of "recharge", such as "recharge" itself; otherwise it stays
						// black.
						if (mContext instanceof HouseBeanActivity) {
							HouseBeanActivity activity = (HouseBeanActivity) mContext;
							if (activity != null&&"recharge".endsWith(activity.getType())) {
								holder.tra_name.setTextColor(Color
										.parseColor("#00b34c"));
							}
						}
						break;
					case 2:
						holder.tra_name.setText(mContext.getResources()
								.getString(R.string.recharging));
						break;
					default:
						break;
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			} else {
				holder.tra_name.setText(data.getName());
			}

			// A null or empty amount shows as "0" on orange. A leading "-" is kept, on green.
			// Anything else gets orange and a "+" if it has none, e.g. "15" becomes "+15" followed
			// by the bean string.
			String num = data.getNum();
			if (num == null || "".equals(num)) {
				num = "0";
				holder.tra_num.setBackgroundResource(R.drawable.orangebg);
			} else {
				if (data.getNum() != null && data.getNum().startsWith("-")) {
					holder.tra_num.setBackgroundResource(R.drawable.greenbg);
				} else {
					holder.tra_num.setBackgroundResource(R.drawable.orangebg);
					if (!data.getNum().startsWith("+")) {
						num = "+" + num;
					}
				}
			}
			num += mContext.getResources().getString(R.string.bean);

			holder.tra_num.setText(num);
			// Both the row and the amount button open the detail screen with the same transaction;
			// the button takes its own taps, so without its listener tapping it would not open the
			// details.
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							HouseBeanDetailActivity.class);
					intent.putExtra("mTransaction", data);
					mContext.startActivity(intent);
				}
			});
			holder.tra_num.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							HouseBeanDetailActivity.class);
					intent.putExtra("mTransaction", data);
					mContext.startActivity(intent);
				}
			});
		}
	}

	class ViewHolder {
		private TextView tra_name, tra_time, tra_id;
		private Button tra_num;
	}
}
