/*
 * Base activity that forwards onCreate, onResume, onPause and onDestroy to a SingleOperationUtils
 * bound to it. Each call runs after the matching superclass callback.
 */
package com.jalrarix.rent.ui.activity.other

import android.os.Bundle
import com.jalrarix.rent.utils.SingleOperationUtils
import com.lanberen.commonlibrary.baseact.BaseActivity

abstract class SingleActivity: BaseActivity() {
    /**
     * Built lazily, on first access, normally in onCreate.
     */
    val utils by lazy {
        SingleOperationUtils(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utils.onCreate()
    }

    override fun onResume() {
        super.onResume()
        utils.onResume()
    }

    override fun onPause() {
        super.onPause()
        utils.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        utils.onDestroy()
    }
}
