/*
 * Shows an appeal form that either creates a new appeal or edits or views an existing one, with an
 * image-and-contact part and a video-and-location part switched on by the "info_appeal" and
 * "video_appeal" extras. initParams builds the view model, the two video slots, the upload
 * listener, the LiveData observers and the button states, and loadData then fills the form from
 * those objects, so it depends on initParams having run first. Upload progress from the view
 * model's uploader is packed into a Message and passed to MyHandler, which sends picture paths to
 * refreshPic and anything else to refreshVideo. Camera, gallery and preview results come back
 * through onActivityResult, which chains the request codes into the next screen or into an upload.
 * A 500 ms poll recolours the submit buttons, and commitAllInfo checks the form again, fills the
 * request bean and submits; on success the user is sent back to AppealListActivity with
 * needRefresh true.
 */
package com.jalrarix.rent.ui.activity.appeal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.NetworkUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AppealDetailRequest
import com.jalrarix.rent.beans.UploadVideoResponse
import com.jalrarix.rent.databinding.ActivityAppealdetailBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.UploadView
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.AppealViewModel
import com.baidu.location.LocationClient
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.imagelibrary.bean.UploadTaskBean
import com.lanberen.imagelibrary.camera.CameraPreviewActivity
import com.lanberen.imagelibrary.commonutils.Utils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.imageResource

class AppealDetailActivity : BaseRentDataBindingActivity<ActivityAppealdetailBinding>() {
    /**
     * Subscription to VideoBean events on the RxBus; onDestroy disposes it and sets it to null.
     */
    private var disposableUpdateDownloadVideo: Disposable? = null
    /**
     * Interval subscription started by canCommit; onDestroy disposes it so the poll stops touching
     * views once the screen is destroyed.
     */
    private var checkUIChangeDisposable: Disposable? = null

    /**
     * Site-survey toggle. loadData seeds it from survey == 1, the row click flips it, and
     * commitAllInfo writes it back as 1 or 0 only in info-appeal mode.
     */
    private var realexplor = false
    var vm: AppealViewModel? = null
    /**
     * Lazy, so the location client is built on first use: either startLocated in loadData or the
     * isStarted check in onDestroy.
     */
    private val mLocClient by lazy {
        LocationClient(this)
    }

    /**
     * Slot 1 and slot 2 of the video area. Existing video index 0 goes to the first slot, request
     * code 122 and key "1", and the second slot uses 123 and key "2".
     */
    var iv_appealdetail_video1: UploadView? = null
    var iv_appealdetail_video2: UploadView? = null
    /**
     * Local paths of the recorded videos, taken from "intent_path" on results 124/125 and stored
     * under "1"/"2" in videoDownloadRelation once the matching upload succeeds.
     */
    var vPath1: String? = ""
    var vPath2: String? = ""

    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    private var handler: Handler = MyHandler(this)

