package com.jalrarix.rent.ui.activity.house

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.DecimalFilter
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.RegionNumberFilter
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog

class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>(), Presenter, HouseUtils.OnAddImageListener {

    var publishRequest: PublishSellRequest? = null
        private set

    /**
     * 绑定的model
     */
    private lateinit var viewModel: ReleaseViewModel

    var houseDetailResponse: GetHouseDetailResponse? = null
    var infoType: Tag_val? = null
    var searchResultModel: SearchResultModel? = null
    var isFromAddBuild = false
    private var tvPublish: TextView? = null
    private var isFinishEditTradeTime = false
    var finishAll = true

    var infoTypeIndex: Int = 0

    private val hyQrcodePicPath: ArrayList<String> = arrayListOf()
    private val hyQrcodeUrlMaps: HashMap<String, String> = hashMapOf()

    /**
     * 设置文本的不可编辑状态，加灰色 不变颜色
     * @param textView
     */
    private fun setUnEditable(textView: TextView) {
        textView.isEnabled = false
        textView.setTextColor(ContextCompat.getColor(this@ReleaseSaleActivity, R.color.text_color_hint))
    }

    fun getPriceHint(): String {
        return if (TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_estate).text.toString())) { //没有选择楼盘，编辑框显示“请输入”
            "请输入"
        } else {//选择了楼盘，编辑框显示均价
            // With an estate typed in but no search model, the hint becomes an empty string.
            searchResultModel?.aver_text ?: ""
        }
    }

    fun setHouseTitle() {
        // The title is only auto-filled for a new listing with no id and no draft id, and never
        // once the user has edited it by hand.
        if (TextUtils.isEmpty(houseDetailResponse?.id) && TextUtils.isEmpty(houseDetailResponse?.draftId)) {//新发布时才设置标题
            if (viewModel.isEditHouseTitle) {
                return
            }
            val houseEstateName = findViewById<TextView>(R.id.et_house_estate).text.toString().trim()
            val houseDesc = findViewById<TextView>(R.id.et_house_style).text.toString().trim()
            val houseArea = findViewById<TextView>(R.id.et_house_area).text.toString().trim()
            when (infoType?.tag_id) {
                "1", "2", "7" -> {
                    if (TextUtils.isEmpty(houseEstateName) && TextUtils.isEmpty(houseDesc) && TextUtils.isEmpty(houseArea)) {
                        return
                    }
                    val houseTitle = "$houseEstateName $houseDesc $houseArea"
                    findViewById<TextView>(R.id.et_house_title).setText(houseTitle)
                }
                else -> {
                    // Other types need an estate name, and the title becomes "name area".
                    if (!TextUtils.isEmpty(houseEstateName)) {//有楼盘名时
                        val houseTitle = "$houseEstateName $houseArea"
                        findViewById<TextView>(R.id.et_house_title).setText(houseTitle)
                    }
                }
            }
        }

    }

    /**
     * 限制面积最大为9999
     */
    private fun filterArea() {
        val filter = DecimalFilter(2, 1)
        findViewById<TextView>(R.id.et_house_area).filters = arrayOf(filter)
        // Types other than "1" also get a 1–9999 range filter. Text already present outside that
        // range is cleared, so 0.5 or 12000 becomes empty.
        if (infoType?.tag_id != "1") {
            findViewById<TextView>(R.id.et_house_area).filters = arrayOf(filter, RegionNumberFilter(9999.0, 1.0))
            val area = getBuildAreaText()
            if (TextUtils.isEmpty(area) || area.toDouble() < 1 || area.toDouble() > 9999.0) {
                findViewById<TextView>(R.id.et_house_area).text = ""
            }
        }
    }


    /**
     * Checks run top to bottom and stop at the first failure, so the user only ever sees one
     * message. Changing the order changes which missing field is reported first.
     */
    private fun canPublishHouse() {

        if (!checkOption2(findViewById<TextView>(R.id.et_type))) {
            ToastUtils.showShort("请填写类型")
            return
        }
        if (!checkOption2(findViewById<TextView>(R.id.et_house_estate))) {
            ToastUtils.showShort("请填写小区")
            return
        }
        if (!checkOption2(findViewById<TextView>(R.id.tv_house_buildingroom))) {
            ToastUtils.showShort("请填写楼栋门牌")
            return
        }

        // Config values of "1" make the check code, or at least one check-code image, mandatory.
        if (Params.configResponse.sell_must_hy_code == "1") {
            if (!checkOption2(findViewById<TextView>(R.id.et_sell_check_num_nj))) {
                ToastUtils.showShort("请填写核验码")
                return
            }
        }
        if (Params.configResponse.sell_must_hy_pic == "1") {
            if (getHyQrcodeUrl(hyQrcodeUrlMaps, hyQrcodePicPath).isEmpty()) {
                ToastUtils.showShort("请上传核验码图片")
                return
            }
        }
        if (!checkOption2(findViewById<TextView>(R.id.et_house_area))) {
            ToastUtils.showShort("请填写产证面积")
            return
        }
        // Only tag_id "1" is limited to 15–500 here, and it shows a dialog rather than a toast.
        // For example, 12.5 or 600 is rejected. Other types are already held to 1–9999 by
        // filterArea.
        if (infoType?.tag_id == "1") {
            val buildAreaText = getBuildAreaText()
            if (buildAreaText.toDouble() < 15 || buildAreaText.toDouble() > 500) {
                ChoiceDialog.getInstanceByTextCommit("住宅面积范围需为15-500", "确定")
                        .show(this@ReleaseSaleActivity)
                return
            }
        }
        if (!checkOption2(findViewById<TextView>(R.id.et_house_price))) {
            ToastUtils.showShort("请填写售价")
            return
        }
        // A price such as "0" or "0.00" passes the emptiness check above but is rejected here.
        if (getPriceText().toFloat() <= 0) {
            ToastUtils.showShort("售价必须大于0元")
            return
        }
        if (!checkOption2(findViewById<TextView>(R.id.et_house_floor))) {
            ToastUtils.showShort("请填写楼层")
            return
        }
        if (!checkOption2(findViewById<TextView>(R.id.et_house_decorate))) {
            ToastUtils.showShort("请填写装修")
            return
        }
        if (!checkOption2(findViewById<TextView>(R.id.et_house_orientation))) {
            ToastUtils.showShort("请填写朝向")
            return
        }
        if (!checkOption2(findViewById<TextView>(R.id.et_house_style))) {
            ToastUtils.showShort("请填写户型")
            return
        }
        if (!checkOption2(findViewById<TextView>(R.id.et_parking_type))) {
            ToastUtils.showShort("请填写车位类型")
            return
        }

        if (!checkOption2(findViewById<TextView>(R.id.et_house_taxation))) {
            ToastUtils.showShort("请填写税务/增值税/个税")
            return
        }
        if (UserConfig.readCity() == "nj") {
            // The last trade time is required only for a brand-new listing: there is no request
            // id, no draft id, and the field has not been edited.
            if (TextUtils.isEmpty(publishRequest?.trade_time) && TextUtils.isEmpty(publishRequest?.id) && TextUtils.isEmpty(houseDetailResponse?.draftId) && !isFinishEditTradeTime) {
                ToastUtils.showShort("请填写上次交易时间")
                return
            }
            if (TextUtils.isEmpty(publishRequest?.have_lift)) {
                ToastUtils.showShort("请填写电梯")
                return
            }
        }
        if (TextUtils.isEmpty(publishRequest?.buildyear)) {
            ToastUtils.showShort("请填写年代")
            return
        }
        if (TextUtils.isEmpty(publishRequest?.mright)) {
            ToastUtils.showShort("请填写权属")
            return
        }

        if (!checkOption2(findViewById<TextView>(R.id.et_house_title))) {
            ToastUtils.showShort("请填写房源标题")
            return
        }
        if (!checkOption2(findViewById<TextView>(R.id.et_house_desc))) {
            ToastUtils.showShort("请填写房源描述")
            return
        }


        // finishAll is false while image uploads are still in progress. Publishing is blocked
        // until they finish.
        if (!finishAll) {
            ToastUtils.showShort("请等待图片上传完成")
            return
        }

        // For nj, a listing that came from adding a building goes through the building check, and
        // other nj listings publish directly. All other cities go through checkPrice first.
        if (UserConfig.readCity() == "nj") {
            if (isFromAddBuild) {
                checkBuildingInfo()
            } else {
                publishHouse()
            }
        } else {
            checkPrice()
        }

    }

    /**
     * 判断不是必填时，判断选项是not_visible 则不判断
     */
    private fun checkOption2(editText: TextView): Boolean {
        // Because && binds tighter than ||, this passes when the view is GONE, or when it is
        // VISIBLE with non-blank trimmed text. An INVISIBLE view always fails, so hiding a field
        // with INVISIBLE instead of GONE makes it required but impossible to fill.
        return if (editText.visibility == View.GONE || editText.visibility == View.VISIBLE && !TextUtils.isEmpty(editText.text.toString().trim())) {
            //必输，值不为空，不判断
            true
        } else false
    }

    /**
     * 配置发布的相关参数
     */
    private fun initInfoType(tagId: String) {
        // infoType must be set before showBuildInfo and doFilter, because both work from it.
        val infotype = Params.configResponse.house.infotype
        infoType = HouseUtils.getTagValById(tagId, infotype.tag_val)
        infoTypeIndex = HouseUtils.getInitPosition(infotype.tag_val, tagId)
        findViewById<TextView>(R.id.et_type).text = infoType?.tag_name ?: ""
        publishRequest?.infotype = infoType?.tag_id ?: ""
        showBuildInfo()
        doFilter(infoType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this@ReleaseSaleActivity)
        super.onCreate(savedInstanceState)
        //Activity中保存的数据丢失
        if (savedInstanceState?.getBoolean("OldData") != null && savedInstanceState.getBoolean("OldData")) {
            finish()
        }
    }

    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            // The keyboard is hidden first so it does not stay open after going back.
            KeyboardUtils.hideSoftInput(it)
            onBackPressed()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText(R.string.house_release_for_sale)
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_333333))
        tvPublish = findViewById(R.id.tv_nav_right)
        tvPublish?.setText(R.string.house_release)
        tvPublish?.setTextColor(ContextCompat.getColor(this, R.color.textColorOrange))
        tvPublish?.setOnClickListener { canPublishHouse() }
    }
}
