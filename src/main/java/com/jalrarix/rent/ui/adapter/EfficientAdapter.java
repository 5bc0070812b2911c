/*
 * A BaseAdapter base whose getView reuses convertView when the list offers one. Otherwise it
 * inflates getItemLayout and calls initView on new views only, then calls bindView for every row.
 * Data comes from the constructor or from setDataSource, which also refreshes the list, and a null
 * list counts as empty.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that inflates getItemLayout once per row view, prepares it in initView and fills it
 * in bindView.
 */
public abstract class EfficientAdapter<T> extends BaseAdapter {
    protected Context context;
    private List<T> data;

    public EfficientAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public EfficientAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void setDataSource(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected abstract int getItemLayout();

    protected abstract void initView(View view);

    protected abstract void bindView(View view, T data, int position);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Requires non-null data and a position below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the layout's own params without
            // attaching the view, which the list does itself.
            convertView = LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
            // initView sees each view once, so it must not depend on the row. bindView must reset
            // anything row-specific, because views are reused.
            initView(convertView);
        }
        bindView(convertView, getItem(position), position);
        return convertView;
    }
}
