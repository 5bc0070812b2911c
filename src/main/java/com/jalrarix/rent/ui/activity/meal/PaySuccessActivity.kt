/*
 * Shows the result of a finished package purchase, built from the same three extras PayActivity
 * sends. On the way out, onBackPressed posts an UpdateModel of type BUY_PACKAGE_SUCCESS on RxBus
 * so that other screens can refresh the package state. The nav arrow and the complete button both
 * go through onBackPressed, as does the system back, so each of these exits posts the event.
 */
package com.jalrarix.rent.ui.activity.meal

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PackageInfo
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus

class PaySuccessActivity : BaseRentActivity() {
    // 发布的时候是否状态开通
    private var isOpen: Boolean = true
    // 租房发布的时候是否开通
    private var isRentOpen: Boolean = true
    // 套餐信息
    private var packageInfo: PackageInfo ?= null

    override fun initParams() {
        initTitle()

        findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            // 支付成功返回
            onBackPressed()
        }

        // If the extra is missing or has another type, packageInfo stays null, and the string
        // templates below then render the text "null".
        val packageInfoTemp = intent.getSerializableExtra("package_bean_key")
        if (packageInfoTemp != null && packageInfoTemp is PackageInfo) {
            packageInfo = packageInfoTemp
        }
        isOpen = intent.getBooleanExtra("is_open_key", true)
        isRentOpen = intent.getBooleanExtra("is_open_rent_key", true)
        findViewById<TextView>(R.id.tv_pay_price).text = "成功支付￥${packageInfo?.pay_price}"
        // This title is replaced just below by the open or renewal wording chosen by isOpen.
        findViewById<TextView>(R.id.tv_title).text = "您已成功购买套餐${packageInfo?.title}"
        // 读取服务时间，结果未使用
        if (isOpen) {
            packageInfo?.duration_begin
            packageInfo?.duration_end
        } else {
            packageInfo?.duration_plus_begin
            packageInfo?.duration_plus_end
        }
        if (packageInfo?.is_combine == "1") {
            // 根据发布类型确认
            if (isRentOpen) {
                packageInfo?.rent_duration_begin
                packageInfo?.rent_duration_end
            } else {
                packageInfo?.rent_duration_plus_begin
                packageInfo?.rent_duration_plus_end
            }
        }
        // Only the main package period is shown here. With isOpen true the text reads "服务时间："
        // followed by duration_begin, "至" and duration_end; a renewal uses the plus dates instead,
        // and rental dates never appear.
        var time = "服务时间："
        if (isOpen) {
            // 开通
            findViewById<TextView>(R.id.tv_title).text = "您已成功开通套餐${packageInfo?.title}"
            // 显示开通时间
            time += "${packageInfo?.duration_begin}至${packageInfo?.duration_end}"
        } else {
            // 续费
            findViewById<TextView>(R.id.tv_title).text = "您已成功续费套餐${packageInfo?.title}"
            // 显示续费时间
            time += "${packageInfo?.duration_plus_begin}至${packageInfo?.duration_plus_end}"
        }
        findViewById<TextView>(R.id.tv_duration_time).text = time
    }

    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "支付完成"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_212121))
    }

    override fun loadData() {
    }

    override fun initViews() = R.layout.activity_pay_success

    override fun setStatusBarColor() = -1

    override fun setStatusBarTranslucent() = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    /**
     * Runs on every exit through back, so the refresh event is posted once for each such exit. The
     * explicit finish follows the post.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // 通知我的界面刷新套餐状态
        val updateModel = UpdateModel()
        updateModel.type = UpdateModel.UpdateType.BUY_PACKAGE_SUCCESS
        RxBus.getDefault().post(updateModel)
        finish()
    }
}
