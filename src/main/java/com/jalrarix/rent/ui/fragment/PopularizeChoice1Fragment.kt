/*
 * Shows a two-level picker of promotion types: top-level types fill a grid, and the children of
 * the tapped type fill a flow layout below it. Tapping a child asks the view model for that
 * child's detail. On success, the detail and its positions go to the hosting
 * PopularizeChoiceActivity, which builds the next page. Arguments pick the mode: normal mode asks
 * the server for the type list, while edit mode redraws a cached list and highlights the cached
 * "category" and "category_id". The `child` field carries the tapped child from its click handler
 * to the detail success callback.
 */
package com.jalrarix.rent.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PromotionTpeDetailResponse
import com.jalrarix.rent.beans.PromotionTypeResponse
import com.jalrarix.rent.ui.activity.popularize.PopularizeChoiceActivity
import com.jalrarix.rent.ui.view.FlowLayout
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.PopularizeChoice1ViewModel
import com.labo.kaji.fragmentanimations.MoveAnimation
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.Resource

/**
 * The host must be a PopularizeChoiceActivity, because every callback casts context to it without
 * a check.
 */
class PopularizeChoice1Fragment: BaseFragment() {
    /**
     * Set in initParams. Every use goes through ?., so calls made before then do nothing.
     */
    var vm: PopularizeChoice1ViewModel? = null

    /**
     * The last child tile tapped. It is read when the detail arrives; while it is null, its id and
     * category_id turn into the text "null".
     */
    var child: PromotionTypeResponse.ChildBean? = null

    override fun initParams() {
        vm = ViewModelProviders.of(this).get(PopularizeChoice1ViewModel::class.java)
        // On success the list is copied, the grid is rebuilt later through post, and the same copy
        // is handed to the activity. A null data value throws at the !!.
        vm?.promotionTypeResonse?.observe(this, object : BaseObserver2<List<PromotionTypeResponse>>(context as PopularizeChoiceActivity) {
            override fun onSucess(tResource: Resource<List<PromotionTypeResponse>>?) {
                val choiceType = ArrayList<PromotionTypeResponse>()
                choiceType.addAll(tResource?.data!!)
                // requireView throws if the fragment's view is gone when the result arrives, so
                // this needs a created view.
                requireView().findViewById<GridLayout>(R.id.grid_frag_popularizechoice_1).post {
                    showSelf(choiceType)
                }
                (context as PopularizeChoiceActivity).setPromotionTypeResponse(choiceType)
            }

            // Failures of the type-list request are ignored, so the grid stays as it was.
            override fun onError(tResource: Resource<List<PromotionTypeResponse>>?) {

            }
        })
        vm?.promotionTypeDetailResonse?.observe(this, object : BaseObserver<PromotionTpeDetailResponse>(context as PopularizeChoiceActivity) {
            override fun onError(tResource: Resource<PromotionTpeDetailResponse>?) {
                dismissDialog()

                // An error with result code 2 opens a one-button dialog, and confirming it makes
                // the activity remove this page. Any other error only shows its message as a
                // toast.
                if (tResource?.exception?.result == 2) {
                    val dialog = ChoiceDialog.getInstanceByTextCommit(tResource?.exception?.message,
                            "确定")
                    dialog.setOnDialogPosListener(object: ChoiceDialog.OnDialogPos {
                        override fun onPos() {
                            (context as PopularizeChoiceActivity).removePage()
                        }
                    })
                    dialog.show(context as PopularizeChoiceActivity)
                }
                else {
                    ToastUtils.showShort(tResource?.exception?.message)
                }
            }

            // The loading dialog is closed first on both paths, so it never stays open after a
            // reply.
            override fun onSucess(tResource: Resource<PromotionTpeDetailResponse>?) {
                dismissDialog()

                (context as PopularizeChoiceActivity).setPromotionTpeDetailResponse(tResource?.data!!)
                val choicePage = ArrayList<PromotionTpeDetailResponse.PositionBean>()
                // A null data or position list throws here. The positions are passed along with
                // the tab/id arguments and the id and category_id of the stored child.
                choicePage.addAll(tResource.data!!.position!!)
                (context as PopularizeChoiceActivity).createNewChoice2(arguments?.getString("value2")!!, arguments?.getString("value1")!!, child?.id.toString(), child?.category_id.toString(), choicePage)
            }
        })
    }

    override fun initViews(): Int {
        return R.layout.frag_popularizechoice_1
    }

