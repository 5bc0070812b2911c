/*
 * Shows saved community search history as wrapping chips and posts the tapped entry on the RxBus.
 * The list comes from the arguments, and one list instance is shared with the adapter, so every
 * update clears and refills it in place. showNull switches between the empty text and the list
 * with its header after each change. The delete icon removes the stored history for the tab and
 * info type and empties the view, while showFragment hides or shows the fragment only when its
 * visibility actually changes.
 */
package com.jalrarix.rent.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.ui.adapter.VillageFlexAdapter
import com.jalrarix.rent.utils.HouseUtils
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus

/**
 *
 * 小区搜索列表界面
 */
class VillageSearchHistoryFragment : BaseFragment() {


    /**
     * After initParams this is non-null and is the adapter's backing list, so replacing the
     * reference instead of mutating it would leave the adapter showing stale data.
     */
    private var list: ArrayList<SearchResultModel>? = null
    private lateinit var adapter: VillageFlexAdapter
    private var tab: String? = null
    private var infoType: String? = null

    override fun initParams() {
        list = arguments?.getParcelableArrayList<SearchResultModel>("house_search_list_key") as ArrayList<SearchResultModel>?
        tab = arguments?.getString("tab_key")
        infoType = arguments?.getString("infotype_key")
        // A missing or empty argument list is replaced with a fresh list, so the adapter always
        // gets a non-null list.
        if (list == null || list!!.size <= 0) {
            list = arrayListOf<SearchResultModel>()
        }
        adapter = VillageFlexAdapter(
            list!!,
            object : VillageFlexAdapter.RecycleViewOnItemClickListener {
                override fun onItemClick(position: Int, model: SearchResultModel) {
                    // The tapped model is only broadcast, and whoever subscribes for
                    // SearchResultModel decides what happens next.
                    RxBus.getDefault().post(model)
                }
            })

        var flexbox = FlexboxLayoutManager(context)
        flexbox.justifyContent = JustifyContent.FLEX_START
        flexbox.alignItems = AlignItems.CENTER
        // With wrapping, left-aligned rows, the items flow onto new lines as chips instead of one
        // scrolling row.
        flexbox.flexWrap = FlexWrap.WRAP

        view!!.findViewById<RecyclerView>(R.id.rv_community_flex).layoutManager = flexbox
        view!!.findViewById<RecyclerView>(R.id.rv_community_flex).adapter = adapter
        view!!.findViewById<ImageView>(R.id.iv_community_delete).setOnClickListener {
            // This needs both the "tab_key" and "infotype_key" arguments, and the non-null
            // assertions throw if either is missing.
            HouseUtils.removeSearchHistory(tab!!, infoType!!)
            list!!.clear()
            adapter.notifyDataSetChanged()
            showNull()
        }
        showNull()
    }

    /**
     * It starts as true because the fragment is taken to be visible at first. For example, two
     * calls of showFragment(false) commit only one hide.
     */
    private var mHasShowFragment = true
    fun showFragment(show: Boolean) {
        if (show && !mHasShowFragment) {
            mHasShowFragment = true
            fragmentManager?.beginTransaction()?.show(this@VillageSearchHistoryFragment)
                ?.commitAllowingStateLoss()
            // The empty state is rechecked when the fragment is shown again, since the list may
            // have changed while it was hidden.
            showNull()
        } else if (!show && mHasShowFragment) {
            mHasShowFragment = false
            fragmentManager?.beginTransaction()?.hide(this@VillageSearchHistoryFragment)
                ?.commitAllowingStateLoss()
        }
    }

    private fun showNull() {
        if (list == null || list!!.size <= 0) {
            view!!.findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.rv_community_flex).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.layout_community_oldsearch).visibility =
                View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.rv_community_flex).visibility =
                View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.layout_community_oldsearch).visibility =
                View.VISIBLE
        }
    }

    /**
     * This requires initParams to have run first, because list must be non-null and the lateinit
     * adapter must be set. A null or empty argument empties the displayed history.
     */
    fun updateHistoryListData(historyList: ArrayList<SearchResultModel>?) {
        var lists = if (historyList == null || historyList.size <= 0) {
            arrayListOf<SearchResultModel>()
        } else {
            historyList
        }

        this.list!!.clear()
        this.list!!.addAll(lists)
        adapter.notifyDataSetChanged()
        showNull()
    }

    override fun initViews(): Int {
        return R.layout.fragment_village_search_history
    }

    /**
     * Nothing is fetched here, because the content comes from the arguments and from
     * updateHistoryListData.
     */
    override fun loadData() {

    }

}
