/*
 * Drives a sign-in screen: getConfig, codeLogin, getVerifyCode and requestCityList each set a
 * private MutableLiveData, and Transformations.switchMap turns each value into a repository
 * LiveData that the screen observes. updateConfigAndSignIn instead chains a config fetch and an
 * encrypted password login on an RxJava IO thread, and reports to caller-supplied callbacks on the
 * main thread. After a login, afterSignInSucess and pairChangeUser persist account data into
 * UserConfig and MMKV string sets. codeLogin and getVerifyCode need currentChoiceCity to be set
 * first, and remainDay shows an expiry warning at most once per day per user.
 */
package com.jalrarix.rent.viewmodel

import android.os.Build
import android.text.TextUtils
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.jalrarix.rent.beans.CityResponse
import com.jalrarix.rent.beans.CodeLoginRequest
import com.jalrarix.rent.beans.CodeLoginResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.GetConfigRequest
import com.jalrarix.rent.beans.GetLoginCodeRequest
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RentResponse
import com.jalrarix.rent.beans.SignInResponse
import com.jalrarix.rent.beans.config.ConfigRootBean
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ParameterizedTypeImpl
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.OKHttpHelper
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.manager.UserManager
import com.tencent.mmkv.MMKV

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

class SignInViewModel:ViewModel() {
    /**
     * requestCityList resets this to false before each city request.
     */
    var endCityRequest:Boolean=false

    /**
     * 首次定位到的城市
     */
    var currentLocationCity:String?=null

    /**
     * 切换之后选择的城市
     */
    var currentChoiceCity:CityResponse?=null

    /**
     * 所有城市列表
     */
    val cityList:ArrayList<CityResponse> by lazy { ArrayList() }

    /**
     * 需要显示的城市接口
     */
    private val cityRequest:MutableLiveData<EmptyRequest> = MutableLiveData()
    /**
     * Request holders: each new value makes the matching switchMap below call its source method
     * and switch to the returned LiveData.
     */
    private val getLoginCodeRequest:MutableLiveData<GetLoginCodeRequest> = MutableLiveData()
    private val codeLoginRequest:MutableLiveData<CodeLoginRequest> = MutableLiveData()
    private val getConfigRequest:MutableLiveData<GetConfigRequest> = MutableLiveData()

    /**
     * Emits the repository result for the most recent cityRequest value; LiveData from earlier
     * requests stops feeding this one.
     */
    var cityResonse:LiveData<Resource<List<CityResponse>>> = Transformations.switchMap(cityRequest) { cityListSource(it) }

    var getLoginCodeResponse:LiveData<Resource<EmptyResponse>> = Transformations.switchMap(getLoginCodeRequest) { getLoginCodeSource(it) }

    var codeLoginResponse:LiveData<Resource<CodeLoginResponse>> = Transformations.switchMap(codeLoginRequest) { codeLoginSource(it) }

    var getConfigResponse:LiveData<Resource<ConfigRootBean>> = Transformations.switchMap(getConfigRequest) { configSource(it) }

    /**
     * A null request maps to an empty MutableLiveData that never emits; otherwise the repository
     * result is cast to the typed LiveData. The three source methods below follow the same
     * pattern.
     */
    private fun cityListSource(request: EmptyRequest?):LiveData<Resource<List<CityResponse>>> {
        if (request==null) {
            return MutableLiveData()
        } else {
            return Repos.getReposInstance().getCityList(request) as LiveData<Resource<List<CityResponse>>>
        }
    }

    private fun getLoginCodeSource(request: GetLoginCodeRequest?):LiveData<Resource<EmptyResponse>> {
        if (request==null) {
            return MutableLiveData()
        } else {
            return Repos.getReposInstance().getLoginCode(request) as LiveData<Resource<EmptyResponse>>
        }
    }

