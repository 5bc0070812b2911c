package com.jalrarix.rent.ui.activity.house

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UploadImageManager
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import kotlinx.android.synthetic.main.activity_release_sale.*
import java.io.File

class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>(), Presenter, HouseUtils.OnAddImageListener {
    private var searchResultModel: SearchResultModel? = null
    private var publishRequest: PublishSellRequest? = null
    private var infoType: Tag_val? = null
    private var buildBeans: ArrayList<BuildBean>? = null
    private var isFromAddBuild = false

    private var houseDetailResponse: GetHouseDetailResponse? = null
    private var viewModel: ReleaseViewModel? = null
    var roomPicPath = ArrayList<String>()
    val outdoorPicPath = ArrayList<String>()
    val houseTypePicPath = ArrayList<String>()//户型图
    val hyQrcodePicPath = ArrayList<String>()//行业二维码
    private val roomUrlMaps = HashMap<String, String>()
    private val outdoorUrlMaps = HashMap<String, String>()
    private val houseTypeUrlMaps = HashMap<String, String>()
    private val hyQrcodeUrlMaps = HashMap<String, String>()

    private var pricetypeIndex: Int = 0 // 价格类型
    private var pricetermIndex: Int = 0
    private var taxonlytypeIndex: Int = 0
    private var showHyCode: Int = 0 // 展示行业码

    var isFinishEditTradeTime: Boolean = false //是否完成编辑到期时间
    private var isSetCoverOut: Boolean = false  //是否设置户外封面
    private var isSetCoverRoom: Boolean = false
    private var isSetCoverStyle: Boolean = false//户型图封面
    private var isSetCoverHyQrcode: Boolean = false//行业二维码

    /**
     * Starts true so a submission with no failed upload goes straight to add().
     */
    private var finishAll: Boolean = true


    /**
     * Per-category picture limits: 10 room, 1 industry code, 5 outdoor and 3 floor-plan images.
     */
    private val roomMaxNum = 10
    private val hyCodeMaxNum = 1
    private val outDoorMaxNum = 5
    private val houseStyleMaxNum = 3

    private var currentInfoType = "1"

    private val upload by lazy { UploadImageManager() }

    private var tvPublish: TextView? = null

    private var infoTypeIndex = -1

    private var fitmentIndex = -1

    private var forwardIndex = -1

    private var parktypeIndex = -1

