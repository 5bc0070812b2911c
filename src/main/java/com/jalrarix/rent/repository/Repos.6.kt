package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AfterSaleRequest
import com.jalrarix.rent.beans.AfterSaleResponse
import com.jalrarix.rent.beans.CommonPayRequest
import com.jalrarix.rent.beans.CommonPayResponse
import com.jalrarix.rent.beans.CouponActivityListResponse
import com.jalrarix.rent.beans.CptChangeCouponRequest
import com.jalrarix.rent.beans.CptCouponListRequest
import com.jalrarix.rent.beans.CptPrepareInfoRequest
import com.jalrarix.rent.beans.DeleteHouseRequest
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.EntrustBuyInfoResponse
import com.jalrarix.rent.beans.ExchangeTypeRequest
import com.jalrarix.rent.beans.ExchangeTypeResponse
import com.jalrarix.rent.beans.GetGrabConfigResponse
import com.jalrarix.rent.beans.GrabHouseCheckBidOrBidRequest
import com.jalrarix.rent.beans.GrabHouseCheckBidResponse
import com.jalrarix.rent.beans.GrabHouseListRequest
import com.jalrarix.rent.beans.GrabHouseListResponse
import com.jalrarix.rent.beans.GrabHouseRequest
import com.jalrarix.rent.beans.GrabHouseResponse
import com.jalrarix.rent.beans.OrderInfoRequest
import com.jalrarix.rent.beans.PackageChooseResponse
import com.jalrarix.rent.beans.PackageListResponse
import com.jalrarix.rent.beans.PackagePayRequest
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PayBeanRequest
import com.jalrarix.rent.beans.PayBeanResponse
import com.jalrarix.rent.beans.VerifyCaptchaRequest
import com.jalrarix.rent.utils.OtherUtils
import com.lanberen.commonlibrary.network.Retrofit2Utils.background
import com.lanberen.commonlibrary.network.Retrofit2Utils.backgroundWithAllInfo
import com.lanberen.commonlibrary.network.Retrofit2Utils.withSchedulers
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import javax.inject.Inject

/**
 * Each method builds a new MutableLiveData per call, hands it to rentObserver, and returns it
 * right after subscribing. Callers observe it for the result instead of reading a value at once.
 * Two calls never share one LiveData.
 */
