/*
 * A RelativeLayout cell that shows one photo being uploaded, with a progress mask, a retry label,
 * a cover label and a delete button. After inflation it finds its child views and sends their
 * clicks to the listener. The caller first calls loadPic, then uploadMaskPercent while the upload
 * runs, and finally uploadSuccess or uploadError. The loaded path is kept as the view's tag.
 */
package com.jalrarix.rent.ui.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.jalrarix.rent.R

class UploadGridView : RelativeLayout {
    var view_mask: View? = null
    var iv_releasehousepic: SimpleDraweeView? = null
    var iv_releasehousepic_delete: ImageView? = null
    var tv_uploadretry: TextView? = null
    var tv_cover: TextView? = null
    /**
     * While this is null, taps on the delete button, the picture and the retry label do nothing.
     */
    var listener: OnUIControllListener? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Any child that is missing from the inflated layout stays null, and every later method
        // skips it.
        view_mask = findViewById(R.id.view_mask)
        iv_releasehousepic = findViewById(R.id.iv_releasehousepic)
        iv_releasehousepic_delete = findViewById(R.id.iv_releasehousepic_delete)
        tv_uploadretry = findViewById(R.id.tv_uploadretry)
        if (iv_releasehousepic_delete != null) {
            iv_releasehousepic_delete!!.setOnClickListener { v -> if (listener != null) listener!!.deletePic() }
        }
        if (iv_releasehousepic != null) {
            iv_releasehousepic!!.setOnClickListener(View.OnClickListener { v ->
                if (listener != null) listener!!.clickPic()
            })
        }
        if (tv_uploadretry != null) {
            tv_uploadretry!!.setOnClickListener(View.OnClickListener { v ->
                tv_uploadretry?.setVisibility(View.GONE)
                if (listener != null) listener!!.retryUploadPic()
            })
        }
        tv_cover = findViewById(R.id.tv_cover)
    }

    @JvmOverloads
    fun loadPic(position: Int, path: String, isShowMask: Boolean, isSetCover: Boolean = false) {
        // ResizeOptions限定解码大小
        val hierarchy = if (iv_releasehousepic != null) iv_releasehousepic!!.getHierarchy() else null
        // The default placeholder and failure images are set first; an empty path then replaces
        // them with the upload icon.
        hierarchy?.setPlaceholderImage(R.mipmap.ic_upload_default, ScalingUtils.ScaleType.CENTER_CROP)
        hierarchy?.setFailureImage(R.mipmap.ic_upload_default, ScalingUtils.ScaleType.CENTER_CROP)
        if (iv_releasehousepic != null) {
            iv_releasehousepic!!.setHierarchy(hierarchy)
        }
        // An empty path returns early, so the controller, delete button, cover label and tag keep
        // their earlier state.
        if (TextUtils.isEmpty(path)) {
            if (hierarchy != null) {
                hierarchy.setPlaceholderImage(R.mipmap.ic_upload_pic, ScalingUtils.ScaleType.CENTER_CROP)
            }
            if (hierarchy != null) {
                hierarchy.setFailureImage(R.mipmap.ic_upload_pic, ScalingUtils.ScaleType.CENTER_CROP)
            }
            if (view_mask != null) {
                view_mask!!.setVisibility(View.GONE)
            }
            return
        }
        val imageRequest: ImageRequest?
        if (path.startsWith("http")) {
            imageRequest = (ImageRequestBuilder.newBuilderWithSource(Uri.parse(path))
                    ?.setResizeOptions(ResizeOptions(SizeUtils.dp2px(72f), SizeUtils.dp2px(72f)))?.build())
        } else {
            imageRequest = (ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + path))
                    ?.setResizeOptions(ResizeOptions(SizeUtils.dp2px(72f), SizeUtils.dp2px(72f))))?.build()
        }
        val controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setAutoPlayAnimations(true).build()
        if (view_mask != null) {
            view_mask!!.setVisibility(if (isShowMask) View.VISIBLE else View.GONE)
        }
        if (iv_releasehousepic != null) {
            iv_releasehousepic!!.setController(controller)
        }
        if (iv_releasehousepic_delete != null) {
            iv_releasehousepic_delete!!.setVisibility(View.VISIBLE)
        }
        if (tv_cover != null) {
            // The cover label is shown only for position 0, and only when isSetCover is true.
            tv_cover!!.setVisibility(if (position == 0 && isSetCover) View.VISIBLE else View.GONE)
        }

        setTag(path)
    }

    /**
     * The mask covers the part that is not yet uploaded: with measuredHeight 200 and percent 30 it
     * becomes 140px tall, and at 100 it becomes 0. The mask has no height until the view has been
     * measured.
     */
    fun uploadMaskPercent(percent: Int) {
        val layoutParams = if (view_mask != null) view_mask!!.getLayoutParams() else null
        layoutParams?.height = (measuredHeight * ((100 - percent) * 1.0f / 100)).toInt()
        if (view_mask != null) {
            view_mask!!.requestLayout()
        }
    }

    fun uploadSuccess() {
        if (view_mask != null) {
            view_mask!!.setVisibility(View.GONE)
        }
    }

    fun uploadError() {
        val layoutParams = if (view_mask != null) view_mask!!.getLayoutParams() else null
        // On error the mask covers the whole cell again and the retry label is shown.
        layoutParams?.height = measuredHeight
        if (view_mask != null) {
            view_mask!!.requestLayout()
        }
        if (tv_uploadretry != null) {
            tv_uploadretry!!.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Unlike loadPic, this ignores position and follows isCover directly.
     */
    fun updateCover(isCover: Boolean) {
        if (tv_cover != null) {
            tv_cover!!.setVisibility(if (isCover) View.VISIBLE else View.GONE)
        }
    }


    /**
     * Callbacks for the delete button, a tap on the picture and a retry tap.
     */
    interface OnUIControllListener {
        fun deletePic()

        fun clickPic()

        fun retryUploadPic()
    }
}
