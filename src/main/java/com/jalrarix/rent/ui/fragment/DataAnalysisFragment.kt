/*
 * Shows one visitor's visit analysis as a series of titled pie charts, or a cover message when the
 * data can't be shown. The factory stores the visitor bean and an access flag in the arguments,
 * and every method reads them back from there. loadData either shows the cover or asks the view
 * model for data. The observer registered in initParams turns each response into chart items, and
 * the pull-to-refresh handler repeats the request. Each list item fills four consecutive children
 * of layout_dataanalysis.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.VisitAnalysisResponse
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.ui.activity.shop.AllCommunityActivity
import com.jalrarix.rent.ui.view.PieChartView
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.VisitorRecordListViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.android.synthetic.main.fragment_dataanalysis.*
import java.io.Serializable

class DataAnalysisFragment: BaseFragment() {

    companion object {
        /**
         * The visitor goes under "value" and the access flag under "value1". All other methods
         * cast these keys back, so the fragment must be created here.
         */
        fun getFragment(bean: VisitorListResponse.ListBean, ableVisit: Int): DataAnalysisFragment {
            val fragment = DataAnalysisFragment()
            val bundle = Bundle()
            bundle.putSerializable("value", bean)
            bundle.putInt("value1", ableVisit)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val vm by lazy { VisitorRecordListViewModel() }

    override fun initViews(): Int {
        return R.layout.fragment_dataanalysis
    }

    override fun loadData() {
        // Returning true consumes every touch, so while the cover is visible the views underneath
        // can't be tapped.
        layout_dataanalysis_noshow.setOnTouchListener { v, event -> true }
        // When the flag is 0 and user_id is empty, the "not yet open" text is shown and nothing is
        // requested. When the flag is 0 and user_id is present, the code falls through and still
        // requests data, and the success handler covers the charts later.
        if (arguments?.getInt("value1") == 0) {
            // A null user_id is treated the same as an empty one.
            if (((arguments?.getSerializable("value")) as VisitorListResponse.ListBean).user_id.isNullOrEmpty()) {
                layout_dataanalysis_noshow.visibility = View.VISIBLE
                tv_dataanalysis_noshow.text = "当前暂未开放，敬请期待"
                return
            }
        }
        // The cast assumes the "value" argument is present and is a ListBean, as getFragment
        // stores it.
        val visitor = (arguments?.getSerializable("value")) as VisitorListResponse.ListBean
        if (visitor.user_id.isNullOrEmpty()) {
            layout_dataanalysis_noshow.visibility = View.VISIBLE
            tv_dataanalysis_noshow.text = "该用户未授权，无法展示具体数据信息"
        } else {
            layout_dataanalysis_noshow.visibility = View.GONE
            // No result comes back here; the response arrives through the visitAnalysisResponse
            // observer registered in initParams.
            vm.visitAnalysis((arguments?.getSerializable("value") as VisitorListResponse.ListBean).user_id)
        }
    }

    override fun initParams() {
        vm.visitAnalysisResponse?.observe(this, object : BaseObserver2<MutableList<VisitAnalysisResponse>>() {
            override fun onSucess(tResource: Resource<MutableList<VisitAnalysisResponse>>?) {
                swipy_dataanalysis.isRefreshing = false

                (tResource?.data as List<VisitAnalysisResponse>?)?.let {
                    layout_dataanalysis.visibility = View.VISIBLE
                    layout_empty_nodata.visibility = View.GONE

                    // Even after data loads, flag 0 puts a nearly opaque cover (alpha 0.95) over
                    // the drawn charts.
                    if (arguments?.getInt("value1") == 0) {
                        layout_dataanalysis_noshow.visibility = View.VISIBLE
                        tv_dataanalysis_noshow.text = "当前暂未开放，敬请期待"
                        layout_dataanalysis_noshow.alpha = 0.95f
                    }

                    if (it.isEmpty()) {
                        // 显示无数据提示界面
                        layout_empty_nodata.visibility = View.VISIBLE
                    } else {
                        if (it.isNotEmpty()) {
                            // Only the first item's count is checked. If it is zero, the empty
                            // hint is shown and no chart is rebuilt, so earlier chart contents
                            // stay in place.
                            if (it[0].count == 0) {
                                // 显示无数据提示界面
                                layout_empty_nodata.visibility = View.VISIBLE
                                return
                            }
                        }

                        // Item i uses children i*4 (title), i*4+1 (chart) and i*4+2 (link). For
                        // example, item 2 uses children 8, 9 and 10. The layout needs at least 4 ×
                        // size children, or getChildAt returns null and the cast fails.
                        for (i in 0 until it.size) {
                            val dataallBeanX = it[i]
                            (layout_dataanalysis.getChildAt(i * 4) as TextView).text = dataallBeanX.title
                            (layout_dataanalysis.getChildAt(i * 4 + 1) as PieChartView).setInnerRadius(0.4f)
                            (layout_dataanalysis.getChildAt(i * 4 + 1) as PieChartView).setItemTextSize(35)
                            (layout_dataanalysis.getChildAt(i * 4 + 1) as PieChartView).setTextPadding(10)
                            (layout_dataanalysis.getChildAt(i * 4 + 1) as PieChartView).removeAllItem()

                            for (j in 0 until dataallBeanX.pie.size) {
                                // Names longer than seven characters are cut, so "ABCDEFGHIJ"
                                // becomes "ABCDEFG...". Color.parseColor throws on a colour string
                                // it can't parse.
                                val dataallBeanDetail = dataallBeanX.pie[j]
                                (layout_dataanalysis.getChildAt(i * 4 + 1) as PieChartView).addItemType(PieChartView.ItemType(if (dataallBeanDetail.name.length > 7) "${dataallBeanDetail.name.substring(0, 7)}..." else dataallBeanDetail.name, "${dataallBeanDetail.percent}%", dataallBeanDetail.percent.toInt(), Color.parseColor(dataallBeanDetail.color), j))
                                (layout_dataanalysis.getChildAt(i * 4 + 1) as PieChartView).setOnPieClickListener(object : PieChartView.OnPieClickListener {
                                    override fun pieClick(type: PieChartView.ItemType) {
                                        ToastUtils.showShort(type.type)
                                    }
                                })
                            }

                            (layout_dataanalysis.getChildAt(i * 4 + 1) as PieChartView).postInvalidate()
                            (layout_dataanalysis.getChildAt(i * 4 + 2) as TextView).setOnClickListener(object : View.OnClickListener {
                                // The whole analysis item is passed as the "value" extra, so it
                                // must be Serializable. The host context must also be an
                                // AppCompatActivity for the bottom-in transition to apply.
                                override fun onClick(v: View?) {
                                    val intent = Intent(context, AllCommunityActivity::class.java)
                                    intent.putExtra("value", dataallBeanX as Serializable)
                                    startActivity(intent)
                                    (context as AppCompatActivity).overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
                                }
                            })
                        }
                    }
                }
            }

            override fun onError(tResource: Resource<MutableList<VisitAnalysisResponse>>?) {
                // An error only stops the spinner and leaves whatever was displayed before.
                swipy_dataanalysis.isRefreshing = false
            }
        })
        // 下拉刷新
        swipy_dataanalysis.setOnRefreshListener(object : SwipyRefreshLayout.OnRefreshListener {
            override fun onRefresh(direction: SwipyRefreshLayoutDirection?) {
                val visitor = (arguments?.getSerializable("value")) as VisitorListResponse.ListBean
                if (!visitor.user_id.isNullOrEmpty()) {
                    vm.visitAnalysis(visitor.user_id)
                } else {
                    // No request is made here, so the spinner is stopped directly; nothing else
                    // would clear it.
                    swipy_dataanalysis.isRefreshing = false
                }
            }
        })
        // 无数据提示文字
        tv_empty_nodata.text = "当前暂无用户数据"
    }
}
