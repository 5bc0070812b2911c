/*
 * Fetches one page of notices for a pull-to-refresh list, and shows or hides an empty-state view
 * after each refresh. The base list task drives paging and calls onDoInBackgroup for the work.
 * This class builds the request from the uid and app in ReqNoticeList plus the page reported by
 * the refresh list view, then decodes the JSON array with Gson. onAfterRefresh then checks the
 * shared adapter to decide whether the no-data view is visible.
 */
package com.jalrarix.rent.net.task;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.adapter.BaseListAdapter;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.BaseListAsyncTask;
import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.NoticePojo;
import com.jalrarix.rent.net.model.ReqNoticeList;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.view.NoDataView;

import java.util.List;

public class GetNoticeListTask extends BaseListAsyncTask<NoticePojo> {
	private ReqNoticeList req;
	private NoDataView noDataView;
	/**
	 * The same adapter handed to the base class, kept here so onAfterRefresh can test whether the
	 * list ended up empty.
	 */
	private BaseListAdapter adapter;

	public GetNoticeListTask(Context context, PullToRefreshListView listRefresh, RefreshInfo listRefreshInfo, final BaseListAdapter adapter, ReqNoticeList req,
			View noDataView) {
		super(context, listRefresh, listRefreshInfo, adapter);
		this.req = req;
		// The cast happens at construction: a view that is not a NoDataView throws
		// ClassCastException here, while null is allowed and turns off the empty-state toggle.
		this.noDataView = (NoDataView) noDataView;
		this.adapter = adapter;

	}

	@Override
	public List<NoticePojo> onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {

		// The page number comes from listRefresh, so each call requests whatever page the list
		// view currently reports.
		String json = RentApp.getInstance().getApi().getMessage(req.getUid(), req.getApp(), listRefresh.getPage());
		List<NoticePojo> result;
		if (json == null) {
			throw new HtppApiException();
		} else {
			Gson gson = new Gson();
			// An anonymous TypeToken subclass keeps the generic List<NoticePojo> type, which a
			// plain class literal would lose to erasure.
			TypeToken<List<NoticePojo>> token = new TypeToken<List<NoticePojo>>() {
			};
			result = gson.fromJson(json, token.getType());
		}
		return result;
	}

	@Override
	protected void onAfterRefresh(final List<NoticePojo> result) {
		// Super runs first, so the emptiness check below sees the adapter after the base class has
		// handled the new result.
		super.onAfterRefresh(result);
		if (noDataView != null) {
			if (adapter.isEmpty()) {
				noDataView.setVisibility(View.VISIBLE);
				noDataView.setText(R.string.no_notice);
			} else {
				noDataView.setVisibility(View.GONE);
			}

		}
	}

}
