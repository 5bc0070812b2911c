/*
 * Starts the main screen: after the base setup it injects okHttpUtils through the activity
 * subcomponent, which leaves the field null until then, and adds MainFragment as the whole content
 * view.
 */
package com.jalrarix.rent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.lanberen.commonlibrary.network.OKHttpUtils
import javax.inject.Inject

/**
 * Hosts MainFragment; both are filled through the app component before they are used.
 */
class MainActivity : AppCompatActivity() {

    @Inject
    @JvmField
    var okHttpUtils: OKHttpUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (Utils.getApp() as RentApp).appComponent.plusAct().inject(this)
        // On recreation the fragment manager restores MainFragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MainFragment()).commit()
        }
    }
}
