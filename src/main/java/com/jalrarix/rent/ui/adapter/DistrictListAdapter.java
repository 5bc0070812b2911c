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
 * KeyValueBeans of either model package (the older one extends the newer).
 */
public class DistrictListAdapter<T> extends ListAdapter<T> {
    private final int selectedColor;
    private final int otherColor;

    public DistrictListAdapter(Context context) {
        this(context, Color.WHITE, Color.TRANSPARENT);
    }

    /** The backgrounds of the selected entry and of the others. */
    protected DistrictListAdapter(Context context, int selectedColor, int otherColor) {
        super(context);
        this.selectedColor = selectedColor;
        this.otherColor = otherColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bucket, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Density.of(45)));
        }
        TextView tv = (TextView) convertView;
        tv.setText(((KeyValueBean) list.get(position)).getValue());
        tv.setBackgroundColor(selectedItem == position ? selectedColor : otherColor);
        return convertView;
    }
}
