/*
 * Shows a bidding pay panel in which the user types or picks a bean amount for a house, sees the
 * coupon state and amount payable, and confirms. initParams wires the listeners. Each debounced
 * edit of the amount runs updateUI, which resets the coupon and asks CommonPayViewModel for pay
 * info. The payInfoResponse observer and the ChoiceCouponBean subscription both feed
 * updateCouponInfo. couponId is shared across these paths, with "-1" meaning no coupon chosen.
 * Closing, bidding and coupon picking go out through OnExchangeListener.
 */
package com.jalrarix.rent.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ActivityFinish
import com.jalrarix.rent.beans.ChoiceCouponBean
import com.jalrarix.rent.beans.GrabHouseCheckBidResponse
import com.jalrarix.rent.beans.PayBeanInfo
import com.jalrarix.rent.beans.PayBeanResponse
import com.jalrarix.rent.ui.adapter.BiddingQuickPriceAdapter
import com.jalrarix.rent.ui.view.BiddingQuickPriceModel
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.CommonPayViewModel
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.bidding_grab_house_pay_fragment_layout.*

import org.json.JSONObject

private const val param1 = "param1"

private const val param2 = "param2"

class BiddingGrabHousePayFragment : BaseFragment(), BiddingQuickPriceAdapter.OnChoiceListener {
    private var onExchangeListener: OnExchangeListener? = null
    private val disposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    private var adapter1: BiddingQuickPriceAdapter? = null
    /**
     * "-1" marks no coupon chosen; it is sent as an empty string on confirm, and updateCouponInfo
     * treats "0" the same way.
     */
    private var couponId = "-1"
    private val vm: CommonPayViewModel by lazy {
        ViewModelProviders.of(this).get(CommonPayViewModel::class.java)
    }


    override fun initParams() {
        pop_root_layout.setOnClickListener {
            onExchangeListener?.dismissFragment()
        }
        // Setting even a null listener makes the inner panel clickable, so taps inside it are
        // consumed instead of reaching the root layout, which dismisses.
        pop_child_layout.setOnClickListener(null)
        tv_confirm.setOnClickListener {
            // Sends the house id from the arguments, the typed amount and the coupon id.
            onExchangeListener?.exchange(arguments?.getString(ARG_PARAM1)!!, ed_bidding_beans.text.toString(), if (couponId == "-1") "" else couponId)
        }
        initRecyclerView()

        // The 500 ms debounce lets typing settle before a pay info request is made. A leading zero
        // is stripped: "0500" becomes "500", and updateUI then reads the new text. That setText
        // also fires a further change event.
        disposable.add(ed_bidding_beans.afterTextChangeEvents().debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            val editable = it.editable?.toString()
            if (editable.isNullOrBlank().not() && editable!!.startsWith('0')) {
                ed_bidding_beans.setText(editable.substring(1))
            }
            updateUI()
        })
        // Any ActivityFinish event closes the panel.
        disposable.add(RxBus.getDefault().toObservable(ActivityFinish::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            onExchangeListener?.dismissFragment()
        }.subscribe())

        rl_coupon.setOnClickListener {
            //用于送出的参数
            //house_id 列表id  price 要竞价的金额
            val jsonObject = JSONObject()
            jsonObject.put("house_id", arguments?.getString(ARG_PARAM1)!!)
            jsonObject.put("price", ed_bidding_beans.editableText.toString())
            // Business type "9" is the same value updateUI passes to getPayInfo.
            onExchangeListener?.chooseCoupon(jsonObject.toString(), "9")
            KeyboardUtils.hideSoftInput(it)
        }
        disposable.add(RxBus.getDefault().toObservable(ChoiceCouponBean::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // An empty coupon id falls back to "-1", so the panel returns to the no-coupon
            // display.
            couponId = if (it.couponId.isNullOrEmpty()) "-1" else it.couponId!!
            val info = it.payBeanInfo?.info

            updateCouponInfo(info)
        })

