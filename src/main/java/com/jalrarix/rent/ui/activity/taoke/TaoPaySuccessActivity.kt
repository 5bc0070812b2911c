/*
 * Shows the result screen after a package purchase and steers the user on from it. The serialized
 * purchase response under "data" fills the tips text and decides whether an add-plate link
 * appears. Once the main thread first goes idle, the view model fetches coupon adverts, and the
 * observer shows a coupon dialog when any are offered. Every way out, whether the title arrow, the
 * system back key or any of the links, goes through onBackPressed, which posts a purchase-success
 * event on RxBus.
 */
package com.jalrarix.rent.ui.activity.taoke

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BuyTkbPackageResponse
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.activity.rushhouse.GrabHouseActivity
import com.jalrarix.rent.ui.fragment.pay.CouponDialogFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.GrabPaySuccessViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

class TaoPaySuccessActivity : BaseRentActivity() {

  /**
   * Lazy, so the view model is first created when initParams attaches the observer.
   */
  private val vm: GrabPaySuccessViewModel by lazy {
    ViewModelProviders.of(this).get(GrabPaySuccessViewModel::class.java)
  }

  override fun initParams() {

    vm.couponAdvResonse?.observe(this, object : BaseObserver2<CouponAdvResponse>() {
      override fun onSucess(tResource: Resource<CouponAdvResponse?>?) {
        if (tResource?.data != null) {
          val num = tResource.data!!.num
          // The dialog appears only for a positive count, so "0" shows nothing; num must parse as
          // an integer or parseInt throws.
          if (Integer.parseInt(num) > 0) {
            val fragment = CouponDialogFragment.getInstance(tResource.data)
            fragment.show(this@TaoPaySuccessActivity, "coupon")
          }
        }
      }

      override fun onError(tResource: Resource<CouponAdvResponse?>?) {

      }
    })

    initTitle()

    val data = intent.getSerializableExtra("data")
    // The type check lets data be used as BuyTkbPackageResponse below; a missing or other extra
    // leaves the tip and link views as the layout defines them.
    if (data != null && data is BuyTkbPackageResponse) {
      // API 24 and above take the compact flag; older devices use the one-argument form.
      findViewById<TextView>(R.id.tv_tip).text =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(data.buy_tips, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(data.buy_tips)
      findViewById<TextView>(R.id.tv_add).apply {
        // Only the exact string "0" shows the link, and setAddInfo runs before the view is made
        // visible.
        visibility = if (data.has_plate=="0"){
          setAddInfo()
          View.VISIBLE
        } else View.GONE
      }
    }

    findViewById<TextView>(R.id.tv_check).setOnClickListener {
      val intent = Intent(this, UsefulTaoActivity::class.java)
      startActivity(intent)
      // Leaving through onBackPressed closes this screen and posts the success event.
      onBackPressed()
    }

    findViewById<TextView>(R.id.tv_rush).setOnClickListener {
      val intent = Intent(this, GrabHouseActivity::class.java)
      startActivity(intent)
      onBackPressed()
    }

    // Returning false removes the handler, so the coupon fetch runs once, after the first idle
    // pass.
    Looper.myQueue().addIdleHandler {
      vm.getCouponAdvData()
      false
    }

  }

  private fun setAddInfo(){
    val content = getString(R.string.add_main_block_tip_1)
    val spannableString = SpannableString(content)
    // Underlines from character 13 to the end; a string shorter than 13 characters makes setSpan
    // throw.
    spannableString.setSpan(UnderlineSpan(),13,content.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    findViewById<TextView>(R.id.tv_add).text = spannableString
    findViewById<TextView>(R.id.tv_add).setOnClickListener {
      val intent = Intent(this, MainBlockActivity::class.java)
      startActivity(intent)
      onBackPressed()
    }
  }

  override fun initViews() = R.layout.activity_tao_pay

  override fun setStatusBarColor() = Color.WHITE

  override fun setStatusBarTranslucent() = 1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    BarUtils.setDark(this)
  }

  override fun loadData() {

  }

  private fun initTitle() {
    findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
    findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
      onBackPressed()
    }
    findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "购买成功"
    findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(
        this,
        R.color.textColor_212121
    ))
  }

  /**
   * Each exit path reaches this method, so the BUY_TKB_SUCCESS event is posted however the screen
   * closes.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    val updateModel = UpdateModel()
    updateModel.type = UpdateModel.UpdateType.BUY_TKB_SUCCESS
    RxBus.getDefault().post(updateModel)
    finish()
  }

}
