/*
 * Lists communities by block name, one fixed-height text row each, reusing the rows the list hands
 * back.
 */
package com.jalrarix.rent.ui.activity.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.CommunityModel;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.util.Density;

public class CommunityListAdapter extends ListAdapter<CommunityModel> {

	public CommunityListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bucket, null);
			// Inflated without a parent, the row keeps none of its XML layout params, so full
			// width and the Density.of(45) height are set here.
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Density.of(45)));
		}
		// The cast assumes the root of item_bucket is a TextView.
		TextView textView = (TextView) convertView;
		textView.setText(getItem(position).getBlockname());
		return convertView;
	}
}