    private var handlerGrid: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Deletes the image described by the bundled bean from the group named by the
                // bundled tag.
                AppConstants.NOTIFY_KEY -> {
                    deleteImage(
                            msg.data.getParcelable(AppConstants.Bundle_Bean), msg.data
                            .getString(AppConstants.Bundle_Tag))
                }
            }
        }
    }

    /**
     * Created on the thread that builds the activity, so add() and the dialog calls run there even
     * when upload callbacks arrive from elsewhere.
     */
    private var handlerSend: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                AppConstants.UPLOAD_IMG_KEY -> {
                    hideProgressDialog()
                    // finishAll starts true and is cleared only by an upload failure, so without a
                    // failure add() always runs here.
                    if (!finishAll) {
                        showToast("请确保信息填写完整")
                        return
                    }
                    add()
                }
            }
        }
    }


    @NeedPermission(permissionDesc = "\u60a8\u53ef\u5728\u5f00\u542f\u6743\u9650\u540e\u53ef\u5c06\u7167\u7247\u3001\u5a92\u4f53\u5185\u5bb9\u3001\u6587\u4ef6\u4fdd\u5b58\u5230\u672c\u5730\uff0c\u540c\u65f6\u5141\u8bb8\u8bbf\u95ee\u60a8\u7684\u7167\u7247\u3001\u5a92\u4f53\u5185\u5bb9\u7528\u4e8e\u623f\u6e90\u53d1\u5e03", permissionTitle = "\u5b58\u50a8", methodName = "choosePhoto", permissions = ["android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"])
    override fun choosePhoto(view: View, maxNum: Int, requestCode: Int) {
        // Preselects this type's existing images so reopening the picker keeps earlier choices,
        // capped at maxNum.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .countable(true)
                .setPreview(true)
                .setCrop(false)
                .canPreview(true)
                .setSelected(initSelectedImage(requestCode))
                .setMaxSelectCount(maxNum)
                .start(this, requestCode)

    }

    @NeedPermission(permissionDesc = "\u60a8\u53ef\u5728\u5f00\u542f\u6743\u9650\u540e\u4f7f\u7528\u8be5\u529f\u80fd\u8fdb\u884c\u626b\u7801\uff0c\u7528\u4e8e\u767b\u5f55\u3001\u62cd\u6444\u623f\u6e90\u7167\u7247\u6216\u89c6\u9891\u4e0a\u4f20\u7b49\u529f\u80fd", permissionTitle = "\u76f8\u673a\u3001\u5b58\u50a8", methodName = "takePhoto", permissions = ["android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"])
    override fun takePhoto(view: View, requestCode: Int) {
        // Single selection, so each call adds at most one captured image.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .setCrop(false)
                .countable(true)
                .setPreview(true)
                .canPreview(true)
                .setViewImage(false)
                .setCrop(false)
                .start(this, requestCode)

    }

    override fun loadData() {
        // The listener is registered before getHouseDetail so no upload result arrives without a
        // handler.
        upload.addListener(object : UploadImageManager.UpdateCallBack {
            override fun uploadSuccess(uploadInfo: MediaUploadInfo, isComplete: Boolean) {

                // 将图片上传后的远程地址存储起来
                val domain = uploadInfo.getDomain(AppConstants.MediaDomain_HousePic)
                // Only house-picture uploads are mapped back to local paths. Other domains still
                // reach the completion check below.
                if (domain == AppConstants.MediaDomain_HousePic) {
                    val requestType = uploadInfo.requestCode
                    when (requestType) {
                        AppConstants.PHOTO_TYPE_ROOM -> // 主图
                            setUrlInfo(roomPicPath, uploadInfo, roomUrlMaps)
                        AppConstants.PHOTO_TYPE_OUTDOOR -> // 户外图
                            setUrlInfo(outdoorPicPath, uploadInfo, outdoorUrlMaps)
                        AppConstants.PHOTO_TYPE_HOUSETYPE -> // 户型图
                            setUrlInfo(houseTypePicPath, uploadInfo, houseTypeUrlMaps)
                        AppConstants.PHOTO_TYPE_HY_QRCODE -> // 行业码
                            setUrlInfo(hyQrcodePicPath, uploadInfo, hyQrcodeUrlMaps)
                    }
                }

                // Per the shown branch, a non-final success posts UPLOAD_IMG_KEY so handlerSend
                // submits on the main thread. A final success only resets finishAll to true, which
                // re-enables submission after an earlier failure.
                if (!isComplete) {
                    val msg = Message.obtain()
                    msg.what = AppConstants.UPLOAD_IMG_KEY
                    handlerSend.sendMessage(msg)
                } else {
                    finishAll = true
                }
            }

            // Sets finishAll to false, so any UPLOAD_IMG_KEY message handled afterwards shows the
            // incomplete-info toast instead of calling add().
            override fun uploadFail(message: String) {
                timeOut()
                showToast(message)
                finishAll = false
            }

            override fun uploadProgress(progress: Long) {

            }

            // Records the uploaded media id against the first selected path that contains the
            // upload's old file path, keyed by that selected path. Matching is by substring, so
            // with two paths sharing that text the earlier one wins. An empty list or no match
            // leaves the map unchanged.
            private fun setUrlInfo(list: ArrayList<String>, result: MediaUploadInfo,
                                   reMap: HashMap<String, String>) {
                var i = 0
                var length = if (list.size > 0) list.size else 0
                while (length > 0 && i < length) {
                    if (list[i].contains(result.oldFilePath)) {
                        reMap[list[i]] = "" + result.mediaid
                        break
                    }
                    i++
                }
            }
        })
        getHouseDetail()
    }

    /**
     * The presenter is bound and the view model created before observeData and the view setup that
     * rely on them.
     */
    override fun initParams() {
        viewDataBinding.setPresenter(this)
        publishRequest = PublishSellRequest()
        viewModel = ViewModelProviders.of(this).get(ReleaseViewModel::class.java)
        observeData()
        initTitle()
        initInfoType("1")
        filterArea()
        setHouseTitle()
        // Tax fields are hidden only when the city is "nj". Every other city shows them.
        if (UserConfig.readCity() == "nj") {
            et_house_taxation.visibility = View.GONE
            taxation_layout.visibility = View.GONE
        } else {
            et_house_taxation.visibility = View.VISIBLE
            taxation_layout.visibility = View.VISIBLE
        }

    }

    /**
     * 初始化出租类型
     */
    private fun initInfoType(tagId: String) {
        // Only "1" shows the public-type section. Any other tag shows the ppt info block instead.
        if (tagId == "1") {
            ll_type_public.setVisibility(View.VISIBLE)
            rl_ppt_info.setVisibility(View.GONE)
            return
        }
        ll_type_public.setVisibility(View.GONE)
        rl_ppt_info.setVisibility(View.VISIBLE)
    }


    private fun getHouseDetail() {
        // When publishing, the loading layout is left visible here.
        if (!isPublish()) hideLoadingLayout()
    }

    internal fun setCurrentInfoType(currentInfoType: String) {
        this.currentInfoType = currentInfoType
    }

    /**
     * 收集房源中已有的对应类型图片，作为选择图片时的已选图片
     */
    private fun initSelectedImage(requestType: Int): ArrayList<String> {
        val mSelectedImages = ArrayList<String>()
        val houseDetailResponse = this.houseDetailResponse
        var item_pic_remoteurl: String?
        var item_pic_url: String?
        when (requestType) {
            AppConstants.PHOTO_TYPE_ROOM -> if (houseDetailResponse?.pic_array != null) {
                for (item in houseDetailResponse.pic_array!!) {
                    item_pic_remoteurl = item!!.getPic_remoteurl(900)
                    item_pic_url = item!!.getPic_url(900)
                    if (item_pic_url != null && (File(item_pic_url).exists() || !StringUtil.isEmpty(item_pic_remoteurl))) {
                        // Stores the local-to-remote pairing so already-uploaded images keep their
                        // remote URL. A null remote URL is stored as an empty string.
                        roomUrlMaps[item_pic_url] = item_pic_remoteurl ?: ""
                        mSelectedImages.add(item_pic_url)
                    }
                }
            }
            AppConstants.PHOTO_TYPE_OUTDOOR -> // 户外图
                if (houseDetailResponse?.get_outdoor_pic_array() != null) {
                    for (item in houseDetailResponse.get_outdoor_pic_array()!!) {
                        item_pic_remoteurl = item!!.getPic_remoteurl(900)
                        item_pic_url = item!!.getPic_url(900)
                        if (item_pic_url != null && (File(item_pic_url).exists() || !StringUtil.isEmpty(item_pic_remoteurl))) {
                            outdoorUrlMaps[item_pic_url] = item_pic_remoteurl ?: ""
                            mSelectedImages.add(item_pic_url)
                        }
                    }

                }
            AppConstants.PHOTO_TYPE_HOUSETYPE -> // 户型图
                if (houseDetailResponse?.get_houtype_pic_array() != null) {
                    for (item in houseDetailResponse.get_houtype_pic_array()!!) {
                        item_pic_remoteurl = item!!.getPic_remoteurl(900)
                        item_pic_url = item!!.getPic_url(900)
                        if (item_pic_url != null && (File(item_pic_url).exists() || !StringUtil.isEmpty(item_pic_remoteurl))) {
                            houseTypeUrlMaps[item_pic_url] = item_pic_remoteurl ?: ""
                            mSelectedImages.add(item_pic_url)
                        }
                    }

                }
            AppConstants.PHOTO_TYPE_HY_QRCODE -> // 行业码
                if (houseDetailResponse?.get_iscode_pic_array() != null) {
                    for (item in houseDetailResponse.get_iscode_pic_array()!!) {
                        item_pic_remoteurl = item!!.getPic_remoteurl(900)
                        item_pic_url = item!!.getPic_url(900)
                        if (item_pic_url != null && (File(item_pic_url).exists() || !StringUtil.isEmpty(item_pic_remoteurl))) {
                            hyQrcodeUrlMaps[item_pic_url] = item_pic_remoteurl ?: ""
                            mSelectedImages.add(item_pic_url)
                        }
                    }

                }
        }
        return mSelectedImages
    }


    companion object {
        const val SEARCH_TYPE_BUILD = "1"
        const val SEARCH_TYPE_HOUSE = "2"
    }


}
