package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddBlockRequest
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.PublishHouseResponse
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.dialog.ChoiceDialog

class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>(), Presenter, HouseUtils.OnAddImageListener {

    companion object {
        private const val SALE_HOUSE_DRAFT_DATA_DIR = "draft_sale_house_key"
    }

    var houseDetailResponse: GetHouseDetailResponse? = null
    var publishRequest: PublishSellRequest? = null
    private lateinit var viewModel: ReleaseViewModel

    private fun getHouseDetail() {
        // A null extra or any other type leaves the form empty.
        val houseModel = intent?.getSerializableExtra("house_model_key")
        if (houseModel != null) {
            if (houseModel is HouseModel) {
                val request = GetHouseDetailRequest()
                request.tab = "sell"
                request.id = houseModel.id
                viewModel.getHouseDetail(request)
            } else if (houseModel is GetHouseDetailResponse) {
                this.houseDetailResponse = houseModel
                // A detail object passed in directly is applied 500 ms later through gl_indoor's
                // handler; a HouseModel instead triggers a fetch by id.
                findViewById<GridLayout>(R.id.gl_indoor).postDelayed({
                    setHouseDetail()
                }, 500)
            }
        }
    }

    private fun observeData() {
        // Each LiveData that is null is skipped; the rest stop delivering once this activity is
        // destroyed.
        viewModel.houseDetailResponse?.observe(this, HouseDetailObserver(this))
        viewModel.publishSellResponse?.observe(this, PublishSellObserver(this))
        viewModel.checkPriceResponse?.observe(this, CheckPriceObserver(this))
        viewModel.getBuildResponse?.observe(this, BuildObserver(this))
        viewModel.addBlockResponse?.observe(this, AddBlockObserver(this))
        viewModel.vrAddResponse?.observe(this, VrAddObserver(this))
    }

    internal fun addVRDialog(msg: String, bean: PublishHouseResponse) {
        val addVRDialogLayout = LayoutInflater.from(this).inflate(R.layout.view_bindhasvr_dialog, null, false) as LinearLayout
        addVRDialogLayout.findViewById<TextView>(R.id.tv_view_bindhasvr_dialog).text = msg
        val addVRDialogCheckbox = addVRDialogLayout.findViewById<CheckBox>(R.id.cb_view_bindhasvr_dialog)
        // When vr_from_source is non-zero the checkbox row is hidden and addVR always receives
        // false, whatever the hidden box holds.
        addVRDialogLayout.findViewById<LinearLayout>(R.id.layout_view_bindhasvr_dialog).visibility = if (bean.vr_from_source != 0) View.GONE else View.VISIBLE
        val chooseDialog = ChoiceDialog.getInstanceByCustomerView("绑定", "取消")
        chooseDialog.setCustomerView(addVRDialogLayout)
        chooseDialog.setOnDialogPosListener({
            viewModel.addVR(bean.build, bean.unit, bean.room, bean.hid, if (bean.vr_from_source != 0) false else addVRDialogCheckbox.isChecked)
        })
        chooseDialog.setOnDialogNegListener({
            // Cancelling still finishes with RESULT_OK and clears the draft, just without a
            // "value" extra.
            back()
        })
        chooseDialog.show(this)
    }

    internal fun back() {
        val resultIntent = Intent()
        // TextUtils.isEmpty treats null as empty, so a non-empty draftId means houseDetailResponse
        // is non-null and the !! below cannot throw.
        if (!TextUtils.isEmpty(this.houseDetailResponse?.draftId)) {
            // The draft store is keyed per user as SALE_HOUSE_DRAFT_DATA_DIR + "_" + UID, so only
            // the current user's copy of this draft is removed.
            HouseUtils.removeDraftItem(this, this.houseDetailResponse!!, SALE_HOUSE_DRAFT_DATA_DIR + "_" + UserConfig.readUID())
            setResult(Activity.RESULT_OK, resultIntent)
        } else {
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

    internal fun back(response: PublishHouseResponse) {
        val resultIntent = Intent()
        // The caller reads the publish response from the "value" extra.
        resultIntent.putExtra("value", response)
        if (!TextUtils.isEmpty(this.houseDetailResponse?.draftId)) {
            HouseUtils.removeDraftItem(this, this.houseDetailResponse!!, SALE_HOUSE_DRAFT_DATA_DIR + "_" + UserConfig.readUID())
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    internal fun checkBuildingInfo() {
        val addBlockRequest = AddBlockRequest()
        // Fields missing from publishRequest, or a null publishRequest, are sent as empty strings
        // rather than skipped.
        addBlockRequest.blockid = publishRequest?.blockid ?: ""
        addBlockRequest.buildingnum = publishRequest?.buildingnum ?: ""
        addBlockRequest.unitnum = publishRequest?.unitnum ?: ""
        addBlockRequest.roomnum = publishRequest?.roomnum ?: ""
        addBlockRequest.infotype = publishRequest?.infotype ?: ""
        addBlockRequest.forward = publishRequest?.forward ?: ""
        viewModel.add(addBlockRequest)
    }

}
