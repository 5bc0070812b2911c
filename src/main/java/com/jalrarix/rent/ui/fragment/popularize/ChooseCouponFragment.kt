/*
 * Shows the coupon list passed in through the fragment arguments and pre-selects the coupon whose
 * id matches the current one. When the list holds usable coupons, the confirm button sends the
 * chosen coupon through the view model. A successful reply closes the screen through the host
 * activity. All wiring happens in initParams, which reads the view and arguments, so both must
 * already exist.
 */
package com.jalrarix.rent.ui.fragment.popularize

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.UseCouponListResponse
import com.jalrarix.rent.ui.activity.popularize.PopularizeCouponActivity
import com.jalrarix.rent.ui.adapter.CouponChooseAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.PopularizeViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class ChooseCouponFragment : BaseFragment() {
    /**
     * Built in initParams; the confirm click reads its choiceCoupon when sending the change
     * request.
     */
    private var adapter: CouponChooseAdapter?=null
    private val vm by lazy {
        ViewModelProvider(this).get(PopularizeViewModel::class.java)
    }
    /**
     * Filled once from "param2" in initParams and shared with the adapter.
     */
    private val list by lazy {
        ArrayList<UseCouponListResponse>()
    }

    override fun initViews(): Int {
        return R.layout.fragment_choose_coupon
    }

    override fun loadData() {

    }

    override fun initParams() {
        // Registered before the click handler can fire a request. The cast requires the host to be
        // PopularizeCouponActivity, otherwise it throws.
        vm.cptChangeCouponResponse?.observe(this, object:BaseObserver2<EmptyResponse>(context as PopularizeCouponActivity){
            override fun onSucess(tResource: Resource<EmptyResponse>) {
                (activity as PopularizeCouponActivity?)?.onBackPressed()
            }

            override fun onError(tResource: Resource<EmptyResponse>) {
            }
        })

        list.addAll(arguments!!.getSerializable("param2") as ArrayList<UseCouponListResponse>)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).setItemViewCacheSize(20)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager=LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Type "1" marks the usable list and is passed to the adapter as a boolean.
        adapter= CouponChooseAdapter(arguments?.getString("param1")!! == "1", list)
        // Compares ids as strings with "param5". If several coupons match, the last one becomes
        // the choice; if none match, the adapter keeps its own default.
        list.filter { it.id.toString() == arguments?.getString("param5")!! }.forEach{
            adapter?.choiceCoupon = it.id.toString()
        }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter=adapter
        // Empty text reads "no usable coupons" for type "1" and "no unusable coupons" otherwise.
        view!!.findViewById<TextView>(R.id.tv_coupon_empty).text=if (arguments?.getString("param1")!! == "1") {
            "暂无可用优惠券"
        } else {
            "暂无不可用优惠券"
        }
        view!!.findViewById<RelativeLayout>(R.id.layout_coupon_ensure).setOnClickListener{
            // Sends the hash key from "param3", the chosen coupon and the cpt id from "param4".
            vm.cptChangeCoupon(arguments!!.getString("param3")!!,
                adapter!!.choiceCoupon,
                arguments!!.getString("param4")!!)
        }

        // Confirm is shown only for type "1" with at least one coupon, so type "0" with three
        // coupons hides it.
        if (arguments?.getString("param1")!! == "1" && list.size != 0) {
            view!!.findViewById<RelativeLayout>(R.id.layout_coupon_ensure).visibility= View.VISIBLE
        } else {
            view!!.findViewById<RelativeLayout>(R.id.layout_coupon_ensure).visibility= View.GONE
        }
        view!!.findViewById<LinearLayout>(R.id.layout_coupon_empty).visibility=if(list.size != 0){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    companion object{
        // 构造统一实例的方法
        fun getInstance(type:String, hash_key: String, cpt_id: String, coupon_id: String, coupons:ArrayList<UseCouponListResponse>):ChooseCouponFragment{
            return ChooseCouponFragment().apply{
                arguments= Bundle().apply{
                    putString("param1", type)
                    putSerializable("param2", coupons)
                    putSerializable("param3", hash_key)
                    putSerializable("param4", cpt_id)
                    putString("param5", coupon_id)
                }
            }
        }
    }
}
