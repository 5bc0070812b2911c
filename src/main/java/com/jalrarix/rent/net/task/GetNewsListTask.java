/*
 * Loads the news list for a pull-to-refresh list through BaseListAsyncTask. After each refresh it
 * shows or hides an optional no-data view depending on whether the adapter is empty.
 */
package com.jalrarix.rent.net.task;

import android.content.Context;
import android.view.View;

import com.jalrarix.core.adapter.BaseListAdapter;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.BaseListAsyncTask;
import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.net.api.HttpApi;
import com.jalrarix.rent.net.model.NewsModel;
import com.jalrarix.rent.ui.activity.RentApp;

import java.util.List;

public class GetNewsListTask extends BaseListAsyncTask<NewsModel> {
	private View noDataView;
	/**
	 * The adapter is also kept here so the refresh hook can check emptiness; the same adapter is
	 * handed to the base class.
	 */
	private BaseListAdapter adapter;

	public GetNewsListTask(Context context_p, PullToRefreshListView lstv, RefreshInfo refreshInfo_p, BaseListAdapter adapter_p, View noDataView_p) {
		super(context_p, lstv, refreshInfo_p, adapter_p);
		noDataView = noDataView_p;
		adapter = adapter_p;
	}

	@Override
	public List<NewsModel> onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
		// The API object is cast to HttpApi because getNewsList is called on that type.
		List<NewsModel> newsList = ((HttpApi) (RentApp.getInstance().getApi())).getNewsList();
		return newsList;
	}

	@Override
	protected void onAfterRefresh(List<NewsModel> keyMap) {
		// The base refresh handling runs before the emptiness check, so any adapter changes it
		// makes are counted.
		super.onAfterRefresh(keyMap);

		// 设置没有数据时图片显示
		if (noDataView != null) {
			// A null no-data view skips the toggle; otherwise an empty adapter shows it and a
			// non-empty one hides it.
			if (adapter.isEmpty()) {
				noDataView.setVisibility(View.VISIBLE);
			} else {
				noDataView.setVisibility(View.GONE);
			}
		}

	}

}
