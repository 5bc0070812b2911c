/*
 * Shows a bean exchange panel filled from a PayBeanInfo held in the fragment arguments, and passes
 * user actions to an outside listener. Build it with newInstance so that the argument bundle holds
 * the coupon value, the PayBeanInfo and business_type under the three keys. loadData fills the
 * price, bean and coupon texts, and initParams wires the coupon, close and pay taps. Each action
 * goes through the listener from setOnExchangeListener; without one, taps and the empty-data
 * dismissal do nothing.
 */
package com.jalrarix.rent.ui.fragment.pay

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PayBeanInfo
import com.lanberen.commonlibrary.basefrag.BaseFragment
import org.jetbrains.anko.textColor

class CommonExchangeFragment : BaseFragment() {
    private var onExchangeListener: OnExchangeListener?=null

    override fun initParams() {
        view!!.findViewById<TextView>(R.id.tv_coupon).setOnClickListener {
            // Passes on the couponValue and business_type strings given to newInstance.
            onExchangeListener?.chooseCoupon(arguments?.getString(ARG_PARAM1)!!,arguments?.getString(ARG_PARAM3)!!)
        }
        view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onExchangeListener?.dismissFragment()
        }
        view!!.findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            // Reads the PayBeanInfo from the arguments again and sends the chosen coupon's cup_id
            // as text, or "0" when no coupon is chosen, along with bean_num.
            onExchangeListener?.exchange(((arguments?.getSerializable(ARG_PARAM2) as PayBeanInfo).choose_coup?.cup_id ?: 0).toString(),(arguments?.getSerializable(ARG_PARAM2) as PayBeanInfo).bean_num)
        }
    }

    override fun loadData() {
        val data = arguments?.getSerializable(ARG_PARAM2) as PayBeanInfo?
        setData(data)
    }

    private fun setData(data: PayBeanInfo?) {
        // With no data nothing is filled in, and the listener is asked to close the panel.
        if (data == null) {
            onExchangeListener?.dismissFragment()
            return
        }
        view!!.findViewById<TextView>(R.id.tv_pay_money).text = data.pay_bean
        view!!.findViewById<TextView>(R.id.tv_pay_bean).text = data.bean_num
        view!!.findViewById<TextView>(R.id.tv_valid_date).text = data.recharge_bean_remark
        view!!.findViewById<TextView>(R.id.tv_now_bean).text =
            data.recharge_bean_success
        // No coupon chosen yet: show how many coupons are usable
        if ((data.choose_coup?.cup_id ?: 0) == 0) {
            // A usable_count of 0 shows the no-coupon label in dark grey; a count such as 3 shows
            // that number in the label, in orange.
            view!!.findViewById<TextView>(R.id.tv_coupon).text = if (data.usable_count.toInt() == 0) "无可用" else "${data.usable_count}张可用"
            view!!.findViewById<TextView>(R.id.tv_coupon).textColor = if (data.usable_count.toInt() == 0) Color.parseColor("#ff333333") else Color.parseColor("#FF5C35")
        } else {
            // With a coupon chosen, its dis_bean_val is shown in orange.
            view!!.findViewById<TextView>(R.id.tv_coupon).text = data.choose_coup.dis_bean_val
            view!!.findViewById<TextView>(R.id.tv_coupon).textColor = Color.parseColor("#FF5C35")
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"

        /**
         * couponValue and business_type are stored as strings and data as a Serializable, so a
         * null PayBeanInfo leads setData to dismiss the panel.
         */
        @JvmStatic
        fun newInstance(couponValue: String, data: PayBeanInfo?, business_type: String) =
            CommonExchangeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, couponValue)
                    putSerializable(ARG_PARAM2, data)
                    putString(ARG_PARAM3, business_type)
                }
            }
    }

    override fun initViews(): Int {
        return R.layout.exchange_fragment_layout
    }

    fun setOnExchangeListener(onExchangeListener: OnExchangeListener) {
        this.onExchangeListener = onExchangeListener
    }

    interface OnExchangeListener {
        fun chooseCoupon(use_param: String,business_type: String)
        fun dismissFragment()
        fun exchange(couponId: String, payBean: String)
    }
}
