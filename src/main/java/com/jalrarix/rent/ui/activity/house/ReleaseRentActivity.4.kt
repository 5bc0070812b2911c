package com.jalrarix.rent.ui.activity.house

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.DecimalFilter
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.RegionNumberFilter
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import kotlinx.android.synthetic.main.activity_release_rent.*

class ReleaseRentActivity :
    BaseRentDataBindingActivity<ActivityReleaseRentBinding>(),
    Presenter, HouseUtils.OnAddImageListener {
    lateinit var viewModel: ReleaseViewModel

    var houseDetailResponse: GetHouseDetailResponse? = null

    var publishRequest: PublishRentRequest? = null

    private val hyQrcodePicPath = ArrayList<String>()
    private val hyQrcodeUrlMaps = HashMap<String, String>()

    var infoTypeIndex = 0
    var infoType: Tag_val? = null

    // This is true when no image upload is pending, and publishing is blocked while it is false.
    var finishAll = true

    /**
     * 名称规则=小区+户型+面积
     */
    fun setHouseTitle() {
        // The title is built only for a new listing (no id and no draftId) whose title the user
        // has not edited.
        if (!TextUtils.isEmpty(houseDetailResponse?.id) || !TextUtils.isEmpty(houseDetailResponse?.draftId) || viewModel.isEditHouseTitle) {
            return
        }
        val estate = et_house_estate.text.toString().trim()
        val style = et_house_style.text.toString().trim()
        val area = et_house_area.text.toString().trim()
        when (infoType?.tag_id) {
            "1", "2", "7" -> {
                if (TextUtils.isEmpty(estate) && TextUtils.isEmpty(style) && TextUtils.isEmpty(area)) {
                    return
                }
                // Empty parts still leave their spaces, e.g. estate "A", style "", area "80" gives
                // "A  80".
                et_house_title.setText("$estate $style $area")
            }
            else -> {
                // Other types need at least the estate. Style is not part of their title.
                if (TextUtils.isEmpty(estate)) {
                    return
                }
                et_house_title.setText("$estate $area")
            }
        }
    }

    /**
     * 面积控制
     */
    private fun filterArea() {
        val decimalFilter = DecimalFilter(2, 1)
        // Type "1" gets only the decimal filter here. Its range is checked when publishing.
        et_house_area.filters = arrayOf(decimalFilter)
        if (infoType?.tag_id != "1") {
            // Assigning filters replaces the whole set, so the decimal filter is passed again.
            et_house_area.filters =
                arrayOf(decimalFilter, RegionNumberFilter(9999.0, 1.0))
            val zzarea = getBuildAreaText()
            if (TextUtils.isEmpty(zzarea) || zzarea.toDouble() < 1.toDouble() || zzarea.toDouble() > 9999) {
                et_house_area.setText("")
            }
        }
    }

    private fun setUnEditable(textView: TextView) {
        textView.isEnabled = false
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_color_hint))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
        // When the activity is recreated from saved state with "OldData" set, it closes instead of
        // rebuilding.
        if (savedInstanceState != null) {
            val obj = savedInstanceState.getBoolean("OldData")
            if (obj) {
                finish()
            }
        }
    }

    private fun canPublishHouse() {
        if (!checkOption2(et_type)) {
            ToastUtils.showShort("请填写类型")
            return
        }
        if (!checkOption2(et_house_estate)) {
            ToastUtils.showShort("请填写小区")
            return
        }
        if (!checkOption2(et_check_num)) {
            ToastUtils.showShort("请填写核验码")
            return
        }
        // Config value "1" makes the extra check-code field mandatory.
        if (Params.configResponse.rent_must_hy_code == "1" && !checkOption2(
                et_check_num_nj
            )
        ) {
            ToastUtils.showShort("请填写核验码")
            return
        }
        // Config value "1" requires an uploaded check-code picture.
        if (Params.configResponse.rent_must_hy_pic == "1" && TextUtils.isEmpty(
                getHyQrcodeUrl(
                    hyQrcodeUrlMaps,
                    hyQrcodePicPath
                )
            )
        ) {
            ToastUtils.showShort("请上传核验码图片")
            return
        }

        // For type "1", a visible check code shorter than 16 characters blocks publishing. It
        // shows a dialog instead of a toast.
        if (infoType?.tag_id == "1" && et_check_num.visibility == View.VISIBLE && et_check_num.text.toString().trim().length < 16) {
            ChoiceDialog.getInstanceByTextCommit(
                getString(R.string.check_num_hint), "确定"
            ).show(this as FragmentActivity)
            return
        }
        if (!checkOption2(et_house_area)) {
            ToastUtils.showShort("请填写出租面积")
            return
        }
        // This range applies to type "1" only. Other types are limited to 1–9999 by the input
        // filter in filterArea.
        if (infoType?.tag_id ?: null == "1") {
            val houseArea = getBuildAreaText()
            if (houseArea.toDouble() < 1 || houseArea.toDouble() > 999) {
                ChoiceDialog.getInstanceByTextCommit(
                    "住宅面积范围需为1-999",
                    "确定"
                ).show(this as FragmentActivity)
                return
            }
        }

        // Residential listings in city "nj" use a separate set of _zhuzhai price, unit, mode,
        // payment, decoration and orientation fields. Each check below looks at only one of the
        // two sets.
        val isZhuzhaiZujin =
            (et_type.text.toString() == "住宅"
                    && UserConfig.readCity() == "nj")

        if (!isZhuzhaiZujin && !checkOption2(et_house_price)) {
            ToastUtils.showShort("请填写租金")
            return
        }
        if (isZhuzhaiZujin && !checkOption2(et_house_price_zhuzhai)) {
            ToastUtils.showShort("请填写租金")
            return
        }

        // The parse is safe only because the blank check above returns first. Keep that order.
        if (!isZhuzhaiZujin && getPriceText().toFloat() <= 0) {
            ToastUtils.showShort("租金必须大于0元")
            return
        }
        if (isZhuzhaiZujin && getPriceZhuZhaiText().toFloat() <= 0) {
            ToastUtils.showShort("租金必须大于0元")
            return
        }
        if (!isZhuzhaiZujin && !checkOption2(et_rent_unit)) {
            ToastUtils.showShort("请填写租金单位")
            return
        }
        if (isZhuzhaiZujin && !checkOption2(et_rent_unit_zhuzhai)) {
            ToastUtils.showShort("请填写租金单位")
            return
        }
        if (!isZhuzhaiZujin && !checkOption2(et_rent_mode)) {
            ToastUtils.showShort("请填写租赁方式")
            return
        }
        if (isZhuzhaiZujin && !checkOption2(et_rent_mode_zhuzhai)) {
            ToastUtils.showShort("请填写租赁方式")
            return
        }
        if (!isZhuzhaiZujin && !checkOption2(et_payment)) {
            ToastUtils.showShort("请填写付款方式")
            return
        }
        if (isZhuzhaiZujin && !checkOption2(et_payment_zhuzhai)) {
            ToastUtils.showShort("请填写付款方式")
            return
        }
        if (!checkOption2(et_house_floor)) {
            ToastUtils.showShort("请填写楼层")
            return
        }
        if (!isZhuzhaiZujin && !checkOption2(et_house_decorate)) {
            ToastUtils.showShort("请填写装修")
            return
        }
        if (isZhuzhaiZujin && !checkOption2(et_house_decorate_zhuzhai)) {
            ToastUtils.showShort("请填写装修")
            return
        }
        if (!isZhuzhaiZujin && !checkOption2(et_house_orientation)) {
            ToastUtils.showShort("请填写朝向")
            return
        }
        if (isZhuzhaiZujin && !checkOption2(et_house_orientation_zhuzhai)) {
            ToastUtils.showShort("请填写朝向")
            return
        }
        if (!checkOption2(et_house_frontage)) {
            ToastUtils.showShort("请填写商铺性质")
            return
        }
        if (!checkOption2(et_office_building_type)) {
            ToastUtils.showShort("请填写写字楼类型")
            return
        }
        if (!checkOption2(et_office_building_allrentnum)) {
            ToastUtils.showShort("请填写可租量")
            return
        }
        if (!checkOption2(et_office_building_everynum)) {
            ToastUtils.showShort("请填写每间工位数")
            return
        }
        if (!checkOption2(et_office_building_positionnum)) {
            ToastUtils.showShort("请填写工位数")
            return
        }
        if (!checkOption2(et_office_building)) {
            ToastUtils.showShort("请填写写字楼性质")
            return
        }
        if (!checkOption2(et_house_style)) {
            ToastUtils.showShort("请填写户型")
            return
        }
        if (!checkOption2(et_parking_type)) {
            ToastUtils.showShort("请填写车位性质")
            return
        }

        if (!checkOption2(et_house_title)) {
            ToastUtils.showShort("请填写房源标题")
            return
        }
        if (!checkOption2(et_house_desc)) {
            ToastUtils.showShort("请填写房源描述")
            return
        }
        // Image uploads are checked last, so missing-field messages come before the wait message.
        if (!finishAll) {
            ToastUtils.showShort("请等待图片上传完成")
            return
        }
        // The price check runs only after every field rule has passed.
        checkPrice()
    }

    // A field counts as filled when it is GONE or when it is VISIBLE with non-blank text. An
    // INVISIBLE field always fails, so only GONE hides a field from validation.
    private fun checkOption2(editText: TextView): Boolean {
        return editText.visibility == View.GONE
                || (editText.visibility == View.VISIBLE
                && !TextUtils.isEmpty(editText.text.toString().trim()))
    }

    private fun initInfoType(tagId: String) {
        val infoTypeBean =
            Params.configResponse.house.infotype
        infoType = HouseUtils.getTagValById(
            tagId,
            infoTypeBean.tag_val
        )
        infoTypeIndex = HouseUtils.getInitPosition(
            infoTypeBean.tag_val,
            tagId
        )
        et_type.text = infoType?.tag_name
        // When no type is found, the request gets an empty infotype.
        publishRequest?.infotype = infoType?.tag_id ?: ""
        doFilter(infoType)
    }
}
