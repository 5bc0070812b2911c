/*
 * Shows the promotion priority levels passed in through the arguments as a grid of cells, lets the
 * user pick one, and asks the view model for that level's promotion calendar. The factory methods
 * store the tab, id, category, category id, position list and an optional preselected level.
 * initParams registers the calendar observer and reads the level; loadData fills the grid. A click
 * restyles the cells, reports the position to the host activity and starts the request, whose
 * success hands the calendar to the activity to build the next step. The host must be a
 * PopularizeChoiceActivity, because the code casts the context to it throughout.
 */
package com.jalrarix.rent.ui.fragment.popularize

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PromotionCalendarResponse
import com.jalrarix.rent.beans.PromotionTpeDetailResponse
import com.jalrarix.rent.ui.activity.popularize.PopularizeChoiceActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.PopularizeChoice1ViewModel
import com.labo.kaji.fragmentanimations.MoveAnimation
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.Resource

import java.util.ArrayList

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class PopularizeChoice2Fragment: BaseFragment() {

    /**
     * Created in initParams; stays null until then.
     */
    var vm: PopularizeChoice1ViewModel?=null
    /**
     * Level of the highlighted cell. It is set from the "level" argument and on each accepted
     * click, and each position's level is compared with it while the grid is built.
     */
    var level=""

    companion object {

        /**
         * Builds the fragment without a "level" argument, so no cell starts highlighted unless the
         * user clicks one.
         */
        fun getInstance(tab: String, id: String, category: String, category_id: String, positions : ArrayList<PromotionTpeDetailResponse.PositionBean>): PopularizeChoice2Fragment {
            val frag = PopularizeChoice2Fragment()
            val bundle = Bundle()
            bundle.putString("value1", tab)
            bundle.putString("value2", id)
            bundle.putString("value3", category)
            bundle.putString("value4", category_id)
            bundle.putSerializable("value5", positions)
            frag.arguments = bundle
            return frag
        }

        /**
         * Uses the same keys plus "level", so the cell whose level matches starts highlighted.
         */
        fun getInstanceWithEdit(tab: String, id: String, category: String, category_id: String, positions: ArrayList<PromotionTpeDetailResponse.PositionBean>, level:String): PopularizeChoice2Fragment {
            val frag = PopularizeChoice2Fragment()
            val bundle = Bundle()
            bundle.putString("value1", tab)
            bundle.putString("value2", id)
            bundle.putString("value3", category)
            bundle.putString("value4", category_id)
            bundle.putSerializable("value5", positions)
            bundle.putString("level", level)
            frag.arguments = bundle
            return frag
        }
    }

    override fun loadData() {
        @Suppress("UNCHECKED_CAST")
        val positions = arguments!!.getSerializable("value5") as ArrayList<PromotionTpeDetailResponse.PositionBean>
        // Building the grid is queued with post on the grid view instead of running inline. The
        // arguments must hold a "value5" list, or the non-null assertion or the cast throws.
        view!!.findViewById<GridLayout>(R.id.grid_frag_popularizechoice_2_priority).post { showPriority(positions) }
    }

    override fun initViews(): Int {
        return R.layout.frag_popularizechoice_2
    }

    override fun initParams() {
        vm = ViewModelProvider(this).get(PopularizeChoice1ViewModel::class.java)
        // On success the calendar is stored on the activity and passed, with category, category id
        // and the current level, to createNewChoice3.
        vm?.promotionCalendarResponse?.observe(this, object : BaseObserver2<PromotionCalendarResponse>(context as PopularizeChoiceActivity) {
            override fun onSucess(tResource: Resource<PromotionCalendarResponse>?) {
                (context as PopularizeChoiceActivity).promotionCalendarResponse = tResource?.data!!
                (context as PopularizeChoiceActivity).createNewChoice3(arguments?.getString("value3")!!,
                        arguments?.getString("value4")!!, level, tResource.data!!)
            }

            override fun onError(tResource: Resource<PromotionCalendarResponse>?) {

            }
        })
        // Without a "level" argument the field keeps its initial value.
        if (arguments?.getString("level") != null) {
            level = arguments?.getString("level")!!
        }
    }

    @Suppress("DEPRECATION")
    private fun showPriority(choicePage: java.util.ArrayList<PromotionTpeDetailResponse.PositionBean>) {
        // Clearing first keeps child indexes equal to list indexes, which the click handler relies
        // on when it resets styles.
        view!!.findViewById<GridLayout>(R.id.grid_frag_popularizechoice_2_priority).removeAllViews()
        for ((index,value) in choicePage.withIndex()) {
            val v= LayoutInflater.from(context).inflate(R.layout.view_popularizechoice_item2, null,false)
            val tvPopularizechoiceItem2 = v.findViewById<TextView>(R.id.tv_popularizechoice_item2)
            tvPopularizechoiceItem2.text="${value.level_name}\n${value.operate_value}房豆"
            val layout = v.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item2)
            // An enable of "0" gets the normal style; any other value gets the greyed style.
            if (value.enable=="0") {
                layout.backgroundResource = R.drawable.shape_popular_choice_nor2
                tvPopularizechoiceItem2.textColor = Color.parseColor("#666666")
            } else {
                layout.backgroundResource = R.drawable.shape_popular_choice_unable
                tvPopularizechoiceItem2.textColor = Color.parseColor("#999999")
            }
            // The selected style overrides the base style of the entry whose level equals the
            // current level.
            if (level==value.level) {
                layout.backgroundResource = R.drawable.shape_popular_choice_sel
                tvPopularizechoiceItem2.textColor = Color.parseColor("#FF6000")
            }
            v.setOnClickListener {
                // Clicks on entries whose enable is "1" do nothing: no selection, no callback and
                // no request.
                if (value.enable=="1") {
                    return@setOnClickListener
                }
                (context as PopularizeChoiceActivity).add(value)
                // Stored so that a later rebuild of the grid highlights this entry.
                level=value.level
                // 将所有可选项恢复为未选中样式
                val gridLayoutCount = view!!.findViewById<GridLayout>(R.id.grid_frag_popularizechoice_2_priority).childCount
                // Grid children match choicePage index for index because the grid is cleared and
                // refilled in list order. Each entry goes back to the base style of its enable
                // value.
                for (gridIndex in 0 until gridLayoutCount) {
                    val gridChildView = view!!.findViewById<GridLayout>(R.id.grid_frag_popularizechoice_2_priority).getChildAt(gridIndex)
                    val gridEnable = choicePage[gridIndex].enable
                    if (gridEnable=="0") {
                        gridChildView.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item2).backgroundResource = R.drawable.shape_popular_choice_nor2
                        gridChildView.findViewById<TextView>(R.id.tv_popularizechoice_item2).textColor = Color.parseColor("#666666")
                    } else {
                        gridChildView.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item2).backgroundResource = R.drawable.shape_popular_choice_unable
                        gridChildView.findViewById<TextView>(R.id.tv_popularizechoice_item2).textColor = Color.parseColor("#999999")
                    }
                }
                // Applied after the reset loop, so only the clicked cell keeps the selected style.
                layout.backgroundResource = R.drawable.shape_popular_choice_sel
                tvPopularizechoiceItem2.textColor = Color.parseColor("#FF6000")
                // Each accepted click starts a new calendar request, even if the same level is
                // clicked again.
                if (vm!=null) {
                    vm?.promotionCalendar(arguments?.getString("value1")!!, arguments?.getString("value2")!!,
                            arguments?.getString("value3")!!, arguments?.getString("value4")!!,
                            value.level)
                }
            }
            val params = GridLayout.LayoutParams()
            // Every cell except the last gets a 9dp right margin as a gap between cells.
            params.setMargins(0, 0, if (index!=choicePage.size - 1) SizeUtils.dp2px(3 * 3f) else 0, 0)
            params.height = SizeUtils.dp2px(61f)
            // The screen width, minus three 9dp gaps and 15dp on each side, is split four ways. At
            // density 1 on a 360px screen this gives (360 - 27 - 30) / 4 = 75px, after integer
            // division.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(3 * 3f) * 3 - SizeUtils.dp2px(15 * 2f)) / 4
            view!!.findViewById<GridLayout>(R.id.grid_frag_popularizechoice_2_priority).addView(v, params)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Enter and exit both use a 500 ms move animation in the LEFT direction.
        return MoveAnimation.create(MoveAnimation.LEFT, enter, 500)
    }

}
