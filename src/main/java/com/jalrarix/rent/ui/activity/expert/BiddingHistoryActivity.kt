/*
 * Shows a paged bidding-history list that refreshes when pulled from the top and loads more when
 * pulled from the bottom. initParams gets the ViewModel, observes its response, sets up the nav
 * bar and wires the refresh listener, while loadData shows the spinner and requests the current
 * page. Each successful response goes into the shared beans list, which the adapter renders. On
 * the first page the list is replaced; later pages are appended, and page then advances. Tapping
 * an entry opens BiddingDetailActivity with three ids from that entry.
 */
package com.jalrarix.rent.ui.activity.expert

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CommunityExpertResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityBiddinghistoryBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.CommunityExpertAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.BiddingHistoryViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

class BiddingHistoryActivity : BaseRentDataBindingActivity<ActivityBiddinghistoryBinding>(), Presenter {

    /**
     * Null until initParams assigns it, and every call goes through ?., so a request made before
     * then is silently skipped.
     */
    private var vm: BiddingHistoryViewModel? = null

    /**
     * Next page to request. Example: after pages 1 and 2 succeed it is 3, so a bottom pull asks
     * for page 3, while a top pull resets it to 1.
     */
    private var page = 1
    /**
     * Shared with the adapter by reference, so it is changed in place and then followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private val beans: ArrayList<CommunityExpertResponse.BlockListBean> by lazy {
        arrayListOf<CommunityExpertResponse.BlockListBean>()
    }
    private val adapter: CommunityExpertAdapter by lazy {
        CommunityExpertAdapter(beans, this, true)
    }

    override fun loadData() {
        // post queues the block on the view, so isRefreshing and the request run after the current
        // layout work.
        findViewById<SwipyRefreshLayout>(R.id.swipy_biddinghistory).post {
            findViewById<SwipyRefreshLayout>(R.id.swipy_biddinghistory).isRefreshing = true
            vm?.bidHistroyListRequest(page)
        }
    }

    override fun initParams() {
        vm = ViewModelProviders.of(this).get(BiddingHistoryViewModel::class.java)
        vm?.bidHistoryResonse?.observe(this, object : BaseObserver2<MutableList<CommunityExpertResponse.BlockListBean>>() {
            override fun onSucess(tResource: Resource<MutableList<CommunityExpertResponse.BlockListBean>>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipy_biddinghistory).isRefreshing = false
                // Page 1 means a first load or a top refresh, so the old rows are dropped before
                // the new ones are added.
                if (page == 1) {
                    beans.clear()
                }
                // The !! throws if a success response carries no data.
                beans.addAll(tResource?.data!!)
                adapter.notifyDataSetChanged()
                // Page only advances on success, so after a failure the next pull asks for the
                // same page again.
                page++

                if (beans.size == 0) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility =
                            View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility =
                            View.GONE
                }
            }

            override fun onError(tResource: Resource<MutableList<CommunityExpertResponse.BlockListBean>>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipy_biddinghistory).isRefreshing = false
                // Rows already loaded stay on error, and the empty view only appears when nothing
                // was ever loaded.
                if (page == 1 && beans.size == 0) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility =
                            View.VISIBLE
                }
            }

        })

        findViewById<TextView>(R.id.tv_nav_title).text = "竞投历史"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        // data binding variable id of the adapter
        viewDataBinding.setVariable(2, adapter)
        findViewById<TextView>(R.id.tv_empty_nodata).text = "当前暂无竞投记录"
        findViewById<SwipyRefreshLayout>(R.id.swipy_biddinghistory).setOnRefreshListener {
            // Any other direction leaves page unchanged, so a bottom pull fetches the next page.
            if (it == SwipyRefreshLayoutDirection.TOP) {
                page = 1
            }
            vm?.bidHistroyListRequest(page)
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_biddinghistory
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The three ids go under the keys "value", "value1" and "value2", so the receiving screen must
     * read them by those keys.
     */
    override fun clickBiddingDetail(view: View, bean: CommunityExpertResponse.BlockListBean) {
        super.clickBiddingDetail(view, bean)

        var intent = Intent(this, BiddingDetailActivity::class.java)
        intent.putExtra("value", bean.bid_periods_id)
        intent.putExtra("value1", bean.block_id)
        intent.putExtra("value2", bean.community_id)
        startActivity(intent)
    }
}
