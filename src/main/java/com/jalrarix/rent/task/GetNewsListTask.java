/*
 * Loads the news list into a pull-to-refresh list view through BaseListAsyncTask and shows or
 * hides an optional "no data" view after each refresh. onDoInBackgroup casts the app API to
 * HttpApi to call getNewsList. onAfterRefresh lets the base class handle the result first and then
 * checks whether the adapter is empty.
 */
package com.jalrarix.rent.task;

import android.content.Context;
import android.view.View;

import com.jalrarix.core.adapter.BaseListAdapter;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.BaseListAsyncTask;
import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.api.HttpApi;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.NewsModel;

import java.util.List;

public class GetNewsListTask extends BaseListAsyncTask<NewsModel> {
	private View noDataView;
	/**
	 * This is the same adapter given to the base class, kept here so onAfterRefresh can test
	 * whether it is empty.
	 */
	private BaseListAdapter adapter;

	public GetNewsListTask(Context cxt, PullToRefreshListView listview,
			RefreshInfo info, BaseListAdapter adapter, View noData) {
		super(cxt, listview, info, adapter);
		this.noDataView = noData;
		this.adapter = adapter;
	}

	@Override
	public List<NewsModel> onDoInBackgroup()
			throws NetworkUnavailableException, HtppApiException,
			HttpParseException {
		// The cast needs the app's API object to be an HttpApi; any other type throws
		// ClassCastException here.
		return ((HttpApi) RentApp.getInstance().getApi())
				.getNewsList();
	}

	@Override
	protected void onAfterRefresh(List<NewsModel> v) {
		// Because super runs before the check, the emptiness test below sees the adapter after the
		// base class has handled v.
		super.onAfterRefresh(v);
		// A null noDataView skips the toggle entirely.
		if (noDataView != null) {
			if (adapter.isEmpty()) {
				noDataView.setVisibility(View.VISIBLE);
			} else {
				noDataView.setVisibility(View.GONE);
			}
		}
	}

}
