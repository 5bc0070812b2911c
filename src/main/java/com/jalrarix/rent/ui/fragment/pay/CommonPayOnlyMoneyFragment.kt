/*
 * Shows a payment sheet for a money-only order, lets the user choose Alipay or WeChat Pay, and
 * starts the chosen payment. initParams shows only the methods the app config lists, makes the two
 * radio buttons exclude each other, and sends a pay request through CommonPayViewModel when the
 * pay button is tapped. pay() stores the chosen method in onlyMoneyPayType before the request, and
 * the view model's response observer reads it to decide which payment path to launch. Outcomes
 * come back over RxBus and go to the host's OnPayListener, which also closes the sheet.
 */
package com.jalrarix.rent.ui.fragment.pay

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.OrderOnlyMoneyCommitBean
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PayResponse
import com.jalrarix.rent.beans.RentPayRequest
import com.jalrarix.rent.beans.RentPayResponse
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.CommonPayViewModel
import com.blankj.utilcode.util.GsonUtils
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import org.json.JSONObject

class CommonPayOnlyMoneyFragment : BaseFragment() {
    /**
     * Set by the host through setPayListener, and every call on it is a safe call, so with no
     * listener set, payment results and the close button have no effect.
     */
    private var onPayListener: OnPayListener? = null
    /**
     * Holds the RxBus subscription made in initParams so that onDestroy can dispose of it.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the last method sent by pay(), either "alipay" or "wxpay". While it holds neither, the
     * success handler launches nothing.
     */
    var onlyMoneyPayType = ""
    private lateinit var viewModel: CommonPayViewModel
    override fun initViews(): Int {
        return R.layout.view_pay_onlymoney
    }

