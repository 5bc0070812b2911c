/*
 * Drives the account settings screen. initParams injects dependencies, reads four integer settings
 * and an agency string from the launching intent, and shows or hides rows based on those extras,
 * the loaded config and the stored city. Row clicks arrive through the Presenter overrides and
 * mostly open other screens. The notification row sends the four integers out under request code
 * 115, and onActivityResult keeps the values that come back for the next launch. onResume
 * refreshes the masked phone number and the image cache size each time the screen returns, while
 * sign-out, account deletion, the version check and the WeChat mini-program jump are handled here.
 */
package com.jalrarix.rent.ui.activity.my

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.jalrarix.rent.R
import com.jalrarix.rent.RentApp
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.VersionResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivitySettingBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.sign.SplashActivity
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.mainThread
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.OKHttpUtils
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.update.bean.UpdateModel
import com.lanberen.commonlibrary.update.views.AppUpdateDialogFragment
import com.lanberen.nimlibrary.manager.AuthManager
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject

class SettingActivity: BaseRentDataBindingActivity<ActivitySettingBinding>(), Presenter {

    /**
     * Filled by the inject call in initParams; update calls it through a safe call, so nothing is
     * requested while it is still null.
     */
    @JvmField
    @Inject
    var okHttpUtils: OKHttpUtils? = null

    /**
     * These four values use -1 for an absent extra. They are seeded from the launching intent,
     * replaced by a successful notification-screen result, and forwarded unchanged to that screen
     * on each visit.
     */
    private var jg_fy:Int=-1
    private var jg_zfy:Int=-1
    private var jg_rw:Int=-1
    private var jg_jf:Int=-1

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun initParams() {
        (Utils.getApp() as RentApp).appComponent.plusAct().inject(this)

        jg_fy=intent.getIntExtra("jg_fy", -1)
        jg_zfy=intent.getIntExtra("jg_zfy", -1)
        jg_rw=intent.getIntExtra("jg_rw", -1)
        jg_jf=intent.getIntExtra("jg_jf", -1)

        findViewById<TextView>(R.id.tv_nav_title).text = "设置"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener{
            finish()
        }
        // Hands this activity, which implements Presenter, to the data binding under that variable
        // id.
        viewDataBinding.setVariable(35, this)
        findViewById<TextView>(R.id.tv_setting_update).text = "v4.2.55"

        // Visibility depends only on the jg_fy value present at launch, and the row is not
        // re-evaluated after onActivityResult.
        if (jg_fy!=-1) {
            findViewById<LinearLayout>(R.id.layout_setting_notification).visibility=View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layout_setting_notification).visibility=View.GONE
        }

        val agency = intent.getStringExtra("agency")!!
        // Agencies whose name contains this marker get neither the phone row nor its divider.
        if (agency.indexOf("示例中介") != -1) {
            findViewById<LinearLayout>(R.id.layout_setting_phone).visibility=View.GONE
            findViewById<View>(R.id.view_setting_phone).visibility=View.GONE
        }
        // clickSettingHelp opens the same config URL, so the row is hidden whenever there would be
        // nothing to open.
        if (TextUtils.isEmpty(Params.configResponse.help_njonly_rule)) {
            // 帮助规则为空时不展示“建议与意见”
            findViewById<LinearLayout>(R.id.layout_setting_suggest).visibility=View.GONE
        }

