/*
 * Runs the screen where a listing's certification photos and two verification videos are viewed,
 * edited and submitted. The activity reads the house id, edit flag and state from its intent and
 * asks RealCertViewModel to load the certification data. It then wires the view model's LiveData
 * to picker, crop, preview and player screens. Picked or shot media comes back through
 * onActivityResult. There it is duration-checked, given a cover image where needed, and handed to
 * the view model's uploadFile or uploadVideo. Photo and video slots can only be changed after the
 * bottom button has switched the view model into edit mode.
 */
package com.jalrarix.rent.pages.realCert

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.databinding.ActivityRealCertBinding
import com.jalrarix.rent.databinding.LayoutChooseVideoBinding
import com.jalrarix.rent.ui.activity.appeal.LocalVideoPlayerActivity
import com.jalrarix.rent.ui.activity.appeal.VideoResultActivity
import com.jalrarix.rent.ui.activity.house.HouseDetailNewActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.imagelibrary.commonutils.Utils
import java.io.File

class RealCertActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRealCertBinding
    /**
     * Both strings start out empty. houseState is also overwritten whenever the house detail
     * screen returns a result, so a state picked there takes priority over the one loaded from the
     * server.
     */
    private var houseId: String = ""
    private var houseState: String = ""
    private var isEdit = false
    /**
     * These request codes cover photos, crop, preview, house detail and album video picks. Video
     * capture and its preview use the literal codes 122 to 125 instead, which must not collide
     * with these.
     */
    private val REQUEST_CODE_TAKE_PHOTO = 100
    private val REQUEST_CODE_CROP = 101
    private val REQUEST_CODE_CHOOSE_FROM_ALBUM = 102
    private val REQUEST_CODE_PREVIEW = 103
    private val REQUEST_CODE_HOUSE_DETAIL = 104
    private val REQUEST_CODE_CHOOSE_VIDEO_1 = 105
    private val REQUEST_CODE_CHOOSE_VIDEO_2 = 106
    /**
     * These limits are in seconds, while every check compares them against millisecond durations
     * multiplied by 1000; maxDuration is also passed to the camera as the capture limit.
     */
    private val minDuration = 10
    private val maxDuration = 60

    private val viewModel: RealCertViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealCertBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        setContentView(binding.root)
        this.window.statusBarColor = this.getColor(android.R.color.white)
        WindowCompat.getInsetsController(window, binding.root)?.isAppearanceLightStatusBars = true
        // onNewIntent repeats the same extra reading and reload, so a reused instance shows the
        // newly requested house.
        houseId = intent?.getStringExtra("houseId") ?: ""
        isEdit = intent?.getBooleanExtra("isEdit", false) ?: false
        houseState = intent?.getStringExtra("houseState") ?: ""
        //去服务器拉取房源认证信息
        viewModel.getHouseCert(houseId, isEdit)

        // The view model emits string action types; any type not matched here is silently ignored.
        viewModel.actionLiveData.observe(this) {
            when (it.type) {
                "takePhoto" -> {
                    takePhoto()
                }

                "chooseFromAlbum" -> {
                    chooseFromAlbum()
                }

                "preview" -> {
                    preview(it.picUrl)
                }
            }
        }

        // In edit mode the cert list carries the view model's uploadPicUrl entry, and outside edit
        // mode that entry is removed. The entry is only added while the list is below maxPicCount,
        // so a full list shows no extra add entry.
        viewModel.isEditModeLiveData.observe(this) {
            val certs = viewModel.certsLiveData.value ?: mutableListOf()
            val uploadPicUrl = viewModel.uploadPicUrl
            val maxPicCount = viewModel.maxPicCount
            val contain = certs.contains(uploadPicUrl)
            if (it) { //进入编辑模式，应该确保包含了uploadPicUrl
                if (!contain && certs.size < maxPicCount) {
                    certs.add(uploadPicUrl)
                }
            } else { //退出编辑模式，应该确保不包含了uploadPicUrl
                if (contain) {
                    certs.remove(uploadPicUrl)
                }
            }
            // Reassigning the same list instance still notifies observers, which is what makes the
            // grid redraw after the in-place add or remove.
            viewModel.certsLiveData.value = certs
        }
        viewModel.clickedExpImgUrlLiveData.observe(this) { url ->
            if (url.isEmpty()) return@observe
            HouseUtils.goToImagePreview(this, arrayListOf(url), url, 0, false, false, false)
        }

        viewModel.clickedExpVideoUrlLiveData.observe(this) { url ->
            if (url.isEmpty()) return@observe
            this@RealCertActivity.playOnlineVideo(url)
        }

        binding.back.setOnClickListener {
            finish()
        }

        binding.checkRule.setOnClickListener {
            OtherUtils.jumpToWebByNormal(this, Params.configResponse.cert_rule)
        }

        // houseState wins when it is set; otherwise the state held in estaLiveData is used, and an
        // empty string is used when that is null.
        binding.checkHouseDetail.setOnClickListener {
            HouseDetailNewActivity.startForResult(
                this,
                "sell",
                houseState.ifEmpty { viewModel.estaLiveData.value ?: "" },
                houseId, REQUEST_CODE_HOUSE_DETAIL, "houseCert"
            )
        }

        // The first tap only switches into edit mode. A tap while already editing calls submit, so
        // saving always takes two taps from view mode.
        binding.bottomButton.setOnClickListener {
            if (viewModel.isEditModeLiveData.value != true) {
                viewModel.isEditModeLiveData.value = true
            } else {
                viewModel.submit()
            }
        }

        // 上传视频
        binding.ivUploadVideo1.setOnClickListener {
            if (viewModel.isEditModeLiveData.value == true) {
                uploadVideo(1)
            }
        }
        binding.ivUploadVideo2.setOnClickListener {
            if (viewModel.isEditModeLiveData.value == true) {
                uploadVideo(2)
            }
        }
        // Tapping a filled slot plays its server URL; an empty or null URL does nothing.
        binding.sdvVideo1.setOnClickListener {
            val url = viewModel.video1UrlLiveData.value
            if (url.isNullOrEmpty()) return@setOnClickListener
            playOnlineVideo(url)
        }
        binding.sdvVideo2.setOnClickListener {
            val url = viewModel.video2UrlLiveData.value
            if (url.isNullOrEmpty()) return@setOnClickListener
            playOnlineVideo(url)
        }
        // Deleting clears both the video URL and its cover so the slot returns to its empty state
        // together.
        binding.delVideo1.setOnClickListener {
            viewModel.video1UrlLiveData.value = ""
            viewModel.video1PicUrlLiveData.value = ""
        }
        binding.delVideo2.setOnClickListener {
            viewModel.video2UrlLiveData.value = ""
            viewModel.video2PicUrlLiveData.value = ""
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        houseId = intent?.getStringExtra("houseId") ?: ""
        isEdit = intent?.getBooleanExtra("isEdit", false) ?: false
        houseState = intent?.getStringExtra("houseState") ?: ""
        //去服务器拉取房源认证信息
        viewModel.getHouseCert(houseId, isEdit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before any request code is examined.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A shot photo is not uploaded directly; its path is sent to the crop screen, and only
            // the REQUEST_CODE_CROP result below uploads the file.
            REQUEST_CODE_TAKE_PHOTO -> {
                val path = data!!.extras!!.getString("path")!!
                Utils.cropImage(path, this, REQUEST_CODE_CROP, 0f)
            }

            REQUEST_CODE_CROP -> {
                val path = data!!.extras!!.getString("path")
                if (path.isNullOrEmpty()) return
                viewModel.uploadFile(File(path))
            }

            // Each chosen Uri's path is turned into a File and uploaded one by one. A Uri with no
            // path passes null to uploadFile.
            REQUEST_CODE_CHOOSE_FROM_ALBUM -> {
                val choiceImages = data?.extras?.getParcelableArrayList<Uri>("choiceImages")
                if (choiceImages.isNullOrEmpty()) return
                for (cropPath in choiceImages) {
                    viewModel.uploadFile(cropPath.path?.let { File(it) })
                }
            }

            // The preview screen returns the URL of the picture the user deleted, which is removed
            // through onPicDelete.
            REQUEST_CODE_PREVIEW -> {
                val url = data?.getStringExtra("url")
                if (url.isNullOrEmpty()) return
                viewModel.onPicDelete(url)
            }

            REQUEST_CODE_HOUSE_DETAIL -> {
                // 房源详情返回，记录房源状态
                houseState = data?.getStringExtra("houseState") ?: ""
            }

            // 拍摄视频返回
            122, 123 -> {
                // Handles results from takeVideo, where 122 means slot 1 and 123 means slot 2.
                val path = data!!.getStringExtra("path")!!
                val duration = getVideoDurationFromPath(path)
                // For example, a 9500 ms clip fails because it is under 10000 ms, and a 60500 ms
                // clip fails because it is over 60000 ms. A duration that could not be read comes
                // back as 0 and is rejected as too short.
                if (duration < minDuration * 1000) {
                    ToastUtils.showLong("视频时长过短，上传失败！")
                    return
                } else if (duration > maxDuration * 1000) {
                    ToastUtils.showLong("视频时长过长，上传失败！")
                    return
                }
                val bitmap:Bitmap? = OtherUtils.getVideoCover(path)
                //生成封面
                var coverPath = ""
                bitmap?.let {
                    // The cover takes the video's file name without its extension. For example,
                    // /x/clip.mp4 gives IMAGE_PATH/clip.jpg. coverPath stays empty if no frame
                    // could be extracted.
                    val pathName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
                    coverPath = InitParams.IMAGE_PATH + "/" + pathName + ".jpg"
                    OtherUtils.save(it, File(coverPath), android.graphics.Bitmap.CompressFormat.JPEG, true)
                }
                // The bitmap is recycled only after it has been saved, because save still needs
                // its pixels.
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                //去预览
                val intent = Intent(this, VideoResultActivity::class.java)
                // 视频路径
                intent.putExtra("intent_path", path)
                // 视频封面路径
                intent.putExtra("intent_coverpath", coverPath)
                intent.putExtra("intent_type", "1")
                // Capture code 122 maps to preview code 124 and 123 maps to 125, so the slot
                // number survives the round trip through the preview screen.
                startActivityForResult(intent, (if (requestCode == 122) 124 else 125))
            }

            // 视频预览确认返回
            124 -> {
                // Confirmed from the preview: the local cover is shown in slot 1 at once while the
                // video itself uploads.
                val imgPath = data?.getStringExtra("intent_coverpath")
                val videoPath = data?.getStringExtra("intent_path")
                viewModel.video1PicUrlLiveData.value = imgPath
                viewModel.uploadVideo(File(videoPath!!), 1)
            }

            125 -> {
                val imgPath = data?.getStringExtra("intent_coverpath")
                val videoPath = data?.getStringExtra("intent_path")
                viewModel.video2PicUrlLiveData.value = imgPath
                viewModel.uploadVideo(File(videoPath!!), 2)
            }

            // Only the first chosen video is used, matching the count of 1 passed to choiceVideo.
            REQUEST_CODE_CHOOSE_VIDEO_1, REQUEST_CODE_CHOOSE_VIDEO_2 -> {
                val videoUris = data?.extras?.getParcelableArrayList<Uri>("choiceVideos")
                if (videoUris.isNullOrEmpty()) return
                val uri = videoUris[0]
                // getVideoPathFromUri returns null both when the path cannot be resolved and when
                // the duration is out of range, which it reports with a toast itself. In either
                // case nothing is uploaded.
                val filePath = getVideoPathFromUri(contentResolver, uri) ?: return
                // 获取视频的封面
                val bitmap = getVideoThumbnail(this, uri) ?: return
                // Album covers are named by the current time in milliseconds rather than by the
                // video's file name.
                val imgPath = InitParams.IMAGE_PATH + "/" + System.currentTimeMillis()+".jpg"
                OtherUtils.save(bitmap, File(imgPath), android.graphics.Bitmap.CompressFormat.JPEG, true)
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                if (requestCode == REQUEST_CODE_CHOOSE_VIDEO_1) {
                    viewModel.video1PicUrlLiveData.value = imgPath
                } else {
                    viewModel.video2PicUrlLiveData.value = imgPath
                }
                viewModel.uploadVideo(File(filePath), if (requestCode == REQUEST_CODE_CHOOSE_VIDEO_1) 1 else 2)
            }
        }
    }

    /**
     * 获取视频的Bitmap
     * @param context 上下文
     * @param videoUri 视频的Uri
     */
    private fun getVideoThumbnail(context: Context, videoUri: Uri): Bitmap? {
        // The Uri is resolved to a file path again, so the duration check and its toast in
        // getVideoPathFromUri run a second time here.
        val contentResolver = context.contentResolver
        var bitmap: Bitmap? = null
        //1.获取视频详细信息
        try {
            val videoFilePath = getVideoPathFromUri(contentResolver, videoUri)
            videoFilePath?.let {
                bitmap = android.media.ThumbnailUtils.createVideoThumbnail(
                    videoFilePath, MediaStore.Video.Thumbnails.MINI_KIND
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 从视频Uri中获取视频文件路径
     * @param contentResolver 内容解析器
     * @param videoUri 视频的Uri
     */
    private fun getVideoPathFromUri(contentResolver: ContentResolver, videoUri: Uri): String? {
        // The query asks for the file path column and the duration column, which is in
        // milliseconds.
        val projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION
        )
        val projectionCursor = contentResolver.query(videoUri, projection, null, null, null)
        var duration = 0L
        var videoPath: String? = null
        try {
        if (projectionCursor != null && projectionCursor.moveToFirst()) {
            videoPath = projectionCursor.getString(projectionCursor.getColumnIndex(MediaStore.Video.Media.DATA))
            duration = projectionCursor.getLong(projectionCursor.getColumnIndex(MediaStore.Video.Media.DURATION))
            // Out-of-range clips produce a toast and a null path, so callers cannot tell a
            // rejected clip from an unresolvable Uri.
            if (duration < minDuration * 1000) {
                ToastUtils.showShort("视频时长过短，上传失败！")
                projectionCursor.close()
                return null
            } else if (duration > maxDuration * 1000) {
                ToastUtils.showShort("视频时长过长，上传失败！")
                projectionCursor.close()
                return null
            }
            projectionCursor.close()
        }
        } finally {
            projectionCursor?.close()
        }
        return videoPath
    }

    /**
     * Returns the clip length in milliseconds, or 0 when the source cannot be opened or has no
     * duration metadata. The retriever is released in every case.
     */
    private fun getVideoDurationFromPath(videoPath: String): Long {
        val retriever = android.media.MediaMetadataRetriever()
        var duration = 0L
        try {
            retriever.setDataSource(videoPath)
            val durationString = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration = durationString?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return duration
    }

    @NeedPermission(
        permissionDesc = "您可在开启权限后使用该功能进行扫码，用于登录、拍摄房源照片或视频上传等功能",
        permissionTitle = "相机、存储",
        permissions = [
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ],
        methodName = "takePhoto",
    )
    /**
     * The result path comes back under REQUEST_CODE_TAKE_PHOTO and is then cropped before any
     * upload.
     */
    private fun takePhoto() {
        Utils.takePhoto(
            this,
            REQUEST_CODE_TAKE_PHOTO, false
        )
    }

    @NeedPermission(
        permissionDesc = "您可在开启权限后使用该功能进行扫码，用于登录、拍摄房源照片或视频上传等功能",
        permissionTitle = "相机、存储、麦克风",
        permissions = [
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
        ],
        methodName = "takeVideo",
    )
    /**
     * which selects slot 1 with code 122, and any other value selects slot 2 with code 123;
     * maxDuration caps the recording length.
     */
    private fun takeVideo(which: Int) {
        val requestCode =
            if (which == 1) 122 else 123
        Utils.takeVideo(
            this, requestCode, maxDuration, false
        )
    }

    @NeedPermission(
        permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布",
        permissionTitle = "存储",
        permissions = [
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ],
        methodName = "chooseVideoFromAlbum",
    )
    /**
     * which selects REQUEST_CODE_CHOOSE_VIDEO_1 for 1 and REQUEST_CODE_CHOOSE_VIDEO_2 otherwise,
     * and at most one video may be picked.
     */
    private fun chooseVideoFromAlbum(which: Int) {
        val requestCode =
            if (which == 1) REQUEST_CODE_CHOOSE_VIDEO_1 else REQUEST_CODE_CHOOSE_VIDEO_2
        Utils.choiceVideo(this, 1, requestCode)
    }

    @NeedPermission(
        permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布",
        permissionTitle = "存储",
        permissions = [
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ],
        methodName = "chooseFromAlbum",
    )
    /**
     * The remaining quota excludes the uploadPicUrl entry. For example, with maxPicCount 9 and a
     * list of five photos plus that entry, four more can be picked.
     */
    private fun chooseFromAlbum() {
        val nourlist = viewModel.certsLiveData.value?.filter {
            it != viewModel.uploadPicUrl
        } ?: emptyList()
        Utils.choicePic(this, viewModel.maxPicCount - nourlist.size, REQUEST_CODE_CHOOSE_FROM_ALBUM)
    }

    @PermissionDenied(
        permissions = [
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ]
    )
    /**
     * The three denial handlers each match one permission group and only show a toast pointing the
     * user to the system settings.
     */
    fun cameraDenied() {
        ToastUtils.showShort("未授权相机权限，请前往手机设置-应用设置-安居助手-权限管理授予权限")
    }

    @PermissionDenied(
        permissions = [
            Manifest.permission.RECORD_AUDIO,
        ]
    )
    fun audioDenied() {
        ToastUtils.showShort("未授权麦克风权限，请前往手机设置-应用设置-安居助手-权限管理授予权限")
    }

    @PermissionDenied(
        permissions = [
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ]
    )
    fun storageDenied() {
        ToastUtils.showShort("未授权存储权限，请前往手机设置-应用设置-安居助手-权限管理授予权限")
    }

    /**
     * The preview shows only real photos, with the uploadPicUrl entry filtered out. Deleting is
     * allowed only in edit mode, and a deletion comes back through REQUEST_CODE_PREVIEW.
     */
    private fun preview(picUrl: String) {
        val nourlist = ArrayList(viewModel.certsLiveData.value?.filter {
            it != viewModel.uploadPicUrl
        } ?: emptyList())
        val deletable = viewModel.isEditModeLiveData.value!!
        HouseUtils.goToImagePreview(
            this,
            nourlist,
            picUrl,
            REQUEST_CODE_PREVIEW, false, false, deletable
        )
    }

    /**
     * A new bottom sheet is built on every tap. Each of its choices dismisses the sheet after
     * starting capture or picking for the given slot.
     */
    private fun uploadVideo(which: Int) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val dialogBinding = LayoutChooseVideoBinding.inflate(bottomSheetDialog.layoutInflater)
        dialogBinding.takeVideo.setOnClickListener {
            takeVideo(which)
            bottomSheetDialog.dismiss()
        }
        dialogBinding.chooseFromAlbum.setOnClickListener {
            chooseVideoFromAlbum(which)
            bottomSheetDialog.dismiss()
        }
        dialogBinding.cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(dialogBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * Type "2" marks an online URL for the player, while the post-capture preview uses "1" with a
     * local path.
     */
    private fun playOnlineVideo(videoUrl: String) {
        val intent = Intent(this, LocalVideoPlayerActivity::class.java)
        intent.putExtra("intent_path", videoUrl)
        intent.putExtra("intent_type", "2")
        startActivity(intent)
    }
}
