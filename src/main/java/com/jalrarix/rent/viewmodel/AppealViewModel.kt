/*
 * Backs an appeal detail screen that collects images and up to two videos, tracks their uploads
 * and then submits the appeal. Images become 80dp tiles in a GridLayout and are queued in
 * AppealUploadManager; refreshPic and refreshVideo turn upload callbacks into tile states and
 * record the returned URLs. Successful uploads land in imageUrlMaps and in videoUrlMaps (keyed by
 * video slot), and commitAllInfo copies both maps into requestBean. Assigning that request to a
 * LiveData makes a switchMap call the repository, so requestBean must be set before commitAllInfo.
 * Each video slot has its own request LiveData and response stream.
 */
package com.jalrarix.rent.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AppealDetailRequest
import com.jalrarix.rent.beans.UploadVideoRequest
import com.jalrarix.rent.beans.UploadVideoResponse
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.ui.activity.appeal.AppealDetailActivity
import com.jalrarix.rent.ui.activity.appeal.LocalVideoPlayerActivity
import com.jalrarix.rent.ui.activity.appeal.VideoResultActivity
import com.jalrarix.rent.ui.view.UploadView
import com.jalrarix.rent.utils.AppealUploadManager
import com.jalrarix.rent.utils.OtherUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.bean.UploadTaskBean
import com.lanberen.imagelibrary.commonutils.Utils

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds all picker, tile and upload state for one appeal screen, so it lives as long as the
 * screen's ViewModel scope.
 */
class AppealViewModel : ViewModel() {

    // 抽象成图片集合
    val picPath = ArrayList<String>()

    // 只提供上传的图片（包括之前的和当前）
    val imageUrlMaps = LinkedHashMap<String, String>()
    /**
     * Keyed by video slot as a string ("1" or "2"); the value is the asset id or upload URL that
     * commitAllInfo sends.
     */
    val videoUrlMaps = LinkedHashMap<String, String>()

    // 用于建立视频url和本地path的关联
    val videoDownloadRelation = HashMap<String, String>()

    // 视频创建一个图片上传管理
    val upload by lazy { AppealUploadManager() }

    // 提交整个数据
    private val appealDetailRequest = MutableLiveData<AppealDetailRequest>()
    /**
     * If this is still null when commitAllInfo runs, the posted value is null and
     * appealDetailResonse switches to an empty LiveData, so no request is made.
     */
    var requestBean: AppealDetailRequest? = null

    // 上传视频
    private val uploadVideoRequest1 = MutableLiveData<UploadVideoRequest>()
    /**
     * A separate source per video slot means a new upload in one slot replaces only that slot's
     * switchMap source, not the other one.
     */
    private val uploadVideoRequest2 = MutableLiveData<UploadVideoRequest>()

    /**
     * Only tiles that reached UPLOADSUCCESS or were restored as existing are in the maps, so
     * uploads still in progress are left out. LinkedHashMap keeps insertion order; for example,
     * two successful images give two ImageBeans in the order they finished.
     */
    fun commitAllInfo() {
        // 将所有图片装载
        val images = ArrayList<AppealDetailRequest.ImageBean>()
        imageUrlMaps.entries.forEach {
            images.add(AppealDetailRequest.ImageBean().apply {
                url = it.value
            })
        }
        requestBean?.setImage(images)

        // 将所有视频装载
        val videos = ArrayList<AppealDetailRequest.VideoBean>()
        videoUrlMaps.entries.forEach {
            videos.add(AppealDetailRequest.VideoBean().apply {
                assetId = it.value
            })
        }

        requestBean?.setVideo(videos)

        // 触发请求
        appealDetailRequest.value = requestBean
    }

    /**
     * switchMap drops the previous repository LiveData whenever a new request is posted, so only
     * the latest submission's result is observed.
     */
    var appealDetailResonse = Transformations.switchMap(appealDetailRequest) {
        if (it == null) {
            return@switchMap MutableLiveData<Resource<EmptyResponse>>()
        }
        Repos.getReposInstance().addAppeal(it)
    }

    var uploadVideoResponse1 = Transformations.switchMap(uploadVideoRequest1) {
        if (it == null) {
            return@switchMap MutableLiveData<Resource<UploadVideoResponse>>()
        }
        Repos.getReposInstance().uploadVideo(it) as LiveData<Resource<UploadVideoResponse>>
    }

    var uploadVideoResponse2 = Transformations.switchMap(uploadVideoRequest2) {
        if (it == null) {
            return@switchMap MutableLiveData<Resource<UploadVideoResponse>>()
        }
        Repos.getReposInstance().uploadVideo(it) as LiveData<Resource<UploadVideoResponse>>
    }

