package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.RentApp
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AccidPhoneRequest
import com.jalrarix.rent.beans.AccidPhoneResponse
import com.jalrarix.rent.beans.AdvClickRequest
import com.jalrarix.rent.beans.AdvResponse
import com.jalrarix.rent.beans.CheckCopyRequest
import com.jalrarix.rent.beans.CheckCopyResponse
import com.jalrarix.rent.beans.CityResponse
import com.jalrarix.rent.beans.CodeRequest
import com.jalrarix.rent.beans.CompanyListRequest
import com.jalrarix.rent.beans.CompanyListResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.GetBlockRequest
import com.jalrarix.rent.beans.GetBlockResponse
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.HouseModelRequest
import com.jalrarix.rent.beans.HouseModelResponse
import com.jalrarix.rent.beans.LoginActiveResponse
import com.jalrarix.rent.beans.MessageIndexResponse
import com.jalrarix.rent.beans.MobileAdClickRequest
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.beans.PopupTipsResponse
import com.jalrarix.rent.beans.SignIn2Response
import com.jalrarix.rent.beans.SignInRequest
import com.jalrarix.rent.beans.SignInResponse
import com.jalrarix.rent.beans.SignUpRequest
import com.jalrarix.rent.beans.UsageSurveyRequest
import com.jalrarix.rent.beans.UsageSurveyResponse
import com.jalrarix.rent.beans.config.UploadIMFromRequest
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.core.Observer
import javax.inject.Inject

/**
 * Shared repository. Each call starts its request right away and hands back a fresh LiveData that
 * the observer fills in later, so every call means a new network request.
 */
class Repos {
    companion object {
        /**
         * Volatile so a thread that sees a non-null instance also sees it fully built, which the
         * unlocked first check below relies on.
         */
        @Volatile
        private var instance: Repos? = null

        val reposInstance: Repos
            get() {
                // The unlocked check skips the lock once the instance exists. The second check
                // inside the lock stops two threads that both saw null from each building their
                // own Repos.
                if (instance == null) {
                    synchronized(Repos::class) {
                        if (instance == null) {
                            instance = Repos()
                        }
                    }
                }
                // Not null here: either it was non-null at the first check or it was set inside
                // the lock.
                return instance!!
            }
    }

    /**
     * Filled by injection in init. Every request method dereferences it with !!, so it must be set
     * before any of them runs.
     */
    @Inject
    @JvmField
    var retrofitImpl: RetrofitImpl? = null

    /**
     * The cast needs the application object to be a RentApp. Injection runs inside the
     * constructor, so every Repos that finishes building has gone through it.
     */
    init {
        (Utils.getApp() as RentApp).appComponent.plusRepos().inject(this)
    }

    /**
     * Every request method uses this to push its result or error into the LiveData it returns.
     */
    fun <T> rentObserver(response: MutableLiveData<Resource<T>>): Observer<T> {
        return RentObserver(response, this)
    }

