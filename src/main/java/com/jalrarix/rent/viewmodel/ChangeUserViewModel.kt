/*
 * Drives a screen that switches between the signed-in account and one account paired with it on
 * this device. Pairings live in MMKV as "&"-joined strings: each "user_pair" entry holds two UIDs,
 * and each "username_pwd" entry holds a UID followed by name, password, city and then optional
 * image, login type, token, registration date and city name. initPairData loads the partner into
 * the public fields, and deletePairUser clears them. Logins go through two LiveData requests that
 * switchMap into Repos, or through updateConfigAndSignIn, an RxJava chain that fetches common
 * config and then posts a login. After a successful login, afterSignInSucess or afterSucess copies
 * the result into UserConfig and registers the IM account.
 */
package com.jalrarix.rent.viewmodel

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.jalrarix.rent.BR
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.GetConfigRequest
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RentResponse
import com.jalrarix.rent.beans.SignIn2Response
import com.jalrarix.rent.beans.SignInException
import com.jalrarix.rent.beans.SignInResponse
import com.jalrarix.rent.beans.config.ConfigRootBean
import com.jalrarix.rent.databinding.ActivityChangeuserBinding
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.ui.activity.my.ChangeUserActivity
import com.jalrarix.rent.ui.activity.sign.SignInActivity
import com.jalrarix.rent.utils.ParameterizedTypeImpl
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.OKHttpHelper
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.manager.AuthManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.util.OtherUtils
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject

class ChangeUserViewModel : ViewModel() {
    /**
     * UID of the paired partner, set by initPairData; it and the fields below are reset to ""
     * together whenever the pairing is dropped.
     */
    var id = ""
    var name = ""
    var pwd = ""
    var image = ""
    var city = ""
    var loginType = ""
    var token = ""
    /** The signed-in account's token, written back when a phone switch fails. */
    var ownToken = ""
    var regdate = ""
    var city_name = ""

    // 跳转登录界面延时计算的起始时间
    private var startTime: Long = 0

    /**
     * Subscription from the latest updateConfigAndSignIn call, kept so onCleared can dispose it;
     * each call replaces the stored value.
     */
    var disposable: Disposable?=null

    @Inject
    lateinit var okHttpClient: OkHttpClient

    private val signIn2Request= MutableLiveData<EmptyRequest>()
    private val getConfigRequest= MutableLiveData<GetConfigRequest>()

    /**
     * Every value set on signIn2Request makes switchMap observe a fresh Repos.signIn2 LiveData,
     * and a null value yields an empty LiveData that never emits; as with any switchMap, the
     * source is only observed while this LiveData has an active observer.
     */
    var signIn2Resonse: LiveData<Resource<AllInfoResponse<SignIn2Response>>> =
        signIn2Request.switchMap {
            if(it==null){
                MutableLiveData<Resource<AllInfoResponse<SignIn2Response>>>()
            }else{
                Repos.getReposInstance().signIn2(it)
            }
        }

