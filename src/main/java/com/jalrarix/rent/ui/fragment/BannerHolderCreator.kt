/*
 * Supplies ConvenientBanner with page holders. Each page inflates adapter_home_cb, and updateUI
 * hands the page's Uri to the root view, which must be a SimpleDraweeView because itemView is cast
 * to one.
 */
package com.jalrarix.rent.ui.fragment

import android.net.Uri
import android.view.View
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R

/**
 * 房源列表顶部广告：每页一张网络图片
 */
class BannerHolderCreator : CBViewHolderCreator {
    override fun createHolder(itemView: View): Holder<*> = object : Holder<Uri>(itemView) {
        override fun initView(itemView: View) {
        }

        override fun updateUI(data: Uri) {
            (itemView as SimpleDraweeView).setImageURI(data)
        }
    }

    override fun getLayoutId(): Int = R.layout.adapter_home_cb
}
