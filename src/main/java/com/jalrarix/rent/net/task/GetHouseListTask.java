/*
 * Supplies pages of House records to a pull-to-refresh list, with BaseListAsyncTask driving it
 * through its onDoInBackgroup and onAfterRefresh hooks. Each fetch sends the query held in req
 * together with the page number and page size from listRefresh. After a refresh, an optional
 * no-data view is toggled depending on whether the adapter is empty.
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
import com.jalrarix.rent.net.model.House;
import com.jalrarix.rent.net.model.ReqHouseList;
import com.jalrarix.rent.ui.activity.RentApp;

import java.util.List;

/**
 * 类描述:获取房源信息列表task
 */
public class GetHouseListTask extends BaseListAsyncTask<House> {

	/**
	 * The same request object is sent for every page; only the page and the page size change
	 * between calls.
	 */
	private ReqHouseList req;

	private View noDataView;
	
	private BaseListAdapter adapter;

	public GetHouseListTask(Context context, PullToRefreshListView listView,
			RefreshInfo listRefresh, BaseListAdapter adapter,
			ReqHouseList req, View noDataView) {
		super(context, listView, listRefresh, adapter);
		this.req = req;
		this.noDataView = noDataView;
		this.adapter = adapter;
	}

	@Override
	public List<House> onDoInBackgroup() throws NetworkUnavailableException,
			HtppApiException, HttpParseException {
		// getApi's result is cast to HttpApi, so the app's API object must be that class or a
		// subclass.
		return ((HttpApi) RentApp.getInstance().getApi())
				.getHouseList(req,listRefresh.getPage(),listRefresh.getAvgpage());
	}

	/**
	 * 刷新后根据列表是否为空显示或隐藏无数据提示
	 */
	@Override
	protected void onAfterRefresh(List<House> list) {
		super.onAfterRefresh(list);
		
		if(noDataView != null){
			// The emptiness test reads the adapter rather than the list argument, and a null
			// noDataView skips the toggle.
			if(adapter.isEmpty()){
				noDataView.setVisibility(View.VISIBLE);
			}else{
				noDataView.setVisibility(View.GONE);
			}
		}
	}

}