    /**
     * Holds the activity through a WeakReference, so queued progress messages do not keep a
     * finished activity reachable; a message that arrives after the activity is gone is dropped.
     */
    private class MyHandler(activity: AppealDetailActivity) : Handler() {
        private val mActivity: WeakReference<AppealDetailActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivity.get()
            if (activity != null) {
                // The keys read here are the ones the upload listener in initParams puts into the
                // Bundle: path, percent, statue and url.
                if (msg.data != null) {
                    val path = msg.data.getString("path")
                    val percent = msg.data.getInt("percent")
                    val statue = msg.data.getSerializable("statue") as UploadTaskBean.UploadState
                    val url = msg.data.getString("url")
                    // Routing is a case-sensitive substring test anywhere in the path. "/a/p.jpg"
                    // goes to refreshPic, and "/a/v.mp4" goes to refreshVideo.
                    if (path!!.indexOf(".jpg") != -1 || path.indexOf(".png") != -1 || path.indexOf(".jpeg") != -1) {
                        activity.vm?.refreshPic(
                            activity.findViewById(R.id.layout_appealdetail_addimage),
                            path,
                            percent,
                            statue,
                            url!!
                        )
                    } else {
                        // Both video views are handed over, and refreshVideo decides which one the
                        // path belongs to.
                        activity.vm?.refreshVideo(
                            activity.iv_appealdetail_video1!!,
                            activity.iv_appealdetail_video2!!,
                            path,
                            percent,
                            statue,
                            url!!
                        )
                    }
                }
            }
        }
    }

    /**
     * Takes one of two branches. If a "requestBean" extra is present, the form is rebuilt from
     * that saved appeal; if not, an empty bean is made from the id extras. After either branch, an
     * editable screen asks for location and camera permissions, or camera only.
     */
    override fun loadData() {
        if (intent.getSerializableExtra("requestBean") != null) {
            // report_id is always overwritten from its own extra, even when the serialized bean
            // already carries one.
            vm?.requestBean = intent.getSerializableExtra("requestBean") as AppealDetailRequest?
            vm?.requestBean?.report_id = intent.getStringExtra("report_id")
            // Each saved image is added as a tile with the canEdit flag, so in read-only mode the
            // tiles cannot be changed.
            vm?.requestBean?.image?.forEach {
                vm?.addExistsImage(
                    this,
                    findViewById(R.id.layout_appealdetail_addimage),
                    it.url,
                    -1,
                    intent.getBooleanExtra("canEdit", true)
                )
            }
            // Adds the empty "add" tile when the saved list has any size other than three and the
            // screen is editable. With 2 saved images one add tile follows; with 3 there is none.
            if (vm?.requestBean?.image != null && vm?.requestBean?.image!!.size != 3 && intent.getBooleanExtra(
                    "canEdit",
                    true
                )
            ) {
                // An empty path is the marker for the "add" tile, here and in onActivityResult.
                vm?.addImage(this, findViewById(R.id.layout_appealdetail_addimage), "", -1)
            }

            // Index 0 fills the first video slot as number 1. Any other index fills the second
            // slot as number index + 1.
            vm?.requestBean?.video?.forEachIndexed { index, videoBean ->
                vm?.addExistsVideo(
                    videoBean.coverImage,
                    videoBean.url,
                    videoBean.assetId,
                    (if (index == 0) iv_appealdetail_video1 else iv_appealdetail_video2)!!,
                    index + 1, intent.getBooleanExtra("canEdit", true)
                )
            }

            findViewById<EditText>(R.id.ed_appealdetail_name).setText(vm?.requestBean?.truename!!)
            findViewById<EditText>(R.id.ed_appealdetail_tel).setText(vm?.requestBean?.owner_phone!!)
            findViewById<EditText>(R.id.ed_appealdetail_reason).setText(vm?.requestBean?.reason!!)
            // survey 1 means the site-survey option was chosen, and both the flag and its icon
            // follow it.
            realexplor = vm?.requestBean?.survey!! == 1
            findViewById<ImageView>(R.id.iv_appealdetail_realexplor).imageResource =
                if (vm?.requestBean?.survey!! == 1)
                    R.mipmap.ic_real_exploration_pressed
                else
                    R.mipmap.ic_real_exploration_nor
            findViewById<TextView>(R.id.tv_appealdetail_address).text =
                vm?.requestBean?.position_info

            // The rejection panel stays hidden unless a non-empty "reject_reason" extra is
            // present.
            intent.getStringExtra("reject_reason")!!.let {
                if (it.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.layout_appealdetail_desp).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tv_appealdetail_desp).text =
                        intent.getStringExtra("reject_reason")
                }
            }
        } else {
            // A new appeal starts from a blank bean holding only the id and the two mode flags
            // from the intent.
            vm?.requestBean = AppealDetailRequest()
            vm?.requestBean?.report_id = intent.getStringExtra("report_id")
            vm?.requestBean?.info_appeal = intent.getStringExtra("info_appeal")
            vm?.requestBean?.video_appeal = intent.getStringExtra("video_appeal")

            // Queued with post so the first add tile is inserted after the current setup pass
            // rather than inline.
            findViewById<GridLayout>(R.id.layout_appealdetail_addimage).post {
                vm?.addImage(this, findViewById(R.id.layout_appealdetail_addimage), "", -1)
            }

            // Loading an empty path puts both video slots into their blank state.
            iv_appealdetail_video1!!.loadPic("")
            iv_appealdetail_video2!!.loadPic("")
        }

        // Location is needed only when the video part is active, because the address shown there
        // comes from the location fix. Info-only appeals ask for the camera alone.
        if (intent.getBooleanExtra("canEdit", true)) {
            if (intent.getStringExtra("video_appeal") == "1") {
                // With no network the location lookup is skipped. The dialog's confirm button
                // returns to the list with needRefresh false, and CLEAR_TOP with SINGLE_TOP reuses
                // the list activity already in the task and closes this one.
                if (!NetworkUtils.isConnected()) {
                    ChoiceDialog.getInstanceByTextCommit("无法获取定位信息，请确认当前网络状态是否通畅", "确定")
                        .apply {
                            setOnDialogPosListener {
                                val intent =
                                    Intent(this@AppealDetailActivity, AppealListActivity::class.java)
                                intent.putExtra("needRefresh", false)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                this@AppealDetailActivity.startActivity(intent)
                            }
                        }.show(this@AppealDetailActivity)
                } else {
                    // A fix with a non-empty addrStr fills the address. A null fix or an empty
                    // address shows the same dialog that leads back to the list.
                    vm?.startLocated(mLocClient) {
                        if (it != null && it.addrStr.isNotEmpty()) {
                            findViewById<TextView>(R.id.tv_appealdetail_address).text =
                                it.addrStr
                        } else {
                            ChoiceDialog.getInstanceByTextCommit("无法获取定位信息，请确认当前网络状态是否通畅", "确定")
                                .apply {
                                    setOnDialogPosListener {
                                        val intent = Intent(
                                            this@AppealDetailActivity,
                                            AppealListActivity::class.java
                                        )
                                        intent.putExtra("needRefresh", false)
                                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        this@AppealDetailActivity.startActivity(intent)
                                    }
                                }.show(this@AppealDetailActivity)
                        }
                    }
                    // Called straight after location starts, without waiting for the callback, so
                    // the permission request and the location lookup run side by side.
                    showNextLocationAndCamera()
                }
            } else {
                showNextCamera()
            }
        }
    }

    /**
     * setDark runs before super.onCreate, so it is applied before the base class sets up the
     * window and content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Layout resource the base activity inflates.
     */
    override fun initViews() = R.layout.activity_appealdetail

    override fun setStatusBarColor() = Color.WHITE

    override fun setStatusBarTranslucent() = 0

    /**
     * Must run before loadData, which dereferences vm and both video views set here.
     */
    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "申诉详情"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        // Scoped to this activity through ViewModelProviders, so its LiveData and stored maps
        // survive configuration changes.
        vm = ViewModelProviders.of(this).get(AppealViewModel::class.java)
        iv_appealdetail_video1 = findViewById(R.id.iv_appealdetail_video1)
        iv_appealdetail_video2 = findViewById(R.id.iv_appealdetail_video2)
        // The listener never updates views itself. It copies each progress event into a Bundle and
        // sends it through handler, so the view changes happen in handleMessage on the handler's
        // looper.
        vm?.upload?.addListener {
            println("${it.url}   ${it.statue}   ${it.progress}")
            val message = Message()
            val bundle = Bundle()
            bundle.putString("path", it.filePath)
            bundle.putInt("percent", it.progress)
            bundle.putSerializable("statue", it.statue)
            bundle.putString("url", it.url)
            message.data = bundle
            handler.sendMessage(message)
        }
        // Each VideoBean event maps its assetId to its url in videoDownloadRelation, and the write
        // is moved onto the main thread.
        disposableUpdateDownloadVideo =
            RxBus.getDefault().toObservable(AppealDetailRequest.VideoBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    vm?.videoDownloadRelation!!.put(it.assetId!!, it.url!!)
                }

        // The second argument is the request code the slot's recording returns with (122 or 123),
        // and the third is the slot number.
        vm?.initVideoView(iv_appealdetail_video1!!, this, 122, 1)
        vm?.initVideoView(iv_appealdetail_video2!!, this, 123, 2)

        // A successful submit shows the server message and returns to the list with needRefresh
        // true, so the list reloads.
        vm?.appealDetailResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource?.data?.message)
                val intent = Intent(this@AppealDetailActivity, AppealListActivity::class.java)
                intent.putExtra("needRefresh", true)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {

            }
        })
        // On success the first slot shows as complete at 100%, and key "1" maps to the remote URL
        // in videoUrlMaps and to the local vPath1 in videoDownloadRelation. videoUrlMaps reaches
        // size 2, the value the submit checks need, only after both slots succeed.
        vm?.uploadVideoResponse1?.observe(this, object : BaseObserver2<UploadVideoResponse>(this) {
            override fun onError(tResource: Resource<UploadVideoResponse>?) {
                iv_appealdetail_video1!!.uploadError()
            }

            override fun onSucess(tResource: Resource<UploadVideoResponse>?) {
                if (tResource == null) {
                    return
                }
                iv_appealdetail_video1!!.uploadSuccessWithImage()
                iv_appealdetail_video1!!.uploadMaskPercent(100)
                vm!!.videoUrlMaps.put("1", tResource.data?.url!!)
                vm!!.videoDownloadRelation.put("1", vPath1!!)
            }

        })
        // Same as the first slot but for key "2" and vPath2.
        vm?.uploadVideoResponse2?.observe(this, object : BaseObserver2<UploadVideoResponse>(this) {
            override fun onError(tResource: Resource<UploadVideoResponse>?) {
                iv_appealdetail_video2!!.uploadError()
            }

            override fun onSucess(tResource: Resource<UploadVideoResponse>?) {
                if (tResource == null) {
                    return
                }
                iv_appealdetail_video2!!.uploadSuccessWithImage()
                iv_appealdetail_video2!!.uploadMaskPercent(100)
                vm!!.videoUrlMaps.put("2", tResource.data?.url!!)
                vm!!.videoDownloadRelation.put("2", vPath2!!)
            }

        })
        // Flips the survey flag and swaps the icon. Nothing is sent until commitAllInfo reads the
        // flag.
        findViewById<LinearLayout>(R.id.layout_appealdetail_realexplor).setOnClickListener {
            realexplor = !realexplor
            findViewById<ImageView>(R.id.iv_appealdetail_realexplor).imageResource =
                if (realexplor)
                    R.mipmap.ic_real_exploration_pressed
                else
                    R.mipmap.ic_real_exploration_nor
        }
        // Both submit buttons run the same routine, which checks the active mode itself.
        findViewById<TextView>(R.id.layout_appealdetail_only).setOnClickListener {
            commitAllInfo()
        }
        findViewById<TextView>(R.id.layout_appealdetail_all).setOnClickListener {
            commitAllInfo()
        }
        // With both modes active the layout stays as inflated. Info-only hides the video block,
        // video-only hides the image block, and each single mode shows the "only" button instead
        // of "all".
        if (intent.getStringExtra("info_appeal") == "1" && intent.getStringExtra("video_appeal") == "1") {

        } else if (intent.getStringExtra("info_appeal") == "1") {
            findViewById<LinearLayout>(R.id.layout_appealdetail_video).visibility = View.GONE
            findViewById<TextView>(R.id.layout_appealdetail_all).visibility = View.GONE
            findViewById<TextView>(R.id.layout_appealdetail_only).visibility = View.VISIBLE
        } else if (intent.getStringExtra("video_appeal") == "1") {
            findViewById<LinearLayout>(R.id.layout_appealdetail_image).visibility = View.GONE
            findViewById<TextView>(R.id.layout_appealdetail_all).visibility = View.GONE
            findViewById<TextView>(R.id.layout_appealdetail_only).visibility = View.VISIBLE
        }
        // Read-only mode disables the text fields and the survey row and hides both submit
        // buttons, so commitAllInfo cannot be reached.
        if (!intent.getBooleanExtra("canEdit", true)) {
            findViewById<EditText>(R.id.ed_appealdetail_name).isEnabled = false
            findViewById<EditText>(R.id.ed_appealdetail_tel).isEnabled = false
            findViewById<EditText>(R.id.ed_appealdetail_reason).isEnabled = false
            findViewById<LinearLayout>(R.id.layout_appealdetail_realexplor).isClickable = false
            findViewById<LinearLayout>(R.id.layout_appealdetail_realexplor).isEnabled = false
            findViewById<TextView>(R.id.layout_appealdetail_only).visibility = View.GONE
            findViewById<TextView>(R.id.layout_appealdetail_all).visibility = View.GONE
        }
        // An IdleHandler that returns false is removed after its first call, so the polling in
        // canCommit starts once, when the message queue first goes idle after setup.
        Looper.myQueue().addIdleHandler {
            canCommit()
            false
        }
    }

    /**
     * Stops location only if it was started, cancels running uploads, and disposes both
     * subscriptions so none of them calls back into this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mLocClient.isStarted)
            mLocClient.stop()
        vm?.upload?.stopAllTask()
        if (disposableUpdateDownloadVideo != null) {
            disposableUpdateDownloadVideo!!.dispose()
        }
        disposableUpdateDownloadVideo = null
        if (checkUIChangeDisposable != null) {
            checkUIChangeDisposable!!.dispose()
        }
        checkUIChangeDisposable = null
    }

    /**
     * Chains the media flow. 102 (photo taken) opens the preview, which returns 111. 105 is the
     * gallery pick. 122/123 (video recorded) open the video preview, which returns 124/125 and
     * starts the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelling a preview starts that capture again: a photo preview (111) retakes with 102,
        // and a video preview returns to recording with 122 or 123 for the same slot.
        if (resultCode == Activity.RESULT_CANCELED) {
            when (requestCode) {
                111 -> {
                    Utils.takePhoto(this, 102, false)
                }
                124, 125 -> {
                    when (requestCode) {
                        124 -> {
                            Utils.takeVideo(this, 122, 60, false)
                        }
                        125 -> {
                            Utils.takeVideo(this, 123, 60, false)
                        }
                    }
                }
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The captured photo path goes to CameraPreviewActivity, whose accept comes back
                // as 111.
                102 -> {
                    var path: String? = null
                    if (data != null) {
                        path = data.extras?.getString("path")
                    }
                    path!!
                    val intent = Intent(this, CameraPreviewActivity::class.java)
                    intent.putExtra("path", path)
                    startActivityForResult(intent, 111)
                }
                // Replaces the trailing add tile with the accepted photo and adds a new add tile
                // while fewer than three paths are held. With picPath going from 1 to 2 the add
                // tile returns; going from 2 to 3 it does not.
                111 -> {
                    val path: String = data?.extras?.getString("path")!!
                    findViewById<GridLayout>(R.id.layout_appealdetail_addimage).removeView(
                        findViewById<GridLayout>(
                            R.id.layout_appealdetail_addimage
                        ).getChildAt(
                            findViewById<GridLayout>(R.id.layout_appealdetail_addimage).childCount - 1
                        )
                    )
                    vm?.picPath!!.add(path)
                    vm?.addImage(this, findViewById(R.id.layout_appealdetail_addimage), path, -1)
                    if (vm?.picPath!!.size < 3) {
                        vm?.addImage(this, findViewById(R.id.layout_appealdetail_addimage), "", -1)
                    }
                }
                // Gallery selection. Each grid child's tag is collected as a string and compared
                // with each returned Uri path, so already-shown images are skipped. Tags ["/a"]
                // and a pick of ["/a", "/b"] leave tempList as ["/b"].
                105 -> {
                    val existsPath = ArrayList<String>()
                    val childCount = findViewById<GridLayout>(R.id.layout_appealdetail_addimage).childCount
                    for (i in 0 until childCount) {
                        if (findViewById<GridLayout>(R.id.layout_appealdetail_addimage).getChildAt(i).tag != null) {
                            existsPath.add(
                                findViewById<GridLayout>(R.id.layout_appealdetail_addimage).getChildAt(
                                    i
                                ).tag.toString()
                            )
                        }
                    }
                    val list = data?.extras?.getParcelableArrayList<Uri>(
                        "choiceImages"
                    )
                    val tempList = ArrayList<String>()
                    list?.run {
                        forEach {
                            if (!existsPath.contains(it.path)) {
                                tempList.add(it.path!!)
                            }
                        }
                        // When nothing new was picked the grid is left alone. Otherwise the last
                        // child, the add tile, is removed before the new tiles are appended.
                        if (tempList.size != 0) {
                            findViewById<GridLayout>(R.id.layout_appealdetail_addimage).removeView(
                                findViewById<GridLayout>(
                                    R.id.layout_appealdetail_addimage
                                ).getChildAt(
                                    findViewById<GridLayout>(R.id.layout_appealdetail_addimage).childCount - 1
                                )
                            )
                            vm?.picPath!!.addAll(tempList)
                            for (i in tempList.indices) {
                                vm?.addImage(
                                    this@AppealDetailActivity,
                                    findViewById(R.id.layout_appealdetail_addimage),
                                    tempList[i],
                                    -1
                                )
                            }
                            // The add tile goes back only while the total path count is under
                            // three.
                            if (vm?.picPath!!.size < 3) {
                                vm?.addImage(
                                    this@AppealDetailActivity,
                                    findViewById(R.id.layout_appealdetail_addimage),
                                    "",
                                    -1
                                )
                            }
                        }
                    }
                }
                // A cover frame is taken from the recorded video and saved as a JPEG named after
                // the video file under InitParams.IMAGE_PATH. "/d/v12.mp4" gives "v12", so the
                // cover is IMAGE_PATH + "/v12.jpg". If no frame comes back, the cover stays "".
                122, 123 -> {
                    val path = data!!.getStringExtra("path")
                    val bitmap = OtherUtils.getVideoCover(path!!)
                    var coverImage = ""
                    if (bitmap != null) {
                        var temp =
                            path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
                        coverImage = InitParams.IMAGE_PATH + "/" + temp + ".jpg"
                        OtherUtils.save(bitmap, File(coverImage), Bitmap.CompressFormat.JPEG, true)
                    }
                    // The bitmap is recycled only after it has been saved to disk, to release its
                    // pixel memory.
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    // The preview's request code maps the recording code to its slot: 122 to 124
                    // and 123 to 125, so the accept lands in the matching upload branch.
                    vm?.preSee(this, path, coverImage, if (requestCode == 122) {
                        124
                    } else {
                        125
                    })
                }
                // Keeps the local path for videoDownloadRelation, then uploads into the first
                // slot. The result comes back through uploadVideoResponse1.
                124 -> {
                    vPath1 = data?.getStringExtra("intent_path")
                    vm?.uploadVideo1(data, iv_appealdetail_video1!!)
                }
                125 -> {
                    vPath2 = data?.getStringExtra("intent_path")
                    vm?.uploadVideo2(data, iv_appealdetail_video2!!)
                }
            }
        }
    }

    /**
     * Polls every 500 ms, with the timer on the io scheduler and the check on the main thread, and
     * colours both submit buttons by whether the active mode's requirements are met. It only
     * changes appearance, so commitAllInfo repeats the checks on click.
     */
    private fun canCommit() {
        checkUIChangeDisposable = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            var canCommit = false
            // Both mode extras are parsed with toInt here, so they must be numeric strings. "1"
            // switches a part on.
            if (intent.getStringExtra("info_appeal")!!.toInt() == 1 && intent.getStringExtra("video_appeal")!!.toInt() == 1) {
                // Images count as ready when imageUrlMaps is null or non-empty and its size equals
                // picPath's. Two picked with one uploaded gives 2 != 1, so the button stays grey.
                if (findViewById<EditText>(R.id.ed_appealdetail_name).text.isNotEmpty() && findViewById<EditText>(
                        R.id.ed_appealdetail_tel
                    ).text.isNotEmpty() && findViewById<EditText>(
                        R.id.ed_appealdetail_reason
                    ).text.isNotEmpty() && (vm?.imageUrlMaps == null || !(vm?.imageUrlMaps != null && vm?.imageUrlMaps!!.size == 0)) && vm?.picPath?.size == vm?.imageUrlMaps?.size && findViewById<TextView>(
                        R.id.tv_appealdetail_address
                    ).text.isNotEmpty() && (vm?.videoUrlMaps != null && vm?.videoUrlMaps!!.size == 2)
                ) {
                    canCommit = true
                }
                findViewById<TextView>(R.id.layout_appealdetail_all).setBackgroundResource(
                    if (canCommit)
                        R.drawable.shape_usagesurvey_1_title
                    else
                        R.drawable.btn_bg_gray
                )
                findViewById<TextView>(R.id.layout_appealdetail_only).setBackgroundResource(
                    if (canCommit)
                        R.drawable.shape_usagesurvey_1_title
                    else
                        R.drawable.btn_bg_gray
                )
            } else if (intent.getStringExtra("info_appeal")!!.toInt() == 1) {
                if (findViewById<EditText>(R.id.ed_appealdetail_name).text.isNotEmpty() && findViewById<EditText>(
                        R.id.ed_appealdetail_tel
                    ).text.isNotEmpty() && findViewById<EditText>(
                        R.id.ed_appealdetail_reason
                    ).text.isNotEmpty() && (vm?.imageUrlMaps == null || !(vm?.imageUrlMaps != null && vm?.imageUrlMaps!!.size == 0)) && vm?.picPath?.size == vm?.imageUrlMaps?.size
                ) {
                    canCommit = true
                }
                findViewById<TextView>(R.id.layout_appealdetail_all).setBackgroundResource(
                    if (canCommit)
                        R.drawable.shape_usagesurvey_1_title
                    else
                        R.drawable.btn_bg_gray
                )
                findViewById<TextView>(R.id.layout_appealdetail_only).setBackgroundResource(
                    if (canCommit)
                        R.drawable.shape_usagesurvey_1_title
                    else
                        R.drawable.btn_bg_gray
                )
            } else if (intent.getStringExtra("video_appeal")!!.toInt() == 1) {
                // Video-only mode needs only a filled address and both video URLs.
                if (findViewById<TextView>(R.id.tv_appealdetail_address).text.isNotEmpty() && (vm?.videoUrlMaps != null && vm?.videoUrlMaps!!.size == 2)
                ) {
                    canCommit = true
                }
                findViewById<TextView>(R.id.layout_appealdetail_all).setBackgroundResource(
                    if (canCommit)
                        R.drawable.shape_usagesurvey_1_title
                    else
                        R.drawable.btn_bg_gray
                )
                findViewById<TextView>(R.id.layout_appealdetail_only).setBackgroundResource(
                    if (canCommit)
                        R.drawable.shape_usagesurvey_1_title
                    else
                        R.drawable.btn_bg_gray
                )
            }
        }
    }

    /**
     * Returns silently at the first unmet requirement, with no message. It then writes the active
     * parts of the form into requestBean, blanks the inactive parts, and submits through the view
     * model, whose result arrives at the appealDetailResonse observer.
     */
    private fun commitAllInfo() {
        if (intent.getStringExtra("info_appeal")!!.toInt() == 1) {
            if (findViewById<EditText>(R.id.ed_appealdetail_name).text.toString().isEmpty()) {
                return
            }
            if (findViewById<EditText>(R.id.ed_appealdetail_tel).text.toString().isEmpty()) {
                return
            }
            if (findViewById<EditText>(R.id.ed_appealdetail_reason).text.toString().isEmpty()) {
                return
            }
            // An empty image map blocks the submit, but a null map passes this check; the size
            // comparison below still applies.
            if (vm?.imageUrlMaps != null && vm?.imageUrlMaps!!.size == 0) {
                return
            }
            if (vm?.picPath?.size != vm?.imageUrlMaps?.size) {
                return
            }
        }
        if (intent.getStringExtra("video_appeal")!!.toInt() == 1) {
            if (findViewById<TextView>(R.id.tv_appealdetail_address).text.toString().isEmpty()) {
                return
            }
            if (vm?.videoUrlMaps == null || vm?.videoUrlMaps!!.size != 2) {
                return
            }
        }

        // Outside video mode the position is cleared, so a saved address is not sent again.
        if (intent.getStringExtra("video_appeal")!!.toInt() == 1) {
            vm?.requestBean?.position_info = findViewById<TextView>(R.id.tv_appealdetail_address).text.toString()
        } else {
            vm?.requestBean?.position_info = ""
        }

        if (intent.getStringExtra("info_appeal")!!.toInt() == 1) {
            vm?.requestBean?.reason = findViewById<EditText>(R.id.ed_appealdetail_reason).text.toString()
            vm?.requestBean?.truename = findViewById<EditText>(R.id.ed_appealdetail_name).text.toString()
            vm?.requestBean?.owner_phone = findViewById<EditText>(R.id.ed_appealdetail_tel).text.toString()
            vm?.requestBean?.survey = if (realexplor) {
                1
            } else {
                0
            }
        } else {
            // Outside info mode the contact fields are sent empty and survey as 0, whatever the
            // bean held before.
            vm?.requestBean?.reason = ""
            vm?.requestBean?.truename = ""
            vm?.requestBean?.owner_phone = ""
            vm?.requestBean?.survey = 0
        }
        vm?.commitAllInfo()
    }

    @NeedPermission(
        methodName = "showNextCamera",
        permissionTitle = "相机、音频",
        permissionDesc = "您可在开启权限后使用该功能进行房源视频拍摄上传等功能",
        permissions = [
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        ]
    )
    fun showNextCamera() {
        // Only requests the permissions; nothing more to do once they are granted
    }

    @PermissionDenied(
        permissions = [
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        ]
    )
    /**
     * Refusing camera or audio leaves the screen and returns to the list without a refresh.
     */
    fun permissionDeniedCamera() {
        val intent = Intent(this, AppealListActivity::class.java)
        intent.putExtra("needRefresh", false)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    @NeedPermission(
        methodName = "showNextLocationAndCamera",
        permissionTitle = "相机、音频",
        permissionDesc = "您可在开启权限后使用该功能进行房源视频拍摄上传等功能",
        permissions = [
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO
        ]
    )
    fun showNextLocationAndCamera() {
        // Only requests the permissions; nothing more to do once they are granted
    }

    @PermissionDenied(
        permissions = [
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO
        ]
    )
    /**
     * Refusing any of the location, camera or audio permissions leaves the screen and returns to
     * the list without a refresh.
     */
    fun permissionDeniedLocationAndCamera() {
        val intent = Intent(this, AppealListActivity::class.java)
        intent.putExtra("needRefresh", false)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }
}
