/*
 * Hosts the house-management screen for a "sell" or "rent" tab, with three radio buttons that
 * switch between two HouseActivateFragment lists and a HouseDraftFragment. initParams builds the
 * fragments and their tags in matching order and routes every button change through changeState,
 * which records currentPosition and calls switchFragment to add or show the tagged fragment. Edit
 * mode and the rent refresh-all button are kept in step with the fragments through RxBus events in
 * both directions. The ViewModel's LiveData drives the publish check, coupon dialogs and bulk
 * refresh, and results from the publish screens post list-refresh events or request coupon data.
 */
package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.HouseOptionRequest
import com.jalrarix.rent.beans.HouseOptionResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishHouseResponse
import com.jalrarix.rent.beans.RentRefreshAllBean
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.databinding.ActivityHouseManageBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.popularize.PopularizeHistoryActivity
import com.jalrarix.rent.ui.fragment.HouseActivateFragment
import com.jalrarix.rent.ui.fragment.HouseDraftFragment
import com.jalrarix.rent.ui.fragment.pay.CouponDialogFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.HouseManageModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoListResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.android.synthetic.main.activity_house_manage.*

class HouseManageActivity : BaseRentDataBindingActivity<ActivityHouseManageBinding>() {

    // Every start overload stores the tab under "tab_key"; initParams force-unwraps it, so a
    // launch without that extra fails there.
    companion object {

        fun start(context: Context, tab: String) {
            val mIntent = Intent(context, HouseManageActivity::class.java)
            mIntent.putExtra("tab_key", tab)
            context.startActivity(mIntent)
        }

        /**
         * shouldBeNewTask adds FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs to start
         * an activity; null or false leaves the flags unchanged.
         */
        fun start(context: Context, tab: String, shouldBeNewTask: Boolean? = false) {
            val mIntent = Intent(context, HouseManageActivity::class.java)
            if (shouldBeNewTask == true) {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            mIntent.putExtra("tab_key", tab)
            context.startActivity(mIntent)
        }

        /**
         * The label goes under "house_label_key" and is handed only to the first, activated-list
         * fragment.
         */
        fun start(context: Context, tab: String, label: String) {
            val mIntent = Intent(context, HouseManageActivity::class.java)
            mIntent.putExtra("tab_key", tab)
            mIntent.putExtra("house_label_key", label)
            context.startActivity(mIntent)
        }
    }

    // Index order must match tags: 0 activated, 1 invalid, 2 draft, because switchFragment picks
    // the fragment by the index of its tag.
    var fragments: ArrayList<BaseFragment>? = null
    var tab: String? = null
    private var currentFragment: Fragment? = null
    private var tags: ArrayList<String>? = null
    //当前位置值：0、已发布房源的激活状态；1、已发布房源的失效状态；2、草稿箱
    private var currentPosition = 0
    // True while list items are being edited. It is toggled by tv_edit, reset whenever a tab is
    // selected, and overwritten by UPDATE_EDIT_STATE events.
    private var isEdit = false
    private var editDisposable: Disposable? = null
    private var refreshAllDisposable: Disposable? = null
    // Holds the last visibility allowed by a RentRefreshAllBean event. updateEditState reads it to
    // decide whether the refresh-all button may return once editing ends.
    private var isCanShow = false
    private var viewModel: HouseManageModel? = null
    private var lable: String? = null//区分跳转过来的数据啦

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        tab = intent?.getStringExtra("tab_key")
        lable = intent?.getStringExtra("house_label_key")
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_house_manage
    }

