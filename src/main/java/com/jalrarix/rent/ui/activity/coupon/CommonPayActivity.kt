/*
 * Hosts a payment screen with two entry modes: a bean payment described by a bean amount, a JSON
 * parameter string and a type, or a money-only payment for an order. In bean mode, loadData
 * requests pay info through CommonPayViewModel, and the observer set up in initParams routes on
 * the returned status to a closing event, a dialog or a fragment. Each fragment reports back
 * through a listener, which posts an RxBus result and finishes the activity. Coupon choices arrive
 * as RxBus events; they can replace the stored response, and the same status routing is then run
 * again.
 */
package com.jalrarix.rent.ui.activity.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ChoiceCouponBean
import com.jalrarix.rent.beans.OrderCommitBean
import com.jalrarix.rent.beans.OrderOnlyMoneyCommitBean
import com.jalrarix.rent.beans.PayBeanInfo
import com.jalrarix.rent.beans.PayBeanResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.activity.my.HouseBeanRechargeActivity
import com.jalrarix.rent.ui.fragment.pay.CommonCouponFragment
import com.jalrarix.rent.ui.fragment.pay.CommonExchangeFragment
import com.jalrarix.rent.ui.fragment.pay.CommonPayFragment
import com.jalrarix.rent.ui.fragment.pay.CommonPayOnlyMoneyFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.CommonPayViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.Resource
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.json.JSONObject

class CommonPayActivity: BaseRentActivity() {
    /**
     * Created lazily on its first use in initParams and cleared in onDestroy, which ends the RxBus
     * subscription.
     */
    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    private lateinit var viewModel: CommonPayViewModel

    /**
     * Holds the latest pay-info response. It is replaced by a coupon choice only when that choice
     * carries both new info and a coupon id, and the status routing and coupon parameters read
     * from it.
     */
    var payBeanInfoOld: PayBeanResponse? = null
    var payBean: String? = null
    private var type: String? = null
    private var useParam: String? = null
    private var payMoney: String? = null
    private var orderId: String? = null

