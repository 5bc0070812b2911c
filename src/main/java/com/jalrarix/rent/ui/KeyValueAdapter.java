/*
 * Renders a list of KeyValueBean items as single text rows, showing each bean's value and painting
 * the row at the inherited selectedItem index gray while all other rows stay transparent.
 */
package com.jalrarix.rent.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.util.Density;

import java.util.List;

/**
 * @Description: 通用数据组件匹配
 */
public class KeyValueAdapter extends ListAdapter<KeyValueBean> {

	public KeyValueAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are; only new rows are inflated and given a height of
		// Density.of(45).
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_bucket, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, Density.of(45)));
		}
		final TextView tv = (TextView) convertView;
		tv.setText(list.get(position).getValue() + "");

		if (selectedItem == position) {
			tv.setBackgroundColor(Color.GRAY);
		} else {
			tv.setBackgroundColor(Color.TRANSPARENT);
		}
		return convertView;
	}

	@Override
	public void setList(List<KeyValueBean> list) {

		// Clears the selected flag on every incoming bean before handing the list to the base
		// adapter, so no bean arrives marked as selected.
		for (KeyValueBean keyValueBean : list) {
			keyValueBean.setSelected(false);
		}

		super.setList(list);
	}

}
