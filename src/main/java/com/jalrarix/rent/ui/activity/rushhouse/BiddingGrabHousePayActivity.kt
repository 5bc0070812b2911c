/*
 * Checks a bid for the house id passed in the intent and, if the check succeeds, shows a pay
 * fragment in R.id.container; every failed check closes the activity. The pay fragment reports
 * back through OnExchangeListener: it can close the flow, open a coupon list fragment, or post a
 * commit event on RxBus. When a ChoiceCouponBean arrives on RxBus, the handler closes the coupon
 * list and shows the pay fragment again. If the bean carries complete pay info, that info is kept
 * for the next coupon list. loadData reads viewModel, which initParams assigns only when the id is
 * present.
 */
package com.jalrarix.rent.ui.activity.rushhouse

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BiddingGrabHouseCommitBean
import com.jalrarix.rent.beans.ChoiceCouponBean
import com.jalrarix.rent.beans.GrabHouseCheckBidOrBidRequest
import com.jalrarix.rent.beans.GrabHouseCheckBidResponse
import com.jalrarix.rent.beans.PayBeanResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.BiddingGrabHousePayFragment
import com.jalrarix.rent.ui.fragment.pay.CommonCouponFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.BiddingGrabHousePayViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BiddingGrabHousePayActivity : BaseRentActivity() {
    private lateinit var viewModel: BiddingGrabHousePayViewModel

    /**
     * Holds the RxBus subscription made in initParams; onDestroy clears it so coupon events no
     * longer reach this activity's fragment manager.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Taken from the "biddingHouseId" extra. initParams finishes when it is null or empty, which
     * the later non-null assertions rely on.
     */
    private var biddingHouseId: String? = null

    // 保存旧的支付信息
    private var payBeanInfoOld: PayBeanResponse? = null

    override fun loadData() {
        // With an empty id, initParams returned before assigning the lateinit viewModel, so this
        // check also keeps viewModel from being read uninitialised.
        if (!biddingHouseId.isNullOrEmpty()) {
            val grabHouseCheckBidOrBidRequest = GrabHouseCheckBidOrBidRequest()
            grabHouseCheckBidOrBidRequest.id = biddingHouseId!!
            viewModel.checkBidGrabHouse(grabHouseCheckBidOrBidRequest)
        }
    }

    override fun setStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.dialog_bg_color)
    }

    override fun initParams() {
        // The key must match the one written in startActivity below.
        biddingHouseId = intent?.getStringExtra("biddingHouseId")
        if (biddingHouseId.isNullOrEmpty()) {
            finish()
            return
        }

        viewModel = ViewModelProviders.of(this).get(BiddingGrabHousePayViewModel::class.java)
        // The safe call means that if the view model exposes no LiveData, no observer is
        // registered and nothing is shown.
        viewModel.checkBidGrabResponse?.observe(this, object :
            BaseObserver2<AllInfoResponse<GrabHouseCheckBidResponse>>(this) {
            override fun onError(tResource: Resource<AllInfoResponse<GrabHouseCheckBidResponse>>?) {
                finish()
            }

            override fun onSucess(tResource: Resource<AllInfoResponse<GrabHouseCheckBidResponse>>?) {
                val result = tResource?.data?.result
                // A result of -1 or 0 shows the server message. A result of 1 with data shows the
                // pay fragment. Any other value, including a null result, shows the generic
                // network error. Every path except 1-with-data finishes the activity.
                when (result) {
                    -1, 0 -> {
                        // 失败
                        ToastUtils.showShort(tResource?.data?.message)
                        finish()
                    }
                    1 -> {
                        // 成功
                        val payInfo = tResource?.data?.data
                        if (payInfo == null) {
                            // 失败
                            finish()
                            return
                        }

                        showBiddingGrabHousePayFragment(payInfo)
                    }
                    else -> {
                        // 失败
                        ToastUtils.showShort(R.string.app_network_error)
                        finish()
                    }
                }
            }
        })

        // For example, a bean with payBeanInfo set and couponId null hides the coupon list and
        // shows the pay fragment again, but keeps the previous payBeanInfoOld.
        compositeDisposable.add(
            RxBus.getDefault().toObservable(ChoiceCouponBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t: ChoiceCouponBean ->
                    supportFragmentManager.findFragmentByTag(tag_couponList)?.let {
                        // If no coupon list has been added, findFragmentByTag returns null and
                        // this step is skipped.
                        dismissFragment(it as BaseFragment)
                    }
                    // Expects the pay fragment to be present under tag_bidding when a bean
                    // arrives, because the cast below does not accept null.
                    val biddingFragment =
                        supportFragmentManager.findFragmentByTag(tag_bidding)
                    showFragment(biddingFragment as BaseFragment)
                    if (t.payBeanInfo == null || t.couponId == null) {
                        return@subscribe
                    }
                    payBeanInfoOld = t.payBeanInfo
                }
        )
    }

    override fun initViews(): Int {
        return R.layout.bidding_grab_house_pay_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is rebuilt from saved state, it closes instead of restoring its
        // fragments.
        if (savedInstanceState != null) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the RxBus subscription but leaves the container reusable.
        compositeDisposable.clear()
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    /**
     * 显示支付抢单页面
     */
    private fun showBiddingGrabHousePayFragment(payInfo: GrabHouseCheckBidResponse) {
        val biddingGrabHousePayFragment =
            BiddingGrabHousePayFragment.newInstance(biddingHouseId!!, payInfo)
        biddingGrabHousePayFragment.setOnExchangeListener(
            object : BiddingGrabHousePayFragment.OnExchangeListener {
                override fun dismissFragment() {
                    // Hides the pay fragment, then ends the whole flow by finishing the activity.
                    this@BiddingGrabHousePayActivity.dismissFragment(biddingGrabHousePayFragment as BaseFragment)
                    finish()
                }

                override fun chooseCoupon(
                    use_param: String,
                    business_type: String
                ) {
                    // payBeanInfoOld is set by the first ChoiceCouponBean that carries both
                    // payBeanInfo and couponId, which the pay fragment posts once the pay info for
                    // the typed amount has arrived. Until then there is nothing to choose from, so
                    // the tap is ignored.
                    val info = payBeanInfoOld?.info ?: return
                    showCommonCouponFragment(
                        use_param,
                        business_type,
                        info.bean_num,
                        info.choose_coup.cup_id.toString(),
                        info.usable_count,
                        info.no_usable_count
                    )
                }

                // Does not submit anything itself; it only posts a BiddingGrabHouseCommitBean, and
                // this activity does not subscribe to that type.
                override fun exchange(id: String, bean_num: String, coupon_id: String) {
                    RxBus.getDefault()
                        .post(BiddingGrabHouseCommitBean(id, bean_num, coupon_id))
                }
            })
        // The tag_bidding tag is what the ChoiceCouponBean handler later uses to find this
        // fragment and show it again.
        addFragment(biddingGrabHousePayFragment as BaseFragment)
    }

    /**
     * 显示优惠券列表
     */
    private fun showCommonCouponFragment(
        use_param: String,
        business_type: String,
        payBean: String,
        cup_id: String,
        usable_count: String,
        no_usable_count: String
    ) {
        val fragment = CommonCouponFragment.newInstance(
            use_param,
            business_type,
            payBean,
            cup_id,
            usable_count,
            no_usable_count
        )
        val transaction = supportFragmentManager.beginTransaction()
        // Adds the list on top of the still-visible pay fragment, without a back-stack entry.
        // commitAllowingStateLoss lets the commit run after state is saved.
        transaction.add(R.id.container, fragment as Fragment, tag_couponList).commitAllowingStateLoss()
    }

    /**
     * 关闭弹出显示页面
     */
    private fun dismissFragment(baseFragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        OtherUtils.fixBug(this)
        // popBackStack runs before the hide commit below is queued.
        supportFragmentManager.popBackStack()
        // Hides rather than removes, so the fragment stays attached under its tag with its state
        // kept.
        transaction.hide(baseFragment as Fragment).commitAllowingStateLoss()
    }

    /**
     * 显示弹出页面
     */
    private fun showFragment(baseFragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Undoes the hide applied by dismissFragment.
        transaction.show(baseFragment as Fragment).commitAllowingStateLoss()
    }

    /**
     * 添加弹出页面
     */
    private fun addFragment(baseFragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, baseFragment as Fragment, tag_bidding)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * These tags link the add calls to the lookups in the RxBus handler.
         */
        private const val tag_bidding = "bidding"
        private const val tag_couponList = "couponList"

        /**
         * Supplies the "biddingHouseId" extra that initParams requires; an empty value makes the
         * new activity finish at once.
         */
        fun startActivity(context: Context, biddingHouseId: String) {
            Intent(context, BiddingGrabHousePayActivity::class.java).run {
                this.putExtra("biddingHouseId", biddingHouseId)
                context.startActivity(this)
            }
        }
    }
}
