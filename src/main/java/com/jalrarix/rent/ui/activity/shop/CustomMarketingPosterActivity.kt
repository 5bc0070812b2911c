/*
 * Builds a custom marketing poster screen where the user picks a background image and sees it next
 * to the shop photo, name, phone and a QR code before sharing the poster layout. The "type" extra
 * from the launching screen decides where the QR path comes from, the description text, whether
 * the house-album option appears and what share text is sent. Picking an image goes through
 * choosePic's action sheet to the listener methods, which start other activities. onActivityResult
 * then sends each result, by request code, into loadPic, which sizes the picker area, shows the
 * image and enables the confirm button.
 */
package com.jalrarix.rent.ui.activity.shop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.camera.CameraPreviewActivity
import com.lanberen.imagelibrary.commonutils.Utils

class CustomMarketingPosterActivity: BaseRentActivity(), HouseUtils.onPosAddImageListener {
    /**
     * Read from the intent once, on first access. It may be null; the nullable String equals used
     * below then matches neither known value, so every type-specific branch is skipped.
     */
    private val type: String? by lazy {
        intent.getStringExtra("type")
    }

    override fun initViews(): Int {
        return R.layout.activity_custommarketingposter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarTranslucent(): Int = 0

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun loadData() {

    }

    @SuppressLint("SetTextI18n")
    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "自定义海报"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        // 图片选择
        findViewById<RelativeLayout>(R.id.layout_custommarketingposter_picker).setOnClickListener {
            // Request codes 102 (camera) and 105 (gallery) must match the branches in
            // onActivityResult. maxNum 1 limits the gallery to one image, and this activity is
            // passed as its own listener.
            choosePic(this, 102, 105, 1, this)
        }
        // 确定
        findViewById<TextView>(R.id.pos_share_commit).isEnabled = false
        // 头像
        Utils.loadFresco(UserConfig.readShopPhoto(), SizeUtils.dp2px(47f), SizeUtils.dp2px(47f), findViewById(R.id.pos_head_img))
        // 二维码
        Utils.loadFresco(getPath(), SizeUtils.dp2px(100f), SizeUtils.dp2px(100f), findViewById(R.id.share_pic))
        // 经纪人姓名
        findViewById<TextView>(R.id.pos_user_name).text = UserConfig.readTrueName()
        // 经纪人电话
        findViewById<TextView>(R.id.pos_user_phone).text = UserConfig.readTelNo()
        // 描述
        findViewById<TextView>(R.id.pos_sub_desc).text = if (type.equals("LocalShopPromotionActivity")) "长按识别小程序 浏览房源详情" else "长按识别小程序 浏览经纪人店铺"
        // 确定按钮
        findViewById<TextView>(R.id.pos_share_commit).setOnClickListener {
            // Confirm is disabled until loadPic succeeds. Both known types share the final poster
            // layout with "21". Only the house promotion type adds the house's copy-share text.
            // Any other type does nothing on tap.
            if (type.equals("LocalShopPromotionActivity")) {
                // For this type the "value" extra must be a HouseModel, or the cast throws.
                share(this.findViewById<LinearLayout>(R.id.layout_custommarketingposter_final), (intent.getSerializableExtra("value") as HouseModel).copyShareContent.toString(), "21")
            }
            else if (type.equals("MarketingPosterListActivity")) {
                share(this.findViewById<LinearLayout>(R.id.layout_custommarketingposter_final), "", "21")
            }
        }
    }

