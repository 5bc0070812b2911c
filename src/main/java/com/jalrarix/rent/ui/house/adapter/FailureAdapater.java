/*
 * Binds failed house listings to list rows, each with a checkbox, a summary line, an update time,
 * and a hidden slide-in menu of edit, activate and delete actions. A per-row ClickListener first
 * closes any open menu, then opens this row's menu, toggles selection, or starts a confirmed task
 * or a detail fetch for editing. Selection is held as house id strings in selectHouse. Each change
 * or data refresh sends the count to the registered Handler. A single moreButton field tracks the
 * only open menu, and the touch helpers use it.
 */
package com.jalrarix.rent.ui.house.adapter;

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
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.House;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.task.ActiviteTask;
import com.jalrarix.rent.task.DeleteTask;
import com.jalrarix.rent.task.GetHouseDetailTask;
import com.jalrarix.rent.ui.publish.HousePublishActivity;

import java.util.ArrayList;
import java.util.List;

public class FailureAdapater extends BaseCacheListAdapter<House> {

	private LayoutInflater inflater;
	/**
	 * House ids, compared with equals through List.contains and remove, so a house from a reloaded
	 * list still matches.
	 */
	private List<String> selectHouse = new ArrayList<String>();
	/**
	 * Gets message what 0 with arg1 set to the selection count; while null, nothing is sent.
	 */
	private Handler handler;
	/**
	 * Listing kind passed to the delete, activate, detail and edit steps.
	 */
	private String type;
	/**
	 * The open menu view, or null; opening another row's menu replaces it.
	 */
	private View moreButton;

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

	public List<String> getSelectHouse() {
		return selectHouse;
	}

