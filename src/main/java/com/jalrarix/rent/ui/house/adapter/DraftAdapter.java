/*
 * Binds draft house entries to list rows, each showing a checkbox, a summary line built from the
 * app dictionary, a timestamp, and a hidden slide-in menu of edit, publish and delete actions. One
 * ClickListener per row handles every tap. It first hides any open menu, then opens this row's
 * menu, toggles selection, asks for confirmation, or starts a task. Selected drafts are kept in
 * selectdraft and matched by id. Each selection change and each data refresh sends the selected
 * count to the registered Handler. At most one menu is open at a time, and moreButton tracks it.
 */
package com.jalrarix.rent.ui.house.adapter;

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
import com.jalrarix.core.inter.DialogOnPositiveListener;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.DraftInfo;
import com.jalrarix.rent.model.House;
import com.jalrarix.rent.model.HouseTemplate;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.task.DeleteDrafTask;
import com.jalrarix.rent.task.DraftPublishTask;
import com.jalrarix.rent.task.GetHouseTemplate;
import com.jalrarix.rent.ui.publish.HousePublishActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftAdapter extends BaseCacheListAdapter<DraftInfo> {

	private LayoutInflater inflater;
	/**
	 * Ticked drafts, matched by getId() rather than by object, so a row rebuilt from fresh data
	 * keeps its tick.
	 */
	private List<DraftInfo> selectdraft = new ArrayList<DraftInfo>();
	/**
	 * Gets a message with what 0 and arg1 set to the selection count; while null, counts are not
	 * sent.
	 */
	private Handler handler;
	/**
	 * Must be set before rows are bound, because getHouseInfoString calls equals on it to choose
	 * the price suffix.
	 */
	private String type;
	/**
	 * The single menu view now open, or null; it is shared by all rows, so opening one closes the
	 * last.
	 */
	private View moreButton;

	public DraftAdapter(Context context) {
		super(context);
		this.inflater = LayoutInflater.from(context);
	}

	public void setSelectHandler(Handler handler) {
		this.handler = handler;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<DraftInfo> getSelectDraft() {
		return selectdraft;
	}

	/**
	 * A new ClickListener is attached on every bind, so its pos and menu view match the item shown
	 * now, not the one the recycled view last held.
	 */
	@Override
	public View getView(int pos, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.draft_list_item, null);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) view.findViewById(R.id.selected);
			holder.titleView = (TextView) view.findViewById(R.id.title);
			holder.infoView = (TextView) view.findViewById(R.id.house_info);
			holder.timeView = (TextView) view.findViewById(R.id.time);
			holder.moreButton = (ImageView) view.findViewById(R.id.more);
			holder.moreButtonView = view.findViewById(R.id.more_layout);
			holder.editButton = view.findViewById(R.id.edit);
			holder.publishButton = view.findViewById(R.id.publish);
			holder.deleteButton = view.findViewById(R.id.delete);
			holder.contentView = view.findViewById(R.id.content_layout);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final DraftInfo info = getItem(pos);
		final House house = info.getHouse();
		// Recomputed on each bind because a recycled view keeps the previous row's check state.
		holder.checkBox.setChecked(hasContains(info));

		ClickListener clickListener = new ClickListener(pos,
				holder.moreButtonView);
		holder.moreButton.setOnClickListener(clickListener);
		holder.editButton.setOnClickListener(clickListener);
		holder.publishButton.setOnClickListener(clickListener);
		holder.deleteButton.setOnClickListener(clickListener);
		holder.checkBox.setOnClickListener(clickListener);
		holder.contentView.setOnClickListener(clickListener);

		holder.titleView.setText(house.getBlockshowname());
		holder.infoView.setText(getHouseInfoString(house));

		holder.timeView.setText(TimeUtil.toDateWithFormat(info.getTime(),
				"yyyy-MM-dd HH:mm:ss"));
		return view;
	}

	/**
	 * For room 2, hall 1, area 80 and price 3000, this builds "2室1厅/80㎡ /3000" plus a unit. The
	 * type label comes from the first dictionary key that parses to the house's infotype.
	 * Unparsable keys are skipped, and if nothing matches there is no prefix.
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
		// A room count of 0 drops the whole rooms and halls segment, which gives "80㎡ /3000".
		sb.append(
				info.getRoom() == 0 ? "" : info.getRoom() + "室" + info.getHall()
						+ "厅/").append(info.getBuildarea()).append("㎡ ")
				.append("/").append(info.getPrice());
		// For rent, the unit is the value of the dictionary entry whose key equals the house's
		// price unit, and nothing is added if none matches. For sell, 万 is appended; any other
		// type gets no suffix.
		if (type.equals("rent")) {
			for (KeyValueBean bean : RentApp.getInstance().getDictionary()
					.getPriceunit()) {
				if (bean.getKey().equals(info.getPriceunit())) {
					sb.append(bean.getValue());
					break;
				}
			}
		} else if (type.equals("sell")) {
			sb.append("万");
		}
		return sb.toString();
	}

	/**
	 * Does nothing when no menu is open. Otherwise it animates the menu out, hides it and forgets
	 * it.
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
	 * The previous menu is hidden without animation before the new one slides in and becomes the
	 * tracked one.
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

	/**
	 * Toggles selection: a draft with the same id is removed, otherwise the draft is added.
	 */
	private void addSelect(DraftInfo info) {
		if (hasContains(info))
			removeSelect(info);
		else
			selectdraft.add(info);
	}

	/**
	 * An emptied list also clears the selection before the count is sent.
	 */
	public void checkSelectNum() {
		if (getList().isEmpty())
			selectdraft.clear();

		if (handler != null) {
			Message msg = handler.obtainMessage(0);
			msg.arg1 = selectdraft.size();
			handler.sendMessage(msg);
		}
	}

	/**
	 * notifyDataSetChanged both redraws the checkboxes and sends the new count.
	 */
	public void setSelectAll() {
		selectdraft.clear();
		for (int i = 0; i < getList().size(); i++) {
			selectdraft.add(getList().get(i));
		}
		notifyDataSetChanged();
	}

	public void clearSelect() {
		selectdraft.clear();
		notifyDataSetChanged();
	}

	public boolean hasContains(DraftInfo info) {
		for (int i = 0; i < selectdraft.size(); i++) {
			if (selectdraft.get(i).getId() == info.getId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes only the first entry with a matching id.
	 */
	private void removeSelect(DraftInfo info) {
		for (int i = 0; i < selectdraft.size(); i++) {
			if (selectdraft.get(i).getId() == info.getId()) {
				selectdraft.remove(i);
				return;
			}
		}
	}

	private class ViewHolder {
		TextView titleView;
		TextView infoView;
		TextView timeView;
		ImageView moreButton;
		CheckBox checkBox;
		View editButton;
		View publishButton;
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
			// Because every tap closes the open menu first, tapping more on a row whose menu is
			// open closes it and opens it again.
			cancelMoreButtons();
			final House info = getItem(pos).getHouse();
			switch (v.getId()) {
			case R.id.more:
			case R.id.content_layout:
				// Row menus stay closed while any draft is selected.
				if (selectdraft.isEmpty()) {
					showMoreButtons(moreButtonview);
				}
				break;
			case R.id.delete:
				// Deleting and publishing run only after the user confirms, and each task is given
				// a null callback.
				ActivityUtil.showConfrimDialog(context,
						context.getString(R.string.msg_confirm_delete_draft),
						new DialogOnPositiveListener() {
							@Override
							public void onPositive(DialogInterface dialog) {
								new DeleteDrafTask(context, String
										.valueOf(getItem(pos).getId()), null)
										.execute();
							}
						});
				break;
			case R.id.publish:
				ActivityUtil.showConfrimDialog(context,
						context.getString(R.string.msg_confirm_publish_draft),
						new DialogOnPositiveListener() {
							@Override
							public void onPositive(DialogInterface dialog) {
								new DraftPublishTask(context,
										getItem(pos), null).execute();
							}
						});
				break;
			case R.id.edit:
				GetHouseTemplate task = new GetHouseTemplate(context,
						R.string.loading) {
					@Override
					public void doStuffWithResult(List<HouseTemplate> result) {
						// On a failed fetch, doWithError calls this with null, so the editor still
						// opens, with an empty template list.
						if(result == null){
							result = new ArrayList<HouseTemplate>();
						}
						Intent intent = new Intent(context,
										HousePublishActivity.class);
								intent.putExtra("grass_house", info);
								intent.putExtra("app_house_type", type);
								intent.putExtra("grass_house_id",
										getItem(pos).getId());
								intent.putExtra("edit_house", 3);
								intent.putExtra("house_template_list",
										(Serializable) result);
								context.startActivity(intent);
					}

					@Override
					protected void doWithError() {
						doStuffWithResult(null);
					}
				};
				task.setNotResultEquals0Error(true);
				task.execute(type);

				break;
			case R.id.selected:
				// A checkbox tap toggles the row and sends the count at once.
				addSelect(getItem(pos));
				checkSelectNum();
				break;
			}
		}

	}

	/**
	 * Returns true when the touch's Y lies within 140 units below the open menu's top in window
	 * coordinates, and false when no menu is open.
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
		// isShown also checks ancestor visibility, so a menu inside a hidden parent reports false.
		return moreButton == null ? false : moreButton.isShown();
	}

	/**
	 * Every refresh also sends the selection count, which keeps the handler's count in step after
	 * select-all, clear and list changes.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		checkSelectNum();
	}

}
