/*
 * Loads one page of houses for a pull-to-refresh list. It then shows or hides a placeholder view
 * depending on whether the adapter ends up empty. The request filter, placeholder and adapter come
 * from the constructor, and the paging state comes from the inherited listRefresh.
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
import com.jalrarix.rent.model.House;
import com.jalrarix.rent.model.ReqHouseList;

import java.util.List;

public class GetHouseListTask extends BaseListAsyncTask<House> {
	private ReqHouseList req;
	private View 		 noDataView;
	private BaseListAdapter adapter;
	
	public GetHouseListTask(Context context, PullToRefreshListView pullToRefreshListView,RefreshInfo refresh, BaseListAdapter adapter,ReqHouseList req,View nodata) {
		super(context, pullToRefreshListView, refresh, adapter);
		this.req = req;
		this.noDataView=nodata;
		this.adapter=adapter;
		
	}

	/** {@inheritDoc} */
	@Override
	public List<House> onDoInBackgroup() throws NetworkUnavailableException,
			HtppApiException, HttpParseException {
		// Page and avgpage are read from listRefresh on each run, so the request follows whatever
		// paging state the base task holds at that moment.
		List<House> houses = ((HttpApi) RentApp.getInstance().getApi()).getHouseList(req,listRefresh.getPage(),listRefresh.getAvgpage());
		return houses;
	}
	/** {@inheritDoc} */
	@Override
	protected void onAfterRefresh(List<House> v) {
		// The base refresh runs first, so the emptiness check sees the adapter as the base class
		// leaves it. With no placeholder view, this method adds nothing.
		super.onAfterRefresh(v);
		if(noDataView!=null){
			if(adapter.isEmpty()){
				noDataView.setVisibility(View.VISIBLE);
			}else{
				noDataView.setVisibility(View.GONE);
			}
		}
	}
	

}
