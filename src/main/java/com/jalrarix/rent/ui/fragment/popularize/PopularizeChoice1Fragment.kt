/*
 * Shows a two-level picker: a grid of promotion types and, below it, the child pages of the type
 * the user picks. Tapping a child stores it in `child` and asks the view model for its details.
 * The detail observer checks a seven-day limit against the host activity's list of prepared
 * entries, then either shows a dialog or asks the activity to open the next step with the child's
 * positions. The type list comes from the edit arguments when present, otherwise from
 * `vm.promotionTypeRequest`. Every callback casts `context` to `PopularizeChoiceActivity`, so the
 * fragment must be hosted by that activity.
 */
package com.jalrarix.rent.ui.fragment.popularize

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.gridlayout.widget.GridLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CptPrepareInfoResponse
import com.jalrarix.rent.beans.PromotionTpeDetailResponse
import com.jalrarix.rent.beans.PromotionTypeResponse
import com.jalrarix.rent.ui.activity.popularize.PopularizeChoiceActivity
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.PopularizeChoice1ViewModel
import com.labo.kaji.fragmentanimations.MoveAnimation
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.android.synthetic.main.frag_popularizechoice_1.*

class PopularizeChoice1Fragment : BaseFragment() {

    // Set only when the user taps a child page, and read by the detail observer; if it is still
    // null there, `toString()` passes the text "null" on.
    private var child: PromotionTypeResponse.ChildBean? = null

