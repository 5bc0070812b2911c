/*
 * Confirms a payment by showing the amount from the double "value" extra. Tapping the layout or
 * pressing back both finish with RESULT_OK and an empty Intent.
 */
package com.jalrarix.rent.ui.activity.my

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.jalrarix.rent.R
import com.jalrarix.rent.databinding.ActivityPaysucessBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

class PaySucessActivity : BaseRentDataBindingActivity<ActivityPaysucessBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarTranslucent() = 0

    override fun setStatusBarColor() = Color.WHITE

    override fun initViews(): Int = R.layout.activity_paysucess

    override fun initParams() {
        // Goes through onBackPressed so a tap returns the same result as the back key.
        findViewById<LinearLayout>(R.id.layout_paysucess).setOnClickListener { onBackPressed() }
        // For example, a value of 99.5 shows 您已成功支付99.5元, and a missing extra shows 0.0.
        findViewById<TextView>(R.id.tv_paysucess).text = "您已成功支付" + intent.getDoubleExtra("value", 0.0) + "元"
    }

    override fun loadData() {

    }

    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        finish()
    }
}
