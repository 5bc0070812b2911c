/*
 * Tag adapter whose item with a null tagId means select all. Clicking it on clears every other
 * tag, and clicking any other tag clears it, so clicks never leave both kinds chosen together.
 * getChooseList turns a chosen select-all into the full list of real tags.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrarix.rent.R;

import java.util.ArrayList;
import java.util.List;

public class FlowTagWithAllSelectAdapter extends BaseAdapter {
	private List<FlowTagModel> list;
	private LayoutInflater mInflater;
	private int selectTextColor;
	private int normalTextColor;
	private int selectBgRes;
	private int normalBgRes;
	
	public FlowTagWithAllSelectAdapter(Context context) {
		init(context, context.getResources().getColor(R.color.textColorOrange),
				context.getResources().getColor(R.color.text_color),R.drawable.shape_publishhouse_public,
				R.drawable.shape_publishhouse_private);
	}
	
	private void init(Context context, int selectTextColor,
			int normalTextColor, int selectBgRes, int normalBgRes) {
		mInflater = LayoutInflater.from(context);
		this.selectTextColor = selectTextColor;
		this.normalTextColor = normalTextColor;
		this.selectBgRes = selectBgRes;
		this.normalBgRes = normalBgRes;
		list = new ArrayList<FlowTagModel>();
	}
	
	public List<FlowTagModel> getList() {
		return list;
	}

	public void setItems(List<FlowTagModel> items) {
		this.list = items;
		notifyDataSetChanged();
	}

	/**
	 * Example: [All, A, B] with All chosen returns [A, B] whatever their flags are. With All not
	 * chosen and B chosen, it returns [B]. Removing index 0 relies on the null-id tag being first.
	 */
	public ArrayList<FlowTagModel> getChooseList() {
		ArrayList<FlowTagModel> list = new ArrayList<FlowTagModel>();
		for (FlowTagModel tagModel : this.list) {
			if (tagModel.getTagId() == null) {
				if (tagModel.isChoose()) {
					list.addAll(this.list);
					list.remove(0);
					return list;
				}
			} else {
				if (tagModel.isChoose()) {
					list.add(tagModel);
				}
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
		// Line count and the 12sp size are fixed here rather than configurable. They are reset on
		// each bind because views are recycled.
		viewHolder.tvName.setMaxLines(1);
		viewHolder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
		FlowTagModel item = getItem(position);
		viewHolder.tvName.setText(item.getTagName());
		if (item.isChoose()) {
			viewHolder.tvName.setTextColor(selectTextColor);
			viewHolder.tvName.setBackgroundResource(selectBgRes);
		} else {
			viewHolder.tvName.setTextColor(normalTextColor);
			viewHolder.tvName.setBackgroundResource(normalBgRes);
		}
		// The selection rules run on click, and every chip is restyled afterwards through
		// notifyDataSetChanged.
		viewHolder.tvName.setOnClickListener(v -> {
			FlowTagModel item1 = getItem(position);
			if (item1.getTagId() == null) {
				if (item1.isChoose()) {
					item1.setChoose(false);
				} else {
					item1.setChoose(true);
					// Clears every tag except index 0, the select-all tag just chosen.
					for (int i = 0; i < list.size(); i++) {
						if (i != 0) {
							list.get(i).setChoose(false);
						}
					}
				}
			} else {
				// Any real tag click first unchooses the select-all tag at index 0, then toggles
				// itself.
				list.get(0).setChoose(false);
				item1.setChoose(!item1.isChoose());
			}
			notifyDataSetChanged();
		});
		return convertView;
	}


	private final class ViewHolder {
		private TextView tvName;
	}
}
