/*
 * Shows a paged list of houses for one tab and passes a chosen house up to the hosting activity.
 * initParams wires the adapter, swipe layout and HouseViewModel observers, and must run before
 * loadData, which uses the lateinit viewModel. A top swipe resets to page 1 and a bottom swipe
 * requests the next page; setData then replaces or appends the list. Tapping an item first runs
 * viewModel.isReal, and only its success callback forwards the stored house and tab to the
 * listener.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.HouseModelRequest
import com.jalrarix.rent.beans.HouseModelResponse
import com.jalrarix.rent.ui.activity.popularize.PopularizeHouseListActivity
import com.jalrarix.rent.ui.adapter.HouseExtendAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.HouseViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.android.synthetic.main.fragment_house_draft.view.*

import java.util.ArrayList

/**
 * 投放房源列表
 */
class PopularizeHouseListFragment : BaseFragment(), HouseExtendAdapter.OnClickListener {
    /**
     * Shared with extendAdapter: page 1 replaces the reference, later pages append to it, so
     * setData reassigns the adapter's list each time.
     */
    private var houseModelList: MutableList<HouseModel>? = null
    private var tabParam: String = ""
    private var listener: OnItemClickListener? = null
    private lateinit var viewModel: HouseViewModel
    private lateinit var extendAdapter: HouseExtendAdapter
    //分页参数
    private var mPage = 1
    /**
     * Page size sent as pageNum with every request.
     */
    private var mPageNum = 10
    //选择的房源
    private var choiceHouseModel: HouseModel? = null
    //选择的tab
    private var choiceTab:String? = null

    companion object {
        private const val TAB_PARAM = "tab"

        @JvmStatic
        fun newInstance(tab: String) =
            PopularizeHouseListFragment().apply {
                // Keeping the tab in arguments lets it survive fragment recreation; onCreate reads
                // it back.
                arguments = Bundle().apply {
                    putString(TAB_PARAM, tab)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty tab when the argument is missing.
            tabParam = it.getString(TAB_PARAM,"")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            // Reloads each time the fragment is shown again, using the current mPage rather than
            // resetting it.
            loadData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements OnItemClickListener; otherwise
        // confirmed clicks go nowhere.
        if (context is OnItemClickListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initViews(): Int {
        return R.layout.fragment_house_draft
    }

    override fun loadData() {
        // Posting to the swipe view defers the request until the view is ready to show its
        // refreshing spinner.
        requireView().swipe_index.post {
            getHouseList()
        }
    }

    override fun onItemClick(view: View, houseModel: HouseModel, tab: String) {
        // The selection is stored first because the isReal result arrives asynchronously and is
        // read back in the isRealResponse observer.
        choiceHouseModel = houseModel
        choiceTab = tab
        viewModel.isReal(houseModel.id,"sell")
    }

    override fun onItemCbClick(view: View, houseModels: ArrayList<HouseModel>) {
    }

    override fun initParams() {
        houseModelList = mutableListOf()
        extendAdapter = HouseExtendAdapter(houseModelList, tabParam, this, false, 0)
        requireView().recycler_view.layoutManager = LinearLayoutManager(context)
        requireView().recycler_view.setHasFixedSize(true)
        requireView().recycler_view.adapter = extendAdapter
        requireView().swipe_index.direction = SwipyRefreshLayoutDirection.BOTH
        //上拉加载更多，下拉刷新
        requireView().swipe_index.setOnRefreshListener { direction ->
            when (direction) {
                // A bottom swipe loads the next page, and every other direction restarts from page
                // 1.
                SwipyRefreshLayoutDirection.BOTTOM -> {
                    mPage += 1
                    getHouseList()
                }
                else -> {
                    mPage = 1
                    getHouseList()
                }
            }
        }
        viewModel = ViewModelProviders.of(this).get(HouseViewModel::class.java)
        viewModel.houseModelResponse?.observe(this, object : BaseObserver2<HouseModelResponse>() {
            override fun onError(tResource: Resource<HouseModelResponse>?) {
                requireView().swipe_index.isRefreshing = false
                // Rolls the page back so a retry asks for the same page: if page 2 fails, mPage
                // returns to 1 and the next pull-up requests 2 again.
                if (mPage > 1) mPage--
            }

            override fun onSucess(tResource: Resource<HouseModelResponse>?) {
                requireView().swipe_index.isRefreshing = false
                setData(tResource?.data?.data)
            }
        })

        // Casting the context requires this fragment to be hosted by PopularizeHouseListActivity,
        // or a ClassCastException is thrown.
        viewModel.isRealResponse?.observe(this, object : BaseObserver2<AllInfoResponse<EmptyResponse>>(context as PopularizeHouseListActivity){
            override fun onSucess(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
                //通知投放页投放
                if(choiceHouseModel!=null&&choiceTab!=null) {
                    listener?.onItemClick(choiceHouseModel!!,choiceTab!!)
                }
            }

            override fun onError(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {

            }
        })
    }

    private fun setData(data: MutableList<HouseModel>?) {
        // Pages above 1 are appended, and an empty or null later page only shows a toast. Page 1
        // takes the response list as is, which may be null.
        if(mPage>1) {
            if(data!=null&&!data.isEmpty()) {
                if (houseModelList == null) houseModelList = ArrayList<HouseModel>()
                (houseModelList as ArrayList<HouseModel>).addAll(data)
            }
            else {
                ToastUtils.showLong("暂无更多房源")
            }
        }
        else {
            houseModelList = data
        }
        extendAdapter.list = houseModelList
        extendAdapter.notifyDataSetChanged()
        showNullUI()
        // Scrolling to the top happens only after a first-page load.
        if (mPage == 1) {
            requireView().recycler_view.smoothScrollToPosition(0)
        }
    }

    private fun showNullUI() {
        // The empty-state layout shows when the list is null or empty.
        requireView().no_data_layout.visibility = if (houseModelList == null || (houseModelList != null && (houseModelList!!.isEmpty()))) View.VISIBLE else View.GONE
    }

    private fun getHouseList() {
        requireView().swipe_index.isRefreshing = true
        val houseModelRequest = HouseModelRequest()
        houseModelRequest.tab = tabParam
        // esta is always "1", and cpt_house is added only for the "sell" tab.
        houseModelRequest.esta = "1"
        if (tabParam == "sell") {
            houseModelRequest.cpt_house = "1"
        }
        houseModelRequest.pageNum = mPageNum.toString()
        houseModelRequest.page = mPage.toString()
        viewModel.getHouseList(houseModelRequest)
    }

    /**
     * The host activity implements this to receive a house once the isReal check succeeds.
     */
    interface OnItemClickListener {
        fun onItemClick(houseModel: HouseModel, tab: String)
    }

}