        // clickWechatVerify hard-codes city=nj in the mini-program path, which matches showing the
        // row only for that stored city.
        if (UserConfig.readCity() != "nj") {
            // 微信认证通过小程序完成，仅南京显示
            findViewById<LinearLayout>(R.id.layout_wechat_verify).visibility=View.GONE
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_setting
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it takes effect ahead of the base class setup.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a number changed on another screen and the
        // current cache size appear without restarting. Only an 11-character number is masked, so
        // 13812345678 becomes 138****5678, while empty or other-length values are shown as stored.
        findViewById<TextView>(R.id.tv_setting_phone).text = if (TextUtils.isEmpty(UserConfig.readTelNo()) || UserConfig.readTelNo().length != 11) {
            UserConfig.readTelNo()
        } else {
            UserConfig.readTelNo().substring(0, 3) + "****" +UserConfig.readTelNo().substring(7, 11)
        }
        findViewById<TextView>(R.id.tv_setting_cache).text = showCacheSize()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. Request code 115 matches the one used by
        // clickSettingNotification, so only that screen's confirmed result overwrites the fields.
        if (115 == requestCode && -1 == resultCode) {
            jg_fy = data!!.getIntExtra("jg_fy", -1)
            jg_zfy = data.getIntExtra("jg_zfy", -1)
            jg_rw = data.getIntExtra("jg_rw", -1)
            jg_jf = data.getIntExtra("jg_jf", -1)
        }
    }

    override fun clickSettingPhone(view: View) {
        super.clickSettingPhone(view)
        startActivity(Intent(this@SettingActivity, ChangePhone1Activity::class.java))
    }

    override fun clickSettingPassword(view: View) {
        super.clickSettingPassword(view)
        startActivity(Intent(this@SettingActivity, ChangePasswordActivity::class.java))
    }

    override fun clickSettingNotification(view: View) {
        super.clickSettingNotification(view)
        val intent = Intent(this@SettingActivity, NotificationActivtiy::class.java)
        intent.putExtra("jg_fy", jg_fy)
        intent.putExtra("jg_zfy", jg_zfy)
        intent.putExtra("jg_rw", jg_rw)
        intent.putExtra("jg_jf", jg_jf)
        startActivityForResult(intent, 115)
    }

    override fun clickSettingBlackList(view: View) {
        super.clickSettingBlackList(view)
        startActivity(Intent(this@SettingActivity, BlackListActivity::class.java))
    }

    override fun clickSettingHelp(view: View) {
        super.clickSettingHelp(view)
        OtherUtils.jumpToWebByNormal(this@SettingActivity, Params.configResponse.help_njonly_rule)
    }

    override fun clickSettingClear(view: View) {
        super.clickSettingClear(view)
        ToastUtils.showShort("缓存已清除")
        // clearCaches empties Fresco's memory and disk caches, and the size label is blanked to
        // match; the next onResume recomputes it from the folder.
        Fresco.getImagePipeline().clearCaches()
        findViewById<TextView>(R.id.tv_setting_cache).text = ""
    }

    override fun clickSettingUpdate(view: View) {
        super.clickSettingUpdate(view)
        update()
    }

    override fun clickSettingAbout(view: View) {
        super.clickSettingAbout(view)
        startActivity(Intent(this@SettingActivity, AboutActivity::class.java))
    }

    override fun clickSettingChange(view: View) {
        super.clickSettingChange(view)
        startActivity(Intent(this@SettingActivity, ChangeUserActivity::class.java))
    }

    override fun clickSettingSignOut(view: View) {
        super.clickSettingSignOut(view)
        val instanceByChoice = ChoiceDialog.getInstanceByChoice("是否退出登录?", "确定", "取消")
        instanceByChoice.setOnDialogPosListener {
            // Local user data, the JPush alias (sequence 1) and the NIM session are cleared before
            // navigation, and the two tip flags are reset so the tips show again for the next
            // user.
            UserConfig.removeAllInfo()
            JPushInterface.deleteAlias(this@SettingActivity, 1)
            AuthManager.logout()
            Params.showShopVisitorRecordTip = true
            Params.showShopHomeTip = true
            // 回到启动页
            val intent = Intent(this@SettingActivity, SplashActivity::class.java)
            // CLEAR_TOP removes activities above an existing SplashActivity in the task, and
            // SINGLE_TOP delivers the intent to that instance instead of creating a new one. The
            // type extra of 5 tells the splash screen how it was reached.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("type", 5)
            startActivity(intent)
        }
        instanceByChoice.show(this@SettingActivity)
    }

