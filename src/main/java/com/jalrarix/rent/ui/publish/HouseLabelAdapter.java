/*
 * Shows KeyValueBean labels as checkable rows whose checked state mirrors each bean's selected
 * flag. setList resets every flag to false before storing the list, so each new list starts with
 * nothing checked. Callers then toggle the flags and refresh the adapter.
 */
package com.jalrarix.rent.ui.publish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckedTextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.util.Density;

import java.util.List;

public class HouseLabelAdapter extends ListAdapter<KeyValueBean> {
	
	public HouseLabelAdapter(Context context) {
		super(context);
	}


	@Override
	public View getView(int position, View view, ViewGroup group) {
		if(view==null){
			// The row's root is cast to CheckedTextView below, so item_house_label's root must be
			// one; rows get a fixed height of Density.of(40).
			view=View.inflate(context, R.layout.item_house_label, null);
			view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Density.of(40)));
		}
		KeyValueBean item=list.get(position);
		CheckedTextView ctv_content=(CheckedTextView) view;
		ctv_content.setChecked(item.isSelected());
		ctv_content.setText(item.getValue());
		return view;
	}


	@Override
	public void setList(List<KeyValueBean> list) {
		// The list must not be null. Flags are cleared on the caller's own beans, so a selection
		// made before this call is lost.
		for(KeyValueBean bean:list){
			bean.setSelected(false);
		}
		super.setList(list);
	}

}
