/*
 * Shows one tab and state slice of the user's house listings as a paged list that can be filtered,
 * searched and bulk-edited, with an ad banner above it. The search text, blockIds and the ten
 * tag-selection lists are gathered into a HouseModelRequest by getHouseList. Search,
 * pull-to-refresh, filter callbacks, bus events and becoming visible all reach that method, most
 * of them through onRefreshList. Results come back through LiveData observer objects registered in
 * initParams, and mPage decides whether setData replaces or appends rows. After a bulk action,
 * doOptionResponse edits a copy of houseList locally, and UpdateModel messages on RxBus carry
 * edit-mode changes between this fragment and other listeners.
 */
package com.jalrarix.rent.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CertificateInfo
import com.jalrarix.rent.beans.GetBlockResponse
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.HouseListOptionResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.HouseModelRequest
import com.jalrarix.rent.beans.HouseOptionResponse
import com.jalrarix.rent.beans.MobileAdClickRequest
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RentRefreshAllBean
import com.jalrarix.rent.beans.ShareModel
import com.jalrarix.rent.beans.TagModel
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.ui.activity.house.HouseDetailNewActivity
import com.jalrarix.rent.ui.activity.house.HouseManageActivity
import com.jalrarix.rent.ui.activity.house.ShareOperationUtils
import com.jalrarix.rent.ui.adapter.HouseActivateAdapter
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.utils.FilterManager
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.HouseViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.views.LineIndicatorView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_house_activate.*
import java.util.concurrent.TimeUnit

/**
 * Receives the adapter's row callbacks and the filter popup's callbacks. The adapter and
 * ShareOperationUtils are given tabParam and stateParam when initParams runs, so later reassigning
 * those fields does not reach the copies those objects already hold.
 */
class HouseActivateFragment : BaseFragment(), HouseActivateAdapter.OnClickListener, FilterManager.OnFilterLister {
  /**
   * Saved selections from the filter popup, one list per tag group. A null or empty list counts as
   * unselected in isFilter, and getHouseList turns each list into a request field through
   * HouseUtils.getTagId.
   */
  private var fitmentList: ArrayList<FlowTagModel>? = null
  private var liftList: ArrayList<FlowTagModel>? = null
  private var priceList: ArrayList<FlowTagModel>? = null
  private var forwardList: ArrayList<FlowTagModel>? = null
  private var roomOrderList: ArrayList<FlowTagModel>? = null
  private var houseTypeList: ArrayList<FlowTagModel>? = null
  private var roomTypeList: ArrayList<FlowTagModel>? = null
  private var areaList: ArrayList<FlowTagModel>? = null
  private var labelList: ArrayList<FlowTagModel>? = null
  private var extendList: ArrayList<FlowTagModel>? = null
  /**
   * Inside this class the block popup is only dismissed and reset to null. layout_choose2 requests
   * the block list instead of opening a popup directly.
   */
  var popupWindow2: PopupWindow? = null
  private var popupWindow4: PopupWindow? = null
  /**
   * Tracks which popup is open: "2" for blocks, "4" for the filter popup and "0" for none.
   * Clicking a header whose popup is marked open closes it, so every close path resets this to
   * "0"; otherwise the next click would be read as a close.
   */
  var mCurrentFilter: String? = "0"
  var shareOperationUtils: ShareOperationUtils? = null
  lateinit var viewModel: HouseViewModel
  /**
   * Holds the house last opened or acted on from a row. On the sell tab, onResume requests that
   * house's detail again.
   */
  private var optHouseId: String? = null
  fun getOptHouseId(): String? {
    return optHouseId
  }

  override fun onItemClick(view: View, houseModel: HouseModel) {
    // The id is recorded before the detail screen starts for request code 115, so onResume can ask
    // for this house again when the fragment comes back.
    optHouseId = houseModel.id
    HouseDetailNewActivity.startForResult(requireContext(), tabParam, stateParam, houseModel.id, 115)
  }

  override fun onInvalid(view: View, houseModels: ArrayList<HouseModel>, isMultiOption: Boolean) {
    shareOperationUtils?.onInvalid(houseModels, isMultiOption)
  }

  override fun onActivate(view: View, houseModels: ArrayList<HouseModel>, isMultiOption: Boolean) {
    shareOperationUtils?.onActivate(houseModels, isMultiOption)
  }

  /**
   * This is not one of the adapter callbacks. Only the bottom bar's left button calls it, passing
   * the checked houses with isMultiOption set to true.
   */
  private fun onDelete(view: View, houseModels: ArrayList<HouseModel>, isMultiOption: Boolean) {
    shareOperationUtils?.onDelete(houseModels, isMultiOption)
  }

