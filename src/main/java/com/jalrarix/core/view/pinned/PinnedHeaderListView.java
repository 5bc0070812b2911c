package com.jalrarix.core.view.pinned;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The list of a sectioned adapter: taps on its rows reach the adapter's item listener.
 */
public class PinnedHeaderListView extends ListView {

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof BaseSectionListAdapter) {
			setOnItemClickListener((BaseSectionListAdapter) adapter);
		}
	}
}
