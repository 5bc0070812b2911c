/*
 * Shows promotion orders as a paged, pull-to-refresh list and opens a detail screen when an order
 * is tapped. The view model's promotionOrderList(page) fetches one page, and the observer
 * registered in initParams handles its LiveData result. The page counter and the beans list tie
 * these together: a page-1 response replaces the list, later pages append to it, and each success
 * moves page forward by one. The initial load, a top swipe and an OrderInfoRequest bus event all
 * restart from page 1.
 */
package com.jalrarix.rent.ui.activity.popularize

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.OrderInfoRequest
import com.jalrarix.rent.beans.PromotionOrderListResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityPopularizehistoryBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.PopularizeHistoryAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.PopularizeHistoryViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.R as CommonR
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class PopularizeHistoryActivity : BaseRentDataBindingActivity<ActivityPopularizehistoryBinding>(), Presenter {
    override fun initViews(): Int {
        return R.layout.activity_popularizehistory
    }

    /**
     * Stays null until initParams obtains it, and every request goes through the safe call, so a
     * request made before then does nothing.
     */
    var vm:PopularizeHistoryViewModel?=null

    /**
     * The adapter holds this same list, so it is changed in place and the adapter is then
     * notified.
     */
    val beans by lazy {
        arrayListOf<PromotionOrderListResponse.OrderBean>()
    }

    /**
     * Next page to request: it is reset to 1 before a full reload and incremented after each
     * successful response, so after the first load it is 2 and a bottom swipe asks for page 2.
     */
    var page=1

    val adapter by lazy {
        PopularizeHistoryAdapter(beans, this)
    }

    var disposable: Disposable ?= null

    override fun loadData() {
        // Posted to the refresh layout so the spinner is shown from the view's message queue; page
        // is reset so the response replaces whatever the list holds.
        findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).post {
            findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).isRefreshing=true
            page=1
            vm?.promotionOrderList(page)
        }
    }

    override fun initParams() {
        vm=ViewModelProviders.of(this).get(PopularizeHistoryViewModel::class.java)
        vm?.apply {
            promotionOrderListResponse?.observe(this@PopularizeHistoryActivity, object:BaseObserver2<PromotionOrderListResponse>() {
                override fun onError(tResource: Resource<PromotionOrderListResponse>?) {
                    findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).isRefreshing=false
                    // The empty view is shown only when a first-page request fails while the list
                    // is still empty; a failed later page leaves the current rows on screen.
                    if (page==1&&beans.size==0) {
                        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.VISIBLE
                    }
                }

                override fun onSucess(tResource: Resource<PromotionOrderListResponse>?) {
                    findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).isRefreshing=false
                    if (page==1) {
                        beans.clear()
                    }
                    beans.addAll(tResource?.data?.order!!)
                    adapter.notifyDataSetChanged()
                    // Advanced only on success, so a failed page is requested again by the next
                    // bottom swipe.
                    page++
                    if (beans.size==0) {
                        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.VISIBLE
                    }
                    else {
                        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.GONE
                    }
                }
            })
        }
        // Each OrderInfoRequest posted on the bus triggers a full reload from page 1 on the main
        // thread; the subscription is kept so onDestroy can dispose it.
        disposable=RxBus.getDefault().toObservable(OrderInfoRequest::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).post {
                findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).isRefreshing=true
                page=1
                vm?.promotionOrderList(page)
            }
        }
        findViewById<TextView>(CommonR.id.tv_nav_title).text = "推广历史"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        (findViewById<ImageButton>(CommonR.id.ib_nav_left) as ImageView).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setOnClickListener {
            finish()
        }

        viewDataBinding.setVariable(2, adapter)
        findViewById<TextView>(R.id.tv_empty_nodata).text="当前暂无推广记录"

        // 设置刷新状态监听
        findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).setOnRefreshListener {
            // A top pull restarts at page 1, while a bottom pull keeps page as it is, which
            // already points at the next page not yet loaded.
            if (it== SwipyRefreshLayoutDirection.TOP) {
                page=1
            }
            vm?.promotionOrderList(page)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the bus subscription so later events no longer reach this destroyed activity.
        disposable?.dispose()
        disposable=null
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE

    }

    override fun clickPopularizeHistoryDetail(
        view: View,
        orderBean: PromotionOrderListResponse.OrderBean
    ) {
        super.clickPopularizeHistoryDetail(view, orderBean)
        val intent=Intent(this, PopularizeHistoryDetailActivity::class.java)
        // Only the order id is passed, under the key value.
        intent.putExtra("value", orderBean.order_id)
        startActivity(intent)
    }
}
