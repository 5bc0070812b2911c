/*
 * Builds a shareable long poster: a vertical column of images from the "value1" URL list, with a
 * header of house details and the user's contact details. initParams fills beans and the header,
 * and loadData inflates one image view per URL. loadData only sees URLs already in beans, so it
 * adds images only if it runs after initParams. Each image's Fresco listener stores its view in
 * imageMap under the controller id in onSubmit. It reads the view back in onFinalImageSet to
 * resize it. The commit button passes the share container to share.
 */
package com.jalrarix.rent.ui.activity.shop

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.R as CommonR
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.imagelibrary.commonutils.Utils
import java.util.HashMap

class LongPromotionActivity : BaseRentActivity() {
    private val beans by lazy { ArrayList<String>() }

    /**
     * Maps each Fresco controller id to the view it loads into, linking the listener callbacks
     * back to the right view.
     */
    private val imageMap by lazy { HashMap<String, SimpleDraweeView>() }

    override fun loadData() {
        for (bean in beans) {
            // Inflated with no parent, so the view has no layout params until addView below gives
            // it LinearLayout defaults; the later cast to LinearLayout.LayoutParams depends on
            // that order.
            val image = LayoutInflater.from(this).inflate(R.layout.adapter_home_cb, null, false) as SimpleDraweeView
            findViewById<LinearLayout>(R.id.layout_longpromotion).addView(image)

            // The same 480dp size is passed for both dimensions whatever the image's real shape;
            // the real size is set later in onFinalImageSet.
            val imageWidth = SizeUtils.dp2px(480f).toFloat()
            val imageHeight = SizeUtils.dp2px(480f).toFloat()
            OtherUtils.loadFresco(bean, imageWidth, imageHeight, image, object : ControllerListener<ImageInfo> {
                override fun onSubmit(id: String, callerContext: Any?) {
                    // Runs when the request is submitted, before any image arrives, so the view is
                    // in the map by the time onFinalImageSet looks it up.
                    imageMap[id] = image
                }

                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    // Scale the image to a fixed 310dp width, keeping its aspect ratio
                    var params = (imageMap[id]!!.layoutParams as LinearLayout.LayoutParams)
                    // Example: at density 3, 310dp is 930px; a 1080x1920 image gives scale
                    // 930/1080 ≈ 0.861 and a height of about 1653px.
                    var vw = SizeUtils.dp2px(310f).toFloat()
                    val scale = vw / imageInfo!!.width.toFloat()
                    val vh = scale * imageInfo.height.toFloat()

                    params.width = SizeUtils.dp2px(310f)
                    // toInt truncates the height, so it may be up to one pixel short.
                    params.height = vh.toInt()
                    params.topMargin = SizeUtils.dp2px(10f)
                    params.marginStart = SizeUtils.dp2px(10f)
                    params.marginEnd = SizeUtils.dp2px(10f)
                    imageMap[id]!!.requestLayout()
                }

                // On failure the view keeps the default params it got from addView.
                override fun onFailure(id: String, throwable: Throwable?) {
                }

                override fun onIntermediateImageFailed(id: String, throwable: Throwable?) {
                }

                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
                }

                override fun onRelease(id: String) {
                }
            })
        }
    }

    override fun initParams() {
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(CommonR.id.tv_nav_title).text = "分享海报"
        findViewById<TextView>(R.id.tv_longpromotion_commit).setOnClickListener {
            // Shares the layout_longpromotion_share container, not the whole screen, with the
            // house's copyShareContent as text and the fixed code "23".
            share((findViewById<LinearLayout>(R.id.layout_longpromotion_share)), (intent.getSerializableExtra("value") as HouseModel).copyShareContent.toString(), "23")
        }
        // The !! throws if the "value1" list extra is missing.
        beans.addAll(intent.getStringArrayListExtra("value1")!!)

        findViewById<TextView>(R.id.iv_adapter_share_title).text = (intent.getSerializableExtra("value") as HouseModel).title
        // The room type is left out when it is exactly "0室0厅". For example "2室1厅", 89, "X" gives
        // "2室1厅 | 89 | X", but "0室0厅" gives "89 | X".
        if ((intent.getSerializableExtra("value") as HouseModel).roomType == "0室0厅") {
            findViewById<TextView>(R.id.iv_adapter_share_subtitle).text = "${(intent.getSerializableExtra("value") as HouseModel).buildarea} | ${(intent.getSerializableExtra("value") as HouseModel).streetname}"
        } else {
            findViewById<TextView>(R.id.iv_adapter_share_subtitle).text = "${(intent.getSerializableExtra("value") as HouseModel).roomType} | ${(intent.getSerializableExtra("value") as HouseModel).buildarea} | ${(intent.getSerializableExtra("value") as HouseModel).streetname}"
        }
        // Shows price_num with the 万 unit appended.
        findViewById<TextView>(R.id.iv_adapter_share_price).text = "${(intent.getSerializableExtra("value") as HouseModel).price_num}万"
        findViewById<TextView>(R.id.iv_adapter_share_name).text = UserConfig.readTrueName()
        findViewById<TextView>(R.id.iv_adapter_share_phone).text = UserConfig.readTelNo()
        // These two loads pass no listener, so the avatar and QR views keep their layout sizes.
        Utils.loadFresco(UserConfig.readShopPhoto(), SizeUtils.dp2px(49f).toFloat(), SizeUtils.dp2px(49f).toFloat(), findViewById(R.id.iv_adapter_share_avatar))
        Utils.loadFresco((intent.getSerializableExtra("value") as HouseModel).qrCode, SizeUtils.dp2px(55f).toFloat(), SizeUtils.dp2px(55f).toFloat(), findViewById(R.id.iv_adapter_share_wx))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_longpromotion
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }
}
