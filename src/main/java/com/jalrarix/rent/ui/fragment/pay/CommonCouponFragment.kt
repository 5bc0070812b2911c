/*
 * Hosts a tab bar over a ViewPager with two ChooseCouponFragment pages, usable coupons first and
 * unusable second, each given the same use, business type, pay and preselected coupon values. Tab
 * titles carry the counts passed in. The back button posts an empty ChoiceCouponBean on RxBus, the
 * same event type the child pages post after a choice.
 */
package com.jalrarix.rent.ui.fragment.pay

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ChoiceCouponBean
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.imagelibrary.preview.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.coupon_choose_tab_layout.*

/**
 * use:选券页面
 */
class CommonCouponFragment : BaseFragment() {

    // Keys differ from those in ChooseCouponFragment: use_param is stored here under "param1", the
    // counts under "param6" and "param7", and nothing is stored under "param2".
    companion object {
        @JvmStatic
        fun newInstance(use_param: String, business_type: String,
                        payBean: String, cup_id: String, usable_count:String, no_usable_count:String) =
                CommonCouponFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", use_param)
                        putString("param3", business_type)
                        putString("param4", payBean)
                        putString("param5", cup_id)
                        putString("param6", usable_count)
                        putString("param7", no_usable_count)
                    }
                }
    }

    private val fragments: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>()
    }
    private val titles: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    override fun initParams() {
        initView()
        loadData()
    }

    override fun loadData() {

    }

    private fun initView(){

        // Clearing first keeps the pages and titles at two entries each if this runs again.
        fragments.clear()
        titles.clear()

        // The last argument is the list kind, "1" for usable; use_param is forwarded from this
        // fragment's "param1".
        fragments.add(ChooseCouponFragment.newInstance(arguments!!.getString("param1")!!,arguments!!.getString("param3")!!,arguments!!.getString("param4")!!,arguments!!.getString("param5")!!,"1"))
        fragments.add(ChooseCouponFragment.newInstance(arguments!!.getString("param1")!!,arguments!!.getString("param3")!!,arguments!!.getString("param4")!!,arguments!!.getString("param5")!!,"2"))
        // Titles run parallel to the fragments, so index 0 shows the usable count, e.g. "可用优惠券(3)"
        // for a count of "3".
        titles.addAll(arrayListOf("可用优惠券(${arguments!!.getString("param6")!!})","不可用优惠券(${arguments!!.getString("param7")!!})"))

        iv_back.setOnClickListener {
            // Both fields are null to signal leaving without a choice or pay data.
            RxBus.getDefault().post(ChoiceCouponBean(null,null))
        }

        view_pager.adapter = SectionsPagerAdapter(childFragmentManager)
        tab_layout.setupWithViewPager(view_pager)

    }

    override fun initViews(): Int {
        return R.layout.coupon_choose_tab_layout
    }

    // Inner so that getItem, getCount and getPageTitle read this fragment's lists directly.
    inner class SectionsPagerAdapter(fm: FragmentManager) : ViewPagerFragmentAdapter(fragments, fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): String {
            return titles[position]
        }
    }
}
