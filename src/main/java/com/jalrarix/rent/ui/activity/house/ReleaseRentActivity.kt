package com.jalrarix.rent.ui.activity.house

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.config.OfficeType
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UploadImageManager
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(), Presenter, HouseUtils.OnAddImageListener {

    override fun loadData() {
        upload.addListener(object : UploadImageManager.UpdateCallBack() {
            override fun uploadSuccess(try_time: Int, list: ArrayList<FileUpLoad>, path: String?) {
                super.uploadSuccess(try_time, list, path)
            }
        })
        getHouseDetail()
    }

    private fun getHouseDetail() {
        // Both startForResult overloads store under this key, so the runtime type decides the
        // path. A HouseModel triggers a detail fetch by id, a GetHouseDetailResponse is used as
        // is, and null or any other type leaves the form empty.
        var keyData = intent?.getSerializableExtra("house_model_key")
        keyData?.let {
            when (it) {
                is HouseModel -> {
                    val houseId = it.id
                    val request = GetHouseDetailRequest().apply {
                        this.tab = "rent"
                        this.id = houseId
                    }
                    viewModel.getHouseDetail(request)
                }
                is GetHouseDetailResponse -> {
                    houseDetailResponse = it
                    // Posting through gl_indoor runs the fill on the main thread 500 ms later.
                    // That view must exist in the layout or findViewById returns null and this
                    // throws.
                    findViewById<GridLayout>(R.id.gl_indoor).postDelayed(
                        {
                            initDataFromDetailModel()
                        },
                        500L
                    )
                }
            }
        }
    }

    /**
     * viewModel and publishRequest are assigned before observeData() and the other setup calls.
     * viewModel is lateinit, so reading it before this assignment throws
     * UninitializedPropertyAccessException.
     */
    override fun initParams() {
        viewDataBinding.presenter = this
        publishRequest = PublishRentRequest()
        // An activity-scoped provider returns the same ReleaseViewModel across configuration
        // changes.
        viewModel = ViewModelProviders.of(this as FragmentActivity).get(ReleaseViewModel::class.java)
        observeData()
        initTitle()
        // Starts on type "1", matching the initial value of currentInfoType.
        initInfoType("1")
        filterArea()
        setHouseTitle()
        // Deposit, check-in time and residential-only sections are shown only for "nj"
        if (UserConfig.readCity() != "nj") {
            findViewById<LinearLayout>(R.id.layout_deposit).visibility = View.GONE
            findViewById<View>(R.id.divider_deposit).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_check_in_time).visibility = View.GONE
            findViewById<View>(R.id.divider_check_in_time).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_only_zhuzhai).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_rent_mode_zhuzhai).visibility = View.GONE
            // In other cities the non-residential block takes the place of the hidden residential
            // sections.
            findViewById<LinearLayout>(R.id.layout_not_zhuzhai).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_detail_key).text = "\u8be6\u60c5"
            findViewById<LinearLayout>(R.id.layout5_zhuzhai).visibility = View.GONE
        }
    }

    internal var searchResultModel: SearchResultModel? = null
    internal var brandsOfficeBuilding: OfficeType? = null
    internal lateinit var viewModel: ReleaseViewModel

    @NeedPermission(
        methodName = "takePhoto",
        permissionDesc = "\u60a8\u53ef\u5728\u5f00\u542f\u6743\u9650\u540e\u53ef\u5c06\u7167\u7247\u3001\u5a92\u4f53\u5185\u5bb9\u3001\u6587\u4ef6\u4fdd\u5b58\u5230\u672c\u5730\uff0c\u540c\u65f6\u5141\u8bb8\u8bbf\u95ee\u60a8\u7684\u7167\u7247\u3001\u5a92\u4f53\u5185\u5bb9\u7528\u4e8e\u623f\u6e90\u53d1\u5e03",
        permissionTitle = "\u5b58\u50a8",
        permissions = [
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
        ]
    )
    /**
     * The methodName in the annotation must equal this function's name. This entry asks for camera
     * as well as storage, while choosePhoto asks for storage only.
     */
    override fun takePhoto(view: View, requestCode: Int) {
        val bundle = Bundle()
        with(upload) {
            val titles = listOf("立即拍照", "同事上传", "取消")
            // The tapped entry is matched by its display text, so every string in titles must
            // equal a branch label below.
            tipsTips.show(
                view,
                "添加图片",
                titles,
                object : TipsDialog.ClickCallBack {
                    override fun onClick(text: String?) {
                        // The last title and a null text both fall through to the empty branch and
                        // close with no action.
                        when (text) {
                            "立即拍照" -> {
                                ProjectUtils.cameraOrChooseImg(
                                    this@ReleaseRentActivity,
                                    requestCode,
                                    false,
                                    false,
                                    bundle
                                )
                            }
                            "同事上传" -> {
                                val appId = "YOUR_WX_APP_ID"
                                // The second option continues only when the API reports the app
                                // installed. Otherwise a toast is shown and nothing is opened.
                                if (WXAPIFactory.createWXAPI(this@ReleaseRentActivity, appId)
                                        .isWXAppInstalled
                                ) {
                                    ProjectUtils.uploadScreenCut(this@ReleaseRentActivity, false)
                                } else {
                                    ToastUtil.showToast("请安装企微APP后重试")
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            )
        }
    }

    @NeedPermission(
        methodName = "choosePhoto",
        permissionDesc = "\u60a8\u53ef\u5728\u5f00\u542f\u6743\u9650\u540e\u53ef\u5c06\u7167\u7247\u3001\u5a92\u4f53\u5185\u5bb9\u3001\u6587\u4ef6\u4fdd\u5b58\u5230\u672c\u5730\uff0c\u540c\u65f6\u5141\u8bb8\u8bbf\u95ee\u60a8\u7684\u7167\u7247\u3001\u5a92\u4f53\u5185\u5bb9\u7528\u4e8e\u623f\u6e90\u53d1\u5e03",
        permissionTitle = "\u5b58\u50a8",
        permissions = [
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
        ]
    )
    /**
     * maxNum goes straight to the picker as the number of images allowed in one selection.
     */
    override fun choosePhoto(view: View, maxNum: Int, requestCode: Int) {
        val bundle = Bundle()
        with(upload) {
            val titles = listOf("从相册选择", "取消")
            tipsTips.show(
                view,
                "添加图片",
                titles,
                object : TipsDialog.ClickCallBack {
                    override fun onClick(text: String?) {
                        // Only the first title opens the picker. Any other text, including null,
                        // does nothing.
                        if ("从相册选择" == text)
                            ProjectUtils.openGlide(
                                this@ReleaseRentActivity,
                                false,
                                false,
                                requestCode,
                                maxNum,
                                bundle
                            )
                    }
                }
            )
        }
    }

    internal lateinit var infoType: Tag_val
    internal var isSetCoverRoom: Boolean = false
    internal var isSetCoverOut: Boolean = false
    internal var isSetCoverStyle: Boolean = false
    internal var isSetCoverHyQrcode: Boolean = false

    internal var houseDetailResponse: GetHouseDetailResponse? = null
    internal var publishRequest: PublishRentRequest? = null

    private var chooseBasicServices: ArrayList<FlowTagModel>? = null
    private var chooseEnterpriseService: ArrayList<FlowTagModel>? = null
    private var showHyCode: Int = 0
    private var tvPublish: TextView? = null

    //房内
    val roomPicPath = arrayListOf<String>()

    //房外
    val outdoorPicPath = arrayListOf<String>()

    //户型
    val houseTypePicPath = arrayListOf<String>()

    val hyQrcodePicPath = arrayListOf<String>()

    private val roomUrlMaps = hashMapOf<String, String>()
    private val outdoorUrlMaps = hashMapOf<String, String>()
    private val houseTypeUrlMaps = hashMapOf<String, String>()
    private val hyQrcodeUrlMaps = hashMapOf<String, String>()

    internal var finishAll: Boolean = true
    private val roomMaxNum: Int = 10
    private val hyCodeMaxNum: Int = 1
    private val outDoorMaxNum: Int = 5
    private val houseStyleMaxNum: Int = 3
    /**
     * Kept in step with initInfoType; both start at "1".
     */
    private var currentInfoType = "1"
    /**
     * UploadImageManager.manager is read on the first access to upload and then reused for the
     * life of the activity.
     */
    private val uploadDelegate = lazy { UploadImageManager.manager }

    internal val upload: UploadImageManager
        get() = uploadDelegate.value

    // Selected positions of the pickers; -1 means nothing chosen yet
    internal var infoTypeIndex = -1
    internal var fitmentIndex = -1
    internal var forwardIndex = -1
    internal var parktypeIndex = -1
    internal var priceUnitIndex = -1
    internal var rentTypeIndex = -1
    internal var paymentIndex = -1
    private var officeIndex = -1
    private var registerIndex = -1
    private var divisionIndex = -1
    private var frontIndex = -1
    private var frontAgeIndex = -1
    internal var officeTypeIndex = -1
    internal var officeUnionRentTypeIndex = -1
    internal var officeBrandIndex = -1

    @SuppressLint("HandlerLeak")
    internal var handlerGrid: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }

    @SuppressLint("HandlerLeak")
    internal var handlerSend: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }

    companion object {
        /**
         * houseModel may be null for a new listing, and getHouseDetail then skips loading. context
         * must be an Activity, or the cast throws ClassCastException.
         */
        fun startForResult(context: Context, houseModel: HouseModel?, requestCode: Int) {
            val intent = Intent(context, ReleaseRentActivity::class.java)
            intent.putExtra("house_model_key", houseModel)
            (context as Activity).startActivityForResult(intent, requestCode)
        }

        /**
         * A full GetHouseDetailResponse skips the network fetch and fills the form directly once
         * the activity opens.
         */
        fun startForResult(
            context: Context,
            houseModel: GetHouseDetailResponse,
            requestCode: Int
        ) {
            val intent = Intent(context, ReleaseRentActivity::class.java)
            intent.putExtra("house_model_key", houseModel)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }
}
