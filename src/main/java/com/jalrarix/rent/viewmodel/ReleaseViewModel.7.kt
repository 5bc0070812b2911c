package com.jalrarix.rent.viewmodel

import android.os.Handler
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.house.ReleaseRentActivity
import com.jalrarix.rent.utils.DecimalFilter
import com.jakewharton.rxbinding4.widget.RxTextView
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Holds no state of its own. Each method inflates a layout into a custom action sheet, prefills an
 * edit box and hands the result back when the close button is tapped.
 */
class ReleaseViewModel: ViewModel() {
    // 编辑补充备注
    fun showComment(activity: AppCompatActivity, commentOld: String, callback: (String)->Unit) {
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_comment, null, false)
        val close=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_comment_close)
        val right=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_comment)
        val ed=view.findViewById<EditText>(com.jalrarix.rent.R.id.ed_housepublish_comment)
        // The old comment is parsed as HTML, so tags are dropped and entities are decoded. The
        // edit text length can therefore differ from commentOld.length.
        val text = Html.fromHtml(commentOld)
        ed.setText(text)
        // The cursor is placed at the end but never past 500. With 620 characters it sits at 500.
        ed.setSelection(if (text.length>500) 500 else text.length)
        val disposable=RxTextView.textChanges(ed).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The counter counts trimmed text, so "  ab " shows 2/500, but the callback receives
            // the text untrimmed and as plain text, not HTML.
            right.text = "${it.toString().trim().length}/500"
        }
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_comment)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        close.setOnClickListener {
            callback.invoke(ed.text.toString())
            showFragment.dismiss()
        }
        // Disposing here stops the counter subscription once the sheet is gone.
        showFragment.setOnDismissListener {
            disposable.dispose()
        }
        adjustKeyBoard(activity, holder, showFragment)
        // Handler() binds to the calling thread's looper, so this method must run on a looper
        // thread. The keyboard request is delayed 250 ms rather than made at once.
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 编辑备注（最多200字）
    fun showStandRemark(activity: AppCompatActivity, standRemarkOld: String, callback: (String)->Unit) {
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_stand_remark, null, false)
        val close=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_stand_remark_close)
        val right=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_stand_remark)
        val ed=view.findViewById<EditText>(com.jalrarix.rent.R.id.ed_housepublish_stand_remark)
        val text = Html.fromHtml(standRemarkOld)
        ed.setText(text)
        ed.setSelection(if (text.length>200) 200 else text.length)
        val disposable=RxTextView.textChanges(ed).observeOn(AndroidSchedulers.mainThread()).subscribe {
            right.text = "${it.toString().trim().length}/200"
        }
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_stand_remark)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        close.setOnClickListener {
            callback.invoke(ed.text.toString())
            showFragment.dismiss()
        }
        showFragment.setOnDismissListener {
            disposable.dispose()
        }
        adjustKeyBoard(activity, holder, showFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 编辑经纪人服务备注
    fun showServiceRemark(activity: AppCompatActivity, serviceRemarkOld: String, callback: (String)->Unit) {
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_service_remark, null, false)
        val close=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_service_remark_close)
        val right=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_sevice_remark)
        val ed=view.findViewById<EditText>(com.jalrarix.rent.R.id.ed_housepublish_service_remark)
        val text = Html.fromHtml(serviceRemarkOld)
        ed.setText(text)
        ed.setSelection(if (text.length>200) 200 else text.length)
        val disposable=RxTextView.textChanges(ed).observeOn(AndroidSchedulers.mainThread()).subscribe {
            right.text = "${it.toString().trim().length}/200"
        }
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_service_remark)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        close.setOnClickListener {
            callback.invoke(ed.text.toString())
            showFragment.dismiss()
        }
        showFragment.setOnDismissListener {
            disposable.dispose()
        }
        adjustKeyBoard(activity, holder, showFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 核验码
    fun showCheckNum(activity: ReleaseRentActivity, numOld: String, textView: TextView) {
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_checknum, null, false)
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_checknum)
        val close=view.findViewById<TextView>(R.id.tv_housepublish_checknum_close)
        val ed=view.findViewById<EditText>(R.id.ed_housepublish_checknum)
        // Numeric keyboard with a decimal point allowed.
        ed.inputType=InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        ed.setText(numOld)
        val tw=createTW(ed)
        ed.addTextChangedListener(tw)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        // The watcher from createTW is removed on dismiss so it no longer acts on this EditText.
        showFragment.setOnDismissListener {
            ed.removeTextChangedListener(tw)
        }
        close.setOnClickListener {
            // An empty input leaves textView's previous value unchanged.
            if (!TextUtils.isEmpty(ed.text.toString())) {
                textView.text=ed.text.toString()
            }
            showFragment.dismiss()
        }
        adjustKeyBoard(activity, holder, showFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 核验码（可输入字母）
    fun showCheckNumNj(activity: AppCompatActivity, numOld: String, textView: TextView) {
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_checknum_nj, null, false)
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_checknum)
        val close=view.findViewById<TextView>(R.id.tv_housepublish_checknum_close)
        val ed=view.findViewById<EditText>(R.id.ed_housepublish_checknum)
        val desc=view.findViewById<TextView>(R.id.tv_desc)
        //从配置项中添加提示文本和获取核验码跳转
        Params.configResponse.let { config ->
            desc.text=SpanUtils()
                .append(config.hy_code_desc)
                .apply {
                    // The link part is only added when a URL is configured. SpanUtils applies
                    // setClickSpan to the last appended piece, so only hy_code_get_desc is
                    // clickable, not the ", " or the description.
                    if (!config.hy_code_get_url.isNullOrEmpty()) {
                        append(", ")
                        append(config.hy_code_get_desc)
                        setClickSpan(CheckNumNjClickSpan(desc, config))
                    }
                }
                .create()
            // Without LinkMovementMethod the TextView does not deliver taps to the click span.
            desc.movementMethod=LinkMovementMethod.getInstance()
        }
        // Plain text input so letters are accepted, unlike showCheckNum's numeric keyboard.
        ed.inputType=InputType.TYPE_CLASS_TEXT//支持字母
        ed.setText(numOld)
        ed.setSelection(numOld.length)
        val tw=createTW(ed)
        ed.addTextChangedListener(tw)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        showFragment.setOnDismissListener {
            ed.removeTextChangedListener(tw)
        }
        close.setOnClickListener {
            // Unlike showCheckNum, an empty input is written too, which clears textView.
            textView.text=ed.text.toString()
            /**
             * 手动控制fragment消失，而不依赖于fragment内部手动消失回调
             */
            showFragment.dismiss()
        }
        adjustKeyBoard(activity, holder, showFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 编辑数值，标题由调用方传入
    fun showAddUnionRent(activity: AppCompatActivity, title: String, oldValue: String, textView: TextView) {
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_unionrentnum, null, false)
        val title1=view.findViewById<TextView>(R.id.tv_housepublish_unionrent_title)
        title1.text=title
        val title2=view.findViewById<TextView>(R.id.tv_housepublish_unionrent_childtitle)
        // The same title is shown in both the header and the child title.
        title2.text=title
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_unionrent)
        val close=view.findViewById<TextView>(R.id.tv_housepublish_unionrent_close)
        val ed=view.findViewById<EditText>(R.id.ed_housepublish_unionrent)
        ed.inputType=InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        ed.setText(oldValue)
        val tw=createTW(ed)
        ed.addTextChangedListener(tw)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        showFragment.setOnDismissListener {
            ed.removeTextChangedListener(tw)
        }
        close.setOnClickListener {
            if (!TextUtils.isEmpty(ed.text.toString())) {
                textView.text=ed.text.toString()
            }
            showFragment.dismiss()
        }
        adjustKeyBoard(activity, holder, showFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 编辑租金
    fun showAddRentPrice(
        activity: ReleaseRentActivity, rentPriceOld: String, textView: TextView,
        callback:()->Unit
    ) {
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_rentprice, null, false)
        val close=view.findViewById<TextView>(R.id.tv_housepublish_rentprice_close)
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_rentprice)
        val ed=view.findViewById<EditText>(R.id.ed_housepublish_rentprice)
        // The filter is installed before the old value is set, so setText passes the prefilled
        // value through it as well.
        ed.filters=arrayOf<InputFilter>(DecimalFilter(2, 2))
        val tw=createTW(ed)
        ed.addTextChangedListener(tw)
        // With an empty old value the field starts blank and no selection is set.
        if (!TextUtils.isEmpty(rentPriceOld)) {
            ed.setText(rentPriceOld)
            ed.setSelection(rentPriceOld.length)
        }
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        showFragment.setOnDismissListener {
            ed.removeTextChangedListener(tw)
        }
        close.setOnClickListener {
            if (!TextUtils.isEmpty(ed.text.toString())) {
                // The unit 元 is appended for display, so "3500" shows as "3500元". An empty input
                // clears textView instead.
                textView.text="${ed.text}元"
            } else {
                textView.text=""
            }
            // The callback runs on every close, including when the input is empty, and it runs
            // before the sheet is dismissed.
            callback.invoke()
            showFragment.dismiss()
        }
        adjustKeyBoard(activity, holder, showFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }
}
