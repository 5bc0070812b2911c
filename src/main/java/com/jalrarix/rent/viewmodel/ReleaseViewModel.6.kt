package com.jalrarix.rent.viewmodel

import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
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
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import me.grantland.widget.AutofitTextView
import org.jetbrains.anko.singleLine

class ReleaseViewModel : ViewModel() {

    /**
     * Set to true only when a non-empty title that differs from the shown one is confirmed. It is
     * reset to false when the title is cleared.
     */
    private var isEditHouseTitle = false

    // Applies the trade time chosen in the picker
    private fun setTradeTime(
        etTradeTime: TextView,
        detailMapsOld: HashMap<String, String>,
        choice: Any
    ) {
        // "无" is shown to the user, but an empty TradeTime is stored in its place.
        if (choice.toString() == "无") {
            etTradeTime.text = "无"
            detailMapsOld["TradeTime"] = ""
        } else {
            etTradeTime.text = choice.toString()
            detailMapsOld["TradeTime"] = choice.toString()
        }
    }

    private fun addLiftLable(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        layout_housepublish_moredetail_add: LinearLayout
    ) {
        val have_lift =
            Params.configResponse.house.have_lift

        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail_inner, null, false)
        val detail: TextView = view.findViewById(R.id.tv_housepublish_moredetail_inner)
        detail.text = have_lift.tag_name

        val layout = view.findViewById<GridLayout>(R.id.layout_housepublish_moredetail_inner)
        var currentTextView: TextView? = null

