/*
 * Shows the current user's locally cached house drafts, either sale or rent depending on the tab
 * argument, in a pull-to-refresh list. The tab is read from the arguments in onCreate. getDrafts
 * rebuilds the storage key from the tab and the user id, then reloads the list through HouseUtils.
 * That reload runs on first load, on a pull, on a REFRESH_DRAFT_LIST bus event and whenever the
 * fragment is shown again. Edit and delete come either from the adapter callbacks or from the
 * "more" sheet via doMoreChoice, and both paths reach the same handlers. Deleting needs jsonKey,
 * which only getDrafts sets.
 */
package com.jalrarix.rent.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ChoiceModel
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.house.ReleaseRentActivity
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.jalrarix.rent.ui.adapter.HouseDraftAdapter
import com.jalrarix.rent.ui.adapter.MoreChoiceAdapter
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class HouseDraftFragment : BaseFragment(), HouseDraftAdapter.OnClickListener {
    private lateinit var draftAdapter: HouseDraftAdapter
    /**
     * Replaced on every reload by the list from HouseUtils.getAllDraft, and the adapter is
     * repointed to each new list.
     */
    private var draftModel: ArrayList<GetHouseDetailResponse>? = null
    /**
     * "sell" selects sale drafts and ReleaseSaleActivity; any other value selects the rent key and
     * ReleaseRentActivity.
     */
    private var tabParam: String = ""
    /**
     * Set only inside getDrafts' posted block, e.g. "draft_sale_house_key_" followed by the uid,
     * so each user and tab has separate drafts.
     */
    private var jsonKey: String? = null
    /**
     * Kept so onDestroy can dispose the RxBus subscription.
     */
    private var editDisposable: Disposable? = null

    override fun initViews(): Int {
        return R.layout.fragment_house_draft
    }

    override fun initParams() {
        draftModel = ArrayList()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        draftAdapter = HouseDraftAdapter(draftModel, this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = draftAdapter
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_index).direction = SwipyRefreshLayoutDirection.TOP
        // Only pulling from the top is enabled, and a pull just rereads the cache.
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_index).setOnRefreshListener { direction: SwipyRefreshLayoutDirection? ->
            getDrafts()
        }

        //订阅刷新事件
        editDisposable = RxBus.getDefault().toObservable(UpdateModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { updateModel: UpdateModel ->
                    if (updateModel.type === UpdateModel.UpdateType.REFRESH_DRAFT_LIST) {
                        getDrafts()
                    }
                }.subscribe()
    }

    override fun loadData() {
        getDrafts()
    }

    /**
     * Both activities are started with the same request code, 116; only the tab decides which one
     * opens.
     */
    override fun onEdit(houseModel: GetHouseDetailResponse) {
        //跳转到编辑页面
        if (tabParam == "sell") {
            ReleaseSaleActivity.startForResult(requireContext(), houseModel, 116)
        } else {
            ReleaseRentActivity.startForResult(requireContext(), houseModel, 116)
        }
    }

    override fun onDelete(houseModel: GetHouseDetailResponse) {
        //删除
        val choiceDialog = ChoiceDialog.getInstanceByChoice("是否确认删除该房源", "确定", "取消")
        // Runs only on the confirm button: the item is removed from the shown list first, then
        // from the stored drafts.
        choiceDialog.setOnDialogPosListener {
            draftModel?.remove(houseModel)
            draftAdapter.list = draftModel
            draftAdapter.notifyDataSetChanged()
            showNullUI(draftModel)
            // jsonKey!! throws if no load has completed yet.
            HouseUtils.removeDraftItem(requireContext(), houseModel, jsonKey!!) //删除缓存草稿
            ToastUtils.showShort("删除成功")
        }
        choiceDialog.show(activity)
    }

    override fun onMoreOperation(view: View, houseModel: GetHouseDetailResponse) {
        showMoreDialog(view, houseModel)
    }

    private fun getDrafts() {
        // The spinner is shown at once, while the reload itself runs later as a message posted to
        // the layout; it clears the spinner before reading the cache.
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = true
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_index).post {
            jsonKey = if (tabParam == "sell") "draft_sale_house_key_" + UserConfig.readUID() else "draft_rent_house_key_" + UserConfig.readUID()
            requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false
            draftModel = HouseUtils.getAllDraft(requireContext(), jsonKey!!)
            draftAdapter.list = draftModel
            draftAdapter.notifyDataSetChanged()
            showNullUI(draftModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabParam = it.getString(TAB_PARAM, "")
        }
    }

    private fun showNullUI(houseList: ArrayList<GetHouseDetailResponse>?) {
        // A null or empty list shows the placeholder; anything else hides it.
        requireView().findViewById<LinearLayout>(R.id.no_data_layout).visibility = if (houseList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun showMoreDialog(view: View, houseModel: GetHouseDetailResponse) {
        val sheetView = LayoutInflater.from(view.context).inflate(R.layout.more_choice_sheet_layout, null, false)
        // The sheet's own callbacks do nothing; a choice is handled by the adapter listener below,
        // which dismisses the sheet before acting.
        val customWindow = ActionSheetFactory.createCustomActionSheetFragment(context as FragmentActivity,
                "", "", -1, "", -1, "", -1, true, sheetView,
                { index: Any? -> }, { })
        sheetView.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // The menu entries depend on the tab; "-1" and null are passed through unchanged.
        sheetView.findViewById<RecyclerView>(R.id.recycler_view).adapter = MoreChoiceAdapter(HouseUtils.getMenuItems(tabParam, "-1", null), object : MoreChoiceAdapter.OnChoiceListener {
            override fun choice(choice: ChoiceModel, position: Int) {
                customWindow.dismiss()
                doMoreChoice(choice, houseModel)
            }
        })
    }

    fun doMoreChoice(choice: ChoiceModel, houseModel: GetHouseDetailResponse) {
        // Only the ids "edit" and "delete" act; any other id is ignored.
        when (choice.choiceId) {
            "edit" -> {
                //编辑
                onEdit(houseModel)
            }
            "delete" -> {
                //删除
                onDelete(houseModel)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads each time the fragment becomes visible, so drafts saved elsewhere appear.
        if (!hidden) {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling after dispose means a repeated call does nothing.
        if (editDisposable != null) {
            editDisposable?.dispose()
            editDisposable = null
        }
    }

    companion object {
        private const val TAB_PARAM = "tab"

        /**
         * The tab is stored under TAB_PARAM and read back in onCreate.
         */
        @JvmStatic
        fun newInstance(tab: String): HouseDraftFragment {
            val fragment = HouseDraftFragment()
            val args = Bundle()
            args.putString(TAB_PARAM, tab)
            fragment.setArguments(args)
            return fragment
        }
    }

}
