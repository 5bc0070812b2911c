/*
 * Edits the extra details of a house listing (contract number and type, land right number, ID
 * number and name, and up to three credit images) and hands them back to the caller as a
 * Serializable AddInfoModel under "addinfo_model_key". A caller's model fills the form, and picked
 * or cropped images come back through onActivityResult into addPicPath, which builds grid cells
 * with addImage and queues uploads on UploadImageManager. Upload callbacks are turned into
 * Messages for two Handlers, which update the matching cell through refreshPic and enable or
 * disable the confirm button through canSendImages. picPath keeps the grid's image order and
 * urlMaps maps each path to its uploaded URL, and the confirm handler joins the two.
 */
package com.jalrarix.rent.ui.activity.house

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddInfoModel
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.databinding.ActivityAdditionalInfoBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.UploadGridView
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UploadImageManager
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.wheelview.LoopView
import com.lanberen.imagelibrary.commonutils.Utils

import kotlinx.android.synthetic.main.activity_additional_info.*

import java.io.File
import java.io.Serializable

/**
 * Implements OnAddImageListener so HouseUtils.choosePic can call back into choosePhoto and
 * takePhoto below.
 */
class AdditionalInfoActivity:BaseRentDataBindingActivity<ActivityAdditionalInfoBinding>(), HouseUtils.OnAddImageListener {
    /**
     * Set to the caller's model or a fresh one in initParams, so it is non-null once the screen is
     * set up.
     */
    private var addInfoModel:AddInfoModel?=null
    private var tvEnsure: TextView? = null

    /**
     * Image paths in grid order, excluding the empty "add" cell; this order decides the order of
     * credit_image.
     */
    val picPath = ArrayList<String>()
    /**
     * Local path to uploaded URL. A path is only present once its upload has succeeded, or when it
     * came prefilled as a URL.
     */
    private val urlMaps=HashMap<String, String>()
    /**
     * Starts true so the confirm button is usable before any upload has begun.
     */
    private var finishAll = true
    /**
     * Upper limit on credit images; it sizes the picker and decides when the trailing "add" cell
     * exists.
     */
    private val maxNum = 3
    val upload: UploadImageManager by lazy {
        UploadImageManager()
    }

