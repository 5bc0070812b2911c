package com.jalrarix.rent.viewmodel

import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.jalrarix.rent.utils.HouseUtils
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment
import com.lanberen.commonlibrary.views.wheelview.LoopView
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Calendar

import kotlin.jvm.internal.Ref

import me.grantland.widget.AutofitTextView

class ReleaseViewModel : ViewModel() {

    private fun onHouseSpecialClick(detailMapsOld: HashMap<String, String>, special: String, textView: AutofitTextView, view: View) {
        // "house_special" must already be in the map, because the `!!` throws otherwise. The value
        // is a comma-separated list, and a click toggles `special` in or out of it.
        if (detailMapsOld["house_special"]!!.contains(special)) {
            textView.setTextColor(Color.parseColor("#666666"))
            textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            // Rebuilds the list without `special`, adding a comma after each kept item. For
            // example, removing "b" from "a,b,c" gives "a,c,", which is trimmed to "a,c" below.
            var result = ""
            detailMapsOld["house_special"]!!.split(",").forEach { item ->
                if (item != special) {
                    result += "$item,"
                }
            }
            // If no comma is left, every item was removed, so an empty string is stored rather
            // than a bare separator.
            if (result.lastIndexOf(",") == -1) {
                detailMapsOld["house_special"] = ""
            } else {
                detailMapsOld["house_special"] = result.substring(0, result.lastIndexOf(","))
            }
        } else {
            textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            // The `as String` cast throws if the key is missing, just like the `!!` above.
            if (TextUtils.isEmpty(detailMapsOld["house_special"] as String)) {
                detailMapsOld["house_special"] = special
            } else {
                detailMapsOld["house_special"] = detailMapsOld["house_special"]!! + ",$special"
            }
        }
    }

    fun showCommonChoice(activity: AppCompatActivity, tag_name: String, tag_vals: List<Tag_val>, currentOld: Int, callback: (Tag_val, Int) -> Unit) {
        // The click listeners and the close handler share this selection through a mutable holder.
        // A value of -1 means nothing is selected yet.
        val currentTag = Ref.IntRef()
        currentTag.element = currentOld

        // 创建视图
        val view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_propertytype, null, false)
        val layout_housepublish_propertytype = view.findViewById<GridLayout>(R.id.layout_housepublish_propertytype)
        val tv_housepublish_propertytype_close = view.findViewById<TextView>(R.id.tv_housepublish_propertytype_close)
        val tv_housepublish_propertytype_title = view.findViewById<TextView>(R.id.tv_housepublish_propertytype_title)
        tv_housepublish_propertytype_title.text = tag_name