    /**
     * Both extras must be present: the !! throws a NullPointerException if data, the cover path or
     * the video path is missing. The file is sent as the multipart part "file" with an
     * octet-stream type, and the upload starts only while uploadVideoResponse1 is observed.
     */
    fun uploadVideo1(data: Intent?, uploadView: UploadView) {
        val coverpath = data?.getStringExtra("intent_coverpath")
        val path = data?.getStringExtra("intent_path")
        uploadView.loadPic(coverpath!!, path!!)

        val file = File(path)
        val requestBody = RequestBody.create(
                MediaType.parse("application/octet-stream"),
                file)
        val body = MultipartBody.Part
                .createFormData("file", file.name, requestBody)


        uploadVideoRequest1.value = UploadVideoRequest(body)
    }

    /**
     * Same as uploadVideo1 but feeds slot 2's request, so its result appears on
     * uploadVideoResponse2.
     */
    fun uploadVideo2(data: Intent?, uploadView: UploadView) {
        val coverpath = data?.getStringExtra("intent_coverpath")
        val path = data?.getStringExtra("intent_path")
        uploadView.loadPic(coverpath!!, path!!)

        val file = File(path)
        val requestBody = RequestBody.create(
                MediaType.parse("application/octet-stream"),
                file)
        val body = MultipartBody.Part
                .createFormData("file", file.name, requestBody)

        uploadVideoRequest2.value = UploadVideoRequest(body)
    }

    /**
     * Restores a video that was already uploaded, without queueing any upload. position becomes
     * the map key, so position 2 writes "2", the same key that refreshVideo fills for the second
     * view and that initVideoView's deletePic removes.
     */
    fun addExistsVideo(imagePath: String, videoPath: String, assetsId: String, uploadView: UploadView, position: Int, canEdit: Boolean) {
        uploadView.loadPic(imagePath, videoPath)
        uploadView.uploadSuccessWithImage()
        if (!canEdit) {
            uploadView.canNotEdit()
        }
        videoUrlMaps["$position"] = assetsId
        videoDownloadRelation["$position"] = videoPath
    }

    /**
     * Type "1" plus requestCode lets the activity get the preview's outcome back in
     * onActivityResult.
     */
    fun preSee(activity: AppealDetailActivity, intent_path: String, intent_coverpath: String, requestCode: Int) {
        val intent = Intent(activity, VideoResultActivity::class.java)
        intent.putExtra("intent_path", intent_path)
        intent.putExtra("intent_coverpath", intent_coverpath)
        intent.putExtra("intent_type", "1")
        activity.startActivityForResult(intent, requestCode)
    }


    /**
     * Any path starting with "http" counts as remote and is passed with a different extra key than a
     * local file. The position is passed as a string.
     */
    fun see(context: Context, urlPath: String, position: Int) {
        // 网络地址与本地路径分别传递
        val intent = Intent(context, LocalVideoPlayerActivity::class.java)
        if (urlPath.startsWith("http")) {
            intent.putExtra("intnet_url_path", urlPath)
            intent.putExtra("intent_position", "" + position)
        } else {
            intent.putExtra("intent_path", urlPath)
        }
        intent.putExtra("intent_type", "2")
        context.startActivity(intent)
    }

    /**
     * An empty path builds the add tile, whose click opens choicePic; a non-empty path is queued
     * for upload under getPicTag(path). A position of -1 appends the tile, and any other value
     * inserts it at that child index.
     */
    fun addImage(activity: AppealDetailActivity, layout_appealdetail_addimage: GridLayout, path: String, position: Int) {
        val v = LayoutInflater.from(activity).inflate(R.layout.view_upload, null, false)
        val uploadView = v as UploadView
        uploadView.setListener(object : UploadView.OnUIControllListener {
            override fun retryUploadPic() {
                retryPic(path)
            }

            override fun deletePic() {
                // 1、从上传队列移除
                upload.cancelTask(OtherUtils.getPicTag(path))
                // 2、从图片集合移除
                picPath.remove(path)
                // Cancelling first stops later progress events for this path. Removing the map
                // entry keeps the image out of commitAllInfo. If picPath drops from 3 to 2, a
                // fresh add tile is appended; a drop from 2 to 1 adds nothing.
                imageUrlMaps.remove(path)
                // 3、从UI界面移除
                layout_appealdetail_addimage.removeView(v)

                // 如果移除时图片只有2张，则增加添加按钮
                if (picPath.size == 2) {
                    addImage(activity, layout_appealdetail_addimage, "", -1)
                }
            }

            override fun clickPic() {
                // 1、没有图片就点击打开相册获取
                // 2、有图片就放大展示
                if (TextUtils.isEmpty(path)) {
                    // 获取图片相关逻辑
                    choicePic(activity)
                    return
                }

                // 大图展示
                val localpics = ArrayList<Uri>()
                localpics.add(Uri.parse(if (path.startsWith("http")) path else "file://" + path))
                Utils.showPreview(activity, 0, localpics)
            }
        })
        uploadView.loadPic(path)

        if (!TextUtils.isEmpty(path)) {
            // post delays addTask until after this method has added the tile to the grid, so the
            // view exists when upload callbacks look it up.
            uploadView.post {
                // 表示图片是真实的
                upload.addTask(path, OtherUtils.getPicTag(path), null)
            }
        }

        // 添加控件时，设置相关的布局参数
        val params = GridLayout.LayoutParams().apply {
            width = SizeUtils.dp2px(80f)
            height = SizeUtils.dp2px(80f)
            rightMargin = SizeUtils.dp2px(4f)
        }

        if (position != -1) {
            layout_appealdetail_addimage.addView(v, position, params)
        } else {
            // 往GridLayout添加视图
            layout_appealdetail_addimage.addView(v, params)
        }
    }