    /**
     * The presence of the cached list in the arguments alone decides between edit mode and a fresh
     * request.
     */
    override fun loadData() {
        // 如果是编辑模式需要传递一批数据进来
        if (arguments?.getSerializable("promotionTypeResponse") != null) {
            requireView().findViewById<GridLayout>(R.id.grid_frag_popularizechoice_1).post {
                // The cast assumes the list was stored by getInstanceWithEdit, which stores an
                // ArrayList.
                showSelf(arguments?.getSerializable("promotionTypeResponse") as ArrayList<PromotionTypeResponse>)

                // 显示编辑模式的第二层
                for (response in arguments?.getSerializable("promotionTypeResponse") as ArrayList<PromotionTypeResponse>) {
                    val tag1: PromotionTypeResponse.SelfBean = response.self
                    // "category" is parsed with toInt, so text that is not a number throws. If it
                    // is missing, the comparison is against null and nothing matches.
                    if (tag1.id == arguments?.getString("category")?.toInt()) {
                        val tag2 = ArrayList<PromotionTypeResponse.ChildBean>()
                        tag2.addAll(response.child)
                        showChild(tag2)
                        // Only the first type whose id matches shows its children.
                        break
                    }
                }
            }
        }
        else {
            // 正常流程走的一级请求
            vm?.promotionTypeRequest(arguments?.getString("value2")!!, arguments?.getString("value1")!!)
        }
    }

