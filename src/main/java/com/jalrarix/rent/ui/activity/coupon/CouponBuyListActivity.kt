/*
 * Shows a refreshable list of coupon packages and lets the user buy one or open its details. Each
 * load goes through vm.couponPackageList(), which is called from loadData, from a pull refresh and
 * on every OrderOnlyMoneyCommitBean event from RxBus. The observed result replaces the contents of
 * the shared beans list that the adapter renders, and it also sets whether the empty-state layout
 * is visible. Buy and detail clicks come back through the Presenter callbacks.
 */
package com.jalrarix.rent.ui.activity.coupon

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponPackageListResponse
import com.jalrarix.rent.beans.OrderOnlyMoneyCommitBean
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityOthermessageBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.CouponBuyListAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.CouponBuyListViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class CouponBuyListActivity: BaseRentDataBindingActivity<ActivityOthermessageBinding>(),
    Presenter {
    /**
     * Holds the RxBus subscription so that onDestroy can dispose of it. Without this, events would
     * keep triggering reloads after the screen is gone.
     */
    private var disposable: Disposable?=null
    private val vm by lazy { CouponBuyListViewModel() }
    /**
     * This is the same list instance the adapter was built with. It is cleared and refilled in
     * place, so replacing it would leave the adapter showing a stale list.
     */
    private val beans by lazy { arrayListOf<CouponPackageListResponse>() }
    private val adapter by lazy { CouponBuyListAdapter(beans, this) }

    override fun initViews(): Int=R.layout.activity_othermessage

    override fun loadData() {
        vm.couponPackageList()
    }

    override fun setStatusBarColor(): Int=Color.WHITE

    override fun setStatusBarTranslucent(): Int = 0

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text="优惠券包"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_empty_nodata).text="暂无内容"

        viewDataBinding.adapter=adapter
        // Because of the safe call, no observer is registered if the LiveData is null, and the
        // list then never fills.
        vm.couponPackageListResponse?.observe(this, object : BaseObserver2<List<CouponPackageListResponse>>() {
            override fun onSucess(tResource: Resource<List<CouponPackageListResponse>>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipe_othermessage).isRefreshing=false
                // Old entries are dropped before the new ones are added. With 3 packages the empty
                // layout is GONE; with null data the list stays empty and the layout is VISIBLE.
                beans.clear()
                if (tResource?.data!=null) {
                    beans.addAll(tResource.data!!)
                }
                adapter.notifyDataSetChanged()
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=if (beans.size==0) View.VISIBLE else View.GONE
            }

            override fun onError(tResource: Resource<List<CouponPackageListResponse>>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipe_othermessage).isRefreshing=false
                // The empty layout is shown on error whether or not beans still holds entries from
                // an earlier load.
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.VISIBLE
            }
        })

        // Each posted OrderOnlyMoneyCommitBean triggers a reload on the main thread. The event's
        // contents are not read.
        disposable=RxBus.getDefault().toObservable(OrderOnlyMoneyCommitBean::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe{
            vm.couponPackageList()
        }

        findViewById<SwipyRefreshLayout>(R.id.swipe_othermessage).setOnRefreshListener {
            vm.couponPackageList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun clickBuyCoupons(view: View, bean: CouponPackageListResponse) {
        super.clickBuyCoupons(view, bean)
        // Only packages whose btn_tag is 1 open payment, which receives the price and the id as a
        // string. Other values do nothing beyond the super call.
        if (bean.btn_tag==1) {
            CommonPayActivity.startActivity(this@CouponBuyListActivity, bean.price, bean.id.toString())
        }
    }

    override fun clicJumpCouponsDetail(view: View, id: Int) {
        super.clicJumpCouponsDetail(view, id)
        startActivity(Intent(this@CouponBuyListActivity, CouponBuyDetailActivity::class.java).apply {
            // The detail screen receives the package id as a string under the key "value".
            putExtra("value", id.toString())
        })
    }
}
