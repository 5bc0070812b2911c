/*
 * Shows the signed-in user's account details from UserConfig. In shop mode (readHasSell() true and
 * weshop_switch equal to 1), it also loads and edits the tv_selfinfo_shopinfo and tv_selfinfo_wx
 * fields through UserInfoViewModel. Data comes in from vm.shopIndex through the shopResponse
 * observer and goes out through vm.editShopBroker, whose response observer is what closes the
 * screen in shop mode. The nav back button and the system back key both take that path, so the
 * shop-mode check in initParams, onBackPressed and loadData must stay in agreement.
 */
package com.jalrarix.rent.ui.activity.my

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.ShopResponse
import com.jalrarix.rent.databinding.ActivityMyInfoBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.index.AliCertificationActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.UserInfoViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.util.OtherUtils

class MyInfoActivity : BaseRentDataBindingActivity<ActivityMyInfoBinding>() {
    /**
     * Created on first use and shared by the observers and back handlers, so editShopBroker
     * responses reach the observers registered in initParams.
     */
    private val vm by lazy { UserInfoViewModel() }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "账号信息"
        findViewById<ImageView>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<View>(R.id.ib_nav_left).setOnClickListener {
            if (UserConfig.readHasSell() && Params.configResponse.weshop_switch == 1) {
                // In shop mode the screen does not finish here; it submits both fields, and the
                // editShopBrokerResponse observer finishes it.
                vm.editShopBroker(findViewById<AppCompatEditText>(R.id.tv_selfinfo_shopinfo).text.toString(), findViewById<AppCompatEditText>(R.id.tv_selfinfo_wx).text.toString())
            } else {
                finish()
            }
        }
        OtherUtils.loadFresco(UserConfig.readSmallPhoto(), SizeUtils.dp2px(70f), SizeUtils.dp2px(70f), findViewById<SimpleDraweeView>(R.id.iv_selfinfo_avatar))
        findViewById<TextView>(R.id.tv_selfinfo_name).text = UserConfig.readTrueName()
        findViewById<TextView>(R.id.tv_selfinfo_id).text = UserConfig.readUsername()
        findViewById<TextView>(R.id.tv_selfinfo_company).text = UserConfig.readAgentShortName()
        findViewById<TextView>(R.id.tv_selfinfo_time).text = UserConfig.readRegDate()
        findViewById<TextView>(R.id.tv_selfinfo_city).text = UserConfig.readCityName()
        // Outside shop mode the shop section keeps its layout visibility and none of the cursor or
        // keyboard listeners are attached.
        if (UserConfig.readHasSell() && Params.configResponse.weshop_switch == 1) {
            findViewById<LinearLayout>(R.id.layout_selfinfo_myshop).visibility = View.VISIBLE
            // Tapping the page background ends editing by hiding both cursors and the keyboard.
            findViewById<LinearLayout>(R.id.layout_selfinfo_root).setOnClickListener {
                findViewById<AppCompatEditText>(R.id.tv_selfinfo_wx).setCursorVisible(false)// 光标不现身
                findViewById<AppCompatEditText>(R.id.tv_selfinfo_shopinfo).setCursorVisible(false)// 光标不现身
                KeyboardUtils.hideSoftInput(it)  // hide keyboard
            }
            findViewById<AppCompatEditText>(R.id.tv_selfinfo_wx).setOnTouchListener { v, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    findViewById<AppCompatEditText>(R.id.tv_selfinfo_wx).setCursorVisible(true)// 再次点击显示光标
                }
                // Returning false leaves the touch unconsumed, so the field still takes focus and
                // places the cursor as usual.
                false
            }
            findViewById<AppCompatEditText>(R.id.tv_selfinfo_shopinfo).setOnTouchListener { v, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    findViewById<AppCompatEditText>(R.id.tv_selfinfo_shopinfo).setCursorVisible(true)// 再次点击显示光标
                }
                false
            }
        }
        // Only an ident_switch of -1 hides the certification row; any other value, 0 included,
        // shows it.
        findViewById<LinearLayout>(R.id.layout_selfinfo_cetification).visibility = if (Params.configResponse.ident_switch == -1) View.GONE else View.VISIBLE
        // 支付宝实名认证
        findViewById<LinearLayout>(R.id.layout_selfinfo_cetification).setOnClickListener {
            if (UserConfig.readHasSell() && Params.configResponse.weshop_switch == 1) {
                findViewById<AppCompatEditText>(R.id.tv_selfinfo_wx).setCursorVisible(false)// 光标不现身
                findViewById<AppCompatEditText>(R.id.tv_selfinfo_shopinfo).setCursorVisible(false)// 光标不现身
                KeyboardUtils.hideSoftInput(it)  // hide keyboard
                // Moving focus to the root takes it off the edit fields before the next screen
                // opens.
                findViewById<LinearLayout>(R.id.layout_selfinfo_root).requestFocus()
            }
            val intent = Intent(this, AliCertificationActivity::class.java)
            // Uses this@MyInfoActivity because the local intent shadows the activity's own; the
            // received "value" extra is passed on unchanged.
            intent.putExtra("value", this@MyInfoActivity.intent.getSerializableExtra("value"))
            startActivity(intent)
        }

        // 监听 获取门店信息---返回
        vm.shopResponse?.observe(this, object : BaseObserver2<ShopResponse>() {
            override fun onSucess(tResource: Resource<ShopResponse>?) {
                tResource?.data?.let {
                    findViewById<AppCompatEditText>(R.id.tv_selfinfo_shopinfo).setText(it.broker!!.selfdesc)
                    findViewById<AppCompatEditText>(R.id.tv_selfinfo_wx).setText(it.broker!!.wx_no)
                }
            }

            // A failed load leaves both fields as they were.
            override fun onError(tResource: Resource<ShopResponse>?) {

            }
        })
        // 监听 上传门店信息---返回
        vm.editShopBrokerResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onError(tResource: Resource<EmptyResponse>?) {
                // On a failed save the screen still closes, without setResult, so the caller gets
                // the default RESULT_CANCELED.
                finish()
            }

            // On a successful save the caller receives the edited shop description as "value" with
            // RESULT_OK.
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                val intent = Intent()
                intent.putExtra("value", findViewById<AppCompatEditText>(R.id.tv_selfinfo_shopinfo).text.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun initViews() = R.layout.activity_my_info

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it takes effect before the base class sets up the screen.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // Same branch as the nav back button, so system back also saves before leaving in shop
        // mode.
        if (UserConfig.readHasSell() && Params.configResponse.weshop_switch == 1) {
            vm.editShopBroker(findViewById<AppCompatEditText>(R.id.tv_selfinfo_shopinfo).text.toString(), findViewById<AppCompatEditText>(R.id.tv_selfinfo_wx).text.toString())
        } else {
            finish()
        }
    }

    override fun setStatusBarColor() = Color.WHITE

    override fun setStatusBarTranslucent() = 0

    override fun loadData() {
        // 门店个人信息
        if (UserConfig.readHasSell() && Params.configResponse.weshop_switch == 1) {
            // Results fill the edit fields through the shopResponse observer registered in
            // initParams.
            vm.shopIndex()
        }
    }
}
