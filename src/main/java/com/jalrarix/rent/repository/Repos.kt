/*
 * Repos is the app's single gateway from screens to the HTTP API. Each public method turns one
 * request bean into the arguments its RetrofitImpl endpoint expects, starts the call, and returns
 * a MutableLiveData that later carries the Resource outcome. Most methods follow one pattern:
 * create an empty LiveData, copy request fields into a string map, call retrofitImpl, then compose
 * a transformer picked by result shape followed by withSchedulers, and subscribe an observer built
 * by rentObserver around that LiveData. Fields are copied either directly or through encryptMapOf,
 * and keys are sometimes renamed or given fixed values. The shared instance comes from
 * reposInstance, and its constructor pulls retrofitImpl from the RentApp dependency graph. Some
 * calls share keys across steps, such as hash_key for the cpt methods, and list fields use the
 * indexed key[i] encoding.
 */
package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.jalrarix.rent.RentApp
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AccidPhoneRequest
import com.jalrarix.rent.beans.AccidPhoneResponse
import com.jalrarix.rent.beans.AddAutoHouseRequest
import com.jalrarix.rent.beans.AddBeanRequest
import com.jalrarix.rent.beans.AddBeanResponse
import com.jalrarix.rent.beans.AddBlockRequest
import com.jalrarix.rent.beans.AddCptPrepareResponse
import com.jalrarix.rent.beans.AddExplainBlockRequest
import com.jalrarix.rent.beans.AddPlateRequest
import com.jalrarix.rent.beans.AddShopBlockRequest
import com.jalrarix.rent.beans.AdvClickRequest
import com.jalrarix.rent.beans.AdvResponse
import com.jalrarix.rent.beans.AfterSaleRequest
import com.jalrarix.rent.beans.AfterSaleResponse
import com.jalrarix.rent.beans.AgreeSendHouseInfoRequest
import com.jalrarix.rent.beans.AliCertificationRequest
import com.jalrarix.rent.beans.AliCertificationResonse
import com.jalrarix.rent.beans.AliCertificationSearchRequest
import com.jalrarix.rent.beans.AppealDetailRequest
import com.jalrarix.rent.beans.AppealRequest
import com.jalrarix.rent.beans.AppealResponse
import com.jalrarix.rent.beans.AssignCouponByCodeRequest
import com.jalrarix.rent.beans.BeanConfigResponse
import com.jalrarix.rent.beans.BeanLogRequest
import com.jalrarix.rent.beans.BeanLogResponse
import com.jalrarix.rent.beans.BidCustomerRequest
import com.jalrarix.rent.beans.BidCustomerResponse
import com.jalrarix.rent.beans.BidDetailRequest
import com.jalrarix.rent.beans.BidDetailResponse
import com.jalrarix.rent.beans.BidHistroyListRequest
import com.jalrarix.rent.beans.BiddingRequest
import com.jalrarix.rent.beans.BlockChooseResponse
import com.jalrarix.rent.beans.BrokerConf
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.beans.BuyTkbPackageRequest
import com.jalrarix.rent.beans.BuyTkbPackageResponse
import com.jalrarix.rent.beans.CVirtualPhone
import com.jalrarix.rent.beans.ChangePhoneRequest
import com.jalrarix.rent.beans.ChangePriceRequest
import com.jalrarix.rent.beans.ChangePwdRequest
import com.jalrarix.rent.beans.ChatHelp
import com.jalrarix.rent.beans.ChatHelpRequest
import com.jalrarix.rent.beans.CheckCopyRequest
import com.jalrarix.rent.beans.CheckCopyResponse
import com.jalrarix.rent.beans.CheckIsAgreedSendHouseInfoRequest
import com.jalrarix.rent.beans.CheckIsRealRequest
import com.jalrarix.rent.beans.CheckPayRequest
import com.jalrarix.rent.beans.CheckPayResponse
import com.jalrarix.rent.beans.CheckPriceRequest
import com.jalrarix.rent.beans.CheckPriceResponse
import com.jalrarix.rent.beans.CheckPublishRequest
import com.jalrarix.rent.beans.CheckRealRequest
import com.jalrarix.rent.beans.CheckRealResponse
import com.jalrarix.rent.beans.CityResponse
import com.jalrarix.rent.beans.CodeLoginRequest
import com.jalrarix.rent.beans.CodeLoginResponse
import com.jalrarix.rent.beans.CodeRequest
import com.jalrarix.rent.beans.CommonPayRequest
import com.jalrarix.rent.beans.CommonPayResponse
import com.jalrarix.rent.beans.CommunityExpertResponse
import com.jalrarix.rent.beans.CompanyListRequest
import com.jalrarix.rent.beans.CompanyListResponse
import com.jalrarix.rent.beans.CouponActivityListResponse
import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.CouponConfigResponse
import com.jalrarix.rent.beans.CouponListRequest
import com.jalrarix.rent.beans.CouponListResponse
import com.jalrarix.rent.beans.CouponPackageDetailRequest
import com.jalrarix.rent.beans.CouponPackageDetailResponse
import com.jalrarix.rent.beans.CouponPackageListResponse
import com.jalrarix.rent.beans.CptChangeCouponRequest
import com.jalrarix.rent.beans.CptCouponListRequest
import com.jalrarix.rent.beans.CptPrepareDetailResponse
import com.jalrarix.rent.beans.CptPrepareInfoRequest
import com.jalrarix.rent.beans.CptPrepareInfoResponse
import com.jalrarix.rent.beans.DarenHistoryRequest
import com.jalrarix.rent.beans.DarenHistoryResponse
import com.jalrarix.rent.beans.DeleteHouseRequest
import com.jalrarix.rent.beans.DeletePlateRequest
import com.jalrarix.rent.beans.EditShopBrokerRequest
import com.jalrarix.rent.beans.EditShopImgRequest
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.EntrustBuyInfoResponse
import com.jalrarix.rent.beans.ExchangeTypeRequest
import com.jalrarix.rent.beans.ExchangeTypeResponse
import com.jalrarix.rent.beans.ExplainBlockResponse
import com.jalrarix.rent.beans.FeedBack2Request
import com.jalrarix.rent.beans.FeedBackTypeResponse
import com.jalrarix.rent.beans.FeedbackListResponse
import com.jalrarix.rent.beans.FindResponse
import com.jalrarix.rent.beans.FreeMealResonse
import com.jalrarix.rent.beans.GetAuthorityRequest
import com.jalrarix.rent.beans.GetBlockRequest
import com.jalrarix.rent.beans.GetBlockResponse
import com.jalrarix.rent.beans.GetBrokerConfRequest
import com.jalrarix.rent.beans.GetBuildRequest
import com.jalrarix.rent.beans.GetCVirtualPhoneRequest
import com.jalrarix.rent.beans.GetConfigRequest
import com.jalrarix.rent.beans.GetCustomerRequest
import com.jalrarix.rent.beans.GetCustomerResponse
import com.jalrarix.rent.beans.GetDistrictsResponse
import com.jalrarix.rent.beans.GetGrabConfigResponse
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.GetHouseInfoCardStatusRequest
import com.jalrarix.rent.beans.GetLoginCodeRequest
import com.jalrarix.rent.beans.GetPackageListRequest
import com.jalrarix.rent.beans.GetPackageListResponse
import com.jalrarix.rent.beans.GetPushListRequest
import com.jalrarix.rent.beans.GetPushListResponse
import com.jalrarix.rent.beans.GrabHouseCheckBidOrBidRequest
import com.jalrarix.rent.beans.GrabHouseCheckBidResponse
import com.jalrarix.rent.beans.GrabHouseListRequest
import com.jalrarix.rent.beans.GrabHouseListResponse
import com.jalrarix.rent.beans.GrabHouseRequest
import com.jalrarix.rent.beans.GrabHouseResponse
import com.jalrarix.rent.beans.GrantPhoneRequest
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.HouseImagesResponse
import com.jalrarix.rent.beans.HouseInfoCardStatus
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.HouseModelRequest
import com.jalrarix.rent.beans.HouseModelResponse
import com.jalrarix.rent.beans.HouseOptionRequest
import com.jalrarix.rent.beans.HouseOptionResponse
import com.jalrarix.rent.beans.ImAnalysisResponse
import com.jalrarix.rent.beans.LoginActiveResponse
import com.jalrarix.rent.beans.MainBlockBean
import com.jalrarix.rent.beans.MarketingPosterDetailRequest
import com.jalrarix.rent.beans.MarketingPosterDetailResponse
import com.jalrarix.rent.beans.MarketingPosterRequest
import com.jalrarix.rent.beans.MarketingPosterResponse
import com.jalrarix.rent.beans.MessageIndexResponse
import com.jalrarix.rent.beans.MiddlePhoneRequest
import com.jalrarix.rent.beans.MiddlePhoneResponse
import com.jalrarix.rent.beans.MobileAdClickRequest
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.beans.OnSalePackageInfoResponse
import com.jalrarix.rent.beans.OperatePlateResponse
import com.jalrarix.rent.beans.OrderInfoRequest
import com.jalrarix.rent.beans.OrderInfoResponse
import com.jalrarix.rent.beans.OtherMessageRequest
import com.jalrarix.rent.beans.OtherMessageResponse
import com.jalrarix.rent.beans.PackageChooseResponse
import com.jalrarix.rent.beans.PackageListResponse
import com.jalrarix.rent.beans.PackagePayRequest
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PayBeanRequest
import com.jalrarix.rent.beans.PayBeanResponse
import com.jalrarix.rent.beans.PopupTipsResponse
import com.jalrarix.rent.beans.PosTitleResponse
import com.jalrarix.rent.beans.PosterMusicResponse
import com.jalrarix.rent.beans.PosterVideoRequest
import com.jalrarix.rent.beans.PosterVideoResponse
import com.jalrarix.rent.beans.PromotionAddOrderRequest
import com.jalrarix.rent.beans.PromotionAddOrderResponse
import com.jalrarix.rent.beans.PromotionCalendarRequest
import com.jalrarix.rent.beans.PromotionCalendarResponse
import com.jalrarix.rent.beans.PromotionOrderListRequest
import com.jalrarix.rent.beans.PromotionOrderListResponse
import com.jalrarix.rent.beans.PromotionTpeDetailRequest
import com.jalrarix.rent.beans.PromotionTpeDetailResponse
import com.jalrarix.rent.beans.PromotionTypeRequest
import com.jalrarix.rent.beans.PromotionTypeResponse
import com.jalrarix.rent.beans.PublishHouseResponse
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.PushSetRequest
import com.jalrarix.rent.beans.RealIndexResponse
import com.jalrarix.rent.beans.RealOpenResponse
import com.jalrarix.rent.beans.RealOptionRequest
import com.jalrarix.rent.beans.RealOptionResponse
import com.jalrarix.rent.beans.RentPayRequest
import com.jalrarix.rent.beans.ReportDetailRequest
import com.jalrarix.rent.beans.ReportDetailResponse
import com.jalrarix.rent.beans.RobCustomerRentResponse
import com.jalrarix.rent.beans.RobCustomersRequest
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.beans.SchoolBannerBean
import com.jalrarix.rent.beans.SchoolClickRequest
import com.jalrarix.rent.beans.SearchRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.SelectTkbIncrementBusinessRequest
import com.jalrarix.rent.beans.SendHouseCardRequest
import com.jalrarix.rent.beans.SendHouseCardResponse
import com.jalrarix.rent.beans.ShareExtraInfoRequest
import com.jalrarix.rent.beans.ShareExtraInfoResponse
import com.jalrarix.rent.beans.ShopHistoryResponse
import com.jalrarix.rent.beans.ShopResponse
import com.jalrarix.rent.beans.ShowHouseInfoCard
import com.jalrarix.rent.beans.ShowHouseInfoCardRequest
import com.jalrarix.rent.beans.SignIn2Response
import com.jalrarix.rent.beans.SignInRequest
import com.jalrarix.rent.beans.SignInResponse
import com.jalrarix.rent.beans.SignUpRequest
import com.jalrarix.rent.beans.StreetRequest
import com.jalrarix.rent.beans.StreetResponse
import com.jalrarix.rent.beans.StudyResponse
import com.jalrarix.rent.beans.TagOptionRequest
import com.jalrarix.rent.beans.TagOptionResponse
import com.jalrarix.rent.beans.TaoSchoolRequest
import com.jalrarix.rent.beans.TaoSchoolResponse
import com.jalrarix.rent.beans.TelFollowRequest
import com.jalrarix.rent.beans.TpackageInfo
import com.jalrarix.rent.beans.UnAppealedListResponse
import com.jalrarix.rent.beans.UpdateChatTimeRequest
import com.jalrarix.rent.beans.UpdateChatTimeResponse
import com.jalrarix.rent.beans.UpdatePlateRequest
import com.jalrarix.rent.beans.UploadVideoRequest
import com.jalrarix.rent.beans.UploadVideoResponse
import com.jalrarix.rent.beans.UsageSurveyRequest
import com.jalrarix.rent.beans.UsageSurveyResponse
import com.jalrarix.rent.beans.UseCouponListRequest
import com.jalrarix.rent.beans.UseCouponListResponse
import com.jalrarix.rent.beans.VRAddBeforeRequest
import com.jalrarix.rent.beans.VRAddBeforeResponse
import com.jalrarix.rent.beans.VRAddRequest
import com.jalrarix.rent.beans.VRAddResponse
import com.jalrarix.rent.beans.VRCancelRequest
import com.jalrarix.rent.beans.VRDateResponse
import com.jalrarix.rent.beans.VRScoreRequest
import com.jalrarix.rent.beans.VRStateRequest
import com.jalrarix.rent.beans.VRStateResponse
import com.jalrarix.rent.beans.VerifyCaptchaRequest
import com.jalrarix.rent.beans.VillageCommentPublishRequest
import com.jalrarix.rent.beans.VillageCommentPublishResponse
import com.jalrarix.rent.beans.VisitAnalysisResponse
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.beans.VisitorMapRequest
import com.jalrarix.rent.beans.VisitorMapResponse
import com.jalrarix.rent.beans.VrManageListRequest
import com.jalrarix.rent.beans.VrManageListResponse
import com.jalrarix.rent.beans.config.ConfigRootBean
import com.jalrarix.rent.beans.config.OfficeType
import com.jalrarix.rent.beans.config.ShopHistoryRequest
import com.jalrarix.rent.beans.config.UploadIMFromRequest
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.Retrofit2Utils.background
import com.lanberen.commonlibrary.network.Retrofit2Utils.backgroundWithAllInfo
import com.lanberen.commonlibrary.network.Retrofit2Utils.withSchedulers
import com.lanberen.commonlibrary.network.other.AllInfoListResponse
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.NetworkException
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Its only instance state is the injected retrofitImpl. Apart from that, methods read values such
 * as Params.configResponse and UserConfig.readCity() at call time, so a result depends on those
 * values as they stand when the method runs, not when the instance was made.
 */
