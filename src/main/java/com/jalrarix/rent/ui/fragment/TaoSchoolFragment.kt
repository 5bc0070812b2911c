/*
 * Shows a paged list of school entries for the id passed as the "value" argument, with
 * pull-to-refresh at the top and further loading from the other end. Each request goes through the
 * view model, and the list observer merges the result into the shared beans list behind the
 * adapter. The page counter ties these steps together: a top pull resets it, and only a successful
 * response advances it. Tapping an entry reports the click and then opens the entry's jump URL.
 */
package com.jalrarix.rent.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.TaoSchoolBean
import com.jalrarix.rent.beans.TaoSchoolResponse
import com.jalrarix.rent.ui.adapter.SchoolListAdapter
import com.jalrarix.rent.ui.view.InsideSwipyRefreshLayout
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.viewmodel.TaoSchoolViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.Resource

class TaoSchoolFragment : BaseFragment(), SchoolListAdapter.OnChoiceListener {
    private val vm by lazy { TaoSchoolViewModel() }
    /**
     * This is the next page to request, sent as a string. It starts at 1, a top pull resets it to
     * 1, and only a successful list response advances it, so after an error the same page is
     * requested again.
     */
    private var page = 1
    /**
     * This is the same list instance the adapter renders, so it is changed in place and followed
     * by notifyDataSetChanged.
     */
    private val beans by lazy { arrayListOf<TaoSchoolBean>() }
    private val adapter by lazy { SchoolListAdapter(beans, this) }

    override fun loadData() {
        // Posting to the refresh layout starts the spinner and the first request from a queued
        // runnable; on first load the page requested is "1".
        view!!.findViewById<InsideSwipyRefreshLayout>(R.id.swipy_school).post {
            if (view!!.findViewById<InsideSwipyRefreshLayout>(R.id.swipy_school) != null) {
                view!!.findViewById<InsideSwipyRefreshLayout>(R.id.swipy_school)
                    .setRefreshing(true)
                vm.getList(arguments?.getString("value")!!, "$page")
            }
        }
    }

    override fun initParams() {
        val layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        vm.listResponse?.observe(this, object : BaseObserver2<TaoSchoolResponse?>() {
            override fun onSucess(tResource: Resource<TaoSchoolResponse?>?) {
                view!!.findViewById<InsideSwipyRefreshLayout>(R.id.swipy_school)
                    .setRefreshing(false)
                // Clearing waits for the first-page response, so the old items stay visible during
                // a top refresh. For example, a top pull sets page to 1, the reply replaces the
                // list, and page becomes 2.
                if (page == 1) {
                    beans.clear()
                }
                //添加数据
                if (tResource?.data != null && tResource.data!!.data != null && !tResource.data!!.data!!.isEmpty()) {
                    // A null or empty page adds nothing, but the page counter still advances
                    // below.
                    beans.addAll(tResource.data!!.data!!)
                }

                //无数据布局
                view!!.findViewById<LinearLayout>(R.id.no_data_layout).visibility =
                    if (beans.size == 0) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
                page++
            }

            override fun onError(tResource: Resource<TaoSchoolResponse?>?) {
                view!!.findViewById<InsideSwipyRefreshLayout>(R.id.swipy_school)
                    .setRefreshing(false)
                adapter.notifyDataSetChanged()
            }
        })

        // Click reports only log their success, and failures are ignored.
        vm.schoolClickResponse?.observe(this, object : BaseObserver2<String?>() {
            override fun onSucess(tResource: Resource<String?>?) {
                LogUtils.d("TaoSchoolFragment onSucess", "上报成功")
            }

            override fun onError(tResource: Resource<String?>?) {}
        })

        //刷新加载
        view!!.findViewById<InsideSwipyRefreshLayout>(R.id.swipy_school)
            .setOnRefreshListener(SwipyRefreshLayout.OnRefreshListener { direction: SwipyRefreshLayoutDirection? ->
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1
                }
                vm.getList(arguments?.getString("value")!!, page.toString())
            })

    }

    /**
     * The click report is sent before the web page is opened, and the result is not awaited.
     */
    override fun choice(result: TaoSchoolBean) {
        //上报
        vm.click(result.id)
        OtherUtils.jumpToWebByAdv(context, result.jump_url)
    }


    override fun initViews(): Int {
        return R.layout.fragment_taofangschool
    }

    companion object {
        /**
         * The id is stored under "value", which loadData and the refresh listener read back with a
         * non-null assertion.
         */
        fun getInstance(id: String): TaoSchoolFragment {
            val fragment = TaoSchoolFragment()
            fragment.arguments = Bundle().apply {
                putString("value", id)
            }
            return fragment
        }
    }

}