class Repos @Inject constructor() {
    /**
     * This is filled by field injection after the constructor runs. Calling any method before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofitImpl: RetrofitImpl

    fun cptChangeCoupon(request: CptChangeCouponRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response= MutableLiveData<Resource<EmptyResponse>>()

        // Keys go into a mutableMapOf, which keeps insertion order. Assigning the same key twice
        // keeps only the last value.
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
     * This is typed as AllInfoResponse and composed with backgroundWithAllInfo, so observers get
     * the wrapper type rather than the bare EmptyResponse.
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

    fun entrustBuyInfo(request: EmptyRequest): MutableLiveData<Resource<EntrustBuyInfoResponse>> {
        val response= MutableLiveData<Resource<EntrustBuyInfoResponse>>()

        retrofitImpl.entrustBuyInfo()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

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

    fun getCouponActivityList(request: EmptyRequest): MutableLiveData<Resource<CouponActivityListResponse>> {
        val response= MutableLiveData<Resource<CouponActivityListResponse>>()

        retrofitImpl.getCouponActivityList()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun getAllCoupon(request: EmptyRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response= MutableLiveData<Resource<EmptyResponse>>()

        retrofitImpl.getAllCoupon()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun getAllExchangeType(request: ExchangeTypeRequest): MutableLiveData<Resource<ExchangeTypeResponse>> {
        val response= MutableLiveData<Resource<ExchangeTypeResponse>>()

        val map= mutableMapOf<String,String>()
        // The tab is fixed to "sell" on every call, whatever the request holds.
        map["tab"]="sell"
        map["id"]=request.id
        map["category"]=request.category
        map["category_id"]=request.category_id
        // Only one level is ever sent, and it always goes under index 0.
        map["levels[0]"]=request.levels
        // Each date gets its own indexed key, so dates ["a","b"] become dates[0]=a and dates[1]=b.
        // An empty list adds no dates key at all.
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

    fun packageList(request: EmptyRequest): MutableLiveData<Resource<PackageListResponse>> {
        val response= MutableLiveData<Resource<PackageListResponse>>()

        retrofitImpl.packageList()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun choosePackage(request: EmptyRequest): MutableLiveData<Resource<PackageChooseResponse>> {
        val response= MutableLiveData<Resource<PackageChooseResponse>>()

        retrofitImpl.packageChoose()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun packagePay(request: PackagePayRequest): MutableLiveData<Resource<Any>> {
        val response= MutableLiveData<Resource<Any>>()

        val map= mutableMapOf<String,String>()
        map["add_id"]=request.add_id
        map["pay_type"]=request.pay_type
        map["open_type"]=request.open_type
        map["rent_open_type"]=request.rent_open_type
        // The flag key is added only when the config value is exactly 1. Any other value leaves
        // the key out rather than sending "0". Params.configResponse must already be loaded when
        // this runs.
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
        val response= MutableLiveData<Resource<AllInfoResponse<Any>>>()

        val map= mutableMapOf<String,String>()
        map["id"]=request.id
        map["bean_num"]=request.bean_num
        map["coupon_id"]=request.coupon_id

        // This uses the OtherUtils transformer, not the Retrofit2Utils backgroundWithAllInfo used
        // by cptBatchOrder and grabHouse. Editing one does not change the other.
        retrofitImpl.bid(map)
            .compose(OtherUtils.backgroundWithAllInfo())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun checkBid(request: GrabHouseCheckBidOrBidRequest): MutableLiveData<Resource<AllInfoResponse<GrabHouseCheckBidResponse>>> {
        val response= MutableLiveData<Resource<AllInfoResponse<GrabHouseCheckBidResponse>>>()

        // The id is passed straight to the call as an argument instead of in a form map.
        retrofitImpl.checkBid(request.id)
            .compose(OtherUtils.backgroundWithAllInfo())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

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

    fun hadGrabHouseList(request: GrabHouseListRequest): MutableLiveData<Resource<GrabHouseListResponse>> {
        val response= MutableLiveData<Resource<GrabHouseListResponse>>()

        val map= mutableMapOf<String,String>()
        map["district"]=request.district
        map["street"]=request.street
        // This list filters by "esta", where the bidding and waiting lists send "status".
        map["esta"]=request.esta
        map["page"]=request.page
        map["limit"]=request.limit

        retrofitImpl.hadGrabHouseList(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun grabConfig(request: EmptyRequest): MutableLiveData<Resource<GetGrabConfigResponse>> {
        val response= MutableLiveData<Resource<GetGrabConfigResponse>>()

        retrofitImpl.grabConfig()
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * Like cptBatchOrder, the result stays wrapped in AllInfoResponse, so observers unwrap
     * GrabHouseResponse themselves.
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
        val response= MutableLiveData<Resource<EmptyResponse>>()

        val map= mutableMapOf<String,String>()
        // The whole captcha payload travels as one postData field, built by the request itself.
        map["postData"]=request.getPostData()

        retrofitImpl.verifyCaptcha(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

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

    fun rushAfterSale(request: AfterSaleRequest): MutableLiveData<Resource<AfterSaleResponse>> {
        val response= MutableLiveData<Resource<AfterSaleResponse>>()

        val map= mutableMapOf<String,String>()
        // The server key is "gid", while its value is taken from request.mid.
        map["gid"]=request.mid
        map["type"]=request.type
        map["desc"]=request.desc

        retrofitImpl.rushAfterSale(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun commonPayBean(request: PayBeanRequest): MutableLiveData<Resource<PayBeanResponse>> {
        val response= MutableLiveData<Resource<PayBeanResponse>>()

        val map= mutableMapOf<String,String>()
        // bean_num, cup_id, cup_options and type are always all sent, including when a value is an
        // empty string.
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

    fun payBeanAfter(request: CommonPayRequest): MutableLiveData<Resource<CommonPayResponse>> {
        val response= MutableLiveData<Resource<CommonPayResponse>>()

        val map= mutableMapOf<String,String>()
        map["bean_package_id"]=request.bean_package_id
        map["pay_type"]=request.pay_type
        map["is_from"]=request.is_from()
        // This follows the same rule as packagePay: app_polymer_pay is sent only when the config
        // value is 1, and is absent otherwise.
        if(Params.configResponse.app_polymer_pay==1) {
            map["app_polymer_pay"]="1"
        }

        retrofitImpl.payBeanAfter(map)
            .compose(background())
            .compose(withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

}