        tag_vals.forEachIndexed { index, tagVal ->
            val textView = TextView(activity)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            textView.gravity = Gravity.CENTER
            textView.text = tagVal.tag_name
            textView.tag = tagVal.tag_id
            if (index == currentTag.element) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            textView.setOnClickListener {
                // Deselects the previous cell by looking it up by its tag_id, so tag_ids must be
                // unique within `tag_vals`.
                if (currentTag.element != -1) {
                    val oldCurrentId = tag_vals[currentTag.element].tag_id
                    layout_housepublish_propertytype.findViewWithTag<TextView>(oldCurrentId).setTextColor(Color.parseColor("#666666"))
                    layout_housepublish_propertytype.findViewWithTag<TextView>(oldCurrentId).setBackgroundResource(R.drawable.shape_publishhouse_private)
                }
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)

                currentTag.element = index
            }
            val layoutParams = GridLayout.LayoutParams()
            // Four columns with 7dp margins on each side give 14dp gaps, five of them counting the
            // outer edges. For example, a 1080px screen at density 3 gives (1080 - 5*42) / 4 =
            // 217px per cell.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
            layoutParams.height = SizeUtils.dp2px(34f)
            layoutParams.leftMargin = SizeUtils.dp2px(7f)
            layoutParams.rightMargin = SizeUtils.dp2px(7f)
            layoutParams.bottomMargin = SizeUtils.dp2px(14f)
            layout_housepublish_propertytype.addView(textView, layoutParams)
        }
        // The sheet's own button callbacks do nothing. The choice is only reported when the close
        // view is clicked.
        val customActionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, view, {

        }, {

        })
        tv_housepublish_propertytype_close.setOnClickListener(View.OnClickListener {
            // Closing without any selection dismisses the sheet without invoking the callback.
            if (currentTag.element != -1) {
                callback.invoke(tag_vals[currentTag.element], currentTag.element)
            }
            customActionSheetFragment.dismiss()
        })
    }

    private fun chooseOneLoopView(activity: ReleaseSaleActivity, detailMapsOld: HashMap<String, String>, editText: TextView) {
        val view = LayoutInflater.from(activity).inflate(R.layout.custom_one_looper_view, null, false)
        val loop_view = view.findViewById<View>(R.id.loop_view) as LoopView
        val tag_vals = ArrayList<Tag_val>()
        // Offers one entry per year from 1970 through the current year, so each list index equals
        // the year minus 1970.
        for (i in 1970..TimeUtils.getValueByCalendarField(System.currentTimeMillis(), Calendar.YEAR)) {
            val tag_val = Tag_val()
            tag_val.tag_id = i.toString()
            tag_val.tag_name = i.toString()
            tag_vals.add(tag_val)
        }
        val tagNames = HouseUtils.getTagNames(tag_vals)
        val index = if (detailMapsOld.containsKey("Year") && !TextUtils.isEmpty(detailMapsOld["Year"])) {
            // A stored year must parse as an Int, or toInt throws. For example, "1998" maps to
            // index 28.
            detailMapsOld["Year"]!!.toInt() - 1970
        } else {
            //默认选中2005年
            35
        }
        initLooper(activity, loop_view, tagNames, index)
        ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "确定", ContextCompat.getColor(activity, R.color.textColorOrange), "取消", ContextCompat.getColor(activity, R.color.textColor_666666), true, view, {
            // On confirm, the chosen year overwrites "Year" and is shown in the field with the 年
            // suffix.
            detailMapsOld["Year"] = tag_vals[loop_view.selectedItem].tag_name
            editText.text = "${detailMapsOld["Year"]}年"
        }, {

        })
    }

    private fun initLooper(activity: ReleaseSaleActivity, loopView: LoopView, strings: ArrayList<String>, position: Int) {
        loopView.setNotLoop()
        loopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f)) //设置整个LoopView的Padding

        loopView.setItems(strings)

        loopView.setTextSize(15f)

        loopView.setCenterTextColor(ContextCompat.getColor(activity, R.color.text_color))
        loopView.setOuterTextColor(ContextCompat.getColor(activity, R.color.textColor_999999))
        // The initial position is applied after the items are set.
        loopView.setInitPosition(position)
    }

    private fun adjustKeyBoard(activity: AppCompatActivity, emptyView: View, customActionSheetFragment: CustomActionSheetFragment, disposable: Disposable? = null) {
        // Resizes the empty view to the height covered by the soft keyboard
        val adjustKeyBoardListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                // The keyboard height is the part of the root view below the visible frame. For
                // example, a root height of 2340 with rect.bottom at 1500 gives 840.
                val keyboardHeight = activity.window.decorView.rootView.height - rect.bottom
                val layoutParams = emptyView.layoutParams ?: return
                // Setting layoutParams triggers another layout pass, which calls this listener
                // again. The height is only written when it has changed.
                if (layoutParams.height != keyboardHeight) {
                    layoutParams.height = keyboardHeight
                    emptyView.layoutParams = layoutParams
                }
            }
        }
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(adjustKeyBoardListener)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The sheet is being destroyed, so the keyboard attached to its content is closed.
                KeyboardUtils.hideSoftInput(emptyView)
            }
        }
        customActionSheetFragment.lifecycle.addObserver(observer)
        // Dismissing the sheet removes both listeners so the decor view keeps no reference to this
        // sheet, and it ends the optional subscription.
        customActionSheetFragment.setOnDismissListener {
            customActionSheetFragment.lifecycle.removeObserver(observer)
            activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(adjustKeyBoardListener)
            disposable?.dispose()
        }
    }

    private fun createTW(editText: EditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

}