    override fun clickSettingDeleteAccount(view: View) {
        super.clickSettingDeleteAccount(view)
        val dialog = Dialog(this@SettingActivity)
        dialog.setContentView(R.layout.dialog_delete_account)
        dialog.setCanceledOnTouchOutside(true)
        // The dialog only shows the configured QR code image, and its confirm button just
        // dismisses it.
        dialog.findViewById<SimpleDraweeView>(R.id.qrcode).setImageURI(Uri.parse(Params.configResponse.qr_code))
        dialog.findViewById<TextView>(R.id.confirm).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showCacheSize(): String {
        // 获取缓存文件大小
        // 获取缓存文件夹
        val file = File(InitParams.CACHE_PATH + File.separator + InitParams.FRESCO_CACHE_NAME)
        // The size is shown in whole units using integer division: 1500 bytes gives 1KB, and
        // 2,500,000 bytes gives 2500000/1024 = 2441, then 2441/1024 = 2, so 2MB.
        val cache = FileUtils.getLength(file)
        // A zero length shows an empty label, and a negative length matches none of the ranges and
        // falls through to 0MB.
        return if (cache == 0L) {
            ""
        } else if (1L <= cache && cache < 1024L) {
            cache.toString() + "B"
        } else if (1024L <= cache && cache < 1024L * 1024) {
            (cache / 1024).toString() + "KB"
        } else if (1024L * 1024 <= cache) {
            (cache / 1024 / 1024).toString() + "MB"
        } else {
            "0MB"
        }
    }

    private fun update() {
        // The base URL comes from the rent.backend system property, with a built-in default.
        okHttpUtils?.asyncGet("${System.getProperty("rent.backend", "https://app.rent.example")}/ver.php?app=rent", object : OKHttpUtils.RequestListener {
            override fun onSuccess(string: String) {
                mainThread {
                    val response = Gson().fromJson(string, VersionResponse::class.java)
                    // An update dialog appears only when the server's versionCode is greater than
                    // the fixed build number compared here; otherwise a toast says the app is
                    // current.
                    if (response.versionCode > 200040255) {
                        // Posting defers creation of the update dialog to a later message on this
                        // Handler's looper.
                        Handler().post {
                            val model = UpdateModel()
                            model.content = response.versionDes
                            model.title = response.versionName
                            model.version = "" + response.versionCode
                            // The dialog model takes the forced flag as an int, 1 for forced and 0
                            // otherwise.
                            model.isForced = if (response.isForced) 1 else 0
                            model.url = response.downloadUrl
                            AppUpdateDialogFragment.getInstance(model, 1, R.mipmap.ic_launcher, R.mipmap.ic_launcher).show(this@SettingActivity)
                        }
                    } else {
                        ToastUtils.showShort("亲，您已经是最新版本了哦")
                    }
                }
            }

            override fun onError() {
            }

            override fun onStart() {
            }
        })
    }

    override fun clickWechatVerify(view: View) {
        super.clickWechatVerify(view)
        val page_url = "/page/mine/brokerwxedit/brokerwxedit?city=nj"
        val originalId = "gh_MINI_PROGRAM_ID"
        val miniProgramPath = "page/mine/transfer/transfer?role_id=" + UserConfig.readRoleId() + "&city=nj&page_url="
        // Only page_url is URL-encoded, so it survives as one query value: for role id 7 the path
        // ends with
        // role_id=7&city=nj&page_url=%2Fpage%2Fmine%2Fbrokerwxedit%2Fbrokerwxedit%3Fcity%3Dnj.
        val path = miniProgramPath+URLEncoder.encode(page_url)
        val appId = Params.weixinAppID
        val api = WXAPIFactory.createWXAPI(this, appId)
        // Returns early with a toast when WeChat is missing, so no request is sent.
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("没有安装微信，无法跳转小程序")
            return
        }
        val launchMiniProgramReq = WXLaunchMiniProgram.Req()
        launchMiniProgramReq.userName = originalId // 小程序原始id
        launchMiniProgramReq.path = path // 拉起小程序页面的可带参路径，不填默认拉起小程序首页

        launchMiniProgramReq.miniprogramType = 0 // 可选打开 开发版，体验版和正式版
        api.sendReq(launchMiniProgramReq)
    }
}
