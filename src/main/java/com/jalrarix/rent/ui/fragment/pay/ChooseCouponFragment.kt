/*
 * Shows one coupon page, usable or unusable depending on the list kind in "param1", and lets the
 * user confirm a choice on the usable page. loadData asks CommonPayViewModel for the list, and the
 * confirm button asks it for pay info with the chosen coupon. A pay-info success is posted on
 * RxBus as a ChoiceCouponBean, and a pay-info error triggers a new list request.
 */
package com.jalrarix.rent.ui.fragment.pay

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ChoiceCouponBean
import com.jalrarix.rent.beans.PayBeanResponse
import com.jalrarix.rent.beans.UseCouponListResponse
import com.jalrarix.rent.ui.adapter.CouponChooseAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.CommonPayViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.android.synthetic.main.fragment_choose_coupon.*

/**
 * use:选券页面
 */
class ChooseCouponFragment : BaseFragment() {
    // The key order differs from the parameter order: the list kind (param1, "1" for usable, "2"
    // for unusable) goes under "param1", and use_param goes under "param2".
    companion object{
        @JvmStatic
        fun newInstance(use_param: String,business_type: String,
                        payBean: String, cup_id: String, param1: String) =
                ChooseCouponFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", use_param)
                        putString("param3", business_type)
                        putString("param4", payBean)
                        putString("param5", cup_id)
                    }
                }
    }

    private val vm:CommonPayViewModel by lazy {
        ViewModelProviders.of(this).get(CommonPayViewModel::class.java)
    }
    // The adapter is created in initParams with the same list instance, so refilling the list and
    // calling notifyDataSetChanged is enough to refresh the rows.
    private var adapter : CouponChooseAdapter ?= null
    private val list : ArrayList<UseCouponListResponse> by lazy {
        ArrayList<UseCouponListResponse>()
    }
    override fun initParams() {
        vm.couponListResponse?.observe(this,object :BaseObserver2<List<UseCouponListResponse>>(){
            override fun onSucess(tResource: Resource<List<UseCouponListResponse>>?) {
                // Clears the flag set by the confirm click, so a list that arrives after a
                // pay-info error also ends the loading state.
                adapter?.isLoadingPayData = false
                pb_coupon_ensure.visibility = View.GONE
                list.clear()
                // Replaces the rows rather than appending, so reloads never duplicate them; data
                // is asserted non-null, so a success with null data throws.
                list.addAll(tResource?.data!!)
                adapter?.notifyDataSetChanged()
                // The confirm button appears only on the usable page and only when that page has
                // coupons; for example, kind "2" with five coupons keeps it hidden.
                if(arguments!!.getString("param1")!! == "1" && list.size!=0){
                    layout_coupon_ensure.visibility = View.VISIBLE
                }else{
                    layout_coupon_ensure.visibility = View.GONE
                }
                view!!.findViewById<LinearLayout>(R.id.layout_no_data).visibility = if(list.size!=0){
                    View.GONE}
                else{
                    View.VISIBLE
                }
            }

            override fun onError(tResource: Resource<List<UseCouponListResponse>>?) {
                adapter?.isLoadingPayData = false
                pb_coupon_ensure.visibility = View.GONE
            }
        })
        vm.payInfoResponse?.observe(this,object : BaseObserver2<PayBeanResponse>(){
            override fun onSucess(tResource: Resource<PayBeanResponse>?) {
                if(tResource?.data!=null){
                    RxBus.getDefault().post(ChoiceCouponBean(adapter!!.choiceCoupon,tResource.data!!))
                }
            }

            // Reloads this page's list, and that list's success or error handler then hides the
            // progress bar and clears the loading flag set by the confirm click.
            override fun onError(tResource: Resource<PayBeanResponse>?) {
                vm.getCouponList(arguments!!.getString("param2")!!,arguments!!.getString("param3")!!,arguments!!.getString("param1")!!)
            }
        })

        recycler_view.setItemViewCacheSize(20)
        recycler_view.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        adapter = CouponChooseAdapter(arguments!!.getString("param1")!! == "1",list)
        adapter?.choiceCoupon = arguments!!.getString("param5")!!
        recycler_view.adapter = adapter

        // 确定选券按钮点击
        layout_coupon_ensure.setOnClickListener {
            adapter?.isLoadingPayData = true
            pb_coupon_ensure.visibility = View.VISIBLE
            // Sends payBean, use_param and business_type with the chosen coupon id, or "-1" when
            // no coupon is chosen (null or empty).
            vm.getPayInfo(arguments!!.getString("param4")!!,
                    arguments!!.getString("param2")!!,
                    arguments!!.getString("param3")!!,
                    if(TextUtils.isEmpty(adapter!!.choiceCoupon))"-1" else adapter!!.choiceCoupon)
        }

        view!!.findViewById<TextView>(R.id.tv_no_data_tip).text = if(arguments!!.getString("param1")!! == "1") "暂无可用优惠券" else "暂无不可用优惠券"
    }

    override fun loadData() {
        vm.getCouponList(arguments!!.getString("param2")!!,arguments!!.getString("param3")!!,arguments!!.getString("param1")!!)
    }

    override fun initViews(): Int {
        return R.layout.fragment_choose_coupon
    }
}
