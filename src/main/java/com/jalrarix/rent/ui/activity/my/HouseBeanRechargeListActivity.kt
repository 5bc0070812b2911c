/*
 * Shows a paged list of BeanLogResponse records fetched through PayViewModel.getBeanLog, with
 * pull-to-refresh from the top and load-more from the bottom. loadData sends the first request,
 * and the SwipyRefreshLayout listener sends the later ones. The beanLogResponse observer merges
 * each result into the beans list that the adapter displays. The page field is the shared state:
 * it holds the next page to request, is reset to 1 on a top pull and is advanced after each
 * successful load.
 */
package com.jalrarix.rent.ui.activity.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BeanLogResponse
import com.jalrarix.rent.databinding.ActivityHousebeanrechargelistBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.HouseBeanRechargeListAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.PayViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 充值列表界面
 */
class HouseBeanRechargeListActivity : BaseRentDataBindingActivity<ActivityHousebeanrechargelistBinding>() {
    private var vm: PayViewModel? = null
    /**
     * The adapter is built over this same list instance, and the observer changes it in place
     * before calling notifyDataSetChanged.
     */
    private val beans by lazy { arrayListOf<BeanLogResponse>() }
    private val adapter by lazy { HouseBeanRechargeListAdapter(beans) }
    /**
     * One-based number of the next page to request. Only the success callback increments it, so a
     * failed request is retried with the same page.
     */
    private var page = 1

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_housebeanrechargelist
    }

    override fun initParams() {
        vm = ViewModelProviders.of(this).get(PayViewModel::class.java)
        vm?.beanLogResponse?.observe(this, object : BaseObserver2<List<BeanLogResponse>>() {
            override fun onSucess(tResource: Resource<List<BeanLogResponse>>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipy_housebeanchargelist).isRefreshing = false

                // The empty view shows when a result has no data and nothing else is on screen:
                // either on page 1, or on a later page while beans is empty. For example, page 3
                // returning an empty list while beans holds 20 items hides it.
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility =
                    if ((page == 1 || beans.isEmpty()) && tResource?.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                // Page 1 replaces the list, and later pages are appended to it.
                if (page == 1) {
                    beans.clear()
                }
                tResource?.data?.let {
                    for (bean in it) {
                        this@HouseBeanRechargeListActivity.beans.add(bean)
                    }
                }
                adapter.notifyDataSetChanged()
                // After page 1 loads, page becomes 2, so the next bottom pull asks for page 2.
                page++
            }

            override fun onError(tResource: Resource<List<BeanLogResponse>>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipy_housebeanchargelist).isRefreshing = false

                // A failed first page shows the empty view, while a failure on a later page leaves
                // the items already loaded on screen.
                if (page == 1) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                }
            }
        })

        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "使用明细"

        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_empty_nodata).text = "当前暂无使用记录"

        viewDataBinding.adapter = adapter

        findViewById<SwipyRefreshLayout>(R.id.swipy_housebeanchargelist).setOnRefreshListener {
            // Only a top pull resets paging. A bottom pull requests the current page value, which
            // is the next page not yet loaded.
            if (it == SwipyRefreshLayoutDirection.TOP) {
                page = 1
            }
            vm?.getBeanLog(page)
        }
    }

    override fun loadData() {
        // Posting queues the block on the view's message queue after setup. It shows the spinner
        // and requests page 1, since page starts at 1, and either observer callback turns the
        // spinner off.
        findViewById<SwipyRefreshLayout>(R.id.swipy_housebeanchargelist).post {
            findViewById<SwipyRefreshLayout>(R.id.swipy_housebeanchargelist).isRefreshing = true
            vm?.getBeanLog(page)
        }
    }
}