    /**
     * Re-queues the same path under the same tag, so a retried upload reports to the same tile.
     */
    fun retryPic(path: String) {
        upload.addTask(path, OtherUtils.getPicTag(path), null)
    }


    /**
     * Finds the tile whose tag equals path. If it was deleted, the event is ignored. Any state
     * other than fail or success is treated as progress and draws percent on the mask. Success
     * stores url under the local path, which is what commitAllInfo later sends.
     */
    fun refreshPic(layout_appealdetail_addimage: GridLayout, path: String, percent: Int, statue: UploadTaskBean.UploadState, url: String) {
        val view = layout_appealdetail_addimage.findViewWithTag<UploadView>(path)
        if (view != null) {
            when (statue) {
                UploadTaskBean.UploadState.UPLOADFAIL -> {
                    view.uploadError()
                }
                UploadTaskBean.UploadState.UPLOADSUCCESS -> {
                    view.uploadSuccess()
                    imageUrlMaps[path] = url
                }
                else -> {
                    view.uploadMaskPercent(percent)
                }
            }
            return
        }
    }

    /**
     * Unlike addImage, this adds the path to picPath itself and queues no upload. A non-empty path
     * is marked uploaded at once and mapped to itself, since it is already a usable URL. canEdit
     * false also locks the tile.
     */
    fun addExistsImage(activity: AppealDetailActivity, layout_appealdetail_addimage: GridLayout, path: String, position: Int, canEdit: Boolean) {
        picPath.add(path)

        val v = LayoutInflater.from(activity).inflate(R.layout.view_upload, null, false)
        val uploadView = v as UploadView
        uploadView.setListener(object : UploadView.OnUIControllListener {
            override fun retryUploadPic() {
                retryPic(path)
            }

            override fun deletePic() {
                // 1、从上传队列移除
                upload.cancelTask(OtherUtils.getPicTag(path))
                // 2、从图片集合移除
                picPath.remove(path)
                imageUrlMaps.remove(path)
                // 3、从UI界面移除
                layout_appealdetail_addimage.removeView(v)

                // 如果移除时图片只有2张，则增加添加按钮
                if (picPath.size == 2) {
                    addImage(activity, layout_appealdetail_addimage, "", -1)
                }
            }

            override fun clickPic() {
                // 1、没有图片就点击打开相册获取
                // 2、有图片就放大展示
                if (TextUtils.isEmpty(path)) {
                    // 获取图片相关逻辑
                    choicePic(activity)
                    return
                }

                // 大图展示
                val localpics = ArrayList<Uri>()
                localpics.add(Uri.parse(if (path.startsWith("http")) path else "file://" + path))
                Utils.showPreview(activity, 0, localpics)
            }

        })
        uploadView.loadPic(path)

        if (!TextUtils.isEmpty(path)) {
            uploadView.uploadSuccess()
            imageUrlMaps[path] = path

            if (!canEdit) {
                uploadView.canNotEdit()
            }
        }

        // 添加控件时，设置相关的布局参数
        val params = GridLayout.LayoutParams().apply {
            width = SizeUtils.dp2px(80f)
            height = SizeUtils.dp2px(80f)
            rightMargin = SizeUtils.dp2px(4f)
        }


        if (position != -1) {
            layout_appealdetail_addimage.addView(v, position, params)
        } else {
            // 往GridLayout添加视图
            layout_appealdetail_addimage.addView(v, params)
        }
    }

