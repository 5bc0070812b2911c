/*
 * Builds a shareable poster for one house from the HouseModel that start() puts in the intent, and
 * saves it to the gallery. initParams fills the poster with the house image, title, price, room
 * and area, district, the stored user's name and avatar, and a QR code of the share URL. After the
 * first layout pass it schedules savePoster, which captures poster_layout about a second later and
 * stores the resulting file path in savePath. The two share buttons send that saved file if
 * savePath is set, or else a bitmap captured from the layout at tap time.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.databinding.ActivityHousePosterBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.wxapi.SendWeixinUtils
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.Utils
import com.lanberen.commonlibrary.permission.annotation.NeedPermission

class HousePosterActivity : BaseRentDataBindingActivity<ActivityHousePosterBinding>() {
    /**
     * Stays null until savePoster finishes, and is empty or null if saving failed; sharePoster
     * uses it to choose between the saved file and a live capture.
     */
    private var savePath:String?=null

    override fun initParams() {
        // 关闭
        findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            finish()
        }
        // 延时保存
        findViewById<LinearLayout>(R.id.poster_layout).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            // Runs after the poster has been laid out, so the capture 100 ms later has real sizes
            // to draw.
            override fun onGlobalLayout() {
                findViewById<LinearLayout>(R.id.poster_layout).postDelayed({
                    savePoster()
                }, 100)
                // Global layout fires on every layout pass, so removing the listener keeps the
                // poster from being saved to the gallery again on each relayout.
                findViewById<LinearLayout>(R.id.poster_layout).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })

        // The intent must carry HOUSE_MODEL_KEY, which start() supplies; without it the cast of a
        // null extra fails.
        val houseModel = intent?.getSerializableExtra(HOUSE_MODEL_KEY) as HouseModel
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(houseModel.imagePath)).build()
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setAutoPlayAnimations(true)
            .build()
        findViewById<SimpleDraweeView>(R.id.image).controller=controller
        findViewById<TextView>(com.jalrarix.rent.R.id.tv_title).text = houseModel.title // 标题
        findViewById<TextView>(com.jalrarix.rent.R.id.tv_price).text = houseModel.price // 价格
        // The room type is shown only for the residential types 住宅, 公寓 or 别墅 with a non-empty
        // roomType, so roomType "2室1厅" and buildarea "80" give "2室1厅 | 80"; all other cases show
        // the area alone.
        if ((houseModel.infoType.equals("住宅") ||houseModel.infoType.equals("公寓") ||houseModel.infoType.equals("别墅")) && !TextUtils.isEmpty(houseModel.roomType)){
            findViewById<TextView>(com.jalrarix.rent.R.id.tv_room).text ="${houseModel.roomType}"+" | "+"${houseModel.buildarea}"
        }else{
            findViewById<TextView>(com.jalrarix.rent.R.id.tv_room).text ="${houseModel.buildarea}"
        }

        findViewById<TextView>(com.jalrarix.rent.R.id.tv_house).text ="${houseModel.district} - ${houseModel.streetname}" // 区域
        // The name and avatar come from the stored user config, not from the house model.
        findViewById<TextView>(com.jalrarix.rent.R.id.tv_name).text =UserConfig.readTrueName() // 名字


        val request1 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(UserConfig.readSmallPhoto())).build()
        val controller1 = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request1)
            .setAutoPlayAnimations(true)
            .build()
        findViewById<SimpleDraweeView>(com.jalrarix.rent.R.id.iv_avatar).controller=controller1

        findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(OtherUtils.createQRCode(houseModel.shareUrl)) // 二维码

        findViewById<TextView>(R.id.tv_share_circle).setOnClickListener {
            // tv_share_circle passes true and tv_share_friend passes false; the flag goes
            // unchanged to SendWeixinUtils.
            sharePoster(true,findViewById<LinearLayout>(R.id.poster_layout))
        }
        findViewById<TextView>(R.id.tv_share_friend).setOnClickListener {
            sharePoster(false,findViewById<LinearLayout>(R.id.poster_layout))
        }
    }

    /**
     * The saved file is preferred; before the delayed save completes, or if it failed, the current
     * layout is drawn into a bitmap and sent instead.
     */
    private fun sharePoster(isFriend: Boolean, view: View) {
        if (TextUtils.isEmpty(savePath)) {
            SendWeixinUtils.sendWeixinImage(this, Utils.getViewBitmap(view), isFriend)
        } else {
            SendWeixinUtils.sendWeixinImage(this, savePath, isFriend)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the dark status bar setting is in place before the base
        // activity builds its window.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    @NeedPermission(
        permissionTitle = "存储",
        permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布",
        permissions = ["android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"],
        methodName = "savePoster")
    /**
     * The total delay is about 100 ms after the first layout plus 1000 ms here. The gallery file
     * is named by the current time in milliseconds, and an empty path from the Uri lookup is
     * reported as a failed save.
     */
    fun savePoster() {
        findViewById<LinearLayout>(R.id.poster_layout).postDelayed({
            val saveUri = OtherUtils.saveToGallery(this, findViewById<LinearLayout>(R.id.poster_layout), System.currentTimeMillis().toString())
            savePath = OtherUtils.getRealPathFromUri(this,saveUri)
            if (TextUtils.isEmpty(savePath)) {
                ToastUtils.showLong(R.string.poster_is_save_failed)
            } else {
                ToastUtils.showLong(R.string.poster_is_already_save)
            }
            LogUtils.d(R.string.poster_is_already_save, savePath)
        }, 1000)
    }

    /**
     * Left empty because every view is bound in initParams from the intent and stored user data.
     */
    override fun loadData() {

    }

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 1

    override fun initViews(): Int = R.layout.activity_house_poster

    companion object {

        private const val HOUSE_MODEL_KEY = "house_model_key"

        /**
         * Puts the HouseModel into the intent as a Serializable extra, which initParams reads back
         * with getSerializableExtra.
         */
        fun start(context: Context, houseModel: HouseModel) {
            val intent = Intent(context, HousePosterActivity::class.java)
            intent.putExtra(HOUSE_MODEL_KEY, houseModel)
            context.startActivity(intent)
        }
    }
}
