/*
 * Shows the user's main blocks, each a district and street pair, as a list, and lets them add,
 * edit, delete or set one through a two-wheel picker in an action sheet. loadData asks the view
 * model for the list, and its observer either shows the empty layout or fills the adapter, then
 * posts an UpdateModel on RxBus. Every successful add, update or delete reloads the list.
 * Districts are fetched lazily: showBlockType requests them when none are cached and returns, and
 * the districts observer caches the result and calls showBlockType again. editMainBlockBean must
 * be set before showBlockType runs, because it picks between update and add.
 */
package com.jalrarix.rent.ui.activity.taoke

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetDistrictsResponse
import com.jalrarix.rent.beans.MainBlockBean
import com.jalrarix.rent.beans.OperatePlateResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.beans.UpdatePlateRequest
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.adapter.MainBlockAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.MainBlockViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.wheelview.LoopView

class MainBlockActivity : BaseRentActivity(), MainBlockAdapter.OperationListener {
    /**
     * Null, or a bean with an empty id, means the picker's confirm adds a block. A bean with an id
     * means it updates that block. It stays set across the district fetch, so the reopened picker
     * still knows its target.
     */
    private var editMainBlockBean: MainBlockBean? = null
    /**
     * Shared with the adapter and replaced by the response list in setAddLayout.
     */
    private var list: ArrayList<MainBlockBean>? = null
    private lateinit var adapter: MainBlockAdapter
    /**
     * True when the last list response held at least one block. It drives the layout choice and
     * the hasPlate flag posted on RxBus.
     */
    private var isAdded = false
    private lateinit var viewModel: MainBlockViewModel
    /**
     * Also rerun by the add, update and delete observers to refresh the list after a change.
     */
    override fun loadData() {
        viewModel.getMainBlockList()
    }

