package com.jalrarix.rent.viewmodel

import ando.widget.pickerview.builder.TimePickerBuilder
import android.graphics.Color
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddInfoModel
import com.jalrarix.rent.ui.activity.house.AdditionalInfoActivity
import com.jalrarix.rent.ui.activity.house.ReleaseRentActivity
import com.jalrarix.rent.utils.DecimalFilter
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.utils.NavigationBarUtils
import me.grantland.widget.AutofitTextView
import java.util.Calendar

class ReleaseViewModel : ViewModel() {
    /**
     * Only the supplementary-info row's click listener sets this, to the map that was open when
     * AdditionalInfoActivity was started with request code 114.
     */
    var detailMapsOldTmp: HashMap<String, Any>? = null
    /**
     * Set together with detailMapsOldTmp, to the value row tapped before AdditionalInfoActivity
     * was started.
     */
    var tvRentMoredetailTmp: TextView? = null

    /**
     * 显示临时键盘
     * @param et
     */
    private fun showAddRentPriceKeyboard(et: EditText) {
        KeyboardUtils.showSoftInput(et)
    }

    /**
     * 入住时间
     */
    fun showAddCheckInTime(activity: ReleaseRentActivity,
                           checkInTimeOld: String,
                           textView: TextView,
                           callback: () -> Unit) {
        // With no earlier check-in date the picker opens on the current time; a non-empty value
        // must be in yyyy-MM-dd form.
        val startMillis = if (!TextUtils.isEmpty(checkInTimeOld)) {
            TimeUtils.string2Millis(checkInTimeOld, "yyyy-MM-dd")
        } else {
            System.currentTimeMillis()
        }
        TimePickerBuilder(activity) { date, v ->
            textView.text = TimeUtils.date2String(date, "yyyy-MM-dd")
            // The callback runs only on confirm, after the TextView already holds the new date.
            callback()
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(14)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.parseColor("#FF5C35"))
                .setCancelColor(Color.parseColor("#999999"))
                .setDate(Calendar.getInstance().apply {
                    timeInMillis = startMillis
                })
                .setRangDate(Calendar.getInstance(), Calendar.getInstance().apply {
                    set(Calendar.YEAR, 2099)
                })
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .build().show()
    }

    /**
     * 押金
     * @param activity
     */
    fun showAddDeposit(activity: ReleaseRentActivity, depositOld: String, textView: TextView, callback: () -> Unit) {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_deposit, null, false)
        // 返回
        val tvHousepublishDepositClose = view.findViewById<TextView>(R.id.tv_housepublish_deposit_close)
        // 临时内容
        val viewTmpEmptyHousepublishDeposit = view.findViewById<View>(R.id.view_tmp_empty_housepublish_deposit)
        // 录入框
        val edHousepublishDeposit = view.findViewById<EditText>(R.id.ed_housepublish_deposit)
        edHousepublishDeposit.filters = arrayOf<InputFilter>(DecimalFilter(2, 2))
        // A new watcher is added each time the sheet opens and is removed on dismiss, so repeat
        // openings never stack watchers.
        val textWatcher = createTW(edHousepublishDeposit)
        edHousepublishDeposit.addTextChangedListener(textWatcher)