    /**
     * position is this view's slot key, so it must match the "1"/"2" keys that refreshVideo writes
     * for the same view.
     */
    fun initVideoView(iv_appealdetail_video: UploadView, activity: AppealDetailActivity, requestCode: Int, position: Int) {
        // event的回调在这里处理
        iv_appealdetail_video.setListener(object : UploadView.OnUIControllListener {
            // The tag holds the local video path; cancelling by its tag stops a pending upload
            // before the slot is cleared and its keys are removed.
            override fun deletePic() {
                with(iv_appealdetail_video) {
                    if (tag != null) {
                        this@AppealViewModel.upload.cancelTask(OtherUtils.getPicTag(tag.toString()))
                    }
                    resetPic()
                }
                videoUrlMaps.remove("$position")
                videoDownloadRelation.remove("$position")
            }

            // A null tag means an empty slot, so a click records a new video. Otherwise the video
            // plays only if the slot has a recorded local path.
            override fun clickPic() {
                // 先考虑没有播放的情况
                with(iv_appealdetail_video) {
                    if (tag == null) {
                        Utils.takeVideo(activity, requestCode, 60, false)
                        return
                    }

                    // 播放已关联本地路径的视频
                    if (videoDownloadRelation["$position"] != null) {
                        see(activity, videoDownloadRelation["$position"]!!, position)
                    }
                }
            }

            override fun retryUploadPic() {
                // Retry reuses the path kept in the tag, so the new task reports under the same
                // tag.
                val path = iv_appealdetail_video.tag.toString()

                upload.addVideoTask(path, OtherUtils.getPicTag(path))

            }

        })
    }

    /**
     * The event path is matched against each view's tag, and the first match wins. Slot keys are
     * fixed as "1" for the first view and "2" for the second, so a success here overwrites
     * whatever addExistsVideo stored under that key.
     */
    fun refreshVideo(iv_appealdetail_video1: UploadView, iv_appealdetail_video2: UploadView, path: String, percent: Int, statue: UploadTaskBean.UploadState, url: String) {
        if (iv_appealdetail_video1.tag != null && iv_appealdetail_video1.tag == path) {
            when (statue) {
                UploadTaskBean.UploadState.UPLOADFAIL -> {
                    iv_appealdetail_video1.uploadError()
                }
                UploadTaskBean.UploadState.UPLOADSUCCESS -> {
                    iv_appealdetail_video1.uploadSuccessWithImage()
                    videoUrlMaps["1"] = url
                    videoDownloadRelation["1"] = path
                }
                else -> {
                    iv_appealdetail_video1.uploadMaskPercent(percent)
                }
            }
            return
        }

        if (iv_appealdetail_video2.tag != null && iv_appealdetail_video2.tag == path) {
            when (statue) {
                UploadTaskBean.UploadState.UPLOADFAIL -> {
                    iv_appealdetail_video2.uploadError()
                }
                UploadTaskBean.UploadState.UPLOADSUCCESS -> {
                    iv_appealdetail_video2.uploadSuccessWithImage()
                    videoUrlMaps["2"] = url
                    videoDownloadRelation["2"] = path
                }
                else -> {
                    iv_appealdetail_video2.uploadMaskPercent(percent)
                }
            }
            return
        }
    }

    /**
     * Photo results return with request code 102 and album results with 105. The album limit is 3
     * - picPath.size, so with one image present the user may pick up to two. Every button
     * dismisses the sheet.
     */
    fun choicePic(activity: AppealDetailActivity) {
        val fviews = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet_button_3, null, false)
        var leaveDialog = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "设置图片", -1, "", -1, "", -1, true, fviews, null, null)
        val tv_leave = fviews.findViewById<TextView>(R.id.pop_three_choice1)
        tv_leave.text = "拍照"
        tv_leave.setOnClickListener {
            Utils.takePhoto(activity, 102, false)
            leaveDialog.dismiss()
        }
        val tv_other1 = fviews.findViewById<TextView>(R.id.pop_three_choice2)
        tv_other1.text = "从相册获取"
        tv_other1.setOnClickListener {
            Utils.choicePic(activity, 3 - picPath.size, 105)
            leaveDialog.dismiss()
        }
        val tv_other2 = fviews.findViewById<TextView>(R.id.pop_three_cancel)
        tv_other2.text = "取消"
        tv_other2.setOnClickListener { leaveDialog.dismiss() }
    }

    // 开启定位
    fun startLocated(mLocClient: LocationClient, action: ((p0: BDLocation?) -> Unit)) {
        val locationListener = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(p0: BDLocation?) {
                if (p0 != null && !TextUtils.isEmpty(p0.addrStr)) {
                    mLocClient.stop()
                }
                action.invoke(p0)
            }
        }
        // The listener is registered before start so the first fix is not missed; the options
        // request bd09ll coordinates and address details.
        mLocClient.registerLocationListener(locationListener)

        val option = LocationClientOption().apply {
            setCoorType("bd09ll")
            scanSpan = 5 * 1000
            setIsNeedAddress(true) // 设置是否需要地址信息
        }
        mLocClient.locOption = option
        mLocClient.start()
    }

}
