/*
 * Decides, after the splash screen, whether the user goes to the home screen or to sign-in.
 * checkSignIn records a start time. When a username and city are stored, it fetches the common
 * config over OkHttp on an IO thread and caches it. It then posts a request that drives
 * signIn2Resonse through the repository. A config failure opens a retry dialog, and dismissing it
 * fetches again. jumpHome and jumpSignIn measure elapsed time from that start time so the splash
 * stays up for at least three seconds. The shared isVR flag stops jumpHome from navigating while a
 * call screen is on top.
 */
package com.jalrarix.rent.viewmodel

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.jalrarix.rent.RentApp
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RentResponse
import com.jalrarix.rent.beans.SignIn2Response
import com.jalrarix.rent.beans.config.ConfigRootBean
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.ui.activity.index.IndexActivity
import com.jalrarix.rent.ui.activity.sign.SignInActivity
import com.jalrarix.rent.ui.activity.sign.SplashActivity
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ParameterizedTypeImpl
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.tortavel.params.NimInitParams
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.manager.AuthManager
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class SplashViewModel : ViewModel() {
    /**
     * Set by checkSignIn. Until then it is 0, so the elapsed time in jumpHome and jumpSignIn is
     * large and their no-wait branches are taken.
     */
    private var startTime:Long=0
    /**
     * Becomes true once a call screen is found on top. A pending delayed jumpHome then skips
     * navigation.
     */
    var isVR=false
    @JvmField
    @Inject
    var okHttpClient:OkHttpClient?=null

    private val signIn2Request = MutableLiveData<EmptyRequest>()
    /**
     * Emits only after signIn2 posts a request and something observes this LiveData.
     */
    var signIn2Resonse: LiveData<Resource<AllInfoResponse<SignIn2Response>>>

    init {
        // Must run before updateConfig, which needs okHttpClient.
        val application = (Utils.getApp() as RentApp).appComponent.plusViewModel()
        application.inject(this)

        // Each new request swaps in a fresh repository LiveData. A null request maps to a LiveData
        // that never emits.
        signIn2Resonse = Transformations.switchMap(signIn2Request) { signIn2Request ->
            if (signIn2Request == null) {
                MutableLiveData()
            } else {
                Repos.getReposInstance().signIn2(signIn2Request)
            }
        }
    }

    // 公共配置数据 判断跳转到首页还是登录页
    fun checkSignIn(activity: SplashActivity) {
        startTime= System.currentTimeMillis()
        // 是否有用户信息数据 如果登录存在 先获取配置文件 再signIn2
        if (!TextUtils.isEmpty(UserConfig.readUsername()) && !TextUtils.isEmpty(UserConfig.readCity())) {
            // A stored user gets the config first, and signIn2 starts only after the config
            // succeeds.
            updateConfig(activity)
        }else{
            // No stored user means going to sign-in without logging out of the IM session.
            jumpSignIn(activity,false)
        }
    }

    // 获取配置数据
    private fun updateConfig(activity:SplashActivity) {
        // The body runs synchronously on an IO thread because of subscribeOn. Results reach the
        // subscriber on the main thread, which the setValue call in signIn2 needs.
        Observable.create<ConfigRootBean> {
            val request=Request.Builder().url("${System.getProperty("rent.backend", "https://api.example")}/zsbapi/commen/get-comm-conf?source=android&version=4.2.55&city=${UserConfig.readCity()}").build()
            val call = okHttpClient!!.newCall(request)
            // 同步获取配置数据
            try {
                val response = call.execute()
                // A non-2xx response closes the body and takes the error path: a toast, then the
                // retry dialog.
                if (!response.isSuccessful) {
                    response.close()
                    it.onError(Exception("公共配置数据获取失败"))
                } else {
                    val string = response.body()?.string()
                    if (string != null) {
                        // Generic types are erased at runtime, so the RentResponse<ConfigRootBean>
                        // type is built explicitly for Gson to fill data as a ConfigRootBean.
                        val configParams: ParameterizedType = ParameterizedTypeImpl(RentResponse::class.java,
                                arrayOf<Type>(ConfigRootBean::class.java))
                        val configResponse =
                                Gson().fromJson<RentResponse<ConfigRootBean>>(string,configParams).data
                        // The server time header is copied into the bean, and becomes "0" when the
                        // header is missing.
                        configResponse.current_timestamp=response.header("current-timestamp") ?: "0"
                        it.onNext(configResponse)
                    } else
                        it.onError(Exception("公共配置数据异常"))
                }
            } catch (e: Exception) {
                // Network and parse exceptions both end in the error callback.
                it.onError(Exception(e))
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A config without app_services counts as a failure: it shows the retry
                    // dialog, but no toast.
                    if (it.app_services==null) {
                        retrySignIn(activity)
                    } else {
                        // The config is kept in memory and stored as JSON under "config" before
                        // signIn2 is triggered.
                        Params.configResponse = it
                        MMKV.defaultMMKV().encode("config", Gson().toJson(it, ConfigRootBean::class.java))
                        signIn2()
                    }
                },{
                    ToastUtils.showShort("配置文件获取失败")
                    retrySignIn(activity)
                })
    }

    private fun signIn2() {
        signIn2Request.setValue(EmptyRequest())
    }

    fun jumpHome(activity: SplashActivity){
        val currentTimeMillis = System.currentTimeMillis()
        // Example: at 4200 ms elapsed, this branch navigates at once unless a call screen is on
        // top.
        if (currentTimeMillis-startTime>3000){
            if (OtherUtils.getTopRunningClass(Utils.getApp())== NimInitParams.telActivity||
                    OtherUtils.getTopRunningClass(Utils.getApp())== NimInitParams.inComingActivity){
                isVR=true
            }else{
                activity.startActivity(Intent(activity, IndexActivity::class.java))
                return
            }
        }else{
            if (OtherUtils.getTopRunningClass(Utils.getApp())== NimInitParams.telActivity||
                    OtherUtils.getTopRunningClass(Utils.getApp())== NimInitParams.inComingActivity){
                isVR=true
            }
            // Example: called 1200 ms after the start, this waits 1800 ms, so navigation lands at
            // the 3-second mark. The call-screen check is repeated then, since one may have
            // appeared meanwhile.
            Handler().postDelayed({
                if (!isVR){
                    if (OtherUtils.getTopRunningClass(Utils.getApp())== NimInitParams.telActivity||
                            OtherUtils.getTopRunningClass(Utils.getApp())== NimInitParams.inComingActivity){
                        isVR=true
                    }else{
                        activity.startActivity(Intent(activity, IndexActivity::class.java))
                    }
                }
            }, 3000-(currentTimeMillis-startTime))
        }
    }

    fun retrySignIn(activity: SplashActivity){
        // The ping runs in the background and is not awaited, so the dialog shows immediately.
        viewModelScope.launch(Dispatchers.IO) {
            OtherUtils.executePing()
        }
        ChoiceDialog.getInstanceByTextCommit("网络异常，请重试","确定").apply {
            // Dismissing the dialog refetches the config, so each failure brings the dialog back
            // until a fetch succeeds.
            setOnDialogDismissListener {
                updateConfig(activity)
            }
        }.show(activity as FragmentActivity)
    }

    /**
     * closeIM logs out of the IM session and raises the minimum splash time to five seconds.
     */
    fun jumpSignIn(activity: SplashActivity,closeIM:Boolean){
        val currentTimeMillis = System.currentTimeMillis()
        // This value is overwritten in both branches below.
        var timeOut:Long=3000
        if (currentTimeMillis-startTime>3000){
            // Example: at 4000 ms elapsed, closeIM waits 2000 ms more; otherwise sign-in opens at
            // once.
            timeOut = if (closeIM){
                2000
            }else{
                0
            }
        }else{
            timeOut = if (closeIM){
                // Example: at 1200 ms elapsed, closeIM waits 3800 ms (the 5-second mark);
                // otherwise it waits 1800 ms (the 3-second mark).
                5000-(currentTimeMillis-startTime)
            }else{
                3000-(currentTimeMillis-startTime)
            }
        }

        Handler().postDelayed({
            if (closeIM){
                AuthManager.logout()
                Log.d("NIM_APP","手动登出")
            }
            activity.startActivity(Intent(activity, SignInActivity::class.java))
        }, timeOut)
    }

    /**
     * Shows an expiry reminder when 5 or fewer days remain, at most once per calendar day per user
     * ID, by storing today's date under a per-UID key. With a null mmkv nothing is stored, so the
     * toast shows on every qualifying call.
     */
    fun remainDay(mmkv:MMKV?,remain_day:Int){
        if (remain_day>5){
            return
        }

        val format = SimpleDateFormat("yyyy-MM-dd",Locale.CHINA)

        // Dates are compared as yyyy-MM-dd strings. A new day gives a different string, so the
        // toast shows again.
        if (mmkv?.decodeString("remain_day_${UserConfig.readUID()}", "")==format.format(Date())){
            return
        }
        mmkv?.encode("remain_day_${UserConfig.readUID()}", format.format(Date()))
        ToastUtils.showShort("您的账号即将到期，请及时联系您的客户经理")
    }
}