    override fun initParams() {
        // Scoped to this fragment, so the view model and its response data live as long as the
        // fragment does.
        viewModel = ViewModelProviders.of(this).get(CommonPayViewModel::class.java)

        // A row is shown only when its key appears in pay_method, and other keys are skipped. For
        // example, ["alipay"] reveals only the Alipay row, and any row not listed keeps the
        // visibility set in the layout.
        for (pay in Params.configResponse.pay_method) {
            if (pay == "wxpay") {
                requireView().findViewById<RelativeLayout>(R.id.wechat_layout).visibility = View.VISIBLE
            } else if (pay == "alipay") {
                requireView().findViewById<RelativeLayout>(R.id.alipay_layout).setVisibility(View.VISIBLE)
            }
        }
        val payMoney = requireView().findViewById<TextView>(R.id.tv_pay_money)
        // Displays the payMoney string passed to newInstance unchanged.
        payMoney.text = arguments?.getString("payMoney")
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Checking either radio button unchecks the other, so at most one stays checked. Both can
        // still be unchecked, and pay() treats that case as WeChat.
        requireView().findViewById<RadioButton>(R.id.rb_alipay).setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                requireView().findViewById<RadioButton>(R.id.rb_wechat).isChecked = false
            }
        }
        requireView().findViewById<RadioButton>(R.id.rb_wechat).setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                requireView().findViewById<RadioButton>(R.id.rb_alipay).isChecked = false
            }
        }
        requireView().findViewById<TextView>(R.id.tv_pay).setOnClickListener { pay() }
        // Results from the payment screen arrive on the bus: code "0" means paid, for payType 1
        // and payType 2 alike. Any other payType is ignored.
        disposable = RxBus.getDefault()
                .toObservable(PayResponse::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ payResponse: PayResponse ->
                    if (payResponse.payType == 1) {
                        if (payResponse.code == "0") {
                            onPayListener?.exchange()
                        } else {
                            ToastUtils.showShort(payResponse.message)
                        }
                        return@subscribe
                    }
                    if (payResponse.payType == 2) {
                        if (payResponse.code == "0") {
                            onPayListener?.exchange()
                        } else {
                            ToastUtils.showShort(payResponse.message)
                        }
                    }
                })
        // The observer is attached with this fragment as lifecycle owner, and only when
        // payMoneyResponse is not null.
        viewModel.payOnlyMoneyResponse?.observe(this, object : BaseObserver2<Any>(activity as AppCompatActivity) {
            override fun onError(tResource: Resource<Any>?) {
                // Failure is broadcast as OrderOnlyMoneyCommitBean(false) so other subscribers on
                // the bus can react.
                RxBus.getDefault().post(OrderOnlyMoneyCommitBean(false))
            }

            override fun onSucess(tResource: Resource<Any>?) {
                // Both values are read from the JSON form of the response data. optString yields a
                // default value instead of throwing when a key is missing.
                val business_order_no = JSONObject(GsonUtils.toJson(tResource?.data)).optString("bean_order_no")
                val business_type = JSONObject(GsonUtils.toJson(tResource?.data)).optString("business_type")
                if (tResource?.data != null) {
                    if (onlyMoneyPayType == "alipay") {
                        // When app_polymer_pay is 1, the raw JSON goes to jhPay, with channel 2
                        // for Alipay and 1 for WeChat. Any other value parses the data into
                        // RentPayResponse and calls the app-specific helper.
                        if (Params.configResponse.app_polymer_pay == 1) {
                            // The context is cast to CommonPayActivity, so hosting this fragment
                            // in any other activity throws ClassCastException here.
                            OtherUtils.jhPay(GsonUtils.toJson(tResource.data), 2, business_type, business_order_no, context as CommonPayActivity)
                        } else {
                            val payReponse = GsonUtils.fromJson(GsonUtils.toJson(tResource.data), RentPayResponse::class.java)
                            OtherUtils.alipay(payReponse.alipay_str, context as CommonPayActivity, business_type, business_order_no)
                        }
                    } else if (onlyMoneyPayType == "wxpay") {
                        if (Params.configResponse.app_polymer_pay == 1) {
                            OtherUtils.jhPay(GsonUtils.toJson(tResource.data), 1, business_type, business_order_no, context as CommonPayActivity)
                        } else {
                            val payReponse = GsonUtils.fromJson(GsonUtils.toJson(tResource.data), RentPayResponse::class.java)
                            OtherUtils.wxpay(context as CommonPayActivity, payReponse, business_type, business_order_no)
                        }
                    }
                }
            }
        })
    }

    override fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the bus subscription so payment results no longer reach the listener after the
        // fragment is destroyed.
        disposable?.dispose()
    }

    private fun pay() {
        // Only the Alipay button is read. Any state where it is unchecked falls to the WeChat
        // branch.
        val isAlipayChecked = requireView().findViewById<RadioButton>(R.id.rb_alipay).isChecked
        if (isAlipayChecked) {
            if (OtherUtils.hasAlipayApplication(context)) {
                val rentPayRequest = RentPayRequest()
                // Requires the orderId argument that newInstance stores. If it is absent, the !!
                // throws NullPointerException.
                rentPayRequest.id = arguments?.getString("orderId")!!
                rentPayRequest.pay_type = "alipay"
                // Set before the request is sent so that the response observer in initParams knows
                // which payment app to launch.
                onlyMoneyPayType = "alipay"
                viewModel.coupoPackagePay(rentPayRequest)
            } else {
                ToastUtils.showShort("请安装支付宝")
            }
        } else { // 微信
            if (OtherUtils.hasWxApplication(context)) {
                val rentPayRequest = RentPayRequest()
                rentPayRequest.id = arguments?.getString("orderId")!!
                rentPayRequest.pay_type = "wxpay"
                onlyMoneyPayType = "wxpay"
                viewModel.coupoPackagePay(rentPayRequest)
            } else {
                ToastUtils.showShort("请安装微信")
            }
        }
    }

    private fun dismiss() {
        // Closing is delegated to the host through the listener, and nothing happens if no
        // listener is set.
        onPayListener?.dismissFragment()
    }

    fun setPayListener(listener: OnPayListener) {
        onPayListener = listener
    }

    interface OnPayListener {
        fun exchange()
        fun dismissFragment()
    }

    companion object {
        @JvmStatic
        fun newInstance(payMoney: String, orderId: String): CommonPayOnlyMoneyFragment {
            val args = Bundle()
            args.putString("payMoney", payMoney)
            args.putString("orderId", orderId)
            val fragment = CommonPayOnlyMoneyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
