/*
 * Shows one coupon package, chosen by the "value" intent extra. loadData asks the view model to
 * fetch it, and the observer registered in initParams fills in the page when the data arrives:
 * title, price, buy button and a list of subtitle and HTML description rows. The buy button opens
 * CommonPayActivity with the price and id only when btn_tag is 1, and its background reflects the
 * same flag. An RxBus subscription to OrderOnlyMoneyCommitBean either closes the page or fetches
 * the detail again, and it is disposed in onDestroy.
 */
package com.jalrarix.rent.ui.activity.coupon

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponPackageDetailResponse
import com.jalrarix.rent.beans.OrderOnlyMoneyCommitBean
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.CouponBuyListViewModel
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class CouponBuyDetailActivity : BaseRentActivity() {
    private var disposable: Disposable? = null
    private val vm: CouponBuyListViewModel by lazy {
        CouponBuyListViewModel()
    }
    private val id: String by lazy {
        // The extra must be present. The !! throws on the first access of id, in loadData or a
        // later refetch, if the page was opened without it.
        intent.getStringExtra("value")!!
    }

    override fun initViews() = R.layout.activity_couponbuydetail

    override fun setStatusBarColor() = ContextCompat.getColor(this@CouponBuyDetailActivity, R.color.colorPrimary)

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "详情"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_write_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE

        val couponPackageDetailResponse = vm.couponPackageDetailResponse
        couponPackageDetailResponse?.observe(this, object: BaseObserver2<CouponPackageDetailResponse>() {
            override fun onSucess(tResource: Resource<CouponPackageDetailResponse>?) {
                // A response with null data is ignored, so the page keeps whatever its layout or
                // an earlier response showed.
                if (tResource?.data != null) {
                    findViewById<ScrollView>(R.id.scroll_couponbuydetail).visibility = View.VISIBLE
                    // The listener captures this response. Each refetch installs a new one, so
                    // clicks use the newest price and btn_tag.
                    findViewById<TextView>(R.id.tv_couponbuydetail_buy).setOnClickListener {
                        if (tResource.data?.btn_tag==1) {
                            // The price is passed with !!, so a package without a price throws
                            // here when it is bought.
                            CommonPayActivity.startActivity(
                                this@CouponBuyDetailActivity,
                                tResource.data?.price!!,
                                id
                            )
                        }
                    }
                    findViewById<TextView>(R.id.tv_couponbuydetail_buy).text = tResource.data?.btn_str
                    if (tResource.data?.btn_tag==1) {
                        findViewById<TextView>(R.id.tv_couponbuydetail_buy).setBackgroundResource(R.drawable.shape_couponbuydetail_sel)
                    } else {
                        findViewById<TextView>(R.id.tv_couponbuydetail_buy).setBackgroundResource(R.drawable.shape_couponbuydetail_nor)
                    }
                    findViewById<ScrollView>(R.id.scroll_couponbuydetail).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_couponbuydetail_title).text = tResource.data?.title
                    // SpanUtils applies setFontSize to the most recent append, so only the price
                    // text is enlarged and the "¥" keeps the default size. A null price throws at
                    // the !!.
                    findViewById<TextView>(R.id.tv_couponbuydetail_price).text = SpanUtils().append("¥")
                        .append(tResource.data!!.price)
                        .setFontSize(25, true)
                        .create()
                    // Clearing first keeps a refetch after a payment from stacking a second copy
                    // of the description rows.
                    findViewById<LinearLayout>(R.id.layout_couponbuydetail_desp).removeAllViews()
                    // Each tab entry adds two children: its subtitle, 15dp below the previous row,
                    // and its HTML body, 5dp below the subtitle. Two tabs therefore give four
                    // views. An empty list leaves the section blank, and a null tab throws.
                    for (i in 0..<tResource.data?.tab!!.size) {
                        var params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        params.topMargin = SizeUtils.dp2px(15f)
                        var params1 = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        params1.topMargin = SizeUtils.dp2px(5f)

                        // The view is inflated with no parent, so the layout's own root params are
                        // dropped and params/params1 supply the width and margin instead.
                        val view: View = LayoutInflater.from(this@CouponBuyDetailActivity).inflate(R.layout.view_couponbuydetail_title, null, false)
                        val viewText = view as TextView
                        viewText.text = tResource.data?.tab!![i].subtit
                        findViewById<LinearLayout>(R.id.layout_couponbuydetail_desp).addView(view, params)

                        val view1: View = LayoutInflater.from(this@CouponBuyDetailActivity).inflate(R.layout.view_couponbuydetail_desp, null, false)
                        val viewText1 = view1 as TextView
                        // The html field is parsed into styled text, so its markup tags are
                        // rendered rather than shown literally.
                        viewText1.text = Html.fromHtml(tResource.data?.tab!![i].html)
                        findViewById<LinearLayout>(R.id.layout_couponbuydetail_desp).addView(view1, params1)
                    }
                }
            }

            override fun onError(tResource: Resource<CouponPackageDetailResponse>?) {
            }
        })
        // After a payment result: close the page or reload the package detail
        disposable = RxBus.getDefault().toObservable(OrderOnlyMoneyCommitBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                if (data.isNeedFinish) {
                    this@CouponBuyDetailActivity.finish()
                } else {
                    // The refetch uses the same id and calls the observer above again, which
                    // rebuilds the whole page with the updated button state.
                    vm.couponPackageDetail(id)
                }
            }
    }

    override fun loadData() {
        vm.couponPackageDetail(id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops bus events from calling finish or refetching on a destroyed
        // activity.
        disposable?.dispose()
    }
}
