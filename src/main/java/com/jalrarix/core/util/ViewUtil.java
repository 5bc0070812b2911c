/*
 * Shared paging steps for list, grid and expandable list screens driven by a RefreshInfo. Callers
 * set info.refresh, call an onPre method to move info.page before requesting data, then pass the
 * result to the matching complete method. That method clears the adapter on a refresh, appends the
 * items and ends the pull-to-refresh animation. Only the PullToRefreshListView form reports to the
 * static complete listener.
 */
package com.jalrarix.core.util;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.jalrarix.core.adapter.BaseExpandableListAdapter;
import com.jalrarix.core.adapter.BaseListAdapter;
import com.jalrarix.core.bean.Group;
import com.jalrarix.core.view.ListFooterView;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshExpandableListView;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshGridView;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * The paging steps list tasks share. Before a load: a refresh asks for page 1, a load-more for the
 * next page. After it: a refresh replaces the items (stamping the list with the time), a load-more
 * adds them, and for a pull-to-refresh list the listener set with setComplete hears of the page
 * that came back.
 */
public class ViewUtil {

	public interface DataRefreshComplete {
		void onComplete(List list);
	}

	/**
	 * Held statically, so setting it replaces any earlier listener for every screen until it is
	 * replaced again.
	 */
	private static DataRefreshComplete complete;

	public static void setComplete(DataRefreshComplete listener) {
		complete = listener;
	}

	private static void nextPage(RefreshInfo info) {
		// For example, a refresh resets to page 1, while a load-more from page 3 asks for page 4.
		// Calling this twice without loading skips a page.
		if (info.refresh) {
			info.page = 1;
		} else {
			info.page++;
		}
	}

	public static <T> void onPreLoadingListData(RefreshInfo info, PullToRefreshListView view, BaseListAdapter adapter) {
		nextPage(info);
	}

	public static <T> void onPreLoadingListData(RefreshInfo info, ListView listView, ListFooterView footerView) {
		nextPage(info);
		// The footer appears only when loading more, never on a refresh.
		if (!info.refresh && footerView != null) {
			footerView.setVisibility(View.VISIBLE);
		}
	}

	public static <T> void onPreLoadingGridData(RefreshInfo info, PullToRefreshGridView view, BaseListAdapter adapter) {
		nextPage(info);
	}

	public static void onPreLoadingExpandableListData(RefreshInfo info, PullToRefreshExpandableListView view) {
		nextPage(info);
	}

	@SuppressWarnings("unchecked")
	private static <T> void fill(List<T> list, RefreshInfo info, BaseListAdapter adapter) {
		if (info.refresh) {
			adapter.clear();
		}
		adapter.addAll(list);
		adapter.notifyDataSetChanged();
	}

	private static void finish(RefreshInfo info, PullToRefreshBase<?> view) {
		if (info.refresh) {
			// TimeUtil takes Unix seconds, so the milliseconds are divided by 1000 before
			// formatting as yyyy-MM-dd HH:mm.
			view.onRefreshComplete(TimeUtil.toDateAndTime(System.currentTimeMillis() / 1000));
		} else {
			view.onRefreshComplete();
		}
	}

	public static <T> void onListDataComplete(Context context, List<T> list, RefreshInfo info,
			BaseListAdapter adapter, PullToRefreshListView view) {
		fill(list, info, adapter);
		finish(info, view);
		if (complete != null) {
			complete.onComplete(list);
		}
	}

	public static <T> void onListDataComplete(Context context, List<T> list, RefreshInfo info,
			BaseListAdapter adapter, ListView listView, ListFooterView footerView) {
		fill(list, info, adapter);
		if (footerView != null) {
			// A page shorter than the page size means there is no more data. With a page size of
			// 10, seven items hide the footer and ten keep it visible; null also hides it.
			footerView.setVisibility(list == null || list.size() < info.getAvgpage() ? View.GONE : View.VISIBLE);
		}
	}

	public static <T> void onGridDataComplete(Context context, List<T> list, RefreshInfo info,
			BaseListAdapter adapter, PullToRefreshGridView view) {
		fill(list, info, adapter);
		finish(info, view);
	}

	@SuppressWarnings("unchecked")
	public static <T, E> void onExpandableListDataComplete(Context context, List<Group<T, E>> list, RefreshInfo info,
			BaseExpandableListAdapter adapter, PullToRefreshExpandableListView view) {
		if (info.refresh) {
			adapter.clear();
		}
		adapter.addAll(list);
		adapter.notifyDataSetChanged();
		finish(info, view);
	}
}
