/*
 * Shows FlowTagModel items as tag chips and keeps the selection in each model's isChoose flag.
 * Clicks change those flags and call notifyDataSetChanged, so getView restyles every chip from the
 * flags; getChooseList and reset read and clear the same flags. A positive maxSelectNum caps how
 * many tags can be chosen, while zero or less allows any number.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrarix.rent.R;

import java.util.ArrayList;
import java.util.List;

public class FlowTagAdapter extends BaseAdapter {

	private List<FlowTagModel> list;
	private LayoutInflater mInflater;
	private int selectTextColor;
	private int normalTextColor;
	private int selectBgRes;
	private int normalBgRes;
	private int maxLines;
	private float textSize;
	private final float defaultSize = 12f;
	private final int defaultMaxLines = 1;
	private int maxSelectNum = 0;
	
	/**
	 * Colours, backgrounds, one line and 12sp text are fixed; only the selection cap comes from
	 * the caller.
	 */
	public FlowTagAdapter(Context context,int maxSelectNum) {
		init(context, 
				context.getResources().getColor(R.color.textColorOrange),
				Color.parseColor("#666666"),
				R.drawable.shape_publishhouse_public,
				R.drawable.shape_publishhouse_private, defaultMaxLines, defaultSize,maxSelectNum);
	}

	private void init(Context context, int selectTextColor,
			int normalTextColor, int selectBgRes,
			int normalBgRes, int maxLines, float textSize,int maxSelectNum) {
		mInflater = LayoutInflater.from(context);
		this.selectTextColor = selectTextColor;
		this.normalTextColor = normalTextColor;
		this.selectBgRes = selectBgRes;
		this.normalBgRes = normalBgRes;
		this.maxLines = maxLines;
		this.textSize = textSize;
		this.maxSelectNum = maxSelectNum;
		list = new ArrayList<FlowTagModel>();
	}
	
	public List<FlowTagModel> getList() {
		return list;
	}

	/**
	 * Keeps the caller's list object itself, so later changes to it show after the next notify. A
	 * null list gives a count of zero.
	 */
	public void setItems(List<FlowTagModel> items) {
		this.list = items;
		notifyDataSetChanged();
	}

	public void reset() {
		for (FlowTagModel tagModel : list) {
			if (tagModel.isChoose()) {
				tagModel.setChoose(false);
			}
		}
		notifyDataSetChanged();
	}
	
	public ArrayList<FlowTagModel> getChooseList(){
		ArrayList<FlowTagModel> list = new ArrayList<FlowTagModel>();
		for (FlowTagModel tagModel : this.list) {
			if (tagModel.isChoose()) {
				list.add(tagModel);
			}
		}
		return list;
	} 

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public FlowTagModel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.custom_flow_tag_item, null);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.Item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Views are recycled, so line count, size and text are reset on every bind.
		// setTextSize(float) treats the size as sp.
		viewHolder.tvName.setMaxLines(maxLines);
		viewHolder.tvName.setTextSize(textSize);
		FlowTagModel item = getItem(position);
		viewHolder.tvName.setText(item.getTagName());
		// A disabled TextView does not fire its click listener, so disabled tags cannot be chosen.
		viewHolder.tvName.setEnabled(!item.isDisable());
		if (item.isDisable()) {
			viewHolder.tvName.setTextColor(convertView.getContext().getResources().getColor(R.color.text_color_hint));
			viewHolder.tvName.setBackgroundResource(R.mipmap.ic_flow_tag_disable);
		} else {
			if (item.isChoose()) {
				viewHolder.tvName.setTextColor(selectTextColor);
				viewHolder.tvName.setBackgroundResource(selectBgRes);
			} else {
				viewHolder.tvName.setTextColor(normalTextColor);
				viewHolder.tvName.setBackgroundResource(normalBgRes);
			}
		}
		// The listener is set again on each bind because a recycled view may now show a different
		// position.
		viewHolder.tvName.setOnClickListener(v -> {
			FlowTagModel item1 = getItem(position);
			if (maxSelectNum>0) {
				/** 已达选中上限时清空已选，只选中当前项 */
				if (item1.isChoose()) {
					item1.setChoose(false);
				}else{
					// Example with maxSelectNum 2: with only A chosen, tapping C adds it. With A
					// and B chosen, tapping C clears both and chooses only C.
					if (getChooseList().size()<maxSelectNum) {
						item1.setChoose(true);	
					}else{
						for (FlowTagModel flowTagModel : getChooseList()) {
							flowTagModel.setChoose(false);
						}
						item1.setChoose(true);	
					}
				}
			}else{
				item1.setChoose(!item1.isChoose());
			}
			// Redraws every chip so the styles match the updated flags, including those cleared in
			// the loop.
			notifyDataSetChanged();
		});
		return convertView;
	}

	private static final class ViewHolder {
		private TextView tvName;
	}
}