    private fun codeLoginSource(request: CodeLoginRequest?):LiveData<Resource<CodeLoginResponse>> {
        if (request==null) {
            return MutableLiveData()
        } else {
            return Repos.getReposInstance().codeLogin(request) as LiveData<Resource<CodeLoginResponse>>
        }
    }

    private fun configSource(request: GetConfigRequest?):LiveData<Resource<ConfigRootBean>> {
        if (request==null) {
            return MutableLiveData()
        } else {
            return Repos.getReposInstance().getCommonConfig(request) as LiveData<Resource<ConfigRootBean>>
        }
    }















    /**
     * Uses setValue, so like the other request setters it must be called on the main thread.
     */
    fun getConfig(city:String) {
        getConfigRequest.value= GetConfigRequest(city)
    }

    /**
     * uid defaults to empty; the city pinyin comes from currentChoiceCity, and a null choice or
     * null city_py throws NullPointerException here.
     */
    fun codeLogin(telNo:String, code:String, uid:String="") {
        codeLoginRequest.value= CodeLoginRequest(telNo, code, uid,currentChoiceCity?.city_py!!)
    }

    /**
     * Same currentChoiceCity requirement as codeLogin.
     */
    fun getVerifyCode(telNo:String) {
        getLoginCodeRequest.value= GetLoginCodeRequest(telNo,currentChoiceCity?.city_py!!)
    }

    /**
     * Each call sets a new EmptyRequest, which triggers another repository fetch through
     * cityResonse.
     */
    fun requestCityList() {
        endCityRequest=false
        cityRequest.value= EmptyRequest()
    }

    /**
     * Appends the response data to cityList without clearing it, so entries from earlier calls
     * remain, then posts the whole list on RxBus; a null response or null data adds nothing but
     * still posts.
     */
    fun startLocated(tv_ss_city: TextView,cityResponse: Resource<List<CityResponse>>?) {
        cityResponse?.data?.forEach {
            cityList.add(it)
        }
        RxBus.getDefault().post(cityList)
    }