    var getConfigResponse: LiveData<Resource<ConfigRootBean>> = getConfigRequest.switchMap {
        if(it==null){
            MutableLiveData<Resource<ConfigRootBean>>()
        }else{
            // The cast is unchecked because of generic erasure, so it cannot fail here; a
            // different payload type would only surface when an observer reads the data.
            Repos.getReposInstance().getCommonConfig(it) as LiveData<Resource<ConfigRootBean>>
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; the same holds for signIn2.
     */
    fun getConfig(city: String){
        getConfigRequest.value= GetConfigRequest(city)
    }

    fun signIn2(){
        signIn2Request.value= EmptyRequest()
    }

    /**
     * The ping runs on an IO coroutine and is not awaited, so the dialog appears at once;
     * dismissing it re-requests config for the stored city, letting getConfigResponse observers
     * restart the flow.
     */
    fun retrySignIn(activity: ChangeUserActivity){
        viewModelScope.launch(Dispatchers.IO) {
            com.jalrarix.rent.utils.OtherUtils.executePing()
        }

        val choiceDialog=ChoiceDialog.getInstanceByTextCommit(
            "网络异常，请重试",
            "确定"
        )
        choiceDialog.setOnDialogDismissListener {
            getConfig(UserConfig.readCity())
        }
        choiceDialog.show(activity)
    }

    /**
     * Delay before opening the sign-in screen: over 3000 ms after startTime it is 2000 ms with
     * closeIM, else 0; otherwise it tops up to 5000 or 3000 ms, e.g. 1200 ms elapsed gives 3800 ms
     * with closeIM and 1800 ms without.
     */
    fun jumpSignIn(activity: ChangeUserActivity, closeIM: Boolean) {
        val time: Long
        val timeNow = System.currentTimeMillis()
        time = if (timeNow - startTime > 3000) {
            if (closeIM) {
                2000
            } else {
                0
            }
        } else {
            val timeDouble = timeNow - startTime
            if (closeIM) {
                (5000 - timeDouble).toLong()
            } else {
                (3000 - timeDouble).toLong()
            }
        }

        // Handler() binds to the calling thread's Looper, so call this from the main thread; the
        // posted runnable keeps the activity referenced until it runs.
        Handler().postDelayed({
            if (closeIM) {
                // NIM用户主动登出
                AuthManager.logout()
                Log.d("NIM_APP", "手动登出")
            }
            activity.startActivity(Intent(activity, SignInActivity::class.java))
        }, time)
    }

    /**
     * Copies a password login result into UserConfig; the password comes from the caller because
     * the response does not carry it.
     */
    fun afterSignInSucess(signInResponse: SignInResponse?, pwd: String){
        UserConfig.writeCity(signInResponse?.city)
        UserConfig.writeUID(signInResponse?.brokerInfo?.uid)
        UserConfig.writeRoleId(signInResponse?.brokerInfo?.role_id)
        UserConfig.writePassportUid(signInResponse?.brokerInfo?.passport_uid)
        UserConfig.writeToken(signInResponse?.token)
        UserConfig.writeUsername(signInResponse?.brokerInfo?.username)
        UserConfig.writePwd(pwd)
        UserConfig.writeTrueName(signInResponse?.brokerInfo?.truename)
        UserConfig.writeSmallPhoto(signInResponse?.brokerInfo?.smallphoto)
        UserConfig.writeAgentShortName(signInResponse?.brokerInfo?.agentshortname)
        UserConfig.writeStarLevel(signInResponse?.brokerInfo?.starlevel)
        UserConfig.writeRegDate(signInResponse?.brokerInfo?.regdate)
        UserConfig.writeTelNo(signInResponse?.brokerInfo?.telno)
        UserConfig.writeCityName(signInResponse?.city_name)
        UserConfig.writeJpushAlias(signInResponse?.jpush_alias)
        // show_im_phone must be a non-null numeric string, or this throws after the writes above
        // have already been stored.
        UserConfig.writeShowIMPhone(Integer.parseInt(signInResponse?.show_im_phone!!))
        // Any exception here is swallowed. HasSell is true only when auth.sell exists, and the
        // sell uid is written only in that case.
        try {
            UserConfig.writeHasSell(signInResponse!!.brokerInfo?.auth?.sell != null)
            if (signInResponse.brokerInfo?.auth?.sell != null) {
                UserConfig.writeSellUid(signInResponse.brokerInfo?.auth?.sell?.uid!!)
            }
        } catch (e: Exception) {
        }

        try {
            UserConfig.writeHasRent(signInResponse!!.brokerInfo?.auth?.rent != null)
        } catch (e: Exception) {
        }

        // setUserAccount is called only when both accid and acc_token are non-empty.
        if (!TextUtils.isEmpty(signInResponse.brokerInfo?.accid)) {
            if (!TextUtils.isEmpty(signInResponse.brokerInfo?.acc_token)) {
                UserManager.setUserAccount(
                    signInResponse.brokerInfo?.accid,
                    signInResponse.brokerInfo?.acc_token,
                    UserManager.UserRole.AGENT
                )
            }
        }
    }

    /**
     * For a switch to the paired account: city, token, registration date and city name come from
     * this view model's fields, filled by initPairData, not from the response, so initPairData
     * must have run first.
     */
    fun afterSucess(signIn2Response: SignIn2Response?) {
        UserConfig.writeCity(city)
        UserConfig.writeUID(signIn2Response?.uid)
        UserConfig.writeRoleId(signIn2Response?.role_id)
        UserConfig.writePassportUid(signIn2Response?.passport_uid)
        UserConfig.writeToken(token)
        UserConfig.writeUsername(signIn2Response?.username)
        UserConfig.writeTrueName(signIn2Response?.truename)
        UserConfig.writeSmallPhoto(signIn2Response?.smallphoto)
        UserConfig.writeAgentShortName(signIn2Response?.agentshortname)
        UserConfig.writeStarLevel(signIn2Response?.starlevel)
        UserConfig.writeRegDate(regdate)
        UserConfig.writeTelNo(signIn2Response?.telno)
        UserConfig.writeCityName(city_name)
        UserConfig.writeJpushAlias(signIn2Response?.jpush_alias)
        UserConfig.writeShowIMPhone(Integer.parseInt(signIn2Response?.show_im_phone!!))
        // Marks the session as a phone login, unlike afterSignInSucess, which leaves login type
        // untouched.
        UserConfig.writeLoginType("phone")

        try {
            UserConfig.writeHasSell(signIn2Response!!.auth?.sell != null)
            if (signIn2Response.auth?.sell != null) {
                UserConfig.writeSellUid(signIn2Response.auth?.sell?.uid!!)
            }
        } catch (e: Exception) {
        }
        try {
            UserConfig.writeHasRent(signIn2Response!!.auth?.rent != null)
        } catch (e: Exception) {
        }
        if (!TextUtils.isEmpty(signIn2Response.accid) && !TextUtils.isEmpty(signIn2Response.acc_token)) {
            UserManager.setUserAccount(
                signIn2Response.accid,
                signIn2Response.acc_token,
                UserManager.UserRole.AGENT
            )
        }
    }

    /**
     * Removes the pairing whose UIDs, after trimming, include both the current UID and id, e.g.
     * "1001&2002" for UIDs 1001 and 2002; if several match, the last one iterated wins.
     */
    fun deletePairUser(viewDataBinding: ActivityChangeuserBinding, mmkv: MMKV?){
        // 获取绑定关系
        val user_pair = mmkv?.decodeStringSet("user_pair", HashSet())
        var finLogin = ""
        if (user_pair != null) {
            for (s in user_pair) {
                val list = ArrayList<String>()
                for (ns in s.split("&").toTypedArray()) {
                    list.add(ns.trim())
                }
                if (list.contains(UserConfig.readUID()) && list.contains(
                        id
                    )
                ) {
                    finLogin = s
                }
            }
        }
        if (!TextUtils.isEmpty(finLogin)) {
            // Only the matched entry is removed, and the set is written back under the same key so
            // later reads no longer see the pairing.
            user_pair?.remove(finLogin)
            mmkv?.encode("user_pair",user_pair)


            // Clears the partner fields so a later afterSucess or display cannot use a stale
            // partner.
            id = ""
            name = ""
            pwd = ""
            image = ""
            city = ""
            loginType = ""
            token = ""
            regdate = ""
            city_name = ""
        }

        // 删除后或未找到绑定关系，均视为未绑定
        viewDataBinding.setVariable(BR.isPaired,false)
    }

    /**
     * Finds any pairing containing the current UID, resolves the partner, fills the fields from
     * the partner's stored record and updates the avatar, name and delete button; isPaired ends
     * true only when that record is usable.
     */
    fun initPairData(viewDataBinding: ActivityChangeuserBinding, mmkv: MMKV?,
                     tv_changeuser_avatar2: TextView,
                     iv_changeuser_avatar2: SimpleDraweeView,
                     tv_changeuser_delete: TextView){
        // 获取绑定关系
        val user_pair = mmkv?.decodeStringSet("user_pair", HashSet())
        var finLogin = ""
        if (user_pair != null) {
            for (s in user_pair) {
                val list = ArrayList<String>()
                for (ns in s.split("&").toTypedArray()) {
                    list.add(ns.trim())
                }
                // Matches on the current UID alone; with several pairings the last one iterated is
                // used.
                if (list.contains(UserConfig.readUID())) {
                    finLogin = s
                }
            }
        }
        var pairedLogin = ""
        // 有绑定关系，显示绑定关系下的另外一个用户
        if (!TextUtils.isEmpty(finLogin)) {
            // 找到绑定的另外一个id
            id = if (finLogin.split("&").toTypedArray()[0].trim() == UserConfig.readUID()) {
                finLogin.split("&").toTypedArray()[1].trim()
            } else {
                finLogin.split("&").toTypedArray()[0].trim()
            }
            // Record fields 0 to 3 are read without a guard, so a matching record with fewer than
            // four parts throws; fields 4 to 8 fall back to "" when missing.
            val usernameAndPwdList = mmkv?.decodeStringSet("username_pwd", HashSet())
            if (usernameAndPwdList != null) {
                // If several records share the partner UID, the last one iterated overwrites the
                // fields.
                for (s in usernameAndPwdList) {
                    // 获取参数
                    if (s.split("&").toTypedArray()[0].trim() == id) {
                        name = s.split("&").toTypedArray()[1].trim()
                        pwd = s.split("&").toTypedArray()[2].trim()
                        city = s.split("&").toTypedArray()[3].trim()
                        image = try {
                            s.split("&").toTypedArray()[4].trim()
                        } catch (e: Exception) {
                            ""
                        }
                        loginType = try {
                            s.split("&").toTypedArray()[5].trim()
                        } catch (e: Exception) {
                            ""
                        }
                        token = try {
                            s.split("&").toTypedArray()[6].trim()
                        } catch (e: Exception) {
                            ""
                        }
                        regdate = try {
                            s.split("&").toTypedArray()[7].trim()
                        } catch (e: Exception) {
                            ""
                        }
                        city_name = try {
                            s.split("&").toTypedArray()[8].trim()
                        } catch (e: Exception) {
                            ""
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(city)) {
                // 证明没有将绑定信息记录下来，则删除绑定关系
                user_pair?.remove(finLogin)
                mmkv?.encode("user_pair",user_pair)
                id = ""
                name = ""
                pwd = ""
                image = ""
                city = ""
                loginType = ""
                token = ""
                regdate = ""
                city_name = ""
            }else{
                // Shows the partner's name and a 70 dp avatar and reveals the delete button;
                // pairedLogin set here is what makes isPaired true below.
                tv_changeuser_avatar2.text = name
                OtherUtils.loadFresco(
                    image,
                    SizeUtils.dp2px(70f),
                    SizeUtils.dp2px(70f),
                    iv_changeuser_avatar2
                )

                tv_changeuser_delete.visibility= View.VISIBLE
                pairedLogin = finLogin
            }
        }

        viewDataBinding.setVariable(BR.isPaired,!TextUtils.isEmpty(pairedLogin))
    }

    /**
     * On an IO thread, fetches the common config for the city and then posts the login; results
     * are delivered on the main thread through the given callbacks, and config is stored only
     * after a successful login.
     */
    fun updateConfigAndSignIn(
        username: String,
        password: String,
        city: String,
        onNext: Consumer<in SignInResponse>,
        onError: Consumer<in Throwable>,
        onComplete: Action,
        onSubscribe: Consumer<in Disposable>
    ){
        disposable= Observable.create(ObservableOnSubscribe<SignInResponse> {
            val response=
                OKHttpHelper.getInstance().okHttpUtils.syncGet(
                "${System.getProperty("rent.backend", "https://api.broker-portal.example")}/zsbapi/commen/get-comm-conf?source=android&version=4.2.55&city=$city"
            )
            if(response?.body()!=null){
                try{
                    val body=response.body()
                    val parameterized = ParameterizedTypeImpl(RentResponse::class.java,
                        arrayOf<Type>(
                            ConfigRootBean::class.java
                        ))
                    val configResponse: RentResponse<ConfigRootBean> =
                        Gson().fromJson(body?.string(), parameterized)
                    val configRootBean=configResponse.data
                    // The server time comes from the "current-timestamp" header, or "0" when the
                    // header is absent.
                    configRootBean.current_timestamp=response.header("current-timestamp")?:"0"
                    // A config with no app_services is treated as unreadable, and the login
                    // request is not sent.
                    if(configRootBean.app_services==null){
                        if(!it.isDisposed){
                            it.onError(Exception("配置文件读取失败"))
                        }
                    }else{
                        val hashMap=HashMap<String,String>()
                        // Username, password and city are serialized to JSON, encrypted, and sent
                        // as the single form field "cfe".
                        hashMap.put("cfe",
                            com.jalrarix.rent.utils.OtherUtils.encrypt(Gson().toJson(hashMapOf(
                                "username" to username,
                                "password" to password,
                                "city" to city
                            ))))
                        val response=
                            OKHttpHelper.getInstance().okHttpUtils.syncPost(
                                "${System.getProperty("rent.backend", "https://api.broker-portal.example")}/zsbapi/broker/login?source=android&version=4.2.55&city=$city&device=${Build.MODEL}&system_version=${Build.VERSION.SDK_INT}",
                                hashMap
                            )
                        val signInResponse=response?.body()?.string()
                        if(signInResponse!=null){
                            // result 1 means success, 2 becomes a SignInException with code 2 and
                            // the server message so callers can tell it apart, and any other value
                            // becomes a plain Exception with the server message.
                            val response=JSONObject(signInResponse)
                            val result=response.getInt("result")
                            if(result==1){
                                // 存储配置信息
                                Params.configResponse= configRootBean
                                MMKV.defaultMMKV().encode("config",Gson().toJson(configRootBean,ConfigRootBean::class.java))
                                // 解析登录数据
                                val parameterized = ParameterizedTypeImpl(RentResponse::class.java,
                                    arrayOf<Type>(
                                        SignInResponse::class.java
                                    ))
                                val signInData: SignInResponse =
                                    Gson().fromJson<RentResponse<SignInResponse>>(signInResponse, parameterized).data
                                // Each emission is guarded by isDisposed, so nothing reaches
                                // callbacks after disposal, such as after onCleared.
                                if(!it.isDisposed){
                                    it.onNext(signInData)
                                    it.onComplete()
                                }
                            }else if(result==2){
                                val signInException=SignInException()
                                signInException.code=2
                                signInException.msg=response.getString("msg")
                                if(!it.isDisposed){
                                    it.onError(signInException)
                                }
                            }else{
                                if(!it.isDisposed){
                                    it.onError(Exception(response.getString("msg")))
                                }
                            }
                        }else{
                            if(!it.isDisposed){
                                it.onError(Exception("登录失败"))
                            }
                        }
                    }
                }catch(e: Exception){
                    if(!it.isDisposed){
                        it.onError(Exception("公共配置数据解析失败"))
                    }
                }
            }else{
                if(!it.isDisposed){
                    it.onError(Exception("公共配置数据获取失败"))
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext,onError,onComplete,onSubscribe)
    }

    // 账号剩余天数不超过5天时，每天提示一次
    fun remainDay(mmkv: MMKV?, remain_day: Int){
        // Tomorrow at most once a day: 5 or fewer days shows the toast, 6 returns at once.
        if (remain_day > 5) {
            return
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // The key holds the last date shown for this UID, so a second call on the same day
        // returns; with a null mmkv the comparison fails and the toast shows on every call.
        if (mmkv?.decodeString("remain_day_" + UserConfig.readUID(), "") == dateFormat.format(Date())) {
            return
        }
        mmkv?.encode("remain_day_" + UserConfig.readUID(), dateFormat.format(Date()))
        ToastUtils.showShort("您的账号即将到期，请及时联系您的客户经理")
    }

    /**
     * Disposing the pending login chain here stops its callbacks from running after the screen's
     * view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        if(disposable!=null){
            disposable?.dispose()
        }
        disposable=null
    }
}
