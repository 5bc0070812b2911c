/*
 * Shows a refreshable list of shop history entries for the request passed in the fragment
 * arguments. initParams binds the RecyclerView to an adapter over a shared list, observes the view
 * model's result LiveData and makes pull-to-refresh re-issue the request. loadData, update and
 * refresh all call getShopHistory with the same request object. Each result replaces the list
 * contents and toggles the empty-state layout.
 */
package com.jalrarix.rent.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ShopHistoryResponse
import com.jalrarix.rent.beans.config.ShopHistoryRequest
import com.jalrarix.rent.ui.adapter.ShopHistoryAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.ShopHistoryViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.Resource
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ShopHistoryFragment : BaseFragment() {

    /**
     * The adapter is built on this same list instance, so the observer clears and refills it in
     * place and then calls notifyDataSetChanged.
     */
    private val beans by lazy {
        ArrayList<ShopHistoryResponse>()
    }
    private val adapter by lazy {
        ShopHistoryAdapter(beans)
    }

    /**
     * viewModel实例
     */
    private val vm: ShopHistoryViewModel by lazy { ShopHistoryViewModel() }

    /**
     * 请求Request，用于更新天数
     */
    private val shopHistoryRequest by lazy {
        // Requires arguments built by getFragment, because a missing "value" entry makes this cast
        // fail. Being lazy, it is one object that update later mutates.
        arguments?.getSerializable("value") as ShopHistoryRequest
    }

    override fun loadData() {
        vm.getShopHistory(shopHistoryRequest)
    }

    override fun initParams() {
        val layoutManager = LinearLayoutManager(context)
        getView()!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        getView()!!.findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        getView()!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // The observer is tied to this fragment's lifecycle. If the LiveData is null, the safe
        // call skips observing and no result reaches the UI.
        vm.shopHistoryListResponse?.observe(this, object : BaseObserver2<MutableList<ShopHistoryResponse>>() {

            // On failure the spinner stops, the empty layout shows and earlier rows are dropped.
            override fun onError(tResource: Resource<MutableList<ShopHistoryResponse>>?) {
                getView()!!.findViewById<SmartRefreshLayout>(R.id.swipe_rush).finishRefresh()
                run { getView()!!.findViewById<LinearLayout>(R.id.no_data_layout).visibility = View.VISIBLE }

                beans.clear()
                adapter.notifyDataSetChanged()
            }

            override fun onSucess(tResource: Resource<MutableList<ShopHistoryResponse>>?) {
                getView()!!.findViewById<SmartRefreshLayout>(R.id.swipe_rush).finishRefresh()
                beans.clear()
                // Null and empty data are both treated as "no data".
                if (tResource?.data != null && tResource.data!!.isNotEmpty()) {
                    getView()!!.findViewById<LinearLayout>(R.id.no_data_layout).visibility = View.GONE
                    beans.addAll(tResource.data!!)
                } else {
                    getView()!!.findViewById<LinearLayout>(R.id.no_data_layout).visibility = View.VISIBLE
                }
                adapter.notifyDataSetChanged()
            }
        })

        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipe_rush).setEnableLoadMore(false)
        // Refresh repeats the current request, including any days set by update.
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipe_rush).setOnRefreshListener { vm.getShopHistory(shopHistoryRequest) }
    }

    override fun initViews(): Int = R.layout.fragment_rush_house

    /**
     * Changes days on the shared request, so after update(7) a later pull-to-refresh also asks for
     * days = 7.
     */
    fun update(days: Int) {
        shopHistoryRequest.days = days
        vm.getShopHistory(shopHistoryRequest)
    }

    companion object {
        fun getFragment(bean: ShopHistoryRequest): ShopHistoryFragment {
            val fragment = ShopHistoryFragment()
            val bundle = Bundle()
            bundle.putSerializable("value", bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
