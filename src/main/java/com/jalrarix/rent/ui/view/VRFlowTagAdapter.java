/*
 * Backs a single-choice tag grid. getView draws a disabled tag in the hint colour on the disabled
 * background, a chosen tag in orange on the selected background, and any other tag in dark grey. A
 * click on an enabled tag moves the choice to that tag and reports its position. The choice flags
 * live in the FlowTagModel objects of the list, so getChooseList reads back what clicks set.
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

/**
 * VR 拍摄预约的日期、时段标签：单选，禁用的标签不能选；选中一项后回调它的位置。
 */
public class VRFlowTagAdapter extends BaseAdapter {

	public interface OnChooseListener {
		void onChoose(int position);
	}

	private final LayoutInflater inflater;
	private final int selectBgRes;
	private final int normalBgRes;
	private final int disableBgRes;
	private final OnChooseListener listener;
	private List<FlowTagModel> list = new ArrayList<>();

	public VRFlowTagAdapter(Context context, int selectBgRes, int normalBgRes, int disableBgRes, OnChooseListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.selectBgRes = selectBgRes;
		this.normalBgRes = normalBgRes;
		this.disableBgRes = disableBgRes;
		this.listener = listener;
	}

	public void setItems(List<FlowTagModel> items) {
		// The list is kept as given rather than copied, so clicks change the caller's models too;
		// a null list gives a count of 0.
		this.list = items;
		notifyDataSetChanged();
	}

	/**
	 * Clicks leave at most one tag chosen, but every tag already flagged in the list passed to
	 * setItems is returned.
	 */
	public ArrayList<FlowTagModel> getChooseList() {
		ArrayList<FlowTagModel> chosen = new ArrayList<>();
		for (FlowTagModel tagModel : list) {
			if (tagModel.isChoose()) {
				chosen.add(tagModel);
			}
		}
		return chosen;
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
		if (convertView == null) {
			// A recycled view still shows its last tag, so the text, colour and background are all
			// set again below.
			convertView = inflater.inflate(R.layout.custom_flow_tag_item, parent, false);
		}
		TextView tvName = convertView.findViewById(R.id.Item);
		FlowTagModel item = getItem(position);
		tvName.setText(item.getTagName());
		if (item.isDisable()) {
			tvName.setTextColor(convertView.getContext().getResources().getColor(R.color.text_color_hint));
			tvName.setBackgroundResource(disableBgRes);
		} else if (item.isChoose()) {
			tvName.setTextColor(convertView.getContext().getResources().getColor(R.color.textColorOrange));
			tvName.setBackgroundResource(selectBgRes);
		} else {
			tvName.setTextColor(Color.parseColor("#666666"));
			tvName.setBackgroundResource(normalBgRes);
		}
		tvName.setOnClickListener(v -> {
			FlowTagModel clicked = getItem(position);
			if (clicked.isDisable()) {
				return;
			}
			// Disabled tags are cleared too, so after a click exactly one tag is chosen.
			for (FlowTagModel tagModel : list) {
				tagModel.setChoose(false);
			}
			clicked.setChoose(true);
			notifyDataSetChanged();
			// The flags are already updated here, so the listener may call getChooseList.
			listener.onChoose(position);
		});
		return convertView;
	}
}
