/*
 * Binds failed house listings to rows with a selection checkbox, a summary of the house and a
 * hidden action panel with edit, activate and delete buttons. The selection is kept as a list of
 * house id strings, and moreButton tracks the one panel currently open. Every click handled by
 * ClickListener first closes that panel, and a panel will not open while any house is selected.
 * Each selection change and data refresh sends the selection count to the handler given to
 * setSelectHandler. Edit fetches the full house and opens the publish screen for a result, so the
 * adapter must be built with an Activity context.
 */
package com.jalrarix.rent.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.inter.DialogOnPositiveListener;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.House;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.net.task.ActiviteTask;
import com.jalrarix.rent.net.task.DeleteTask;
import com.jalrarix.rent.net.task.GetHouseDetailTask;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.publish.HousePublishActivity;

import java.util.ArrayList;
import java.util.List;

public class FailureAdapater extends BaseCacheListAdapter<House> {
	/**
	 * The single open action panel, or null. getView hides it when its row is recycled for another
	 * position.
	 */
	private View moreButton;
	private LayoutInflater inflater;
	/**
	 * Listing type passed to the detail, delete and activate tasks and to the publish screen. The
	 * summary text does not read it.
	 */
	private String type;
	/**
	 * Ids of the selected houses, compared with String equals through contains and remove, so a
	 * reloaded House with the same id stays selected.
	 */
	private List<String> selectHouse = new ArrayList<String>();
	/**
	 * Receives message what 0 with arg1 holding the selection count. When it is null, no count is
	 * sent.
	 */
	private Handler handler;

	public FailureAdapater(Context context) {
		super(context);
		this.inflater = LayoutInflater.from(context);
	}

	public void setSelectHandler(Handler handler) {
		this.handler = handler;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the live id list, not a copy.
	 */
	public List<String> getSelectHouse() {
		return selectHouse;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.failurehouse_list_item,
					null);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.selected);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.infoView = (TextView) convertView
					.findViewById(R.id.house_info);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.moreButton = (ImageView) convertView.findViewById(R.id.more);
			holder.moreButtonView = convertView.findViewById(R.id.more_layout);
			holder.editButton = convertView.findViewById(R.id.edit);
			holder.activiteButton = convertView.findViewById(R.id.activate);
			holder.deleteButton = convertView.findViewById(R.id.delete);
			holder.contentView = convertView.findViewById(R.id.content_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		House item = getItem(position);
		// The tick comes from the id list because a recycled row keeps the last item's checkbox
		// state.
		holder.checkBox.setChecked(selectHouse.contains(item.getId()));
		// The open panel survives recycling only when its tag equals this position. A panel tagged
		// 2 in a row now bound to position 5 is hidden and forgotten.
		if (holder.moreButtonView == moreButton
				&& !Integer.valueOf(position).equals(holder.moreButtonView.getTag(R.id.more_layout))) {
			moreButton.setVisibility(View.GONE);
			moreButton = null;
		}
		// A fresh listener per bind ties clicks to the house now shown in this row.
		ClickListener listener = new ClickListener(position,
				holder.moreButtonView);
		holder.moreButton.setOnClickListener(listener);
		holder.editButton.setOnClickListener(listener);
		holder.activiteButton.setOnClickListener(listener);
		holder.deleteButton.setOnClickListener(listener);
		holder.checkBox.setOnClickListener(listener);
		holder.contentView.setOnClickListener(listener);
		holder.titleView.setText(item.getBlockshowname());
		holder.infoView.setText(getHouseInfoString(item));
		holder.timeView.setText(TimeUtil.toDateWithFormat(item.getUpdatetime(),
				"yyyy-MM-dd HH:mm:ss"));

		return convertView;
	}

	/**
	 * Builds label/rooms/area/price followed by the house's own price unit text, with no lookup by
	 * type. For example, 2 rooms and 1 hall give label/2室1厅/area㎡ /price unit.
	 */
	private String getHouseInfoString(House house) {
		StringBuffer buffer = new StringBuffer();
		int infotype = house.getInfotype();
		List<KeyValueBean> infotypeList = RentApp.getInstance()
				.getDictionary().getInfotype();
		String infotypeStr = "";
		if (infotypeList != null) {
			for (KeyValueBean temp : infotypeList) {
				String value = temp.getKey();
				try {
					// Keys are compared as integers, and keys that are not numbers are skipped
					// through the catch.
					if (Integer.parseInt(value) == infotype) {
						infotypeStr = temp.getValue();
						break;
					}
				} catch (Exception e) {
					// keys that are not numbers are skipped
				}

			}
		}
		// When no key matched, no label and no leading slash are written.
		if (infotypeStr != null && !"".equals(infotypeStr)) {
			buffer.append(infotypeStr);
			buffer.append("/");
		}

		// Zero rooms drops the room and hall segment along with its slash.
		buffer.append(
				house.getRoom() == 0 ? "" : house.getRoom() + "室"
						+ house.getHall() + "厅/").append(house.getBuildarea())
				.append("㎡ ").append("/").append(house.getPrice())
				.append(house.getPriceunit_str());
		return buffer.toString();
	}

