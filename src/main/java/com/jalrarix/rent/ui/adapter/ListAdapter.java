/*
 * A BaseAdapter base holding an item list and a selected position that subclasses read in getView,
 * with the position used as the item id. setList swaps the list and refreshes it, but
 * setSelectedItem only stores the position, so callers must refresh for a new highlight to show.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the simple list adapters: the items and the selected position.
 */
public abstract class ListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list = new ArrayList<T>();
    /**
     * -1 means nothing is selected, since it never equals a row position.
     */
    protected int selectedItem = -1;

    public ListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
