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
 * it shows the section's header only at the first row of each section. Taps on rows and on
 * headers go to the listener set with setOnItemClickListener.
 */
public abstract class BaseSectionListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	public interface SectionListItemClickListener {
		/** A tap on the header of the section-th section, shown at row position. */
		void onHeaderItemClick(View view, int section, int position);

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		SectionView row = initView(position, convertView, parent, startsSection(position));
		if (row.header != null) {
			row.header.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						int section = 0;
						for (int i = 1; i <= position; i++) {
							if (startsSection(i)) section++;
						}
						listener.onHeaderItemClick(v, section, position);
					}
				}
			});
		}
		return row.view;
	}

	private boolean startsSection(int position) {
		String section = getItem(position).section;
		return position == 0 || section == null || !section.equals(getItem(position - 1).section);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener != null) {
			listener.onSubItemClick(parent, view, position, id);
		}
	}
}