    companion object {
        /**
         * Starts bean mode; loadData only takes this path when all three extras are non-empty.
         */
        fun startActivity(context: Context, payBean: String, useParam: String, type: String) {
            val intent = Intent(context, CommonPayActivity::class.java)
            intent.putExtra("bean", payBean)
            intent.putExtra("useParam", useParam)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * 仅支付金额
         */
        fun startActivity(context: Context, payMoney: String, orderId: String) {
            // Money-only mode; loadData uses it only when the bean-mode extras are incomplete, so
            // bean mode wins if both sets are present.
            val intent = Intent(context, CommonPayActivity::class.java)
            intent.putExtra("payMoney", payMoney)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }

    override fun setStatusBarColor() = ContextCompat.getColor(this, R.color.dialog_bg_color)

    override fun setStatusBarTranslucent() = 0

    override fun initViews(): Int = R.layout.commpay_activity

    override fun initParams() {
        payBean = intent?.getStringExtra("bean")
        type = intent?.getStringExtra("type")
        useParam = intent?.getStringExtra("useParam")
        payMoney = intent?.getStringExtra("payMoney")
        orderId = intent?.getStringExtra("orderId")

        // The activity finishes when neither the bean set (bean, type, useParam) nor the money set
        // (payMoney, orderId) is fully non-empty. For example, bean and type present but useParam
        // empty, with no payMoney, closes the screen.
        if ((TextUtils.isEmpty(payBean) || TextUtils.isEmpty(type) || TextUtils.isEmpty(useParam)) && (TextUtils.isEmpty(payMoney) || TextUtils.isEmpty(orderId))) {
            finish()
            return
        }

        // The view model must exist before loadData calls getPayInfo; the early return above
        // leaves it uninitialised, so nothing after finish may touch it.
        viewModel = ViewModelProviders.of(this).get(CommonPayViewModel::class.java)
        viewModel.payInfoResponse?.observe(this, object : BaseObserver2<PayBeanResponse>(this) {
            override fun onSucess(tResource: Resource<PayBeanResponse>?) {
                val info = tResource?.data?.info

                // A response without info cannot drive any fragment, so the screen closes.
                if (info == null) {
                    finish()
                    return
                }

                payBeanInfoOld = tResource?.data

                // Status "-1" posts OrderCommitBean with an empty coupon id and this bean amount,
                // then closes. Statuses "0" and "2" show the same insufficient-beans dialog, and
                // "1" shows the exchange fragment. Any other status does nothing, so the screen
                // stays open with no fragment.
                when (tResource?.data?.status) {
                    "-1" -> {
                        RxBus.getDefault().post(OrderCommitBean("", payBean!!))
                        finish()
                    }
                    "0" -> {
                        val activity = this@CommonPayActivity
                        val dialog = ChoiceDialog.getInstanceByChoice("房豆不足", "确定", "取消")
                        dialog.setOnDialogPosListener {
                            // The positive button opens a WeChat mini program page with the user's
                            // passport uid, role id and city as query parameters. When WeChat is
                            // not installed, a toast is shown instead.
                            val api: IWXAPI = WXAPIFactory.createWXAPI(activity, Params.weixinAppID)
                            if (!api.isWXAppInstalled) {
                                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                                return@setOnDialogPosListener
                            }
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_MINI_PROGRAM_ID"
                            req.path = "subPackages/login/login?package_type=2" +
                                    "&passport_uid=${UserConfig.readPassportUid()}" +
                                    "&role_id=${UserConfig.readRoleId()}" +
                                    "&city=${UserConfig.readCity()}"
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            api.sendReq(req)
                        }
                        // Dismissing the dialog finishes the activity, whichever button was
                        // pressed.
                        dialog.setOnDialogDismissListener {
                            activity.finish()
                        }
                        dialog.show(activity)
                    }
                    "1" -> {
                        showExchangeFragment(info)
                    }
                    "2" -> {
                        val activity = this@CommonPayActivity
                        val dialog = ChoiceDialog.getInstanceByChoice("房豆不足", "确定", "取消")
                        dialog.setOnDialogPosListener {
                            val api: IWXAPI = WXAPIFactory.createWXAPI(activity, Params.weixinAppID)
                            if (!api.isWXAppInstalled) {
                                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                                return@setOnDialogPosListener
                            }
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_MINI_PROGRAM_ID"
                            req.path = "subPackages/login/login?package_type=2" +
                                    "&passport_uid=${UserConfig.readPassportUid()}" +
                                    "&role_id=${UserConfig.readRoleId()}" +
                                    "&city=${UserConfig.readCity()}"
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            api.sendReq(req)
                        }
                        dialog.setOnDialogDismissListener {
                            activity.finish()
                        }
                        dialog.show(activity)
                    }
                }
            }

            // Any request error simply closes the screen.
            override fun onError(tResource: Resource<PayBeanResponse>?) {
                finish()
            }
        })

        compositeDisposable.add(RxBus.getDefault().toObservable(ChoiceCouponBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // 卸载优惠券选择界面
                    (supportFragmentManager.findFragmentByTag("couponList") as BaseFragment?)?.run {
                        dismissFragment(this)
                    }

                    // A choice missing either payBeanInfo or couponId keeps the previous response,
                    // so the routing below replays the old status.
                    if (it.payBeanInfo != null && it.couponId != null) {
                        payBeanInfoOld = it.payBeanInfo
                    }
                    // This routing differs from the observer's: here "0" opens the pay fragment
                    // and "2" offers recharge. The !! calls rely on payBeanInfoOld having been set
                    // from a response with non-null info.
                    when (payBeanInfoOld?.status) {
                        "-1" -> {
                            RxBus.getDefault().post(OrderCommitBean("", payBean!!))
                            finish()
                        }
                        "0" -> {
                            showPayFragment(payBeanInfoOld!!.info!!)
                        }
                        "1" -> {
                            showExchangeFragment(payBeanInfoOld!!.info!!)
                        }
                        "2" -> {
                            showChooseRecharge()
                        }
                    }
                })
    }

    override fun loadData() {
        // Bean mode copies useParam and adds payBean as "price" only when it is missing. For
        // example, useParam {"a":1} with payBean "30" becomes {"a":1,"price":"30"}. An existing
        // price is kept.
        if (!TextUtils.isEmpty(payBean) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(useParam)) {
            try {
                val jsonObject = JSONObject(useParam!!)
                if (!jsonObject.has("price")) {
                    jsonObject.put("price", payBean!!)
                }
                viewModel.getPayInfo(payBean!!, jsonObject.toString(), type!!, "")
            } catch (e: Exception) {
                finish()
            }
        } else if (!TextUtils.isEmpty(payMoney) && !TextUtils.isEmpty(orderId)) {
            showOnlyMoney()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance closes itself rather than being rebuilt from saved state.
        if (savedInstanceState != null) {
            finish()
        }
    }

    /**
     * Either button finishes the activity. The positive one first opens HouseBeanRechargeActivity.
     */
    private fun showChooseRecharge() {
        val dialog = ChoiceDialog.getInstanceByChoice("剩余房豆不足，是否立即充值", "确定", "取消")
        dialog.setOnDialogDismissListener {
            finish()
        }
        dialog.setOnDialogPosListener {
            startActivity(Intent(this, HouseBeanRechargeActivity::class.java))
            finish()
        }
        dialog.show(this)
    }

    fun showExchangeFragment(payInfo: PayBeanInfo) {
        // Builds the same price-augmented JSON as loadData. When reached through the observer,
        // loadData has already parsed this string, so the parse here does not throw for that path.
        val jsonObject = JSONObject(useParam!!)
        if (!jsonObject.has("price")) {
            jsonObject.put("price", payBean!!)
        }
        val fragment = CommonExchangeFragment.newInstance(jsonObject.toString(), payInfo, type!!).apply {
            setOnExchangeListener(object : CommonExchangeFragment.OnExchangeListener {
                // Posts the exchange result with the coupon id and bean value given by the
                // fragment (this parameter shadows the field), then removes the fragment and
                // closes.
                override fun exchange(couponId: String, payBean: String) {
                    RxBus.getDefault().post(OrderCommitBean(couponId, payBean))
                    dismissFragment(this@apply)
                    finish()
                }

                override fun dismissFragment() {
                    this@CommonPayActivity.dismissFragment(this@apply)
                    finish()
                }

                // Opens coupon selection. A missing chosen coupon is passed as cup_id "0", and the
                // counts come from the stored response.
                override fun chooseCoupon(use_param: String, business_type: String) {
                    showChooseCouponFragment(use_param, business_type, payBean!!, (payBeanInfoOld!!.info!!.choose_coup?.cup_id ?: 0).toString(), payBeanInfoOld!!.info!!.usable_count, payBeanInfoOld!!.info!!.no_usable_count)
                }
            })
        }

        showFragment(fragment)
    }

    private fun showPayFragment(payInfo: PayBeanInfo) {
        val jsonObject = JSONObject(useParam!!)
        if (!jsonObject.has("price")) {
            jsonObject.put("price", payBean!!)
        }
        val fragment = CommonPayFragment.newInstance(jsonObject.toString(), payInfo, type!!).apply {
            // Same listener shape as the exchange fragment, plus error handling.
            setPayListener(object : CommonPayFragment.OnPayListener {
                override fun exchange(couponId: String, payBean: String) {
                    RxBus.getDefault().post(OrderCommitBean(couponId, payBean))
                    dismissFragment(this@apply)
                    finish()
                }

                override fun dismissFragment() {
                    this@CommonPayActivity.dismissFragment(this@apply)
                    finish()
                }

                // On error the fragment is removed and loadData runs again, issuing a fresh
                // pay-info request whose status is routed by the observer.
                override fun error() {
                    this@CommonPayActivity.dismissFragment(this@apply)
                    loadData()
                }

                override fun chooseCoupon(use_param: String, business_type: String) {
                    showChooseCouponFragment(use_param, business_type, payBean!!, (payBeanInfoOld!!.info!!.choose_coup?.cup_id ?: 0).toString(), payBeanInfoOld!!.info!!.usable_count, payBeanInfoOld!!.info!!.no_usable_count)
                }
            })
        }
        showFragment(fragment)
    }

    private fun showOnlyMoney() {
        // The !! calls hold because loadData calls this only after checking that both values are
        // non-empty.
        val fragment = CommonPayOnlyMoneyFragment.newInstance(payMoney!!, orderId!!).apply {
            setPayListener(object : CommonPayOnlyMoneyFragment.OnPayListener {
                override fun exchange() {
                    // Money-only success is reported as OrderOnlyMoneyCommitBean(true). It carries
                    // no coupon or amount.
                    RxBus.getDefault().post(OrderOnlyMoneyCommitBean(true))
                    dismissFragment(this@apply)
                    finish()
                }

                override fun dismissFragment() {
                    this@CommonPayActivity.dismissFragment(this@apply)
                    finish()
                }
            })
        }
        showFragment(fragment)
    }

    /**
     * Replaces the current fragment in the container under the tag "couponList". The RxBus handler
     * looks up that tag to remove this fragment once a coupon is chosen.
     */
    private fun showChooseCouponFragment(use_param: String, business_type: String, payBean: String, cup_id: String, usable_count: String, no_usable_count: String) {
        val fragment = CommonCouponFragment.newInstance(use_param, business_type, payBean, cup_id, usable_count, no_usable_count)
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, "couponList").commitAllowingStateLoss()
    }

    /**
     * Pops the back stack, then removes the given fragment. It commits with state loss allowed, so
     * it still runs after state is saved, and the removal can then be lost on restore.
     */
    private fun dismissFragment(fragment: BaseFragment) {
        val ft = supportFragmentManager.beginTransaction()
        OtherUtils.fixBug(this)
        supportFragmentManager.popBackStack()
        ft.remove(fragment).commitAllowingStateLoss()
    }

    /**
     * Replaces the container's content without adding to the back stack. It allows state loss like
     * the other transactions.
     */
    private fun showFragment(fragment: BaseFragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the RxBus subscription so later coupon events do not reach a destroyed
        // activity.
        compositeDisposable.clear()
    }
}
