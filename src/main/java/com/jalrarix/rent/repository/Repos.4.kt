package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AddAutoHouseRequest
import com.jalrarix.rent.beans.AfterSaleRequest
import com.jalrarix.rent.beans.AfterSaleResponse
import com.jalrarix.rent.beans.BidCustomerRequest
import com.jalrarix.rent.beans.BidCustomerResponse
import com.jalrarix.rent.beans.BidDetailRequest
import com.jalrarix.rent.beans.ChangePriceRequest
import com.jalrarix.rent.beans.CheckIsRealRequest
import com.jalrarix.rent.beans.CheckRealRequest
import com.jalrarix.rent.beans.CheckRealResponse
import com.jalrarix.rent.beans.CommunityExpertResponse
import com.jalrarix.rent.beans.DarenHistoryResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.ExplainBlockResponse
import com.jalrarix.rent.beans.PromotionOrderListRequest
import com.jalrarix.rent.beans.RealOptionRequest
import com.jalrarix.rent.beans.RealOptionResponse
import com.jalrarix.rent.beans.RobCustomerRentResponse
import com.jalrarix.rent.beans.RobCustomersRequest
import com.jalrarix.rent.beans.SearchRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.StreetRequest
import com.jalrarix.rent.beans.StreetResponse
import com.jalrarix.rent.beans.TelFollowRequest
import com.jalrarix.rent.beans.VRCancelRequest
import com.jalrarix.rent.beans.VRStateRequest
import com.jalrarix.rent.beans.VRStateResponse
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Every method builds a new LiveData, subscribes at once, and returns it before any response
 * arrives. The request starts on the call itself, not when something observes the LiveData. Two
 * calls issue two requests and return two unrelated LiveData objects.
 */
class Repos {
    /**
     * This is filled by injection. Each method dereferences it with !!, so calling any method
     * before injection throws a NullPointerException instead of returning a LiveData.
     */
    @JvmField
    @Inject
    var retrofitImpl:RetrofitImpl?=null

    fun purchasedRentList(request:RobCustomersRequest):MutableLiveData<Resource<RobCustomerRentResponse>>{
        val data=MutableLiveData<Resource<RobCustomerRentResponse>>()
        val params=HashMap<String, String>()
        params["mid"]=request.mid
        params["district"]=request.district
        params["street_ids"]=request.street_ids
        params["follow_type"]=request.follow_type
        params["send_id"]=request.send_id
        // The first transformer is picked to match the Resource type. background() is used for a
        // single bean, backgroundList() for a List and backgroundWithAllInfo() for an
        // AllInfoResponse wrapper. withSchedulers() always comes second.
        retrofitImpl!!.purchasedRentList(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * The result type is the request itself, not a response bean. The server emits Any, so the
     * observer from rentObserver(data) cannot subscribe directly. The wrapper below adapts it and
     * forwards the other three events unchanged.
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

                    override fun onSubscribe(d: Disposable) {
                        observer.onSubscribe(d)
                    }

                    // The server value t is never read. Each emission yields the same request
                    // object, so callers get back the follow_type and mid they sent.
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

    fun bidCustomer(request:BidCustomerRequest):MutableLiveData<Resource<BidCustomerResponse>>{
        val data=MutableLiveData<Resource<BidCustomerResponse>>()
        val params=HashMap<String, String>()
        params["pushid"]=request.pushid
        params["coupon_id"]=request.coupon_id
        // is_plus is the only field here converted with toString(). The server receives its text
        // form, not a typed value.
        params["is_plus"]=request.is_plus.toString()
        retrofitImpl!!.bidCustomer(params)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    /**
     * This shares BidCustomerRequest with bidCustomer but sends the id under "push_id" rather than
     * "pushid", and never sends is_plus. Keep the two parameter sets separate when editing either.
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

    fun getStreet(request:StreetRequest):MutableLiveData<Resource<List<StreetResponse>>>{
        val data=MutableLiveData<Resource<List<StreetResponse>>>()
        // The district goes in as a direct argument rather than through a parameter map. This is
        // the only request here built that way apart from the parameterless blockList.
        retrofitImpl!!.getStreet(request.district)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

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
     * This method and the others typed with AllInfoResponse hand the whole wrapper to the caller,
     * not just the inner bean. Callers unwrap it themselves.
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

    fun checkAutoHouse(request:VRStateRequest):MutableLiveData<Resource<AllInfoResponse<EmptyResponse>>>{
        val data=MutableLiveData<Resource<AllInfoResponse<EmptyResponse>>>()
        val params=HashMap<String, String>()
        // The hid field of VRStateRequest is sent under the "rowid" key. Callers must put the row
        // id into hid, and cancleAutoHouse relies on the same mapping.
        params["rowid"]=request.hid
        retrofitImpl!!.checkAutoHouse(params)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

    fun addAutoHouse(request:AddAutoHouseRequest):MutableLiveData<Resource<EmptyResponse>>{
        val data=MutableLiveData<Resource<EmptyResponse>>()
        val params=HashMap<String, String>()
        // Each server key differs from its request field: type becomes intelligent_type,
        // page_prefer becomes intelligent_page_prefer, and buy_days becomes intelligent_buy_days.
        // Renaming a field does not rename the key.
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

    fun blockList(request: EmptyRequest):MutableLiveData<Resource<CommunityExpertResponse>>{
        val data=MutableLiveData<Resource<CommunityExpertResponse>>()
        retrofitImpl!!.blockList()
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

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

    fun explainBlockPublishedBlock(request: PromotionOrderListRequest):MutableLiveData<Resource<List<SearchResultModel>>>{
        val data=MutableLiveData<Resource<List<SearchResultModel>>>()
        val params=HashMap<String, String>()
        params["page"]=request.page.toString()
        // The page size is fixed at 20 here and again in explainBlockRecord. For page 3 the map
        // holds page="3" and pageSize="20". Changing one method leaves the other at 20.
        params["pageSize"]="20"
        retrofitImpl!!.explainBlockPublishedBlock(params)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(data))
        return data
    }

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

}
