package com.jalrarix.rent.viewmodel

import android.graphics.Color
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jakewharton.rxbinding4.widget.RxTextView
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.backgroundResource

class ReleaseViewModel : ViewModel() {

    /**
     * 裸价
     */
    fun showAddPrice(activity: AppCompatActivity, oldPrice: String, area: String, textView: TextView, callback: () -> Unit) {
        var view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_price, null, false)
        var tv_housepublish_price_close = view.findViewById<TextView>(R.id.tv_housepublish_price_close)
        var view_tmp_empty_housepublish_price = view.findViewById<View>(R.id.view_tmp_empty_housepublish_price)
        var tv_housepublish_unitprice = view.findViewById<TextView>(R.id.tv_housepublish_unitprice)
        var ed = view.findViewById<EditText>(R.id.ed_housepublish_price)
        // Number input with a decimal point, so the price can be fractional.
        ed.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        var textWatcher = createTW(ed)
        ed.addTextChangedListener(textWatcher)
        // An existing price is written into the field and the cursor is placed at its end. The
        // unit price is computed only when an area is also known.
        if (!TextUtils.isEmpty(oldPrice)) {
            ed.setText(oldPrice)
            ed.setSelection(oldPrice.length)
            if (!TextUtils.isEmpty(area)) {
                // Price is in 万元 and area in ㎡, so the unit price is price * 10000 / area, cut to
                // an Int. For example, "150" over "100" gives 15000元/㎡. Both strings must parse as
                // numbers.
                tv_housepublish_unitprice.setText("单价" + (ed.text.toString().toFloat() * 10000 / area.toFloat()).toInt() + "元/㎡")
            }
        }
        var disposable = RxTextView.textChanges(ed)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // textChanges emits the current text as soon as it is subscribed, so this also
                // covers the pre-filled price. Requiring area > 0 blanks the label instead of
                // dividing by zero or by a negative area.
                if (!TextUtils.isEmpty(area)&&area.toDouble()>0&&!TextUtils.isEmpty(it)) {
                    tv_housepublish_unitprice.setText("单价" + (ed.text.toString().toFloat() * 10000 / area.toFloat()).toInt() + "元/㎡")
                } else {
                    tv_housepublish_unitprice.setText("")
                }
            }
        // The OK and cancel listeners are empty. The sheet is closed from the close view's click
        // handler instead.
        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true,
            view, ActionSheetFragment.OnOKListener {

            }, ActionSheetFragment.OnCancelListener {

            })
        // The watcher from createTW is detached when the sheet goes away, so it no longer sees
        // edits to this field.
        actionSheetFragment.setOnDismissListener {
            ed.removeTextChangedListener(textWatcher)
        }
        tv_housepublish_price_close.setOnClickListener {
            // The target view gets the raw typed text plus the 万元 suffix. An empty field clears
            // it. The callback runs in both cases, before the sheet closes.
            if (!TextUtils.isEmpty(ed.text.toString())) {
                textView.text = "${ed.text}万元"
            } else {
                textView.text = ""
            }
            callback()
            actionSheetFragment.dismiss()
        }
        adjustKeyBoard(activity, view_tmp_empty_housepublish_price, actionSheetFragment, disposable)
        // Runs 250 ms later, after the sheet has had time to show, so the edit is on screen when
        // the keyboard is requested. Handler() binds to the calling thread's Looper, so this
        // method must be called on the main thread.
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    /**
     * 楼层
     */
    fun showAddFloor(activity: AppCompatActivity, floorCurrentOld: String, floorAll: String, textView: TextView, callback: (currentFloor: String, allFloor: String) -> Unit) {
        var view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_floor_add, null, false)
        var view_tmp_empty_housepublish_floor = view.findViewById<View>(R.id.view_tmp_empty_housepublish_floor)
        var ed_housepublish_floor_current = view.findViewById<EditText>(R.id.ed_housepublish_floor_current)
        // Previous values are restored only when they are non-empty, with the cursor at the end of
        // the text.
        if (!TextUtils.isEmpty(floorCurrentOld)) {
            ed_housepublish_floor_current.setText(floorCurrentOld)
            ed_housepublish_floor_current.setSelection(floorCurrentOld.length)
        }
        var ed_housepublish_floor_all = view.findViewById<EditText>(R.id.ed_housepublish_floor_all)
        if (!TextUtils.isEmpty(floorAll)) {
            ed_housepublish_floor_all.setText(floorAll)
            ed_housepublish_floor_all.setSelection(floorAll.length)
        }
        var tv_housepublish_floor_close = view.findViewById<TextView>(R.id.tv_housepublish_floor_close)
        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true,
            view, ActionSheetFragment.OnOKListener {

            }, ActionSheetFragment.OnCancelListener {

            })
        tv_housepublish_floor_close.setOnClickListener {
            // The values are passed on, and the label "第5层 - 共18层" is written, only when both
            // fields are non-empty. Otherwise nothing is reported, but the sheet still closes.
            if (!TextUtils.isEmpty(ed_housepublish_floor_current.text) && !TextUtils.isEmpty(ed_housepublish_floor_all.text)) {
                callback(ed_housepublish_floor_current.text.toString(), ed_housepublish_floor_all.text.toString())
                textView.text = "第${ed_housepublish_floor_current.text}层 - 共${ed_housepublish_floor_all.text}层"
            }
            // Closing happens whether or not both floor fields were filled.
            actionSheetFragment.dismiss()
        }
        adjustKeyBoard(activity, view_tmp_empty_housepublish_floor, actionSheetFragment)
        // Delayed like the price sheet, so the current-floor field is on screen before the
        // keyboard is requested.
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed_housepublish_floor_current)
        }, 250)
    }

    /**
     * 房型
     */
    fun showHouseType(activity: AppCompatActivity, bedroomOld: String, restaurantOld: String, tolietOld: String, textView: TextView, callback: (roomDesc: String) -> Unit) {
        // Selection state for each group: -1 means nothing chosen, 0..2 means a preset cell, and 3
        // means the custom entry cell. The close handler depends on exactly this encoding.
        var currentBedroom = -1
        var currentRestaurant = -1
        var currentToilet = -1
        // 床
        var view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_housetype, null, false)
        var view_tmp_empty_housepublish_housetype = view.findViewById<View>(R.id.view_tmp_empty_housepublish_housetype)
        var tv_housepublish_housetype_close = view.findViewById<TextView>(R.id.tv_housepublish_housetype_close)
        var layout1 = view.findViewById<GridLayout>(R.id.layout_housepublish_housetype1)
        // Indices 0..2 become preset text cells and index 3 becomes the inflated custom entry
        // cell. Child order in the grid must stay aligned with these indices.
        for (i in 0..3) {
            if (i < 3) {
                var textview = TextView(activity)
                textview.gravity = Gravity.CENTER
                textview.text = when (i) {
                    0 -> {
                        "1室"
                    }
                    1 -> {
                        "2室"
                    }
                    2 -> {
                        "3室"
                    }
                    else -> {
                        ""
                    }
                }
                textview.tag = i.toString()
                // Bedroom cells are offset by one: index i stands for i+1 rooms. So bedroomOld "2"
                // preselects index 1.
                if (bedroomOld == (i + 1).toString()) {
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.backgroundResource = R.drawable.shape_publishhouse_public
                    currentBedroom = i
                } else {
                    textview.setTextColor(Color.parseColor("#666666"))
                    textview.backgroundResource = R.drawable.shape_publishhouse_private
                }
                textview.setOnClickListener {
                    // Picking a preset resets every cell in the grid, including the custom one.
                    // Its text is cleared, so the close handler cannot read a stale custom value
                    // once a preset is selected.
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout1.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout1.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            // Focus is dropped before the text is cleared, so the keyboard is no
                            // longer tied to the now-inactive custom cell.
                            ed.clearFocus()
                            ed.setText("")
                            ed.isCursorVisible = false
                            layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                        }
                    }
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_public)
                    currentBedroom = i
                }
                var layoutParams = GridLayout.LayoutParams()
                // Four cells per row with 7 dp on each side. For example, a 1080 px screen at
                // density 3 gives (1080 - 42 * 5) / 4 = 217 px per cell.
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout1.addView(textview, layoutParams)
            } else {
                var layout = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_housetype_edit, null, false)
                var textview = layout.findViewById<TextView>(R.id.tv_housepublish_housetype_edit)
                textview.text = "室"
                var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                // Bedroom counts above the three presets (more than 3) are shown in the custom
                // cell and recorded as selection 3. bedroomOld must be an integer string when it
                // is non-empty.
                if (!TextUtils.isEmpty(bedroomOld) && bedroomOld.toInt() > 3) {
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setText(bedroomOld)
                    layout.setBackgroundResource(R.drawable.btn_bg_stoke_gray)
                    currentBedroom = 3
                }
                // Touching the custom cell selects it: all preset cells are reset, and this cell
                // takes the selected colors and background.
                ed.setOnTouchListener { v, event ->
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout1.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout1.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            if (ed != v) {
                                ed.setText("")
                                ed.isCursorVisible = false
                                layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                                textview.setTextColor(Color.parseColor("#666666"))
                            }
                        }
                    }
                    currentBedroom = i
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_gray)

                    // Returning false leaves the touch to the EditText, so it still gains focus
                    // and places the cursor.
                    return@setOnTouchListener false
                }
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout1.addView(layout, layoutParams)
            }
        }
        // 厅
        var layout2 = view.findViewById<GridLayout>(R.id.layout_housepublish_housetype2)
        for (i in 0..3) {
            if (i < 3) {
                var textview = TextView(activity)
                textview.gravity = Gravity.CENTER
                textview.text = when (i) {
                    0 -> {
                        "0厅"
                    }
                    1 -> {
                        "1厅"
                    }
                    2 -> {
                        "2厅"
                    }
                    else -> {
                        ""
                    }
                }
                textview.tag = i.toString()
                // Hall cells are not offset: index i stands for i halls, so restaurantOld "0"
                // preselects the first cell.
                if (restaurantOld == i.toString()) {
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.backgroundResource = R.drawable.shape_publishhouse_public
                    currentRestaurant = i
                } else {
                    textview.setTextColor(Color.parseColor("#666666"))
                    textview.backgroundResource = R.drawable.shape_publishhouse_private
                }
                textview.setOnClickListener {
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout2.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout2.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            ed.clearFocus()
                            ed.setText("")
                            ed.isCursorVisible = false
                            layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                        }
                    }
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_public)
                    currentRestaurant = i
                }
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout2.addView(textview, layoutParams)
            } else {
                var layout = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_housetype_edit, null, false)
                var textview = layout.findViewById<TextView>(R.id.tv_housepublish_housetype_edit)
                textview.text = "厅"
                var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                // Hall presets cover 0..2, so any count above 2 goes to the custom cell.
                // restaurantOld must be an integer string when it is non-empty.
                if (!TextUtils.isEmpty(restaurantOld) && restaurantOld.toInt() > 2) {
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setText(restaurantOld)
                    layout.setBackgroundResource(R.drawable.btn_bg_stoke_gray)
                    currentRestaurant = i
                }
                ed.setOnTouchListener { v, event ->
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout2.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout2.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            if (ed != v) {
                                ed.setText("")
                                ed.isCursorVisible = false
                                layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                                textview.setTextColor(Color.parseColor("#666666"))
                            }
                        }
                    }
                    currentRestaurant = i
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_gray)

                    return@setOnTouchListener false
                }
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout2.addView(layout, layoutParams)
            }
        }
        // 卫
        var layout3 = view.findViewById<GridLayout>(R.id.layout_housepublish_housetype3)
        for (i in 0..3) {
            if (i < 3) {
                var textview = TextView(activity)
                textview.gravity = Gravity.CENTER
                textview.text = when (i) {
                    0 -> {
                        "0卫"
                    }
                    1 -> {
                        "1卫"
                    }
                    2 -> {
                        "2卫"
                    }
                    else -> {
                        ""
                    }
                }
                textview.tag = i.toString()
                // Bath cells are not offset: index i stands for i baths.
                if (tolietOld == i.toString()) {
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.backgroundResource = R.drawable.shape_publishhouse_public
                    currentToilet = i
                } else {
                    textview.setTextColor(Color.parseColor("#666666"))
                    textview.backgroundResource = R.drawable.shape_publishhouse_private
                }
                textview.setOnClickListener {
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout3.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout3.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            ed.clearFocus()
                            ed.setText("")
                            ed.isCursorVisible = false
                            layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                        }
                    }
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_public)
                    currentToilet = i
                }
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout3.addView(textview, layoutParams)
            } else {
                var layout = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_housetype_edit, null, false)
                layout.tag = i.toString()
                var textview = layout.findViewById<TextView>(R.id.tv_housepublish_housetype_edit)
                textview.text = "卫"
                var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                // Bath presets cover 0..2, so any count above 2 goes to the custom cell. tolietOld
                // must be an integer string when it is non-empty.
                if (!TextUtils.isEmpty(tolietOld) && tolietOld.toInt() > 2) {
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setText(tolietOld)
                    currentToilet = i
                }
                ed.setOnTouchListener { v, event ->
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout3.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout3.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            if (ed != v) {
                                ed.setText("")
                                ed.isCursorVisible = false
                                layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                                textview.setTextColor(Color.parseColor("#666666"))
                            }
                        }
                    }
                    currentToilet = i
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_gray)

                    return@setOnTouchListener false
                }
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout3.addView(layout, layoutParams)
            }
        }

        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true,
            view, ActionSheetFragment.OnOKListener {

            }, ActionSheetFragment.OnCancelListener {

            })
        // Builds the summary from the three selection indices. A preset index maps to its label
        // (bedroom i gives i+1, hall and bath give i), and index 3 reads the custom entry. For
        // example, bedroom 1, hall 1 and bath 3 with "4" typed gives "2室1厅4卫". A section with
        // nothing selected, or an empty or zero custom value, is left out, so the result may be
        // empty.
        tv_housepublish_housetype_close.setOnClickListener {
            var sb = StringBuilder()
            if (currentBedroom != -1) {
                if (currentBedroom != 3) {
                    sb.append("${currentBedroom + 1}室")
                } else {
                    // Child 3 is always the custom entry cell, because the build loop adds
                    // children in order 0..3 to an initially empty grid. Its text must parse as an
                    // Int here.
                    var ed = layout1.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                    if (!TextUtils.isEmpty(ed.text.toString()) && ed.text.toString().toInt() > 0) {
                        sb.append("${ed.text}室")
                    }
                }
            }
            if (currentRestaurant != -1) {
                if (currentRestaurant != 3) {
                    sb.append("${currentRestaurant}厅")
                } else {
                    var ed = layout2.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                    if (!TextUtils.isEmpty(ed.text.toString()) && ed.text.toString().toInt() > 0) {
                        sb.append("${ed.text}厅")
                    }
                }
            }
            if (currentToilet != -1) {
                if (currentToilet != 3) {
                    sb.append("${currentToilet}卫")
                } else {
                    var ed = layout3.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                    if (!TextUtils.isEmpty(ed.text.toString()) && ed.text.toString().toInt() > 0) {
                        sb.append("${ed.text}卫")
                    }
                }
            }
            // The target view and the callback get the same summary string.
            textView.text = sb
            callback(sb.toString())
            actionSheetFragment.dismiss()
        }
        adjustKeyBoard(activity, view_tmp_empty_housepublish_housetype, actionSheetFragment)
    }

}
