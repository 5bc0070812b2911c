/*
 * Shows one paged coupon list, either the status-"1" list (valid) or the "2,3,4" list (invalid),
 * depending on a boolean extra read at startup. Every load goes through
 * CouponListViewModel.getCouponList with the current status, three filter strings and the page
 * number. The list results come back to an observer that fills the shared beans list, shows or
 * hides the empty-state views and moves the page counter forward. Pull-to-refresh, filter results
 * from CouponTagChoiceActivity and CouponListResponse events posted on RxBus all start new loads
 * through this same path.
 */
package com.jalrarix.rent.ui.activity.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.CouponListResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.adapter.CouponListAdapter
import com.jalrarix.rent.ui.fragment.GetNewCouponFragment
import com.jalrarix.rent.ui.fragment.pay.CouponDialogFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.CouponListViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 功能：有效优惠券列表和无效优惠券列表
 */
class CouponListActivity: BaseRentActivity(), CouponListAdapter.OnChoiceListener {
    /**
     * The ViewModel is created on first use and is scoped to this activity, so both observers and
     * all reload paths share one instance.
     */
    private val vm by lazy {
        ViewModelProviders.of(this).get(CouponListViewModel::class.java)
    }
    override fun initViews(): Int {
        return R.layout.activity_coupon_list
    }
    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }
    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    private lateinit var adapter: CouponListAdapter
    /**
     * Holds the next page to request. It goes up only after a successful load and goes back to 1
     * on a top refresh, a filter change or an RxBus event.
     */
    private var page = 1
    // 列表筛选字段
    private var business_type = ""
    private var preferential_type = ""
    private var expire_type = ""

    /**
     * Defaults to true when the extra is missing. It picks the status string for each request and
     * turns on the trailing-item handling for the valid list.
     */
    private var isValid = true

    /**
     * This same list object is handed to CouponListAdapter, so changes here only appear after
     * notifyDataSetChanged.
     */
    private val beans by lazy {
        arrayListOf<Any>()
    }

    companion object {
        fun startActivity(context: Context, isValid: Boolean) {
            val intent = Intent(context, CouponListActivity::class.java)
            intent.putExtra("coupon_is_valid_key", isValid)
            context.startActivity(intent)
        }
    }

    /**
     * initView runs before the observers are registered because the callbacks use the lateinit
     * adapter that initView creates.
     */
    override fun initParams() {
        isValid = intent?.getBooleanExtra("coupon_is_valid_key", true) ?: true
        initView()
        vm.getCouponListResponse?.observe(this, object: BaseObserver2<CouponListResponse>() {
            override fun onSucess(tResource: Resource<CouponListResponse>?) {
                // For the valid list, a later page first drops the trailing empty-string item
                // added by the previous load, so only one such item sits at the end. For example,
                // page 1 with 3 coupons gives 3 coupons plus "" (size 4). Page 2 with 2 coupons
                // removes "", adds 2 and adds "" again (size 6).
                if (page==1) {
                    beans.clear()
                } else {
                    if (isValid) {
                        if (beans.size>0) {
                            beans.removeAt(beans.size-1)
                        }
                    }
                }
                beans.addAll(tResource?.data?.pageData!!)
                // The empty-state views appear only when the first page comes back with zero
                // items. An empty later page keeps the rows already loaded.
                if (page==1 && tResource?.data?.pageData != null && tResource.data?.pageData?.size == 0) {
                    findViewById<RelativeLayout>(R.id.layout_empty_couponlist_nodata).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.layout_empty_couponlist_contact).visibility = View.VISIBLE
                    if (isValid) {
                        findViewById<LinearLayout>(R.id.layout_empty_couponlist_rule).visibility = View.VISIBLE
                    }
                } else {
                    if (isValid) {
                        beans.add("")
                    }
                    findViewById<RelativeLayout>(R.id.layout_empty_couponlist_nodata).visibility = View.GONE
                }
                adapter.notifyDataSetChanged()
                findViewById<SwipyRefreshLayout>(R.id.swipy_couponlist).isRefreshing = false
                // After success the counter points at the next page. A bottom pull then requests
                // that page.
                page++
            }

            // On error the page counter is left as it is, so the next pull asks for the same page
            // again. Only a first-page failure clears the list and shows the empty state.
            override fun onError(tResource: Resource<CouponListResponse>?) {
                if (page==1) {
                    beans.clear()
                    adapter.notifyDataSetChanged()
                    findViewById<RelativeLayout>(R.id.layout_empty_couponlist_nodata).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.layout_empty_couponlist_contact).visibility = View.VISIBLE
                    if (isValid) findViewById<LinearLayout>(R.id.layout_empty_couponlist_rule).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.layout_empty_couponlist_nodata).visibility = View.GONE
                }
                findViewById<SwipyRefreshLayout>(R.id.swipy_couponlist).isRefreshing = false
            }
        })
        // The coupon dialog opens only when the returned data is non-null and its num is greater
        // than zero. Errors are ignored.
        vm.couponAdvResonse?.observe(this, object:BaseObserver2<CouponAdvResponse>() {
            override fun onSucess(tResource: Resource<CouponAdvResponse>?) {
                if (tResource?.data != null) {
                    if (tResource.data!!.num.toInt()>0) {
                        CouponDialogFragment.getInstance(tResource.data).show(this@CouponListActivity, "coupon")
                    }
                }
            }

            override fun onError(tResource: Resource<CouponAdvResponse>?) {
            }
        })
        // Any CouponListResponse posted on RxBus reloads from page 1 with the current filters on
        // the main thread. The subscription is kept so that onDestroy can dispose it.
        disposable = RxBus.getDefault().toObservable(CouponListResponse::class.java).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    page = 1
                    // This reload asks for the status that matches the list shown on this screen.
                    vm.getCouponList(if (isValid) "1" else "2,3,4", business_type, preferential_type, expire_type, page);
                }.subscribe()
    }

    private fun initView() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText(
                if (isValid)
                    "优惠券"
                else
                    "无效券")
        findViewById<ImageButton>(R.id.ib_contant).setImageResource(R.mipmap.ic_exchange_coupon)
        // In invalid mode this button and the filter button are hidden further down, but their
        // listeners are still set.
        findViewById<ImageButton>(R.id.ib_contant).setOnClickListener {
            GetNewCouponFragment.getInstance().show(this, "coupon")
        }
        // The current filters are sent as value1 to value3. onActivityResult reads the same keys
        // back under request code 133.
        findViewById<ImageButton>(R.id.ib_filter).setOnClickListener {
            val intent = Intent(this, CouponTagChoiceActivity ::class.java)
            intent.putExtra("value1", business_type)
            intent.putExtra("value2", preferential_type)
            intent.putExtra("value3", expire_type)
            startActivityForResult(intent, 133)
            overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no);
        }
        if (!isValid) {
            findViewById<ImageButton>(R.id.ib_contant).visibility = View.GONE
            findViewById<ImageButton>(R.id.ib_filter).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tv_empty).setText("暂无优惠券")
        findViewById<TextView>(R.id.tv_empty_couponlist_rule).setOnClickListener {
        }
        // Opens a new instance of this screen showing the invalid list, on top of the current one.
        findViewById<TextView>(R.id.tv_empty_couponlist_invalid).setOnClickListener {
            startActivity(this, false)
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        adapter = CouponListAdapter(isValid, beans, this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // A top pull resets to page 1. A bottom pull keeps the page counter, so it loads the next
        // page with the same filters.
        findViewById<SwipyRefreshLayout>(R.id.swipy_couponlist).setOnRefreshListener { direction ->
            if (SwipyRefreshLayoutDirection.TOP == direction) {
                page = 1;
            }
            vm.getCouponList(if (isValid) "1" else "2,3,4", business_type, preferential_type, expire_type, page)
        }
    }
    override fun loadData() {
        // The first load always uses empty filters and page 1, which matches the starting values
        // of the fields.
        vm.getCouponList(if (isValid) "1" else "2,3,4", "", "", "", 1)
    }
    /**
     * CouponListAdapter.OnChoiceListener callback. It opens the invalid-coupon list the same way
     * as the empty-state link does.
     */
    override fun inValid() {
        startActivity(this, false)
    }

    private var disposable: Disposable?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        // BarUtils.setDark is called before super.onCreate.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops RxBus events from reaching this finished activity. Setting the field to
        // null keeps a second onDestroy from disposing it again.
        disposable?.dispose()
        disposable = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful filter result resets paging, shows the refresh spinner and reloads with the
        // new filters. It uses the !! operator on the intent and on all three extras.
        if (resultCode== Activity.RESULT_OK && requestCode==133) {
            findViewById<SwipyRefreshLayout>(R.id.swipy_couponlist).isRefreshing = true
            page = 1
            business_type = data!!.getStringExtra("value1")!!
            preferential_type = data.getStringExtra("value2")!!
            expire_type = data.getStringExtra("value3")!!
            vm.getCouponList(if (isValid) "1" else "2,3,4", business_type, preferential_type, expire_type, page);
            // The filter icon switches to its "has choice" form when any of the three filters is
            // non-empty.
            findViewById<ImageButton>(R.id.ib_filter).setImageResource(if (business_type=="" && preferential_type=="" && expire_type=="") R.mipmap.ic_rob_choicetag else R.mipmap.ic_rob_haschoicetag)
        } else if (resultCode== Activity.RESULT_OK && requestCode==12) {
            vm.getCouponAdvData("7")
        }
    }
}
