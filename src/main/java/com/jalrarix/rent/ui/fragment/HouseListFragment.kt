/*
 * Shows a paged, pull-to-refresh list of house listings for one tab, with a keyword search box and
 * two filter popups: one for blocks and one for several tag categories. onCreate reads the
 * arguments (tab, selection mode, preselected houses, maximum count), and initParams then builds
 * the adapter and wires the swipe layout, the debounced search, an RxBus certificate-status
 * subscription and the ViewModel observers. Every reload goes through getHouseList, which builds a
 * HouseModelRequest from the current page, tag lists, blockIds and search text. Results arrive in
 * the houseModelResponse observer, where setData either replaces the list on page 1 or appends to
 * it. mCurrentFilter records which popup is open ("2" block, "4" tags, "0" neither) and is reset
 * whenever a popup closes or a filter is applied.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CertificateInfo
import com.jalrarix.rent.beans.GetBlockResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.HouseModelRequest
import com.jalrarix.rent.beans.HouseModelResponse
import com.jalrarix.rent.beans.TagModel
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.adapter.HouseExtendAdapter
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.FilterManager
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.HouseViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_house_card.*

class HouseListFragment : BaseFragment(), HouseExtendAdapter.OnClickListener,
    FilterManager.OnFilterLister {

    private lateinit var viewModel: HouseViewModel
    private var tabParam: String = ""
    private var listener: OnItemClickListener? = null
    // One-based page index: incremented before a bottom-swipe load, reset to 1 by a top swipe, a
    // search or a filter change, and stepped back by onError when a later page fails.
    private var mPage = 1
    // Page size sent as request.pageNum.
    private var mPageNum = 10
    // True only for instances made by newInstanceWithFilter; it makes initParams build the adapter
    // in selection mode with choiceHouseModels and maxNum.
    private var filter: Boolean = false

    // Shared with the adapter through extendAdapter.list: page 1 replaces it, later pages append
    // to it, and certificate updates change its items in place.
    private var houseModelList: List<HouseModel>? = null
    private lateinit var extendAdapter: HouseExtendAdapter
    // Assigned in onCreate whenever arguments exist; filter can only be true in that case, so the
    // !! in initParams has a value.
    private var choiceHouseModels: ArrayList<HouseModel>? = null

    // List handed to the block popup, refilled on each block response with an extra "不限" entry at
    // index 0.
    val blockTagModel: ArrayList<GetBlockResponse> by lazy {
        ArrayList<GetBlockResponse>()
    }
    // Which popup is open: "2" for blocks, "4" for tags, "0" for neither; the header click
    // handlers use it to decide between closing and opening.
    internal var mCurrentFilter = "0"
    // Block selection returned by the block popup and sent as request.blockid; an empty string
    // means no block filter.
    internal var blockIds = ""
    // The ten tag lists hold the tag popup's current selections; each becomes one request field
    // through HouseUtils.getTagId, and null or empty counts as unselected in isFilter.
    private var roomOrderList: ArrayList<FlowTagModel>? = null
    private var labelList: ArrayList<FlowTagModel>? = null
    private var extendList: ArrayList<FlowTagModel>? = null
    private var houseTypeList: ArrayList<FlowTagModel>? = null
    private var roomTypeList: ArrayList<FlowTagModel>? = null
    private var priceList: ArrayList<FlowTagModel>? = null
    private var areaList: ArrayList<FlowTagModel>? = null
    private var forwardList: ArrayList<FlowTagModel>? = null
    private var fitmentList: ArrayList<FlowTagModel>? = null
    private var liftList: ArrayList<FlowTagModel>? = null


    // Open block popup, or null once it has been dismissed.
    internal var popupWindow2: PopupWindow? = null
    private var popupWindow4: PopupWindow? = null

    // Holds the search and RxBus subscriptions; onDetach clears it.
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    // Selection limit passed to the adapter only in filter mode.
    private var maxNum: Int = 0

    /**
     * 勾选回调
     */
    override fun onItemClick(view: View, houseModel: HouseModel, tab: String) {
        // Forwards the fragment's own tabParam rather than the tab argument received from the
        // adapter.
        listener?.onItemClick(view, houseModel, tabParam)
    }

    /**
     * 批量操作复选回调
     */
    override fun onItemCbClick(view: View, houseModels: ArrayList<HouseModel>) {
        listener?.onItemCbClick(view, houseModels)
    }

    override fun onResetClick(view: View) {
    }

    // Layout whose views are reached through the synthetic properties used below.
    override fun initViews(): Int = R.layout.fragment_house_card

    override fun loadData() {
    }

    // Runs after onCreate has read the arguments, because the adapter choice depends on filter,
    // choiceHouseModels and maxNum. initSelector can run first since its click handlers use
    // viewModel only when tapped, after it is assigned below.
    override fun initParams() {
        initSelector()
        houseModelList = ArrayList<HouseModel>()
        if(filter){
            extendAdapter = HouseExtendAdapter(
                houseModelList,
                tabParam,
                this,
                true,
                maxNum
            )
            // Preselects the houses passed in through newInstanceWithFilter.
            extendAdapter.initChoiceFilter(choiceHouseModels!!)
        }else{
            extendAdapter = HouseExtendAdapter(
                houseModelList,
                tabParam,
                this,
                false,
                0
            )
        }

        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = extendAdapter
        swipe_index.direction = SwipyRefreshLayoutDirection.BOTH
        // Swiping from the bottom loads the next page and swiping from the top reloads page 1.
        swipe_index.setOnRefreshListener { direction ->
            if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                // Raised before the request; onError lowers it again if this page fails.
                mPage++
                getHouseList()
            } else {
                mPage = 1
                getHouseList()
            }
        }

        // RxBinding's textChanges emits the current text on subscribe, so the first page loads 500
        // ms after setup even without typing; each edit restarts the 500 ms window and reloads
        // from page 1.
        compositeDisposable.add(
            ed_houselist_search.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    onRefreshList()
                }
        )

        compositeDisposable.add(
            RxBus.getDefault().toObservable(UpdateModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{
                    // Only certificate-status updates are handled; the new CertificateInfo takes
                    // the id, status and status name from the event, with fixed values for the
                    // remaining two fields.
                    if (it.type == UpdateModel.UpdateType.REFRESH_HOUSE_CERT_STATUS) {
                        val houseId = it.house_id
                        val status = it.check_status
                        val statusName = it.check_status_name
                        val certificate =
                            CertificateInfo(houseId, status, "", statusName, "1")

                        // Updates the first loaded house with the matching id and redraws only
                        // that row; if the house is not loaded, nothing changes.
                        houseModelList?.let { houseModels ->
                            val houseModel = houseModels.find { houseModel ->
                                houseModel.id == houseId
                            }
                            houseModel?.let { mHouseModel ->
                                mHouseModel.certificateInfo = certificate
                                houseModelList?.indexOf(mHouseModel)?.let {
                                    extendAdapter.notifyItemChanged(
                                        it
                                    )
                                }
                            }
                        }

                    }
                }.subscribe()
        )

        // ViewModel scoped to this fragment, so both observers stop with its lifecycle.
        viewModel = ViewModelProvider(this).get(HouseViewModel::class.java)
        viewModel.houseModelResponse?.observe(this, object :
            BaseObserver<HouseModelResponse>() {
            override fun onSucess(tResource: Resource<HouseModelResponse>?) {
                // Stops the swipe spinner that getHouseList started.
                swipe_index.setRefreshing(false)
                setData(tResource?.data?.data)
            }

            override fun onError(tResource: Resource<HouseModelResponse>?) {
                swipe_index.setRefreshing(false)
                // A failed first page empties the list; a failed later page rolls mPage back. For
                // example, if page 3 fails, mPage returns to 2 and the next bottom swipe asks for
                // page 3 again.
                if (mPage == 1) {
                    houseModelList = ArrayList<HouseModel>()
                    extendAdapter.list = houseModelList
                    extendAdapter.notifyDataSetChanged()
                } else {
                    mPage--
                }
                // The message appears only when the list is empty, because showNullUI hides the
                // layout otherwise.
                showNullUI("网络数据异常")
            }

        })
        // Answers getBlockList, which the block header click starts; the block popup opens here
        // rather than in the click handler.
        viewModel.blockResponse?.observe(this, object :
            BaseObserver2<MutableList<GetBlockResponse>>(context as AppCompatActivity) {
            override fun onError(tResource: Resource<MutableList<GetBlockResponse>>?) {
            }

            override fun onSucess(tResource: Resource<MutableList<GetBlockResponse>>?) {
                val datas = tResource?.data
                datas?.let {
                    blockTagModel.clear()
                    blockTagModel.addAll(it)
                    // With an empty response no popup opens and mCurrentFilter is left unchanged.
                    if (blockTagModel.size > 0) {
                        list_mask.visibility = View.VISIBLE
                        val model = GetBlockResponse()
                        model.streetid = ("")
                        model.plate_name = ("不限")
                        // The extra entry's count is the sum over all blocks; blocks with counts 4
                        // and 6 give 10.
                        var count = 0
                        for (block in blockTagModel) {
                            count += block.plate_total_count
                        }
                        model.plate_total_count = count
                        model.block = null
                        // Inserted after summing, so its own count is not included in the total.
                        blockTagModel.add(0, model)
                        setPopOpenState(tv_choose2, iv_choose2)

                        // The popup receives the current blockIds to mark the selected blocks and
                        // reports the choice through onOkBlockClick.
                        popupWindow2 = FilterManager.showFilterBlockPop(
                            requireContext(),
                            layout_choose2,
                            blockTagModel,
                            blockIds,
                            this@HouseListFragment
                        )
                        // On close, the header colour is restored from blockIds and the reference
                        // and mCurrentFilter are cleared, so the next tap opens the popup again.
                        popupWindow2?.setOnDismissListener {
                            setPopCloseState("2")
                            popupWindow2 = null
                            mCurrentFilter = "0"
                            list_mask.visibility = View.GONE
                        }
                        // Set after the popup exists, so the next tap on the block header closes
                        // it instead of requesting blocks again.
                        mCurrentFilter = "2"
                    }
                }
            }
        })

    }

    // Every search or filter change restarts from page 1.
    private fun onRefreshList() {
        mPage = 1
        getHouseList()
    }

    // Page 1 replaces the list; a later page with 10 items appends them, making 20 rows. An empty
    // later page only shows a toast, and mPage keeps its raised value.
    private fun setData(data: List<HouseModel>?) {
        if (mPage > 1) {
            if (data != null && !data.isEmpty()) {
                // Appends in place, so houseModelList and the adapter's list stay the same object.
                if (houseModelList == null) houseModelList = ArrayList<HouseModel>()
                (houseModelList as ArrayList<HouseModel>).addAll(data)
            } else {
                ToastUtils.showLong("暂无更多房源")
            }
        } else {
            // May be null, in which case showNullUI shows the empty view.
            houseModelList = data
        }
        extendAdapter.list = houseModelList
        extendAdapter.notifyDataSetChanged()

        // Called on every result; it hides itself whenever rows exist.
        showNullUI("暂无房源")

        // Only a fresh first page scrolls back to the top.
        if (mPage == 1) {
            recycler_view.smoothScrollToPosition(0)
        }
    }

    // Shows the empty layout with the given text when the list is null or empty, and hides it
    // otherwise.
    private fun showNullUI(s: String) {
        no_data_tv.text = s
        no_data_layout.visibility =
            if (houseModelList == null || houseModelList!!.isEmpty())
                View.VISIBLE
            else
                View.GONE
    }

    // Starts the spinner and sends one request built from the current page, filters and search
    // text. The sell tab uses the price and labelType fields, and every other tab uses rentprice
    // and rentlabelType.
    private fun getHouseList() {
        swipe_index.setRefreshing(true)
        val request = HouseModelRequest()
        request.tab = tabParam
        if (tabParam == "sell") {
            request.price = HouseUtils.getTagId(priceList)
            request.labelType = HouseUtils.getTagId(labelList)
        } else {
            request.rentprice = HouseUtils.getTagId(priceList)
            request.rentlabelType = HouseUtils.getTagId(labelList)
        }
        request.roomorder = HouseUtils.getTagId(roomOrderList)
        request.extendtype = HouseUtils.getTagId(extendList)
        request.blockid = blockIds
        request.buildarea = HouseUtils.getTagId(areaList)
        request.esta = "1"
        request.infotype = HouseUtils.getTagId(houseTypeList)
        request.roomtype = HouseUtils.getTagId(roomTypeList)
        request.pageNum = (mPageNum.toString())
        request.page = (mPage.toString())
        request.fitment = HouseUtils.getTagId(fitmentList)
        request.have_lift = HouseUtils.getTagId(liftList)
        request.forward = HouseUtils.getTagId(forwardList)
        // Sends the search box text as it is at the moment of the request.
        request.keywords = ed_houselist_search.text.toString()
        viewModel.getHouseList(request)
    }

    // Without arguments the defaults remain: empty tab, filter false and choiceHouseModels null.
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabParam = it.getString(TAB_PARAM, "")
            filter = it.getBoolean(FILTER_PARAM, false)

            if(it.getSerializable(CHOICE_HOUSEIDS_PARAM)!=null){
                // Unchecked cast; newInstanceWithFilter stores an ArrayList<HouseModel> under this
                // key.
                choiceHouseModels = it.getSerializable(CHOICE_HOUSEIDS_PARAM) as ArrayList<HouseModel>
            }else{
                choiceHouseModels = ArrayList()
            }

            maxNum = it.getInt(MAX_NUM_PARAMS, 0)

        }
    }

    // Wires the two filter headers. Tapping a header whose popup is open closes it; otherwise the
    // other popup is closed first and this one opens.
    private fun initSelector() {

        layout_choose2.setOnClickListener { view ->
            KeyboardUtils.hideSoftInput(ed_houselist_search)
            val find = mCurrentFilter == "2"
            if (find) {
                list_mask.visibility = View.GONE
                dismissPop(popupWindow2)
                popupWindow2 = null
            } else {
                dismissOtherPop()
                // The block popup opens later, in the blockResponse observer, once the block list
                // arrives.
                viewModel.getBlockList(tabParam, "1")
            }
        }

        layout_choose4.setOnClickListener { view ->
            KeyboardUtils.hideSoftInput(ed_houselist_search)
            if (mCurrentFilter == "4") {
                list_mask.visibility = View.GONE
                dismissPop(popupWindow4)
                popupWindow4 = null
            } else {
                dismissOtherPop()
                setPopOpenState(tv_choose4, iv_choose4)
                list_mask.visibility = View.VISIBLE
                // Each FilterManager getter receives the current selections, so the popup reopens
                // with them; the user's choice comes back through onOkClick.
                popupWindow4 = FilterManager.showFilterPop(
                    requireContext(),
                    view,
                    "rent" == tabParam,
                    FilterManager.getRoomOrder(roomOrderList),
                    FilterManager.getTags(tabParam, labelList),
                    FilterManager.getExtendTag(tabParam, extendList),
                    FilterManager.getInfoTypeTag(houseTypeList),
                    FilterManager.getRoomTypeTag(roomTypeList),
                    FilterManager.getPriceTag(tabParam, priceList),
                    FilterManager.getBuildAreaTag(areaList),
                    FilterManager.getForwardTag(forwardList),
                    FilterManager.getFitmentTag(fitmentList),
                    FilterManager.getLiftTag(liftList),
                    this
                )
                // On close, the header colour is restored from the tag lists and the popup
                // reference and state are cleared.
                popupWindow4?.setOnDismissListener {
                    setPopCloseState("4")
                    popupWindow4 = null
                    mCurrentFilter = "0"
                    list_mask.visibility = View.GONE
                }
                mCurrentFilter = "4"
            }
        }
    }

    // Receives the tag popup's ten categories; the third and the tenth may be null.
    override fun onOkClick(
        view: View,
        filter1: TagModel,
        filter2: TagModel,
        filter3: TagModel?,
        filter4: TagModel,
        filter5: TagModel,
        filter6: TagModel,
        filter7: TagModel,
        filter8: TagModel,
        filter9: TagModel,
        filter10: TagModel?
    ) {
        // Each flag is true when that category has at least one selected tag.
        val flag1 = filter1.filter_tag_val != null && (filter1.filter_tag_val?.size ?: 0) > 0
        val flag2 = filter2.filter_tag_val != null && (filter2.filter_tag_val?.size ?: 0) > 0
        val flag3 = filter3?.filter_tag_val != null && (filter3.filter_tag_val?.size ?: 0) > 0
        val flag4 = filter4.filter_tag_val != null && (filter4.filter_tag_val?.size ?: 0) > 0
        val flag5 = filter5.filter_tag_val != null && (filter5.filter_tag_val?.size ?: 0) > 0
        val flag6 = filter6.filter_tag_val != null && (filter6.filter_tag_val?.size ?: 0) > 0
        val flag7 = filter7.filter_tag_val != null && (filter7.filter_tag_val?.size ?: 0) > 0
        val flag8 = filter8.filter_tag_val != null && (filter8.filter_tag_val?.size ?: 0) > 0
        val flag9 = filter9.filter_tag_val != null && (filter9.filter_tag_val?.size ?: 0) > 0
        val flag10 = filter10?.filter_tag_val != null && (filter10.filter_tag_val?.size ?: 0) > 0
        // With nothing selected, the existing lists are emptied in place and the header returns to
        // normal. Otherwise all ten lists are replaced by the popup's lists; if only a price is
        // chosen, flag6 alone makes this branch run and all ten fields are still reassigned. Both
        // branches reset mCurrentFilter and reload page 1.
        if (!flag1 && !flag2 && !flag3 && !flag4 && !flag5 && !flag6 && !flag7 && !flag8 && !flag9 && !flag10) {
            setNormalState(tv_choose4, iv_choose4)
            roomOrderList?.clear()
            labelList?.clear()
            extendList?.clear()
            houseTypeList?.clear()
            roomTypeList?.clear()
            priceList?.clear()
            areaList?.clear()
            forwardList?.clear()
            fitmentList?.clear()
            liftList?.clear()
            mCurrentFilter = "0"
            onRefreshList()
        } else {
            setSelectedState(tv_choose4, iv_choose4)
            roomOrderList = filter1.filter_tag_val
            labelList = filter2.filter_tag_val
            extendList = filter3?.filter_tag_val
            houseTypeList = filter4.filter_tag_val
            roomTypeList = filter5.filter_tag_val
            priceList = filter6.filter_tag_val
            areaList = filter7.filter_tag_val
            forwardList = filter8.filter_tag_val
            fitmentList = filter9.filter_tag_val
            liftList = filter10?.filter_tag_val
            mCurrentFilter = "0"
            onRefreshList()
        }
    }

    // An empty ids string clears the block filter; either branch reloads from page 1.
    override fun onOkBlockClick(view: View, ids: String) {
        if (!TextUtils.isEmpty(ids)) {
            setSelectedState(tv_choose2, iv_choose2)
            blockIds = ids
            mCurrentFilter = "0"
            onRefreshList()
        } else {
            setNormalState(tv_choose2, iv_choose2)
            blockIds = ""
            mCurrentFilter = "0"
            onRefreshList()
        }
    }

    // Closes whichever popup mCurrentFilter marks as open before another one opens.
    private fun dismissOtherPop() {
        if (mCurrentFilter == "2") {
            dismissPop(popupWindow2)
            popupWindow2 = null
        } else if (mCurrentFilter == "4") {
            dismissPop(popupWindow4)
            popupWindow4 = null
        }
    }

    // Dismisses only a popup that is showing; dismissing it also runs its dismiss listener.
    private fun dismissPop(popupWindow: PopupWindow?) {
        if (popupWindow != null && popupWindow!!.isShowing()) {
            popupWindow!!.dismiss()
            mCurrentFilter = "0"
        }
    }

    // Gray down arrow: no filter in this category.
    private fun setNormalState(textView: TextView, imageView: ImageView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor_404040))
        imageView.setImageResource(R.mipmap.ic_arrow_bottom_gray)
    }

    // Orange down arrow: a filter is active and its popup is closed.
    private fun setSelectedState(textView: TextView, imageView: ImageView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorOrange))
        imageView.setImageResource(R.mipmap.ic_arrow_bottom_orange)
    }

    // Orange up arrow: the popup is open.
    internal fun setPopOpenState(textView: TextView, imageView: ImageView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorOrange))
        imageView.setImageResource(R.mipmap.ic_arrow_top_orange)
    }

    // Gives a closing popup's header the selected or normal look, depending on whether any
    // selection remains.
    internal fun setPopCloseState(filterType: String) {
        if (filterType == "2") {
            if (!TextUtils.isEmpty(blockIds)) {
                setSelectedState(tv_choose2, iv_choose2)
            } else {
                setNormalState(tv_choose2, iv_choose2)
            }
        } else if (filterType == "4") {
            if (isFilter(roomOrderList)
                || isFilter(labelList)
                || isFilter(extendList)
                || isFilter(houseTypeList)
                || isFilter(roomTypeList)
                || isFilter(priceList)
                || isFilter(areaList)
                || isFilter(forwardList)
                || isFilter(fitmentList)
                || isFilter(liftList)
            ) {
                setSelectedState(tv_choose4, iv_choose4)
            } else {
                setNormalState(tv_choose4, iv_choose4)
            }
        }
    }

    // True when the list is non-null and non-empty.
    private fun isFilter(list: ArrayList<FlowTagModel>?): Boolean {
        return list != null && list.size > 0
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Item and checkbox callbacks reach the host only if the activity implements
        // OnItemClickListener; otherwise they are dropped.
        if (context is OnItemClickListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // clear() keeps the container reusable, so subscriptions added by a later initParams are
        // kept.
        compositeDisposable.clear()
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, houseModel: HouseModel, tab: String)
        fun onItemCbClick(view: View, houseModels: ArrayList<HouseModel>)
    }

    // Argument keys shared by the two factories and onCreate.
    companion object {

        private val TAB_PARAM = "tab"
        private val FILTER_PARAM = "filter"
        private val CHOICE_HOUSEIDS_PARAM = "houseIds"
        private val MAX_NUM_PARAMS = "maxNum"


        @JvmStatic
        fun newInstance(tab: String): HouseListFragment {
            val fragment = HouseListFragment()
            val args = Bundle()
            args.putString(TAB_PARAM, tab)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstanceWithFilter(
            tab: String,
            choiceHouseModels:ArrayList<HouseModel>,
            maxNum: Int
        ): HouseListFragment {
            val fragment = HouseListFragment()
            val args = Bundle()
            args.putString(TAB_PARAM, tab)
            args.putBoolean(FILTER_PARAM, true)
            args.putSerializable(CHOICE_HOUSEIDS_PARAM, choiceHouseModels)
            args.putInt(MAX_NUM_PARAMS, maxNum)
            fragment.arguments = args
            return fragment
        }
    }
}
