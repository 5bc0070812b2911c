/*
 * Shows a payment sheet for one package, lets the user choose Alipay or WeChat, and starts the
 * payment. The host builds the fragment with newInstance and registers an OnPayListener through
 * setPayListener. initParams then wires the view model observer, the RxBus subscription, the click
 * handlers and the visible payment rows, and it stores the PayBeanInfo argument. loadData fills
 * the views from that stored value. When the user taps pay, pay() posts a CommonPayRequest. Its
 * response launches a payment SDK, and the final PayResponse comes back over RxBus to be forwarded
 * to the listener.
 */
package com.jalrarix.rent.ui.fragment.pay

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.GsonUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CommonPayRequest
import com.jalrarix.rent.beans.CommonPayResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PayBeanInfo
import com.jalrarix.rent.beans.PayResponse
import com.jalrarix.rent.beans.RentPayResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.CommonPayViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 淘金币支付
 * bean_package_id 当前选中的优惠包ID
 * choose_coup 当前选择的优惠券或优惠活动
 * payBean 待支付的淘金币数量
 * remain_bean 用户剩余的淘金币
 * recharge_bean 充值的淘金币
 *
 */
class CommonPayFragment : BaseFragment() {

    companion object {
        /**
         * Packs the arguments under fixed keys. The coupon value goes in "param1", the serialized
         * PayBeanInfo in "param2" and the business type in "param3". The rest of the class reads
         * these keys back, so the keys and this method must change together.
         */
        @JvmStatic
        fun newInstance(couponValue: String, data: PayBeanInfo?, business_type: String) =
                CommonPayFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", couponValue)
                        putSerializable("param2", data)
                        putString("param3", business_type)
                    }
                }
    }

    private lateinit var viewModel: CommonPayViewModel

    /**
     * Holds the "param2" argument once initParams has run. pay() does nothing while this is null.
     */
    private var payBeanInfo: PayBeanInfo? = null

    override fun initViews(): Int {
        return R.layout.tao_pay_layout
    }

    override fun initParams() {
        // requireView throws if the fragment has no view, so every view lookup in this method
        // depends on initParams running after the layout is inflated.
        viewModel = ViewModelProviders.of(this).get(CommonPayViewModel::class.java)
        viewModel.payBeanAfterResponse?.observe(this, object : BaseObserver2<CommonPayResponse>(activity as AppCompatActivity) {
            public override fun onSucess(tResource: Resource<CommonPayResponse>?) {
                tResource?.data?.apply {
                    // A status of 2 only notifies the listener through error(). Any other status
                    // goes on to launch a payment.
                    if (status == 2) {
                        onPayListener?.apply {
                            error()
                        }
                    } else {
                        val order_no = bean_order_no
                        // Inside apply the receiver is the CommonPayResponse, so this copies the
                        // response's own business_type rather than the "param3" argument.
                        val business_type = business_type
                        // The payment channel is taken from the radio button's state when the
                        // response arrives, not from the state when the request was sent.
                        if (requireView().findViewById<RadioButton>(R.id.rb_alipay).isChecked) {
                            //如果经过後台配置，设置了使用聚合支付，掉聚合支付，否则掉MyAlipay
                            if (Params.configResponse.app_polymer_pay == 1) {
                                // The aggregated path takes the raw pay object as JSON, with
                                // channel code 2 for Alipay. The direct path below first
                                // round-trips pay through JSON into a RentPayResponse to get
                                // alipay_str.
                                OtherUtils.jhPay(GsonUtils.toJson(tResource.data?.pay), 2, business_type, order_no, context as AppCompatActivity)
                            } else {
                                val outBean = GsonUtils.fromJson(GsonUtils.toJson(tResource.data?.pay), RentPayResponse::class.java)
                                OtherUtils.alipay(outBean.alipay_str, context as AppCompatActivity, business_type, order_no)
                            }
                        } else {
                            //如果经过後台配置，设置了使用聚合支付，掉聚合支付，否则掉微信支付
                            if (Params.configResponse.app_polymer_pay == 1) {
                                OtherUtils.jhPay(GsonUtils.toJson(tResource.data?.pay), 1, business_type, order_no, context as AppCompatActivity)
                            } else {
                                val outBean = GsonUtils.fromJson(GsonUtils.toJson(tResource.data?.pay), RentPayResponse::class.java)
                                OtherUtils.wxpay(context as AppCompatActivity, outBean, business_type, order_no)
                            }
                        }
                    }
                }
            }

            public override fun onError(tResource: Resource<CommonPayResponse>?) {
            }
        })

        // Payment results arrive on the bus and are handled on the main thread. The subscription
        // lasts until onDestroy disposes it.
        payDisposable = RxBus.getDefault().toObservable(PayResponse::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.code == "0") {
                        if (onPayListener != null) {
                            // On code "0" the listener receives the chosen coupon's cup_id as
                            // text, or "0" when no coupon is chosen, along with bean_num. Any
                            // other code only shows the message.
                            onPayListener?.exchange(((arguments?.getSerializable("param2") as PayBeanInfo).choose_coup?.cup_id ?: 0).toString(), (arguments?.getSerializable("param2") as PayBeanInfo).bean_num)
                        }
                    } else {
                        ToastUtils.showShort(it.message)
                    }
                }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_coupon).setOnClickListener {
            if (onPayListener != null) {
                // The !! operators throw if "param1" or "param3" was not supplied.
                onPayListener?.chooseCoupon(arguments?.getString("param1")!!,arguments?.getString("param3")!!)
            }
        }
        // These two listeners keep the choices exclusive: checking one button clears the other, so
        // at most one stays checked.
        requireView().findViewById<RadioButton>(R.id.rb_alipay).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<RadioButton>(R.id.rb_wechat).isChecked = false
            }
        }
        requireView().findViewById<RadioButton>(R.id.rb_wechat).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<RadioButton>(R.id.rb_alipay).isChecked = false
            }
        }
        requireView().findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            pay()
        }
        // Rows only ever become visible here and are never hidden. Entries other than "wxpay" or
        // "alipay" are ignored.
        for (item in Params.configResponse.pay_method) {
            if (item == "wxpay") {
                requireView().findViewById<RelativeLayout>(R.id.wechat_layout).visibility = View.VISIBLE
            } else if (item == "alipay") {
                requireView().findViewById<RelativeLayout>(R.id.alipay_layout).visibility = View.VISIBLE
            }
        }
        payBeanInfo = (arguments?.getSerializable("param2") as? PayBeanInfo)
    }

    public override fun loadData() {
        setData(payBeanInfo)
    }

    private var payDisposable: Disposable? = null

    /**
     * Disposing the subscription stops bus events from reaching a destroyed fragment and its
     * listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        payDisposable?.dispose()
        payDisposable = null
    }

    @SuppressLint("SetTextI18n")
    private fun setData(data: PayBeanInfo?) {
        // With no data there is nothing to show, so the sheet asks the host to close it.
        if (data == null) {
            dismiss()
            return
        }
        //(原价80.00）
        requireView().findViewById<TextView>(R.id.tv_pay_money).text = data.pay_money
        // 原价
        if (!TextUtils.isEmpty(data.old_money) && data.pay_money != data.old_money) {
            // For old_money "80.00" the text is "（原价80.00）", 9 characters long. The span from
            // index 1 to 8 strikes through everything except the two brackets.
            val strOld: String = "（原价" + data.old_money + "）"
            val spStrike = SpannableString(strOld)
            spStrike.setSpan(StrikethroughSpan(), 1, strOld.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.tv_org_price).text = spStrike
        }
        //支付淘金币
        requireView().findViewById<TextView>(R.id.tv_pay_bean).text = data.bean_num
        //剩余的淘金币数量
        requireView().findViewById<TextView>(R.id.tv_remain_bean).text = data.remain_bean
        //支付优惠的淘金币
        requireView().findViewById<TextView>(R.id.tv_recharge_bean).text = data.recharge_bean
        //优惠券

        when {
            // A coupon counts as chosen only when it is present and its cup_id is not 0. Otherwise
            // the available-coupon count is shown.
            data.choose_coup != null && (data.choose_coup != null && data.choose_coup.cup_id != 0) -> {
                requireView().findViewById<TextView>(R.id.tv_coupon).text = data.choose_coup.dis_bean_val
                requireView().findViewById<TextView>(R.id.tv_coupon).setTextColor(Color.parseColor("#FF5C35"))
            }
            else -> {
                // usable_count 优惠券可用数目
                requireView().findViewById<TextView>(R.id.tv_coupon).text = if (data.usable_count.toInt() == 0) "无可用" else data.usable_count + "张可用"
                // usable_count is parsed with toInt, so text that is not a number throws
                // NumberFormatException. For example, "0" shows the "none" text in the dark color,
                // while "3" shows "3张可用" in the highlight color.
                requireView().findViewById<TextView>(R.id.tv_coupon).setTextColor(if (data.usable_count.toInt() == 0) Color.parseColor("#ff333333") else Color.parseColor("#FF5C35"))
            }
        }
        //充值引导
        requireView().findViewById<TextView>(R.id.tv_valid_date).text = "购买后房豆余额（" + data.recharge_bean_remark + "）"
        //支付规则---充值成功后您的淘金币数量
        requireView().findViewById<TextView>(R.id.tv_now_bean).text = data.recharge_bean_success
        // 显示微信付款信息
        val wechatLayout = requireView().findViewById<RelativeLayout>(R.id.wechat_layout)
        // The WeChat row stays visible only if the pay_method loop in initParams already made it
        // visible and isWeixin_pay_show is the string "true". For this to work, setData must run
        // after initParams.
        wechatLayout.visibility = if (wechatLayout.visibility == View.VISIBLE && data.isWeixin_pay_show == "true") View.VISIBLE else View.GONE
    }

    private fun pay() {
        // The Alipay branch is taken only when its button is checked. Every other case, including
        // neither button checked, goes to WeChat.
        if (payBeanInfo != null) {
            if (requireView().findViewById<RadioButton>(R.id.rb_alipay).isChecked) {
                //支付宝支付
                if (OtherUtils.hasAlipayApplication(context)) {
                    val params = CommonPayRequest().apply {
                        // This throws if the package id is null. pay_type "2" marks Alipay here
                        // and "1" marks WeChat below, and the request is sent only if the matching
                        // app is installed.
                        bean_package_id = payBeanInfo!!.bean_package_id!!
                        pay_type = "2"

                    }
                    viewModel.payBeanAfter(params)
                } else {
                    ToastUtils.showShort("请安装支付宝")
                }
            } else {
                //微信支付
                if (OtherUtils.hasWxApplication(context)) {
                    val params = CommonPayRequest().apply {
                        bean_package_id = payBeanInfo!!.bean_package_id!!
                        pay_type = "1"
                    }
                    viewModel.payBeanAfter(params)
                } else {
                    ToastUtils.showShort("请安装微信")
                }
            }
        }
    }

    /**
     * Close, coupon selection, error and exchange notifications all go through this listener.
     * Without one, they are silently dropped.
     */
    private var onPayListener: OnPayListener? = null

    /**
     * Lets the host close the sheet, open coupon selection with the "param1" and "param3" values,
     * receive a successful exchange, and learn of a status 2 response.
     */
    interface OnPayListener {
        fun dismissFragment()

        fun chooseCoupon(use_param: String,business_type: String)

        fun exchange(couponId: String, payBean: String)

        fun error()
    }

    /**
     * The fragment does not remove itself. Closing is left entirely to the host's dismissFragment.
     */
    private fun dismiss() {
        if (onPayListener != null) {
            onPayListener?.dismissFragment()
        }
    }

    fun setPayListener(onPayListener: OnPayListener) {
        this.onPayListener = onPayListener
    }

}
