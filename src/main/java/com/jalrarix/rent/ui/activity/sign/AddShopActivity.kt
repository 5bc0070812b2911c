/*
 * Collects a shop name and a shop number from two text fields and hands them back to the calling
 * activity as a result. initParams sets up the navigation bar and the submit action, then
 * subscribes to text changes on both fields. Each change recolours the submit text: accent when
 * both fields hold text, grey otherwise. onDestroy disposes both subscriptions.
 */
package com.jalrarix.rent.ui.activity.sign

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.lanberen.commonlibrary.commonutils.BarUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.android.synthetic.main.activity_addshop.*
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

class AddShopActivity : BaseRentActivity() {
    /**
     * Kept so onDestroy can dispose the name field's watcher; disposableNo does the same for the
     * number field.
     */
    var disposableName: Disposable? = null
    var disposableNo: Disposable? = null

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "添加门店"
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).imageResource = R.mipmap.ic_arrow_black_left
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_nav_right).text = "提交"
        // Grey until both fields hold text; the watchers below switch it.
        findViewById<TextView>(R.id.tv_nav_right).textColor = Color.parseColor("#999999")
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            // A tap with either field empty does nothing: no result is set and the screen stays
            // open.
            if (ed_addshop_name.text.isNotEmpty() && ed_addshop_no.text.isNotEmpty()) {
                val intent= Intent()
                // The caller reads the name under "value" and the number under "value1".
                intent.putExtra("value",ed_addshop_name.text.toString())
                intent.putExtra("value1",ed_addshop_no.text.toString())
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }

        // Each edit rechecks both fields, so clearing either one turns submit grey again; name "A"
        // with an empty number stays grey.
        disposableName = ed_addshop_name.afterTextChangeEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (ed_addshop_name.text.isNotEmpty() && ed_addshop_no.text.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_nav_right).textColorResource = R.color.colorAccent
            } else {
                findViewById<TextView>(R.id.tv_nav_right).textColor = Color.parseColor("#999999")
            }
        }

        // Same check as the name watcher, so the colour is right whichever field changes last.
        disposableNo = ed_addshop_no.afterTextChangeEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (ed_addshop_name.text.isNotEmpty() && ed_addshop_no.text.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_nav_right).textColorResource = R.color.colorAccent
            } else {
                findViewById<TextView>(R.id.tv_nav_right).textColor = Color.parseColor("#999999")
            }
        }
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarTranslucent(): Int = -1

    override fun setStatusBarColor(): Int = Color.WHITE

    /**
     * The synthetic ed_addshop_name and ed_addshop_no views come from this layout.
     */
    override fun initViews(): Int = R.layout.activity_addshop

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the watchers from reaching views after destruction, and nulling drops
        // the references.
        disposableName?.dispose()
        disposableName = null
        disposableNo?.dispose()
        disposableNo = null
    }
}
