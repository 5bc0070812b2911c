/*
 * Feeds a pull-to-refresh customer list, with BaseListAsyncTask driving it through its
 * onDoInBackgroup and onAfterRefresh hooks. The int type picks which API call fetches the data.
 * After a refresh, an optional no-data view is shown or hidden depending on whether the adapter is
 * empty.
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
import com.jalrarix.rent.net.model.CustomerInfo;
import com.jalrarix.rent.ui.activity.RentApp;

import java.util.List;

public class GetCustomerListTask extends BaseListAsyncTask<CustomerInfo> {

	/**
	 * A second reference to the adapter also handed to the superclass, read for emptiness in
	 * onAfterRefresh.
	 */
	private BaseListAdapter adapter;

	private View nodataView;

	private int type;

	public GetCustomerListTask(Context context, PullToRefreshListView listView,
			RefreshInfo listRefresh, BaseListAdapter adapter, View noDataView,
			int type) {
		super(context, listView, listRefresh, adapter);
		this.nodataView = noDataView;
		this.adapter = adapter;
		this.type = type;
	}

	@Override
	public List<CustomerInfo> onDoInBackgroup()
			throws NetworkUnavailableException, HtppApiException,
			HttpParseException {

		// type 为 0 时获取推送的客户
		if (type == 0) {
			// The pushed-customer call takes no paging, so this branch ignores the page values in
			// listRefresh; any non-zero type pages through getMyCustomers instead. Both branches
			// cast getApi's result to HttpApi.
			return ((HttpApi) RentApp.getInstance().getApi())
					.getMyPushCustomers();
		} else {
			return ((HttpApi) RentApp.getInstance().getApi()).getMyCustomers(
					listRefresh.getPage(), listRefresh.getAvgpage());
		}

	}

	/**
	 * 刷新后根据列表是否为空显示或隐藏无数据提示
	 */
	@Override
	protected void onAfterRefresh(List<CustomerInfo> list) {
		// The base refresh handling runs before the empty check.
		super.onAfterRefresh(list);

		// A null no-data view is allowed and just skips the visibility toggle.
		if (nodataView != null) {
			if (adapter.isEmpty()) {
				nodataView.setVisibility(View.VISIBLE);
			} else {
				nodataView.setVisibility(View.GONE);
			}
		}
	}

}
