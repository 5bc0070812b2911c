/*
 * Fragment that gets its MMKV store from the application component's fragment subcomponent when
 * its view is created, then falls back to the default view creation.
 */
package com.jalrarix.rent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import javax.inject.Inject

class MainFragment : Fragment() {

    @Inject
    lateinit var kv: MMKV

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val app = Utils.getApp() as RentApp
        // This must run before kv is read, because reading a lateinit property earlier throws
        // UninitializedPropertyAccessException.
        app.appComponent.plusFragment().inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
