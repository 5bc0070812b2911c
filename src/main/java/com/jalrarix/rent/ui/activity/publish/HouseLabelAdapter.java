/*
 * Shows key-value labels as checkable text rows 40 units high. Each row's check state mirrors its
 * bean's selected flag. setList clears every bean's selected flag before storing the list, so a
 * newly set list always starts with nothing checked.
 */
package com.jalrarix.rent.ui.activity.publish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckedTextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.util.Density;

import java.util.List;

public class HouseLabelAdapter extends ListAdapter<KeyValueBean> {

    public HouseLabelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of the inflated layout must be a CheckedTextView, because getView casts
            // convertView to that type.
            convertView = View.inflate(context, R.layout.item_house_label, null);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    Density.of(40));
            convertView.setLayoutParams(params);
        }
        KeyValueBean kvb = list.get(position);
        CheckedTextView ctv = (CheckedTextView) convertView;
        ctv.setChecked(kvb.isSelected());
        ctv.setText(kvb.getValue());
        return convertView;
    }

    @Override
    public void setList(List<KeyValueBean> list) {
        // The list must not be null, because it is iterated before the superclass sees it.
        for (KeyValueBean kvb : list) {
            kvb.setSelected(false);
        }
        super.setList(list);
    }
}
