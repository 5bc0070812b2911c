/*
 * Shows one image resource, passed in the arguments, as a Fresco image sized to the full screen
 * width and height.
 */
package com.jalrarix.rent.ui.fragment

import android.os.Bundle
import com.blankj.utilcode.util.ScreenUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.imagelibrary.commonutils.Utils

class SplashFragment : BaseFragment() {

    override fun initParams() {
        // Falls back to the launcher icon when "image" is absent. The result is null only when
        // there are no arguments.
        val imageId = arguments?.getInt("image", R.mipmap.ic_launcher)
        if (imageId!=null) {
            Utils.loadFresco("res:///$imageId", ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), view!!.findViewById<SimpleDraweeView>(R.id.iv_splash))
        }
    }

    override fun initViews(): Int = R.layout.fragment_splash

    override fun loadData() {
    }

    companion object {
        fun initSplashFragment(imageId: Int, position: Int): SplashFragment {
            val field = SplashFragment()
            val bundle = Bundle()
            bundle.putInt("image", imageId)
            field.arguments = bundle
            return field
        }
    }
}
