/*
 * An ArrayAdapter over the two-line system layout. super.getView inflates or reuses the row and
 * puts the item's toString in text1. getView then overwrites text1 with the title and text2 with
 * the sender and the formatted time.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalrarix.rent.net.model.GrabHistoryInfo;
import com.jalrarix.rent.util.DateUtil;

/**
 * Rows of the grab history: title, then sender and time.
 */
public class GrabHistoryAdapter extends ArrayAdapter<GrabHistoryInfo> {

    /**
     * No items are passed here; they are added later through ArrayAdapter's add methods.
     */
    public GrabHistoryAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        GrabHistoryInfo info = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(info.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(info.getMsgFrom() + "  " + DateUtil.toMDate(info.getTime()));
        return view;
    }
}
