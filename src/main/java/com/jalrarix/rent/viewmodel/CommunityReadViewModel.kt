/*
 * Loads and posts explanatory entries for a block and manages the pictures attached to a new
 * entry. Each request object is assigned to a private MutableLiveData trigger, and switchMap turns
 * it into a repository call whose result appears in the matching response LiveData. Pictures are
 * keyed by local path, which is also the UploadView's tag. picPath lists them, and imageUrlMaps
 * maps each one to its server URL once refreshImage reports a successful upload.
 */
package com.jalrarix.rent.viewmodel

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddExplainBlockRequest
import com.jalrarix.rent.beans.BidDetailRequest
import com.jalrarix.rent.beans.ExplainBlockResponse
import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.ui.activity.expert.CommuityReadActivity
import com.jalrarix.rent.ui.view.UploadView
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UploadImageManager
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.commonutils.Utils

import java.util.ArrayList
import java.util.LinkedHashMap

class CommunityReadViewModel : ViewModel() {

    // 用来存放图片地址的集合
    val picPath = ArrayList<String>()

    // 上传成功的地址集合
    val imageUrlMaps = LinkedHashMap<String, String>()

    // 定义上传对象
    val upload by lazy { UploadImageManager() }

    /**
     * Trigger for explainBlockResponse. Each assignment in blockList starts a new load.
     */
    private val explainBlockRequest = MutableLiveData<BidDetailRequest>()

    private val addExplainBlockRequest = MutableLiveData<AddExplainBlockRequest>()

    // 用来标示是否是有编辑权限
    var canCheck = false

    /**
     * switchMap stops following the previous repository LiveData when a new request arrives. A
     * null request yields a LiveData that never emits.
     */
    var explainBlockResponse: LiveData<Resource<ExplainBlockResponse>> = Transformations.switchMap(explainBlockRequest) {
        if (it == null) MutableLiveData() else Repos.getReposInstance().explainBlock(it)
    }

    var addExplainBlockResponse: LiveData<Resource<EmptyResponse?>> = Transformations.switchMap(addExplainBlockRequest) {
        if (it == null) MutableLiveData() else Repos.getReposInstance().addExplainBlock(it)
    }

    /**
     * Built on first access and reused afterwards, so every read returns the same list instance.
     */
    val types by lazy {
        val list = ArrayList<String>()
        list.add("小区户型")
        list.add("配套设施")
        list.add("附近学校")
        list.add("其他")
        return@lazy list
    }

    var choiceType = ""

    fun blockList(block_id:String) {
        val request = BidDetailRequest()
        request.block_id = block_id
        // Assigning value uses setValue, so this must be called on the main thread.
        explainBlockRequest.value = request
    }

    fun addExplainBlock(block_id:String, content:String, type:Int, image:String) {
        val request = AddExplainBlockRequest(block_id, content, type, image)
        addExplainBlockRequest.value = request
    }

    /**
     * Binds retry, delete and click callbacks to the view and shows the picture. The upload is
     * queued only when isUpload is true and the path is non-empty.
     */
    fun addImage(path: String, view: UploadView, activity: CommuityReadActivity, isUpload:Boolean) {
        view.setListener(object : UploadView.OnUIControllListener {
            // 重新上传
            override fun retryUploadPic() {
                upload.addTask(view.tag.toString(), view.tag.toString(), 0)
            }

            // 删除图片
            override fun deletePic() {
                if (view.tag != null) {
                    upload.cancelTask(view.tag.toString())
                }
                // Removing from both collections keeps them in step. For a view with no tag,
                // nothing matches and both removals do nothing.
                picPath.remove(view.tag)
                imageUrlMaps.remove(view.tag)
                view.resetPic()
                activity.changeCommitUI()
            }

            // 显示图片
            override fun clickPic() {
                // A view without a tag holds no picture, so tapping it opens the picker instead of
                // a preview.
                if (view.tag == null) {
                    choicePic(activity)
                } else {
                    val images = ArrayList<Uri>()
                    images.add(if (view.tag!!.toString().startsWith("http")) Uri.parse(view.tag!!.toString()) else Uri.parse("file://" + view.tag))
                    Utils.showPreview(activity, 0, images)
                }
            }

        })
        view.loadPic(path)
        if (!TextUtils.isEmpty(path) && isUpload) {
            // Posting to the view defers queuing until after the view's pending work on the UI
            // thread, which follows loadPic.
            view.post {
                upload.addTask(path, OtherUtils.getPicTag(path), 0)
            }
        }
    }

    // 当展示已有图片的时候使用此方法
    fun addExistsImage(path: String, view: UploadView, activity: CommuityReadActivity, canEdit:Boolean) {
        // Passing false queues no upload, and the path then maps to itself because the picture is
        // already on the server.
        addImage(path, view, activity, false)
        view.uploadSuccess()
        picPath.add(path)
        imageUrlMaps[path] = path
        if (!canEdit) {
            view.canNotEdit()
        }
    }

    // 刷新上传图片的状态
    fun refreshImage(view: UploadView, path: String, percent: Int, statue: UploadTaskModel.UploadState, url: String) {
        // Any state other than success or failure is treated as in progress and shows the
        // percentage mask.
        when (statue) {
            UploadTaskModel.UploadState.UPLOADSUCCESS -> {
                view.uploadSuccessWithImage()
                view.findViewById<ImageView>(R.id.iv_releasehousepic_play).visibility = View.GONE
                // Replaces the local path's value with the returned URL. The LinkedHashMap keeps
                // the pictures in the order they were added.
                imageUrlMaps[path] = url
            }
            UploadTaskModel.UploadState.UPLOADFAIL -> view.uploadError()
            else -> view.uploadMaskPercent(percent)
        }
    }

    fun choicePic(activity: CommuityReadActivity) {
        // Builds the sheet's three buttons by hand. Camera and gallery pass different codes (102,
        // 105) so their results can be told apart.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet_button_3, null, false)
        val customActionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "设置图片",
                -1, "", -1, "", -1, true,
                contentView, null, null)
        val tv_choice1 = contentView.findViewById<TextView>(R.id.pop_three_choice1)
        tv_choice1.text = "拍照"
        tv_choice1.setOnClickListener {
            Utils.takePhoto(activity, 102, false)
            customActionSheetFragment.dismiss()
        }
        val tv_choice2 = contentView.findViewById<TextView>(R.id.pop_three_choice2)
        tv_choice2.text = "从相册获取"
        tv_choice2.setOnClickListener {
            Utils.choicePic(activity, 1, 105)
            customActionSheetFragment.dismiss()
        }
        val tv_cancel = contentView.findViewById<TextView>(R.id.pop_three_cancel)
        tv_cancel.text = "取消"
        tv_cancel.setOnClickListener { customActionSheetFragment.dismiss() }
    }
}
