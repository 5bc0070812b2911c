/*
 * Puts a ListView, built with the layout attributes, inside the pull-to-refresh frame, and passes
 * adapter and item-click setup on to that list. The addFooterView flag is only stored and returned
 * here.
 */
package com.jalrarix.core.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A pull-to-refresh list. Unless turned off in code, list tasks add their load-more row under its
 * items.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
	private boolean addFooterView = true;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context, attrs);
	}

	@Override
	protected boolean isAtTop() {
		// The list is at the top when row 0 is visible and its top edge is at or below the list's
		// top; an empty list also counts.
		return refreshableView.getFirstVisiblePosition() == 0
				&& (refreshableView.getChildCount() == 0 || refreshableView.getChildAt(0).getTop() >= 0);
	}

	public ListView getActureListView() {
		return refreshableView;
	}

	public boolean getIsAddFooterView() {
		return addFooterView;
	}

	public void setIsAddFooterView(boolean addFooterView) {
		this.addFooterView = addFooterView;
	}

	/**
	 * Sets the adapter on the inner list, not on this frame.
	 */
	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}
}