    override fun initParams() {
        initTitle()
        findViewById<View>(R.id.tv_add1).setOnClickListener(View.OnClickListener {
            // Clears any earlier edit target so confirm takes the add path.
            editMainBlockBean = null
            showBlockType()
        })
        findViewById<View>(R.id.tv_add2).setOnClickListener(View.OnClickListener {
            // Caps the list at five blocks, with a null list counted as zero. With five blocks
            // shown, the toast appears and no picker opens.
            if ((list?.size ?: 0) < 5) {
                editMainBlockBean = null
                showBlockType()
            } else {
                ToastUtils.showShort("最多只能添加5个主营板块")
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(LinearLayoutManager(this))
        list = ArrayList<MainBlockBean>()
        adapter = MainBlockAdapter(list!!, this)
        findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapter)
        // Observers are registered after the adapter exists because setAddLayout writes to it.
        viewModel = ViewModelProviders.of(this).get(MainBlockViewModel::class.java)
        viewModel.getMainListResponse?.observe(this, object : BaseObserver2<List<MainBlockBean>>(this) {
            override fun onSucess(tResource: Resource<List<MainBlockBean>>?) {
                // Set before setAddLayout because that method reads the field rather than its
                // argument.
                isAdded = tResource?.data != null && tResource.data!!.size > 0
                setAddLayout(tResource?.data)
                val updateModel: UpdateModel = UpdateModel()
                updateModel.type = UpdateModel.UpdateType.REFRESH_MAIN_BLOCK
                updateModel.hasPlate = isAdded
                // Lets RxBus subscribers elsewhere learn whether the user now has any block.
                RxBus.getDefault().post(updateModel)
            }

            override fun onError(tResource: Resource<List<MainBlockBean>>?) {}
        })
        viewModel.addPlateResponse?.observe(this, object : BaseObserver2<OperatePlateResponse>(this) {
            override fun onSucess(tResource: Resource<OperatePlateResponse>?) {
                loadData()
            }

            override fun onError(tResource: Resource<OperatePlateResponse>?) {}
        })
        viewModel.updatePlateResponse?.observe(this, object : BaseObserver2<OperatePlateResponse>(this) {
            override fun onSucess(tResource: Resource<OperatePlateResponse>?) {
                loadData()
            }

            override fun onError(tResource: Resource<OperatePlateResponse>?) {}
        })
        viewModel.delPlateResponse?.observe(this, object : BaseObserver2<OperatePlateResponse>(this) {
            override fun onSucess(tResource: Resource<OperatePlateResponse>?) {
                loadData()
            }

            override fun onError(tResource: Resource<OperatePlateResponse>?) {}
        })
        viewModel.getDistricsResponse?.observe(this, object : BaseObserver2<List<GetDistrictsResponse>>(this) {
            override fun onSucess(tResource: Resource<List<GetDistrictsResponse>>?) {
                if (tResource?.data != null) {
                    // Cached so later picker openings skip the request. Calling showBlockType
                    // again reopens the picker for the same editMainBlockBean.
                    districtResponse = tResource.data as ArrayList<GetDistrictsResponse>
                    showBlockType()
                }
            }

            override fun onError(tResource: Resource<List<GetDistrictsResponse>>?) {}
        })
    }

    private fun setAddLayout(data: List<MainBlockBean>?) {
        // The add layout and the list are shown in turn: add_layout only when empty, recycler_view
        // and tv_add2 only when not.
        findViewById<LinearLayout>(R.id.add_layout).setVisibility(if (isAdded) View.GONE else View.VISIBLE)
        if (isAdded) {
            findViewById<View>(R.id.recycler_view).setVisibility(View.VISIBLE)
            // Replaces the field and the adapter's list so both point at the new data before the
            // redraw.
            list = data as ArrayList<MainBlockBean>
            adapter.list = list
            adapter.notifyDataSetChanged()
            findViewById<View>(R.id.tv_add2).setVisibility(View.VISIBLE)
        } else {
            findViewById<View>(R.id.recycler_view).setVisibility(View.GONE)
            findViewById<View>(R.id.tv_add2).setVisibility(View.GONE)
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_main_block
    }

    public override fun setStatusBarColor(): Int {
        return -1
    }

    public override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    /**
     * Null until the first successful district fetch.
     */
    private var districtResponse: ArrayList<GetDistrictsResponse>? = null
    private fun initTitle() {
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<View>(R.id.ib_nav_left).setOnClickListener(View.OnClickListener { finish() })
        (findViewById<View>(R.id.tv_nav_title) as TextView).setText("主营板块")
        (findViewById<View>(R.id.tv_nav_title) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColor_212121
            )
        )
        (findViewById<View>(R.id.tv_nav_right) as TextView).setText("规则")
        findViewById<View>(R.id.tv_nav_right).setOnClickListener(View.OnClickListener {
            OtherUtils.jumpToWebByNormal(
                this@MainBlockActivity,
                Params.configResponse.getBk_rule()
            )
        })
    }

    /**
     * Wheel start positions, resolved in showBlockType and overwritten with the wheel selections
     * on confirm.
     */
    private var districtIndex = 0
    private var blockIndex = 0
    private fun showBlockType() {
        if (editMainBlockBean != null) {
            // Only a bean with an id is looked up. Example: if its district equals
            // districtResponse[2] and its street equals that district's street 1, the wheels open
            // at 2 and 1. With no district match both stay 0, and with a district match but no
            // street match the street index stays 0.
            if (!TextUtils.isEmpty(editMainBlockBean!!.id)) {
                districtIndex = 0
                blockIndex = 0
                var i = 0
                // On the first call districtResponse is null, so the loop is skipped and the
                // indices are resolved on the reentry after the fetch.
                val size = if (districtResponse == null) 0 else districtResponse!!.size
                while (i < size) {
                    if (editMainBlockBean!!.district == districtResponse!![i].getDistrict()) {
                        districtIndex = i
                        val city = districtResponse!![i]
                        var j = 0
                        val jsize = city.getStreet().size
                        while (j < jsize) {
                            if (editMainBlockBean!!.street == city.getStreet()[j].getStreet_name()) {
                                blockIndex = j
                                break
                            }
                            j++
                        }
                        break
                    }
                    i++
                }
            } else {
                districtIndex = 0
                blockIndex = 0
            }
        } else {
            districtIndex = 0
            blockIndex = 0
        }
        // Returns without a picker. The districts observer calls this method again once data
        // arrives.
        if (districtResponse == null || districtResponse!!.size <= 0) {
            viewModel.getDistricts()
            return
        }
        val provinceStrings = ArrayList<String>()
        for (bean in districtResponse!!) {
            provinceStrings.add(bean.getDistrict())
        }
        val cityStrings = ArrayList<String>()
        // The street wheel starts with the streets of the preselected district.
        for (bean in districtResponse!![districtIndex].getStreet()) {
            cityStrings.add(bean.getStreet_name())
        }
        val layout = LayoutInflater.from(this).inflate(R.layout.choose_main_block_layout, null, false)
        val loopViewProvince = layout.findViewById<View>(R.id.loop_view1) as LoopView
        val loopViewCity = layout.findViewById<View>(R.id.loop_view2) as LoopView
        // Changing the district refills the same cityStrings object in place and resets the street
        // wheel's items.
        loopViewProvince.setListener { index ->
            val streetList = districtResponse!![index].getStreet()
            cityStrings.clear()
            for (item in streetList) {
                cityStrings.add(item.getStreet_name())
            }
            loopViewCity.setItems(cityStrings)
        }
        initLooper(loopViewProvince, provinceStrings, districtIndex)
        initLooper(loopViewCity, cityStrings, blockIndex)
        // The sheet's own callbacks are empty. The cancel and confirm views inside the layout
        // dismiss it.
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(this, "", "", -1, "", -1, "", -1, true, layout,
            {

            },
            {

            })
        (layout.findViewById<View>(R.id.tv_cancel) as TextView).setOnClickListener(View.OnClickListener { fragment.dismiss() })
        (layout.findViewById<View>(R.id.tv_confirm) as TextView).setOnClickListener(View.OnClickListener {
            // Reads the final wheel positions, so confirm uses what the user chose, not the
            // preselection.
            districtIndex = loopViewProvince.getSelectedItem()
            blockIndex = loopViewCity.getSelectedItem()
            val street = districtResponse!![districtIndex].getStreet()[blockIndex]
            // Editing an existing block sends an update that keeps its is_cz value. Any other case
            // falls through to addPlate.
            if (editMainBlockBean != null && !TextUtils.isEmpty(editMainBlockBean!!.id)) {
                val request = UpdatePlateRequest()
                request.id = editMainBlockBean!!.id
                request.district = districtResponse!![districtIndex].getDistrict()
                request.street = street.getStreet_name()
                request.is_cz = editMainBlockBean!!.is_cz
                viewModel.updatePlate(request)
                fragment.dismiss()
                return@OnClickListener
            }
            viewModel.addPlate(districtResponse!![districtIndex].getDistrict(), street.getStreet_name())
            fragment.dismiss()
        })
    }

    /**
     * Sets the items before the initial position.
     */
    private fun initLooper(loopView: LoopView, strings: ArrayList<String>, position: Int) {
        loopView.setNotLoop()
        loopView.setItems(strings)
        loopView.setTextSize(15f)
        loopView.setDividerColor(ContextCompat.getColor(this, R.color.textColorOrange))
        loopView.setCenterTextColor(ContextCompat.getColor(this, R.color.textColorOrange))
        loopView.setOuterTextColor(ContextCompat.getColor(this, R.color.textColor_212121))
        loopView.setInitPosition(position)
    }

    /**
     * Sets the target before opening the picker so confirm takes the update path.
     */
    override fun edit(choice: MainBlockBean, position: Int) {
        editMainBlockBean = choice
        showBlockType()
    }

    override fun delete(choice: MainBlockBean, position: Int) {
        val instanceByChoice = ChoiceDialog.getInstanceByChoice("确认删除此板块吗?", "删除", "取消")
        // The delete request is sent only from the dialog's positive button.
        instanceByChoice.setOnDialogPosListener { viewModel.delPlate(choice.id) }
        instanceByChoice.show(this)
    }

    /**
     * Sends an update carrying the block's own id, district and street with is_cz set to "1". The
     * update observer then reloads the list.
     */
    override fun onSet(choice: MainBlockBean, position: Int) {
        val request = UpdatePlateRequest()
        request.is_cz = "1"
        request.street = choice.street
        request.district = choice.district
        request.id = choice.id
        viewModel.updatePlate(request)
    }
}