class Repos {
    companion object {
        /**
         * Volatile makes the write in the locked block visible to threads doing the unlocked null
         * check in the getter. Without it, another thread could see a reference before the
         * constructor and its injection had finished.
         */
        @Volatile
        private var instance: Repos? = null

        /**
         * Double-checked lazy singleton. Example: two threads call it at once and both see null.
         * One takes the class lock and constructs a Repos, which runs the injection. The second
         * then enters the lock, sees the instance is set, and skips construction. Later calls skip
         * the lock entirely.
         */
        val reposInstance: Repos
            get() {
                if (instance == null) {
                    synchronized(Repos::class) {
                        if (instance == null) {
                            instance = Repos()
                        }
                    }
                }
                // instance is assigned only inside the block above and never cleared, so by this
                // point it holds the one constructed Repos.
                return instance!!
            }

        /**
         * Exposes the same singleton to Java callers under the method name reposInstance, so they
         * do not have to use the property accessor.
         */
        @JvmName("reposInstance")
        fun getReposInstance(): Repos = reposInstance
    }

    /**
     * Filled by injection in init. Must be set before any method runs, or the first use of this
     * lateinit field throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofitImpl: RetrofitImpl

    /**
     * Injection runs in the constructor, so any Repos instance, including one built with Repos()
     * outside reposInstance, has retrofitImpl set before its first method call. The cast throws
     * ClassCastException if the running Application is not RentApp, and Utils.getApp() must
     * already return the app, so a Repos cannot be built before the application exists.
     */
    init {
        (Utils.getApp() as RentApp).appComponent.plusRepos().inject(this)
    }

    /**
     * Builds the observer most methods subscribe with. Besides the LiveData to fill, it gets this
     * repository, so the observer can reach members such as the internal fixNetworkError. Making a
     * new observer per call keeps each request's result in its own LiveData.
     */
    fun <T> rentObserver(response: MutableLiveData<Resource<T>>): Observer<T> {
        return RentObserver(response, this)
    }

