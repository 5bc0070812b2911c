package com.jalrarix.rent.ui.activity.index

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AliCertificationResonse
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityAlicertificationBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.AliCertificationViewModel
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.lanberen.commonlibrary.R as CommonR
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.android.synthetic.main.activity_alicertification.*

/**
 * 蚂蚁认证相关
 */
class AliCertificationActivity : BaseRentDataBindingActivity<ActivityAlicertificationBinding>(), Presenter {

    // Created in initParams. It stays null until then, which is why every call goes through ?.
    var vm: AliCertificationViewModel? = null

    // Written only by the first response observer and read in onNewIntent; a blank value there
    // means no certification was started.
    var certify_id: String? = null

    // Holds the subscription to the name field's text changes; it is disposed and cleared in
    // onDestroy.
    private var nameDisposable: Disposable? = null

    private var idDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun initViews(): Int {
        return R.layout.activity_alicertification
    }

    // Gets the view model before anything else, because the observers below and the click handler
    // all call it through vm.
    override fun initParams() {
        vm = ViewModelProviders.of(this)
            .get(AliCertificationViewModel::class.java)
        findViewById<TextView>(CommonR.id.tv_nav_title).text = "芝麻实名认证"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setOnClickListener { onBackPressed() }
        // Handles the first request's reply: the id is stored before the app is launched, so
        // onNewIntent can use it once the user comes back.
        vm?.aliCertificationResonse?.observe(this, object :
            BaseObserver2<AliCertificationResonse>(this) {
            override fun onSucess(tResource: Resource<AliCertificationResonse>?) {
                certify_id = tResource?.data?.certify_id
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    // The url from the reply is passed through Uri.encode so it fits into the url
                    // query parameter of the deep link as a single value.
                    data = Uri.parse("alipays://platformapi/startapp?appId=20000067&url=${Uri.encode(
                        tResource?.data?.url
                    )}")
                })
            }

            override fun onError(tResource: Resource<AliCertificationResonse>?) {

            }
        })
        // Handles the follow-up request. Both branches dismiss the dialog, and only success
        // finishes the activity.
        vm?.aliCertificationSearchResonse?.observe(
            this,
            object : BaseObserver<EmptyResponse>(this) {
                override fun onError(tResource: Resource<EmptyResponse>?) {
                    dismissDialog()
                    ChoiceDialog.getInstanceByTextCommit(
                        tResource?.exception?.message,
                        "确定"
                    ).show(this@AliCertificationActivity)
                }

                override fun onSucess(tResource: Resource<EmptyResponse>?) {
                    dismissDialog()
                    ToastUtils.showShort(tResource?.data?.message)
                    // A result is set only when the screen was opened without the "value" extra.
                    // The caller then receives RESULT_OK with value=1.
                    if (intent.getSerializableExtra("value") == null) {
                        setResult(RESULT_OK, Intent().apply {
                            putExtra("value", 1)
                        })
                    }
                    finish()
                }
            })
        // Binding variable id for the click presenter
        viewDataBinding.setVariable(35, this)
        // Both fields re-check the commit button's look after every edit, so the button shows as
        // active only while both fields are non-empty.
        nameDisposable = findViewById<EditText>(R.id.ed_cetification_name).afterTextChangeEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
            changeColor()
        }
        idDisposable = findViewById<EditText>(R.id.ed_cetification_id).afterTextChangeEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
            changeColor()
        }
        // When a MyResponse arrives in the extra with both cert_name and cert_no non-empty, the
        // fields are filled and locked and layout_cetification is hidden. If either value is
        // empty, the fields stay editable.
        if (intent.getSerializableExtra("value") != null) {
            val bean = intent.getSerializableExtra("value") as MyResponse
            if (bean.cert_name.isNotEmpty() && bean.cert_no.isNotEmpty()) {
                ed_cetification_name.isEnabled = false
                ed_cetification_name.setText(bean.cert_name)
                ed_cetification_id.isEnabled = false
                ed_cetification_id.setText(bean.cert_no)
                layout_cetification.visibility = View.GONE
            }
        }
    }

    // Disposes the two text-change subscriptions so they stop calling changeColor once the
    // activity is gone.
    override fun onDestroy() {
        super.onDestroy()
        idDisposable?.dispose()
        idDisposable = null
        nameDisposable?.dispose()
        nameDisposable = null
    }

    override fun aliCetification(view: View) {
        super.aliCetification(view)
        // If either field is empty, the click does nothing at all and no message is shown.
        if (!TextUtils.isEmpty(ed_cetification_name.text.toString()) && !TextUtils.isEmpty(ed_cetification_id.text.toString())) {
            if (OtherUtils.hasAlipayApplication(this)) {
                // The arguments go in the order ID number, name, then the uid read from
                // UserConfig.
                vm?.aliCertificationRequest(
                    ed_cetification_id.text.toString(),
                    ed_cetification_name.text.toString(),
                    UserConfig.readUID()
                )
            } else {
                ToastUtils.showShort("请安装支付宝")
            }
        }
    }

    // Runs when the activity is handed a new intent, for example on the return from the external
    // app. TextUtils.isEmpty is true for null, so the else branch only runs with a non-null,
    // non-empty certify_id.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (TextUtils.isEmpty(certify_id)) {
            ChoiceDialog.getInstanceByTextCommit("芝麻认证失败", "确定")
                .show(this)
        } else {
            vm?.aliCertificationRequest(certify_id!!)
        }
    }

    override fun loadData() {

    }

    override fun onBackPressed() {
        // Mirrors the success path: RESULT_CANCELED is set only when there is no "value" extra.
        if (intent.getSerializableExtra("value") == null) {
            setResult(RESULT_CANCELED, Intent())
        }
        finish()
    }

    // Switches between bg_commit and bg_commit_not. For example, a name with an empty ID gives
    // bg_commit_not.
    private fun changeColor() {
        if (!TextUtils.isEmpty(ed_cetification_name.text.toString()) && !TextUtils.isEmpty(
                ed_cetification_id.text.toString()
            )
        ) {
            tv_cetification.setBackgroundResource(R.mipmap.bg_commit)
        } else {
            tv_cetification.setBackgroundResource(R.mipmap.bg_commit_not)
        }
    }
}
