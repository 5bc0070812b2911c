package com.jalrarix.sdk.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are the given layout, filled in attachDataToView.
 */
public abstract class ArrayAdapter<T> extends android.widget.ArrayAdapter<T> {
	private final int layout;

	public ArrayAdapter(Context context, int layout) {
		this(context, layout, new ArrayList<T>());
	}

	public ArrayAdapter(Context context, int layout, List<T> objects) {
		super(context, layout, objects);
		this.layout = layout;
	}

	/** Fills the row view with the item; returns the view to show. */
	public abstract View attachDataToView(int position, T item, View view);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
		return attachDataToView(position, getItem(position), view);
	}
}
