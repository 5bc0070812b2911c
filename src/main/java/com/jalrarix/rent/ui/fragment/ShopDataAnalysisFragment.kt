/*
 * Shows one visitor's visit analysis as ranked rows and bars inside a pull-to-refresh layout. The
 * companion factory stores the visitor record under "value" and an int flag under "value1".
 * loadData checks the visitor's user id and either shows a touch-blocking overlay or asks the view
 * model to load the analysis. initParams observes the view model's result, re-requests on pull,
 * and routes each result group by its type string: range groups go to addBottom, the "project"
 * group goes to addTop, and the "plate" group is joined into one text line. Every view lookup goes
 * through view!!, so these callbacks expect the fragment's view to exist.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.VisitAnalysisResponse
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.ui.activity.shop.AllCommunityActivity
import com.jalrarix.rent.ui.view.LineProgressView
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.VisitorRecordListViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.Resource

class ShopDataAnalysisFragment : BaseFragment() {

    /**
     * Created on first access and shared by the observer, the refresh listener and loadData, so a
     * reload feeds the same observed data.
     */
    private val vm by lazy { VisitorRecordListViewModel() }

    /**
     * Rebuilds the container with at most the first three entries, each row holding a name, a bar
     * drawn in the given color, and a percent label.
     */
    private fun addBottom(color: Int, listBean: List<VisitAnalysisResponse.ListBean>, linearLayout: LinearLayout) {
        // Clearing first makes a repeated result, for example after a refresh, replace the rows
        // instead of appending to them.
        linearLayout.removeAllViews()
        // An empty list adds no rows and leaves the container empty.
        val base = if (listBean.size > 3) 3 else listBean.size
        for (i in 0 until base) {
            val rootView = LayoutInflater.from(context).inflate(R.layout.view_shopdataanalysis_bottom, null, false)
            val textName = rootView.findViewById<TextView>(R.id.tv_shopdataanalysis_bottom_left)
            textName.text = listBean[i].getName()
            val lineView = rootView.findViewById<LineProgressView>(R.id.line_shopdataanalysis_bottom_middle)
            lineView.color = color
            val params = lineView.layoutParams
            // The bar width grows linearly with the percent: 50 gives 6 + 85 = 91 dp, and 0 still
            // gives a 6 dp stub.
            params.width = SizeUtils.dp2px(6.0f + listBean[i].getPercent() * 1.7f)
            lineView.layoutParams = params
            val textPercentage = rootView.findViewById<TextView>(R.id.tv_shopdataanalysis_bottom_right)
            textPercentage.text = "${listBean[i].getPercent()}%"
            linearLayout.addView(rootView)
        }
    }

    /**
     * Rebuilds the container with at most the first five entries as numbered rows of name and
     * percent, with no bar.
     */
    private fun addTop(listBean: List<VisitAnalysisResponse.ListBean>, linearLayout: LinearLayout) {
        linearLayout.removeAllViews()
        val base = if (listBean.size > 5) 5 else listBean.size
        for (i in 0 until base) {
            val rootView = LayoutInflater.from(context).inflate(R.layout.view_shopdataanalysis_top, null, false)
            val textNum = rootView.findViewById<TextView>(R.id.tv_shopdataanalysis_top_left)
            // The rank is the 1-based position in the list, so the order the list arrives in sets
            // the ranking.
            textNum.text = (i + 1).toString()
            val textPercentage = rootView.findViewById<TextView>(R.id.tv_shopdataanalysis_top_right)
            textPercentage.text = "${listBean[i].getPercent()}%"
            val textName = rootView.findViewById<TextView>(R.id.line_shopdataanalysis_top_middle)
            textName.text = listBean[i].getName()
            linearLayout.addView(rootView)
        }
    }

    /**
     * Hands the whole group to the next screen under "value". The cast below means the host
     * context must be an AppCompatActivity for the transition to apply.
     */
    private fun jumpToAllCommunityActivity(visitAnalysisResponse: VisitAnalysisResponse) {
        val intent = Intent(context, AllCommunityActivity::class.java)
        intent.putExtra("value", visitAnalysisResponse)
        startActivity(intent)
        (context as AppCompatActivity).overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
    }

    /**
     * Registers the result observer, tied to this fragment's lifecycle, and the pull-to-refresh
     * listener. If the view model exposes no data holder, no observer is attached.
     */
    override fun initParams() {
        vm.visitAnalysisResponse?.observe(this, object : BaseObserver2<MutableList<VisitAnalysisResponse>>() {
            override fun onError(tResource: Resource<MutableList<VisitAnalysisResponse>>?) {
                // On error the spinner stops and the empty-data layout is shown over whatever was
                // drawn before.
                view!!.findViewById<SwipyRefreshLayout>(R.id.swipy_dataanalysis).isRefreshing = false
                view!!.findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE

            }

            override fun onSucess(tResource: Resource<MutableList<VisitAnalysisResponse>>?) {
                view!!.findViewById<SwipyRefreshLayout>(R.id.swipy_dataanalysis).isRefreshing = false
                // A null payload only stops the spinner and leaves the screen unchanged.
                val obj = tResource?.data as List<*>?
                if (obj != null) {
                    // With flag 0 the overlay is shown at alpha 0.95, so the data drawn beneath
                    // stays faintly visible while the overlay takes the touches.
                    if (arguments?.getInt("value1") == 0) {
                        view!!.findViewById<LinearLayout>(R.id.layout_dataanalysis_noshow).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tv_dataanalysis_noshow).text = "当前暂未开放，敬请期待"
                        view!!.findViewById<LinearLayout>(R.id.layout_dataanalysis_noshow).alpha = 0.95f
                    }
                    val data: List<VisitAnalysisResponse> = obj as List<VisitAnalysisResponse>
                    if (data.isEmpty()) {
                        view!!.findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                    } else if (data[0].getCount() == 0) {
                        view!!.findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<LinearLayout>(R.id.layout_dataanalysis).visibility = View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                        // Unknown types are skipped. If two groups share a range or project type,
                        // the later one wins because the add methods clear their container first.
                        for (item in data) {
                            //价格区间
                            if (item.getType() == "price_range") {
                                addBottom(Color.parseColor("#00B3EF"), item.getList(), view!!.findViewById(R.id.layout_shopdataanalysis_bottom_jg))
                            }
                            //面积区间
                            if (item.getType() == "area_range") {
                                addBottom(Color.parseColor("#0FD1B4"), item.getList(), view!!.findViewById(R.id.layout_shopdataanalysis_bottom_mj))
                            }
                            //户型
                            if (item.getType() == "structure") {
                                addBottom(Color.parseColor("#A386FA"), item.getList(), view!!.findViewById(R.id.layout_shopdataanalysis_bottom_hx))
                            }
                            //板块
                            if (item.getType() == "plate") {
                                //取前三
                                val base = if (item.getList().size > 3) 3 else item.getList().size
                                // With names A, B, C this builds "1 A      2 B      3 C"; the
                                // separator is dropped after the last entry.
                                var value = ""
                                for (i in 0 until base) {
                                    var separator = if (i == base - 1) "" else "      "
                                    value += "${i + 1} ${item.getList().get(i).getName()}$separator"
                                }
                                view!!.findViewById<TextView>(R.id.tv_shopdataanalysis_top_bk_name).text = value
                                // The click listener is replaced on every result, so the link
                                // always opens the latest group.
                                view!!.findViewById<TextView>(R.id.tv_shopdataanalysis_top_bk_go).setOnClickListener {
                                    jumpToAllCommunityActivity(item)
                                }
                            }
                            //楼盘
                            if (item.getType() == "project") {
                                addTop(item.getList(), view!!.findViewById(R.id.layout_shopdataanalysis_top_lp))
                                view!!.findViewById<TextView>(R.id.tv_shopdataanalysis_top_lp_go).setOnClickListener {
                                    jumpToAllCommunityActivity(item)
                                }
                            }
                        }
                    }
                }
            }
        })
        // A pull reloads only when the flag is not 0 and the user id is non-empty.
        view!!.findViewById<SwipyRefreshLayout>(R.id.swipy_dataanalysis).setOnRefreshListener {
            if (arguments?.getInt("value1") != 0) {
                // The argument is read back as the visitor record that getFragment stored.
                val visitorId = (arguments?.getSerializable("value") as VisitorListResponse.ListBean).getUser_id()
                if (visitorId.isNotEmpty()) {
                    vm.visitAnalysis(visitorId)
                }
            }
        }

        //空数据界面的提示文字
        view!!.findViewById<TextView>(R.id.tv_empty_nodata).text = "当前暂无用户数据"
    }

    companion object {
        /**
         * Stores ableVisit under "value1"; 0 selects the overlay paths in loadData and in the
         * success handler.
         */
        fun getFragment(bean: VisitorListResponse.ListBean, ableVisit: Int): ShopDataAnalysisFragment {
            val fragment = ShopDataAnalysisFragment()
            val bundle = Bundle()
            bundle.putSerializable("value", bean)
            bundle.putInt("value1", ableVisit)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews(): Int {
        return R.layout.fragment_shopdataanalysis
    }

    /**
     * The overlay's listener returns true, so touches on it are consumed and never reach the views
     * beneath.
     */
    override fun loadData() {
        view!!.findViewById<LinearLayout>(R.id.layout_dataanalysis_noshow).setOnTouchListener { _, _ ->
            true
        }
        // With flag 0 and an empty id, the "not yet open" text is shown and nothing loads. With
        // flag 0 and a non-empty id, execution falls through and loads, and the success handler
        // then covers the data.
        if (arguments?.getInt("value1") == 0) {
            val visitorId = (arguments?.getSerializable("value") as VisitorListResponse.ListBean).getUser_id()
            if (visitorId.isEmpty()) {
                view!!.findViewById<LinearLayout>(R.id.layout_dataanalysis_noshow).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_dataanalysis_noshow).text = "当前暂未开放，敬请期待"
                return
            }
        }

        // Reached with an empty id only when the flag is not 0, since flag 0 with an empty id has
        // already returned; that case gets a different message.
        val visitorId = (arguments?.getSerializable("value") as VisitorListResponse.ListBean).getUser_id()
        if (visitorId.isEmpty()) {
            view!!.findViewById<LinearLayout>(R.id.layout_dataanalysis_noshow).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_dataanalysis_noshow).text = "该用户未授权，无法展示具体数据信息"
            return
        } else {
            // The overlay is hidden before the request so the loaded data can be used.
            view!!.findViewById<LinearLayout>(R.id.layout_dataanalysis_noshow).visibility = View.GONE
        }

        //查询
        vm.visitAnalysis(visitorId)
    }
}
