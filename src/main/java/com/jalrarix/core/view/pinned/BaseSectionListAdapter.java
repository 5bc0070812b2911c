package com.jalrarix.core.view.pinned;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a sectioned list: a row is told whether its section differs from the row above, so
 * it shows the section's header only at the first row of each section. Taps on rows go to the
 * listener set with setOnItemClickListener.
 */
public abstract class BaseSectionListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	public interface SectionListItemClickListener {
		void onSubItemClick(AdapterView<?> parent, View view, int position, long id);
	}

	/** A built row, and the header view in it when the row shows its section's header. */
	public static class SectionView {
		public View view;
		public View header;
	}

	protected Context context;
	private final List<SectionListItem> items = new ArrayList<SectionListItem>();
	private SectionListItemClickListener listener;

	public BaseSectionListAdapter(Context context) {
		this.context = context;
	}

	public abstract SectionView initView(int position, View convertView, ViewGroup parent, boolean hasChanged);

	/** Shows the section name in a header view. */
	public abstract void setHeaderViewText(View headerView, String section);

	public void addAll(List<? extends SectionListItem> list) {
		items.addAll(list);
	}

	public void clear() {
		items.clear();
	}

	public void setOnItemClickListener(SectionListItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public SectionListItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String section = getItem(position).section;
		boolean hasChanged = position == 0 || section == null || !section.equals(getItem(position - 1).section);
		return initView(position, convertView, parent, hasChanged).view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener != null) {
			listener.onSubItemClick(parent, view, position, id);
		}
	}
}