    /**
     * The four callbacks are wrapped in a LambdaObserver; the create block runs on Schedulers.io,
     * so its blocking sync calls stay off the main thread, and results arrive on the main thread.
     */
    fun updateConfigAndSignIn(username:String,password:String,city:String,
                              onNext: Consumer<in SignInResponse>,
                              onError: Consumer<in Throwable>,
                              onComplete: Action,
                              onSubscribe: Consumer<in Disposable>
    ) {
        Observable.create<SignInResponse> {
            // Step one: synchronously fetch the common config for the city; a null body ends in
            // the final else branch.
            val configResponse= OKHttpHelper.getInstance().getOkHttpUtils().syncGet("${System.getProperty("rent.backend", "https://rent-api.example")}/zsbapi/commen/get-comm-conf?source=android&version=4.2.55&city="+city)
            val configBody=configResponse?.body()?.string()
            if (configBody!=null) {
                // ParameterizedTypeImpl supplies the generic type RentResponse<ConfigRootBean> to
                // Gson; if data is null, the !! throw escapes the try below and Observable.create
                // routes it to onError.
                val configBean:ConfigRootBean=Gson().fromJson<RentResponse<ConfigRootBean>>(configBody, ParameterizedTypeImpl(RentResponse::class.java,arrayOf(ConfigRootBean::class.java))).data!!
                // The server timestamp comes from a response header, falling back to "0" when it
                // is absent.
                configBean.current_timestamp=configResponse.header("current-timestamp")?:"0"
                // A config without app_services ends the flow with an error before any login
                // request is sent.
                if (configBean.app_services==null) {
                    it.onError(Exception("配置文件读取失败"))
                    return@create
                }
                try {
                    // Step two: the username, password and city are serialized to JSON, encrypted
                    // by OtherUtils.encrypt and sent as the single form field "cfe"; the device
                    // model and SDK level go in the query.
                    val response=OKHttpHelper.getInstance().getOkHttpUtils().syncPost("${System.getProperty("rent.backend", "https://rent-api.example")}/zsbapi/broker/login?source=android&version=4.2.55&city="+city+"&device="+Build.MODEL+"&system_version="+Build.VERSION.SDK_INT, hashMapOf<String,String>().apply {
                        put("cfe",OtherUtils.encrypt(Gson().toJson(hashMapOf<String,String>().apply {
                            put("username",username)
                            put("password",password)
                            put("city",city)
                        })))
                    })
                    val body=response?.body()?.string()
                    if (body!=null) {
                        val jsonObject=JSONObject(body)
                        // result == 1 means success. Only then is the fetched config stored in
                        // Params and under the MMKV key "config", so a failed login keeps the
                        // previously saved config.
                        if (jsonObject.getInt("result")==1) {
                            Params.configResponse= configBean
                            MMKV.defaultMMKV().encode("config",Gson().toJson(configBean,ConfigRootBean::class.java))
                            val signInResponse=Gson().fromJson<RentResponse<SignInResponse>>(body, ParameterizedTypeImpl(RentResponse::class.java,
                                arrayOf(SignInResponse::class.java))).data
                            // Each emission checks isDisposed so nothing is delivered after the
                            // subscriber disposes.
                            if (!it.isDisposed) {
                                it.onNext(signInResponse!!)
                                it.onComplete()
                            }
                        } else {
                            // Any other result turns the server's "msg" field into the error
                            // message.
                            if (!it.isDisposed) {
                                //登录失败
                                it.onError(Exception(jsonObject.getString("msg")))
                            }
                        }
                    } else {
                        if (!it.isDisposed) {
                            //登录失败
                            it.onError(Exception("登录失败"))
                        }
                    }
                } catch (e:Exception) {
                    // Any exception from the login request or its parsing, including a missing
                    // "result" key, is reported as one generic parse-failure error.
                    if (!it.isDisposed) {
                        //登录失败
                        NetworkUtils.getNetworkType()
                        it.onError(Exception("数据解析失败"))
                    }
                }
            } else {
                if (!it.isDisposed) {
                    //登录失败
                    it.onError(Exception("数据获取失败"))
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LambdaObserver(onNext, onError,onComplete,onSubscribe))
    }

    /**
     * Copies the login response into UserConfig, then records the account in MMKV and registers
     * the IM account.
     */
    fun afterSignInSucess(response: SignInResponse?,pwd:String,mmkv: MMKV?,loginType:String) {
        UserConfig.writeCity(response?.city)
        UserConfig.writeUID(response?.brokerInfo?.uid)
        UserConfig.writeRoleId(response?.brokerInfo?.role_id)
        UserConfig.writePassportUid(response?.brokerInfo?.passport_uid)
        UserConfig.writeToken(response?.token)
        UserConfig.writeUsername(response?.brokerInfo?.username)
        UserConfig.writePwd(pwd)
        UserConfig.writeTrueName(response?.brokerInfo?.truename)
        UserConfig.writeSmallPhoto(response?.brokerInfo?.smallphoto)
        UserConfig.writeAgentShortName(response?.brokerInfo?.agentshortname)
        UserConfig.writeStarLevel(response?.brokerInfo?.starlevel)
        UserConfig.writeRegDate(response?.brokerInfo?.regdate)
        UserConfig.writeTelNo(response?.brokerInfo?.telno)
        UserConfig.writeCityName(response?.city_name)
        UserConfig.writeJpushAlias(response?.jpush_alias)

        // A null response or null show_im_phone throws here, after the earlier UserConfig writes
        // have already run.
        UserConfig.writeShowIMPhone(response?.show_im_phone!!.toInt())

        UserConfig.writeLoginType(loginType)

        try {
            // These try blocks catch any exception, so a bad auth field cannot stop the steps that
            // follow.
            UserConfig.writeHasSell(response.brokerInfo?.auth?.sell != null)
            if (response.brokerInfo?.auth?.sell != null) {
                UserConfig.writeSellUid(response.brokerInfo?.auth?.sell?.uid!!)
            }
        } catch (e:Exception) {}

        try {
            UserConfig.writeHasRent(response.brokerInfo?.auth?.rent != null)
        } catch (e:Exception) {}
        // Record format: "uid & username & pwd & city & smallphoto & loginType & token & regdate &
        // city_name"; for uid 42 it begins "42 & ", the prefix used in the lookup below.
        val value1=response.brokerInfo?.uid +" & "+ response.brokerInfo?.username +" & "+ pwd +" & "+ response.city +" & "+ response.brokerInfo?.smallphoto +" & "+ loginType +" & "+ response.token +" & "+ response.brokerInfo!!.regdate+" & "+response.city_name
        val usernamePwd=mmkv?.decodeStringSet("username_pwd", HashSet<String>())
        var oldValue=""
        usernamePwd?.forEach {
            // If several entries start with this uid's prefix, the last one seen is replaced by
            // value1.
            if(it.startsWith(response.brokerInfo?.uid +" & ")) {
                oldValue=it
            }
        }
        usernamePwd?.remove(oldValue)
        usernamePwd?.add(value1)
        // With a null mmkv nothing is read or written here.
        mmkv?.encode("username_pwd",usernamePwd)

        // 设置IM账号信息
        if (!TextUtils.isEmpty(response.brokerInfo?.accid) && !TextUtils.isEmpty(response.brokerInfo?.acc_token)) {
            // The IM account is set only when both accid and acc_token are non-empty, always with
            // the AGENT role.
            UserManager.setUserAccount(response.brokerInfo?.accid,response.brokerInfo?.acc_token, UserManager.UserRole.AGENT)
        }
    }

    /**
     * Stores an "old & new" uid pair from the current UserConfig uid and the response uid, first
     * removing every stored pair that mentions either uid.
     */
    fun pairChangeUser(response: SignInResponse?,mmkv: MMKV?) {
        val old_uid=UserConfig.readUID()
        val new_uid=response?.brokerInfo?.uid
        // 前面是旧的uid，后面是新的uid
        val value=old_uid+" & "+new_uid
        var set=mmkv?.decodeStringSet("user_pair", HashSet<String>())
        //获取所有匹配字段
        val uidPairs=ArrayList<String>()
        set?.forEach {
            val temp=ArrayList<String>()
            // Splitting on "&" and trimming turns "7 & 9" into [7, 9].
            it.split("&").forEach {
                temp.add(it.trim())
            }

            // Example: with stored pairs {"7 & 9", "3 & 5"}, old uid 9 and new uid 3, both pairs
            // match and are removed, leaving only "9 & 3".
            if (temp.any { it==new_uid } || temp.contains(old_uid)) {
                uidPairs.add(it)
            }
        }
        uidPairs.forEach {
            set?.remove(it)
        }
        // A null mmkv throws NullPointerException at these two lines.
        set!!.add(value)
        mmkv!!.encode("user_pair",set)
    }

    /**
     * Acts only when remain_day ≤ 5. The key "remain_day_<uid>" holds the last date shown as
     * yyyy-MM-dd; if it equals today, the method returns. Example: remain_day 3, stored date
     * yesterday, so the date is updated and the toast is shown.
     */
    fun remainDay(mmkv: MMKV?, remain_day:Int) {
        if (remain_day<=5) {
            val dataFormat= SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val value=mmkv?.decodeString("remain_day_"+UserConfig.readUID(),"")
            if (value==dataFormat.format(Date())) {
                return
            }
            mmkv?.encode("remain_day_"+UserConfig.readUID(),dataFormat.format(Date()))
            ToastUtils.showShort("您的账号即将到期，请及时联系您的客户经理")
        }
    }

    /**
     * Disposes any held subscription and clears the reference when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable=null
    }

    private var disposable: Disposable?=null

}
