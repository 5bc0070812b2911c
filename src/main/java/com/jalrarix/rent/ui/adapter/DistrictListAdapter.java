package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.util.Density;

/**
 * Districts (left column) of the community form; the selected one is highlighted. The entries are
 * KeyValueBeans of either model package.
 */
public class DistrictListAdapter<T> extends ListAdapter<T> {

    public DistrictListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bucket, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Density.of(45)));
        }
        TextView tv = (TextView) convertView;
        Object item = list.get(position);
        tv.setText(item instanceof KeyValueBean ? ((KeyValueBean) item).getValue()
                : ((com.jalrarix.rent.model.KeyValueBean) item).getValue());
        tv.setBackgroundColor(selectedItem == position ? Color.WHITE : Color.TRANSPARENT);
        return convertView;
    }
}
