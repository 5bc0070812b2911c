/*
 * Manages a grid of image tiles for picking, uploading and previewing up to maxNum pictures. A
 * tile with an empty path acts as the add button at the end of the grid. Pictures arrive through
 * onActivityResult, which replaces that trailing tile with new tiles and appends a fresh one while
 * room remains. New tiles start uploads on AppealUploadManager, whose reports are forwarded to the
 * Handler with the same path, percent, state and url that refreshPic takes. picPath counts
 * pictures against maxNum, and imageUrlMaps maps each path to its uploaded or already known URL.
 */
package com.jalrarix.rent.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.DeleteImageBean
import com.jalrarix.rent.ui.view.UploadView
import com.jalrarix.rent.utils.AppealUploadManager
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.bean.UploadTaskBean
import com.lanberen.imagelibrary.camera.CameraPreviewActivity
import com.lanberen.imagelibrary.commonutils.Utils

/**
 * maxNum must be non-null before any delete, camera result or album call, since those force it
 * with !!; with a null handler, upload reports are dropped.
 */
open class BaseImageMutilUploadViewModel(handler: Handler?, maxNum: Int?, params: HashMap<String, String>? = null): ViewModel() {
    var maxNum = maxNum

    var uploadParams = params

    /**
     * onActivityResult adds new paths here before building their tiles, while addImage adds a path
     * itself only for existing or non-editable pictures.
     */
    val picPath = arrayListOf<String>()
    /**
     * An uploading picture has a picPath entry but gets a URL here only when refreshPic sees
     * UPLOADSUCCESS.
     */
    val imageUrlMaps = LinkedHashMap<String, String>()
    /**
     * When true, each tile built afterwards gets initPic(picId) before its picture loads.
     */
    var isInitPic = false
    var isRepeatPicAllowed = false
    var picId = 0

    val upload: AppealUploadManager by lazy {
        AppealUploadManager()
    }

    init {
        // Each report is copied into a Bundle under the keys path, percent, statue and url, so the
        // Handler's receiver can update views on the Handler's own thread.
        upload.addListener { response ->
            println("${response.url}   ${response.statue}   ${response.progress}")
            val message = Message()
            val bundle = Bundle()
            bundle.putString("path", response.filePath)
            bundle.putInt("percent", response.progress)
            bundle.putSerializable("statue", response.statue)
            bundle.putString("url", response.url)
            message.data = bundle
            handler?.sendMessage(message)
        }
    }

    fun addImage(activity: AppCompatActivity, layout_addimage: GridLayout, path: String, position: Int) {
        addImage(activity, layout_addimage, path, position, true, false)
    }