        vm.payInfoResponse?.observe(this, object : BaseObserver2<PayBeanResponse>() {
            override fun onSucess(tResource: Resource<PayBeanResponse>?) {
                ll_coupon.visibility = View.VISIBLE
                // Status "2" shows no usable coupons and disables the coupon row. It then posts a
                // ChoiceCouponBean built locally with the typed amount, cup_id -1 and zero counts,
                // carrying the current couponId. Statuses "0" and "1" show the server info and
                // post the response as received. Other statuses only make the coupon row visible.
                when (tResource?.data?.status) {
                    "2" -> {
                        tv_will_pay_beans.text = ed_bidding_beans.editableText.toString()
                        tv_coupon_size.text = "暂无可用"
                        tv_coupon_size.setBackgroundColor(Color.TRANSPARENT)
                        tv_coupon_size.setTextColor(Color.parseColor("#999999"))
                        rl_coupon.isEnabled = false
                        val infoo = PayBeanInfo()
                        infoo.bean_num = ed_bidding_beans.editableText.toString()
                        val choose_coup = PayBeanInfo.ChooseCoupBean()
                        choose_coup.cup_id = -1
                        infoo.choose_coup = choose_coup
                        infoo.usable_count = "0"
                        infoo.no_usable_count = "0"
                        val payBeanResponse = PayBeanResponse()
                        payBeanResponse.info = infoo
                        // This fragment subscribes to ChoiceCouponBean too, so it receives this
                        // event, keeps couponId, and runs updateCouponInfo with the zero counts.
                        RxBus.getDefault().post(ChoiceCouponBean(couponId, payBeanResponse))
                    }
                    "0", "1" -> {
                        val info = tResource.data?.info

                        if (info != null) {
                            updateCouponInfo(info)
                            RxBus.getDefault().post(ChoiceCouponBean(couponId, tResource.data!!))
                        }
                    }
                }
            }

            override fun onError(tResource: Resource<PayBeanResponse>?) {

            }
        })
    }

    /**
     * With no coupon chosen, the payable amount equals the typed amount, and the badge shows the
     * usable count or "暂无可用". For example, usable_count "3" gives "3张可用" on an orange badge and
     * enables the row. With a real coupon id such as "12", the badge shows dis_bean_val and the
     * payable amount is the server's pay_bean.
     */
    private fun updateCouponInfo(info: PayBeanInfo?) {
        if (info == null) {
            return
        }

        val usable_count = info.usable_count
        val dis_bean_val = info.choose_coup.dis_bean_val
        if (couponId == "0" || couponId == "-1") {
            tv_will_pay_beans.text = ed_bidding_beans.editableText.toString()


            // Neither branch here disables rl_coupon, so a row disabled by status "2" stays
            // disabled until a later update enables it.
            if (usable_count.isNotEmpty() && usable_count != "0") {
                tv_coupon_size.text = usable_count + "张可用"
                tv_coupon_size.background = AppCompatResources.getDrawable(tv_coupon_size.context, R.drawable.shape_ff5c35_r2)
                tv_coupon_size.setTextColor(Color.WHITE)
                rl_coupon.isEnabled = true
            } else {
                tv_coupon_size.text = "暂无可用"
                tv_coupon_size.setBackgroundColor(Color.TRANSPARENT)
                tv_coupon_size.setTextColor(Color.parseColor("#999999"))
            }
        } else {
            tv_coupon_size.text = dis_bean_val
            tv_coupon_size.setTextColor(Color.parseColor("#ff5c35"))
            tv_coupon_size.setBackgroundColor(Color.TRANSPARENT)
            rl_coupon.isEnabled = true
            tv_will_pay_beans.text = info.pay_bean
        }
    }

    //同步快捷价格的选中状态，并按输入的金额重新获取优惠券信息
    private fun updateUI() {
        // Quick prices are matched to the typed text by exact string equality, so at most the
        // first equal entry is selected.
        adapter1?.list?.forEach {
            it.isSelect = false
        }

        adapter1?.list?.find {
            it.price == ed_bidding_beans.text.toString()
        }?.isSelect = true
        adapter1?.notifyDataSetChanged()
        val editableText = ed_bidding_beans.editableText.toString()

        // Any change to the amount drops the chosen coupon, and pay info is then requested again
        // without one.
        couponId = "-1"
        if (editableText.isNotEmpty()) {
            ll_coupon.visibility = View.VISIBLE
            val jsonObject = JSONObject()
            jsonObject.put("house_id", arguments?.getString(ARG_PARAM1)!!)
            jsonObject.put("price", editableText)
            vm.getPayInfo(editableText, jsonObject.toString(), "9", couponId)
        } else {
            // Empty input hides the coupon row and shows a payable amount of 0.
            ll_coupon.visibility = View.GONE
            tv_coupon_size.text = "暂无可用"
            tv_coupon_size.setBackgroundColor(Color.TRANSPARENT)
            tv_coupon_size.setTextColor(Color.parseColor("#999999"))

            tv_will_pay_beans.text = ed_bidding_beans.editableText.toString().let { if (it.isEmpty()) "0" else it }
        }
    }

    private fun initRecyclerView() {
        val biddingGridDecoration = BiddingGrabHousePayItemDecoration()
        // Quick price buttons are laid out four per row.
        rv_quick_price.layoutManager = GridLayoutManager(context, 4)
        rv_quick_price.addItemDecoration(biddingGridDecoration)
        // The adapter starts with no list; setData fills it in loadData.
        adapter1 = BiddingQuickPriceAdapter(null, this)
        rv_quick_price.adapter = adapter1
    }

    override fun loadData() {
        // The response stored under ARG_PARAM2 by newInstance is read back here. Null data closes
        // the panel.
        setData(arguments?.getSerializable(ARG_PARAM2) as GrabHouseCheckBidResponse?)
    }

    private fun setData(data: GrabHouseCheckBidResponse?) {
        if (data == null) {
            onExchangeListener?.dismissFragment()
            return
        }
        ed_bidding_beans.hint = data.default_text

        // The remaining bean count is placed into the string resource's format.
        val string = String.format(getString(R.string.grab_house_current_beans_format, data.remain_bean_num))
        tv_current_beans.text = string

        adapter1?.list = getQuickPrice(data.quick_price)
        adapter1?.notifyDataSetChanged()
    }

    private fun getQuickPrice(data: ArrayList<String>?): ArrayList<BiddingQuickPriceModel> {
        val arrayList = ArrayList<BiddingQuickPriceModel>()
        data?.forEach {
            val bean = BiddingQuickPriceModel()
            bean.isSelect = false
            bean.price = it
            arrayList.add(bean)
        }
        return arrayList
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the disposable ends the debounce and RxBus subscriptions along with the
        // fragment.
        disposable.clear()
    }


    override fun initViews(): Int {
        return R.layout.bidding_grab_house_pay_fragment_layout
    }

    fun setOnExchangeListener(onExchangeListener: OnExchangeListener) {
        this.onExchangeListener = onExchangeListener
    }

    /**
     * A picked quick price is written into the input and the cursor moved to its end. The text
     * change then runs the same debounce path as typing.
     */
    override fun choice(choice: BiddingQuickPriceModel, position: Int, view: View) {
        ed_bidding_beans.setText(choice.price)
        ed_bidding_beans.setSelection(choice.price?.length ?: 0)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(id: String, data: GrabHouseCheckBidResponse?) =
                BiddingGrabHousePayFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, id)
                        putSerializable(ARG_PARAM2, data)
                    }
                }
    }

    interface OnExchangeListener {
        /**
         * coupon_id is empty when no coupon was chosen.
         */
        fun exchange(id: String, bean_num: String, coupon_id: String)

        fun dismissFragment()

        fun chooseCoupon(use_param: String, business_type: String)
    }
}
