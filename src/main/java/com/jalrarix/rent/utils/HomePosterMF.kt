/*
 * Supplies the item views for a scrolling marquee of poster entries. The marquee library calls
 * generateMarqueeItemView once per PosterItem. Each call inflates a fresh LinearLayout, loads the
 * item's avatar into a rounded image through Fresco, and fills a text line with the username and
 * count.
 */
package com.jalrarix.rent.utils

import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.gongwen.marqueen.MarqueeFactory
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.PosterItem

class HomePosterMF(mContext: Context) : MarqueeFactory<LinearLayout, PosterItem>(mContext) {

    private val inflater = LayoutInflater.from(mContext)

    override fun generateMarqueeItemView(data: PosterItem): LinearLayout {
        // Inflated without a parent, so the layout params on the XML root are not applied here;
        // every item gets its own view instance, and nothing is shared between entries.
        val view = inflater.inflate(R.layout.view_poster_home, null, false) as LinearLayout

        // Progressive rendering is off, so the avatar only appears once it is fully decoded; the
        // controller also leaves animated images unplayed.
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.avatar))
            .setProgressiveRenderingEnabled(false).build()
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(imageRequest)
            .setAutoPlayAnimations(false)
            .build()

        view.findViewById<SimpleDraweeView>(R.id.avatar).apply {
            hierarchy.also {
                it.actualImageScaleType = ScalingUtils.ScaleType.FOCUS_CROP
                it.setActualImageFocusPoint(PointF(0.5f, 0.5f))
                // The 18 dp radius is converted to pixels for the current screen; BITMAP_ONLY
                // rounds the decoded bitmap itself rather than drawing an overlay.
                it.roundingParams = RoundingParams.fromCornersRadius(SizeUtils.dp2px(18f).toFloat())
                    .also { params -> params.roundingMethod = RoundingParams.RoundingMethod.BITMAP_ONLY }
            }
            setController(controller)
        }

        view.findViewById<TextView>(R.id.desc).apply {
            // Username and count are placed inside HTML font tags so the count can be colored
            // apart from the surrounding text.
            text = Html.fromHtml("<font color='#666666'>${data.username}通过海报获客功能获取了</font><font color='#FF4D44'>${data.count}</font><font color='#666666'>个客户!</font>")
        }
        return view
    }
}
