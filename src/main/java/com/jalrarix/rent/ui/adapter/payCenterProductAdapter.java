/*
 * A grid adapter that renders each String[] as a TextView cell. columnWidth, set through
 * setColumnWidth, gives both width and height. The first entry is parsed as the background
 * resource id, the second as the top drawable id, and the third is the label. numColumns is only
 * stored here and returned for callers.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Product cells of the pay centre grid. Each item is {background, icon, label}: the two drawables
 * as resource ids in text, blank for an empty cell. Cells are square, columnWidth wide.
 */
public class payCenterProductAdapter extends BaseAdapter {
    private final Context context;
    private List<String[]> data = new ArrayList<String[]>();
    private int numColumns;
    private int columnWidth;

    public payCenterProductAdapter(Context context) {
        this.context = context;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public void setDataSource(List<String[]> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String[] getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only TextViews are ever returned, so a recycled convertView can be cast back.
        TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
        // The params are set on every call so that a changed columnWidth also reaches reused
        // cells. A columnWidth of 0 gives zero-size cells.
        cell.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
        cell.setGravity(Gravity.CENTER);
        String[] item = getItem(position);
        // A blank entry gives 0, which clears the background. Otherwise the text must be a decimal
        // integer such as String.valueOf(R.drawable.x), or parseInt throws NumberFormatException.
        cell.setBackgroundResource(TextUtils.isEmpty(item[0]) ? 0 : Integer.parseInt(item[0]));
        cell.setCompoundDrawablesWithIntrinsicBounds(0, TextUtils.isEmpty(item[1]) ? 0 : Integer.parseInt(item[1]), 0, 0);
        // Each item needs at least three entries, or index 2 throws.
        cell.setText(item[2]);
        return cell;
    }
}
