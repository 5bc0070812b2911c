/*
 * Shows stored search history as wrapping chips and lets the user pick or clear it. initParams
 * reads the list, tab and info type from the arguments and sets up a Flexbox RecyclerView. A
 * tapped item is posted on RxBus as a SearchResultModel for whoever subscribes. The delete icon
 * removes the stored history for the tab and info type, then empties the shown list. showNull
 * switches between the "no data" text and the list, and showFragment shows or hides this fragment.
 */
package com.jalrarix.rent.ui.fragment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.ui.adapter.ComunityFlexAdapter
import com.jalrarix.rent.utils.HouseUtils
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus

class SearchHistoryFragment : BaseFragment(){
    private var list: ArrayList<SearchResultModel>? = null
    private lateinit var adapter: ComunityFlexAdapter
    private var tab:String?=null
    private var infoType:String?=null
    /**
     * Starts true, so showFragment(true) does nothing until the fragment has been hidden once.
     */
    private var mHasShowFragment = true

    override fun initViews() = R.layout.fragment_search_history

    override fun initParams() {
        list = arguments?.getParcelableArrayList("house_search_list_key")
        tab = arguments?.getString("tab_key")
        infoType = arguments?.getString("infotype_key")
        // A null or empty list is replaced with a new empty list, so the list!! calls later in
        // this class never meet null.
        if (list == null || list!!.size <= 0) {
            list = arrayListOf()
        }
        // Clicks are forwarded as the model itself, not the position.
        adapter = ComunityFlexAdapter(list!!, object : ComunityFlexAdapter.RecycleViewOnItemClickListener {
           override fun onItemClick(position: Int, model: SearchResultModel){
                RxBus
                    .getDefault()
                    .post(model)
            }
        })

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.CENTER
        // 设置是否换行，换行等
        layoutManager.flexWrap = FlexWrap.WRAP//这边是换行
        requireView().findViewById<RecyclerView>(R.id.rv_community_flex).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_community_flex).adapter = adapter

        requireView().findViewById<ImageView>(R.id.iv_community_delete).setOnClickListener{
            // Throws if the arguments held no tab or info type.
            HouseUtils.removeSearchHistory(tab!!, infoType!!)
            // The shown list is cleared and the adapter notified, so the chips disappear without
            // rebuilding the adapter.
            list!!.clear()
            adapter.notifyDataSetChanged()
            showNull()
        }
        showNull()
    }

    fun showFragment(show:Boolean) {
        // Acts only when the requested state differs from the current one, so repeated calls with
        // the same value change nothing.
        if (show && !mHasShowFragment) {
            mHasShowFragment = true
            // 显示
            val transaction = fragmentManager?.beginTransaction()
            // commitAllowingStateLoss lets the commit go through even after the state was saved,
            // though the change may then be lost on restore.
            transaction?.show(this)?.commitAllowingStateLoss()
            // Refreshes the empty state each time the fragment is shown again.
            showNull()
        } else if (!show && mHasShowFragment) {
            mHasShowFragment = false
            // 隐藏
            val transaction = fragmentManager?.beginTransaction()
            transaction?.hide(this)?.commitAllowingStateLoss()
        }
    }

    /**
     * With at least one item, it hides the "no data" text and shows both the list and its header
     * layout. Otherwise it does the reverse.
     */
    private fun showNull() {
        if (list!=null&&list!!.size>0) {
            requireView().findViewById<TextView>(R.id.tv_no_data).isVisible = false
            requireView().findViewById<RecyclerView>(R.id.rv_community_flex).isVisible = true
            requireView().findViewById<LinearLayout>(R.id.layout_community_oldsearch).isVisible = true
        } else {
            requireView().findViewById<TextView>(R.id.tv_no_data).isVisible = true
            requireView().findViewById<RecyclerView>(R.id.rv_community_flex).isVisible = false
            requireView().findViewById<LinearLayout>(R.id.layout_community_oldsearch).isVisible = false
        }
    }

    override fun loadData() {
    }
}
