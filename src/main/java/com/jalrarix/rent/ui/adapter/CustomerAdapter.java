/*
 * Binds CustomersPojo items into a list for SpikeActivity. The item's ViewType field makes each
 * row either a customer row or a divider. Customer rows show name, phone, type label, level stars,
 * an intention icon, a collapsible info text, and an action button. The mType given at
 * construction, together with the item's isBuy and sellnum, decides what the button does. With
 * mType 0 and isBuy 0, the button runs GrobCustomerTask after a confirmation dialog while sellnum
 * is below 5. In every other case it opens DialogUtil's call dialog. Both buttons share one
 * ClickListener per row.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.CustomersPojo;
import com.jalrarix.rent.data.db.pojo.RecomPojo;
import com.jalrarix.rent.data.db.pojo.TodayPushNumPojo;
import com.jalrarix.rent.net.task.CallPushTask;
import com.jalrarix.rent.net.task.GrobCustomerTask;
import com.jalrarix.rent.ui.activity.SpikeActivity;
import com.jalrarix.rent.ui.view.PromptDialog;
import com.jalrarix.rent.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomerAdapter extends BaseCacheListAdapter<CustomersPojo> {
	/**
	 * Compared against each item's ViewType to choose the customer layout or the divider layout.
	 */
	public static final int ITEM_VIEW_TYPE_NORMAL = 0;
	public static final int ITEM_VIEW_TYPE_DIVEDE = 1;
	/**
	 * 0 turns on the rob flow. Any other value makes every customer row a call row.
	 */
	private int mType;
	private LayoutInflater inflater;
	private SpikeActivity spikeActivity;

	public CustomerAdapter(SpikeActivity activity, int type) {
		super(activity);
		this.spikeActivity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.mType = type;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		// A new row is inflated when there is no view to reuse. It is also inflated when the
		// reused view has no holder tag, as with a divider, which is inflated without one.
		if (convertView == null) {
			view = inflater.inflate(R.layout.customer_list_item, null);
			holder = new ViewHolder();

			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.phoneView = (TextView) view.findViewById(R.id.phone);
			holder.labelView = (ImageView) view.findViewById(R.id.label);
			holder.mImageView_Intention = (ImageView) view
					.findViewById(R.id.image_intention);
			holder.textItentionView = (TextView) view
					.findViewById(R.id.text_customer_itention);
			// 推荐理由
			holder.mTextView_Reason = (TextView) view
					.findViewById(R.id.text_reason);
			holder.intentionLayout = (LinearLayout) view
					.findViewById(R.id.itention_layout);
			holder.infoView = (TextView) view.findViewById(R.id.info);
			holder.pushTimeLayout = view.findViewById(R.id.push_time_layout);
			holder.pushTimeView = (TextView) view.findViewById(R.id.push_time);
			holder.pushTimeTextView = (TextView) view
					.findViewById(R.id.text_push_time);
			holder.robNumView = (TextView) view.findViewById(R.id.rob_num);
			holder.robButton = (ImageView) view.findViewById(R.id.btn);
			holder.openButton = (ImageView) view.findViewById(R.id.open_button);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			if (holder == null) {
				view = inflater.inflate(R.layout.customer_list_item, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) view.findViewById(R.id.name);
				holder.phoneView = (TextView) view.findViewById(R.id.phone);
				holder.labelView = (ImageView) view.findViewById(R.id.label);
				holder.mImageView_Intention = (ImageView) view
						.findViewById(R.id.image_intention);
				holder.textItentionView = (TextView) view
						.findViewById(R.id.text_customer_itention);
				// 推荐理由
				holder.mTextView_Reason = (TextView) view
						.findViewById(R.id.text_reason);
				holder.intentionLayout = (LinearLayout) view
						.findViewById(R.id.itention_layout);
				holder.infoView = (TextView) view.findViewById(R.id.info);
				holder.pushTimeLayout = view.findViewById(R.id.push_time_layout);
				holder.pushTimeView = (TextView) view
						.findViewById(R.id.push_time);
				holder.pushTimeTextView = (TextView) view
						.findViewById(R.id.text_push_time);
				holder.robNumView = (TextView) view.findViewById(R.id.rob_num);
				holder.robButton = (ImageView) view.findViewById(R.id.btn);
				holder.openButton = (ImageView) view
						.findViewById(R.id.open_button);
				view.setTag(holder);
			} else {
				view = convertView;
			}
		}
		CustomersPojo customer = getItem(position);

		// The divider case drops the prepared row and inflates a fresh divider each time. Divider
		// views therefore carry no tag and are replaced when handed back for a customer row.
		switch (customer.ViewType) {
		case ITEM_VIEW_TYPE_NORMAL:
			// The expanded state is stored on the item, so rebinding restores it on recycled rows.
			hideInfoView(customer, holder);
			showItentionStar(customer.getLevel(), holder.intentionLayout);
			holder.nameView.setText("潜客" + customer.getPid());

			if (!TextUtils.isEmpty(customer.getTelno())) {
				holder.phoneView.setText(customer.getTelno());
			} else {
				holder.phoneView.setText("");
			}
			// Type "sell" picks one label icon and any other non-empty type picks the other. An
			// empty type clears the image.
			if (!TextUtils.isEmpty(customer.getType())) {
				holder.labelView
						.setImageResource(customer.getType().equals(
								"sell") ? R.drawable.ico_label_buy
								: R.drawable.ico_label_rent);
			} else {
				holder.labelView.setImageDrawable(null);
			}
			holder.infoView.setText(Html.fromHtml(getInfoString(customer)));
			// One listener serves both buttons and tells them apart by view id. It keeps this
			// holder so that the expand toggle can update the row.
			ClickListener listener = new ClickListener(position, holder);
			holder.robButton.setOnClickListener(listener);
			holder.openButton.setOnClickListener(listener);
			// Re-enabled on every bind because a recycled row may have been disabled below.
			holder.robButton.setEnabled(true);
			if (mType == 0) {
				Date date = customer.getAddtime();
				if (date != null) {
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String dateStr = sdf.format(date.getTime()).toString();
					holder.pushTimeView.setText(sdf.format(date.getTime())
							.toString());
				} else {
					holder.pushTimeView.setText("");
				}
				holder.robNumView.setVisibility(View.VISIBLE);
				holder.robNumView.setText(R.string.text_rob_num);
				// With isBuy 0 and sellnum 4, the rob button stays active. With sellnum 5, the
				// button is disabled, its count text is swapped and it shows btn_rob_fail. Any
				// other isBuy value gets the call button, highlighted phone text and a hidden
				// count.
				if (customer.getIsBuy() == 0) {
					if (customer.getSellnum() < 5) {
						holder.robButton.setImageResource(R.drawable.btn_rob);
					} else {
						holder.robButton.setEnabled(false);
						holder.robNumView.setText(R.string.text_rob_num1);
						holder.robButton
								.setImageResource(R.drawable.btn_rob_fail);
					}
					int color = holder.phoneView.getResources().getColor(
							R.color.shallow_gray);
					holder.phoneView.setTextColor(color);
				} else {
					holder.robButton.setImageResource(R.drawable.btn_call);
					int color = holder.phoneView.getResources().getColor(
							R.color.textColor_selected);
					holder.phoneView.setTextColor(color);
					holder.robNumView.setVisibility(View.GONE);
				}
			} else {
				Date date = customer.getAddtime();
				if (date != null) {
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String dateStr = sdf.format(date.getTime()).toString();
					holder.pushTimeView.setText(sdf.format(date.getTime())
							.toString());
				} else {
					holder.pushTimeView.setText("");
				}
				holder.robNumView.setVisibility(View.GONE);
				holder.robButton.setImageResource(R.drawable.btn_call);
				int color = holder.phoneView.getResources().getColor(
						R.color.textColor_selected);
				holder.phoneView.setTextColor(color);
			}

			// 显示推荐理由
			holder.mTextView_Reason.setText(customer.getRecommendReason());
			// 显示意向等级
			switch (customer.getIntention()) {
			// Intention 0 keeps the icon's space but hides it. Values 1 to 3 pick the none, normal
			// and strong rate images.
			case 0:
				holder.mImageView_Intention.setVisibility(View.INVISIBLE);
				break;
			case 1:
				holder.mImageView_Intention.setVisibility(View.VISIBLE);
				holder.mImageView_Intention
						.setImageResource(R.drawable.img_rate_none);
				break;
			case 2:
				holder.mImageView_Intention.setVisibility(View.VISIBLE);
				holder.mImageView_Intention
						.setImageResource(R.drawable.img_rate_normal);
				break;
			case 3:
				holder.mImageView_Intention.setVisibility(View.VISIBLE);
				holder.mImageView_Intention
						.setImageResource(R.drawable.img_rate_strong);
				break;
			}
			// Applied last so that the text colors match the button state set above.
			changeInfoColor(customer, holder);
			break;
		case ITEM_VIEW_TYPE_DIVEDE:
			view = inflater.inflate(R.layout.customer_list_divider, null);
			break;
		}

		return view;
	}

	/**
	 * Builds HTML for the info view: the address first, then the content and the remark, each
	 * preceded by a double line break when non-empty. Address "A" with content "B" gives
	 * "A<br><br>B". A null content returns an empty string even when the address or remark is set.
	 */
	private String getInfoString(CustomersPojo customer) {
		if (customer.getContent()==null) {
			return "";
		}
		StringBuffer sBuffer = new StringBuffer();
		
		if (!TextUtils.isEmpty(customer.getAddress())) {
			sBuffer.append(customer.getAddress());
		} 
		if (!TextUtils.isEmpty(customer.getContent())) {
			sBuffer.append("<br><br>").append(customer.getContent());
		}
		if (!TextUtils.isEmpty(customer.getRemark())) {
			sBuffer.append("<br><br>").append(customer.getRemark());
		}
		return sBuffer.toString();
	}

	/**
	 * Applies the item's open flag. Open shows the close icon and the push time and lets the info
	 * run to 100 lines. Closed shows the open icon, hides the push time and limits the info to one
	 * line.
	 */
	private void hideInfoView(CustomersPojo customers, ViewHolder holder) {
		if (customers.isOpen()) {
			holder.openButton.setImageResource(R.drawable.btn_close_d);
			holder.pushTimeLayout.setVisibility(View.VISIBLE);
			holder.infoView.setMaxLines(100);
		} else {
			holder.openButton.setImageResource(R.drawable.btn_open_d);
			holder.pushTimeLayout.setVisibility(View.GONE);
			holder.infoView.setMaxLines(1);
		}
	}

	/**
	 * Grays the text under the same condition that disables the rob button in getView: isBuy 0 and
	 * sellnum at least 5.
	 */
	private void changeInfoColor(CustomersPojo customers, ViewHolder holder) {
		int textColor;
		if (customers.getIsBuy() == 0
				&& customers.getSellnum() >= 5) {
			textColor = context.getResources()
					.getColor(R.color.shallow_gray);
		} else {
			textColor = context.getResources().getColor(
					R.color.textColor_normal2);
		}
		holder.textItentionView.setTextColor(textColor);
		holder.infoView.setTextColor(textColor);
		holder.pushTimeTextView.setTextColor(textColor);
		holder.nameView.setTextColor(textColor);
	}

	/**
	 * Shows the first `level` children of the layout and hides the rest, so "3" with five children
	 * shows indices 0 to 2. A null or non-numeric level makes parseInt throw, and the method
	 * returns with the stars left as they were.
	 */
	private void showItentionStar(String levelStr, LinearLayout linearLayout) {
		try {
			int level = Integer.parseInt(levelStr);
			for (int i = 0; i < linearLayout.getChildCount(); i++) {
				if (i < level) {
					linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
				} else {
					linearLayout.getChildAt(i).setVisibility(View.GONE);
				}
			}
		} catch (NumberFormatException e) {
			return;
		}
	}

	class ViewHolder {
		LinearLayout intentionLayout;
		TextView nameView;
		TextView phoneView;
		TextView textItentionView;
		ImageView labelView;
		ImageView mImageView_Intention;
		TextView mTextView_Reason;
		TextView infoView;
		TextView robNumView;
		TextView pushTimeView;
		TextView pushTimeTextView;
		View pushTimeLayout;
		ImageView robButton;
		ImageView openButton;
	}

	/**
	 * Holds the position, not the item, so a click acts on whatever item is at that index when
	 * tapped.
	 */
	class ClickListener implements View.OnClickListener {

		private int pos;
		private ViewHolder holder;

		public ClickListener(int pos, ViewHolder holder) {
			super();
			this.pos = pos;
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			final CustomersPojo customer = getItem(pos);
			switch (v.getId()) {
			case R.id.btn:
				// Repeats the decision made in getView so that the action matches the button
				// image.
				if (mType == 0) {
					if (customer.getIsBuy() == 0) {
						if (customer.getSellnum() < 5) {
							grobCustomer(customer,
									spikeActivity.getTodayPushNumPojo());
						} else {
							grobFailed();
						}
					} else {
						// 拨打
						DialogUtil.showCallDialogNew(context, customer);
					}
				} else {
					DialogUtil.showCallDialogNew(context, customer);
				}
				break;
			case R.id.open_button:
				// Flips the flag on the item and updates the holder captured at bind time without
				// rebinding the list.
				customer.setOpen(!customer.isOpen());
				hideInfoView(customer, holder);
				break;
			}
		}
	}

	/**
	 * Shows a confirmation with the cost and balance from the activity's TodayPushNumPojo. On
	 * confirm, the dialog closes and GrobCustomerTask runs only for RecomPojo items, since the
	 * task needs their fcode. For any other item, confirming just closes the dialog.
	 */
	private void grobCustomer(final CustomersPojo info,
			final TodayPushNumPojo pojo) {
		final PromptDialog dialog = new PromptDialog(context);
		dialog.setConfirmGrobView(pojo.getHouseBeanCost(), pojo.getHouseBean(),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						if (info instanceof RecomPojo) {
							RecomPojo r = (RecomPojo) info;
							GrobCustomerTask task = new GrobCustomerTask(
									spikeActivity, "" + info.getPid(),
									r.getFcode());
							task.execute();
						}
					}
				});
		dialog.show();
	}

	/**
	 * After the call dialog is confirmed, dials the customer's number and then runs CallPushTask
	 * with the pid and number.
	 */
	@Deprecated
	private void callCustomer(final CustomersPojo customer) {
		DialogUtil.showCallDialog(context, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				DialogUtil.callPhone(context, customer.getTelno());
				CallPushTask task = new CallPushTask(context, ""
						+ customer.getPid(), customer.getTelno());
				task.execute();
			}
		});
	}

	/**
	 * Shown when the rob button is tapped while sellnum is at 5 or more.
	 */
	private void grobFailed() {
		PromptDialog dialog = new PromptDialog(context);
		dialog.setMessage(context.getString(R.string.text_rob_fial));
		dialog.show();
	}
}