    fun getCityList(emptyRequest: EmptyRequest): MutableLiveData<Resource<MutableList<CityResponse>>> {
        val response = MutableLiveData<Resource<MutableList<CityResponse>>>()
        // The unwrapping transformer has to match the declared result. backgroundList goes with
        // MutableList results, background with a single object, and backgroundWithAllInfo with
        // AllInfoResponse. The scheduler transformer is composed after it.
        retrofitImpl!!.getCityList()
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun signIn(request: SignInRequest): MutableLiveData<Resource<SignInResponse>> {
        val response = MutableLiveData<Resource<SignInResponse>>()
        val params = hashMapOf<String, String>()
        params["username"] = request.username
        params["password"] = request.password
        params["city"] = request.city
        retrofitImpl!!.signIn(params)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Goes through backgroundWithAllInfo, so callers get the AllInfoResponse wrapper rather than
     * only the payload.
     */
    fun signIn2(request: EmptyRequest): MutableLiveData<Resource<AllInfoResponse<SignIn2Response>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<SignIn2Response>>>()
        retrofitImpl!!.signIn2()
            .compose(Retrofit2Utils.backgroundWithAllInfo())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun companyList(request: CompanyListRequest): MutableLiveData<Resource<MutableList<CompanyListResponse>>> {
        val response = MutableLiveData<Resource<MutableList<CompanyListResponse>>>()
        val params = hashMapOf<String, String>()
        params["keyword"] = request.keyword
        params["city"] = request.city
        retrofitImpl!!.companyList(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun signUp(request: SignUpRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()
        // Unlike most calls here, these fields go through encryptMapOf instead of a plain map.
        val encryptMap = encryptMapOf(
                "username" to request.username,
                "password" to request.password,
                "city" to request.city,
                "truename" to request.truename,
                "idno" to request.idno,
                "certificate_id" to request.certificate_id,
                "telno" to request.telno,
                "agent_code" to request.agent_code,
                "companyname" to request.companyname,
                "open_sell" to (request.open_sell ?: ""),
                "open_rent" to (request.open_rent ?: ""),
                "smallphoto" to request.smallphoto,
                "idphoto" to request.idphoto,
                "certificate_photo" to request.certificate_photo,
                "message_code" to request.code,
        )
        retrofitImpl!!.register(encryptMap)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun getRegisterCode(request: CodeRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()
        // The phone number is passed through encryptMapOf, like the sign-up fields.
        val encryptMap = encryptMapOf(
                "phone" to request.phone
        )
        retrofitImpl!!.getRegisterCode(encryptMap)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun getHouseList(request: HouseModelRequest): MutableLiveData<Resource<HouseModelResponse>> {
        val response = MutableLiveData<Resource<HouseModelResponse>>()
        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        params["price"] = request.price
        params["labelType"] = request.labelType
        params["esta"] = request.esta
        params["infotype"] = request.infotype
        params["blockid"] = request.blockid
        params["roomtype"] = request.roomtype
        params["buildarea"] = request.buildarea
        params["page"] = request.page
        params["pageNum"] = request.pageNum
        params["rentprice"] = request.rentprice
        params["rentlabelType"] = request.rentlabelType
        params["extendtype"] = request.extendtype
        params["cpt_house"] = request.cpt_house
        params["roomorder"] = request.roomorder
        params["forward"] = request.forward
        params["fitment"] = request.fitment
        params["have_lift"] = request.have_lift
        params["keywords"] = request.keywords
        // k_id is fixed and sent on every call, whatever the request holds.
        params["k_id"] = "4"
        retrofitImpl!!.getHouseList(params)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun getBlockList(request: GetBlockRequest): MutableLiveData<Resource<MutableList<GetBlockResponse>>> {
        val response = MutableLiveData<Resource<MutableList<GetBlockResponse>>>()
        // tbl and type must be set on the request, or the !! throws before any request is made.
        retrofitImpl!!.getHousePlate(request.tbl!!, request.type!!)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun getHomeData(request: EmptyRequest): MutableLiveData<Resource<HomeResponse>> {
        val response = MutableLiveData<Resource<HomeResponse>>()
        val params = hashMapOf<String, String>()
        // No parameters are sent, only an empty map. The same applies to the other calls below
        // that build an empty map.
        retrofitImpl!!.getHomeData(params)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun getAdv(request: EmptyRequest): MutableLiveData<Resource<MutableList<AdvResponse>>> {
        val response = MutableLiveData<Resource<MutableList<AdvResponse>>>()
        val params = hashMapOf<String, String>()
        retrofitImpl!!.adv(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun advClick(request: AdvClickRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val params = hashMapOf<String, String>()
        params["set_up_id"] = request.set_up_id
        retrofitImpl!!.advClick(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    /**
     * Callers get the AllInfoResponse wrapper around the detail, not only the detail.
     */
    fun getHouseDetail(request: GetHouseDetailRequest): MutableLiveData<Resource<AllInfoResponse<GetHouseDetailResponse>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<GetHouseDetailResponse>>>()
        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        params["id"] = request.id
        retrofitImpl!!.getHouseDetail(params)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun getMyData(request: EmptyRequest): MutableLiveData<Resource<MyResponse>> {
        val response = MutableLiveData<Resource<MyResponse>>()
        val params = hashMapOf<String, String>()
        retrofitImpl!!.getMyData(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    /**
     * Also unwrapped with backgroundWithAllInfo, so the result keeps its AllInfoResponse wrapper.
     */
    fun loginActive(request: EmptyRequest): MutableLiveData<Resource<AllInfoResponse<LoginActiveResponse>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<LoginActiveResponse>>>()
        val params = hashMapOf<String, String>()
        retrofitImpl!!.loginActive(params)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun getUsageSurveyList(request: UsageSurveyRequest): MutableLiveData<Resource<MutableList<UsageSurveyResponse>>> {
        val response = MutableLiveData<Resource<MutableList<UsageSurveyResponse>>>()
        val params = hashMapOf<String, String>()
        params["type"] = request.type
        params["days"] = request.days
        retrofitImpl!!.getUsageSurveyList(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun getOtherUsageSurveyList(request: EmptyRequest): MutableLiveData<Resource<MutableList<UsageSurveyResponse>>> {
        val response = MutableLiveData<Resource<MutableList<UsageSurveyResponse>>>()
        val params = hashMapOf<String, String>()
        retrofitImpl!!.getOtherUsageSurveyList(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun popupTips(request: EmptyRequest): MutableLiveData<Resource<MutableList<PopupTipsResponse>>> {
        val response = MutableLiveData<Resource<MutableList<PopupTipsResponse>>>()
        val params = hashMapOf<String, String>()
        retrofitImpl!!.popupTips(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun mobileAdClick(request: MobileAdClickRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val params = hashMapOf<String, String>()
        params["id"] = request.id
        retrofitImpl!!.mobileAdClick(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun checkCopy(request: CheckCopyRequest): MutableLiveData<Resource<CheckCopyResponse>> {
        val response = MutableLiveData<Resource<CheckCopyResponse>>()
        val params = hashMapOf<String, String>()
        // The request's copy field is sent under the key code.
        params["code"] = request.copy
        retrofitImpl!!.checkCopy(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun getMessageIndex(request: EmptyRequest): MutableLiveData<Resource<MessageIndexResponse>> {
        val response = MutableLiveData<Resource<MessageIndexResponse>>()
        retrofitImpl!!.getMessageIndex()
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun getAccidPhone(request: AccidPhoneRequest): MutableLiveData<Resource<MutableList<AccidPhoneResponse>>> {
        val response = MutableLiveData<Resource<MutableList<AccidPhoneResponse>>>()
        var accids = request.accids
        // Drop a trailing comma from the id list
        if (request.accids.isNotEmpty() && request.accids.lastIndexOf(",") == request.accids.length - 1) {
            accids = request.accids.substring(0, request.accids.length - 1)
        }
        val params = hashMapOf<String, String>()
        // The stored key is singular even though the value can be a comma-separated list.
        params["accid"] = accids
        retrofitImpl!!.getAccidPhone(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    fun uploadIMFrom(request: UploadIMFromRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val params = hashMapOf<String, String>()
        params["accid"] = request.accid
        params["from"] = request.from
        retrofitImpl!!.uploadIMFrom(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

}
