package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AddShopBlockRequest
import com.jalrarix.rent.beans.AssignCouponByCodeRequest
import com.jalrarix.rent.beans.BlockChooseResponse
import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.CouponPackageDetailRequest
import com.jalrarix.rent.beans.CouponPackageDetailResponse
import com.jalrarix.rent.beans.CouponPackageListResponse
import com.jalrarix.rent.beans.DarenHistoryRequest
import com.jalrarix.rent.beans.EditShopBrokerRequest
import com.jalrarix.rent.beans.EditShopImgRequest
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.FeedBack2Request
import com.jalrarix.rent.beans.FeedBackTypeResponse
import com.jalrarix.rent.beans.FeedbackListResponse
import com.jalrarix.rent.beans.FindResponse
import com.jalrarix.rent.beans.GetCustomerRequest
import com.jalrarix.rent.beans.GetCustomerResponse
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.HouseImagesResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.MarketingPosterDetailRequest
import com.jalrarix.rent.beans.MarketingPosterDetailResponse
import com.jalrarix.rent.beans.MarketingPosterRequest
import com.jalrarix.rent.beans.MarketingPosterResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RentPayRequest
import com.jalrarix.rent.beans.ShopResponse
import com.jalrarix.rent.beans.UseCouponListRequest
import com.jalrarix.rent.beans.UseCouponListResponse
import com.jalrarix.rent.beans.VillageCommentPublishRequest
import com.jalrarix.rent.beans.VillageCommentPublishResponse
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.beans.VisitorMapRequest
import com.jalrarix.rent.beans.VisitorMapResponse
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Each call builds its parameters, starts the request and returns the MutableLiveData at once. The
 * result arrives in it later through rentObserver. Every call returns a new LiveData instance, so
 * callers must observe the one they get back.
 */
class Repos @Inject constructor() {

    /**
     * Filled by field injection after construction. Every method dereferences it with !!, so
     * calling any of them before injection throws a NullPointerException.
     */
    @JvmField
    @Inject
    var retrofitImpl: RetrofitImpl? = null

















    // 优惠券列表
    fun getUserCouponList(request: UseCouponListRequest): MutableLiveData<Resource<List<UseCouponListResponse>>> {
        // List endpoints use backgroundList, single objects use background, and AllInfoResponse
        // endpoints use backgroundWithAllInfo. The transformer in each chain matches the element
        // type of the LiveData it feeds.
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
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val param = HashMap<String, String>()
        param["code"] = request.code
        retrofitImpl!!.assignCouponByCode(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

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
        val response = MutableLiveData<Resource<Any>>()
        val param = HashMap<String, String>()
        param["add_id"] = request.id
        param["pay_type"] = request.pay_type
        // The flag is added only when the config value is exactly 1. For any other value the key
        // is left out entirely, not sent as "0".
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
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val param = HashMap<String, String>()
        // Images go out as indexed keys, so ["a.jpg", "b.jpg"] becomes images[0]=a.jpg and
        // images[1]=b.jpg. An empty list adds no image key at all.
        request.images.forEachIndexed { index, s ->
            param["images[$index]"] = s
        }
        // question_type is turned into a string because the map holds only strings.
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
        // The LiveData carries the whole AllInfoResponse wrapper, not only its data part.
        val response = MutableLiveData<Resource<AllInfoResponse<VillageCommentPublishResponse>>>()
        // The map allows null values because the request fields put into it may be null.
        val param = HashMap<String, String?>()
        // A null images list is skipped, so no image keys are added.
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
        val response = MutableLiveData<Resource<AllInfoResponse<GetCustomerResponse>>>()
        val param = HashMap<String, String?>()
        // The server key is house_id, while the value comes from hid.
        param["house_id"] = request.hid
        retrofitImpl!!.getCustomer(param)
            .compose(Retrofit2Utils.backgroundWithAllInfo())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(object : Observer<AllInfoResponse<GetCustomerResponse>> {
                // Created once per subscription and bound to this call's LiveData. Each callback
                // below passes its event on unchanged, so the LiveData gets exactly what
                // subscribing rentObserver directly would give.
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
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val param = HashMap<String, String?>()
        // The value comes from HouseModel.id, which may be null, so the map allows null values.
        param["house_id"] = request.id
        retrofitImpl!!.addShopHouse(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 修改店铺背景
    fun editShopImg(request: EditShopImgRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()
        val param = HashMap<String, String>()
        param["shop_img"] = request.shop_img
        retrofitImpl!!.editShopImg(param)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(object : Observer<EmptyResponse> {
                // Same pass-through wrapper as in getCustomer: every event reaches rentObserver
                // unchanged.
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
        val response = MutableLiveData<Resource<HouseImagesResponse>>()
        val param = HashMap<String, String?>()
        // Both tab and id may be null, which is why this map takes nullable values.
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
        val response = MutableLiveData<Resource<VisitorListResponse>>()
        // page is passed as a direct argument, not through a parameter map.
        retrofitImpl!!.visitorList(request.page)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 访客地图
    fun getUserMap(request: VisitorMapRequest): MutableLiveData<Resource<List<VisitorMapResponse>>> {
        val response = MutableLiveData<Resource<List<VisitorMapResponse>>>()
        // A null openid or user_id becomes an empty string, so both arguments are always present.
        // getUserTrack instead leaves out ids that are missing.
        retrofitImpl!!.getUserMap(request.page, request.openid?:"",request.user_id?:"")
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    // 获取地图轨迹
    fun getUserTrack(request: VisitorMapRequest): MutableLiveData<Resource<List<VisitorMapResponse>>> {
        val response = MutableLiveData<Resource<List<VisitorMapResponse>>>()
        val param = HashMap<String, String>()
        // user_id and accid are added only when non-null and non-empty. With both missing, only
        // page is sent.
        if (!request.user_id.isNullOrEmpty()) param["user_id"] = request.user_id!!
        if (!request.accid.isNullOrEmpty()) param["accid"] = request.accid!!
        // page is always sent, as its string form.
        param["page"] = request.page.toString()
        retrofitImpl!!.getUserTrack(param)
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }
}
