/*
 * Sends the user straight back to AliCertificationActivity as soon as this result screen loads its
 * data. It uses a white status bar with dark icons and shows no content of its own.
 */
package com.jalrarix.rent.ui.activity.index

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.jalrarix.rent.R
import com.jalrarix.rent.databinding.ActivityAlicertificationresultBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

class AliCertificationResultActivity:BaseRentDataBindingActivity<ActivityAlicertificationresultBinding>() {
    override fun initParams() {

    }

    override fun loadData() {
        backToStart()
    }

    override fun initViews(): Int {
        return R.layout.activity_alicertificationresult
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    private fun backToStart() {
        val intent = Intent(this, AliCertificationActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an AliCertificationActivity instance already in the
        // task and closes every activity above it, including this one. The existing instance
        // receives onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }
}
