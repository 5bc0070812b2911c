package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AddCptPrepareResponse
import com.jalrarix.rent.beans.AddExplainBlockRequest
import com.jalrarix.rent.beans.BidDetailRequest
import com.jalrarix.rent.beans.BidDetailResponse
import com.jalrarix.rent.beans.BidHistroyListRequest
import com.jalrarix.rent.beans.BiddingRequest
import com.jalrarix.rent.beans.CheckPublishRequest
import com.jalrarix.rent.beans.CommunityExpertResponse
import com.jalrarix.rent.beans.CptCouponListRequest
import com.jalrarix.rent.beans.CptPrepareDetailResponse
import com.jalrarix.rent.beans.CptPrepareInfoRequest
import com.jalrarix.rent.beans.CptPrepareInfoResponse
import com.jalrarix.rent.beans.OrderInfoRequest
import com.jalrarix.rent.beans.OrderInfoResponse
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
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import javax.inject.Inject

/**
 * Each method builds a string parameter map from its request bean, starts the call and returns a
 * LiveData that the observer fills in when the call completes.
 */
class Repos {

    @JvmField
    @Inject
    var retrofitImpl: RetrofitImpl? = null

    // 解说点添加
    fun addExplainBlock(request: AddExplainBlockRequest): MutableLiveData<Resource<EmptyResponse?>> {
        // Returned right away and filled in later by the observer, so callers must observe it
        // rather than read its value at once.
        val response = MutableLiveData<Resource<EmptyResponse?>>()

        // Keys are unique within a call; a repeated key would silently overwrite the earlier
        // value.
        val params = hashMapOf<String, String>()
        params["block_id"] = request.block_id
        params["house_type"] = request.house_type
        params["facilities"] = request.facilities
        params["traffic"] = request.traffic
        params["support"] = request.support
        params["property"] = request.property
        params["school"] = request.school
        params["analyse"] = request.analyse
        // Each image becomes its own indexed key ("images[0]", "images[1]", ...) in list order; an
        // empty list adds no image keys at all.
        request.images.forEachIndexed { index, mutableList ->
            params["images[$index]"] = mutableList
        }

        // The non-null assertion throws if the repository is used before injection has set
        // retrofitImpl.
        retrofitImpl!!.addExplainBlock(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 竞价详情
     */
    fun bidDetail(request: BidDetailRequest): MutableLiveData<Resource<BidDetailResponse>> {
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
        val response = MutableLiveData<Resource<EmptyResponse?>>()

        val params = hashMapOf<String, String>()
        params["block_id"] = request.block_id
        // The server expects this id under "bid_entrust_id", so the request's bid_periods_id field
        // carries it here even though bidDetail sends the same field as "bid_periods_id".
        params["bid_entrust_id"] = request.bid_periods_id
        params["community_id"] = request.community_id
        retrofitImpl!!.cancelBidding(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 拍卖历史
     */
    fun bidHistroyList(request: BidHistroyListRequest): MutableLiveData<Resource<MutableList<CommunityExpertResponse.BlockListBean?>>> {
        val response = MutableLiveData<Resource<MutableList<CommunityExpertResponse.BlockListBean?>>>()

        val params = hashMapOf<String, String>()
        // The params map holds only strings, so the numeric paging values are converted; this
        // endpoint names the page size "pageNum".
        params["page"] = request.page.toString()
        params["pageNum"] = request.pageNum.toString()
        // List endpoints use backgroundList so the LiveData holds a MutableList rather than a
        // single bean.
        retrofitImpl!!.bidHistroyList(params).compose(Retrofit2Utils.backgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 检查是否可以发表或编辑房源
     */
    fun checkPublish(request: CheckPublishRequest): MutableLiveData<Resource<EmptyResponse?>> {
        val response = MutableLiveData<Resource<EmptyResponse?>>()

        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        retrofitImpl!!.checkPublish(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 推广获取推广类型
     */
    fun promotionType(request: PromotionTypeRequest): MutableLiveData<Resource<MutableList<PromotionTypeResponse>>> {
        val response = MutableLiveData<Resource<MutableList<PromotionTypeResponse>>>()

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
        val response = MutableLiveData<Resource<PromotionTpeDetailResponse>>()

        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        params["id"] = request.id
        params["category"] = request.category
        params["category_id"] = request.category_id
        // Unlike the other calls, this observer gets the original request and this repository, not
        // just the LiveData.
        retrofitImpl!!.promotionTypeDetail(params).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(PromotionTypeDetailObserver(response, request, this))
        return response
    }

    /**
     * 获取推广日历
     */
    fun promotionCalendar(request: PromotionCalendarRequest): MutableLiveData<Resource<PromotionCalendarResponse>> {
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
        val response = MutableLiveData<Resource<AllInfoResponse<PromotionAddOrderResponse>>>()

        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        params["id"] = request.id
        params["category"] = request.category
        params["category_id"] = request.category_id
        params["configure_val_level"] = request.configure_val_level
        params["price"] = request.price
        params["coupon_id"] = request.coupon_id
        // Dates are sent as indexed keys in list order, e.g. two dates give "dates[0]" and
        // "dates[1]"; an empty list sends no dates key.
        request.dates.forEachIndexed { index, s ->
            params["dates[$index]"] = s
        }
        params["exchangeType"] = request.exchangeType
        // The LiveData holds the whole AllInfoResponse wrapper here, not just the payload type
        // used by the other calls.
        retrofitImpl!!.promotionAddOrder(params).compose(Retrofit2Utils.backgroundWithAllInfo()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 推广订单列表
     */
    fun promotionOrderList(request: PromotionOrderListRequest): MutableLiveData<Resource<PromotionOrderListResponse>> {
        val response = MutableLiveData<Resource<PromotionOrderListResponse>>()

        val params = hashMapOf<String, String>()
        params["page"] = request.page.toString()
        // This endpoint names the page size "pageSize", unlike bidHistroyList.
        params["pageSize"] = request.pageSize.toString()
        retrofitImpl!!.promotionOrderList(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 推广订单详情
     */
    fun promotionOrderInfo(request: OrderInfoRequest): MutableLiveData<Resource<OrderInfoResponse>> {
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
        val response = MutableLiveData<Resource<AddCptPrepareResponse>>()

        val params = hashMapOf<String, String>()
        params["tab"] = request.tab
        params["id"] = request.id
        params["cpt_id"] = request.cpt_id
        params["category"] = request.category
        params["category_id"] = request.category_id
        params["configure_val_level"] = request.configure_val_level
        params["price"] = request.price
        // Same indexed-key layout for dates as in promotionAddOrder, so the two requests can share
        // a PromotionAddOrderRequest.
        request.dates.forEachIndexed { index, s ->
            params["dates[$index]"] = s
        }
        // The hash_key sent here is the one later passed to cptPrepareInfo and cptPrepareDetail.
        params["hash_key"] = request.hash_key
        retrofitImpl!!.addCptPrepare(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(response))
        return response
    }

    /**
     * 预竞价房源信息
     */
    fun cptPrepareInfo(request: CptPrepareInfoRequest): MutableLiveData<Resource<CptPrepareInfoResponse>> {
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
        val response = MutableLiveData<Resource<CptPrepareDetailResponse>>()

        val params = hashMapOf<String, String>()
        params["hash_key"] = request.hash_key
        params["cpt_id"] = request.cpt_id
        // Same pattern as promotionTypeDetail: the observer also receives the request and this
        // repository.
        retrofitImpl!!.cptPrepareDetail(params).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(CptPrepareDetailObserver(response, request, this))
        return response
    }
}