    /**
     * An empty path returns early, so the confirm button stays disabled. isFile selects local
     * decoding; otherwise the path goes to OtherUtils.
     */
    private fun loadPic(path: String, isFile: Boolean) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        if (isFile) {
            val options = BitmapFactory.Options()
            // Only the image bounds are decoded, so no pixel memory is allocated. This is just
            // enough to compute the aspect ratio.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            // Despite its name, width holds the picker's new height: the image aspect ratio times
            // 330dp in pixels. Example: a 1080x1920 photo at density 3 gives 1920/1080 × 990 ≈
            // 1760 px.
            val width = options.outHeight * 1f / options.outWidth * SizeUtils.dp2px(330f)
            findViewById<RelativeLayout>(R.id.layout_custommarketingposter_picker).layoutParams.height = width.toInt()
            findViewById<RelativeLayout>(R.id.layout_custommarketingposter_picker).requestLayout()
            Utils.loadFresco("file://$path", SizeUtils.dp2px(ScreenUtils.getScreenWidth().toFloat()), SizeUtils.dp2px(ScreenUtils.getScreenWidth().toFloat()), findViewById(R.id.iv_custommarketingposter_picker))
        }
        else {
            // Non-file paths, such as house album results from code 135, are handed to OtherUtils
            // with the picker layout, the image view and a 330dp width.
            OtherUtils.setControllerListener(findViewById(R.id.layout_custommarketingposter_picker), findViewById(R.id.iv_custommarketingposter_picker), path, SizeUtils.dp2px(330f))
        }
        // The placeholder icon and hint are hidden once an image is set, and only then is sharing
        // allowed.
        findViewById<ImageView>(R.id.img_custommarketingposter_picker).visibility = View.GONE
        findViewById<TextView>(R.id.tv_custommarketingposter_picker).visibility = View.GONE
        findViewById<TextView>(R.id.pos_share_commit).isEnabled = true
    }

    /**
     * The QR source depends on type: a HouseModel's qrCode, or a plain string extra where !!
     * throws if it is missing. Any other type yields an empty string.
     */
    private fun getPath(): String {
        var path = ""
        if (type.equals("LocalShopPromotionActivity")) {
            path = (intent.getSerializableExtra("value") as HouseModel).qrCode
        }
        else if (type.equals("MarketingPosterListActivity")) {
            path = (intent.getStringExtra("value")!!)
        }
        return path
    }

    /**
     * This only acts for the house promotion type, opening the house picture list with that
     * HouseModel. For other types, tapping the option does nothing.
     */
    override fun houseChoose(view: View, requestCode: Int) {
        if (type.equals("LocalShopPromotionActivity")) {
            HousePicListActivity.goToShareWithResult(intent.getSerializableExtra("value") as HouseModel, 1, this)
        }
    }

    @NeedPermission(methodName = "takePhoto",
            permissionDesc = "您可在开启权限后使用该功能进行扫码，用于登录、拍摄房源照片或视频上传等功能；",
            permissionTitle = "相机、存储",
            permissions = ["android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"])
    /**
     * The annotation lists camera and storage permissions for this call. Utils.takePhoto is then
     * started with the given request code.
     */
    override fun takePhoto(view: View, requestCode: Int) {
        Utils.takePhoto(this, requestCode, false)
    }

    @NeedPermission(methodName = "choosePhoto",
            permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布",
            permissionTitle = "存储",
            permissions = ["android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"])
    override fun choosePhoto(view: View, maxNum: Int, requestCode: Int) {
        Utils.choicePic(this, maxNum, requestCode)
    }

    @SuppressLint("InflateParams")
    fun choosePic(activity: FragmentActivity, requestCode1: Int, requestCode2: Int, maxNum: Int, listener: HouseUtils.onPosAddImageListener) {
        // The view is inflated without a parent because the action sheet hosts it. This is why the
        // InflateParams warning is suppressed here.
        @SuppressLint("InflateParams") val localView = LayoutInflater.from(activity).inflate(R.layout.pos_choose_pic_layout, null, false)
        // 弹出选择面板
        val customActionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1,
                "", -1, "", -1,
                true, localView, { }, { })
        // Each option first calls the listener and then dismisses the sheet created just above.
        localView.findViewById<TextView>(R.id.pop_choice1).apply {
            text = "拍照"
        }.setOnClickListener {
            listener.takePhoto(it, requestCode1);
            customActionSheetFragment.dismiss()
        }
        localView.findViewById<TextView>(R.id.pop_choice2).apply {
            text = "从手机相册选择"
        }.setOnClickListener {
            listener.choosePhoto(it, maxNum, requestCode2);
            customActionSheetFragment.dismiss()
        }
        // The poster list type carries a plain string instead of a HouseModel, so the house-album
        // option and its divider are hidden.
        if (type.equals("MarketingPosterListActivity")) {
            localView.findViewById<TextView>(R.id.pop_choice3).visibility = View.GONE
            localView.findViewById<View>(R.id.pop_line3).visibility = View.GONE
        }
        else {
            localView.findViewById<TextView>(R.id.pop_choice3).apply {
                text = "从房源相册选择"
            }.setOnClickListener {
                listener.houseChoose(it, requestCode2);
                customActionSheetFragment.dismiss()
            }
        }
        localView.findViewById<TextView>(R.id.pop_cancel).apply {
            text = "取消"
        }.setOnClickListener {
            customActionSheetFragment.dismiss()
        }
    }

    /**
     * Only RESULT_OK is handled. The camera result (102) is first sent to a preview screen, which
     * returns under 111. The !! calls throw if data or an expected extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            var value = ArrayList<String>()
            var value1 = ""
            var value2 = ArrayList<Uri>()
            when(requestCode) {
                102 -> {
                    value1 = data?.extras?.getString("path")!!
                    val intent = Intent(this, CameraPreviewActivity::class.java)
                    intent.putExtra("path", value1)
                    startActivityForResult(intent, 111)
                }
                105 -> {
                    value2 = data?.extras?.getParcelableArrayList<Uri>("choiceImages")!!
                    if (!value2.isEmpty()) {
                        // Only the first Uri is used, matching maxNum 1. Its path component is
                        // loaded as a local file.
                        loadPic(value2[0].path!!, true)
                    }
                }
                111 -> {
                    value1 = data?.extras?.getString("path")!!
                    loadPic(value1, true)
                }
                135 -> {
                    value = data?.getStringArrayListExtra("value1")!!
                    if (!value.isEmpty()) {
                        // Results under 135 carry a string list in "value1". The first entry goes
                        // through the non-file branch of loadPic.
                        loadPic(value[0], false)
                    }
                }
            }
        }
    }
}
