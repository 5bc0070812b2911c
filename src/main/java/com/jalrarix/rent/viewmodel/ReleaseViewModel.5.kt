package com.jalrarix.rent.viewmodel

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment
import com.lanberen.commonlibrary.views.actionsheet.fragment.DateActionSheetFragment
import com.lanberen.commonlibrary.views.utils.NavigationBarUtils
import kotlin.jvm.internal.Ref

class ReleaseViewModel : ViewModel() {

    // Bedroom option clicked: reset the previously chosen cell and highlight this one
    private fun showHouseTypeLambda53(
        textview: TextView,
        layout: GridLayout,
        currentBedroom: Ref.IntRef,
        element: Int,
        view: View
    ) {
        KeyboardUtils.hideSoftInput(textview)
        // A fixed option was chosen, so the custom cell's cursor is hidden.
        layout.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).isCursorVisible = false
        if (currentBedroom.element != -1) {
            if (layout.getChildAt(currentBedroom.element) is TextView) {
                (layout.getChildAt(currentBedroom.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentBedroom.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            } else if (layout.getChildAt(currentBedroom.element) is RelativeLayout) {
                // The previous selection was the editable cell. Both its label and its input go
                // back to gray, along with its stroke background.
                layout.getChildAt(currentBedroom.element).findViewById<TextView>(R.id.tv_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentBedroom.element).findViewById<TextView>(R.id.ed_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentBedroom.element).setBackgroundResource(R.drawable.btn_bg_stoke_gray)
            }
        }
        textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
        textview.setBackgroundResource(R.drawable.shape_publishhouse_public)
        // The index is stored so the next selection can reset this cell.
        currentBedroom.element = element
    }

    // Touch on the custom bedroom input: select the editable cell
    private fun showHouseTypeLambda54(
        text: EditText,
        currentBedroom: Ref.IntRef,
        layout: GridLayout,
        view: TextView,
        view1: View,
        element: Int,
        view2: View,
        it: MotionEvent
    ): Boolean {
        if (it.action == MotionEvent.ACTION_DOWN) {
            text.isCursorVisible = true
            // Touching the custom cell again while it is already selected (index 3) only shows the
            // cursor again. Restyling is skipped so the highlight is not reapplied over itself.
            if (currentBedroom.element == 3) {
                return false
            }
            // Only cell 3 holds the editable input, so any other stored index is treated as a
            // plain TextView here.
            if (currentBedroom.element != -1) {
                (layout.getChildAt(currentBedroom.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentBedroom.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            view.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            text.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            // The editable cell's container uses its own selected background rather than
            // shape_publishhouse_public.
            view1.setBackgroundResource(R.drawable.shape_housetype_add)
            currentBedroom.element = element
        }
        // This always returns false so the touch is never consumed. The EditText still takes focus
        // and places the cursor.
        return false
    }

    /**
     * This is the same as the bedroom click handler, applied to the currentRestaurant grid.
     */
    private fun showHouseTypeLambda55(
        textview: TextView,
        layout: GridLayout,
        currentRestaurant: Ref.IntRef,
        element: Int,
        view: View
    ) {
        KeyboardUtils.hideSoftInput(textview)
        layout.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).isCursorVisible = false
        if (currentRestaurant.element != -1) {
            if (layout.getChildAt(currentRestaurant.element) is TextView) {
                (layout.getChildAt(currentRestaurant.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentRestaurant.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            } else if (layout.getChildAt(currentRestaurant.element) is RelativeLayout) {
                layout.getChildAt(currentRestaurant.element).findViewById<TextView>(R.id.tv_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentRestaurant.element).findViewById<TextView>(R.id.ed_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentRestaurant.element).setBackgroundResource(R.drawable.btn_bg_stoke_gray)
            }
        }
        textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
        textview.setBackgroundResource(R.drawable.shape_publishhouse_public)
        currentRestaurant.element = element
    }

    /**
     * This is the same as the bedroom touch handler, applied to the currentRestaurant grid.
     */
    private fun showHouseTypeLambda56(
        text: EditText,
        currentRestaurant: Ref.IntRef,
        layout: GridLayout,
        view: TextView,
        view1: View,
        element: Int,
        view2: View,
        it: MotionEvent
    ): Boolean {
        if (it.action == MotionEvent.ACTION_DOWN) {
            text.isCursorVisible = true
            if (currentRestaurant.element == 3) {
                return false
            }
            if (currentRestaurant.element != -1) {
                (layout.getChildAt(currentRestaurant.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentRestaurant.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            view.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            text.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            view1.setBackgroundResource(R.drawable.shape_housetype_add)
            currentRestaurant.element = element
        }
        return false
    }

    /**
     * This is the same reset-and-highlight step for the currentToliet grid.
     */
    private fun showHouseTypeLambda57(
        layout: GridLayout,
        currentToliet: Ref.IntRef,
        textview: TextView,
        element: Int,
        view: View
    ) {
        layout.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).isCursorVisible = false
        if (currentToliet.element != -1) {
            if (layout.getChildAt(currentToliet.element) is TextView) {
                (layout.getChildAt(currentToliet.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentToliet.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            } else if (layout.getChildAt(currentToliet.element) is RelativeLayout) {
                layout.getChildAt(currentToliet.element).findViewById<TextView>(R.id.tv_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentToliet.element).findViewById<TextView>(R.id.ed_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentToliet.element).setBackgroundResource(R.drawable.btn_bg_stoke_gray)
            }
        }
        textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
        textview.setBackgroundResource(R.drawable.shape_publishhouse_public)
        currentToliet.element = element
    }

    /**
     * This is the same as the bedroom touch handler, applied to the currentToliet grid.
     */
    private fun showHouseTypeLambda58(
        text: EditText,
        currentToliet: Ref.IntRef,
        layout: GridLayout,
        view: TextView,
        view1: View,
        element: Int,
        view2: View,
        it: MotionEvent
    ): Boolean {
        if (it.action == MotionEvent.ACTION_DOWN) {
            text.isCursorVisible = true
            if (currentToliet.element == 3) {
                return false
            }
            if (currentToliet.element != -1) {
                (layout.getChildAt(currentToliet.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentToliet.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            view.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            text.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            view1.setBackgroundResource(R.drawable.shape_housetype_add)
            currentToliet.element = element
        }
        return false
    }

    // Done clicked: builds the "rooms|halls|bathrooms" value and its display text
    private fun showHouseTypeLambda61(
        currentBedroom: Ref.IntRef,
        layout: GridLayout,
        currentRestaurant: Ref.IntRef,
        layout1: GridLayout,
        currentToliet: Ref.IntRef,
        layout2: GridLayout,
        textView: TextView,
        callback: (String) -> Unit,
        fragment: CustomActionSheetFragment,
        it: View
    ) {
        // Bedroom indices 0..2 map to 1..3, while hall and bathroom indices map to 0..2. Index 3
        // reads whatever was typed, and -1 (nothing chosen) gives an empty part.
        val choiceBedroom = when (currentBedroom.element) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            3 -> layout.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).text.toString()
            else -> ""
        }
        val choiceRestaurant = when (currentRestaurant.element) {
            0 -> "0"
            1 -> "1"
            2 -> "2"
            3 -> layout1.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).text.toString()
            else -> ""
        }
        val choiceToliet = when (currentToliet.element) {
            0 -> "0"
            1 -> "1"
            2 -> "2"
            3 -> layout2.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).text.toString()
            else -> ""
        }
        // Empty parts are left out of the display text but not out of the callback value.
        var countText = ""
        if (!TextUtils.isEmpty(choiceBedroom)) {
            countText="${countText}${choiceBedroom}室"
        }
        if (!TextUtils.isEmpty(choiceRestaurant)) {
            countText="${countText}${choiceRestaurant}厅"
        }
        if (!TextUtils.isEmpty(choiceToliet)) {
            countText="${countText}${choiceToliet}卫"
        }
        textView.text = countText
        // Separators are kept even when a part is empty. Indices 1, 0, 2 give "2|0|2" and the text
        // "2室0厅2卫". With nothing chosen the value is "||" and the text is empty.
        callback("$choiceBedroom|$choiceRestaurant|$choiceToliet")
        fragment.dismiss()
    }

    /**
     * This builds the extra-details sheet from detailMapsOld and sends the map to the activity
     * when the user saves.
     */
    fun showDetailMore(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        houseFeatures: List<Tag_val>,
        isERP: Boolean
    ) {
        // With a null parent, the root's XML layout attributes are dropped, so its size is set
        // explicitly below.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail, null, false)
        val tvSave = view.findViewById<TextView>(R.id.tv_housepublish_moredetail_close)

        // The sheet height is the screen height minus 64dp minus the navigation bar. For example,
        // a 2340px screen at density 3 with a 132px bar gives 2340 - 192 - 132 = 2016px.
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - SizeUtils.dp2px(64F) - NavigationBarUtils.getNavBarHeight(activity))
        val layout_housepublish_moredetail_add = view.findViewById<LinearLayout>(R.id.layout_housepublish_moredetail_add)
        loadDetailMore(activity, detailMapsOld, houseFeatures, isERP, layout_housepublish_moredetail_add)
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "", -1, "", -1,
            true, view, { showDetailMoreLambda62(it) }
        ) {
            showDetailMoreLambda63()
        }

        // Save hands back the same map the rows were built from, then closes the sheet.
        tvSave.setOnClickListener { it ->
            activity.setHouseMore(detailMapsOld)
            fragment.dismiss()
        }
    }

    private fun loadDetailMore(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        houseFeatures: List<Tag_val>,
        isERP: Boolean,
        layout_housepublish_moredetail_add: LinearLayout
    ) {
        // Rows are cleared first so that a reload does not append duplicates.
        layout_housepublish_moredetail_add.removeAllViews()
        // The trade time row appears only for city "nj". The lift row also needs a non-ERP
        // listing. Rows appear in the order they are added here.
        if(UserConfig.readCity() == "nj") {
            if (!isERP) {
                addLiftLable(activity, detailMapsOld, layout_housepublish_moredetail_add)
            }
            addTradeTime(activity, detailMapsOld, layout_housepublish_moredetail_add)
        }
        addYear(activity, detailMapsOld, layout_housepublish_moredetail_add)
        if (!isERP) {
            addMRightLable(activity, detailMapsOld, layout_housepublish_moredetail_add)
        }
        // No feature row is built when there are no features to offer.
        if (houseFeatures.isNotEmpty()) {
            addHouseFeature(activity, detailMapsOld, houseFeatures, layout_housepublish_moredetail_add)
        }
    }

    private fun addTradeTime(activity: ReleaseSaleActivity,
                             detailMapsOld: HashMap<String, String>,
                             layout_housepublish_moredetail_add: LinearLayout
    ) {
        // This is inflated without a parent, so addView below gives it default LinearLayout
        // params.
        val itemView = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail_inner2, null, false)
        itemView.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner2).text = "上次交易时间"
        val et_trade_time = itemView.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner2_value)
        // There are three states. A key with a value shows that date, a key with an empty value
        // shows "无", and a missing key shows "请选择".
        if (detailMapsOld.containsKey("TradeTime") && !TextUtils.isEmpty(detailMapsOld["TradeTime"])) {
            et_trade_time.text = detailMapsOld["TradeTime"]
        }
        else if (detailMapsOld.containsKey("TradeTime")) {
            et_trade_time.text = "无"
        }
        else {
            et_trade_time.text = "请选择"
        }
        // Tapping the value opens the date picker, which writes its result back through
        // detailMapsOld.
        et_trade_time.setOnClickListener {
            choiceTradeTime(activity, et_trade_time, detailMapsOld)
        }
        layout_housepublish_moredetail_add.addView(itemView)
    }

    private fun choiceTradeTime(activity: ReleaseSaleActivity, et_trade_time: TextView, detailMapsOld: HashMap<String, String>) {
        // A stored date must be in yyyy-MM-dd form to be used as the picker's start value.
        val defaultTime = if (detailMapsOld.containsKey("TradeTime") && !TextUtils.isEmpty(detailMapsOld["TradeTime"])) {
            TimeUtils.string2Millis(detailMapsOld["TradeTime"]!!, "yyyy-MM-dd")
        } else {
            1104508800000L //2005-01-01 00:00:00 (UTC+8)
        }

        // 1 when the trade time is present but empty, else 0
        val emptyButtonVisibility = if (!detailMapsOld.containsKey("TradeTime") || !TextUtils.isEmpty(detailMapsOld["TradeTime"])) 0 else 1

        // The picker runs from epoch 0 up to the current moment, so a future trade date cannot be
        // picked.
        DateActionSheetFragment.newInstance(activity, "", "", -1, "确定",
            ContextCompat.getColor(activity, R.color.textColorOrange), "取消",
            ContextCompat.getColor(activity, R.color.textColor_666666), 0L, System.currentTimeMillis(), defaultTime,
            false, true, emptyButtonVisibility, {
            choiceTradeTimeLambda66(et_trade_time, detailMapsOld, it)
        }) {
            choiceTradeTimeLambda67()
        }
    }
}