    /**
     * Both Handlers are created with the Activity, so handleMessage runs on the main thread and
     * may touch the grid views.
     */
    private var handlerGrid = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.data != null) {
                val path = msg.data.getString("path")
                val percent = msg.data.getInt("percent")
                val statue = msg.data.getSerializable("statue") as UploadTaskModel.UploadState
                val url = msg.data.getString("url")
                // Expects every progress message to carry both a path and a url string.
                refreshPic(path!!, percent, statue, url!!)
            }
        }
    }


    private var handlerSend = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.data != null) {
                // The upload manager reports whether all tasks are done; confirm stays disabled
                // until this is true again.
                finishAll = msg.data.getBoolean("finish")
                canSendImages()
            }
        }
    }

    companion object {

        /**
         * The edited model comes back in onActivityResult under the same "addinfo_model_key"
         * extra.
         */
        fun startForResult(activity: Activity, addInfo: AddInfoModel?,requestCode: Int) {
            val intent = Intent(activity, AdditionalInfoActivity::class.java)
            intent.putExtra("addinfo_model_key",addInfo as Serializable?)
            activity.startActivityForResult(intent,requestCode)
        }
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the dark status bar text is set before the base class
        // builds the window.
        BarUtils.setDark(this)//状态栏深色字体
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_additional_info
    }

    override fun initParams() {
        // Must run first because it assigns tvEnsure, which gets its click listener further down.
        initTitle()
        val temp = intent?.getSerializableExtra("addinfo_model_key")
        addInfoModel = if (temp != null && temp is AddInfoModel) {
            setAddInfo(temp)
            temp
        } else {
            AddInfoModel()
        }
        tv_contract_type.setOnClickListener {
            // Offers the contract types from the global config, the same list setAddInfo uses to
            // resolve labels.
            chooseContratType(Params.configResponse.house.contract_type.tag_val)
        }
        iv_upload.setOnClickListener {
            // 102 is the camera request and 105 the album request handled in onActivityResult; up
            // to maxNum images may be picked.
            HouseUtils.choosePic(this, 102, 105, maxNum, this)
        }
        // Text fields are read only on confirm, while contract_type is already stored on the model
        // by setAddInfo or the chooser.
        tvEnsure?.setOnClickListener { view ->
            addInfoModel?.contract_number = et_contract_number.text.toString().trim()
            addInfoModel?.land_right_number = et_land_right_number.text.toString().trim()
            // Only uploaded images are returned; any still uploading or failed are left out by
            // getPicUrl.
            addInfoModel?.credit_image = getPicUrl(urlMaps, picPath)
            addInfoModel?.identity_card_number = et_id_number.text.toString().trim()
            addInfoModel?.identity_card_name = et_id_name.text.toString().trim()
            val intent = Intent()
            intent.putExtra("addinfo_model_key",addInfoModel as Serializable?)
            setResult(Activity.RESULT_OK,intent)
            KeyboardUtils.hideSoftInput(view)
            finish()
        }
    }

    private fun setAddInfo(addInfo: AddInfoModel) {
        et_contract_number.setText(addInfo.contract_number)
        et_contract_number.setSelection(addInfo.contract_number?.length ?: 0)
        et_land_right_number.setText(addInfo.land_right_number)
        et_id_number.setText(addInfo.identity_card_number)
        et_id_name.setText(addInfo.identity_card_name)
        val contractTypes = Params.configResponse.house.contract_type.tag_val
        // A missing contract_type is looked up as "0". If no tag matches, the label falls back to
        // the name of tag "0" and the model's value is reset to "0", so a value not in config
        // becomes "0".
        val contractType = HouseUtils.getTagValById(addInfo.contract_type ?: "0", contractTypes)
        tv_contract_type.text = contractType?.tag_name ?: HouseUtils.getTagName("0", contractTypes)
        addInfo.contract_type = if (contractType != null && !TextUtils.isEmpty(contractType.tag_id)) {
            contractType.tag_id
        } else {
            "0"
        }
        if(addInfo.credit_image!=null&&addInfo.credit_image!!.size>0){
            for (url in addInfo.credit_image!!) {
                // Prefilled images are already remote URLs, so each maps to itself and getPicUrl
                // returns them without a new upload.
                urlMaps[url]=url
            }
            // Delayed so gl_credit has been measured, since addImage sizes cells from its
            // measuredWidth; isUpload false queues no upload tasks.
            gl_credit.postDelayed({
                addPicPath(addInfo.credit_image, false)
            },500)
        }
    }

    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { view ->
            KeyboardUtils.hideSoftInput(view)
            finish()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText(R.string.additional_info)
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_333333))
        tvEnsure = findViewById(R.id.tv_nav_right)
        tvEnsure?.setText(R.string.ensure)
        tvEnsure?.setTextColor(ContextCompat.getColor(this, R.color.textColorOrange))
    }

    /**
     * selectedItem indexes the same tagValues list whose names were given to setItems, so index
     * and tag stay aligned.
     */
    private fun chooseContratType(tagValues:List<Tag_val>) {
        //选择器
        val customActionSheetView = LayoutInflater.from(this).inflate(R.layout.custom_one_looper_view, null, false)
        val loopView = customActionSheetView.findViewById<View>(R.id.loop_view) as LoopView
        loopView.setNotLoop()
        loopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
        loopView.setItems(HouseUtils.getTagNames(tagValues))
        loopView.setTextSize(15f)
        loopView.setCenterTextColor(ContextCompat.getColor(this, R.color.text_color))
        loopView.setOuterTextColor(ContextCompat.getColor(this, R.color.textColor_999999))
        ActionSheetFactory.createCustomActionSheetFragment(this, "", "", -1,
                "确定", ContextCompat.getColor(this, R.color.textColorOrange),
                "取消", ContextCompat.getColor(this, R.color.textColor_999999),
                true, customActionSheetView, {
            val contractType = tagValues[loopView.selectedItem]
            tv_contract_type.text = contractType.tag_name
            addInfoModel?.contract_type = contractType.tag_id
        }, {})
    }

    /**
     * Toggles clickability, not enabled state, and swaps the colour to show the button as disabled
     * while uploads are pending.
     */
    fun canSendImages() {
        if (finishAll) {
            tvEnsure?.isClickable = true
            tvEnsure?.setTextColor(ContextCompat.getColor(this, R.color.textColorOrange))
        } else {
            tvEnsure?.isClickable = false
            tvEnsure?.setTextColor(ContextCompat.getColor(this, R.color.text_color_orange_disable))
        }
    }
    /**
     * Callbacks are not applied to views directly; each is copied into a Bundle and sent to the
     * Handlers, which run on the main thread.
     */
    override fun loadData() {
        upload.addListener(object : UploadImageManager.UpdateCallBack {
            override fun updateMap(bean: UploadTaskModel?) {
                if (bean != null) {
                    println(bean.url + "   " + bean.statue + "   " + bean.progress)
                    val message = Message()
                    val data = Bundle()
                    data.putString("path", bean.filePath)
                    data.putInt("percent", bean.progress)
                    data.putSerializable("statue", bean.statue)
                    data.putString("url", bean.url)
                    message.data = data
                    handlerGrid.sendMessage(message)
                }
            }

            override fun updateFinish(finish: Boolean) {
                val message = Message()
                val data = Bundle()
                data.putBoolean("finish", finish)
                message.data = data
                handlerSend.sendMessage(message)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any uploads still running once the screen is gone.
        upload.stopAllTask()
    }


    //////////////////////////////////////////////////////
    // 下面是修改本地图片后要更新的数据

    // 删除照片
    private fun deletePicPath(position: Int, url:String) {
        // position comes from the preview result and is the child index in gl_credit, which
        // matches picPath while the "add" cell is last.
        picPath.remove(url)
        urlMaps.remove(url)
        gl_credit.removeViewAt(position)
        if (picPath.size == 0) {
            gl_credit.removeAllViews()
            iv_upload.visibility = View.VISIBLE
        } else if (picPath.size == maxNum - 1) {
            addImage("", -1, false)
        }
    }

    //添加照片
    private fun addPicPath(temp: ArrayList<Uri>?) {
        // Only files that exist and are non-empty are kept, so bad picker results are silently
        // dropped.
        val paths = ArrayList<String>()
        if (temp != null) {
            val len = temp.size
            for (i in 0 until len) {
                val file = File(temp[i].path)
                if (file.exists() && file.length() > 0) {
                    paths.add(temp[i].path!!)
                }
            }
            addPicPath(paths, true)
        }
    }

    /**
     * Keeps the rule that whenever 1 to maxNum-1 images are shown, the last child is the empty
     * "add" cell.
     */
    private fun addPicPath(filePaths: ArrayList<String>?, isUpload: Boolean) {
        if (filePaths != null && filePaths.size != 0) {
            if (picPath.size != 0) {
                // Removes the trailing "add" cell before appending; when the grid is empty there
                // is none, since the separate iv_upload button is shown instead.
                gl_credit.removeView(gl_credit.getChildAt(gl_credit.childCount - 1))
            }
            picPath.addAll(filePaths)
            val len = filePaths.size
            for (i in 0 until len) {
                // Places new images after the old ones. With 1 image shown and 2 added,
                // picPath.size is 3, so the indices are 3-2+0=1 and 2. With an empty grid and 2
                // added, the indices are 0 and 1.
                val index = if (picPath.size > filePaths.size) picPath.size - filePaths.size + i else i
                addImage(filePaths[i], index, isUpload)
            }
            if (picPath.size < maxNum) {
                addImage("", -1, isUpload)
            }
        }
    }

    /**
     * An empty path builds the "add" cell; position -1 appends at the end of gl_credit.
     */
    private fun addImage(path: String, position: Int, isUpload: Boolean) {
        val view = LayoutInflater.from(this).inflate(R.layout.view_uploadgridview, null, false) as UploadGridView
        view.listener = object : UploadGridView.OnUIControllListener {

            override fun retryUploadPic() {
                retryPic(path)
            }

            override fun deletePic() {
                val choiceDialog = ChoiceDialog.getInstanceByChoice("确认删除照片吗？", "确定", "取消")
                choiceDialog.setOnDialogPosListener {
                    OtherUtils.getPicTag(path)
                    // Uploads are keyed by getPicTag(path), the same key addTask gets, so the task
                    // for this cell is cancelled.
                    upload.cancelTask(OtherUtils.getPicTag(path))// 取消上传
                    picPath.remove(path)
                    urlMaps.remove(path)
                    gl_credit.removeView(view)
                    // Unlike deletePicPath, this deletes by view rather than by index, and it
                    // checks the refill case before the empty case.
                    if (picPath.size == maxNum - 1) {
                        addImage("", -1, isUpload)
                    } else if (picPath.size == 0) {
                        gl_credit.removeAllViews()
                        iv_upload.visibility = View.VISIBLE
                    }
                }
                choiceDialog.show(this@AdditionalInfoActivity)
            }

            override fun clickPic() {
                // The "add" cell opens the picker limited to the free slots; with 2 images shown,
                // only 1 more may be chosen.
                if (TextUtils.isEmpty(path)) {
                    HouseUtils.choosePic(this@AdditionalInfoActivity, 102, 105, maxNum - picPath.size, this@AdditionalInfoActivity)
                } else {
                    // Preview uses request 111, whose result can delete an image through
                    // onActivityResult.
                    HouseUtils.goToImagePreview(this@AdditionalInfoActivity, picPath, path, 111)
                }
            }
        }
        view.loadPic(position, path, isUpload)
        if (!TextUtils.isEmpty(path) && isUpload) {
            // Posted so the task starts after this cell is created and added; retryPic later
            // reuses the same key and 105.
            view.post { upload.addTask(path, OtherUtils.getPicTag(path), 105) }
        }
        val layoutParams = GridLayout.LayoutParams()
        // Four columns with 4dp on each side of every cell. For example, 1000px width with 4dp =
        // 12px gives (1000 - 96) / 4 = 226px square cells.
        layoutParams.width = (gl_credit.measuredWidth - SizeUtils.dp2px(4f) * 8) / 4
        layoutParams.height=layoutParams.width
        layoutParams.leftMargin = SizeUtils.dp2px(4f)
        layoutParams.topMargin = SizeUtils.dp2px(4f)
        layoutParams.rightMargin = SizeUtils.dp2px(4f)
        layoutParams.bottomMargin = SizeUtils.dp2px(4f)
        gl_credit.addView(view, position, layoutParams)
        iv_upload.visibility = View.GONE
    }

    private fun retryPic(path: String) {
        upload.addTask(path, OtherUtils.getPicTag(path), 105)
    }

    /**
     * Finds the cell whose view tag equals the path and updates it for this upload event.
     */
    private fun refreshPic(path: String, percent: Int, statue: UploadTaskModel.UploadState, url: String) {
        val childCount = gl_credit.childCount
        for (i in 0 until childCount) {
            val childPath = gl_credit.getChildAt(i).tag
            if (childPath != null && childPath == path) {
                when (statue) {
                    UploadTaskModel.UploadState.UPLOADFAIL -> (gl_credit.getChildAt(i) as UploadGridView).uploadError()
                    UploadTaskModel.UploadState.UPLOADSUCCESS -> {
                        (gl_credit.getChildAt(i) as UploadGridView).uploadSuccess()
                        // Recording the URL here is what lets getPicUrl include this image when
                        // the user confirms.
                        urlMaps[path] = url
                    }
                    else -> (gl_credit.getChildAt(i) as UploadGridView).uploadMaskPercent(percent)
                }
            }
        }
    }

    /**
     * Walks picPath in order and keeps only paths with a non-empty URL. For paths [a, b, c] where
     * only a and c have uploaded, the result is [urlA, urlC].
     */
    private fun getPicUrl(urlMaps: HashMap<String, String>, picPath: ArrayList<String>)
            :ArrayList<String> {
        val list = ArrayList<String>()
        for (key in picPath) {
            val url = urlMaps[key]
            if (url != null && !TextUtils.isEmpty(url)) {
                list.add(url)
            }
        }
        return list
    }
    ///////////////////////////////////////////////////////


    @NeedPermission(methodName = "choosePhoto", permissionTitle = "存储", permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布。",
            permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE))
    /**
     * maxNum here is the picker limit passed by choosePic, which shadows the field; the result
     * returns under requestCode 105.
     */
    override fun choosePhoto(view: View, maxNum: Int, requestCode: Int) {
        Utils.choicePic(this, maxNum, requestCode)
    }

    @NeedPermission(methodName = "takePhoto", permissionTitle = "相机、存储", permissionDesc = "您可在开启权限后使用该功能进行扫码，用于登录、拍摄房源照片或视频上传等功能",
            permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE))
    /**
     * The photo comes back under requestCode 102 and is cropped before it is added.
     */
    override fun takePhoto(view: View, requestCode: Int) {
        Utils.takePhoto(this, requestCode, false)
    }

    // 拒绝相册权限
    @PermissionDenied(permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE))
    fun albumDenied() {

    }

    // 拒绝拍摄权限
    @PermissionDenied(permissions = arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE))
    fun cameraDenied() {

    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled picker, crop or preview changes
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when(requestCode) {
                // 拍照完毕后开始裁剪
                102 -> {
                    // A camera photo is sent to cropping first, and only the cropped file reaches
                    // the grid through request 108.
                    val path = data?.extras!!.getString("path")!!
                    Utils.cropImage(path, this,108, 0f)
                }
                // 本地图片添加
                105 -> {
                    val uris = data?.extras?.getParcelableArrayList<Uri>("choiceImages")
                    addPicPath(uris)
                }
                // 裁剪完毕后回调
                108 -> {
                    val path = data?.extras!!.getString("path")
                    if (!TextUtils.isEmpty(path)) {
                        // The bare crop path is wrapped as a file URI so it goes through the same
                        // existence and size check as album picks.
                        val uri = Uri.parse("file://$path")
                        addPicPath(arrayListOf(uri))
                    }
                }
                // 删除照片
                111 -> {
                    // Preview reports which image to drop by grid position and path; -1 or a
                    // missing extra means nothing was deleted.
                    val position = data?.getIntExtra("position", -1)
                    val url = data?.getStringExtra("url")
                    if (position == null || position == -1) {
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            upload.cancelTask(OtherUtils.getPicTag(url!!))
                            deletePicPath(position, url)
                        }
                    }
                }
            }
        }
    }


}
