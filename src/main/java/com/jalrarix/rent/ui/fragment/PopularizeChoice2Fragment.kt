/*
 * Shows the serialized PositionBean list as priority cells in a GridLayout and lets the user pick
 * one. A tap calls the hosting PopularizeChoiceActivity's add, restyles the cells, sets level and
 * asks the view model for the promotion calendar. The observer registered in initParams receives
 * that result, stores it on the activity and calls createNewChoice3 with the current level. vm is
 * only set in initParams, so taps before that send no request. The host context must be a
 * PopularizeChoiceActivity, because every callback casts to it.
 */
package com.jalrarix.rent.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PromotionCalendarResponse
import com.jalrarix.rent.beans.PromotionTpeDetailResponse.PositionBean
import com.jalrarix.rent.ui.activity.popularize.PopularizeChoiceActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.PopularizeChoice1ViewModel
import com.labo.kaji.fragmentanimations.MoveAnimation
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.Resource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class PopularizeChoice2Fragment:
    BaseFragment() {
    /**
     * Stays null until initParams runs. The ?. calls then do nothing instead of failing.
     */
    var vm: PopularizeChoice1ViewModel?=null
    /**
     * Level of the chosen cell. It comes from the "level" argument and is replaced on each
     * accepted tap. showPriority compares it with bean.level to choose which cell to highlight.
     */
    var level=""

    override fun loadData() {
        arguments!!.also {
            val choicePage=it.getSerializable("value5") as ArrayList<PositionBean>
            // Posting queues showPriority on the grid's message queue, so the cells are built in a
            // later pass rather than inline in loadData.
            view!!.findViewById<GridLayout>(R.id.grid_frag_popularizechoice_2_priority).post {
                showPriority(choicePage)
            }
        }
    }

    override fun initParams() {
        vm=ViewModelProviders.of(this).get(PopularizeChoice1ViewModel::class.java)
        vm?.promotionCalendarResponse?.observe(this, object: BaseObserver2<PromotionCalendarResponse>(context as PopularizeChoiceActivity) {
            // Reads level at the time the response arrives. This is the level set by the tap that
            // started the request.
            override fun onSucess(response: Resource<PromotionCalendarResponse>?) {
                (context as PopularizeChoiceActivity).promotionCalendarResponse=response?.data!!
                (context as PopularizeChoiceActivity).createNewChoice3(arguments?.getString("value3")!!, arguments?.getString("value4")!!, level, response!!.data!!)
            }

            // Errors are ignored, so the cells keep the styling from the tap.
            override fun onError(response: Resource<PromotionCalendarResponse>?) {

            }
        })
        // Only getInstanceWithEdit puts "level" into the bundle. Otherwise level keeps its initial
        // value.
        arguments?.getString("level")?.let {
            level=it
        }
    }

    private fun showPriority(choicePage: ArrayList<PositionBean>) {
        // Clearing first stops a rerun from adding duplicate cells and keeps child index i paired
        // with choicePage[i].
        view!!.findViewById<GridLayout>(R.id.grid_frag_popularizechoice_2_priority).removeAllViews()
        choicePage.forEachIndexed {index, bean ->
            val v=LayoutInflater.from(context).inflate(R.layout.view_popularizechoice_item2, null, false)
            val v1get=v.findViewById<TextView>(R.id.tv_popularizechoice_item2)
            // The label has two lines: the bean's level, then its operate_value, each with fixed
            // surrounding text.
            v1get.text="优先级"+bean.level+"\n"+bean.operate_value+"房豆"
            val v2get=v.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item2)
            // Only enable "0" gets the gray2 background with dark text. Any other value gets gray3
            // with lighter text.
            if (bean.enable=="0") {
                v2get.backgroundResource=R.drawable.btn_bg_stoke_gray2
                v1get.textColor=Color.parseColor("#121212")
            } else {
                v2get.backgroundResource=R.drawable.btn_bg_stoke_gray3
                v1get.textColor=Color.parseColor("#999999")
            }
            // A matching level overrides the enable styling, even on cells whose taps are ignored.
            if (level==bean.level) {
                v2get.backgroundResource=R.drawable.btn_bg_stoke_orange2
                v1get.textColor=Color.parseColor("#FF6000")
            }
            v.setOnClickListener {
                // Only enable "1" blocks the tap. Any other value, including ones styled gray3,
                // goes on to add and the request.
                if (bean.enable=="1") {
                    return@setOnClickListener
                }
                (context as PopularizeChoiceActivity).add(bean)
                // level is set before the request so that onSucess passes the new level to
                // createNewChoice3.
                level=bean.level
                // Child i is matched to choicePage[i]; this holds because one view per bean is
                // added in list order. Each item is reset to the style of its enable value.
                for (iii in 0 until view!!.findViewById<GridLayout>(R.id.grid_frag_popularizechoice_2_priority).childCount) {
                    val childv=view!!.findViewById<GridLayout>(R.id.grid_frag_popularizechoice_2_priority).getChildAt(iii)
                    val childvbean=choicePage[iii]
                    if (childvbean.enable=="0") {
                        childv.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item2).backgroundResource=R.drawable.btn_bg_stoke_gray2
                        childv.findViewById<TextView>(R.id.tv_popularizechoice_item2).textColor=Color.parseColor("#121212")
                    } else {
                        childv.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item2).backgroundResource=R.drawable.btn_bg_stoke_gray3
                        childv.findViewById<TextView>(R.id.tv_popularizechoice_item2).textColor=Color.parseColor("#999999")
                    }
                }
                // The tapped cell is highlighted after the loop, because the loop resets every
                // cell, including this one.
                v2get.backgroundResource=R.drawable.btn_bg_stoke_orange2
                v1get.textColor=Color.parseColor("#FF6000")
                // The four string arguments and the tapped level go to promotionCalendar. The
                // result reaches the observer registered in initParams.
                vm?.promotionCalendar(arguments?.getString("value1")!!, arguments?.getString("value2")!!, arguments?.getString("value3")!!, arguments?.getString("value4")!!, bean.level)
            }
            val layoutParams=GridLayout.LayoutParams()
            // Each cell has a 15dp right margin except the last one, so the row ends flush with
            // the grid.
            layoutParams.setMargins(0, 0, if (index==choicePage.size-1) 0 else SizeUtils.dp2px(15f), 0)
            layoutParams.height=SizeUtils.dp2px(74f)
            // Width is screen width minus two 15dp sides and 30dp, divided by three. For example,
            // at 1080px with 3px per dp: (1080 - 90 - 90) / 3 = 300px per cell.
            layoutParams.width=(ScreenUtils.getScreenWidth()- SizeUtils.dp2px(15f)*2- SizeUtils.dp2px(30f))/3
            view!!.findViewById<GridLayout>(R.id.grid_frag_popularizechoice_2_priority).addView(v, layoutParams)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Both entering and leaving use a LEFT MoveAnimation with duration 500.
        return MoveAnimation.create(MoveAnimation.LEFT, enter, 500)
    }

    override fun initViews(): Int {
        return R.layout.frag_popularizechoice_2
    }

    companion object {
        /**
         * The bundle keys value1 to value5 are read back in loadData, in the click handler and in
         * onSucess. No "level" is stored, so nothing starts highlighted from an argument.
         */
        fun getInstance(tab:String, id:String, category:String, category_id:String, positions:ArrayList<PositionBean>):PopularizeChoice2Fragment {
            val fragment=PopularizeChoice2Fragment()
            val bundle=Bundle()
            bundle.putString("value1", tab)
            bundle.putString("value2", id)
            bundle.putString("value3", category)
            bundle.putString("value4", category_id)
            bundle.putSerializable("value5", positions)
            fragment.arguments=bundle
            return fragment
        }

        /**
         * Same as getInstance, but it also stores "level". initParams copies that into level, so
         * the matching cell starts highlighted.
         */
        fun getInstanceWithEdit(tab:String, id:String, category:String, category_id:String, positions:ArrayList<PositionBean>, level:String):PopularizeChoice2Fragment {
            val fragment=PopularizeChoice2Fragment()
            val bundle=Bundle()
            bundle.putString("value1", tab)
            bundle.putString("value2", id)
            bundle.putString("value3", category)
            bundle.putString("value4", category_id)
            bundle.putSerializable("value5", positions)
            bundle.putString("level", level)
            fragment.arguments=bundle
            return fragment
        }
    }
}
