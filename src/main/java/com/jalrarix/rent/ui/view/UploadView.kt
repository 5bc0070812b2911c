package com.jalrarix.rent.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R

/**
 * One picture (or video cover) slot of an upload form (layout view_upload). The tag holds the
 * loaded local path or address, null while the slot is empty. A tap on the slot, its delete mark
 * and its retry label go to the listener; the mask covers the part not yet uploaded.
 */
class UploadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnUIControllListener {
        fun clickPic()

        fun deletePic()

        fun retryUploadPic()
    }

    private var listener: OnUIControllListener? = null
    private var emptyPic = R.mipmap.ic_upload_pic
    private val pic by lazy { (0 until childCount).map { getChildAt(it) }.first { it is SimpleDraweeView } as SimpleDraweeView }
    private val delete by lazy { findViewById<View>(R.id.iv_releasehousepic_delete) }
    private val play by lazy { findViewById<View>(R.id.iv_releasehousepic_play) }
    private val retry by lazy { findViewById<View>(R.id.tv_uploadretry) }
    private val mask by lazy { findViewById<View>(R.id.view_mask) }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener { listener?.clickPic() }
        delete.setOnClickListener { listener?.deletePic() }
        retry.setOnClickListener { listener?.retryUploadPic() }
    }

    fun setListener(listener: OnUIControllListener) {
        this.listener = listener
    }

    /** The picture the empty slot shows. */
    fun initPic(resId: Int) {
        emptyPic = resId
        if (tag == null) resetPic()
    }

    /** Shows the picture at path (an address or a local file) and marks it as uploading; "" empties the slot. */
    fun loadPic(path: String) {
        if (path.isEmpty()) {
            resetPic()
            return
        }
        tag = path
        pic.setImageURI(if (path.startsWith("http")) Uri.parse(path) else Uri.parse("file://$path"))
        show(delete = true, mask = true)
        uploadMaskPercent(0)
    }

    /** Shows a video by its cover; the tag holds the video. */
    fun loadPic(coverPath: String, videoPath: String) {
        loadPic(coverPath)
        tag = videoPath
    }

    fun uploadMaskPercent(percent: Int) {
        mask.pivotY = 0f
        mask.scaleY = (100 - percent.coerceIn(0, 100)) / 100f
    }

    fun uploadError() = show(delete = true, retry = true)

    fun uploadSuccess() = show(delete = true)

    /** Uploaded video: its cover with the play mark. */
    fun uploadSuccessWithImage() = show(delete = true, play = true)

    /** The delete mark goes: the slot stays as it is. */
    fun canNotEdit() {
        delete.visibility = View.GONE
    }

    fun resetPic() {
        tag = null
        pic.setImageURI(Uri.parse("res:///$emptyPic"))
        show()
    }

    private fun show(delete: Boolean = false, mask: Boolean = false, retry: Boolean = false, play: Boolean = false) {
        this.delete.visibility = if (delete) View.VISIBLE else View.GONE
        this.mask.visibility = if (mask) View.VISIBLE else View.GONE
        this.retry.visibility = if (retry) View.VISIBLE else View.GONE
        this.play.visibility = if (play) View.VISIBLE else View.GONE
    }
}