    /**
     * The grid is cleared before inflating, so calling this again replaces the tiles instead of
     * adding more.
     */
    fun showSelf(choiceType: ArrayList<PromotionTypeResponse>) {
        requireView().findViewById<GridLayout>(R.id.grid_frag_popularizechoice_1).removeAllViews()
        choiceType.forEachIndexed({ index, s ->
            val view = LayoutInflater.from(context).inflate(R.layout.view_popularizechoice_item, null, false)
            val tvName = view.findViewById<TextView>(R.id.tv_popularizechoice_item)
            tvName.text = s.self.name
            val container = view.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item)
            // Only the type matching the "category" argument starts highlighted. In normal mode
            // that argument is absent, so every tile starts gray.
            if (s.self.id == arguments?.getString("category")?.toInt()) {
                container.setBackgroundResource(R.drawable.btn_bg_stoke_orange)
                tvName.setTextColor(Color.parseColor("#FF6000"))
            }
            else {
                container.setBackgroundResource(R.drawable.btn_bg_stoke_gray)
                tvName.setTextColor(Color.parseColor("#121212"))
            }
            // A tap tells the activity, shows this type's children, turns every grid tile gray,
            // then turns this tile orange, so exactly one stays highlighted.
            view.setOnClickListener {
                (context as PopularizeChoiceActivity).add(s.self)

                val choicePage = ArrayList<PromotionTypeResponse.ChildBean>()
                choicePage.addAll(s.child)

                showChild(choicePage)

                // 颜色赋值
                val totalCount = requireView().findViewById<GridLayout>(R.id.grid_frag_popularizechoice_1).childCount
                for (i in 0 until totalCount) {
                    val view = requireView().findViewById<GridLayout>(R.id.grid_frag_popularizechoice_1).getChildAt(i)

                    val container = view.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item)
                    container.setBackgroundResource(R.drawable.btn_bg_stoke_gray)
                    val tvName = view.findViewById<TextView>(R.id.tv_popularizechoice_item)
                    tvName.setTextColor(Color.parseColor("#121212"))
                }

                container.setBackgroundResource(R.drawable.btn_bg_stoke_orange)
                tvName.setTextColor(Color.parseColor("#FF6000"))
            }
            val layoutParams = GridLayout.LayoutParams()
            // Every tile except the last one in the list gets a 21dp right margin.
            layoutParams.setMargins(0, 0, if (index == choiceType.size-1) 0 else SizeUtils.dp2px(21f), 0)
            layoutParams.height = SizeUtils.dp2px(55f)
            // Three tiles share the screen width minus 15dp on each side and two 21dp gaps. For
            // example, at 1080px wide and 3px per dp: (1080 − 90 − 126) / 3 = 288px per tile.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15f)*2 - SizeUtils.dp2px(42f))/3
            requireView().findViewById<GridLayout>(R.id.grid_frag_popularizechoice_1).addView(view, layoutParams)
        })
    }

    /**
     * The flow layout is cleared first, so each tapped type replaces the previous children.
     */
    fun showChild(choicePage: ArrayList<PromotionTypeResponse.ChildBean>) {
        requireView().findViewById<FlowLayout>(R.id.fl_frag_popularizechoice_1).removeAllViews()
        choicePage.forEachIndexed({ index, s ->
            val view1 = LayoutInflater.from(context).inflate(R.layout.view_popularizechoice_item5, null, false)
            val tvName = view1.findViewById<TextView>(R.id.tv_popularizechoice_item5)
            tvName.text = s.configure_name
            val container = view1.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item5)
            // The starting highlight compares the child's category_id with the "category_id"
            // argument, parsed the same way as "category".
            if (s.category_id == arguments?.getString("category_id")?.toInt()) {
                container.setBackgroundResource(R.drawable.btn_bg_stoke_orange)
                tvName.setTextColor(Color.parseColor("#FF6000"))
            }
            else {
                container.setBackgroundResource(R.drawable.btn_bg_stoke_gray)
                tvName.setTextColor(Color.parseColor("#121212"))
            }
            view1.setOnClickListener {
                (context as PopularizeChoiceActivity).add(s)
                // This must be stored before the request below, because the success callback reads
                // it to build the next page.
                child = s

                // 颜色赋值
                val totalCount = requireView().findViewById<FlowLayout>(R.id.fl_frag_popularizechoice_1).childCount
                for (i in 0 until totalCount) {
                    val view = requireView().findViewById<FlowLayout>(R.id.fl_frag_popularizechoice_1).getChildAt(i)
                    val container = view.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item5)
                    container.setBackgroundResource(R.drawable.btn_bg_stoke_gray)
                    val tvName = view.findViewById<TextView>(R.id.tv_popularizechoice_item5)
                    tvName.setTextColor(Color.parseColor("#121212"))
                }

                container.setBackgroundResource(R.drawable.btn_bg_stoke_orange)
                tvName.setTextColor(Color.parseColor("#FF6000"))

                // Each tap sends a new detail request, even when the same tile is tapped again.
                vm?.promotionTypeRequestDetail(arguments?.getString("value2")!!, arguments?.getString("value1")!!, s.id.toString(), s.category_id.toString())
            }
            // Child tiles take their width from their text, while the height is fixed at 55dp.
            val layoutParams1 = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
            layoutParams1.setMargins(0, 0, if (index == choicePage.size-1) 0 else SizeUtils.dp2px(21f), 0)
            layoutParams1.height = SizeUtils.dp2px(55f)
            requireView().findViewById<FlowLayout>(R.id.fl_frag_popularizechoice_1).addView(view1, layoutParams1)
        })
        // Asks the flow layout to measure and lay out its new children again.
        requireView().findViewById<FlowLayout>(R.id.fl_frag_popularizechoice_1).requestLayout()
    }

    /**
     * Turns every child tile back to gray without clearing `child` or touching the grid.
     */
    fun update() {
        // 颜色赋值
        val totalCount = requireView().findViewById<FlowLayout>(R.id.fl_frag_popularizechoice_1).childCount
        for (i in 0 until totalCount) {
            val view = requireView().findViewById<FlowLayout>(R.id.fl_frag_popularizechoice_1).getChildAt(i)

            val container = view.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item5)
            container.setBackgroundResource(R.drawable.btn_bg_stoke_gray)
            val tvName = view.findViewById<TextView>(R.id.tv_popularizechoice_item5)
            tvName.setTextColor(Color.parseColor("#121212"))
        }
    }

    /**
     * Entering and leaving both use a 500ms move animation in the left direction, whatever
     * transition was asked for.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return MoveAnimation.create(MoveAnimation.LEFT, enter, 500)
    }

    companion object {
        /**
         * Normal mode stores only the tab and id, so loadData falls through to the network
         * request.
         */
        fun getInstance(tab: String, id: String): PopularizeChoice1Fragment {
            val bundle = Bundle()
            bundle.putString("value2", tab)
            bundle.putString("value1", id)
            val fragment = PopularizeChoice1Fragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 缓存的页面
         */
        fun getInstanceWithEdit(tab: String, id: String, promotionTypeResponse: ArrayList<PromotionTypeResponse>, categoryCache: String, categoryIdCache: String): PopularizeChoice1Fragment {
            // Edit mode also stores the cached list and the two selections as strings. They are
            // parsed with toInt when compared, so they must hold whole numbers.
            val bundle = Bundle()
            bundle.putString("value2", tab)
            bundle.putString("value1", id)
            bundle.putSerializable("promotionTypeResponse", promotionTypeResponse)
            bundle.putString("category", categoryCache)
            bundle.putString("category_id", categoryIdCache)
            val fragment = PopularizeChoice1Fragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