        for (info in have_lift.tag_val) {
            val textView = AutofitTextView(activity)
            textView.gravity = Gravity.CENTER
            textView.text = info.tag_name
            textView.tag = info.tag_id
            textView.singleLine = true
            // Restores the highlight and currentTextView from a value saved earlier under this
            // tag_key.
            if (detailMapsOld.containsKey(have_lift.tag_key) && detailMapsOld[have_lift.tag_key] == info.tag_id) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                currentTextView = textView
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            textView.setOnClickListener {
                // Clears the highlight of the previous selection before the new one is applied,
                // keeping at most one option highlighted.
                layout.findViewWithTag<TextView>(currentTextView?.tag)?.setTextColor(
                    Color.parseColor(
                        "#666666"
                    )
                )
                layout.findViewWithTag<TextView>(currentTextView?.tag)
                    ?.setBackgroundResource(R.drawable.shape_publishhouse_private)

                // Tapping the already selected option deselects it and removes the key, so no lift
                // value is submitted. Otherwise the tapped option becomes the single selection.
                if (currentTextView?.tag == info.tag_id) {
                    currentTextView = null
                    detailMapsOld.remove(have_lift.tag_key)
                } else {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.colorPrimary
                        )
                    )
                    textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                    currentTextView = textView
                    detailMapsOld[have_lift.tag_key] = info.tag_id
                }
            }

            // Four chips per row. Each chip has 7dp on each side (14dp), and one more 14dp is
            // reserved. For example, on a 1080px screen at density 3: (1080 - 42*5) / 4 = 217px
            // wide.
            val params = GridLayout.LayoutParams()
            // 间隔7dp
            params.width =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4// 宽
            params.height = SizeUtils.dp2px(34f)// 高
            params.leftMargin = SizeUtils.dp2px(7f)
            params.rightMargin = SizeUtils.dp2px(7f)
            params.bottomMargin = SizeUtils.dp2px(14f)
            layout.addView(textView, params)
        }

        // 布局添加view
        layout_housepublish_moredetail_add.addView(view)
    }

    private fun addHouseFeature(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        houseFeatures: List<Tag_val>,
        layout_housepublish_moredetail_add: LinearLayout
    ) {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail_inner, null, false)
        val detail: TextView = view.findViewById(R.id.tv_housepublish_moredetail_inner)
        detail.text = "房源特色"

        val layout = view.findViewById<GridLayout>(R.id.layout_housepublish_moredetail_inner)

        // Ensures Feature is non-null, so the !! reads below and in the click handler cannot
        // throw.
        if (detailMapsOld["Feature"] == null) {
            detailMapsOld["Feature"] = ""
        }

        for (info in houseFeatures) {
            val textView = AutofitTextView(activity)
            textView.gravity = Gravity.CENTER
            textView.text = info.tag_name
            textView.tag = info.tag_id
            textView.singleLine = true
            // Feature holds the chosen tag ids joined by commas, e.g. "3,7,9". A chip starts
            // highlighted when its id appears in that string.
            if (detailMapsOld["Feature"]!!.contains(info.tag_id)) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            textView.setOnClickListener {
                if (detailMapsOld["Feature"]!!.contains(info.tag_id)) {
                    textView.setTextColor(Color.parseColor("#666666"))
                    textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
                    // Removes this id and rebuilds the string. For example, removing "7" from
                    // "3,7,9" leaves [3,9], which becomes "3,9," and is then trimmed to "3,9".
                    var temp =
                      detailMapsOld["Feature"]!!.split(",").filter {
                            it != info.tag_id
                        }
                    var result = ""
                    temp.forEach {
                        result += "$it,"
                    }
                    // When no ids remain, result stays "" and has no comma, so Feature is reset to
                    // "" rather than substring'd.
                    if (result.lastIndexOf(",") == -1) {
                        detailMapsOld["Feature"] = ""
                    } else {
                        detailMapsOld["Feature"] =
                            result.substring(0, result.lastIndexOf(","))
                    }
                } else {
                    // Caps the selection at 5 tags. An empty Feature splits to [""] (size 1), and
                    // "3,7,9,11" splits to 4, so a fifth tag may still be added. Once
                    // "3,7,9,11,15" (size 5) is stored, any further tag is refused with a toast.
                    if (detailMapsOld["Feature"]!!.split(",").size >= 5) {
                        ToastUtils.showShort("最多只能选择5个标签")
                    } else {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                Utils.getApp(),
                                R.color.colorPrimary
                            )
                        )
                        textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                        // The first tag is stored without a leading comma, which keeps the
                        // split/contains logic above consistent.
                        if (TextUtils.isEmpty(detailMapsOld["Feature"])) {
                            detailMapsOld["Feature"] = info.tag_id
                        } else {
                            detailMapsOld["Feature"] =
                                detailMapsOld["Feature"] + "," + info.tag_id
                        }
                    }
                }
            }
            val params = GridLayout.LayoutParams()
            params.width =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4// 宽
            params.height = SizeUtils.dp2px(34f)// 高
            params.leftMargin = SizeUtils.dp2px(7f)
            params.rightMargin = SizeUtils.dp2px(7f)
            params.bottomMargin = SizeUtils.dp2px(14f)
            layout.addView(textView, params)
        }

        // 布局添加view
        layout_housepublish_moredetail_add.addView(view)
    }

    private fun addYear(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        layout_housepublish_moredetail_add: LinearLayout
    ) {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail_inner2, null, false)
        val detail: TextView = view.findViewById(R.id.tv_housepublish_moredetail_inner2)
        detail.text = "建筑年代"

        val editText = view.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner2_value)
        // Shows the saved year with a "年" suffix. A missing or empty Year falls back to the "请选择"
        // prompt.
        if (detailMapsOld.containsKey("Year")
            && !TextUtils.isEmpty(detailMapsOld["Year"])
        ) {
            editText.text = "${detailMapsOld["Year"]}年"
        } else {
            editText.text = "请选择"
        }

        editText.setOnClickListener {
            chooseOneLoopView(activity, detailMapsOld, editText)
        }

        // 布局添加view
        layout_housepublish_moredetail_add.addView(view)
    }

    private fun addMRightLable(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        layout_housepublish_moredetail_add: LinearLayout
    ) {
        val mright =
            Params.configResponse.house.mright

        val view: View =
            LayoutInflater.from(activity)
                .inflate(R.layout.view_housepublish_moredetail_inner, null, false)
        val detail: TextView = view.findViewById(R.id.tv_housepublish_moredetail_inner)
        detail.text = mright.tag_name

        val layout = view.findViewById<GridLayout>(R.id.layout_housepublish_moredetail_inner)
        var currentTextView: TextView? = null

        for (info in mright.tag_val) {
            val textView = AutofitTextView(activity)
            textView.gravity = Gravity.CENTER
            textView.text = info.tag_name
            textView.tag = info.tag_id
            textView.singleLine = true
            if (detailMapsOld.containsKey(mright.tag_key) && detailMapsOld[mright.tag_key] == info.tag_id) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                currentTextView = textView
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            textView.setOnClickListener {
                layout.findViewWithTag<TextView>(currentTextView?.tag)?.setTextColor(
                    Color.parseColor("#666666")
                )
                layout.findViewWithTag<TextView>(currentTextView?.tag)
                    ?.setBackgroundResource(R.drawable.shape_publishhouse_private)

                // Same single-choice toggle as the lift options: a second tap on the selected chip
                // removes mright.tag_key from the map.
                if (currentTextView?.tag == info.tag_id) {
                    currentTextView = null

                    detailMapsOld.remove(mright.tag_key)
                } else {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.colorPrimary
                        )
                    )
                    textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                    currentTextView = textView

                    detailMapsOld[mright.tag_key] = info.tag_id
                }
            }

            val params = GridLayout.LayoutParams()
            // 间隔7dp
            params.width =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4// 宽
            params.height = SizeUtils.dp2px(34f)// 高
            params.leftMargin = SizeUtils.dp2px(7f)
            params.rightMargin = SizeUtils.dp2px(7f)
            params.bottomMargin = SizeUtils.dp2px(14f)
            layout.addView(textView, params)
        }

        // 布局添加view
        layout_housepublish_moredetail_add.addView(view)
    }

    fun showTitle(activity: AppCompatActivity, textView: TextView) {
        val viewTitle =
            LayoutInflater.from(activity).inflate(R.layout.view_housepublish_title, null, false)

        val tvHidden: TextView =
            viewTitle.findViewById(R.id.tv_housepublish_title_close)

        val viewEmpty: View =
            viewTitle.findViewById(R.id.view_tmp_empty_housepublish_title)

        val edTitle: EditText =
            viewTitle.findViewById(R.id.ed_housepublish_title)
        edTitle.setText(textView.text)
        // Places the cursor after the existing title so typing appends to it.
        edTitle.setSelection(textView.text.length)
        edTitle.addTextChangedListener(TitleTextWatcher(edTitle))

        val titleActionSheet =
            ActionSheetFactory.createCustomActionSheetFragment(
                activity,
                "", "", -1,
                "", -1,
                "", -1,
                true,
                viewTitle, {}) {}
        tvHidden.setOnClickListener {
            // A blank (whitespace-only) title clears the edited flag. A non-empty but unchanged
            // title leaves the flag as it was.
            if(TextUtils.isEmpty(edTitle.text.toString().trim())) {
                isEditHouseTitle = false
            }
            if (!TextUtils.isEmpty(edTitle.text.toString().trim())) {
                if(textView.text.toString().trim() != edTitle.text.toString().trim()) {
                    isEditHouseTitle = true
                }
            }
            // The text is written back untrimmed and even when empty, so confirming an empty field
            // clears the shown title.
            textView.text = edTitle.text.toString()
            titleActionSheet.dismiss()
        }

        // Passes the placeholder view so the sheet can adjust for the soft keyboard.
        adjustKeyBoard(activity, viewEmpty, titleActionSheet)

        // 自动弹出输入
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(edTitle)
        }, 250)
    }
}