    companion object {
        /**
         * "value1" holds the id and "value2" the tab; every later read uses these keys, so
         * requests and `createNewChoice2` receive the tab first and then the id.
         */
        fun getInstance(tab: String, id: String): PopularizeChoice1Fragment {
            val fragment = PopularizeChoice1Fragment()
            val bundle = Bundle()
            bundle.putString("value1", id)
            bundle.putString("value2", tab)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The cached type list makes `loadData` skip the network request, and the two category
         * strings preselect items; both must parse with `toInt()`, or that call throws when the
         * lists are built.
         */
        fun getInstanceWithEdit(
            tab: String,
            id: String,
            promotionTypeResponse: ArrayList<PromotionTypeResponse>,
            categoryCache: String,
            categoryIdCache: String
        ): PopularizeChoice1Fragment {
            val fragment = PopularizeChoice1Fragment()
            val bundle = Bundle()
            bundle.putString("value1", id)
            bundle.putString("value2", tab)
            bundle.putSerializable("promotionTypeResponse", promotionTypeResponse)
            bundle.putString("category", categoryCache)
            bundle.putString("category_id", categoryIdCache)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val vm: PopularizeChoice1ViewModel by viewModels()

    override fun initViews(): Int {
        return R.layout.frag_popularizechoice_1
    }

    override fun initParams() {
        // `data!!` throws on a success that carries no data. The list is drawn inside `post` with
        // `isFirstAdd` true, so the first type is clicked automatically, and the same list is kept
        // on the activity.
        vm.promotionTypeResonse?.observe(this, object : BaseObserver2<List<PromotionTypeResponse>>(context as PopularizeChoiceActivity) {
            override fun onSucess(tResource: Resource<List<PromotionTypeResponse>>?) {
                val mutableList = ArrayList<PromotionTypeResponse>()
                mutableList.addAll(tResource?.data!!)
                grid_frag_popularizechoice_1.post {
                    showSelf(mutableList, true)
                }
                (context as PopularizeChoiceActivity).promotionTypeResponse = mutableList
            }

            override fun onError(tResource: Resource<List<PromotionTypeResponse>>?) {

            }
        })

        vm.promotionTypeDetailResonse?.observe(this, object : BaseObserver<PromotionTpeDetailResponse>(context as PopularizeChoiceActivity) {
            override fun onSucess(tResource: Resource<PromotionTpeDetailResponse>?) {
                dismissDialog()
                // A success without data does nothing further after the dialog is dismissed.
                val data = tResource?.data ?: return
                val cptList = (context as PopularizeChoiceActivity).getCptList()
                if (cptList != null && cptList.isNotEmpty()) {
                    // Days already chosen for this page plus the ordered days may not reach seven
                    val cpt_list = mutableListOf<CptPrepareInfoResponse.Cpt_list>()
                    // An entry counts only when both `category_id` and `category` match the
                    // returned detail.
                    cptList.forEach { tmp ->
                        if (tmp.category_id == data.category_id && tmp.category == data.category) {
                            cpt_list.add(tmp)
                        }
                    }
                    var cpt_day = 0
                    cpt_list.forEach { tmp ->
                        cpt_day += tmp.date.size
                    }
                    // Example: matching entries with 2 and 3 dates plus an order of 2 give 7, so
                    // the dialog is shown and the next step is not opened; with an order of 1 the
                    // total is 6 and the flow continues.
                    if (cpt_day + data.order.size >= 7) {
                        val dialog = ChoiceDialog.getInstanceByTextCommit("该推广页面下所选日期已达7天上限", "确定")
                        // Confirming the dialog asks the activity to remove this page.
                        dialog.setOnDialogPosListener {
                            (context as PopularizeChoiceActivity).removePage()
                        }
                        dialog.show(context as PopularizeChoiceActivity)
                        return
                    }
                }

                (context as PopularizeChoiceActivity).promotionTpeDetailResponse = data
                // The positions are copied into an `ArrayList` for `createNewChoice2`; the `!!` on
                // the arguments throws if the factory keys are missing.
                val list = ArrayList<PromotionTpeDetailResponse.PositionBean>()
                list.addAll(data.position)
                (context as PopularizeChoiceActivity).createNewChoice2(
                    arguments?.getString("value2")!!,
                    arguments?.getString("value1")!!, child?.id.toString(), child?.category_id.toString(), list
                )
            }

            override fun onError(tResource: Resource<PromotionTpeDetailResponse>?) {
                dismissDialog()
                // A result of 2 shows the server message in a dialog that removes the page on
                // confirm; any other error only shows a toast.
                if (tResource?.exception?.result == 2) {
                    val dialog = ChoiceDialog.getInstanceByTextCommit(tResource?.exception?.message, "确定")
                    dialog.setOnDialogPosListener {
                        (context as PopularizeChoiceActivity).removePage()
                    }
                    dialog.show(context as PopularizeChoiceActivity)
                } else {
                    ToastUtils.showShort(tResource?.exception?.message)
                }
            }

        })
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Ignores `transit` and `nextAnim`, so entering and leaving always slide from the left
        // over 500 ms.
        return MoveAnimation.create(MoveAnimation.LEFT, enter, 500)
    }

    override fun loadData() {
        // In edit mode the grid is drawn with `isFirstAdd` false, so nothing is auto-clicked and
        // no `add` or detail request runs until the user taps. Only the type whose id equals
        // "category" has its children shown.
        if (arguments?.getSerializable("promotionTypeResponse") != null) {
            grid_frag_popularizechoice_1.post {
                showSelf(arguments?.getSerializable("promotionTypeResponse") as ArrayList<PromotionTypeResponse>, false)
                val list = arguments?.getSerializable("promotionTypeResponse") as ArrayList<PromotionTypeResponse>
                loop@ for (i in 0 until list.size) {
                    val response = list[i]
                    val category1 = arguments?.getString("category")
                    if (category1 != null && response.self.id == category1.toInt()) {
                        val listChild = ArrayList<PromotionTypeResponse.ChildBean>()
                        listChild.addAll(response.child)
                        showChild(listChild)
                        break@loop
                    }
                }
            }
            return
        }
        // On a fresh load the result arrives through the type-list observer set up in
        // `initParams`.
        vm.promotionTypeRequest(arguments?.getString("value2")!!, arguments?.getString("value1")!!)
    }

    // Rebuilds the grid from scratch, with one item per type. The item whose id matches the
    // "category" argument starts highlighted.
    private fun showSelf(choiceType: ArrayList<PromotionTypeResponse>, isFirstAdd: Boolean) {
        grid_frag_popularizechoice_1.removeAllViews()
        choiceType.forEachIndexed { index, response ->
            val view = LayoutInflater.from(context).inflate(R.layout.view_popularizechoice_item, null, false)
            val tv = view.findViewById<TextView>(R.id.tv_popularizechoice_item)
            tv.text = response.self.name
            val layout = view.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item)

            val category11 = arguments?.getString("category")
            if (category11 != null && response.self.id == category11.toInt()) {
                layout.setBackgroundResource(R.drawable.shape_popular_choice_sel)
                tv.setTextColor(Color.parseColor("#FF6000"))
            } else {
                layout.setBackgroundResource(R.drawable.shape_popular_choice_nor)
                tv.setTextColor(Color.parseColor("#666666"))
            }

            // A tap registers the type with the activity and replaces the child row. It then
            // resets every grid item to the normal style before highlighting this one, so only one
            // item stays selected.
            view.setOnClickListener {
                (context as PopularizeChoiceActivity).add(response.self)

                val listChild = ArrayList<PromotionTypeResponse.ChildBean>()
                listChild.addAll(response.child)
                showChild(listChild)

                loop@ for (i in 0 until grid_frag_popularizechoice_1.childCount) {
                    val childAt = grid_frag_popularizechoice_1.getChildAt(i)
                    childAt.findViewById<View>(R.id.layout_popularizechoice_item)
                        .setBackgroundResource(R.drawable.shape_popular_choice_nor)
                    childAt.findViewById<TextView>(R.id.tv_popularizechoice_item)
                        .setTextColor(Color.parseColor("#666666"))
                }
                layout.setBackgroundResource(R.drawable.shape_popular_choice_sel)
                tv.setTextColor(Color.parseColor("#FF6000"))
            }

            val params = GridLayout.LayoutParams()
            // Each item except the last gets a 9dp gap on its right.
            params.setMargins(0, 0, if (index != choiceType.size - 1) SizeUtils.dp2px(9f) else 0, 0)
            params.height = SizeUtils.dp2px(39f)
            // Four columns fill the screen width minus three 9dp gaps and 30dp; for example, 1080
            // px at density 3 gives (1080 - 81 - 90) / 4 = 227 px after integer division.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(9f) * 3 - SizeUtils.dp2px(30f)) / 4
            grid_frag_popularizechoice_1.addView(view, params)

            // Clicking the first item runs the same handler as a tap, which also fills the child
            // row.
            if (isFirstAdd && index == 0) {
                view.performClick()
            }
        }
    }

    // Replaces the child row with one item per child page.
    private fun showChild(choicePage: ArrayList<PromotionTypeResponse.ChildBean>) {
        fl_frag_popularizechoice_1.removeAllViews()
        choicePage.forEachIndexed { _, response ->
            val view = LayoutInflater.from(context).inflate(R.layout.view_popularizechoice_item5, null, false)
            val tv = view.findViewById<TextView>(R.id.tv_popularizechoice_item5)
            tv.text = response.configure_name

            val layout = view.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item5)

            // The match on "category_id" only highlights the item. `child` stays null until a real
            // tap.
            val category_id = arguments?.getString("category_id")
            if (category_id != null && response.category_id == category_id.toInt()) {
                layout.setBackgroundResource(R.drawable.shape_popular_choice_sel)
                tv.setTextColor(Color.parseColor("#FF6000"))
            } else {
                layout.setBackgroundResource(R.drawable.shape_popular_choice_nor)
                tv.setTextColor(Color.parseColor("#666666"))
            }

            view.setOnClickListener {
                (context as PopularizeChoiceActivity).add(response)
                // Remembered for the detail observer, which passes its id and category id to the
                // next step.
                child = response

                loop@ for (i in 0 until fl_frag_popularizechoice_1.childCount) {
                    val childAt = fl_frag_popularizechoice_1.getChildAt(i)
                    childAt.findViewById<View>(R.id.layout_popularizechoice_item5)
                            .setBackgroundResource(R.drawable.shape_popular_choice_nor)
                    childAt.findViewById<TextView>(R.id.tv_popularizechoice_item5)
                            .setTextColor(Color.parseColor("#666666"))
                }
                layout.setBackgroundResource(R.drawable.shape_popular_choice_sel)
                tv.setTextColor(Color.parseColor("#FF6000"))

                // The response is handled by the detail observer registered in `initParams`.
                vm.promotionTypeRequestDetail(arguments?.getString("value2")!!, arguments?.getString("value1")!!, response.id.toString(), response.category_id.toString())
            }
            val params = tv.layoutParams
            // Names shorter than four characters get the same quarter width as the grid items.
            // Longer names, or a view without layout params, get 9dp side padding and wrap their
            // text.
            if (params != null && response.configure_name.length < 4) {
                params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(9f) * 3 - SizeUtils.dp2px(30f)) / 4
            } else {
                tv.setPadding(SizeUtils.dp2px(9f), 0, SizeUtils.dp2px(9f), 0)
            }
            // Every child item gets a 9dp right margin and a fixed 39dp height, whatever its
            // width.
            val params2 = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params2.setMargins(0, 0, SizeUtils.dp2px(9f), 0)
            params2.height = SizeUtils.dp2px(39f)
            fl_frag_popularizechoice_1.addView(view, params2)
        }
        fl_frag_popularizechoice_1.requestLayout()
    }

    // Clears the highlight on every child item only. It leaves `child` and the type grid
    // unchanged.
    fun update() {
        loop@ for (i in 0 until fl_frag_popularizechoice_1.childCount) {
            val childAt = fl_frag_popularizechoice_1.getChildAt(i)
            childAt.findViewById<View>(R.id.layout_popularizechoice_item5)
                    .setBackgroundResource(R.drawable.shape_popular_choice_nor)
            childAt.findViewById<TextView>(R.id.tv_popularizechoice_item5)
                    .setTextColor(Color.parseColor("#666666"))
        }
    }
}
