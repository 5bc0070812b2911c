/*
 * Shows a paged list of one visitor's footprint records, fetched by one of three view-model
 * requests chosen by how the fragment was opened. getFragment stores the visitor bean and the
 * source enum in the arguments. initParams picks the matching LiveData, observes it and wires
 * pull-to-refresh, and loadData sends the first request. Each success fills the shared beans list,
 * advances page and toggles the empty-state views. Both argument keys must be present, since every
 * read of them is an unconditional cast.
 */
package com.jalrarix.rent.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.beans.VisitorMapResponse
import com.jalrarix.rent.ui.adapter.VisitorFootprintsAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.VisitorRecordListViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.android.synthetic.main.fragment_visitorfootprints.*

class VisitorFootprintsFragment : BaseFragment() {
    // This is the same list instance handed to the adapter, so changing it and calling
    // notifyDataSetChanged redraws the rows without a new adapter.
    private val beans by lazy { arrayListOf<VisitorMapResponse>() }
    private val adapter by lazy { VisitorFootprintsAdapter(beans) }
    private val vm by lazy { VisitorRecordListViewModel() }

    // Next page to request: it starts at 1, is reset to 1 by a top pull and goes up by one after
    // each success.
    private var page = 1

    // Chooses both the LiveData that is observed and the request that is sent; OTHER and IM share
    // userTrackResponse.
    enum class FROM { SHOP, OTHER, IM }

    companion object {
        /**
         * The keys "value" and "value1" are read back in initParams and loadData.
         */
        fun getFragment(bean: VisitorListResponse.ListBean, from: FROM): VisitorFootprintsFragment {
            val fragment = VisitorFootprintsFragment()
            val bundle = Bundle()
            bundle.putSerializable("value", bean)
            bundle.putSerializable("value1", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews(): Int {
        return R.layout.fragment_visitorfootprints
    }

    override fun initParams() {
        val mLayoutManager = LinearLayoutManager(context)
        rv_visitorfootprints!!.layoutManager = mLayoutManager
        rv_visitorfootprints!!.setHasFixedSize(true)
        rv_visitorfootprints!!.adapter = adapter
        tv_empty_nodata.text = "暂无相关数据"

        // The LiveData is chosen once, from the same enum that later chooses the request, so each
        // request is paired with the stream it is expected to fill.
        val resource = when (arguments?.getSerializable("value1") as FROM) {
            FROM.OTHER -> vm.userTrackResponse
            FROM.SHOP -> vm.visitorMapResponse
            FROM.IM->vm.userTrackResponse  // 这个请求接口用的是同一个
        }

        resource?.observe(this, object : BaseObserver2<List<VisitorMapResponse>>() {
            override fun onSucess(tResource: Resource<List<VisitorMapResponse>>?) {
                swipy_visitorfootprints.isRefreshing = false
                // Page 1 means a fresh load, so old rows are dropped first; on page 3, for
                // example, the new rows are appended after the existing ones.
                if (page == 1) {
                    beans.clear()
                }
                if (tResource?.data != null) {
                    beans.addAll(tResource.data!!)
                }

                adapter.notifyDataSetChanged()
                // Page advances even when the response has no data.
                page++

                if (beans.size == 0) {
                    layout_empty_nodata.visibility = View.VISIBLE
                    iv_empty_nodata.visibility = View.VISIBLE
                    tv_empty_nodata.visibility = View.VISIBLE
                } else {
                    layout_empty_nodata.visibility = View.GONE
                    iv_empty_nodata.visibility = View.GONE
                    tv_empty_nodata.visibility = View.GONE
                }
            }

            // On error the existing rows and page stay as they are, and the empty-state views are
            // shown over the list.
            override fun onError(tResource: Resource<List<VisitorMapResponse>>?) {
                swipy_visitorfootprints.isRefreshing = false
                layout_empty_nodata.visibility = View.VISIBLE
                iv_empty_nodata.visibility = View.VISIBLE
                tv_empty_nodata.visibility = View.VISIBLE
            }
        })

        // 这个是发送 请求请求。。。
        swipy_visitorfootprints.setOnRefreshListener { direction ->
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                // A bottom pull keeps the current page, so the next page after the last success is
                // requested.
                page = 1
            }
            when (arguments?.getSerializable("value1") as FROM) {
                FROM.OTHER -> vm.getUserTrack(page, (arguments?.getSerializable("value") as VisitorListResponse.ListBean).user_id)
                FROM.SHOP -> vm.getUserMap(
                    page,
                    (arguments?.getSerializable("value") as VisitorListResponse.ListBean).openid,
                    (arguments?.getSerializable("value") as VisitorListResponse.ListBean).user_id
                )
                FROM.IM-> vm.getUserTrackByIM(page, (arguments?.getSerializable("value") as VisitorListResponse.ListBean).accid)
            }
        }
    }

    override fun loadData() {
        // Posting waits until the view is attached, so the refresh spinner can show. The null
        // check skips the request if the view is gone by then.
        swipy_visitorfootprints.post {

            if (swipy_visitorfootprints != null) {
                swipy_visitorfootprints!!.isRefreshing = true
                when (arguments?.getSerializable("value1") as FROM) {
                    FROM.OTHER -> vm.getUserTrack(page, (arguments?.getSerializable("value") as VisitorListResponse.ListBean).user_id)
                    FROM.SHOP -> vm.getUserMap(
                        page,
                        (arguments?.getSerializable("value") as VisitorListResponse.ListBean).openid,
                        (arguments?.getSerializable("value") as VisitorListResponse.ListBean).user_id
                    )
                    FROM.IM-> vm.getUserTrackByIM(page, (arguments?.getSerializable("value") as VisitorListResponse.ListBean).accid)
                }
            }

        }
    }
}