    override fun setStatusBarColor(): Int {
        return -1
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun initParams() {
        // All three fragments get the same tab. The second argument is "1" for the active list and
        // "2" for the invalid list, and only the first fragment receives lable.
        fragments = arrayListOf<BaseFragment>(HouseActivateFragment.newInstance(tab!!, "1", lable),HouseActivateFragment.newInstance(tab!!,"2",""),HouseDraftFragment.newInstance(tab!!))
        tags = arrayListOf("activate","invalid","draft")

        iv_back.setOnClickListener { finish() }
        // Checking rb_activate before any listener is attached fires nothing, so changeState is
        // called by hand to enlarge its text and show the activated fragment.
        rb_activate.isChecked = true
        changeState(rb_activate, true)
        rb_activate.setOnCheckedChangeListener { buttonView, isChecked ->
            changeState(buttonView, isChecked)
            // In rent mode with city "nj", leaving the activated tab hides the refresh-all button
            // and clears isCanShow. It stays hidden until the next RentRefreshAllBean event sets
            // it again.
            if (tab == "rent" && "nj" == UserConfig.readCity() && !isChecked) {
                iv_rent_refreshall.visibility = View.GONE
                isCanShow = false
            }
        }
        rb_invalid.setOnCheckedChangeListener { buttonView, isChecked ->
            changeState(buttonView, isChecked)
        }
        rb_draft.setOnCheckedChangeListener { buttonView, isChecked ->
            changeState(buttonView, isChecked)
        }
        fab.setOnClickListener {
            chooseReleaseType()
        }
        tv_edit.setOnClickListener {
            isEdit = !isEdit
            updateEditState()
        }
        iv_rent_refreshall.setOnClickListener {
            // On confirm, sends a rent "refresh" option with empty ids and refresh_mode "1"; the
            // outcome arrives through the houseOptionResponse observer below.
            ChoiceDialog.getInstanceByChoiceWithTitle("提示", "将您的激活房源全部刷新一次，最多不会超过可用刷新量，是否确认", "确认", "取消").apply {
                setOnDialogPosListener {
                    val houseOptionRequest = HouseOptionRequest()
                    houseOptionRequest.tab = "rent"
                    houseOptionRequest.type = "refresh"
                    houseOptionRequest.ids = ""
                    houseOptionRequest.refresh_mode = "1"
                    viewModel?.houseOption(houseOptionRequest)
                }
                this.show(this@HouseManageActivity)
            }
        }

        viewModel = ViewModelProviders.of(this).get(HouseManageModel::class.java)
        // A successful publish check opens the release screen for the current tab, with request
        // code 10 for sell and 11 for rent. onActivityResult matches on these codes.
        viewModel?.checkPublishResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onError(tResource: Resource<EmptyResponse>?) {

            }

            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                //跳转到发布
                when (tab) {
                    "sell" -> {
                        ReleaseSaleActivity.startForResult(this@HouseManageActivity, null, 10)
                    }
                    "rent" -> {
                        ReleaseRentActivity.startForResult(this@HouseManageActivity, null, 11)
                    }
                }
            }
        })
        viewModel?.couponAdvResonse?.observe(this, object : BaseObserver2<CouponAdvResponse>() {
            override fun onSucess(tResource: Resource<CouponAdvResponse>?) {
                tResource?.data?.let {
                    // The dialog appears only when num converts to a positive number; for example,
                    // 0 shows nothing.
                    if (it.num.toInt() > 0)
                        CouponDialogFragment.getInstance(it)!!.show(this@HouseManageActivity, "coupon")
                }
            }

            override fun onError(tResource: Resource<CouponAdvResponse>?) {

            }
        })
        // After a bulk refresh, shows the server message and reloads the activated list at index
        // 0. The try/catch keeps a failed cast or a null list from crashing the screen.
        viewModel?.houseOptionResponse?.observe(this, object :
            BaseObserver2<AllInfoListResponse<HouseOptionResponse>>(this) {
            override fun onSucess(tResource: Resource<AllInfoListResponse<HouseOptionResponse>>?) {
                ToastUtils.showShort(tResource?.data?.message)
                try {
                    (fragments!![0] as HouseActivateFragment).onRefreshList()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onError(tResource: Resource<AllInfoListResponse<HouseOptionResponse>>?) {

            }
        })
        // Mirrors UPDATE_EDIT_STATE events posted elsewhere. isEdit and the button text follow the
        // event, tv_edit is shown only when the event allows it and the draft tab (position 2) is
        // not current, and fab hides while editing. All other types are ignored, including the
        // UPDATE_HOUSE_EDIT this activity posts itself.
        editDisposable = RxBus.getDefault().toObservable(UpdateModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.type) {
                    UpdateModel.UpdateType.UPDATE_EDIT_STATE -> {
                        isEdit = it.isEdit
                        tv_edit.text = if (isEdit) "完成" else "编辑"
                        tv_edit.visibility = if (it.isShow && currentPosition != 2) View.VISIBLE else View.GONE
                        if (it.isEdit) fab.hide() else fab.show()
                    }
                    else -> {

                    }
                }
            }
            .subscribe()
        refreshAllDisposable = RxBus.getDefault().toObservable(RentRefreshAllBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The button shows only when the event allows it, editing is off and the activated
                // tab is checked. isCanShow is stored afterwards so updateEditState can restore
                // the button later.
                iv_rent_refreshall.visibility = if (it.isCanShow && !isEdit && rb_activate.isChecked) View.VISIBLE else View.GONE
                isCanShow = it.isCanShow
            }
            .subscribe()
    }

    // The three buttons are unchecked by hand here, so checking one clears the other two. Those
    // unchecks re-enter changeState with false, which only shrinks their text to 13. Selecting a
    // tab also ends edit mode and hides tv_edit until an UPDATE_EDIT_STATE event shows it again.
    private fun changeState(buttonView: CompoundButton, value: Boolean) {
        if (value) {
            buttonView.textSize = 15F
            isEdit = false
            updateEditState()
            if (buttonView == rb_activate) {
                rb_invalid.isChecked = false
                rb_draft.isChecked = false
                tv_edit.visibility = View.GONE
                currentPosition = 0
            } else if (buttonView == rb_invalid) {
                rb_activate.isChecked = false
                rb_draft.isChecked = false
                tv_edit.visibility = View.GONE
                currentPosition = 1
            } else if (buttonView == rb_draft) {
                rb_activate.isChecked = false
                rb_invalid.isChecked = false
                tv_edit.visibility = View.GONE
                currentPosition = 2
            }
            // Runs only for the newly checked button, so each selection switches fragments exactly
            // once.
            switchFragment(currentPosition)
        } else {
            buttonView.textSize = 13F
        }
    }

    // Posts UPDATE_HOUSE_EDIT with isShow equal to isEdit so the lists can enter or leave edit
    // mode, then updates the local controls. The refresh-all button comes back only if isCanShow
    // is set and the activated tab is checked.
    private fun updateEditState() {
        val value = UpdateModel()
        value.type = UpdateModel.UpdateType.UPDATE_HOUSE_EDIT
        value.isShow = isEdit
        RxBus.getDefault().post(value)
        if (isEdit) {
            fab.hide()
            iv_rent_refreshall.visibility = View.GONE
            tv_edit.text = "完成"
        } else {
            fab.show()
            if (isCanShow && rb_activate.isChecked) {
                iv_rent_refreshall.visibility = View.VISIBLE
            }
            tv_edit.text = "编辑"
        }
    }

    override fun loadData() {

    }

    // Example: position 2 maps to "draft". The first time, no fragment has that tag, so
    // fragments[2] is added to R.id.container; later the existing one is shown. Because the tags
    // are distinct, the loop always stops at index == position. commitAllowingStateLoss lets the
    // switch go through even after the state has been saved, at the cost of that change not being
    // kept.
    private fun switchFragment(position: Int) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        //根据传入的positon得到tag值，如果fragmentManager中没有找到相同的tag值则add，有则show
        val tag = tags!![position]
        for (index in tags!!.indices) {
            if (tag == tags!![index]) {
                var nextFragment: Fragment? = fragmentManager.findFragmentByTag(tag)
                if (nextFragment == null) {
                    nextFragment = fragments!![index]
                    transaction.add(R.id.container, nextFragment, tag)
                } else {
                    transaction.show(nextFragment)
                }
                currentFragment = nextFragment
                break
            }
        }
        transaction.commitAllowingStateLoss()
    }

    private fun chooseReleaseType() {
        if (tab == "sell") {
            viewModel?.checkPublish("sell")
        } else if (tab == "rent") {
            viewModel?.checkPublish("rent")
        }
    }

    // Disposes both RxBus subscriptions so their handlers stop touching this activity's views
    // after destruction.
    override fun onDestroy() {
        super.onDestroy()
        editDisposable?.dispose()
        editDisposable = null
        refreshAllDisposable?.dispose()
        refreshAllDisposable = null
    }

    // Only RESULT_OK is handled. Codes 10 and 11 come from the release screens opened by the
    // publish-check observer.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // After a sale publish, the lists reload. If a PublishHouseResponse came back, the
                // VR apply screen opens with REQUEST_CODE_FOR_VR, whose result loads coupon data.
                10 -> {
                    val model = UpdateModel()
                    model.type = UpdateModel.UpdateType.REFRESH_HOUSE_LIST
                    RxBus.getDefault().post(model)
                    if (data?.getSerializableExtra("value") != null) {
                        var bean = data.getSerializableExtra("value") as PublishHouseResponse
                        var model = HouseModel()
                        model.buildingnum = bean.build
                        model.unitnum = bean.unit
                        model.roomnum = bean.room
                        model.blockshowname = bean.blockshowname
                        model.id = bean.hid
                        VRApplyActivity.startAlreadyHas(this, model, Params.REQUEST_CODE_FOR_VR)
                    }

                }
                // A rent publish only reloads the house lists; no VR step follows.
                11 -> {
                    val model = UpdateModel()
                    model.type = UpdateModel.UpdateType.REFRESH_HOUSE_LIST
                    RxBus.getDefault().post(model)
                }
                // VR and edit results request coupon data, which the couponAdvResonse observer
                // turns into a dialog when the count is positive.
                Params.REQUEST_CODE_FOR_VR, Params.REQUEST_CODE_FOR_EDIT -> {
                    viewModel?.getCouponAdvData()
                }
                // Besides loading coupon data, opens the popularize history screen.
                13 -> {
                    viewModel?.getCouponAdvData()
                    startActivity(Intent(this, PopularizeHistoryActivity::class.java))
                }
                // Reloads only the draft list, through REFRESH_DRAFT_LIST instead of
                // REFRESH_HOUSE_LIST.
                116 -> {
                    val model = UpdateModel()
                    model.type = UpdateModel.UpdateType.REFRESH_DRAFT_LIST
                    RxBus.getDefault().post(model)
                }
            }
        }
    }
}
