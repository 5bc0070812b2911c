/*
 * Static helpers, callable from Java, for chat message views: Fresco image loading, time text, the
 * Activity behind a view, status bar text colour, rounding to seconds and image bubble sizing.
 * Each works only on its arguments and keeps no state of its own.
 */
package com.lanberen.nimlibrary.util

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

object OtherUtils {

    // 按显示尺寸解码加载图片
    @JvmStatic
    fun loadFresco(url: String?, width: Int, height: Int, view: SimpleDraweeView) {
        // A null url becomes an empty Uri. ResizeOptions lets Fresco decode a large image down
        // toward width by height instead of at full size.
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url ?: ""))
            .setResizeOptions(ResizeOptions(width, height))
            .build()
        view.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(view.controller)
            .build()
    }

    // 友好时间，如"刚刚"、"5分钟前"
    @JvmStatic
    fun getFriendlyTimeSpanByNow(millis: Long): String {
        return TimeUtils.getFriendlyTimeSpanByNow(millis)
    }

    // View所在的Activity
    @JvmStatic
    fun getActivityFromView(view: View): Activity? {
        var context = view.context
        // Walks the ContextWrapper chain through baseContext. A context that is neither an
        // Activity nor wraps one, such as the application context, gives null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    // 状态栏深色文字
    @JvmStatic
    fun setMstatusBarDarkMode(activity: Activity) {
        BarUtils.setStatusBarLightMode(activity, true)
    }

    // 毫秒换算为秒（四舍五入）
    @JvmStatic
    fun getSecondsByMilliseconds(milliseconds: Long): Long {
        // Rounds half up: 1499 ms gives 1 and 1500 ms gives 2.
        return Math.round(milliseconds / 1000.0)
    }

    // 图片消息气泡尺寸：长边为屏宽的0.4，按原图比例（读不到原图时为正方形）
    @JvmStatic
    fun getImageSize(message: IMMessage): Size {
        val options = BitmapFactory.Options()
        // Only the bounds are read, so no pixels are decoded.
        options.inJustDecodeBounds = true
        // The attachment must be an ImageAttachment, or the cast throws.
        BitmapFactory.decodeFile((message.attachment as ImageAttachment).path, options)
        // An unreadable file leaves the sizes non-positive, and coercing them to 1 makes the
        // bubble square. For example, a 4000 by 3000 image on a 1080-pixel-wide screen gives a
        // scale of 432/4000 = 0.108 and a size of 432 by 324.
        val width = options.outWidth.coerceAtLeast(1)
        val height = options.outHeight.coerceAtLeast(1)
        val scale = ScreenUtils.getScreenWidth() * 0.4 / maxOf(width, height)
        return Size((width * scale).toInt(), (height * scale).toInt())
    }
}
