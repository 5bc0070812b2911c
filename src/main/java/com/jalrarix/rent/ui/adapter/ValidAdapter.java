/*
 * Binds each House in the list to a recycled row with its title, summary text, badges, selection
 * checkbox and action buttons, and turns row clicks into confirmation dialogs and network tasks.
 * The ids of checked houses live in selectHouse. Each change to that list is reported to the
 * handler set by setSelectHandler as message 0, with the count in arg1. At most one row's slide-in
 * action panel is open at a time, held in moreButton. Opening it disables the list view, so
 * setListView must be called first. setReq must be called before an invalidation so the community
 * reload has its request.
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
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.callback.RequestCallback;
import com.jalrarix.rent.net.model.Community;
import com.jalrarix.rent.net.model.House;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.net.model.ReqHouseList;
import com.jalrarix.rent.net.task.GetHouseDetailTask;
import com.jalrarix.rent.net.task.GetMyBlockListTask;
import com.jalrarix.rent.net.task.InvalidTask;
import com.jalrarix.rent.net.task.PushTask;
import com.jalrarix.rent.net.task.RefreshTask;
import com.jalrarix.rent.ui.activity.ManagerActivity;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.publish.HousePublishActivity;
import com.jalrarix.rent.util.ShareOperation;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.ArrayList;
import java.util.List;

public class ValidAdapter extends BaseCacheListAdapter<House> {


	/**
	 * Ids of checked houses, kept across rebinds so recycled rows show the right checkbox state.
	 */
	private List<String> selectHouse = new ArrayList<String>();

	private LayoutInflater inflater;

	private PullToRefreshListView listView;

	/**
	 * Action panel currently slid in, or null when none is open; showMoreButtons sets it and
	 * cancelMoreButtons clears it.
	 */
	private View moreButton;

	/**
	 * Receives message 0 with the selected count in arg1 each time checkSelectNum runs; may be
	 * null.
	 */
	private Handler handler;

	/**
	 * Last community list loaded after an invalidation succeeds.
	 */
	private List<Community> communities;

	/**
	 * Passed to every task and to the publish screen; the share action only acts on "sell" or
	 * "rent".
	 */
	private String type;

	private ReqHouseList req;

	public ValidAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	public void setListView(PullToRefreshListView listView) {
		this.listView = listView;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A row is inflated and its child views looked up only when no recycled view is given;
		// recycled views bring their ViewHolder back through the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.validhouse_list_item, null);

			holder = new ViewHolder();

			holder.checkBox = (CheckBox) convertView.findViewById(R.id.selected);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.labelView = convertView.findViewById(R.id.label_layout);
			holder.picLabel = convertView.findViewById(R.id.label_more_pic);
			holder.qualityLabel = convertView
					.findViewById(R.id.label_high_quality);
			holder.pushLabel = convertView.findViewById(R.id.label_push);
			holder.label_360 = convertView.findViewById(R.id.label_360);
			holder.infoView = (TextView) convertView
					.findViewById(R.id.house_info);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.refreshedView = (ImageView) convertView
					.findViewById(R.id.refreshed);
			holder.refreshButton = (ImageView) convertView
					.findViewById(R.id.refresh);
			holder.moreButton = (ImageView) convertView.findViewById(R.id.more);
			holder.moreButtonView = convertView.findViewById(R.id.more_layout);
			holder.pushButton = convertView.findViewById(R.id.push);
			holder.pushButtonIv = (ImageView) convertView
					.findViewById(R.id.iv_push);
			holder.pushButtonTv = (TextView) convertView
					.findViewById(R.id.tv_push);
			holder.editButton = convertView.findViewById(R.id.edit);
			holder.viewButton = convertView.findViewById(R.id.rent_share);
			holder.failureButton = convertView.findViewById(R.id.failure);
			holder.contentView = convertView.findViewById(R.id.content_layout);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Everything below runs on every bind, because a recycled row still holds the previous
		// house's state.
		final House house = getItem(position);

		holder.checkBox.setChecked(selectHouse.contains(house.getId()));

		// A new listener per bind, because a recycled row now stands for a different position.
		ClickListener listener = new ClickListener(position,
				holder.moreButtonView);

		holder.refreshButton.setOnClickListener(listener);
		holder.moreButton.setOnClickListener(listener);
		holder.pushButton.setOnClickListener(listener);
		holder.editButton.setOnClickListener(listener);
		holder.viewButton.setOnClickListener(listener);
		holder.failureButton.setOnClickListener(listener);
		holder.contentView.setOnClickListener(listener);
		holder.checkBox.setOnClickListener(listener);

		holder.titleView.setText(house.getBlockshowname());
		holder.infoView.setText(getHouseInfoString(house));
		holder.timeView.setText(TimeUtil.toDateWithFormat(
				house.getUpdatetime(), "yyyy-MM-dd HH:mm:ss"));
		holder.picLabel
				.setVisibility((house.getIsstar() == 1) ? View.VISIBLE
						: View.GONE);
		holder.qualityLabel
				.setVisibility(house.getGrade() == 1 ? View.VISIBLE
						: View.GONE);
		// The quality badge wins: with grade 1 the picture badge is hidden even when isstar is 1.
		if (house.getGrade() == 1) {
			holder.picLabel.setVisibility(View.GONE);
		}

		holder.pushLabel
				.setVisibility((house.getIstag() == 1) ? View.VISIBLE
						: View.GONE);
		holder.label_360
				.setVisibility((house.getIs360() == 2) ? View.VISIBLE
						: View.GONE);

		holder.refreshedView.setVisibility((house.getRefreshcount() > 0) ? View.VISIBLE
				: View.GONE);

		// Reset to the defaults first, so a row recycled from a disabled or selected push button
		// does not keep that look; istag 0 greys it out, 1 marks it selected, and any other value
		// keeps these defaults.
		holder.pushButton.setEnabled(true);
		holder.pushButton.setSelected(false);
		holder.pushButtonIv.setEnabled(true);
		holder.pushButtonTv.setTextColor(context.getResources().getColor(
				R.color.black));
		if (house.getIstag() == 0) {
			holder.pushButton.setEnabled(false);
			holder.pushButtonIv.setEnabled(false);
			holder.pushButtonTv.setTextColor(context.getResources().getColor(
					R.color.gray_light));
		} else if (house.getIstag() == 1) {
			holder.pushButton.setEnabled(true);
			holder.pushButton.setSelected(true);
			holder.pushButtonIv.setEnabled(true);
			holder.pushButtonTv.setTextColor(context.getResources().getColor(
					R.color.black));
		}

		return convertView;
	}

	/**
	 * Builds text such as "V/2室1厅/80㎡ /4500" plus the price unit, for infotype matched to
	 * dictionary value V, room 2, hall 1, area 80 and price 4500. With room 0, the room and hall
	 * part is left out.
	 */
	private String getHouseInfoString(final House house) {

		StringBuffer sb = new StringBuffer();
		int type = house.getInfotype();
		String infoType = "";

		// A missing dictionary leaves infoType empty, so the text then starts at the room part.
		List<KeyValueBean> infoTypes = (RentApp.getInstance().getDictionary() == null ? null
				: RentApp.getInstance().getDictionary().getInfotype());

		if (infoTypes != null) {
			for (KeyValueBean bean : infoTypes) {
				String key = bean.getKey();
				try {
					if (Integer.parseInt(key) == type) {
						infoType = bean.getValue();
						break;
					}
				} catch (Exception e) {
					// non-numeric keys are skipped
				}
			}
		}

		if (infoType != null && !"".equals(infoType)) {
			sb.append(infoType).append("/");
		}

		sb.append(house.getRoom() == 0 ? "" : house.getRoom() + "室"
				+ house.getHall() + "厅/").append(house.getBuildarea())
				.append("㎡ ").append("/").append(house.getPrice())
				.append(house.getPriceunit_str());

		return sb.toString();
	}

	/**
	 * Plays the slide-out animation and hides the open panel; nothing happens when no panel is
	 * open.
	 */
	public void cancelMoreButtons() {
		if (moreButton == null) {
			return;
		}

		Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.anim_right_out);
		moreButton.startAnimation(anim);
		moreButton.setVisibility(View.GONE);

		moreButton = null;
	}

	/**
	 * Hides any panel already open without animation, so only the new one is shown.
	 */
	private void showMoreButtons(View v) {
		if (moreButton != null) {
			moreButton.setVisibility(View.GONE);
		}

		Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.anim_right_in);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(anim);
		moreButton = v;

		listView.setEnabled(false);
	}

	/**
	 * Toggles the house's id: a second tap on the same checkbox removes it.
	 */
	private void addSelect(House house) {
		if (selectHouse.contains(house.getId())) {
			selectHouse.remove(house.getId());
			return;
		}
		selectHouse.add(house.getId());
	}

	/**
	 * Removes the first match only, then reports the new count.
	 */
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
	 * Empties the selection when the adapter has no items, so a stale count is not reported after
	 * the list is cleared.
	 */
	public void checkSelectNum() {

		if (getList().isEmpty()) {
			selectHouse.clear();
		}

		if (handler != null) {
			Message message = handler.obtainMessage(0);
			message.arg1 = selectHouse.size();
			handler.sendMessage(message);
		}
	}

	/**
	 * Rebuilds the selection from every item now in the list; notifyDataSetChanged then repaints
	 * the checkboxes and reports the count.
	 */
	public void setSelectAll() {
		selectHouse.clear();
		for (int i = 0; i < getList().size(); i++) {
			selectHouse.add(((House) getList().get(i)).getId());
		}
		notifyDataSetChanged();
	}

	public void clearSelect() {
		selectHouse.clear();
		notifyDataSetChanged();
	}

	/**
	 * Returns true when the event's Y lies between the panel's window top and 140 pixels below it;
	 * X is not checked.
	 */
	public boolean isTouchOnMenu(MotionEvent event) {
		if (moreButton == null) {
			return false;
		}

		int[] location = new int[2];
		moreButton.getLocationInWindow(location);

		if (event.getY() < location[1] || event.getY() > location[1] + 140) {
			return false;
		}

		return true;
	}

	/**
	 * True only when a panel is recorded and Android reports it as shown, which also needs its
	 * ancestors to be visible.
	 */
	public boolean isMenuShow() {
		if (moreButton == null) {
			return false;
		}
		return moreButton.isShown();
	}

	/**
	 * Every data change also reports the selected count, so the handler stays in step after loads,
	 * select-all and clears.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		checkSelectNum();
	}


	/**
	 * Handles every clickable part of one row; it keeps the row position and that row's action
	 * panel from bind time.
	 */
	private class ClickListener implements View.OnClickListener {

		private int pos;

		private View moreButtonview;

		public ClickListener(int pos, View moreButtonview) {
			this.pos = pos;
			this.moreButtonview = moreButtonview;
		}

		@Override
		public void onClick(View v) {
			// Any click first closes an open panel, including a click on the "more" button, which
			// then opens its own panel.
			cancelMoreButtons();
			// The house is read by position at click time, not bind time.
			final House info = getItem(pos);

			switch (v.getId()) {

				case R.id.refresh:
					// Accounts whose package name equals this literal only get a toast; the same
					// guard is used for edit, push, share and invalidate.
					if (RentApp.getInstance().getCurrentUser().getPackage_name()
							.equals("访客")) {
						ActivityUtil.showToast(context, "您的账户暂无发布权限");
						return;
					}
					// Refresh and the "more" panel are ignored while any house is checked.
					if(!selectHouse.isEmpty()){
						return;
					}
					ActivityUtil.showConfrimDialog(context,
							context.getString(R.string.msg_confirm_refresh),
							new DialogOnPositiveListener() {

								@Override
								public void onPositive(
										DialogInterface dialogInterface) {
									new RefreshTask(context, info.getId(), type, null)
											.execute();
								}

							});

					break;
				case R.id.more:
					if(!selectHouse.isEmpty()){
						return;
					}
					showMoreButtons(moreButtonview);
					break;
				// Fetches the full house detail, then opens the publish screen with is_look set to
				// true; a null result opens nothing.
				case R.id.content_layout:
					new GetHouseDetailTask(context, R.string.loading) {
						@Override
						public void doStuffWithResult(BaseBean baseBean) {

							super.doStuffWithResult(baseBean);
							if (baseBean != null) {
								Intent intent = new Intent(context,
										HousePublishActivity.class);
								intent.putExtra("is_look", true);
								intent.putExtra("grass_house",
										baseBean);
								intent.putExtra("app_house_type", type);
								intent.putExtra(
										"edit_house",
										1);
								context.startActivity(intent);
							}
						}
					}.execute(info.getId(), type);
					break;
				case R.id.edit:
					if (RentApp.getInstance().getCurrentUser().getPackage_name()
							.equals("访客")) {
						ActivityUtil.showToast(context, "您的账户暂无发布权限");
						return;
					}
					// Same detail fetch as the content click, but without is_look, so the publish
					// screen opens without that flag.
					new GetHouseDetailTask(context, R.string.loading) {
						@Override
						public void doStuffWithResult(BaseBean baseBean) {
							super.doStuffWithResult(baseBean);

							if (baseBean != null) {
								Intent intent = new Intent(context,
										HousePublishActivity.class);
								intent.putExtra("grass_house",
										baseBean);
								intent.putExtra("app_house_type", type);
								intent.putExtra(
										"edit_house",
										1);
								context.startActivity(intent);
							}
						}
					}.execute(info.getId(), type);
					break;
				case R.id.push:
					if (RentApp.getInstance().getCurrentUser().getPackage_name()
							.equals("访客")) {
						ActivityUtil.showToast(context, "您的账户暂无发布权限");
						return;
					}
					// istag 0 means the push button is disabled, so the click does nothing.
					if (info.getIstag() == 0) {
						return;
					}
					String tips = null;
					// istag 1 asks to cancel the push and sends isAdd false; any other nonzero
					// value asks to set it and sends isAdd true.
					if (info.getIstag() == 1) {
						tips = context
								.getString(R.string.msg_confirm_cancel_push);
					} else {
						tips = context.getString(R.string.msg_confirm_set_push);
					}
					ActivityUtil.showConfrimDialog(context, tips,
							new DialogOnPositiveListener() {

								@Override
								public void onPositive(
										DialogInterface dialogInterface) {
									boolean isAdd = true;
									if (info.getIstag() == 1) {
										isAdd = false;
									}
									new PushTask(context, info.getId(), isAdd,
											type).execute();
								}

							});
					break;
				case R.id.rent_share:

					if (RentApp.getInstance().getCurrentUser().getPackage_name()
							.equals("访客")) {
						ActivityUtil.showToast(context, "您的账户暂无发布权限");
						return;
					}
					// Expects the context to be an Activity; the root content view is handed to
					// the share helper.
					if ("sell".equals(type)) {
						ShareOperation.shareSellHouse(context,
								((Activity) context).findViewById(android.R.id.content),
								info);
					} else if ("rent".equals(type)) {
						ShareOperation.shareRentHouse(context,
								((Activity) context).findViewById(android.R.id.content),
								info);
					}

					break;
				case R.id.failure:
					if (RentApp.getInstance().getCurrentUser().getPackage_name()
							.equals("访客")) {
						ActivityUtil.showToast(context, "您的账户暂无发布权限");
						return;
					}
					ActivityUtil.showConfrimDialog(context,
							context.getString(R.string.msg_confirm_invalid),
							new DialogOnPositiveListener() {

								@Override
								public void onPositive(
										DialogInterface dialogInterface) {
									// After a successful invalidation the house leaves the
									// selection, and the community list is reloaded with the
									// request from setReq and passed to the ManagerActivity
									// fragment.
									new InvalidTask(context, info.getId(),
											type, new RequestCallback() {

										@Override
										public void onSuccess() {
											removeSelectHouse(info);
											// reload the community list
											new GetMyBlockListTask((Activity) context, getReq()) {

												@Override
												protected void onPostExecute(AsyncResult<List<Community>> result) {
													List<Community> result2 = result.result;
													communities = result2;
													ManagerActivity.getFragment().setCommunityList(communities);
												}
											}.execute(new Void[0]);
										}

										@Override
										public void onFailed() {}
											}).execute();
								}
							});
					break;
				// The checkbox toggles its house and reports the new count at once, with no full
				// rebind.
				case R.id.selected:
					addSelect(info);
					checkSelectNum();
					break;
			}
		}

	}

	/**
	 * Holds one row's child views so getView finds them through the tag instead of searching the
	 * layout again.
	 */
	private class ViewHolder {

		CheckBox checkBox;

		TextView titleView;

		TextView infoView;

		TextView timeView;

		ImageView refreshButton;

		ImageView moreButton;

		ImageView refreshedView;

		View labelView;

		/**
		 * Action panel of this row, handed to ClickListener so the "more" button can slide it in.
		 */
		View moreButtonView;

		View picLabel;

		View qualityLabel;

		View pushLabel;

		View label_360;

		View pushButton;    //置顶

		View editButton;

		View viewButton;

		View failureButton;

		View contentView;

		/**
		 * Icon and label inside the push button; they are enabled and coloured along with it.
		 */
		public ImageView pushButtonIv;

		public TextView pushButtonTv;

	}

	/**
	 * Request used to reload communities after a house is invalidated; null until setReq is
	 * called.
	 */
	public ReqHouseList getReq() {
		return req;
	}

	public void setReq(ReqHouseList req) {
		this.req = req;
	}
}
