/*
 * Binds Transaction records into rows whose layout comes from getItemLayout, through the initView,
 * bindView and getItemLayout hooks of EfficientAdapter. initView caches the child views in a
 * ViewHolder stored as the view tag, which bindView later reads, so initView must have run on a
 * view before that view is bound. bindView sets the name from the type and status and formats the
 * amount with a sign and the bean label. It also makes both the row and the amount button open the
 * detail screen.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.Transaction;
import com.jalrarix.rent.ui.activity.HouseBeanActivity;
import com.jalrarix.rent.ui.activity.HouseBeanDetailActivity;

public class TranscationAdapter extends EfficientAdapter<Transaction> {
	private Context mContext;

	public TranscationAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	protected void initView(View view) {
		ViewHolder holder = new ViewHolder();
		holder.tra_name = (TextView) view.findViewById(R.id.trancation_name);
		holder.tra_time = (TextView) view.findViewById(R.id.trancation_time);
		holder.tra_num = (Button) view.findViewById(R.id.trancation_button);
		holder.tra_id = (TextView) view.findViewById(R.id.trancation_id);
		view.setTag(holder);
	}

	@Override
	protected void bindView(View view, final Transaction data, int position) {
		// A null item returns early and leaves the row as it was last bound.
		if (data == null)
			return;
		ViewHolder holder = (ViewHolder) view.getTag();

		// Visibility and name color are reset on every bind because the failed case below changes
		// both, and a recycled row would otherwise keep them.
		holder.tra_num.setVisibility(View.VISIBLE);
		holder.tra_id.setText(data.getTransaction_id());
		holder.tra_time.setText(data.getCtime());
		holder.tra_name.setTextColor(mContext.getResources().getColor(R.color.textcolor_paycenter_black));
		if ("recharge".equals(data.getType())) {
			holder.tra_name.setText(data.getName());
			try {
				// Recharge status codes: 0 failed, 1 succeeded, 2 in progress. A non-numeric or
				// other status keeps the transaction name.
				switch (Integer.parseInt(data.getStatus())) {
				case 0:
					holder.tra_num.setVisibility(View.GONE);
					holder.tra_name.setText(mContext.getResources().getString(R.string.recharge_failde));
					holder.tra_name.setTextColor(mContext.getResources().getColor(R.color.textcolor_paycenter_red));
					break;

				case 1:
					holder.tra_name.setText(mContext.getResources().getString(R.string.recharge_success));
					// The success color applies only inside HouseBeanActivity, and only when
					// "recharge" ends with that activity's type, e.g. a type of "recharge".
					if(mContext instanceof HouseBeanActivity){
						HouseBeanActivity activity = (HouseBeanActivity) mContext;
						if(activity!=null&& "recharge".endsWith(activity.getType())){
							holder.tra_name.setTextColor(Color.parseColor("#00b34c"));
						}
					}
					break;
				case 2:
					holder.tra_name.setText(mContext.getResources().getString(R.string.recharging));
					break;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else {
			holder.tra_name.setText(data.getName());
		}
		String numStr ;
		// The amount's sign decides the background: "-3" keeps its text on greenbg, "5" becomes
		// "+5" on orangebg, "+2" stays as it is, and a null or empty amount shows "0" on orangebg;
		// the bean string is appended afterwards.
		if(data.getNum()!=null&&!"".equals(data.getNum())){
			numStr=data.getNum();
			if (data.getNum().startsWith("-")) {
				holder.tra_num.setBackgroundResource(R.drawable.greenbg);
			} else {
				holder.tra_num.setBackgroundResource(R.drawable.orangebg);
				if(!data.getNum().startsWith("+"))
					numStr="+"+numStr;
			}
		}else{
			numStr="0";
			holder.tra_num.setBackgroundResource(R.drawable.orangebg);
		}
		numStr+=mContext.getResources().getString(R.string.bean);
		holder.tra_num.setText(numStr);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, HouseBeanDetailActivity.class);
				// putExtra with a Transaction compiles only because Transaction is Serializable or
				// Parcelable.
				intent.putExtra("mTransaction", data);
				mContext.startActivity(intent);
			}
		});
		// The button gets the same handler as the row, so a tap on either one opens the detail
		// screen.
		holder.tra_num.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, HouseBeanDetailActivity.class);
				intent.putExtra("mTransaction", data);
				mContext.startActivity(intent);
			}
		});

	}

	class ViewHolder {
		private TextView tra_name;
		private TextView tra_time;
		private Button tra_num;
		private TextView tra_id;

	}

	@Override
	protected int getItemLayout() {
		return R.layout.item_trancation;
	}
}