	/**
	 * A fresh ClickListener on each bind keeps pos and the menu view tied to the item shown, not
	 * to the one the recycled view last held.
	 */
	@Override
	public View getView(int pos, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.failurehouse_list_item, null);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) view.findViewById(R.id.selected);
			holder.titleView = (TextView) view.findViewById(R.id.title);
			holder.infoView = (TextView) view.findViewById(R.id.house_info);
			holder.timeView = (TextView) view.findViewById(R.id.time);
			holder.moreButton = (ImageView) view.findViewById(R.id.more);
			holder.moreButtonView = view.findViewById(R.id.more_layout);
			holder.editButton = view.findViewById(R.id.edit);
			holder.activiteButton = view.findViewById(R.id.activate);
			holder.deleteButton = view.findViewById(R.id.delete);

			holder.contentView = view.findViewById(R.id.content_layout);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final House info = getItem(pos);
		// Recomputed each bind because a recycled view keeps its old check state.
		holder.checkBox.setChecked(selectHouse.contains(info.getId()));

		ClickListener clickListener = new ClickListener(pos,
				holder.moreButtonView);
		holder.moreButton.setOnClickListener(clickListener);
		holder.editButton.setOnClickListener(clickListener);
		holder.activiteButton.setOnClickListener(clickListener);
		holder.deleteButton.setOnClickListener(clickListener);

		holder.checkBox.setOnClickListener(clickListener);
		holder.contentView.setOnClickListener(clickListener);

		holder.titleView.setText(info.getBlockshowname());
		holder.infoView.setText(getHouseInfoString(info));

		holder.timeView.setText(TimeUtil.toDateWithFormat(info.getUpdatetime(),
				"yyyy-MM-dd HH:mm:ss"));
		return view;
	}

	/**
	 * For room 3, hall 2, area 95 and price 4500, this gives "3室2厅/95㎡ /4500" plus the house's own
	 * price unit text. With room 0 the result is "95㎡ /4500". The type prefix appears only when a
	 * parsable dictionary key equals infotype.
	 */
	private String getHouseInfoString(House info) {
		StringBuffer sb = new StringBuffer();
		int infotype = info.getInfotype();
		String infoTypeValue = "";
		List<KeyValueBean> infoTypes = RentApp.getInstance().getDictionary().getInfotype();
		if (infoTypes != null) {
			for (KeyValueBean keyValueBean : infoTypes) {
				String key = keyValueBean.getKey();
				try {
					int keyInt = Integer.parseInt(key);
					if (keyInt == infotype) {
						infoTypeValue = keyValueBean.getValue();
						break;
					}
				} catch (Exception e) {
				}
			}
		}
		if (infoTypeValue != null && !"".equals(infoTypeValue)) {
			sb.append(infoTypeValue).append("/");
		}
		sb.append(
				info.getRoom() == 0 ? "" : info.getRoom() + "室" + info.getHall()
						+ "厅/").append(info.getBuildarea()).append("㎡ ")
				.append("/").append(info.getPrice())
				.append(info.getPriceunit_str());
		return sb.toString();
	}

	/**
	 * Does nothing when no menu is open. Otherwise it animates the menu out, hides it and clears
	 * the field.
	 */
	public void cancelMoreButtons() {
		if (moreButton != null) {
			Animation animation = AnimationUtils.loadAnimation(context,
					R.anim.anim_right_out);
			moreButton.startAnimation(animation);
			moreButton.setVisibility(View.GONE);
			moreButton = null;
		}
	}

	/**
	 * The old menu is hidden without animation before the new one slides in.
	 */
	private void showMoreButtons(View moreButtonview) {
		if (moreButton != null)
			moreButton.setVisibility(View.GONE);
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.anim_right_in);
		moreButtonview.setVisibility(View.VISIBLE);
		moreButtonview.startAnimation(animation);
		moreButton = moreButtonview;
	}

	private class ViewHolder {
		TextView titleView;
		TextView infoView;
		TextView timeView;
		ImageView moreButton;
		CheckBox checkBox;
		View editButton;
		View activiteButton;
		View deleteButton;
		View moreButtonView;
		View contentView;
	}

	private class ClickListener implements View.OnClickListener {

		int pos;
		View moreButtonview;

		public ClickListener(int pos, View view) {
			this.pos = pos;
			this.moreButtonview = view;
		}

		@Override
		public void onClick(View v) {
			// Closing first means a tap on more for an already open row closes that menu and opens
			// it again.
			cancelMoreButtons();
			final House info = getItem(pos);
			switch (v.getId()) {
			case R.id.more:
			case R.id.content_layout:
				// Row menus cannot be opened while any house is selected.
				if (selectHouse.isEmpty()) {
					showMoreButtons(moreButtonview);
				}
				break;
			case R.id.delete:
				// Delete and activate run only after confirmation, using the house id and the
				// listing type, with a null callback.
				ActivityUtil.showConfrimDialog(context,
						context.getString(R.string.msg_confirm_delete),
						new DialogOnPositiveListener() {
							@Override
							public void onPositive(DialogInterface dialog) {
								new DeleteTask(context, info.getId(), type,
										null).execute();
							}
						});
				break;
			case R.id.activate:
				ActivityUtil.showConfrimDialog(context,
						context.getString(R.string.msg_confirm_activite),
						new DialogOnPositiveListener() {
							@Override
							public void onPositive(DialogInterface dialog) {
								new ActiviteTask(context, info.getId(), type,
										null).execute();
							}
						});
				break;
			case R.id.edit:
				GetHouseDetailTask task = new GetHouseDetailTask(context,
						R.string.loading) {
					@Override
					public void doStuffWithResult(BaseBean result) {
						super.doStuffWithResult(result);
						Intent editIntent = new Intent(context,
								HousePublishActivity.class);
						editIntent.putExtra("grass_house", (House) result);
						editIntent.putExtra("app_house_type", type);
						editIntent
								.putExtra("edit_house", 2);
						((Activity) context).startActivityForResult(editIntent,
								1);
					}
				};
				task.execute(info.getId(), type);
				break;
			case R.id.selected:
				// A checkbox tap toggles the row's id and sends the count at once.
				addSelect(info);
				checkSelectNum();
				break;
			}
		}

	}

	/**
	 * Toggles by id: a present id is removed, otherwise it is added.
	 */
	private void addSelect(House house) {
		if (selectHouse.contains(house.getId())) {
			selectHouse.remove(house.getId());
			return;
		} else
			this.selectHouse.add(house.getId());
	}

	@SuppressWarnings("unused")
	private void removeSelectHouse(House house) {
		for (int i = 0; i < selectHouse.size(); i++) {
			if (house.getId().equals(selectHouse.get(i))) {
				selectHouse.remove(i);
				break;
			}
		}
		checkSelectNum();
	}

	/**
	 * An empty list clears any stale selection before the count is sent.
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
	 * Replaces the selection with every listed id; notifyDataSetChanged then redraws the
	 * checkboxes and sends the count.
	 */
	public void setSelectAll() {
		selectHouse.clear();
		for (int i = 0; i < getList().size(); i++) {
			selectHouse.add(getList().get(i).getId());
		}
		notifyDataSetChanged();
	}

	public void clearSelect() {
		selectHouse.clear();
		notifyDataSetChanged();
	}

	/**
	 * True only when a menu is open and the touch's Y lies within 140 units below its top in
	 * window coordinates.
	 */
	public boolean isTouchOnMenu(MotionEvent ev) {
		if (moreButton != null) {
			int[] location = new int[2];
			moreButton.getLocationInWindow(location);
			if (ev.getY() < location[1] || ev.getY() > (location[1] + 140)) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	public boolean isMenuShow() {
		// isShown also requires visible ancestors, so a menu under a hidden parent reports false.
		return moreButton == null ? false : moreButton.isShown();
	}

	/**
	 * Each refresh also sends the selection count, so the handler stays current after select-all,
	 * clear and list changes.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		checkSelectNum();
	}

}