        // 直接显示
        if (!TextUtils.isEmpty(depositOld)) {
            edHousepublishDeposit.setText(depositOld)
            // The caret is placed after the prefilled amount so typing continues at the end.
            edHousepublishDeposit.setSelection(depositOld.length)
        }

        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "",
                -1, "", -1, "", -1, true, view, { v ->
        }, {
        })
        // This runs however the sheet is closed, but the target TextView is written only by the
        // close button below.
        actionSheetFragment.setOnDismissListener {
            edHousepublishDeposit.removeTextChangedListener(textWatcher)
        }

        // 关闭
        tvHousepublishDepositClose.setOnClickListener {
            // Empty input clears the field rather than showing a bare "元"; otherwise the unit is
            // appended, for example "1500" becomes "1500元".
            if (!TextUtils.isEmpty(edHousepublishDeposit.text.toString())) {
                textView.text = edHousepublishDeposit.text.toString() + "元"
            } else {
                textView.text = ""
            }
            // The callback runs before dismiss on both branches.
            callback()
            actionSheetFragment.dismiss()
        }
        // 键盘
        adjustKeyBoard(activity, viewTmpEmptyHousepublishDeposit, actionSheetFragment)

        // 键盘弹起
        Handler().postDelayed({
            // The keyboard is requested 250 ms later, after the sheet has been shown.
            KeyboardUtils.showSoftInput(edHousepublishDeposit)
        }, 250)
    }

    /**
     * 更多详情
     * @param activity
     */
    fun showRentDetailMore(activity: ReleaseRentActivity, tag_id: String, detailMapsOld: HashMap<String, Any>) {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail, null, false)
        // 返回
        val tvHousepublishMoredetailClose = view.findViewById<TextView>(R.id.tv_housepublish_moredetail_close)
        // Sheet height is the screen height minus 64dp and the navigation bar; for example 1920px,
        // density 3 and a 144px bar give 1920 - 192 - 144 = 1584px.
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(64f) - NavigationBarUtils.getNavBarHeight(activity)))
        // 内容
        val layoutHousepublishMoredetailAdd = view.findViewById<LinearLayout>(R.id.layout_housepublish_moredetail_add)
        // 加载
        loadRentDetailMore(activity, tag_id, detailMapsOld, layoutHousepublishMoredetailAdd)

        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "",
                -1, "", -1, "", -1, true, view, { v ->
        }, {
        })
        // 关闭
        tvHousepublishMoredetailClose.setOnClickListener {
            // Selections change detailMapsOld in place; only the close button hands the map back
            // to the activity.
            activity.setRentHouseMore(detailMapsOld)
            actionSheetFragment.dismiss()
        }
    }

    /**
     * 更多详情内容
     * @param context
     * @param detailMapsOld
     * @param layoutHousepublishMoredetailAdd
     */
    private fun loadRentDetailMore(context: ReleaseRentActivity, tag_id: String, detailMapsOld: HashMap<String, Any>, layoutHousepublishMoredetailAdd: LinearLayout) {
        // Old rows are cleared first so a reload does not duplicate sections; sections are added
        // as equipment, highlights (city "nj" only), then supplementary info.
        layoutHousepublishMoredetailAdd.removeAllViews()
        // 房屋设备
        addEquipment(context, tag_id, detailMapsOld, layoutHousepublishMoredetailAdd)
        // 亮点
        if (UserConfig.readCity() == "nj") {
            addHouseSpecial(context, tag_id, detailMapsOld, layoutHousepublishMoredetailAdd)
        }
        // 补充信息
        addInfo(context, detailMapsOld, layoutHousepublishMoredetailAdd)
    }

    /**
     * 补充信息
     */
    private fun addInfo(context: ReleaseRentActivity, detailMapsOld: HashMap<String, Any>, layoutHousepublishMoredetailAdd: LinearLayout) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_housepublish_moredetail_inner2, null, false)
        view.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner2).text = "补充信息"
        // 补充信息
        val tvHousepublishMoredetailInner2Value = view.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner2_value)
        // The value shows text only when AddInfo exists with a contract number; otherwise the
        // prompt is shown.
        if (detailMapsOld.containsKey("AddInfo") && !TextUtils.isEmpty((detailMapsOld["AddInfo"] as AddInfoModel).contract_number)) {
            tvHousepublishMoredetailInner2Value.text = when {
                !TextUtils.isEmpty((detailMapsOld["AddInfo"] as AddInfoModel).contract_number) -> {
                    // 合同编号
                    (detailMapsOld["AddInfo"] as AddInfoModel).contract_number
                }
                !TextUtils.isEmpty((detailMapsOld["AddInfo"] as AddInfoModel).land_right_number) -> {
                    // 土地使用证号
                    (detailMapsOld["AddInfo"] as AddInfoModel).land_right_number
                }
                !TextUtils.isEmpty((detailMapsOld["AddInfo"] as AddInfoModel).identity_card_number) -> {
                    // 身份证号
                    (detailMapsOld["AddInfo"] as AddInfoModel).identity_card_number
                }
                !TextUtils.isEmpty((detailMapsOld["AddInfo"] as AddInfoModel).identity_card_name) -> {
                    // 姓名
                    (detailMapsOld["AddInfo"] as AddInfoModel).identity_card_name
                }
                else -> {
                    ""
                }
            }
        } else {
            tvHousepublishMoredetailInner2Value.text = "请输入"
        }

        tvHousepublishMoredetailInner2Value.setOnClickListener {
            tvRentMoredetailTmp = tvHousepublishMoredetailInner2Value
            detailMapsOldTmp = detailMapsOld
            AdditionalInfoActivity.startForResult(context, detailMapsOld["AddInfo"] as AddInfoModel, 114)
        }
        layoutHousepublishMoredetailAdd.addView(view)
    }

    /**
     * 房屋设备
     * @param context
     * @param detailMapsOld
     * @param layoutHousepublishMoredetailAdd
     */
    private fun addEquipment(context: ReleaseRentActivity, tag_id: String, detailMapsOld: HashMap<String, Any>, layoutHousepublishMoredetailAdd: LinearLayout) {
        val equipmentList = HouseUtils.getHouseEquipment(tag_id)
        // With no equipment tags for this tag_id the whole section is left out.
        if (equipmentList.isEmpty()) {
            return
        }
        val view = LayoutInflater.from(context).inflate(R.layout.view_housepublish_moredetail_inner, null, false)
        view.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner).text = "房屋设备"
        // 内容
        val layoutHousepublishMoredetailInner = view.findViewById<GridLayout>(R.id.layout_housepublish_moredetail_inner)

        // Equipment is kept as a comma-joined string of tag_id values; it starts as "" so the
        // String casts below never meet null.
        if (detailMapsOld["Equipment"] == null) {
            detailMapsOld["Equipment"] = ""
        }

        for (t in equipmentList) {
            val textView = AutofitTextView(context)
            textView.gravity = Gravity.CENTER
            // 名称
            textView.text = t.tag_name
            textView.tag = t.tag_id
            // 文字显示1行
            textView.setSingleLine(true)
            // The initial selected state is read from the joined string.
            if ((detailMapsOld["Equipment"] as String).contains(t.tag_id)) {
                // 选中
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            } else {
                // 未选中
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }

            textView.setOnClickListener(View.OnClickListener {
                if ((detailMapsOld["Equipment"] as String).contains(t.tag_id)) {
                    // 取消选中
                    textView.setTextColor(Color.parseColor("#666666"))
                    textView.setBackgroundResource(R.drawable.shape_publishhouse_private)

                    // 去除
                    var tagTempStr = ""
                    // The string is rebuilt without this tag, then the trailing comma is cut:
                    // "3,5,8" minus 5 gives "3,8," and then "3,8"; removing the only tag "5"
                    // leaves "".
                    for (str in (detailMapsOld["Equipment"] as String).split(",")) {
                        if (str != t.tag_id) {
                            tagTempStr += "$str,"
                        }
                    }
                    if (tagTempStr.lastIndexOf(",") == -1) {
                        detailMapsOld["Equipment"] = ""
                    } else {
                        val index = tagTempStr.lastIndexOf(",")
                        detailMapsOld["Equipment"] = tagTempStr.substring(0, index)
                    }
                } else {
                    // 选中
                    textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                    // The first selected tag is stored without a leading comma.
                    if (TextUtils.isEmpty(detailMapsOld["Equipment"] as String)) {
                        detailMapsOld["Equipment"] = t.tag_id
                    } else {
                        detailMapsOld["Equipment"] = "${detailMapsOld["Equipment"]},${t.tag_id}"
                    }
                }
            })
            val layoutParams = GridLayout.LayoutParams()
            // Four cells per row: width is the screen width minus 5 × 14dp, divided by 4 with
            // integer division; at 1080px and density 3 this is (1080 - 210) / 4 = 217px.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
            layoutParams.height = SizeUtils.dp2px(34f)
            layoutParams.leftMargin = SizeUtils.dp2px(7f)
            layoutParams.rightMargin = SizeUtils.dp2px(7f)
            layoutParams.bottomMargin = SizeUtils.dp2px(14f)
            layoutHousepublishMoredetailInner.addView(textView, layoutParams)
        }
        layoutHousepublishMoredetailAdd.addView(view)
    }

    /**
     * 房屋亮点（南京）
     * @param context
     * @param detailMapsOld
     * @param layoutHousepublishMoredetailAdd
     */
    private fun addHouseSpecial(context: ReleaseRentActivity, tag_id: String, detailMapsOld: HashMap<String, Any>, layoutHousepublishMoredetailAdd: LinearLayout) {
        // 房屋亮点（南京）
        val specialList = HouseUtils.getHouseSpecial()
        // Highlights are added only for tag_id "1" and a non-empty list.
        if (specialList.isEmpty() || tag_id != "1") {
            return
        }
        val view = LayoutInflater.from(context).inflate(R.layout.view_housepublish_moredetail_inner, null, false)
        view.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner).text = "房屋亮点"
        // 内容
        val layoutHousepublishMoredetailInner = view.findViewById<GridLayout>(R.id.layout_housepublish_moredetail_inner)

        // house_special starts as "" so the String cast below never meets null.
        if (detailMapsOld["house_special"] == null) {
            detailMapsOld["house_special"] = ""
        }

        for (t in specialList) {
            val textView = AutofitTextView(context)
            textView.gravity = Gravity.CENTER
            // 名称
            textView.text = t
            textView.tag = t
            // 文字显示1行
            textView.setSingleLine(true)
            if ((detailMapsOld["house_special"] as String).contains(t)) {
                // 选中
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            } else {
                // 未选中
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }

            textView.setOnClickListener(View.OnClickListener {
                addHouseSpecialClick(detailMapsOld, t, textView, it)
            })
            val layoutParams = GridLayout.LayoutParams()
            // Same cell sizing as the equipment grid; keep the two in step.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
            layoutParams.height = SizeUtils.dp2px(34f)
            layoutParams.leftMargin = SizeUtils.dp2px(7f)
            layoutParams.rightMargin = SizeUtils.dp2px(7f)
            layoutParams.bottomMargin = SizeUtils.dp2px(14f)
            layoutHousepublishMoredetailInner.addView(textView, layoutParams)
        }
        layoutHousepublishMoredetailAdd.addView(view)
    }
}