  override fun onEdit(view: View, houseModel: HouseModel) {
    shareOperationUtils?.onEdit(houseModel)
  }

  override fun gotoRealCertDetail(view: View, houseModel: HouseModel, isEdit: Boolean) {
    shareOperationUtils?.gotoRealCertDetail(houseModel, isEdit)
  }

  override fun onMoreOperation(view: View, houseModel: HouseModel) {
    // The id is recorded in the same way as in onItemClick, so onResume will request this house's
    // detail after the menu's actions.
    optHouseId = houseModel.id
    shareOperationUtils?.showMoreDialog(houseModel)
  }

  /**
   * tabParam is compared with "sell" and "rent" to pick request fields, bottom-button behaviour
   * and the filter flag. A stateParam of "1" marks the active list, and any other value flips both
   * bottom buttons.
   */
  var tabParam: String = ""
  var stateParam: String = ""
  private var labelParam: String = ""
  /**
   * Holds the type of the last bulk operation received from the bus. doOptionResponse reads it to
   * choose between removing rows ("active", "invalid", "delete") and bumping refresh counters
   * ("refresh").
   */
  var optionType: String? = null
  override fun initViews(): Int {
    return R.layout.fragment_house_activate
  }

  /**
   * No loading happens here. The search box's RxBinding text stream emits its current text as soon
   * as it is subscribed, so the first page is requested through that stream's 500 ms debounce
   * after initView.
   */
  override fun loadData() {}
  /**
   * initSelector and initView run before viewModel is assigned, which works because they only
   * install listeners. The search stream reaches viewModel through a debounce and a runnable
   * posted to swipe_index, and neither runs until this method has finished.
   */
  override fun initParams() {
    initSelector()
    initView()
    viewModel = ViewModelProvider(this).get(HouseViewModel::class.java)
    // The cast ties this fragment to a HouseManageActivity host. With any other host it throws
    // ClassCastException here.
    shareOperationUtils = ShareOperationUtils(context as HouseManageActivity, tabParam, viewModel)
    shareOperationUtils!!.stateParam = stateParam
    // Each LiveData result gets its own observer object that holds this fragment. The ?. means a
    // null LiveData is simply not observed.
    viewModel.houseModelResponse?.observe(this, HouseListObserver(this))
    viewModel.blockResponse?.observe(this, BlockListObserver(this, requireContext()))
    viewModel.houseOptionResponse?.observe(this, ShareOptionObserver(this, requireContext()))
    viewModel.addTagResponse?.observe(this, TagOptionObserver(this, requireContext()))
    viewModel.cancelTagResponse?.observe(this, TagOptionRefreshObserver(this, requireContext()))
    viewModel.vrStateResponse?.observe(this, VrStateObserver(this, requireContext()))
    viewModel.vrCancelResponse?.observe(this, EmptyResponseObserver(this, requireContext()))
    viewModel.checkRealResponse?.observe(this, RealCheckObserver(this, requireContext()))
    viewModel.realAddResponse?.observe(this, RealOptionObserver(this, requireContext()))
    viewModel.realCancelResponse?.observe(this, RealOptionObserver(this, requireContext()))
    viewModel.isRealResponse?.observe(this, ExtendHouseObserver(this, requireContext()))
    viewModel.changePriceResponse?.observe(this, PriceAdjustObserver(this, requireContext()))
    viewModel.addBeanResponse?.observe(this, AddBeanObserver(requireContext()))
    viewModel.getCustomerResponse?.observe(this, GetCustomerObserver(this, requireContext()))
    viewModel.checkAutoHouseResponse?.observe(this, IntellijPopularizeObserver(this, requireContext()))
    viewModel.addAutoHouseResponse?.observe(this, IntellijPopularizeDismissObserver(this, requireContext()))
    viewModel.cancleAutoHouseResponse?.observe(this, RefreshAfterMessageObserver(this, requireContext()))
    // Bus events are handled on the main thread because they touch views and the adapter. Every
    // subscription goes into compositeDisposable, which onDestroy clears.
    compositeDisposable.add(RxBus.getDefault().toObservable(UpdateModel::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext { model ->
      when (model.type) {
        UpdateModel.UpdateType.REFRESH_HOUSE_LIST -> onRefreshList()
        // Here isShow carries the requested edit mode.
        UpdateModel.UpdateType.UPDATE_HOUSE_EDIT -> onEditPressed(model.isShow)
        // The select-all click posts this type instead of calling checkBottomBtnState directly, so
        // the recount happens when the bus delivers the event.
        UpdateModel.UpdateType.UPDATE_EDIT_SHEET_STATE -> checkBottomBtnState()
        UpdateModel.UpdateType.REFRESH_HOUSE_CERT_STATUS -> {
          val houseId = model.house_id
          val checkStatus = model.check_status
          val checkStatusName = model.check_status_name
          val certificateInfo = CertificateInfo(houseId, checkStatus,"", checkStatusName, "1")
          //更新checkstatus
          val updateHouse = houseList?.firstOrNull { it.id == houseId } ?: return@doOnNext
          updateHouse.certificateInfo = certificateInfo
          updateHouse.let {
            val index = houseList?.indexOf(it) ?: return@doOnNext
            houseActivateAdapter!!.notifyItemChanged(index)
          }
        }
        else -> {
        }
      }
    }.subscribe())
    // Any ShareModel on the bus triggers addBean, and the event's contents are ignored.
    compositeDisposable.add(RxBus.getDefault().toObservable(ShareModel::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext { shareModel -> viewModel.addBean() }.subscribe())
    compositeDisposable.add(RxBus.getDefault().toObservable(HouseListOptionResponse::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext { houseListOptionResponse ->
      if (!isHidden) {
        optionType = houseListOptionResponse.optionType
        doOptionResponse(houseListOptionResponse.lists)
      }
    }.subscribe())
  }

  fun doOptionResponse(data: List<HouseOptionResponse>?) {
    // The method works on a shallow copy, so rows can be removed without altering the list the
    // adapter currently holds. The HouseModel objects are still shared, which means the "refresh"
    // edits also show through the old list.
    val cloneList = ArrayList<HouseModel>()
    if (houseList != null) {
      for (model in houseList!!) {
        cloneList.add(model)
      }
    }
    when (optionType) {
      "active", "invalid", "delete" -> if (data != null) {
        for (response in data) {
          val size = cloneList.size
          for (i in 0 until size) {
            // At most one row is removed per response id, and breaking right after the removal
            // keeps the indexed loop from running past the shortened list. For example, rows [a,
            // b, c] with data [b] leave [a, c].
            if (response.id == cloneList[i].id) {
              cloneList.remove(cloneList[i])
              break
            }
          }
        }
      }
      "refresh" -> if (data != null) {
        for (response in data) {
          val size = cloneList.size
          for (i in 0 until size) {
            if (response.id == cloneList[i].id) {
              // A refreshed house is unchecked, and each of its labels that contains the "今日刷新："
              // prefix gets its trailing count incremented in place.
              cloneList[i].isChecked = false
              val lables = cloneList[i].lables
              if (lables != null) {
                for (bean in lables) {
                  if (bean.test.indexOf("今日刷新：") != -1) {
                    try {
                      // The text after the first prefix is parsed as the count. For example,
                      // "今日刷新：2" becomes "今日刷新：3". Any text before the prefix is dropped when the
                      // label is rebuilt. A value that is not an integer throws, and that label is
                      // left unchanged.
                      val oldNumber = bean.test.split("今日刷新：").toTypedArray()[1].toInt()
                      bean.test = "今日刷新：" + (oldNumber + 1)
                    } catch (e: Exception) {
                      e.printStackTrace()
                    }
                  }
                }
              }
              break
            }
          }
        }
      }
    }
    // An option type that matches none of the four cases leaves the copy unchanged, but the list
    // is still replaced and redrawn.
    houseList = cloneList
    houseActivateAdapter!!.list = houseList
    houseActivateAdapter!!.notifyDataSetChanged()
    showNullUI()
    //如果是编辑状态，重新计算能选择的数量
    if (bottom_layout.getVisibility() == View.VISIBLE) {
      checkBottomBtnState()
    }
    // Only a rent list in city "nj" reports after an invalidate. The event says whether any rows
    // remain in the adapter.
    if (tabParam == "rent" && UserConfig.readCity() == "nj" && optionType == "invalid") {
      RxBus.getDefault().post(RentRefreshAllBean(recycler_view.adapter!!.itemCount != 0))
    }
  }

  /**
   * Posts a REFRESH_HOME_DATA event. This fragment's own bus handler has no branch for that type,
   * so the event only matters to other listeners.
   */
  fun updateHomeData() {
    val updateModel = UpdateModel()
    updateModel.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
    RxBus.getDefault().post(updateModel)
  }

  /**
   * Set when every adapter row is chosen. setData copies it onto newly loaded rows, and the
   * select-all button uses its inverse as the new check state.
   */
  private var allChecked = false
  private fun checkBottomBtnState() {
    val houses = houseActivateAdapter!!.getChooseHouse()
    if (houses.size > 0) {
      bottom_layout.findViewById<View>(R.id.tv_delete).isEnabled = true
      bottom_layout.findViewById<View>(R.id.tv_invalid).isEnabled = true
      // allChecked compares the chosen count with itemCount. For example, 3 chosen out of 10 rows
      // gives false, and 10 out of 10 gives true.
      allChecked = houses.size == houseActivateAdapter!!.itemCount
    } else {
      allChecked = false
      bottom_layout.findViewById<View>(R.id.tv_delete).isEnabled = false
      bottom_layout.findViewById<View>(R.id.tv_invalid).isEnabled = false
    }
    val cb = bottom_layout.findViewById<ImageView>(R.id.cb_all_select)
    cb.setImageResource(if (allChecked) R.drawable.ic_cb_selected else R.drawable.ic_cb_normal)
  }

  /**
   * Holds the block popup's ids as one string, sent unchanged as blockid. An empty value means no
   * block filter and gives the block header its normal look.
   */
  var blockIds = ""
  /**
   * The page number starts at 1. Page 1 replaces the list in setData, and any later page appends
   * to it; mPageNum fixes the page size at 10.
   */
  var mPage = 1
  private val mPageNum = 10
  /**
   * This is the list given to the adapter. setData appends a later page by casting it to
   * ArrayList.
   */
  var houseList: List<HouseModel>? = null
  var houseActivateAdapter: HouseActivateAdapter? = null
  private fun initView() {
    // BOTH lets one listener handle a pull-down, which reloads page 1, and a pull-up, which loads
    // the next page.
    swipe_index!!.direction = SwipyRefreshLayoutDirection.BOTH
    swipe_index!!.setOnRefreshListener(object : SwipyRefreshLayout.OnRefreshListener {
      override fun onRefresh(direction: SwipyRefreshLayoutDirection) {
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
          mPage++
          getHouseList()
        } else {
          mPage = 1
          getHouseList()
        }
      }
    })
    recycler_view.layoutManager = LinearLayoutManager(context)
    recycler_view.setHasFixedSize(true)
    // The adapter starts with an empty list. setData and doOptionResponse later assign a new list
    // to adapter.list rather than relying on this instance.
    houseList = ArrayList()
    houseActivateAdapter = HouseActivateAdapter(tabParam, houseList, false, this)
    recycler_view.adapter = houseActivateAdapter

    //搜索框监听
    compositeDisposable.add(
      ed_houselist_search.textChanges()
        .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe {
          // Every text change reloads page 1 with the current keywords once typing has paused for
          // 500 ms.
          onRefreshList()
        }
    )

    // Touching the search field closes any open popup. Returning false leaves the touch to the
    // EditText for focus and cursor placement.
    ed_houselist_search.setOnTouchListener(View.OnTouchListener { v, event ->
      //触碰布局，关闭弹窗
      if (event.action == MotionEvent.ACTION_DOWN) {
        dismissPop(popupWindow2)
        dismissPop(popupWindow4)
      }
      false
    })
  }

  /**
   * Shows the empty view when there are no rows, then posts UPDATE_EDIT_STATE. In that event,
   * isShow says whether rows exist and isEdit mirrors whether the bottom bar is visible. Without
   * rows, isEdit keeps whatever value a new UpdateModel holds.
   */
  private fun showNullUI() {
    val model = UpdateModel()
    model.type = UpdateModel.UpdateType.UPDATE_EDIT_STATE

    val visible: Int
    if (houseList != null) {
      if (!houseList!!.isEmpty()) {
        visible = View.GONE
        model.isShow = true
        model.isEdit = bottom_layout.getVisibility() == View.VISIBLE
      } else {
        visible = View.VISIBLE
        model.isShow = false
      }
    } else {
      visible = View.VISIBLE
      model.isShow = false
    }
    no_data_layout!!.visibility = visible
    // Edit mode is re-applied to the adapter after every reload. When editing, this also recounts
    // the bottom buttons through showEditSheet.
    onEditPressed(model.isEdit)
    RxBus.getDefault().post(model)
  }

  private fun initSelector() {
    // A label passed in the arguments preselects every tag whose id matches it. The first request
    // is then already filtered by that label, and the filter header is coloured as selected.
    if (!TextUtils.isEmpty(labelParam)) {
      labelList = ArrayList()
      val tagModel = FilterManager.getTags(tabParam, labelList)
      val tagModels = tagModel.tag_val
      if (tagModels != null) {
        for (model in tagModels) {
          if (model.getTagId() == labelParam) {
            labelList!!.add(model)
          }
        }
      }
      if (labelList!!.isNotEmpty()) {
        setSelectedState(tv_choose4, iv_choose4)
      }
    }
    layout_choose2.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        KeyboardUtils.hideSoftInput(ed_houselist_search)
        // Clicking the block header while its popup is open closes it. Otherwise the other popup
        // is closed and the block list is requested, and the result goes to the BlockListObserver
        // registered in initParams.
        if (mCurrentFilter == "2") {
          mask.setVisibility(View.GONE)
          dismissPop(popupWindow2)
          popupWindow2 = null
        } else {
          dismissOtherPop()
          viewModel.getBlockList(tabParam, stateParam)
        }
      }
    })
    layout_choose4.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        KeyboardUtils.hideSoftInput(ed_houselist_search)
        if (mCurrentFilter == "4") {
          mask.setVisibility(View.GONE)
          dismissPop(popupWindow4)
          popupWindow4 = null
        } else {
          //关闭其他的pop
          dismissOtherPop()
          setPopOpenState(tv_choose4, iv_choose4)
          mask.setVisibility(View.VISIBLE)
          // Each FilterManager getter receives the current saved list, so the popup can show
          // earlier choices. This fragment is passed as the listener that receives onOkClick,
          // onOkBlockClick and onResetClick.
          popupWindow4 = FilterManager.showFilterPop(requireContext(), view, tabParam == "rent", FilterManager.getRoomOrder(roomOrderList), FilterManager.getTags(tabParam, labelList), FilterManager.getExtendTag(tabParam, extendList), FilterManager.getInfoTypeTag(houseTypeList), FilterManager.getRoomTypeTag(roomTypeList), FilterManager.getPriceTag(tabParam, priceList), FilterManager.getBuildAreaTag(areaList), FilterManager.getForwardTag(forwardList), FilterManager.getFitmentTag(fitmentList), FilterManager.getLiftTag(liftList), this@HouseActivateFragment)
          //监听到弹pop消失，对应页面按钮样式实时更新
          popupWindow4?.setOnDismissListener {
            setPopCloseState("4")
            popupWindow4 = null
            mCurrentFilter = "0"
            mask.visibility = View.GONE
          }
          mCurrentFilter = "4"
        }
      }
    })
  }

  /**
   * Counts the selections in all ten groups, where filter3 and filter10 may be null. If any group
   * has a selection, the popup's lists replace the saved ones; if not, every saved list is
   * emptied. Either way, page 1 is reloaded. Example: choosing only a price tag gives f6 = 1, so
   * priceList holds that tag.
   */
  override fun onOkClick(view: View, filter1: TagModel, filter2: TagModel, filter3: TagModel?, filter4: TagModel, filter5: TagModel, filter6: TagModel, filter7: TagModel, filter8: TagModel, filter9: TagModel, filter10: TagModel?) {
    val f1 = if (filter1.filter_tag_val == null) 0 else filter1.filter_tag_val!!.size
    val f2 = if (filter2.filter_tag_val == null) 0 else filter2.filter_tag_val!!.size
    val f3 = filter3?.filter_tag_val?.size ?: 0
    val f4 = if (filter4.filter_tag_val == null) 0 else filter4.filter_tag_val!!.size
    val f5 = if (filter5.filter_tag_val == null) 0 else filter5.filter_tag_val!!.size
    val f6 = if (filter6.filter_tag_val == null) 0 else filter6.filter_tag_val!!.size
    val f7 = if (filter7.filter_tag_val == null) 0 else filter7.filter_tag_val!!.size
    val f8 = if (filter8.filter_tag_val == null) 0 else filter8.filter_tag_val!!.size
    val f9 = if (filter9.filter_tag_val == null) 0 else filter9.filter_tag_val!!.size
    val f10 = filter10?.filter_tag_val?.size ?: 0
    if (f1 > 0 || f2 > 0 || f3 > 0 || f4 > 0 || f5 > 0 || f6 > 0
        || f7 > 0 || f8 > 0 || f9 > 0 || f10 > 0) {
      //选择状态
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
    } else {
      //非选择状态
      setNormalState(tv_choose4, iv_choose4)
      // The lists are emptied in place rather than set to null, so they stay non-null for the next
      // popup and for getHouseList.
      if (roomOrderList != null) {
        roomOrderList!!.clear()
      }
      if (labelList != null) {
        labelList!!.clear()
      }
      if (extendList != null) {
        extendList!!.clear()
      }
      if (houseTypeList != null) {
        houseTypeList!!.clear()
      }
      if (roomTypeList != null) {
        roomTypeList!!.clear()
      }
      if (priceList != null) {
        priceList!!.clear()
      }
      if (areaList != null) {
        areaList!!.clear()
      }
      if (forwardList != null) {
        forwardList!!.clear()
      }
      if (fitmentList != null) {
        fitmentList!!.clear()
      }
      if (liftList != null) {
        liftList!!.clear()
      }
      mCurrentFilter = "0"
      onRefreshList()
    }
  }

  /**
   * ids is stored exactly as received. An empty value clears the block filter and resets the
   * header, and both branches reload page 1.
   */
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

  /**
   * Closes whichever popup mCurrentFilter marks as open, so at most one popup is shown at a time.
   */
  private fun dismissOtherPop() {
    if (mCurrentFilter == "2") {
      dismissPop(popupWindow2)
      popupWindow2 = null
    } else if (mCurrentFilter == "4") {
      dismissPop(popupWindow4)
      popupWindow4 = null
    }
  }

  /**
   * Only a popup that is currently showing gets dismissed and resets mCurrentFilter; a null or
   * closed popup changes nothing. Callers also null their own field, so the next click builds a
   * new popup.
   */
  private fun dismissPop(popupWindow: PopupWindow?) {
    if (popupWindow != null && popupWindow.isShowing) {
      popupWindow.dismiss()
      mCurrentFilter = "0"
    }
  }

  /**
   * There are three header looks: normal (grey, arrow down), selected (orange, arrow down) and
   * open (orange, arrow up).
   */
  private fun setNormalState(textView: TextView, imageView: ImageView) {
    textView.setTextColor(ContextCompat.getColor(context!!, R.color.textColor_404040))
    imageView.setImageResource(R.mipmap.ic_arrow_bottom_gray)
  }

  private fun setSelectedState(textView: TextView, imageView: ImageView) {
    textView.setTextColor(ContextCompat.getColor(context!!, R.color.textColorOrange))
    imageView.setImageResource(R.mipmap.ic_arrow_bottom_orange)
  }

  fun setPopOpenState(textView: TextView, imageView: ImageView) {
    textView.setTextColor(ContextCompat.getColor(context!!, R.color.textColorOrange))
    imageView.setImageResource(R.mipmap.ic_arrow_top_orange)
  }

  /**
   * Called when a popup closes, to choose the selected or normal look from the saved state. For
   * "2" that state is blockIds, and for "4" it is any non-empty filter list; any other value does
   * nothing.
   */
  fun setPopCloseState(filterType: String?) {
    if (filterType == "2") {
      if (!TextUtils.isEmpty(blockIds)) { //板块==》选中
        setSelectedState(tv_choose2, iv_choose2)
      } else {
        setNormalState(tv_choose2, iv_choose2)
      }
    } else if (filterType == "4") {
      val filterSelected = (isFilter(roomOrderList) || isFilter(labelList) || isFilter(extendList) || isFilter(houseTypeList) || isFilter(roomTypeList)
          || isFilter(priceList) || isFilter(areaList) || isFilter(forwardList) || isFilter(fitmentList)
          || isFilter(liftList))
      if (filterSelected) {
        setSelectedState(tv_choose4, iv_choose4)
      } else {
        setNormalState(tv_choose4, iv_choose4)
      }
    }
  }

  private fun isFilter(list: ArrayList<FlowTagModel>?): Boolean {
    return list != null && list.size > 0
  }

  /**
   * Entering edit mode shows the bottom bar and wires its buttons. Leaving it unchecks every row
   * and resets select-all before hiding the bar. Both paths set adapter.isEdit and redraw all
   * rows.
   */
  private fun onEditPressed(isEdt: Boolean) {
    if (isEdt) {
      bottom_layout.visibility = View.VISIBLE
      showEditSheet()
    } else {
      allChecked = false
      val cb = bottom_layout.findViewById<ImageView>(R.id.cb_all_select)
      cb.setImageResource(if (allChecked) R.drawable.ic_cb_selected else R.drawable.ic_cb_normal)
      if (houseList != null) {
        for (item in houseList!!) {
          item.isChecked = false
        }
      }
      bottom_layout.visibility = View.GONE
    }
    houseActivateAdapter!!.isEdit = isEdt
    houseActivateAdapter!!.notifyDataSetChanged()
  }

  /**
   * The listeners are installed again on every call and replace the earlier ones.
   */
  private fun showEditSheet() {
    checkBottomBtnState()
    bottom_layout.findViewById<View>(R.id.cb_all_select).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        // Select-all sets every row to the inverse of allChecked. The bus event posted below then
        // makes checkBottomBtnState recompute allChecked from the adapter.
        if (houseList != null) {
          for (model in houseList!!) {
            model.isChecked = !allChecked
          }
        }
        houseActivateAdapter!!.list = houseList
        houseActivateAdapter!!.notifyDataSetChanged()
        val model = UpdateModel()
        model.type = UpdateModel.UpdateType.UPDATE_EDIT_SHEET_STATE
        RxBus.getDefault().post(model)
      }
    })
    (bottom_layout.findViewById<View>(R.id.tv_delete) as TextView).text = if (stateParam == "1") {

      //只有卖房使用配置的底部按钮
      if (tabParam == "sell") {
        when (Params.configResponse.getSell_manage_bottom_button()) {
          "delete" -> "删除"
          "refresh" -> "刷新"
          else -> ""
        }
      } else {
        "刷新"
      }
    } else {
      "删除"
    }

    (bottom_layout.findViewById<View>(R.id.tv_delete) as TextView).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        val houses = houseActivateAdapter!!.getChooseHouse()
        // Nothing happens without a selection. On the sell tab, a config value other than "delete"
        // or "refresh" also makes the click do nothing.
        if (houses.isEmpty()) {
          return
        }
        if ((stateParam == "1")) {//激活
          if (tabParam == "sell") {
            when (Params.configResponse.getSell_manage_bottom_button()) {
              "delete" -> onDelete(v, houses, true)
              "refresh" -> shareOperationUtils?.doHouseOption("refresh", houses)
            }
          } else {
            shareOperationUtils?.doHouseOption("refresh", houses)
          }
        } else {
          onDelete(v, houses, true)
        }
      }
    })
    (bottom_layout.findViewById<View>(R.id.tv_invalid) as TextView).text = if (stateParam == "1") "失效" else "激活"
    (bottom_layout.findViewById<View>(R.id.tv_invalid) as TextView).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        val houses = houseActivateAdapter!!.getChooseHouse()
        // The right button invalidates rows in the active list and activates them otherwise.
        // Unlike the left button, it passes the selection on even when it is empty.
        if (stateParam == "1") {
          onInvalid(bottom_layout, houses, true)
        } else {
          onActivate(bottom_layout, houses, true)
        }
      }
    })
  }

  /**
   * Shared entry point for reloading from page 1, used by search, the filters, bus events, option
   * handling and becoming visible.
   */
  fun onRefreshList() {
    mPage = 1
    getHouseList()
  }

  private fun getHouseList() {
    // The request is posted to the swipe view's message queue. The null check skips it if the view
    // is gone by the time the runnable runs.
    swipe_index.post({
      if (swipe_index != null) {
        swipe_index.setRefreshing(true)
        val request = HouseModelRequest()
        request.tab = tabParam
        // The sell and rent tabs use different request fields for price and label, while all other
        // filters share the same fields.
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
        request.esta = stateParam
        request.infotype = HouseUtils.getTagId(houseTypeList)
        request.roomtype = HouseUtils.getTagId(roomTypeList)
        // The page number and page size are sent as strings. For example, mPage 3 with mPageNum 10
        // asks for the third page of ten rows.
        request.pageNum = mPageNum.toString()
        request.page = mPage.toString()
        request.fitment = HouseUtils.getTagId(fitmentList)
        request.have_lift = HouseUtils.getTagId(liftList)
        request.forward = HouseUtils.getTagId(forwardList)
        request.keywords = ed_houselist_search.text.toString()
        viewModel.getHouseList(request)
      }
    })
  }

  /**
   * New rows take the current allChecked value, so a select-all also covers later pages. Page 1
   * replaces the list, and a null list shows the empty view. A later page appends its rows, or
   * only shows a toast when it comes back empty.
   */
  fun setData(data: List<HouseModel>?) {
    if (data != null) {
      for (model in data) {
        model.isChecked = allChecked
      }
    }
    if (mPage > 1) {
      if (data != null && !data.isEmpty()) {
        if (houseList == null) houseList = ArrayList<HouseModel>()
        (houseList as ArrayList<HouseModel>).addAll(data)
      } else {
        ToastUtils.showLong("暂无更多房源")
      }
    } else {
      houseList = data
    }
    houseActivateAdapter!!.list = houseList
    houseActivateAdapter!!.notifyDataSetChanged()
    showNullUI()
    if (mPage == 1) {
      // Only a freshly loaded first page scrolls to the top, so appended pages keep the current
      // scroll position.
      recycler_view.smoothScrollToPosition(0)
    }
  }

  val blockTagModel: ArrayList<GetBlockResponse> by lazy { ArrayList<GetBlockResponse>() }
  /**
   * Created on its first use in initView. Clearing it in onDestroy disposes every bus and search
   * subscription.
   */
  private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
  override fun onResetClick(view: View) {}
  /**
   * Reads the tab, state and label strings that newInstance stored. Each one defaults to an empty
   * string when absent, and a null label becomes empty as well.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (arguments != null) {
      tabParam = requireArguments().getString(TAB_PARAM, "")
      stateParam = requireArguments().getString(STATE_PARAM, "")
      labelParam = requireArguments().getString(LABEL_PARAM, "")
    }
  }

  /**
   * Becoming visible reloads page 1, and being hidden closes both popups.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      onRefreshList()
    } else {
      dismissPop(popupWindow2)
      dismissPop(popupWindow4)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    compositeDisposable.clear()
  }

  /**
   * 创建Banner
   * @param banner
   * @param bannerList
   */
  fun refreshBanner(banner: ConvenientBanner<Uri>, bannerList: List<HomeResponse.BannerBean>?) {
    // Hides the banner area for a null or empty list. Otherwise each image becomes a Uri, the line
    // indicator follows page changes, looping is enabled only with more than one page, and turning
    // starts at 4000 ms per page.
    if (bannerList == null || bannerList.isEmpty()) {
      banner_layout.visibility = View.GONE
      return
    }
    banner_layout.visibility = View.VISIBLE
    val indicator = requireView().findViewById<LineIndicatorView>(R.id.banner_indicator)

    indicator.setIndicatorNums(bannerList.size)
    indicator.setCurrentPosition(0)
    val uriList = bannerList.map { bean ->
      Uri.parse(bean.img)
    }
    banner.setPages(BannerHolderCreator(), uriList)
    banner.setOnPageChangeListener(object : OnPageChangeListener {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      }

      override fun onPageSelected(i: Int) {
        indicator.setCurrentPosition(i)
      }
    })
    banner.setCanLoop(bannerList.size > 1)
    // startTurning is posted, so it runs after the banner has handled the pages set above.
    banner.post { banner.startTurning(4000) }
    banner.setOnItemClickListener { i ->
      Repos.getReposInstance().mobileAdClick(MobileAdClickRequest(bannerList[i].id))
      val jump = bannerList[i].jump
      val android_cname = bannerList[i].android_cname
      val jump_type = bannerList[i].jump_type
      val appid = bannerList[i].appid
      if (!TextUtils.isEmpty(jump)) {
        when (jump_type) {
          "1", "2" -> {
            //小程序
            val api = WXAPIFactory.createWXAPI(banner.context, Params.weixinAppID)
            // If WeChat is not installed, the click only shows a toast.
            if (!api.isWXAppInstalled) {
              ToastUtils.showShort("没有安装微信，无法跳转小程序")
              return@setOnItemClickListener
            }
            val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
            req.userName = appid // 填小程序原始id
            req.path = jump //拉起小程序页面的可带参路径，不填默认拉起小程序首页

            req.miniprogramType = 0 //正式版:0，测试版:1，体验版:2
            api.sendReq(req)
          }
          "3" -> {
            //链接
            var url: String = jump + if ((jump?.indexOf("?") != -1)) "&token=" + UserConfig.readToken() else "?token=" + UserConfig.readToken()
            OtherUtils.jumpToWebByAdv(banner.context, url)
          }
          else -> ToastUtils.showShort("跳转类型jump_type有误!")
        }
      } else {
        if (!TextUtils.isEmpty(android_cname)) {
          // "yqyj" opens the configured page, with the token added by the same rule. Any other
          // non-empty name is passed to jumpActivity.
          if (android_cname == "yqyj") {
            var url: String = Params.configResponse.getYqyj_page()
            url += if (url.contains("?")) "&token=" + UserConfig.readToken() else "?token=" + UserConfig.readToken()
            OtherUtils.jumpToWebByAdv(banner.context, url)
          } else {
            OtherUtils.jumpActivity(android_cname)
          }
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // On the sell tab, coming back with a recorded house requests its detail again, and a new
    // OnResumeObserver is registered each time this branch runs.
    if (!TextUtils.isEmpty(optHouseId) && tabParam == "sell") {
      val houseDetailRequest = GetHouseDetailRequest()
      houseDetailRequest.tab = tabParam
      houseDetailRequest.id = optHouseId!!
      viewModel.getHouseDetail(houseDetailRequest)
      viewModel.houseDetailResponse?.observe(this, OnResumeObserver(this))
    }
  }

  /**
   * Lets callers set or clear the house that onResume requests.
   */
  fun setOptHouseId(optHouseId: String?) {
    this.optHouseId = optHouseId
  }

  /**
   * Argument keys shared by newInstance and onCreate.
   */
  companion object {
    private const val LABEL_PARAM = "param3"
    private const val STATE_PARAM = "param2"
    private const val TAB_PARAM = "param1"
    private const val TAG = "HouseActivateFragment"

    /**
     *
     * @return A new instance of fragment HouseActivateFragment.
     */
    @JvmStatic
    fun newInstance(tab: String, state: String, label: String?): HouseActivateFragment {
      // label may be null. onCreate turns a null label into an empty string, and initSelector then
      // skips the preselection.
      val fragment = HouseActivateFragment()
      val args = Bundle()
      args.putString(TAB_PARAM, tab)
      args.putString(STATE_PARAM, state)
      args.putString(LABEL_PARAM, label)
      fragment.arguments = args
      return fragment
    }
  }
}
