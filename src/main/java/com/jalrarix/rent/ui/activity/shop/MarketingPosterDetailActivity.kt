/*
 * Displays a marketing poster whose path arrives in the intent, then shares it to WeChat or saves
 * it to the phone album. Each of the three action rows sets choiceNum and then calls showNext,
 * which carries a storage-permission annotation. showNext shows a loading dialog, downloads the
 * poster into the cache directory and, back on the main thread, closes the dialog and runs the
 * action chosen by choiceNum. choiceNum must therefore be set before showNext runs, because the
 * download callback reads it only once the download finishes.
 */
package com.jalrarix.rent.ui.activity.shop

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.wxapi.SendWeixinUtils
import com.lanberen.commonlibrary.R as CommonR
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.mainThread
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog
import com.lanberen.commonlibrary.network.OKHttpHelper
import com.lanberen.commonlibrary.network.OKHttpUtils
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.imagelibrary.commonutils.Utils

class MarketingPosterDetailActivity: BaseRentActivity() {

    /**
     * Read once, on first access, from the "value" extra. The !! throws if that extra is absent.
     * The same string is used both as the Fresco image source and as the download URL.
     */
    private val file_path: String by lazy {
        intent.getStringExtra("value")!!
    }

    var loadingDialog: NetworkLoadingDialog?=null
    /**
     * Stays -1 until a row is tapped. The when in onSuccess has no branch for -1, so a finished
     * download with that value does nothing.
     */
    var choiceNum = -1

    override fun initViews(): Int {
        return R.layout.activity_marketingposterdetail
    }

    override fun initParams() {
        findViewById<TextView>(CommonR.id.tv_nav_title).setText("营销海报")
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setOnClickListener {
            finish()
        }
        // The target size is 200×300 dp, converted to pixels for the current screen density.
        Utils.loadFresco(file_path, SizeUtils.dp2px(200f), SizeUtils.dp2px(300f), findViewById<SimpleDraweeView>(R.id.iv_poster_detail))
        findViewById<LinearLayout>(R.id.layout_marketingposterdetail_friend).setOnClickListener {
            choiceNum = 0
            showNext()
        }
        findViewById<LinearLayout>(R.id.layout_marketingposterdetail_wechat).setOnClickListener {
            choiceNum = 1
            showNext()
        }
        findViewById<LinearLayout>(R.id.layout_marketingposterdetail_save).setOnClickListener {
            choiceNum = 2
            showNext()
        }
    }

    override fun loadData() {

    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 黑色字体状态栏
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    @NeedPermission(methodName = "showNext",
            permissions = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE),
            permissionTitle = "存储",
            permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布")
    fun showNext() {
        loadingDialog = NetworkLoadingDialog.getInstance()
        loadingDialog!!.show(this)
        // The success callback receives the path of the local copy in InitParams.CACHE_PATH, and
        // the share and save actions work on that file rather than on file_path.
        OKHttpHelper.getInstance().okHttpUtils.asyncDownload(file_path, InitParams.CACHE_PATH, object : OKHttpUtils.RequestListener {
            override fun onSuccess(path: String) {
                // The dialog and share calls are wrapped in mainThread so they run on the UI
                // thread whichever thread delivers the callback.
                mainThread {
                    loadingDialog!!.close()
                    // The choice is read at completion time, so a tap on another row during a
                    // download changes which action runs.
                    when (choiceNum) {
                        0 -> {
                            // shareType is set from the "value1" extra before sending and may be
                            // null when that extra is missing.
                            Params.shareType = intent.getStringExtra("value1")
                            SendWeixinUtils.sendWeixinImage(this@MarketingPosterDetailActivity, path, true)
                        }
                        1 -> {
                            Params.shareType = intent.getStringExtra("value1")
                            SendWeixinUtils.sendWeixinImage(this@MarketingPosterDetailActivity, path, false)
                        }
                        2 -> {
                            OtherUtils.refreshAlbum(path)
                            ToastUtils.showLong("已保存至手机相册")
                        }
                    }
                }
            }

            override fun onStart() {

            }

            // A failed download only closes the dialog, and the user gets no message.
            override fun onError() {
                mainThread {
                    loadingDialog!!.close()
                }
            }
        }, { current_length, total_length, start_time ->
        })
    }

    /**
     * Declared for the same two storage permissions that showNext requests. Because the body is
     * empty, a denial leaves the screen unchanged and starts no download.
     */
    @PermissionDenied(permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE))
    fun permissionDenied() {

    }
}