    /**
     * The endpoint takes no arguments, so the request bean only gives the call a uniform shape.
     * backgroundList is used because the result is a list. The LiveData has no value until the
     * observer sets one.
     */
    fun getCityList(emptyRequest: EmptyRequest): MutableLiveData<Resource<MutableList<CityResponse>>> {
        val response = MutableLiveData<Resource<MutableList<CityResponse>>>()
        retrofitImpl!!.getCityList()
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    /**
     * Username, password and city go as a plain map, not through encryptMapOf as in signUp and the
     * code-login methods. The keys here must match the names the signIn endpoint reads.
     */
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
     * The result is the AllInfoResponse wrapper, so backgroundWithAllInfo is composed instead of
     * background. Callers then get the whole wrapper rather than only its data part.
     */
    fun signIn2(request: EmptyRequest): MutableLiveData<Resource<AllInfoResponse<SignIn2Response>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<SignIn2Response>>>()
        retrofitImpl!!.signIn2()
            .compose(Retrofit2Utils.backgroundWithAllInfo())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Looks up companies by keyword within a city. The list result is why backgroundList is used.
     */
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

    /**
     * Registration fields go through encryptMapOf as pairs. Null open_sell or open_rent become an
     * empty string, so those keys are always in the map. The request's code field is sent under
     * the key message_code, so the key name differs from the bean's field name.
     */
    fun signUp(request: SignUpRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()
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

    /**
     * Asks for a registration code for one phone number. It uses the same encryptMapOf path as
     * signUp, which later sends that code as message_code.
     */
    fun getRegisterCode(request: CodeRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val encryptMap = encryptMapOf(
                "phone" to request.phone
        )
        retrofitImpl!!.getRegisterCode(encryptMap)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    /**
     * Copies the list filters from the request one to one, then adds k_id as the fixed value "4"
     * whatever the request holds. page and pageNum are already strings on the bean, so no
     * conversion is needed.
     */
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
        params["k_id"] = "4"
        retrofitImpl!!.getHouseList(params)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * tbl and type are passed as separate endpoint arguments, not as a map. The !! on each throws
     * NullPointerException before any network call if either is null.
     */
    fun getBlockList(request: GetBlockRequest): MutableLiveData<Resource<MutableList<GetBlockResponse>>> {
        val response = MutableLiveData<Resource<MutableList<GetBlockResponse>>>()
        retrofitImpl!!.getHousePlate(request.tbl!!, request.type!!)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * An empty map is still passed, because the endpoint's signature takes one; nothing from the
     * request is sent.
     */
    fun getHomeData(request: EmptyRequest): MutableLiveData<Resource<HomeResponse>> {
        val response = MutableLiveData<Resource<HomeResponse>>()
        val params = hashMapOf<String, String>()
        retrofitImpl!!.getHomeData(params)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Like getHomeData, it sends an empty map; only the list-shaped result differs, which is why
     * backgroundList is used.
     */
    fun getAdv(request: EmptyRequest): MutableLiveData<Resource<MutableList<AdvResponse>>> {
        val response = MutableLiveData<Resource<MutableList<AdvResponse>>>()
        val params = hashMapOf<String, String>()
        retrofitImpl!!.adv(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    /**
     * Reports an advertisement click by its set_up_id. Callers get only an EmptyResponse outcome,
     * used to learn success or failure.
     */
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
     * tab and id pick the listing. The AllInfoResponse result keeps the full response wrapper next
     * to the detail data.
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

    /**
     * Empty parameter map; the response is a single MyResponse object, so background rather than
     * backgroundList is used.
     */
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
     * Empty map with the AllInfoResponse wrapper, handled through backgroundWithAllInfo.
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

    /**
     * type and days are sent as given. The result is a read-only List, unlike the MutableList
     * results of getCityList or getAdv.
     */
    fun getUsageSurveyList(request: UsageSurveyRequest): MutableLiveData<Resource<List<UsageSurveyResponse>>> {
        val response = MutableLiveData<Resource<List<UsageSurveyResponse>>>()
        val params = hashMapOf<String, String>()
        params["type"] = request.type
        params["days"] = request.days
        retrofitImpl!!.getUsageSurveyList(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    /**
     * The element type is declared nullable as List?, so an observer must allow for a Resource
     * whose data is null.
     */
    fun getOtherUsageSurveyList(request: EmptyRequest): MutableLiveData<Resource<List<UsageSurveyResponse>?>> {
        val response = MutableLiveData<Resource<List<UsageSurveyResponse>?>>()
        val params = hashMapOf<String, String>()
        retrofitImpl!!.getOtherUsageSurveyList(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    /**
     * Sends no parameters and gets a list of popup tips.
     */
    fun popupTips(request: EmptyRequest): MutableLiveData<Resource<MutableList<PopupTipsResponse>>> {
        val response = MutableLiveData<Resource<MutableList<PopupTipsResponse>>>()
        val params = hashMapOf<String, String>()
        retrofitImpl!!.popupTips(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    /**
     * Records a click on a mobile ad by id, returning only an EmptyResponse outcome.
     */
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

    /**
     * The bean field is named copy, but it is sent under the key code.
     */
    fun checkCopy(request: CheckCopyRequest): MutableLiveData<Resource<CheckCopyResponse>> {
        val response = MutableLiveData<Resource<CheckCopyResponse>>()
        val params = hashMapOf<String, String>()
        params["code"] = request.copy
        retrofitImpl!!.checkCopy(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    /**
     * Takes no arguments at the endpoint; the bean is not read.
     */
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
        // Example: accids "a1,b2," becomes "a1,b2". Only one trailing comma is removed, so "a1,,"
        // becomes "a1,". An empty string skips the check and is sent as it is. getImAnalysis sends
        // accids without this trimming.
        var accids = request.accids
        // Drop a trailing comma from the id list
        if (request.accids.isNotEmpty() && request.accids.lastIndexOf(",") == request.accids.length - 1) {
            accids = request.accids.substring(0, request.accids.length - 1)
        }
        val params = hashMapOf<String, String>()
        params["accid"] = accids
        retrofitImpl!!.getAccidPhone(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))
        return response
    }

    /**
     * Records where an IM account came from: accid and from are sent as plain map entries.
     */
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

    /*----------------------------------- Message------------------------*/
    //获取消息列表
    fun getMessageList(request: OtherMessageRequest): MutableLiveData<Resource<List<OtherMessageResponse>>> {
        // page and pageNum are numbers on the request and are turned into strings with toString,
        // because the map holds only strings.
        val response = MutableLiveData<Resource<List<OtherMessageResponse>>>()

        val map = HashMap<String, String>()
        map["type"] = request.type
        map["page"] = request.page.toString()
        map["pageNum"] = request.pageNum.toString()

        retrofitImpl!!.getMessageList(map)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- 支付------------------------*/
    //服务支付签名
    fun beanPaymentString(request: RentPayRequest): MutableLiveData<Resource<Any>> {
        // The result type is Any, so the caller must know and cast the payment payload's real
        // shape. app_polymer_pay is added only when Params.configResponse.app_polymer_pay equals
        // 1. For any other value the key is left out rather than sent as "0". The same flag check
        // is repeated in packagePay, payBeanAfter and coupoPackagePay.
        val response = MutableLiveData<Resource<Any>>()

        val map = HashMap<String, String>()
        map["id"] = request.id
        map["pay_type"] = request.pay_type
        map["qr_param"] = request.qr_param
        if (Params.configResponse.app_polymer_pay == 1) {
            map["app_polymer_pay"]="1"
        }

        retrofitImpl!!.beanPaymentString(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //获取支付配置
    fun payBeanConfig(request: EmptyRequest): MutableLiveData<Resource<BeanConfigResponse>> {
        // Loads the payment configuration with an empty map.
        val response = MutableLiveData<Resource<BeanConfigResponse>>()

        val map = HashMap<String, String>()

        retrofitImpl!!.payBeanConfig(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //赠送明细
    fun beanLog(request: BeanLogRequest): MutableLiveData<Resource<List<BeanLogResponse>>> {
        // perpage is fixed at "10" here, so the page size cannot be changed from the request; only
        // page is taken from it.
        val response = MutableLiveData<Resource<List<BeanLogResponse>>>()

        val map = HashMap<String, String>()
        map["page"] = request.page.toString()
        map["perpage"] = "10"

        retrofitImpl!!.beanLog(map)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- config------------------------*/
    //验证码获取
    fun getCode(request: CodeRequest): MutableLiveData<Resource<EmptyResponse>> {
        // A null city becomes an empty string inside the encrypted map. A null token becomes an
        // empty string passed as a separate endpoint argument, so the token is not part of the
        // encrypted map.
        val response = MutableLiveData<Resource<EmptyResponse>>()

        val map = encryptMapOf(
                "phone" to request.phone,
                "kind" to request.kind,
                "city" to (request.city ?: "")
        )

        retrofitImpl!!.getCode(map, request.token ?: "")
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //手机修改
    fun editPhone(request: ChangePhoneRequest): MutableLiveData<Resource<EmptyResponse>> {
        // phone, tag and code go through encryptMapOf. Unlike getCode and editPwd, no token
        // argument is passed.
        val response = MutableLiveData<Resource<EmptyResponse>>()

        val map = encryptMapOf(
                "phone" to request.phone,
                "tag" to request.tag,
                "code" to request.code
        )

        retrofitImpl!!.editPhone(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /**
     * Follows the same null rules as getCode: city and token fall back to an empty string, and the
     * token goes outside the encrypted map.
     */
    fun editPwd(request: ChangePwdRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()

        val map = encryptMapOf(
                "phone" to request.phone,
                "code" to request.code,
                "newpwd" to request.newpwd,
                "city" to (request.city ?: "")
        )

        retrofitImpl!!.editPwd(map, request.token ?: "")
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- user------------------------*/
    //极光设置
    fun pushSet(request: PushSetRequest): MutableLiveData<Resource<EmptyResponse>> {
        // Sends the four push switches exactly as the request holds them; no defaults are filled
        // in here.
        val response = MutableLiveData<Resource<EmptyResponse>>()

        val map = HashMap<String, String>()
        map["jg_fy"] = request.jg_fy
        map["jg_zfy"] = request.jg_zfy
        map["jg_rw"] = request.jg_rw
        map["jg_jf"] = request.jg_jf

        retrofitImpl!!.pushSet(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- 灵活就业------------------------*/
    //经纪人免佣列表
    fun payAccount(request: EmptyRequest): MutableLiveData<Resource<FreeMealResonse>> {
        // Loads the broker's fee package data with an empty map.
        val response = MutableLiveData<Resource<FreeMealResonse>>()

        val map = HashMap<String, String>()

        retrofitImpl!!.payAccount(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //免佣申请认证
    fun aliCertification(request: AliCertificationRequest): MutableLiveData<Resource<AliCertificationResonse>> {
        // from is always "zsb" and city is read from UserConfig.readCity() at call time, not from
        // the request. A city changed in UserConfig between two calls therefore changes what is
        // sent.
        val response = MutableLiveData<Resource<AliCertificationResonse>>()

        val map = encryptMapOf(
                "cert_name" to request.cert_name,
                "cert_no" to request.cert_no,
                "broker_id" to request.broker_id,
                "from" to "zsb",
                "city" to UserConfig.readCity()
        )

        retrofitImpl!!.aliCertification(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //免佣申请认证查询
    fun aliCertificationSearch(request: AliCertificationSearchRequest): MutableLiveData<Resource<EmptyResponse>> {
        // Uses emptyBackgroundList as its transformer while the LiveData type is EmptyResponse.
        // This is a different pairing from the other EmptyResponse methods, which use background.
        val response = MutableLiveData<Resource<EmptyResponse>>()

        val map = HashMap<String, String>()
        map["zmParams"] = request.zmParams

        retrofitImpl!!.aliCertificationSearch(map)
                .compose(Retrofit2Utils.emptyBackgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- 学习认证------------------------*/
    //学习认证判断
    fun studyCheck(request: EmptyRequest): MutableLiveData<Resource<StudyResponse>> {
        // Checks the study status with an empty map.
        val response = MutableLiveData<Resource<StudyResponse>>()

        val map = HashMap<String, String>()

        retrofitImpl!!.studyCheck(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- 真房认证------------------------*/
    //是否真房认证状态
    fun realIndex(request: EmptyRequest): MutableLiveData<Resource<RealIndexResponse>> {
        // Gets the real-listing verification status with an empty map.
        val response = MutableLiveData<Resource<RealIndexResponse>>()

        val map = HashMap<String, String>()

        retrofitImpl!!.realIndex(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //真房认证开开关快
    fun realOpen(request: EmptyRequest): MutableLiveData<Resource<AllInfoResponse<RealOpenResponse>>> {
        // Same call shape as realIndex, but the result keeps the AllInfoResponse wrapper, so
        // backgroundWithAllInfo is composed.
        val response = MutableLiveData<Resource<AllInfoResponse<RealOpenResponse>>>()

        val map = HashMap<String, String>()

        retrofitImpl!!.realOpen(map)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- search------------------------*/
    //楼盘
    fun searchBlock(request: SearchRequest): MutableLiveData<Resource<List<SearchResultModel>>> {
        // tab, keyword and infotype go in as they are, and the matches come back as a list.
        val response = MutableLiveData<Resource<List<SearchResultModel>>>()

        val map = HashMap<String, String>()
        map["tab"] = request.tab
        map["keyword"] = request.keyword
        map["infotype"] = request.infotype

        retrofitImpl!!.getSearchBlock(map)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //小区
    fun searchVillage(request: SearchRequest): MutableLiveData<Resource<List<SearchResultModel>>> {
        // Reuses SearchRequest but sends only its keyword, under the key blockname. tab and
        // infotype are not sent.
        val response = MutableLiveData<Resource<List<SearchResultModel>>>()

        val map = HashMap<String, String>()
        map["blockname"] = request.keyword

        retrofitImpl!!.getSearchVillage(map)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- other------------------------*/
    //房源选项
    fun houseOption(request: HouseOptionRequest): MutableLiveData<Resource<AllInfoListResponse<HouseOptionResponse>>> {
        // The only method here composing backgroundListWithAllInfo, matching its
        // AllInfoListResponse result. ids and refresh_mode are passed as strings exactly as the
        // request holds them.
        val response = MutableLiveData<Resource<AllInfoListResponse<HouseOptionResponse>>>()

        val map = HashMap<String, String>()
        map["tab"] = request.tab
        map["type"] = request.type
        map["ids"] = request.ids
        map["refresh_mode"] = request.refresh_mode

        retrofitImpl!!.houseOption(map)
                .compose(Retrofit2Utils.backgroundListWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //获取VR可预约日期列表
    fun getVRDateTime(request: EmptyRequest): MutableLiveData<Resource<VRDateResponse>> {
        // The endpoint is named houseVR and takes no arguments, so the request is not read.
        val response = MutableLiveData<Resource<VRDateResponse>>()

        retrofitImpl!!.houseVR()
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //房源VR预约之前
    fun addVRBefore(request: VRAddBeforeRequest): MutableLiveData<Resource<AllInfoResponse<VRAddBeforeResponse>>> {
        // The same booking fields as addVR except phone, block and coupon_id, sent as a plain map.
        // It is a step before addVR, which submits the booking.
        val response = MutableLiveData<Resource<AllInfoResponse<VRAddBeforeResponse>>>()

        val map = HashMap<String, String>()
        map["build"] = request.build
        map["unit"] = request.unit
        map["room"] = request.room
        map["hid"] = request.hid
        map["order_time"] = request.order_time
        map["order_date"] = request.order_date
        map["shot_type"] = request.shot_type

        retrofitImpl!!.addVRBefore(map)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //房源VR预约
    fun addVR(request: VRAddRequest): MutableLiveData<Resource<AllInfoResponse<VRAddResponse>>> {
        // Unlike addVRBefore, the booking fields here, including phone and coupon_id, go through
        // encryptMapOf. The result keeps the AllInfoResponse wrapper.
        val response = MutableLiveData<Resource<AllInfoResponse<VRAddResponse>>>()

        val map = encryptMapOf(
                "build" to request.build,
                "unit" to request.unit,
                "room" to request.room,
                "hid" to request.hid,
                "order_date" to request.order_date,
                "order_time" to request.order_time,
                "phone" to request.phone,
                "block" to request.block,
                "coupon_id" to request.coupon_id,
                "shot_type" to request.shot_type
        )

        retrofitImpl!!.addVR(map)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //VR点评
    fun vrScore(request: VRScoreRequest): MutableLiveData<Resource<EmptyResponse>> {
        // vr_id and score are sent as strings. The endpoint method is spelled vRScore.
        val response = MutableLiveData<Resource<EmptyResponse>>()

        val map = HashMap<String, String>()
        map["vr_id"] = request.vr_id
        map["score"] = request.score

        retrofitImpl!!.vRScore(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //标记成交_添加
    fun addTag(request: TagOptionRequest): MutableLiveData<Resource<AllInfoResponse<TagOptionResponse>>> {
        // Sends the same tab and hid map as cancelTag; only the endpoint differs, so the request
        // bean can be reused to undo a tag.
        val response = MutableLiveData<Resource<AllInfoResponse<TagOptionResponse>>>()

        val map = HashMap<String, String>()
        map["tab"] = request.tab
        map["hid"] = request.hid

        retrofitImpl!!.addTag(map)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //标记成交_取消
    fun cancelTag(request: TagOptionRequest): MutableLiveData<Resource<AllInfoResponse<TagOptionResponse>>> {
        // Mirror of addTag on the cancel endpoint, with the same keys and the same wrapper.
        val response = MutableLiveData<Resource<AllInfoResponse<TagOptionResponse>>>()

        val map = HashMap<String, String>()
        map["tab"] = request.tab
        map["hid"] = request.hid

        retrofitImpl!!.cancelTag(map)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

/**
 * 发布出售房源
 */
fun publishSellHouse(request: PublishSellRequest): MutableLiveData<Resource<AllInfoResponse<PublishHouseResponse>>> {
    // Fills every sale field into one map. Each image list is encoded as indexed keys. Example:
    // room_pic ["a","b"] gives room_pic[0]=a and room_pic[1]=b. A null or empty list gives a
    // single room_pic="" entry, so the key is always present.
    val data = MutableLiveData<Resource<AllInfoResponse<PublishHouseResponse>>>()
    val map = HashMap<String, String>()
    map["tab"] = request.tab
    map["blockid"] = request.blockid
    map["buildingnum"] = request.buildingnum
    map["unitnum"] = request.unitnum
    map["roomnum"] = request.roomnum
    map["buildarea"] = request.buildarea
    map["price"] = request.price
    map["housetype"] = request.housetype
    map["buildingfloor"] = request.buildingfloor
    map["fitment"] = request.fitment
    map["forward"] = request.forward
    map["infotype"] = request.infotype
    map["parktype"] = request.parktype
    map["taxation"] = request.taxation
    map["have_lift"] = request.have_lift
    map["trade_time"] = request.trade_time
    map["buildyear"] = request.buildyear
    map["mright"] = request.mright
    map["title"] = request.title
    map["remark"] = request.remark
    map["stand_remark"] = request.stand_remark
    map["service_remark"] = request.service_remark
    map["feature"] = request.feature
    map["id"] = request.id
    map["pic1"] = request.pic1
    //房间描述照片集(String[])		是关键字前加room_pic[key] 输入数组参数
    request.room_pic?.let {
        // The size check separates the empty-list case, which sends room_pic as an empty string,
        // from a filled list, which sends only indexed keys and no bare room_pic.
        if (it.size > 0) {
            it.forEachIndexed { index, s -> map["room_pic[$index]"] = s }
        } else {
            map["room_pic"] = ""
        }
    } ?: run {
        map["room_pic"] = ""
    }
    // 公摊照片集（String[])			是关键字前加outdoor_pic[key]输入数组参数
    request.outdoor_pic?.let {
        if (it.size > 0) {
            it.forEachIndexed { index, s -> map["outdoor_pic[$index]"] = s }
        } else {
            map["outdoor_pic"] = ""
        }
    } ?: run {
        map["outdoor_pic"] = ""
    }
    //户型图片	String(String[])是	关键字前加house_type_pic[key]输入数组参数
    request.house_type_pic?.let {
        // The for loop over withIndex produces the same indexed keys as forEachIndexed in the two
        // blocks above. Example: two pictures give house_type_pic[0] and house_type_pic[1].
        if (it.size > 0) {
            for ((index, s) in it.withIndex()) {
                map["house_type_pic[${index}]"] = s
            }
        } else {
            map["house_type_pic"] = ""
        }
    } ?: run {
        map["house_type_pic"] = ""
    }
    map["hy_code"] = request.hy_code
    map["hy_pic"] = request.hy_pic
    // Uses the same publishHouse endpoint as publishRentHouse. The two methods differ in which
    // keys they fill, and the tab value tells the listing types apart.
    retrofitImpl.publishHouse(map).compose(XUtils.backgroundWithAllInfo()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

/**
 * 验证价格
 */
fun checkPrice(request: CheckPriceRequest): MutableLiveData<Resource<CheckPriceResponse>> {
    // Sends the fields the server needs to judge a price: area, orientation, room and floor
    // counts, and the price itself. renttype is included as well, so the same call serves both
    // tabs.
    val data = MutableLiveData<Resource<CheckPriceResponse>>()
    val map = HashMap<String, String>()
    map["tab"] = request.tab
    map["blockid"] = request.blockid
    map["buildarea"] = request.buildarea
    map["infotype"] = request.infotype
    map["price"] = request.price
    map["renttype"] = request.renttype
    map["mright"] = request.mright
    map["forward"] = request.forward
    map["room"] = request.room
    map["floor"] = request.floor
    map["totalfloor"] = request.totalfloor
    retrofitImpl.checkPrice(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

//获取品牌列表
fun getUnionBrand(request: PublishRentRequest): MutableLiveData<Resource<OfficeType>> {
    // Takes a PublishRentRequest but sends only blockid, so a caller can pass the half-filled
    // publishing bean to get the brand choices for that estate.
    val data = MutableLiveData<Resource<OfficeType>>()
    val map = HashMap<String, String>()
    map["blockid"] = request.blockid
    retrofitImpl.getUnionBrand(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

/**
 * 发布出租房源
 */
fun publishRentHouse(request: PublishRentRequest): MutableLiveData<Resource<AllInfoResponse<PublishHouseResponse>>> {
    // Builds one map for rent, office, shop and brand-apartment listings, so many keys can be
    // empty for one kind. credit_image, room_pic, outdoor_pic and house_type_pic use the same
    // indexed-or-empty encoding as publishSellHouse.
    val data = MutableLiveData<Resource<AllInfoResponse<PublishHouseResponse>>>()
    val map = HashMap<String, String>()
    map["tab"] = request.tab
    map["id"] = request.id
    map["infotype"] = request.infotype
    map["blockid"] = request.blockid
    map["codehf"] = request.codehf
    map["buildarea"] = request.buildarea
    map["price"] = request.price
    map["housetype"] = request.housetype
    map["buildingfloor"] = request.buildingfloor
    map["fitment"] = request.fitment
    map["forward"] = request.forward
    map["parktype"] = request.parktype
    map["title"] = request.title
    map["remark"] = request.remark
    map["equipment"] = request.equipment
    map["contract_type"] = request.contract_type
    map["contract_number"] = request.contract_number
    map["land_right_number"] = request.land_right_number
    map["identity_card_number"] = request.identity_card_number
    map["identity_card_name"] = request.identity_card_name
    /**
     * 商铺办公字段开始
     */
    map["priceunit"] = request.priceunit//租金单价
    map["renttype"] = request.renttype//租金类型
    map["payment"] = request.payment//支付方式
    // floor_type is derived from tab, not from the request. Example: tab "rent" gives "0", and any
    // other value, such as a shop or office tab, gives "1".
    map["floor_type"] = if (request.tab == "rent") "0" else "1"//楼层类型
    map["office_building"] = request.office_building//写字楼等级
    map["frontage"] = request.frontage//商铺位置
    map["registered"] = request.registered//可否注册
    map["division"] = request.division

    //品牌公寓字段开始
    map["office_type"] = request.office_type//房东类型
    map["brand_id"] = request.brand_id//品牌ID
    map["open_station_count"] = request.open_station_count//留房计划
    // The bean field office_union_rent_type is sent under the different key rent_office_type.
    map["rent_office_type"] = request.office_union_rent_type//出租类型
    map["station_count"] = request.station_count//工位
    map["rent_office_count"] = request.rent_office_count//开间
    map["base_service"] = request.base_service//基础服务
    map["enterprise_service"] = request.enterprise_service//入驻企业服务
    //城市共用字段开始
    map["pic1"] = request.pic1//封面照
    map["deposit"] = request.deposit//押金
    map["checkin_time"] = request.checkin_time//入住时间
    map["house_special"] = request.house_special//房源配置
    request.credit_image?.let {
        // Example: two credit images give credit_image[0] and credit_image[1]. A null or empty
        // list gives credit_image="".
        if (it.size > 0) {
            it.forEachIndexed { index, s -> map["credit_image[$index]"] = s }
        } else {
            map["credit_image"] = ""
        }
    } ?: run {
        map["credit_image"] = ""
    }
    request.room_pic?.let {
        if (it.size > 0) {
            it.forEachIndexed { index, s -> map["room_pic[$index]"] = s }
        } else {
            map["room_pic"] = ""
        }
    } ?: run {
        map["room_pic"] = ""
    }
    // 公摊照片集（String[])			是关键字前加outdoor_pic[key]输入数组参数
    request.outdoor_pic?.let {
        if (it.size > 0) {
            it.forEachIndexed { index, s -> map["outdoor_pic[$index]"] = s }
        } else {
            map["outdoor_pic"] = ""
        }
    } ?: run {
        map["outdoor_pic"] = ""
    }
    //户型图片	String(String[])是	关键字前加house_type_pic[key]输入数组参数
    request.house_type_pic?.let {
        if (it.size > 0) {
            for ((index, s) in it.withIndex()) {
                map["house_type_pic[${index}]"] = s
            }
        } else {
            map["house_type_pic"] = ""
        }
    } ?: run {
        map["house_type_pic"] = ""
    }
    map["hy_code"] = request.hy_code
    map["hy_pic"] = request.hy_pic
    retrofitImpl.publishHouse(map).compose(Retrofit2Utils.backgroundWithAllInfo()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

/**
 * 根据小区ID查询楼栋
 */
fun getBlockItem(request: GetBuildRequest): MutableLiveData<Resource<List<BuildBean>>> {
    // Lists the buildings of one estate, identified by blockid. The result is a list, hence
    // backgroundList.
    val data = MutableLiveData<Resource<List<BuildBean>>>()
    val map = HashMap<String, String>()
    map["blockid"] = request.blockid
    retrofitImpl.getBlockItem(map).compose(Retrofit2Utils.backgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

/**
 * 绑定房源
 */
fun addBlock(request: AddBlockRequest): MutableLiveData<Resource<EmptyResponse>> {
    // Binds a listing by estate, building, unit and room plus infotype and forward. It returns
    // only an EmptyResponse outcome.
    val data = MutableLiveData<Resource<EmptyResponse>>()
    val map = HashMap<String, String>()
    map["blockid"] = request.blockid
    map["buildingnum"] = request.buildingnum
    map["unitnum"] = request.unitnum
    map["roomnum"] = request.roomnum
    map["infotype"] = request.infotype
    map["forward"] = request.forward
    retrofitImpl.addBlock(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

//抢客源的二手房出售列表
fun robCustomersList(request: RobCustomersRequest): MutableLiveData<Resource<RobCustomersResponse>> {
    // page and perpage are numbers turned into strings. district, street_ids and send_id filter
    // the sale list.
    val data = MutableLiveData<Resource<RobCustomersResponse>>()
    val map = HashMap<String, String>()
    map["page"] = request.page.toString()
    map["perpage"] = request.perpage.toString()
    map["district"] = request.district
    map["street_ids"] = request.street_ids
    map["send_id"] = request.send_id
    retrofitImpl.robCustomersList(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

//抢客源的二手房出售列表带筛选
fun robCustomersDiscountList(request: RobCustomersRequest): MutableLiveData<Resource<RobCustomersResponse>> {
    // Calls the same robCustomersList endpoint as robCustomersList, with the same keys plus
    // is_discount. The let block always runs, so is_discount is always in the map as its string
    // form.
    val data = MutableLiveData<Resource<RobCustomersResponse>>()
    val map = HashMap<String, String>()
    map["page"] = request.page.toString()
    map["perpage"] = request.perpage.toString()
    map["district"] = request.district
    map["street_ids"] = request.street_ids
    map["send_id"] = request.send_id
    request.is_discount.let {
        map["is_discount"] = it.toString()
    }
    retrofitImpl.robCustomersList(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

//抢客源的二手房出租列表
fun waitRentList(request: RobCustomersRequest): MutableLiveData<Resource<RobCustomerRentResponse>> {
    // Same paging and area keys as robCustomersList but without send_id, sent to the rent
    // endpoint. The result type is the rent variant.
    val data = MutableLiveData<Resource<RobCustomerRentResponse>>()
    val map = HashMap<String, String>()
    map["page"] = request.page.toString()
    map["perpage"] = request.perpage.toString()
    map["district"] = request.district
    map["street_ids"] = request.street_ids
    retrofitImpl.waitRentList(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

//我的二手房出售列表
fun myRobCustomersList(request: RobCustomersRequest): MutableLiveData<Resource<RobCustomersResponse>> {
    // The broker's own list: it sends mid and follow_type instead of page and perpage, so no
    // paging parameters reach this endpoint.
    val data = MutableLiveData<Resource<RobCustomersResponse>>()
    val map = HashMap<String, String>()
    map["mid"] = request.mid
    map["district"] = request.district
    map["street_ids"] = request.street_ids
    map["follow_type"] = request.follow_type
    map["send_id"] = request.send_id
    retrofitImpl.myRobCustomersList(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

    /**
     * Same keys as myRobCustomersList (mid, district, street_ids, follow_type, send_id), but for
     * rent listings.
     */
    fun purchasedRentList(request:RobCustomersRequest):MutableLiveData<Resource<RobCustomerRentResponse>>{
        val data=MutableLiveData<Resource<RobCustomerRentResponse>>()
        val params=HashMap<String, String>()
        params["mid"]=request.mid
        params["district"]=request.district
        params["street_ids"]=request.street_ids
        params["follow_type"]=request.follow_type
        params["send_id"]=request.send_id
        retrofitImpl!!.purchasedRentList(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * The endpoint's payload is read as Any and then thrown away. Subscribing with an inline
     * wrapper, not rentObserver, is what lets the LiveData type be the request class instead of
     * the response.
     */
    fun telFollow(request:TelFollowRequest):MutableLiveData<Resource<TelFollowRequest>>{
        val data=MutableLiveData<Resource<TelFollowRequest>>()
        val params=HashMap<String, String>()
        params["follow_type"]=request.follow_type
        params["mid"]=request.mid
        retrofitImpl!!.telFollow(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(object : Observer<Any> {
                    // On success the sent request itself is handed on as the result
                    private val observer=rentObserver(data)

                    // Subscription, error and completion are forwarded unchanged, so those paths
                    // behave as they would with rentObserver alone. Only onNext is replaced.
                    override fun onSubscribe(d: Disposable) {
                        observer.onSubscribe(d)
                    }

                    override fun onNext(t: Any) {
                        observer.onNext(request)
                    }

                    override fun onError(e: Throwable) {
                        observer.onError(e)
                    }

                    override fun onComplete() {
                        observer.onComplete()
                    }
                })
        return data
    }

    /**
     * is_plus is converted with toString. The push id goes under the key pushid, unlike
     * bidRentCustomer, which uses push_id.
     */
    fun bidCustomer(request:BidCustomerRequest):MutableLiveData<Resource<BidCustomerResponse>>{
        val data=MutableLiveData<Resource<BidCustomerResponse>>()
        val params=HashMap<String, String>()
        params["pushid"]=request.pushid
        params["coupon_id"]=request.coupon_id
        params["is_plus"]=request.is_plus.toString()
        retrofitImpl!!.bidCustomer(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * The same request bean as bidCustomer, but its pushid is sent under push_id and is_plus is
     * not sent.
     */
    fun bidRentCustomer(request:BidCustomerRequest):MutableLiveData<Resource<BidCustomerResponse>>{
        val data=MutableLiveData<Resource<BidCustomerResponse>>()
        val params=HashMap<String, String>()
        params["push_id"]=request.pushid
        params["coupon_id"]=request.coupon_id
        retrofitImpl!!.bidRentCustomer(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * type, desc and mid are sent as given. rushAfterSale sends the same mid under gid instead.
     */
    fun afterSale(request:AfterSaleRequest):MutableLiveData<Resource<AfterSaleResponse>>{
        val data=MutableLiveData<Resource<AfterSaleResponse>>()
        val params=HashMap<String, String>()
        params["type"]=request.type
        params["desc"]=request.desc
        params["mid"]=request.mid
        retrofitImpl!!.afterSale(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * The district is passed as a direct endpoint argument, not in a map. The street list comes
     * back through backgroundList.
     */
    fun getStreet(request:StreetRequest):MutableLiveData<Resource<List<StreetResponse>>>{
        val data=MutableLiveData<Resource<List<StreetResponse>>>()
        retrofitImpl!!.getStreet(request.district)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * Sends only the pushid of the customer to call; the result is an empty outcome.
     */
    fun callCustomer(request:BidCustomerRequest):MutableLiveData<Resource<EmptyResponse>>{
        val data=MutableLiveData<Resource<EmptyResponse>>()
        val params=HashMap<String, String>()
        params["pushid"]=request.pushid
        retrofitImpl!!.callCustomer(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * Asks for the VR state of a listing by hid. The result keeps the AllInfoResponse wrapper.
     */
    fun checkVRState(request:VRStateRequest):MutableLiveData<Resource<AllInfoResponse<VRStateResponse>>>{
        val data=MutableLiveData<Resource<AllInfoResponse<VRStateResponse>>>()
        val params=HashMap<String, String>()
        params["hid"]=request.hid
        retrofitImpl!!.checkVRState(params)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * Cancels by hid alone, with no booking time or date, so the server decides which booking for
     * that listing is cancelled.
     */
    fun vrCancel(request:VRCancelRequest):MutableLiveData<Resource<EmptyResponse>>{
        val data=MutableLiveData<Resource<EmptyResponse>>()
        val params=HashMap<String, String>()
        params["hid"]=request.hid
        retrofitImpl!!.vrCancel(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * The listing id is sent under house_id here, while checkReal, realAdd and realCancel send it
     * under hid.
     */
    fun isReal(request:CheckIsRealRequest):MutableLiveData<Resource<AllInfoResponse<EmptyResponse>>>{
        val data=MutableLiveData<Resource<AllInfoResponse<EmptyResponse>>>()
        val params=HashMap<String, String>()
        params["house_id"]=request.house_id
        params["tab"]=request.tab
        retrofitImpl!!.isReal(params)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * hid and tab are the whole request. The result keeps the full response wrapper.
     */
    fun checkReal(request:CheckRealRequest):MutableLiveData<Resource<AllInfoResponse<CheckRealResponse>>>{
        val data=MutableLiveData<Resource<AllInfoResponse<CheckRealResponse>>>()
        val params=HashMap<String, String>()
        params["hid"]=request.hid
        params["tab"]=request.tab
        retrofitImpl!!.checkReal(params)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * Sends the same hid and tab as realCancel, so one RealOptionRequest can switch real-listing
     * status on and off.
     */
    fun realAdd(request:RealOptionRequest):MutableLiveData<Resource<AllInfoResponse<RealOptionResponse>>>{
        val data=MutableLiveData<Resource<AllInfoResponse<RealOptionResponse>>>()
        val params=HashMap<String, String>()
        params["hid"]=request.hid
        params["tab"]=request.tab
        retrofitImpl!!.realAdd(params)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * Undo of realAdd, with the same two keys.
     */
    fun realCancel(request:RealOptionRequest):MutableLiveData<Resource<AllInfoResponse<RealOptionResponse>>>{
        val data=MutableLiveData<Resource<AllInfoResponse<RealOptionResponse>>>()
        val params=HashMap<String, String>()
        params["hid"]=request.hid
        params["tab"]=request.tab
        retrofitImpl!!.realCancel(params)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * Sends the new price for one listing. The result is an AllInfoResponse around an empty body,
     * so the useful part is the wrapper itself.
     */
    fun changePrice(request:ChangePriceRequest):MutableLiveData<Resource<AllInfoResponse<EmptyResponse>>>{
        val data=MutableLiveData<Resource<AllInfoResponse<EmptyResponse>>>()
        val params=HashMap<String, String>()
        params["hid"]=request.hid
        params["price"]=request.price
        retrofitImpl!!.changePrice(params)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * Reuses VRStateRequest and sends its hid under the key rowid.
     */
    fun checkAutoHouse(request:VRStateRequest):MutableLiveData<Resource<AllInfoResponse<EmptyResponse>>>{
        val data=MutableLiveData<Resource<AllInfoResponse<EmptyResponse>>>()
        val params=HashMap<String, String>()
        params["rowid"]=request.hid
        retrofitImpl!!.checkAutoHouse(params)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * type, page_prefer and buy_days are renamed to intelligent_type, intelligent_page_prefer and
     * intelligent_buy_days. The bean fields and the server keys have different names.
     */
    fun addAutoHouse(request:AddAutoHouseRequest):MutableLiveData<Resource<EmptyResponse>>{
        val data=MutableLiveData<Resource<EmptyResponse>>()
        val params=HashMap<String, String>()
        params["rowid"]=request.rowid
        params["bean_num"]=request.bean_num
        params["intelligent_type"]=request.type
        params["intelligent_page_prefer"]=request.page_prefer
        params["intelligent_buy_days"]=request.buy_days
        retrofitImpl!!.addAutoHouse(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * Like checkAutoHouse, it takes a VRStateRequest and sends hid as rowid.
     */
    fun cancleAutoHouse(request: VRStateRequest):MutableLiveData<Resource<EmptyResponse>>{
        val data=MutableLiveData<Resource<EmptyResponse>>()
        val params=HashMap<String, String>()
        params["rowid"]=request.hid
        retrofitImpl!!.cancleAutoHouse(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * The endpoint takes no arguments.
     */
    fun blockList(request: EmptyRequest):MutableLiveData<Resource<CommunityExpertResponse>>{
        val data=MutableLiveData<Resource<CommunityExpertResponse>>()
        retrofitImpl!!.blockList()
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * Only keyword is read from the SearchRequest.
     */
    fun explainBlockSearch(request: SearchRequest):MutableLiveData<Resource<List<SearchResultModel>>>{
        val data=MutableLiveData<Resource<List<SearchResultModel>>>()
        val params=HashMap<String, String>()
        params["keyword"]=request.keyword
        retrofitImpl!!.explainBlockSearch(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * Reuses PromotionOrderListRequest for its page only. pageSize is fixed at "20", so any
     * pageSize on the request is ignored.
     */
    fun explainBlockPublishedBlock(request: PromotionOrderListRequest):MutableLiveData<Resource<List<SearchResultModel>>>{
        val data=MutableLiveData<Resource<List<SearchResultModel>>>()
        val params=HashMap<String, String>()
        params["page"]=request.page.toString()
        params["pageSize"]="20"
        retrofitImpl!!.explainBlockPublishedBlock(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * The same fixed pageSize of "20" as explainBlockPublishedBlock. getDarenHistory wraps this
     * method with a new request that copies only page.
     */
    fun explainBlockRecord(request: PromotionOrderListRequest):MutableLiveData<Resource<List<DarenHistoryResponse>>>{
        val data=MutableLiveData<Resource<List<DarenHistoryResponse>>>()
        val params=HashMap<String, String>()
        params["page"]=request.page.toString()
        params["pageSize"]="20"
        retrofitImpl!!.explainBlockRecord(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    // The estate expert's submission history: the same record list, asked for by page
    fun getDarenHistory(request: DarenHistoryRequest) = explainBlockRecord(PromotionOrderListRequest().apply { page = request.page })

    /**
     * Reads only block_id from the BidDetailRequest.
     */
    fun explainBlock(request: BidDetailRequest):MutableLiveData<Resource<ExplainBlockResponse>>{
        val data=MutableLiveData<Resource<ExplainBlockResponse>>()
        val params=HashMap<String, String>()
        params["block_id"]=request.block_id
        retrofitImpl!!.explainBlock(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    // 解说点添加
    fun addExplainBlock(request: AddExplainBlockRequest): MutableLiveData<Resource<EmptyResponse?>> {
        // Each image string goes to images[i]. If images is empty, no images key is sent at all,
        // unlike the publishing methods, which send an empty key.
        val response = MutableLiveData<Resource<EmptyResponse?>>()

        val params = hashMapOf<String, String>()
        params["block_id"] = request.block_id
        params["house_type"] = request.house_type
        params["facilities"] = request.facilities
        params["traffic"] = request.traffic
        params["support"] = request.support
        params["property"] = request.property
        params["school"] = request.school
        params["analyse"] = request.analyse
        request.images.forEachIndexed { index, mutableList ->
            params["images[$index]"] = mutableList
        }

        retrofitImpl!!.addExplainBlock(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 竞价详情
     */
    fun bidDetail(request: BidDetailRequest): MutableLiveData<Resource<BidDetailResponse>> {
        // block_id, bid_periods_id and community_id together pick the bidding period.
        val response = MutableLiveData<Resource<BidDetailResponse>>()

        val params = hashMapOf<String, String>()
        params["block_id"] = request.block_id
        params["bid_periods_id"] = request.bid_periods_id
        params["community_id"] = request.community_id
        retrofitImpl!!.bidDetail(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 提交竞价
     */
    fun bidding(request: BiddingRequest): MutableLiveData<Resource<EmptyResponse?>> {
        // trust_day_num, score and coupon_id are sent as they are. The result is declared
        // nullable, so an observer must allow for a null body.
        val response = MutableLiveData<Resource<EmptyResponse?>>()

        val params = hashMapOf<String, String>()
        params["block_id"] = request.block_id
        params["community_id"] = request.community_id
        params["trust_day_num"] = request.trust_day_num
        params["score"] = request.score
        params["coupon_id"] = request.coupon_id
        retrofitImpl!!.bidding(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 取消竞价
     */
    fun cancelBidding(request: BidDetailRequest): MutableLiveData<Resource<EmptyResponse?>> {
        // The request's bid_periods_id is sent under bid_entrust_id, so the caller must put the
        // entrustment id in that field, not a period id.
        val response = MutableLiveData<Resource<EmptyResponse?>>()

        val params = hashMapOf<String, String>()
        params["block_id"] = request.block_id
        params["bid_entrust_id"] = request.bid_periods_id
        params["community_id"] = request.community_id
        retrofitImpl!!.cancelBidding(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 拍卖历史
     */
    fun bidHistroyList(request: BidHistroyListRequest): MutableLiveData<Resource<MutableList<CommunityExpertResponse.BlockListBean>>> {
        // page and pageNum are numbers turned into strings. The items are the BlockListBean type
        // nested in CommunityExpertResponse.
        val response = MutableLiveData<Resource<MutableList<CommunityExpertResponse.BlockListBean>>>()

        val params = hashMapOf<String, String>()
        params["page"] = request.page.toString()
        params["pageNum"] = request.pageNum.toString()
        retrofitImpl!!.bidHistroyList(params).compose(Retrofit2Utils.backgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 检查是否可以发表或编辑房源
     */
    fun checkPublish(request: CheckPublishRequest): MutableLiveData<Resource<EmptyResponse>> {
        // Sends only tab. An empty outcome signals whether publishing or editing may go ahead.
        val response = MutableLiveData<Resource<EmptyResponse>>()

        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        retrofitImpl!!.checkPublish(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 推广获取推广类型
     */
    fun promotionType(request: PromotionTypeRequest): MutableLiveData<Resource<List<PromotionTypeResponse>>> {
        // tab and id pick the listing whose promotion types are listed.
        val response = MutableLiveData<Resource<List<PromotionTypeResponse>>>()

        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        params["id"] = request.id
        retrofitImpl!!.promotionType(params).compose(Retrofit2Utils.backgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取推广类型详情
     */
    fun promotionTypeDetail(request: PromotionTpeDetailRequest): MutableLiveData<Resource<PromotionTpeDetailResponse>> {
        // Subscribes with PromotionTypeDetailObserver instead of rentObserver. That observer gets
        // the request and this repository as well as the LiveData, so it can use the request when
        // the response arrives.
        val response = MutableLiveData<Resource<PromotionTpeDetailResponse>>()

        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        params["id"] = request.id
        params["category"] = request.category
        params["category_id"] = request.category_id
        retrofitImpl!!.promotionTypeDetail(params).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(PromotionTypeDetailObserver(response, request, this))
        return response
    }

    /**
     * 获取推广日历
     */
    fun promotionCalendar(request: PromotionCalendarRequest): MutableLiveData<Resource<PromotionCalendarResponse>> {
        // The same four keys as promotionTypeDetail plus level, which narrows the calendar to one
        // promotion level.
        val response = MutableLiveData<Resource<PromotionCalendarResponse>>()

        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        params["id"] = request.id
        params["category"] = request.category
        params["category_id"] = request.category_id
        params["level"] = request.level
        retrofitImpl!!.promotionCalendar(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 创建推广订单
     */
    fun promotionAddOrder(request: PromotionAddOrderRequest): MutableLiveData<Resource<AllInfoResponse<PromotionAddOrderResponse>>> {
        // Each chosen date goes to dates[i]. Example: ["d1","d2"] gives dates[0] and dates[1], and
        // an empty list sends no dates key. The result keeps the AllInfoResponse wrapper.
        val response = MutableLiveData<Resource<AllInfoResponse<PromotionAddOrderResponse>>>()

        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        params["id"] = request.id
        params["category"] = request.category
        params["category_id"] = request.category_id
        params["configure_val_level"] = request.configure_val_level
        params["price"] = request.price
        params["coupon_id"] = request.coupon_id
        request.dates.forEachIndexed { index, s ->
            params["dates[$index]"] = s
        }
        params["exchangeType"] = request.exchangeType
        retrofitImpl!!.promotionAddOrder(params).compose(Retrofit2Utils.backgroundWithAllInfo()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 推广订单列表
     */
    fun promotionOrderList(request: PromotionOrderListRequest): MutableLiveData<Resource<PromotionOrderListResponse>> {
        // Unlike explainBlockPublishedBlock, pageSize comes from the request here, and both page
        // values are turned into strings.
        val response = MutableLiveData<Resource<PromotionOrderListResponse>>()

        val params = hashMapOf<String, String>()
        params["page"] = request.page.toString()
        params["pageSize"] = request.pageSize.toString()
        retrofitImpl!!.promotionOrderList(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 推广订单详情
     */
    fun promotionOrderInfo(request: OrderInfoRequest): MutableLiveData<Resource<OrderInfoResponse>> {
        // Loads one order by order_id.
        val response = MutableLiveData<Resource<OrderInfoResponse>>()

        val params = hashMapOf<String, String>()
        params["order_id"] = request.order_id
        retrofitImpl!!.promotionOrderInfo(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 退款
     */
    fun promotionRefundOrder(request: OrderInfoRequest): MutableLiveData<Resource<EmptyResponse?>> {
        // Asks for a refund of one order, using the same order_id key as promotionOrderInfo.
        val response = MutableLiveData<Resource<EmptyResponse?>>()

        val params = hashMapOf<String, String>()
        params["order_id"] = request.order_id
        retrofitImpl!!.promotionRefundOrder(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 添加竞价前准备阶段
     */
    fun addCptPrepare(request: PromotionAddOrderRequest): MutableLiveData<Resource<AddCptPrepareResponse>> {
        // Shares the field layout of promotionAddOrder but adds cpt_id and hash_key and leaves out
        // coupon_id and exchangeType. The hash_key sent here is the key the later cpt methods pass
        // to refer to the same prepared batch.
        val response = MutableLiveData<Resource<AddCptPrepareResponse>>()

        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        params["id"] = request.id
        params["cpt_id"] = request.cpt_id
        params["category"] = request.category
        params["category_id"] = request.category_id
        params["configure_val_level"] = request.configure_val_level
        params["price"] = request.price
        request.dates.forEachIndexed { index, s ->
            params["dates[$index]"] = s
        }
        params["hash_key"] = request.hash_key
        retrofitImpl!!.addCptPrepare(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 预竞价房源信息
     */
    fun cptPrepareInfo(request: CptPrepareInfoRequest): MutableLiveData<Resource<CptPrepareInfoResponse>> {
        // Reads back the prepared batch by hash_key alone.
        val response = MutableLiveData<Resource<CptPrepareInfoResponse>>()

        val params = hashMapOf<String, String>()
        params["hash_key"] = request.hash_key
        retrofitImpl!!.cptPrepareInfo(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 预竞价推广详情，按hash_key和cpt_id获取
     */
    fun cptPrepareDetail(request: CptCouponListRequest): MutableLiveData<Resource<CptPrepareDetailResponse>> {
        // Subscribes with CptPrepareDetailObserver, which gets the CptCouponListRequest and this
        // repository along with the LiveData.
        val response = MutableLiveData<Resource<CptPrepareDetailResponse>>()

        val params = hashMapOf<String, String>()
        params["hash_key"] = request.hash_key
        params["cpt_id"] = request.cpt_id
        retrofitImpl!!.cptPrepareDetail(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(CptPrepareDetailObserver(response, request, this))
        return response
    }

    /**
     * mutableMapOf builds a LinkedHashMap, so keys keep their insertion order, unlike the HashMap
     * used in earlier methods. background and withSchedulers are the Retrofit2Utils functions
     * imported directly.
     */
    fun cptChangeCoupon(request: CptChangeCouponRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response= MutableLiveData<Resource<EmptyResponse>>()

        val map= mutableMapOf<String,String>()
        map["hash_key"]=request.hash_key
        map["coupon_id"]=request.coupon_id
        map["cpt_id"]=request.cpt_id

        retrofitImpl.cptChangeCoupon(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Removes one cpt_id entry from the batch named by hash_key.
     */
    fun cptDel(request: CptCouponListRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response= MutableLiveData<Resource<EmptyResponse>>()

        val map= mutableMapOf<String,String>()
        map["hash_key"]=request.hash_key
        map["cpt_id"]=request.cpt_id

        retrofitImpl.cptDel(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Turns the whole prepared batch into orders by hash_key. It uses backgroundWithAllInfo, so
     * callers see the response wrapper.
     */
    fun cptBatchOrder(request: CptPrepareInfoRequest): MutableLiveData<Resource<AllInfoResponse<EmptyResponse>>> {
        val response= MutableLiveData<Resource<AllInfoResponse<EmptyResponse>>>()

        val map= mutableMapOf<String,String>()
        map["hash_key"]=request.hash_key

        retrofitImpl.cptBatchOrder(map)
            .compose(backgroundWithAllInfo())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Refreshes the prepared batch named by hash_key.
     */
    fun cptRefresh(request: CptPrepareInfoRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response= MutableLiveData<Resource<EmptyResponse>>()

        val map= mutableMapOf<String,String>()
        map["hash_key"]=request.hash_key

        retrofitImpl.cptRefresh(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The endpoint takes no arguments.
     */
    fun entrustBuyInfo(request: EmptyRequest): MutableLiveData<Resource<EntrustBuyInfoResponse>> {
        val response= MutableLiveData<Resource<EntrustBuyInfoResponse>>()

        retrofitImpl.entrustBuyInfo()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Takes the response type of entrustBuyInfo as its input and sends only status. A caller can
     * change status on the object it loaded and pass it back.
     */
    fun setEntrustBuy(request: EntrustBuyInfoResponse): MutableLiveData<Resource<EmptyResponse>> {
        val response= MutableLiveData<Resource<EmptyResponse>>()

        val map= mutableMapOf<String,String>()
        map["status"]=request.status

        retrofitImpl.setEntrustBuy(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The endpoint takes no arguments.
     */
    fun getCouponActivityList(request: EmptyRequest): MutableLiveData<Resource<CouponActivityListResponse>> {
        val response= MutableLiveData<Resource<CouponActivityListResponse>>()

        retrofitImpl.getCouponActivityList()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The endpoint takes no arguments and yields an empty outcome.
     */
    fun getAllCoupon(request: EmptyRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response= MutableLiveData<Resource<EmptyResponse>>()

        retrofitImpl.getAllCoupon()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * tab is always "sell", whatever the caller wants. A single levels value goes to levels[0],
     * and dates use the indexed form. Example: dates ["d1","d2"] gives dates[0] and dates[1].
     */
    fun getAllExchangeType(request: ExchangeTypeRequest): MutableLiveData<Resource<ExchangeTypeResponse>> {
        val response= MutableLiveData<Resource<ExchangeTypeResponse>>()

        val map= mutableMapOf<String,String>()
        map["tab"]="sell"
        map["id"]=request.id
        map["category"]=request.category
        map["category_id"]=request.category_id
        map["levels[0]"]=request.levels
        request.dates.forEachIndexed { index, s ->
            val key="dates[$index]"
            map[key]=s
        }
        
        retrofitImpl.getAllExchangeType(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Sends the order_id to check.
     */
    fun houseCheck(request: OrderInfoRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response= MutableLiveData<Resource<EmptyResponse>>()

        val map= mutableMapOf<String,String>()
        map["order_id"]=request.order_id

        retrofitImpl.houseCheck(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The endpoint takes no arguments.
     */
    fun packageList(request: EmptyRequest): MutableLiveData<Resource<PackageListResponse>> {
        val response= MutableLiveData<Resource<PackageListResponse>>()

        retrofitImpl.packageList()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The endpoint is packageChoose and takes no arguments.
     */
    fun choosePackage(request: EmptyRequest): MutableLiveData<Resource<PackageChooseResponse>> {
        val response= MutableLiveData<Resource<PackageChooseResponse>>()

        retrofitImpl.packageChoose()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The result is Any, as in beanPaymentString. app_polymer_pay is added only when the config
     * flag equals 1.
     */
    fun packagePay(request: PackagePayRequest): MutableLiveData<Resource<Any>> {
        val response= MutableLiveData<Resource<Any>>()

        val map= mutableMapOf<String,String>()
        map["add_id"]=request.add_id
        map["pay_type"]=request.pay_type
        map["open_type"]=request.open_type
        map["rent_open_type"]=request.rent_open_type
        if(Params.configResponse.app_polymer_pay==1) {
            map["app_polymer_pay"]="1"
        }

        retrofitImpl.packagePay(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }
// 抢单竞价
    fun bid(request: GrabHouseCheckBidOrBidRequest): MutableLiveData<Resource<AllInfoResponse<Any>>> {
        // Uses OtherUtils.backgroundWithAllInfo rather than the Retrofit2Utils function of the
        // same name used elsewhere. id, bean_num and coupon_id are sent as strings.
        val response= MutableLiveData<Resource<AllInfoResponse<Any>>>()

        val map= mutableMapOf<String,String>()
        map["id"]=request.id
        map["bean_num"]=request.bean_num
        map["coupon_id"]=request.coupon_id

        retrofitImpl.bid(map)
            .compose(OtherUtils.backgroundWithAllInfo())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Passes the id directly as an endpoint argument and uses the same OtherUtils transformer as
     * bid.
     */
    fun checkBid(request: GrabHouseCheckBidOrBidRequest): MutableLiveData<Resource<AllInfoResponse<GrabHouseCheckBidResponse>>> {
        val response= MutableLiveData<Resource<AllInfoResponse<GrabHouseCheckBidResponse>>>()

        retrofitImpl.checkBid(request.id)
            .compose(OtherUtils.backgroundWithAllInfo())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * district, street, status, page and limit are already strings on the bean.
     */
    fun biddingGrabHouseList(request: GrabHouseListRequest): MutableLiveData<Resource<GrabHouseListResponse>> {
        val response= MutableLiveData<Resource<GrabHouseListResponse>>()

        val map= mutableMapOf<String,String>()
        map["district"]=request.district
        map["street"]=request.street
        map["status"]=request.status
        map["page"]=request.page
        map["limit"]=request.limit

        retrofitImpl.biddingGrabHouseList(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The same keys as biddingGrabHouseList, sent to the waiting list endpoint.
     */
    fun waitGrabHouseList(request: GrabHouseListRequest): MutableLiveData<Resource<GrabHouseListResponse>> {
        val response= MutableLiveData<Resource<GrabHouseListResponse>>()

        val map= mutableMapOf<String,String>()
        map["district"]=request.district
        map["street"]=request.street
        map["status"]=request.status
        map["page"]=request.page
        map["limit"]=request.limit

        retrofitImpl.waitGrabHouseList(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Sends esta in place of the status key the other two grab lists use.
     */
    fun hadGrabHouseList(request: GrabHouseListRequest): MutableLiveData<Resource<GrabHouseListResponse>> {
        val response= MutableLiveData<Resource<GrabHouseListResponse>>()

        val map= mutableMapOf<String,String>()
        map["district"]=request.district
        map["street"]=request.street
        map["esta"]=request.esta
        map["page"]=request.page
        map["limit"]=request.limit

        retrofitImpl.hadGrabHouseList(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The endpoint takes no arguments.
     */
    fun grabConfig(request: EmptyRequest): MutableLiveData<Resource<GetGrabConfigResponse>> {
        val response= MutableLiveData<Resource<GetGrabConfigResponse>>()

        retrofitImpl.grabConfig()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Grabs one listing for a price, with an optional coupon. The AllInfoResponse result lets
     * callers read the wrapper fields.
     */
    fun grabHouse(request: GrabHouseRequest): MutableLiveData<Resource<AllInfoResponse<GrabHouseResponse>>> {
        val response= MutableLiveData<Resource<AllInfoResponse<GrabHouseResponse>>>()

        val map= mutableMapOf<String,String>()
        map["house_id"]=request.house_id
        map["price"]=request.price
        map["coupon_id"]=request.coupon_id

        retrofitImpl.grabHouse(map)
            .compose(backgroundWithAllInfo())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }
    // 校验验证码
    fun verifyCaptcha(request: VerifyCaptchaRequest): MutableLiveData<Resource<EmptyResponse>> {
        // The whole captcha payload comes from request.getPostData() and is sent as the single key
        // postData.
        val response= MutableLiveData<Resource<EmptyResponse>>()

        val map= mutableMapOf<String,String>()
        map["postData"]=request.getPostData()

        retrofitImpl.verifyCaptcha(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Deletes by house_id alone.
     */
    fun deleteHouse(request: DeleteHouseRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response= MutableLiveData<Resource<EmptyResponse>>()

        val map= mutableMapOf<String,String>()
        map["house_id"]=request.house_id

        retrofitImpl.deleteHouse(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Shares AfterSaleRequest with afterSale, but the request's mid is sent under the key gid.
     */
    fun rushAfterSale(request: AfterSaleRequest): MutableLiveData<Resource<AfterSaleResponse>> {
        val response= MutableLiveData<Resource<AfterSaleResponse>>()

        val map= mutableMapOf<String,String>()
        map["gid"]=request.mid
        map["type"]=request.type
        map["desc"]=request.desc

        retrofitImpl.rushAfterSale(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Calls the payBean endpoint. cup_id and cup_options are sent exactly as the request holds
     * them.
     */
    fun commonPayBean(request: PayBeanRequest): MutableLiveData<Resource<PayBeanResponse>> {
        val response= MutableLiveData<Resource<PayBeanResponse>>()

        val map= mutableMapOf<String,String>()
        map["bean_num"]=request.bean_num
        map["cup_id"]=request.cup_id
        map["cup_options"]=request.cup_options
        map["type"]=request.type

        retrofitImpl.payBean(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * bean_package_id, pay_type and is_from go as given. app_polymer_pay is added only when the
     * config flag equals 1.
     */
    fun payBeanAfter(request: CommonPayRequest): MutableLiveData<Resource<CommonPayResponse>> {
        val response= MutableLiveData<Resource<CommonPayResponse>>()

        val map= mutableMapOf<String,String>()
        map["bean_package_id"]=request.bean_package_id
        map["pay_type"]=request.pay_type
        map["is_from"]=request.is_from
        if(Params.configResponse.app_polymer_pay==1) {
            map["app_polymer_pay"]="1"
        }

        retrofitImpl.payBeanAfter(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun getCurPackage(request: EmptyRequest) : MutableLiveData<Resource<TpackageInfo>> {

        val response = MutableLiveData<Resource<TpackageInfo>>()

        // The explicit type argument on background fixes the chain's item type to TpackageInfo.
        retrofitImpl!!.getCurPackage()
            .compose(Retrofit2Utils.background<TpackageInfo>())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))

        return response
    }

    fun getPushList(request: GetPushListRequest) : MutableLiveData<Resource<GetPushListResponse>> {

        val response = MutableLiveData<Resource<GetPushListResponse>>()
        // is_chat, page and pageSize are passed as separate endpoint arguments, not in a map.
        retrofitImpl!!.getPushList(request.is_chat, request.page, request.pageSize)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 标记推广已查阅
     */

    fun updateChatTime(request: UpdateChatTimeRequest) : MutableLiveData<Resource<UpdateChatTimeResponse>> {

        // package_id, type and uid identify which promotion conversation is marked as read.
        val response = MutableLiveData<Resource<UpdateChatTimeResponse>>()

        val map = HashMap<String, String>()
        map["package_id"] = request.package_id
        map["type"] = request.type
        map["uid"] = request.uid

        retrofitImpl!!.updateChatTime(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 推广房源发名片
     */

    fun sendHouseCard(request: SendHouseCardRequest) : MutableLiveData<Resource<SendHouseCardResponse>> {
        // Sends a listing card for one package and house to the user uid.
        val response = MutableLiveData<Resource<SendHouseCardResponse>>()

        val map = HashMap<String, String>()
        map["package_id"] = request.package_id
        map["house_id"] = request.house_id
        map["uid"] = request.uid

        retrofitImpl!!.sendHouseCard(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))

        return response
    }

    /**
     * business_type with bean_order_no lets the server report the state of one payment.
     */
    fun checkPayBean(request: CheckPayRequest) : MutableLiveData<Resource<CheckPayResponse>> {
        val response = MutableLiveData<Resource<CheckPayResponse>>()

        val map = HashMap<String, String>()
        map["business_type"] = request.business_type
        map["bean_order_no"] = request.bean_order_no

        retrofitImpl!!.checkPayBean(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The endpoint takes no arguments.
     */
    fun getDistricts(request: EmptyRequest) : MutableLiveData<Resource<List<GetDistrictsResponse>>> {
        val response = MutableLiveData<Resource<List<GetDistrictsResponse>>>()
        retrofitImpl!!.getDistricts()
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Each extra option becomes increment_type_options[i]. Example: extras ["a","b"] gives
     * increment_type_options[0]=a and increment_type_options[1]=b, and an empty list adds no such
     * key.
     */
    fun buyPackage(request: BuyTkbPackageRequest) : MutableLiveData<Resource<BuyTkbPackageResponse>> {
        val response = MutableLiveData<Resource<BuyTkbPackageResponse>>()

        val map = HashMap<String, String>()
        map["bean_num"] = request.bean_num
        map["package_type"] = request.package_type
        map["source_from"] = request.source_from
        map["coupon_id"] = request.coupon_id

        // 选择了多个
        for ((index, value) in request.extras.withIndex()) {
            map["increment_type_options[$index]"] = value
        }

        retrofitImpl!!.buyPackage(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))

        return response
    }

    /**
     * The endpoint takes no arguments.
     */
    fun getSaleList(request: EmptyRequest) : MutableLiveData<Resource<List<OnSalePackageInfoResponse>>> {
        val response = MutableLiveData<Resource<List<OnSalePackageInfoResponse>>>()
        retrofitImpl!!.getSaleList()
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Four strings name the package and the add-on type, value and key that are chosen.
     */
    fun selectTkbIncrementBusiness(request: SelectTkbIncrementBusinessRequest) : MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()

        val map = HashMap<String, String>()
        map["package_id"] = request.package_id
        map["increment_type"] = request.increment_type
        map["increment_value"] = request.increment_value
        map["increment_key"] = request.increment_key

        retrofitImpl!!.selectTkbIncrementBusiness(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun getPackageList(request: GetPackageListRequest) : MutableLiveData<Resource<GetPackageListResponse>> {
        val response = MutableLiveData<Resource<GetPackageListResponse>>()
        // status, page and pageSize are passed as direct endpoint arguments.
        retrofitImpl!!.getPackageList(request.status, request.page, request.pageSize)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取板块列表
     */

    fun getPlates(request: EmptyRequest) : MutableLiveData<Resource<List<MainBlockBean>>> {
        // The endpoint takes no arguments.
        val response = MutableLiveData<Resource<List<MainBlockBean>>>()
        retrofitImpl!!.getPlates()
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * A new area is given by district and street. The OperatePlateResponse result matches
     * updatePlate and delPlate.
     */
    fun addPlate(request: AddPlateRequest) : MutableLiveData<Resource<OperatePlateResponse>> {
        val response = MutableLiveData<Resource<OperatePlateResponse>>()
        val param = HashMap<String, String>()
        param["district"] = request.district
        param["street"] = request.street
        retrofitImpl!!.addPlate(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Adds id to select the area to change, and is_cz alongside district and street.
     */
    fun updatePlate(request: UpdatePlateRequest) : MutableLiveData<Resource<OperatePlateResponse>> {
        val response = MutableLiveData<Resource<OperatePlateResponse>>()
        val param = HashMap<String, String>()
        param["district"] = request.district
        param["street"] = request.street
        param["id"] = request.id
        param["is_cz"] = request.is_cz
        retrofitImpl!!.updatePlate(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Removes an area by id only.
     */
    fun delPlate(request: DeletePlateRequest) : MutableLiveData<Resource<OperatePlateResponse>> {
        val response = MutableLiveData<Resource<OperatePlateResponse>>()
        val param = HashMap<String, String>()
        param["id"] = request.id
        retrofitImpl!!.delPlate(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 未申诉列表
     */

    fun unAppealedList(request: EmptyRequest) : MutableLiveData<Resource<List<UnAppealedListResponse>>> {
        // Sends an empty map.
        val response = MutableLiveData<Resource<List<UnAppealedListResponse>>>()
        val map = HashMap<String, String>()
        retrofitImpl!!.unAppealedList(map)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 未申诉详情
     */

    fun reportDetail(request: ReportDetailRequest) : MutableLiveData<Resource<ReportDetailResponse>> {
        // report_id is turned into a string and sent under the key id. The endpoint method is
        // spelled reportDatail.
        val response = MutableLiveData<Resource<ReportDetailResponse>>()
        val map = HashMap<String, String>()
        map["id"] = request.report_id.toString()
        retrofitImpl!!.reportDatail(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 添加申诉
     */

    fun addAppeal(request: AppealDetailRequest) : MutableLiveData<Resource<EmptyResponse>> {
        // Video and image lists are turned into JSON array strings with Gson. Example: two videos
        // with asset ids v1 and v2 give ["v1","v2"]. An empty list gives "[]". The key
        // appeal_vedio is spelled as the server expects it.
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val map = encryptMapOf(
            "report_id" to request.report_id.toString(),
            "truename" to request.truename,
            "owner_phone" to request.owner_phone,
            "reason" to request.reason,
            "survey" to request.survey.toString(),
            "position_info" to request.position_info,
            "info_appeal" to request.info_appeal,
            "video_appeal" to request.video_appeal,
            "appeal_vedio" to Gson().toJson(request.video.map { it.assetId }),
            "appeal_image" to Gson().toJson(request.image.map { it.url })
        )
        retrofitImpl!!.addAppeal(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Example: a NetworkException is stored as it is. Null, or any other Throwable such as an
     * IOException, is replaced with a new NetworkException with result -1 and a fixed message, so
     * the cause is not passed on. Assigning value uses LiveData.setValue, which must run on the
     * main thread.
     */
    internal fun <T> fixNetworkError(response: MutableLiveData<Resource<T>>, t: Throwable?) {
        if(null != t && t is NetworkException) {
            response.value = Resource.error(t)
        } else {
            val networkException = NetworkException()
            networkException.result = -1
            networkException.message = "非正常网络请求"
            response.value = Resource.error(networkException)
        }
    }

    /**
     * 已申诉列表
     */

    fun appealedList(request: OtherMessageRequest) : MutableLiveData<Resource<List<UnAppealedListResponse>>> {
        // Only page is sent; the Appealed list uses the same item type as the unappealed one.
        val response = MutableLiveData<Resource<List<UnAppealedListResponse>>>()
        val map = HashMap<String, String>()
        map["page"] = request.page.toString()
        retrofitImpl!!.appealedList(map)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 申请详情
     */

    fun appealDetail(request: AppealRequest) : MutableLiveData<Resource<AppealResponse>> {
        // Loads one appeal by id.
        val response = MutableLiveData<Resource<AppealResponse>>()
        val map = HashMap<String, String>()
        map["id"] = request.id
        retrofitImpl!!.appealDetail(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 预约看房
     */

    fun getVrManageList(request: VrManageListRequest) : MutableLiveData<Resource<VrManageListResponse>> {
        // Calls the bookingManagement endpoint. page and limit are already strings on this
        // request.
        val response = MutableLiveData<Resource<VrManageListResponse>>()
        val map = HashMap<String, String>()
        map["tab"] = request.tab
        map["page"] = request.page
        map["limit"] = request.limit
        retrofitImpl!!.bookingManagement(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The AllInfoResponse result lets callers read the wrapper around the AddBeanResponse.
     */
    fun addBean(request: AddBeanRequest): MutableLiveData<Resource<AllInfoResponse<AddBeanResponse>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<AddBeanResponse>>>()
        val map = HashMap<String, String>()
        map["type"] = request.type
        retrofitImpl!!.addBean(map)
            .compose(Retrofit2Utils.backgroundWithAllInfo())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取优惠券配置信息
     */

    fun getCouponConfig(request: EmptyRequest) : MutableLiveData<Resource<CouponConfigResponse>> {
        // The endpoint takes no arguments.
        val response = MutableLiveData<Resource<CouponConfigResponse>>()
        retrofitImpl!!.getCouponConfig()
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 优惠券列表
     */

    fun getCouponList(request: CouponListRequest) : MutableLiveData<Resource<CouponListResponse>> {
        // is_page is fixed at "1" and limit at "20", so paging is always on with 20 items. Only
        // page and the filters come from the request.
        val response = MutableLiveData<Resource<CouponListResponse>>()
        val map = HashMap<String, String>()
        map["status"] = request.status
        map["business_type"] = request.business_type
        map["preferential_type"] = request.preferential_type
        map["expire_type"] = request.expire_type
        map["is_page"] = "1"
        map["page"] = request.page.toString()
        map["limit"] = "20"
        retrofitImpl!!.getCouponList(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 优惠券列表
    fun getUserCouponList(request: UseCouponListRequest): MutableLiveData<Resource<List<UseCouponListResponse>>> {
        // use_param, business_type and type select the coupons that can be used for one purchase.
        val response = MutableLiveData<Resource<List<UseCouponListResponse>>>()
        val param = HashMap<String, String>()
        param["use_param"] = request.use_param
        param["business_type"] = request.business_type
        param["type"] = request.type
        retrofitImpl!!.getUserCouponList(param)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 激活优惠券码
    fun assignCouponByCode(request: AssignCouponByCodeRequest): MutableLiveData<Resource<EmptyResponse>> {
        // Sends the code to activate.
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val param = HashMap<String, String>()
        param["code"] = request.code
        retrofitImpl!!.assignCouponByCode(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Sends only type.
     */
    fun couponAdv(request: CouponAdvRequest): MutableLiveData<Resource<CouponAdvResponse>> {
        val response = MutableLiveData<Resource<CouponAdvResponse>>()
        val param = HashMap<String, String>()
        param["type"] = request.type
        retrofitImpl!!.couponAdv(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 优惠券商家列表
    fun couponPackageList(request: EmptyRequest): MutableLiveData<Resource<List<CouponPackageListResponse>>> {
        // Sends an empty map.
        val response = MutableLiveData<Resource<List<CouponPackageListResponse>>>()
        val param = HashMap<String, String>()
        retrofitImpl!!.couponPackageList(param)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 优惠券商家详情
    fun couponPackageDetail(request: CouponPackageDetailRequest): MutableLiveData<Resource<CouponPackageDetailResponse>> {
        // Loads one coupon package by id.
        val response = MutableLiveData<Resource<CouponPackageDetailResponse>>()
        val param = HashMap<String, String>()
        param["id"] = request.id
        retrofitImpl!!.couponPackageDetail(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 优惠券商家支付
    fun coupoPackagePay(request: RentPayRequest): MutableLiveData<Resource<Any>> {
        // Takes a RentPayRequest but sends its id under add_id and leaves out qr_param, unlike
        // beanPaymentString. app_polymer_pay is added only when the config flag equals 1.
        val response = MutableLiveData<Resource<Any>>()
        val param = HashMap<String, String>()
        param["add_id"] = request.id
        param["pay_type"] = request.pay_type
        if (Params.configResponse.app_polymer_pay==1) {
            param["app_polymer_pay"] = "1"
        }
        retrofitImpl!!.coupoPackagePay(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 常见问题类型
    fun questionType(request: EmptyRequest): MutableLiveData<Resource<List<FeedBackTypeResponse>>> {
        // Sends an empty map.
        val response = MutableLiveData<Resource<List<FeedBackTypeResponse>>>()
        val param = HashMap<String, String>()
        retrofitImpl!!.questionType(param)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 保存问题
    fun feedback(request: FeedBack2Request): MutableLiveData<Resource<EmptyResponse>> {
        // Images go to images[i] before the other keys, and question_type is turned into a string.
        // An empty image list sends no images key.
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val param = HashMap<String, String>()
        request.images.forEachIndexed { index, s ->
            param["images[$index]"] = s
        }
        param["question_type"] = request.question_type.toString()
        param["txt"] = request.txt
        retrofitImpl!!.feedback(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 小区评论
    fun villageCommentPublish(request: VillageCommentPublishRequest): MutableLiveData<Resource<AllInfoResponse<VillageCommentPublishResponse>>> {
        // The map allows null values, so null scores or content are put in as null entries. A null
        // images list adds no images keys, because of the safe call.
        val response = MutableLiveData<Resource<AllInfoResponse<VillageCommentPublishResponse>>>()
        val param = HashMap<String, String?>()
        request.images?.forEachIndexed { index, s ->
            param["images[$index]"] = s
        }
        param["block_id"]=request.block_id
        param["content"]=request.content
        param["score_traffic"]=request.score_traffic
        param["score_matching"]=request.score_matching
        param["score_education"]=request.score_education
        param["score_quality"]=request.score_quality
        param["score_management"]=request.score_management
        param["score"]=request.score
        retrofitImpl!!.villageCommentPublish(param)
            .compose(Retrofit2Utils.backgroundWithAllInfo())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 我的问题
    fun myAsk(request: EmptyRequest): MutableLiveData<Resource<List<FeedbackListResponse>>> {
        // Sends an empty map.
        val response = MutableLiveData<Resource<List<FeedbackListResponse>>>()
        val param = HashMap<String, String>()
        retrofitImpl!!.myAsk(param)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 发现
    fun find(request: EmptyRequest): MutableLiveData<Resource<FindResponse>> {
        // Sends an empty map.
        val response = MutableLiveData<Resource<FindResponse>>()
        val param = HashMap<String, String>()
        retrofitImpl!!.find(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 海报列表
    fun poster(request: MarketingPosterRequest): MutableLiveData<Resource<MarketingPosterResponse>> {
        // Sends only type.
        val response = MutableLiveData<Resource<MarketingPosterResponse>>()
        val param = HashMap<String, String>()
        param["type"] = request.type
        retrofitImpl!!.poster(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 海报详情
    fun posterInfo(request: MarketingPosterDetailRequest): MutableLiveData<Resource<MarketingPosterDetailResponse>> {
        // Loads one poster by poster_id.
        val response = MutableLiveData<Resource<MarketingPosterDetailResponse>>()
        val param = HashMap<String, String>()
        param["poster_id"] = request.poster_id
        retrofitImpl!!.posterInfo(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 获取客源
    fun getCustomer(request: GetCustomerRequest): MutableLiveData<Resource<AllInfoResponse<GetCustomerResponse>>> {
        // hid is sent under house_id in a map that allows null. The inline observer forwards all
        // four callbacks unchanged to rentObserver(response), so it behaves the same as
        // subscribing that observer directly.
        val response = MutableLiveData<Resource<AllInfoResponse<GetCustomerResponse>>>()
        val param = HashMap<String, String?>()
        param["house_id"] = request.hid
        retrofitImpl!!.getCustomer(param)
            .compose(Retrofit2Utils.backgroundWithAllInfo())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(object : Observer<AllInfoResponse<GetCustomerResponse>> {
                private val observer = rentObserver(response)

                override fun onSubscribe(d: Disposable) {
                    observer.onSubscribe(d)
                }

                override fun onNext(t: AllInfoResponse<GetCustomerResponse>) {
                    observer.onNext(t)
                }

                override fun onError(e: Throwable) {
                    observer.onError(e)
                }

                override fun onComplete() {
                    observer.onComplete()
                }
            })
        return response
    }

    // 个人店铺主页
    fun shopIndex(request: EmptyRequest): MutableLiveData<Resource<ShopResponse>> {
        // Sends an empty map.
        val response = MutableLiveData<Resource<ShopResponse>>()
        val param = HashMap<String, String>()
        retrofitImpl!!.shopIndex(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 修改商家资料
    fun editShopBroker(request: EditShopBrokerRequest): MutableLiveData<Resource<EmptyResponse>> {
        // selfdesc and wxno are the profile fields updated.
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val param = HashMap<String, String>()
        param["selfdesc"] = request.selfdesc
        param["wxno"] = request.wxno
        retrofitImpl!!.editShopBroker(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 选择展示小区
    fun blockChoose(request: EmptyRequest): MutableLiveData<Resource<List<BlockChooseResponse>>> {
        // Sends an empty map.
        val response = MutableLiveData<Resource<List<BlockChooseResponse>>>()
        val param = HashMap<String, String>()
        retrofitImpl!!.blockChoose(param)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 添加展示小区
    fun addShopBlock(request: AddShopBlockRequest): MutableLiveData<Resource<EmptyResponse>> {
        // Adds one estate by block_id.
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val param = HashMap<String, String>()
        param["block_id"] = request.block_id
        retrofitImpl!!.addShopBlock(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 添加展示房屋
    fun addShopHouse(request: HouseModel): MutableLiveData<Resource<EmptyResponse>> {
        // Takes a whole HouseModel but sends only its id, under house_id, in a map that allows
        // null.
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val param = HashMap<String, String?>()
        param["house_id"] = request.id
        retrofitImpl!!.addShopHouse(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 修改店铺背景
    fun editShopImg(request: EditShopImgRequest): MutableLiveData<Resource<EmptyResponse>> {
        // As in getCustomer, the inline observer forwards each callback unchanged to
        // rentObserver(response).
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val param = HashMap<String, String>()
        param["shop_img"] = request.shop_img
        retrofitImpl!!.editShopImg(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(object : Observer<EmptyResponse> {
                private val observer = rentObserver(response)

                override fun onSubscribe(d: Disposable) {
                    observer.onSubscribe(d)
                }

                override fun onNext(t: EmptyResponse) {
                    observer.onNext(t)
                }

                override fun onError(e: Throwable) {
                    observer.onError(e)
                }

                override fun onComplete() {
                    observer.onComplete()
                }
            })
        return response
    }

    // 房屋细节图
    fun getHouseImages(request: GetHouseDetailRequest): MutableLiveData<Resource<HouseImagesResponse>> {
        // Takes the same request bean as getHouseDetail, but the map allows null values.
        val response = MutableLiveData<Resource<HouseImagesResponse>>()
        val param = HashMap<String, String?>()
        param["tab"] = request.tab
        param["id"] = request.id
        retrofitImpl!!.getHouseImages(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 达人中心历史访客
    fun visitorList(request: DarenHistoryRequest): MutableLiveData<Resource<VisitorListResponse>> {
        // Passes page directly as an endpoint argument.
        val response = MutableLiveData<Resource<VisitorListResponse>>()
        retrofitImpl!!.visitorList(request.page)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 访客地图
    fun getUserMap(request: VisitorMapRequest): MutableLiveData<Resource<List<VisitorMapResponse>>> {
        // A null openid or user_id is replaced with an empty string before being passed as direct
        // arguments.
        val response = MutableLiveData<Resource<List<VisitorMapResponse>>>()
        retrofitImpl!!.getUserMap(request.page, request.openid?:"",request.user_id?:"")
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 获取地图轨迹
    fun getUserTrack(request: VisitorMapRequest): MutableLiveData<Resource<List<VisitorMapResponse>>> {
        // user_id and accid are added only when non-empty. Example: user_id "" with accid "a1"
        // sends only accid and page. page is always sent, as a string.
        val response = MutableLiveData<Resource<List<VisitorMapResponse>>>()
        val param = HashMap<String, String>()
        if (!request.user_id.isNullOrEmpty()) param["user_id"] = request.user_id!!
        if (!request.accid.isNullOrEmpty()) param["accid"] = request.accid!!
        param["page"] = request.page.toString()
        retrofitImpl!!.getUserTrack(param)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取分析信息
     */
    fun getImAnalysis(request: AccidPhoneRequest): MutableLiveData<Resource<ImAnalysisResponse>> {
        // accids is sent under accid exactly as given, without the trailing-comma trim that
        // getAccidPhone applies.
        val response = MutableLiveData<Resource<ImAnalysisResponse>>()
        val map = HashMap<String, String>()
        map["accid"] = request.accids
        retrofitImpl!!.getImAnalysis(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取拍摄海报标题列表
     */
    fun getPosterTitle(request: EmptyRequest): MutableLiveData<Resource<MutableList<PosTitleResponse>>> {
        // The endpoint method is getPostTitle and takes no arguments.
        val response = MutableLiveData<Resource<MutableList<PosTitleResponse>>>()
        retrofitImpl!!.getPostTitle().compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取访客分析数据
     */
    fun visitAnalysis(request: VisitorMapRequest): MutableLiveData<Resource<MutableList<VisitAnalysisResponse>>> {
        // Sends user_id as given.
        val response = MutableLiveData<Resource<MutableList<VisitAnalysisResponse>>>()
        val map = HashMap<String, String>()
        map["user_id"] = request.user_id
        retrofitImpl!!.visitAnalysis(map).compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 店铺浏览记录
     */
    fun visitHistory(request: ShopHistoryRequest): MutableLiveData<Resource<MutableList<ShopHistoryResponse>>> {
        // days is turned into text through a string template, and type is sent as given.
        val response = MutableLiveData<Resource<MutableList<ShopHistoryResponse>>>()
        val map = HashMap<String, String>()
        map["type"] = request.type
        map["days"] = "${request.days}"
        retrofitImpl!!.visitHistory(map).compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 生成分享海报二维码
     */
    fun shopQrcode(request: ShareExtraInfoRequest): MutableLiveData<Resource<ShareExtraInfoResponse>> {
        // Sends only hid.
        val response = MutableLiveData<Resource<ShareExtraInfoResponse>>()
        val map = HashMap<String, String>()
        map["hid"] = request.hid
        retrofitImpl!!.shopQrcode(map).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取视频海报音乐列表
     */
    fun posterMusicList(request: EmptyRequest): MutableLiveData<Resource<MutableList<PosterMusicResponse>>> {
        // The endpoint takes no arguments.
        val response = MutableLiveData<Resource<MutableList<PosterMusicResponse>>>()
        retrofitImpl!!.posterMusicList().compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 生成视频海报
     */
    fun posterVideo(request: PosterVideoRequest): MutableLiveData<Resource<PosterVideoResponse>> {
        // Each path goes to file_paths[i], and show_broker_info is turned into a string. Example:
        // two files give file_paths[0] and file_paths[1].
        val response = MutableLiveData<Resource<PosterVideoResponse>>()
        val map = HashMap<String, String>()
        request.file_paths.forEachIndexed { index, s ->
            map["file_paths[$index]"] = s
        }
        map["music_list_key"] = request.music_list_key
        map["show_broker_info"] = request.show_broker_info.toString()
        retrofitImpl!!.posterVideo(map).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The endpoint takes no arguments.
     */
    fun getSchoolBannerList(emptyRequest: EmptyRequest): MutableLiveData<Resource<MutableList<SchoolBannerBean>>> {
        val response = MutableLiveData<Resource<MutableList<SchoolBannerBean>>>()
        retrofitImpl!!.schoolBannerList().compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }


    /**
     * The map allows null, so a null category, page or pageSize is put in as a null entry. The
     * result is declared nullable.
     */
    fun getSchoolList(request: TaoSchoolRequest): MutableLiveData<Resource<TaoSchoolResponse?>> {
        val response = MutableLiveData<Resource<TaoSchoolResponse?>>()
        val map = HashMap<String, String?>()
        map["category"] = request.category
        map["page"] = request.page
        map["pageSize"] = request.pageSize
        retrofitImpl!!.schoolList(map).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * The id is a direct argument. OtherUtils.EmptyDataBackground pairs with a nullable String
     * result rather than EmptyResponse.
     */
    fun schoolClick(request: SchoolClickRequest): MutableLiveData<Resource<String?>> {
        val response = MutableLiveData<Resource<String?>>()
        retrofitImpl!!.schoolClick(request.id).compose(OtherUtils
            .EmptyDataBackground())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端扫码登录
     */
    fun qrCodeCheck(request: String): MutableLiveData<Resource<EmptyResponse>> {
        // Takes the scanned content as a plain String, with no request bean.
        val response = MutableLiveData<Resource<EmptyResponse>>()
        retrofitImpl!!.qrCodeCheck(request).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端扫码登录
     */
    fun userByQrCode(request: String): MutableLiveData<Resource<EmptyResponse?>> {
        // Same String input as qrCodeCheck, but the EmptyResponse result is declared nullable.
        val response = MutableLiveData<Resource<EmptyResponse?>>()
        retrofitImpl!!.userByQrCode(request).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 隐私保护号码
     */
    fun getMiddlePhone(request: MiddlePhoneRequest): MutableLiveData<Resource<MiddlePhoneResponse?>> {
        // type is turned into a string. grab_detail_id and marketing_log_id say which record the
        // number is for.
        val response = MutableLiveData<Resource<MiddlePhoneResponse?>>()
        val map = HashMap<String, String>()
        map["type"] = request.type.toString()
        map["grab_detail_id"] = request.grab_detail_id
        map["marketing_log_id"] = request.marketing_log_id
        retrofitImpl!!.getMiddlePhone(map).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 发送登录验证码
     */
    fun getLoginCode(request: GetLoginCodeRequest): MutableLiveData<Resource<EmptyResponse?>> {
        // The request's telNo is sent under the lowercase key telno through encryptMapOf,
        // alongside city.
        val response = MutableLiveData<Resource<EmptyResponse?>>()
        val map = encryptMapOf(
            "telno" to request.telNo,
            "city" to request.city
        )
        retrofitImpl!!.getLoginCode(map).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 验证码登录
     */
    fun codeLogin(request: CodeLoginRequest): MutableLiveData<Resource<CodeLoginResponse?>> {
        // telno, code, uid and city all go through encryptMapOf. The code is the one getLoginCode
        // asked for.
        val response = MutableLiveData<Resource<CodeLoginResponse?>>()
        val map = encryptMapOf(
            "telno" to request.telno,
            "code" to request.code,
            "uid" to request.uid,
            "city" to request.city
        )
        retrofitImpl!!.codeLogin(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取通用配置
     */
    fun getCommonConfig(request: GetConfigRequest): MutableLiveData<Resource<ConfigRootBean?>> {
        // Passes the city as a direct argument.
        val response = MutableLiveData<Resource<ConfigRootBean?>>()
        retrofitImpl!!.getCommonConfig(request.city)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取经纪人配置
     */
    fun getBrokerConf(request: GetBrokerConfRequest): MutableLiveData<Resource<BrokerConf?>> {
        // source, version and city are passed as three direct arguments.
        val response = MutableLiveData<Resource<BrokerConf?>>()
        retrofitImpl!!.getBrokerConf(request.source, request.version, request.city)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取B端发送房源信息卡片的内容
     */
    fun getShowHouseInfoCard(request: ShowHouseInfoCardRequest): MutableLiveData<Resource<ShowHouseInfoCard?>> {
        // Passes accid directly.
        val response = MutableLiveData<Resource<ShowHouseInfoCard?>>()
        retrofitImpl!!.getShowHouseInfoCard(request.accid)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端判断用户是否开启房源推送
     */
    fun checkIsAgreedSendHouseInfo(request: CheckIsAgreedSendHouseInfoRequest): MutableLiveData<Resource<Boolean?>> {
        // The result is a nullable Boolean, so an observer must handle null as well as true and
        // false.
        val response = MutableLiveData<Resource<Boolean?>>()
        retrofitImpl!!.checkIsAgreedSendHouseInfo(request.id)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端获取第一个房源信息卡片和状态
     */
    fun getHouseInfoCardStatus(request: GetHouseInfoCardStatusRequest): MutableLiveData<Resource<HouseInfoCardStatus?>> {
        // id and city are direct arguments.
        val response = MutableLiveData<Resource<HouseInfoCardStatus?>>()
        retrofitImpl!!.getHouseInfoCardStatus(request.id, request.city)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端点击同意开启房源推送
     */
    fun clickAgreeSendHouseInfoCard(request: AgreeSendHouseInfoRequest): MutableLiveData<Resource<EmptyResponse?>> {
        // Passes id directly and returns a nullable empty outcome.
        val response = MutableLiveData<Resource<EmptyResponse?>>()
        retrofitImpl!!.clickAgreeSendHouseInfoCard(request.id)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取C/B端双向虚拟号码
     */
    fun getCVirtualPhone(request: GetCVirtualPhoneRequest): MutableLiveData<Resource<CVirtualPhone?>> {
        // accid and telno are passed directly to get the paired number.
        val response = MutableLiveData<Resource<CVirtualPhone?>>()
        retrofitImpl!!.getCVirtualPhone(request.accid, request.telno)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 视频上传
     */
    fun uploadVideo(request: UploadVideoRequest): MutableLiveData<Resource<UploadVideoResponse?>> {
        // Hands the prepared filePart straight to the endpoint; building that part is the caller's
        // job.
        val response = MutableLiveData<Resource<UploadVideoResponse?>>()
        retrofitImpl!!.uploadVideo(request.filePart)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 查询C端是否有给B端看房的权限
     */
    fun getAuthority(request: GetAuthorityRequest): MutableLiveData<Resource<Boolean?>> {
        // c_accid and b_accid are passed in that order. The result is a nullable Boolean.
        val response = MutableLiveData<Resource<Boolean?>>()
        retrofitImpl!!.getAuthority(request.c_accid, request.b_accid)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端授权给B端发送授权
     */
    fun grantPhone(request: GrantPhoneRequest): MutableLiveData<Resource<EmptyResponse?>> {
        // Passes c_accid, b_accid and phone as three direct arguments.
        val response = MutableLiveData<Resource<EmptyResponse?>>()
        retrofitImpl!!.grantPhone(request.c_accid, request.b_accid, request.phone)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 查询C端和B端是否有IM帮看关系
     */
    fun checkChatHelpRelation(request: ChatHelpRequest): MutableLiveData<Resource<ChatHelp?>> {
        // The two accids are passed in the same order as in getAuthority.
        val response = MutableLiveData<Resource<ChatHelp?>>()
        retrofitImpl!!.checkChatHelpRelation(request.c_accid, request.b_accid)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }
}
