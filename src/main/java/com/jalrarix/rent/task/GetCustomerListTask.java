/*
 * Supplies CustomerInfo items to the pull-to-refresh list handling of BaseListAsyncTask and
 * toggles an empty-state view after each refresh. onDoInBackgroup fetches the list, and
 * onAfterRefresh then runs the base handling and shows or hides the no-data view depending on
 * whether the adapter is empty.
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
import com.jalrarix.rent.model.CustomerInfo;

import java.util.List;

public class GetCustomerListTask extends BaseListAsyncTask<CustomerInfo> {

    private View nodataView;
    private BaseListAdapter adapter;
    /**
     * Zero selects the pushed-customer call; any other value selects the paged customer call.
     */
    private int type;

    public GetCustomerListTask(Context context, PullToRefreshListView listView, RefreshInfo listRefresh, BaseListAdapter adapter, View nodata, int type) {
        super(context, listView, listRefresh, adapter);
        this.nodataView = nodata;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public List<CustomerInfo> onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
        // The cast requires getApi() to return an HttpApi. Only the paged call uses
        // listRefresh.getPage() and getAvgpage(); for example, type 1 at page 2 asks for that
        // page, while type 0 sends no paging.
        return type == 0 ? ((HttpApi) RentApp.getInstance().getApi()).getMyPushCustomers() : ((HttpApi) RentApp.getInstance().getApi()).getMyCustomers(listRefresh.getPage(), listRefresh.getAvgpage());
    }

    @Override
    protected void onAfterRefresh(List<CustomerInfo> v) {
        // The base handling runs before the emptiness check. A null no-data view skips the toggle
        // entirely.
        super.onAfterRefresh(v);
        if (nodataView != null) {
            if (adapter.isEmpty()) {
                nodataView.setVisibility(View.VISIBLE);
            } else {
                nodataView.setVisibility(View.GONE);
            }
        }
    }
}
