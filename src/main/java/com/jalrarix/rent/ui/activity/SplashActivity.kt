/*
 * Routes app start-up. A pending kick-out sends the user to login, and a forced restart closes the
 * screen. Otherwise, once permissions are granted (or at once before Android 6.0), it creates
 * working folders and opens the tabbed home or the login page, depending on cached login data. The
 * shared flags CommonParams.isKickout and isRestore steer this path. Later screens reuse this
 * activity through onNewIntent to close it, log in again, or go on to the guide or home.
 */
package com.jalrarix.rent.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.data.profile.AppProfile
import com.jalrarix.rent.ui.fragment.GuideFragment
import com.meituan.android.walle.WalleChannelReader
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.ACache
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.tmbaseuilibrary.params.CommonParams
import com.umeng.commonsdk.UMConfigure

class SplashActivity : BaseActivity() {
    //所需权限
    var permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)

    override fun initViews(): Int {
        return R.layout.activity_splash
    }

    override fun initParams() {
        // 被踢出，跳转登录页
        if (CommonParams.isKickout) {
            // Both flags are cleared before handling, so the next start takes the normal path.
            CommonParams.isKickout = false
            CommonParams.isRestore = false
            // Calls a static kickoutFunc through reflection with a null receiver; if the class or
            // method is missing, this throws.
            val clazz = Class.forName("com.lanberen.mt.params.InitParams")
            val method = clazz.getDeclaredMethod("kickoutFunc")
            method.invoke(null)

            startActivity(Intent(this, LoginActivity::class.java))
            return
        }

        // 被强制重启
        if (CommonParams.isRestore) {
            finish()
            return
        }

        // 权限检测申请
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            // A denial closes the screen; only a grant goes on to folder creation and routing.
            checkPermission(permissions, "请授予SD卡读写权限与定位权限", object : BaseActivity.OnPermissionCheckedListener {

                override fun denied() {
                    finish()
                }

                override fun grant() {
                    this@SplashActivity.grant()
                }

                override fun checked(flag: Boolean) {

                }
            })
        } else {
            grant()
        }
    }

    private fun grant() {
        // 创建默认目录
        FileUtils.createOrExistsDir(InitParams.IMAGE_PATH)
        FileUtils.createOrExistsDir(InitParams.HOTFIX_PATH)
        FileUtils.createOrExistsDir(InitParams.FILE_PATH)
        FileUtils.createOrExistsDir(InitParams.LOG_PATH)
        FileUtils.createOrExistsDir(InitParams.CACHE_PATH)

        // 跳转
        if (ACache.get(Utils.getApp()).getAsObject("UserInfoRsp") != null && !TextUtils.isEmpty(SPUtils.getInstance().getString("sp_uname")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("sp_pwd")) && !CommonParams.isRestore) {
            startActivity(Intent(this, MyTabActivity::class.java))
        } else if (ACache.get(Utils.getApp()).getAsObject("UserInfoRsp") == null || TextUtils.isEmpty(SPUtils.getInstance().getString("sp_uname")) || TextUtils.isEmpty(SPUtils.getInstance().getString("sp_pwd"))) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    override fun loadData() {
        val channelInfo = WalleChannelReader.getChannelInfo(applicationContext)
        // If no Walle channel is found, UMeng is not initialized.
        if (channelInfo != null) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channelInfo.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the restart flag so a later launch is not treated as forced.
        CommonParams.isRestore = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing "type" extra reads as -1 and matches no branch. Types 1 and 3 both finish, 2
        // sends the user to log in again, and 4 chooses between the guide and home.
        if (intent.getIntExtra("type", -1) == 1) {
            finish()
        }
        if (intent.getIntExtra("type", -1) == 2) {
            CommonParams.isKickout = false

            startActivity(Intent(this, LoginActivity::class.java))
        }
        if (intent.getIntExtra("type", -1) == 3) {
            finish()
        }
        if (intent.getIntExtra("type", -1) == 4) {
            val profile = AppProfile.getProfile(applicationContext)
            // On first run, push is turned on and GuideFragment is shown through MockActivity; the
            // first run is then recorded so later runs go straight to MyTabActivity.
            if (profile.isFirst()) {
                profile.setEnablePush(true)

                startActivity(MockActivity.genIntent(GuideFragment::class.java, null))
                profile.setFirst()
            } else {
                startActivity(Intent(this, MyTabActivity::class.java))
            }
        }
    }

    override fun setStatusBarTranslucent(): Int = 0

    override fun setStatusBarColor(): Int = Color.BLACK
}
