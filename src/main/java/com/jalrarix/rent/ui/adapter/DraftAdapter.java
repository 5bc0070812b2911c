/*
 * Binds draft listings to rows that each carry a selection checkbox, a summary of the house and a
 * hidden action panel with edit, publish and delete buttons. Two pieces of state are shared across
 * all rows: moreButton, the one action panel currently open, and selectdraft, the drafts ticked
 * for bulk handling. Every click handled by ClickListener first closes the open panel, and a panel
 * will not open while anything is selected. Each selection change or data refresh sends the
 * selection count to the handler given to setSelectHandler. setType must be called before rows are
 * bound, because the summary text calls equals on it.
 */
package com.jalrarix.rent.ui.adapter;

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
import com.jalrarix.rent.net.model.DraftInfo;
import com.jalrarix.rent.net.model.House;
import com.jalrarix.rent.net.model.HouseTemplate;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.net.task.DeleteDrafTask;
import com.jalrarix.rent.net.task.DraftPublishTask;
import com.jalrarix.rent.net.task.GetHouseTemplate;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.publish.HousePublishActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftAdapter extends BaseCacheListAdapter<DraftInfo> {
	/**
	 * The single open action panel, or null. showMoreButtons and cancelMoreButtons keep at most
	 * one panel visible through it, and getView uses it to spot a recycled row that is still
	 * showing the panel.
	 */
	private View moreButton;
	private LayoutInflater inflater;
	/**
	 * Listing type. "rent" and "sell" decide how the price unit is written in getHouseInfoString,
	 * and the value is passed on to the template request and the publish screen.
	 */
	private String type;
	/**
	 * Selected drafts, looked up by getId() in hasContains and removeSelect rather than by object
	 * equality.
	 */
	private List<DraftInfo> selectdraft = new ArrayList<DraftInfo>();
	/**
	 * Receives message what 0 with arg1 set to the selection count from checkSelectNum. When it is
	 * null, no count is sent.
	 */
	private Handler handler;
	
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
	
	/**
	 * Returns the live list, not a copy, so callers see later selection changes and any edits they
	 * make change the adapter's selection.
	 */
	public List<DraftInfo> getSelectDraft(){
		return selectdraft;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.draft_list_item, null);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.selected);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.infoView = (TextView) convertView.findViewById(R.id.house_info);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.moreButton = (ImageView) convertView.findViewById(R.id.more);
			holder.moreButtonView = convertView.findViewById(R.id.more_layout);
			holder.editButton = convertView.findViewById(R.id.edit);
			holder.publishButton = convertView.findViewById(R.id.publish);
			holder.deleteButton = convertView.findViewById(R.id.delete);
			holder.contentView = convertView.findViewById(R.id.content_layout);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		DraftInfo item = getItem(position);
		House house  = item.getHouse();
		// The tick comes from selectdraft rather than from the view, since a recycled row still
		// shows the previous item's checkbox state.
		holder.checkBox.setChecked(hasContains(item));
		// A recycled row may carry the open panel. It stays open only when the panel's tag still
		// holds this position; otherwise it is hidden and forgotten. For example, a panel opened
		// on position 2 in a row reused for position 9 has tag 2, which is not 9, so it is hidden.
		if(holder.moreButtonView == moreButton
				&& !Integer.valueOf(position).equals(holder.moreButtonView.getTag(R.id.more_layout))) {
			moreButton.setVisibility(View.GONE);
			moreButton = null;
		}
		// A fresh listener per bind captures this position and this row's panel, so clicks act on
		// the draft now shown rather than on the one the recycled row held before.
		ClickListener listener = new ClickListener(position, holder.moreButtonView);
		holder.moreButton.setOnClickListener(listener);
		holder.editButton.setOnClickListener(listener);
		holder.publishButton.setOnClickListener(listener);
		holder.deleteButton.setOnClickListener(listener);
		holder.checkBox.setOnClickListener(listener);
		holder.contentView.setOnClickListener(listener);
		holder.titleView.setText(house.getBlockshowname());
		holder.infoView.setText(getHouseInfoString(house));
		holder.timeView.setText(TimeUtil.toDateWithFormat(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
		
		return convertView;
	}
	
	/**
	 * Builds the summary line from an optional info type label, the room and hall counts, the
	 * area, and the price with its unit. For a rent draft with 3 rooms, 1 hall and a matching info
	 * type key, the result reads label/3室1厅/area㎡ /price followed by the dictionary unit.
	 */
	private String getHouseInfoString(House house) {
		StringBuffer buffer = new StringBuffer();
		int infotype = house.getInfotype();
		List<KeyValueBean> infotypeList = RentApp.getInstance().getDictionary().getInfotype();
		String infotypeStr = "";
		if(infotypeList != null){
			for (KeyValueBean temp : infotypeList) {
				String value = temp.getKey();
				try {
					// Keys are strings compared as numbers, so a key "02" still matches info type
					// 2. Keys that do not parse throw and are passed over by the catch.
					if(Integer.parseInt(value) == infotype){
						infotypeStr = temp.getValue();
						break;
					}
				} catch (Exception e) {
					// keys that are not numbers are skipped
				}
				
			}
		}
		// When no key matched, the label stays empty and no leading slash is written.
		if(infotypeStr != null && !"".equals(infotypeStr)){
			buffer.append(infotypeStr);
			buffer.append("/");
		}
		// Zero rooms drops the whole room and hall segment, including its trailing slash.
		buffer.append(house.getRoom() == 0 ? "" : house.getRoom()+"室"+house.getHall()+"厅/");
		buffer.append(house.getBuildarea());
		buffer.append("㎡ ");
		buffer.append("/");
		buffer.append(house.getPrice());
		// "rent" appends the unit whose dictionary key equals the house's priceunit string. "sell"
		// appends 万. Any other type leaves the price without a unit.
		if(type.equals("rent")){
			for (KeyValueBean temp : RentApp.getInstance().getDictionary().getPriceunit()) {
				String value = temp.getKey();
				if(value.equals(house.getPriceunit()))
				{
					buffer.append(temp.getValue());
					break;
				}
			}
		}else if(type.equals("sell")){
			buffer.append("万");
		}
		return buffer.toString();
	}
	
	/**
	 * Slides the open panel out and clears moreButton. It does nothing when no panel is open.
	 */
	public void cancelMoreButtons() {
		if(moreButton == null)
			return ;
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_right_out);
		moreButton.startAnimation(animation);
		moreButton.setVisibility(View.GONE);
		moreButton = null;
	}
	
	/**
	 * The previously open panel is hidden at once, without animation, so only the new panel
	 * animates and at most one is visible.
	 */
	private void showMoreButtons(View moreButton) {
		if(this.moreButton != null) {
			this.moreButton.setVisibility(View.GONE);
		}
		
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_right_in);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.startAnimation(animation);
		this.moreButton = moreButton;
	}
	
	/**
	 * Toggles selection: a draft already selected by id is removed, otherwise it is added.
	 */
	private void addSelect(DraftInfo info){
		if(hasContains(info))
			removeSelect(info);
		else
			selectdraft.add(info);
	}
	
	/**
	 * The selection is dropped when the list is empty, so no count is reported for rows that no
	 * longer exist. With 4 of 6 drafts ticked, arg1 is 4; once the list empties, arg1 is 0.
	 */
	public void checkSelectNum() {
		if(getList().isEmpty())
			selectdraft.clear();
		if(handler != null) {
			Message msg = handler.obtainMessage(0);
			msg.arg1 = selectdraft.size();
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Copies every item into the selection. notifyDataSetChanged then redraws the ticks and
	 * reports the full count.
	 */
	public void setSelectAll(){
		selectdraft.clear();
		for(int i = 0; i < getList().size() ; i++)
		{
			selectdraft.add(getList().get(i));
		}
		this.notifyDataSetChanged();
	}
	
	public void clearSelect(){
		selectdraft.clear();
		this.notifyDataSetChanged();
	}
	
	/**
	 * A linear scan over the selection, and getView runs it for each bound row.
	 */
	public boolean hasContains(DraftInfo info)
	{
		for(int i = 0; i < selectdraft.size(); i++){
			DraftInfo temp = selectdraft.get(i);
			if(temp.getId() == info.getId())
			{
				return true;
			}
		}
		return false;
		
	}
	private void removeSelect(DraftInfo info){
		for(int i = 0; i< selectdraft.size(); i++)
			if(selectdraft.get(i).getId() == info.getId())
			{
				selectdraft.remove(i);
				break;
			}
	}
	
	/**
	 * Checks only the vertical position and ignores X. It returns true when the touch Y lies
	 * within 140 pixels of the open panel's top in window coordinates; with the panel top at 500,
	 * a Y from 500 to 640 counts as on the menu.
	 */
	public boolean isTouchOnMenu(MotionEvent ev) {
		if(moreButton == null) return false;
		int[] location = new int[2];
		moreButton.getLocationInWindow(location);
		if(ev.getY() < location[1] || ev.getY() > (location[1] + 140) ){
			return false;
		}
		return true;
	}
	
	/**
	 * isShown is also false when any ancestor is hidden or the view is detached from its window.
	 */
	public boolean isMenuShow(){
		if(moreButton == null)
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
		public TextView  infoView;
		public TextView timeView;
		public ImageView moreButton;
		public View moreButtonView;
		public View editButton;
		public View publishButton;
		public View deleteButton;
		public View contentView;
		
	}
	
	/**
	 * One instance serves all six controls of a row, and onClick branches on the clicked view's
	 * id.
	 */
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
			final DraftInfo house = getItem(pos);
			final House info  = house.getHouse();
			switch(v.getId()) {
			
			case R.id.selected:
				// Toggles the draft, then reports the new count to the handler.
				addSelect(getItem(pos));
				checkSelectNum();
				break;
			case R.id.content_layout:
			case R.id.more:
				// No panel opens while any draft is selected.
				if(!getSelectDraft().isEmpty())
					return;
				// getView compares against this position tag to keep the panel open only on this
				// draft.
				moreButtonview.setTag(R.id.more_layout, pos);
				showMoreButtons(moreButtonview);
				break;
			case R.id.edit:
			{
				// Fetches the house templates for the type before opening the editor. The publish
				// screen receives the draft's house, its id, the type, the template list and
				// edit_house 3.
				GetHouseTemplate getHouseTemplate = new GetHouseTemplate(
						context, R.string.loading) {
					
					@Override
					public void doStuffWithResult(
							List<HouseTemplate> houseTemplates) {
						if (houseTemplates == null) {
							houseTemplates = new ArrayList<HouseTemplate>();
						}
						Intent i = new Intent(context, HousePublishActivity.class);
						i.putExtra("grass_house", info);
						i.putExtra("app_house_type", type);
						i.putExtra("grass_house_id", getItem(pos).getId());
						i.putExtra("edit_house", 3);
						i.putExtra("house_template_list", (Serializable) houseTemplates);
						context.startActivity(i);
					}
					
					@Override
					protected void doWithError() {
						// A failed request still opens the editor, with the null result replaced
						// by an empty template list.
						doStuffWithResult(null);
					}
				};
				getHouseTemplate.setNotResultEquals0Error(true);
				getHouseTemplate.execute(type);
				break;
			}

			case R.id.delete:
				ActivityUtil.showConfrimDialog(context, context.getString(R.string.msg_confirm_delete_draft), new DialogOnPositiveListener(){

					@Override
					public void onPositive(DialogInterface dialog) {
						// Deletion runs only after the user confirms, and the draft id is sent as
						// a string.
						new DeleteDrafTask(context,String.valueOf(getItem(pos).getId()), null).execute();
						
					}
					
				});
				break;

			case R.id.publish:
				ActivityUtil.showConfrimDialog(context, context.getString(R.string.msg_confirm_publish_draft), new DialogOnPositiveListener(){

					@Override
					public void onPositive(DialogInterface dialog) {
						// Publishing also waits for confirmation and hands the whole DraftInfo to
						// the task.
						new DraftPublishTask(context, getItem(pos), null).execute();
						
					}
					
				});
				break;
			}
		}
		
	}
	
}
