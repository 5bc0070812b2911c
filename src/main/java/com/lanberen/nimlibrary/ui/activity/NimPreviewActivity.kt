/*
 * Pages through chat images full screen. A ViewPager with a black background creates one Fresco
 * view per URL when the page is needed, scaled to fit. It removes the view again when the pager
 * drops that page, and a tap on any image closes the activity.
 */
package com.lanberen.nimlibrary.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 聊天图片大图浏览：extras "urls"（本地文件为file://）、"position"；点击图片关闭
 */
class NimPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing urls extra gives an empty list, so the pager shows no pages instead of
        // failing.
        val urls = intent.getStringArrayListExtra("urls") ?: arrayListOf()
        val pager = ViewPager(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size

            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough and destroyItem can cast the key back to View.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = SimpleDraweeView(container.context)
                image.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                // gif等动图自动播放
                image.controller = Fresco.newDraweeControllerBuilder().setUri(urls[position]).setAutoPlayAnimations(true).build()
                image.setOnClickListener { finish() }
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // Set after the adapter so ViewPager clamps it to the page count. With five URLs and
        // position 3, the fourth image opens first.
        pager.currentItem = intent.getIntExtra("position", 0)
        setContentView(pager)
    }
}
