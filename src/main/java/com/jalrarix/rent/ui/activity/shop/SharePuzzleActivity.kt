/*
 * Builds a share poster from the collage image path in "value1", the HouseModel in "value", and
 * the agent's name, phone and photo from UserConfig. initParams loads the images through Fresco
 * and fills in the text fields. The share button then sends the poster container along with the
 * model's share copy.
 */
package com.jalrarix.rent.ui.activity.shop

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.imagelibrary.commonutils.Utils

class SharePuzzleActivity : BaseRentActivity() {
    override fun initViews(): Int {
        return R.layout.activity_share_puzzle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun loadData() {
    }

    override fun initParams() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "分享海报"

        Utils.loadFresco("file://" + intent.getStringExtra("value1").toString(), SizeUtils.dp2px(330f), SizeUtils.dp2px(440f), findViewById<SimpleDraweeView>(R.id.iv_adapter_sharepuzzle))
        // The whole LinearLayout is passed, so the shared content covers everything drawn inside
        // that container.
        findViewById<TextView>(R.id.tv_sharepuzzle_commit).setOnClickListener { share(findViewById<LinearLayout>(R.id.layout_adapter_sharepuzzle), (intent.getSerializableExtra("value") as HouseModel).copyShareContent.toString(), "22") }
        // Every read casts the extra again, and a missing or mistyped "value" throws at this
        // point.
        findViewById<TextView>(R.id.iv_adapter_share_title).text = (intent.getSerializableExtra("value") as HouseModel).title
        // When roomType is exactly "0室0厅", it is left out. That gives "buildarea | streetname",
        // where otherwise the text would be "roomType | buildarea | streetname".
        if ((intent.getSerializableExtra("value") as HouseModel).roomType == "0室0厅") {
            findViewById<TextView>(R.id.iv_adapter_share_subtitle).text = (intent.getSerializableExtra("value") as HouseModel).buildarea + " | " + (intent.getSerializableExtra("value") as HouseModel).streetname
        } else {
            findViewById<TextView>(R.id.iv_adapter_share_subtitle).text = (intent.getSerializableExtra("value") as HouseModel).roomType + " | " + (intent.getSerializableExtra("value") as HouseModel).buildarea + " | " + (intent.getSerializableExtra("value") as HouseModel).streetname
        }
        // The numeric price is shown with "万" appended as its unit.
        findViewById<TextView>(R.id.iv_adapter_share_price).text = (intent.getSerializableExtra("value") as HouseModel).price_num.toString() + "万"
        findViewById<TextView>(R.id.iv_adapter_share_name).text = UserConfig.readTrueName()
        findViewById<TextView>(R.id.iv_adapter_share_phone).text = UserConfig.readTelNo()
        Utils.loadFresco(UserConfig.readShopPhoto(), SizeUtils.dp2px(49f), SizeUtils.dp2px(49f), findViewById<SimpleDraweeView>(R.id.iv_adapter_share_avatar))
        // The QR code image comes from the model, and the avatar above comes from the stored shop
        // photo.
        Utils.loadFresco((intent.getSerializableExtra("value") as HouseModel).qrCode, SizeUtils.dp2px(55f), SizeUtils.dp2px(55f), findViewById<SimpleDraweeView>(R.id.iv_adapter_share_wx))
    }
}