	/**
	 * Slides the open panel out and clears moreButton. It does nothing when no panel is open.
	 */
	public void cancelMoreButtons() {
		if (moreButton == null)
			return;
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.anim_right_out);
		moreButton.startAnimation(animation);
		moreButton.setVisibility(View.GONE);
		moreButton = null;
	}

	/**
	 * Any earlier panel is hidden without animation, so at most one panel shows at a time.
	 */
	private void showMoreButtons(View moreButton) {
		if (this.moreButton != null) {
			this.moreButton.setVisibility(View.GONE);
		}

		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.anim_right_in);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.startAnimation(animation);
		this.moreButton = moreButton;
	}

	/**
	 * Toggles the id. remove(Object) takes out the first equal string.
	 */
	private void addSelect(House house) {
		if (selectHouse.contains(house.getId()))
			selectHouse.remove(house.getId());
		else
			selectHouse.add(house.getId());
	}

	private void removeSelectHouse(House house) {
		for (int i = 0; i < selectHouse.size(); i++)
			if (house.getId().equals(selectHouse.get(i))) {
				selectHouse.remove(i);
				break;
			}
		checkSelectNum();
	}

	/**
	 * An empty list clears the selection before the count is sent. With 3 ids selected, arg1 is 3;
	 * once the list empties, arg1 is 0.
	 */
	public void checkSelectNum() {
		if (getList().isEmpty())
			selectHouse.clear();
		if (handler != null) {
			Message msg = handler.obtainMessage(0);
			msg.arg1 = selectHouse.size();
			handler.sendMessage(msg);
		}
	}

	/**
	 * Fills the selection with every item's id, then the refresh redraws the ticks and sends the
	 * count.
	 */
	public void setSelectAll() {
		selectHouse.clear();
		for (int i = 0; i < getList().size(); i++) {
			selectHouse.add(getList().get(i).getId());
		}
		this.notifyDataSetChanged();
	}

	public void clearSelect() {
		selectHouse.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Only the vertical position counts: true when the touch Y is within 140 pixels below the
	 * panel's top in window coordinates.
	 */
	public boolean isTouchOnMenu(MotionEvent ev) {
		if (moreButton == null)
			return false;
		int[] location = new int[2];
		moreButton.getLocationInWindow(location);
		if (ev.getY() < location[1] || ev.getY() > (location[1] + 140)) {
			return false;
		}
		return true;
	}

	/**
	 * isShown also needs every ancestor visible and the view attached to its window.
	 */
	public boolean isMenuShow() {
		if (moreButton == null)
			return false;
		else
			return moreButton.isShown();
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		checkSelectNum();
	}

	private class ViewHolder {
		public CheckBox checkBox;
		public TextView titleView;
		public TextView infoView;
		public TextView timeView;
		public ImageView moreButton;
		public View moreButtonView;
		public View editButton;
		public View activiteButton;
		public View deleteButton;
		public View contentView;

	}

	private class ClickListener implements android.view.View.OnClickListener {

		private View moreButtonview;

		private int pos;

		public ClickListener(int pos, View moremenu) {
			this.pos = pos;
			this.moreButtonview = moremenu;
		}

		@Override
		public void onClick(View v) {
			// Closing first means that tapping the row whose panel is open closes it and then
			// slides it in again.
			cancelMoreButtons();
			final House info = getItem(pos);
			switch (v.getId()) {
			case R.id.selected:
				addSelect(info);
				checkSelectNum();
				break;
			case R.id.content_layout:
			case R.id.more:
				// No panel opens while any house is selected.
				if (!getSelectHouse().isEmpty())
					return;
				// The tag records the position that getView checks before keeping this panel open.
				moreButtonview.setTag(R.id.more_layout, pos);
				showMoreButtons(moreButtonview);
				break;
			// Fetches the house detail by id and type. The result is cast to House and sent to the
			// publish screen with the type and edit_house 2.
			case R.id.edit: {
				new GetHouseDetailTask(context, R.string.loading) {

					@Override
					public void doStuffWithResult(BaseBean result) {
						super.doStuffWithResult(result);
						Intent i = new Intent(context,
								HousePublishActivity.class);
						i.putExtra("grass_house", (House) result);
						i.putExtra("app_house_type", type);
						i.putExtra("edit_house", 2);
						// The cast throws unless the adapter was built with an Activity context.
						// The result comes back to that activity's onActivityResult under request
						// code 1.
						Activity activity = (Activity) context;
						activity.startActivityForResult(i, 1);
					}

				}.execute(info.getId(), type);
				break;
			}

			case R.id.delete:
				ActivityUtil.showConfrimDialog(context, context
						.getString(R.string.msg_confirm_delete),
						new DialogOnPositiveListener() {

							@Override
							public void onPositive(DialogInterface dialog) {
								// Deletion runs only after the user confirms, and it sends the
								// house id and the type.
								new DeleteTask(context, info.getId(), type, null)
										.execute();
							}

						});
				break;
			case R.id.activate:
				ActivityUtil.showConfrimDialog(context, context
						.getString(R.string.msg_confirm_activite),
						new DialogOnPositiveListener() {

							@Override
							public void onPositive(DialogInterface dialog) {
								// Activation also waits for confirmation and sends the house id
								// and the type.
								new ActiviteTask(context, info.getId(), type,
										null).execute();
							}

						});
				break;
			}
		}
	}
}