    /**
     * isEdit false shows a finished, locked picture; isEdit true with isExist shows a finished but
     * deletable one; otherwise the path is uploaded, with the path as task key.
     */
    fun addImage(activity: AppCompatActivity, layout_addimage: GridLayout, path: String, position: Int, isEdit: Boolean, isExist: Boolean) {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_upload, null, false) as UploadView
        view.setListener(object: UploadView.OnUIControllListener {
            override fun retryUploadPic() {
                retryPic(path)
            }

            override fun deletePic() {
                // The tag serves as the upload task key; an untagged tile has no task to cancel.
                if (view.tag!=null) {
                    upload.cancelTask(view.tag.toString())
                }
                picPath.remove(path)
                imageUrlMaps.remove(path)
                layout_addimage.removeView(view)

                // A full grid has no add tile, so it is restored when removal leaves one below
                // maxNum; e.g. with maxNum 9, deleting from 9 pictures leaves 8 and appends it,
                // while deleting from 8 leaves 7 and adds nothing.
                if (picPath.size==maxNum!!-1) {
                    addImage(activity, layout_addimage, "", -1)
                }
                RxBus.getDefault().post(DeleteImageBean())
            }

            override fun clickPic() {
                if (view.tag==null) {
                    // 未设置tag，弹出图片选择菜单
                    choicePic(activity)
                } else {
                    // 已设置tag，直接预览图片
                    val list = arrayListOf<Uri>().apply {
                        // Paths starting with "http" are remote; anything else is a local file.
                        add(Uri.parse(if (path.startsWith("http")) path else "file://$path"))
                    }
                    Utils.showPreview(activity, 0, list)
                }
            }
        })
        if (isInitPic) {
            view.initPic(picId)
        }
        view.loadPic(path)
        // An empty path only builds the add tile: nothing is recorded or uploaded.
        if (!TextUtils.isEmpty(path)) {
            if (!isEdit) {
                imageUrlMaps[path] = path
                picPath.add(path)
                view.uploadSuccess()
                view.canNotEdit()
            } else {
                if (isExist) {
                    imageUrlMaps[path] = path
                    picPath.add(path)
                    view.uploadSuccess()
                } else {
                    // Posted so the upload starts after the tile has been added to the grid below,
                    // giving progress reports a tile to update.
                    view.post {
                        upload.addTask(path, path, uploadParams)
                    }
                }
            }
        }
        val params = GridLayout.LayoutParams()
        params.width = SizeUtils.dp2px(80f)
        params.height = SizeUtils.dp2px(80f)
        params.rightMargin = SizeUtils.dp2px(4f)
        // Any position other than -1 inserts at that child index, shifting later tiles.
        if (position!=-1) {
            layout_addimage.addView(view, position, params)
        } else {
            layout_addimage.addView(view, params)
        }
    }

    fun retryPic(path: String) {
        upload.addTask(path, path, uploadParams)
    }

    /**
     * Reports for a path whose tile is gone, for example after deletion, are ignored; on success
     * the returned URL is stored as this path's value in imageUrlMaps.
     */
    fun refreshPic(layout_addimage: GridLayout, path: String, percent: Int, statue: UploadTaskBean.UploadState, url: String) {
        val view = layout_addimage.findViewWithTag<UploadView>(path)
        if (view!=null) {
            when(statue) {
                UploadTaskBean.UploadState.UPLOADSUCCESS -> {
                    // 上传成功，记录图片地址
                    view.uploadSuccess()
                    imageUrlMaps[path] = url
                }
                UploadTaskBean.UploadState.UPLOADFAIL -> {
                    // 上传失败，更新状态
                    view.uploadError()
                }
                else -> {
                    // 正在上传，展示进度
                    view.uploadMaskPercent(percent)
                }
            }
        }
    }

    fun choicePic(activity: AppCompatActivity) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet_button_3, null, false)
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "设置图片", -1, "", -1, "", -1, true,
            contentView, null, null)
        contentView.findViewById<TextView>(R.id.pop_three_choice1).apply {
            text = "拍照"
            setOnClickListener {
                // Request 102 is handled in onActivityResult, which sends the photo on to the
                // preview screen.
                Utils.takePhoto(activity, 102, false)
                fragment.dismiss()
            }
        }
        contentView.findViewById<TextView>(R.id.pop_three_choice2).apply {
            text = "从相册获取"
            setOnClickListener {
                // 由宿主Activity的showNext方法处理相册选择
                activity.javaClass.getMethod("showNext").invoke(activity)
                fragment.dismiss()
            }
        }
        contentView.findViewById<TextView>(R.id.pop_three_cancel).apply {
            text = "取消"
            setOnClickListener {
                fragment.dismiss()
            }
        }
    }

    /**
     * Only RESULT_OK is handled, and unknown request codes are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: AppCompatActivity, layout_addimage: GridLayout) {
        if (resultCode==Activity.RESULT_OK) {
            when (requestCode) {
                // 拍照
                102 -> {
                    // The photo goes through CameraPreviewActivity first and comes back under
                    // request 111; a missing path extra throws at !!.
                    val path = data?.extras?.getString("path")!!
                    val intent = Intent(activity, CameraPreviewActivity::class.java)
                    intent.putExtra("path", path)
                    activity.startActivityForResult(intent, 111)
                }
                // 拍照回调
                111 -> {
                    val path = data?.extras?.getString("path")!!

                    // The last child is taken to be the add tile; it is removed so the new picture
                    // goes before a fresh add tile, which is appended only while picPath.size is
                    // below maxNum.
                    layout_addimage.removeView(layout_addimage.getChildAt(layout_addimage.childCount - 1))
                    picPath.add(path)
                    addImage(activity, layout_addimage, path, -1)
                    if (picPath.size<maxNum!!) {
                        addImage(activity, layout_addimage, "", -1)
                    }
                }
                // 获取照片
                105 -> {
                    // 获取目前UI上已有的图片
                    val oldImageList = arrayListOf<String>().apply {
                        (0 until layout_addimage.childCount).forEach {
                            // Tags of existing tiles stand for their paths; the untagged add tile
                            // is skipped.
                            if (layout_addimage.getChildAt(it).tag != null) {
                                add(layout_addimage.getChildAt(it).tag.toString())
                            }
                        }
                    }
                    val result = arrayListOf<String>()
                    // 当前返回的图片
                    data?.extras?.getParcelableArrayList<Uri>("choiceImages").apply {
                        this?.forEach {
                            // Duplicates are judged by Uri.path against those tags.
                            if (isRepeatPicAllowed) {
                                result.add(it.path!!)
                            } else {
                                if (!oldImageList.contains(it.path)) {
                                    result.add(it.path!!)
                                }
                            }
                        }
                    }
                    // 没有选择新图片
                    if (result.size==0) {
                        // Returning here keeps the add tile, since it is removed only below.
                        return
                    }

                    layout_addimage.removeView(layout_addimage.getChildAt(layout_addimage.childCount - 1))
                    picPath.addAll(result)
                    result.forEach {
                        addImage(activity, layout_addimage, it, -1)
                    }
                    // E.g. maxNum 9 with 6 pictures and 3 new ones reaches 9, so no add tile is
                    // appended; with 2 new ones it reaches 8 and one is.
                    if (picPath.size<maxNum!!) {
                        addImage(activity, layout_addimage, "", -1)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        upload.stopAllTask()
    }

    fun choicePicFromAlbum(activity: AppCompatActivity) {
        // Limits the album to the remaining slots, e.g. maxNum 9 with 6 pictures allows 3; the
        // selection returns under request 105.
        Utils.choicePic(activity, maxNum!!-picPath.size, 105)
    }
}
