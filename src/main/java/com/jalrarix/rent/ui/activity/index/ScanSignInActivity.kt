/*
 * Confirms a QR-code login from the scanned text passed in the "value" extra. That text is parsed
 * as JSON and its "info" field is used as the id. Once the main thread goes idle, loadData asks
 * the view model to check the code. A successful check reveals the confirm and cancel buttons, and
 * a failed one reveals the result message and the retry button. Confirming calls userByQrCode, and
 * a successful login closes the screen. Retry posts a QRCodeRequest on RxBus before closing.
 */
package com.jalrarix.rent.ui.activity.index

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.QRCodeRequest
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.ScanSignInViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import org.json.JSONObject

class ScanSignInActivity : BaseRentActivity() {
    private val vm by lazy { ViewModelProvider(this).get(ScanSignInViewModel::class.java) }
    /**
     * Read lazily from the launching intent and null when the extra is absent, which the JSON
     * parsing below turns into the error path.
     */
    private val scanValue by lazy { intent.getStringExtra("value") }
    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "扫码登录"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        // The check response controls which controls become visible. It also dismisses the dialog
        // on both success and error.
        vm.qrCodeCheckResponse?.observe(this, object : BaseObserver<EmptyResponse>(this) {
            override fun onError(tResource: Resource<EmptyResponse>?) {
                dismissDialog()
                findViewById<TextView>(R.id.tv_scansignin_result).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_scansignin_retry).visibility = View.VISIBLE
            }

            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                dismissDialog()
                findViewById<TextView>(R.id.tv_scansignin_commit).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_scansignin_cancel).visibility = View.VISIBLE
            }
        })
        // On failure the confirm and cancel buttons are hidden again, so only the result message
        // and retry stay available.
        vm.userByQrCodeResponse?.observe(this, object : BaseObserver2<EmptyResponse?>(this) {
            override fun onError(tResource: Resource<EmptyResponse?>?) {
                findViewById<TextView>(R.id.tv_scansignin_result).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_scansignin_retry).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_scansignin_commit).visibility = View.GONE
                findViewById<TextView>(R.id.tv_scansignin_cancel).visibility = View.GONE
            }

            override fun onSucess(tResource: Resource<EmptyResponse?>?) {
                finish()
            }
        })

        findViewById<TextView>(R.id.tv_scansignin_commit).setOnClickListener {
            try {
                // Parsing is repeated here rather than cached, so the id always comes from the
                // same intent extra used for the check.
                val obj = JSONObject(scanValue)
                val id = obj.getString("info")
                // An empty "info" string makes the click do nothing, with no visible feedback.
                if (!TextUtils.isEmpty(id)) {
                    vm.userByQrCode(id)
                }
            } catch (e: Exception) {
                findViewById<TextView>(R.id.tv_scansignin_result).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_scansignin_retry).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_scansignin_commit).visibility = View.GONE
                findViewById<TextView>(R.id.tv_scansignin_cancel).visibility = View.GONE
            }
        }

        findViewById<TextView>(R.id.tv_scansignin_cancel).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_scansignin_retry).setOnClickListener {
            // The QRCodeRequest event is published before finishing, so a subscriber elsewhere can
            // react to the retry after this screen closes.
            RxBus.getDefault().post(QRCodeRequest())
            finish()
        }
    }

    override fun loadData() {
        // The check is queued until the main message queue is idle, which lets the first layout
        // and drawing happen before the request starts.
        Looper.myQueue().addIdleHandler {
            try {
                val obj = JSONObject(scanValue)
                val id = obj.getString("info")
                if (!TextUtils.isEmpty(id)) {
                    vm.qrCodeCheck(id)
                }
            } catch (e: Exception) {
                findViewById<TextView>(R.id.tv_scansignin_result).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_scansignin_retry).visibility = View.VISIBLE
            }
            // Returning false removes the idle handler after one run, so the check is made only
            // once.
            return@addIdleHandler false
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_scansignin
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }
}
