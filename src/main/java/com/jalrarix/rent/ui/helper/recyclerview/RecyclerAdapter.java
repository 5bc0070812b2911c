/*
 * Recycler adapter that shows each item of its list as a plain TextView holding
 * String.valueOf(item), so a null item shows as the text "null". The row count is the list's size.
 */
package com.jalrarix.rent.ui.helper.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list fragments' default adapter: one text row per item.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context context;
	private final List<Object> items = new ArrayList<Object>();

	public RecyclerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract;
		// every row uses the same view type.
		return new RecyclerView.ViewHolder(new TextView(context)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
