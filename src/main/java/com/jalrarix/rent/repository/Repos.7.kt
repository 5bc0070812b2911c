package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AddBeanRequest
import com.jalrarix.rent.beans.AddBeanResponse
import com.jalrarix.rent.beans.AddPlateRequest
import com.jalrarix.rent.beans.AppealDetailRequest
import com.jalrarix.rent.beans.AppealRequest
import com.jalrarix.rent.beans.AppealResponse
import com.jalrarix.rent.beans.BuyTkbPackageRequest
import com.jalrarix.rent.beans.BuyTkbPackageResponse
import com.jalrarix.rent.beans.CheckPayRequest
import com.jalrarix.rent.beans.CheckPayResponse
import com.jalrarix.rent.beans.CouponConfigResponse
import com.jalrarix.rent.beans.CouponListRequest
import com.jalrarix.rent.beans.CouponListResponse
import com.jalrarix.rent.beans.DeletePlateRequest
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.GetDistrictsResponse
import com.jalrarix.rent.beans.GetPackageListRequest
import com.jalrarix.rent.beans.GetPackageListResponse
import com.jalrarix.rent.beans.GetPushListRequest
import com.jalrarix.rent.beans.GetPushListResponse
import com.jalrarix.rent.beans.MainBlockBean
import com.jalrarix.rent.beans.OnSalePackageInfoResponse
import com.jalrarix.rent.beans.OperatePlateResponse
import com.jalrarix.rent.beans.OtherMessageRequest
import com.jalrarix.rent.beans.ReportDetailRequest
import com.jalrarix.rent.beans.ReportDetailResponse
import com.jalrarix.rent.beans.SelectTkbIncrementBusinessRequest
import com.jalrarix.rent.beans.SendHouseCardRequest
import com.jalrarix.rent.beans.SendHouseCardResponse
import com.jalrarix.rent.beans.TpackageInfo
import com.jalrarix.rent.beans.UnAppealedListResponse
import com.jalrarix.rent.beans.UpdateChatTimeRequest
import com.jalrarix.rent.beans.UpdateChatTimeResponse
import com.jalrarix.rent.beans.UpdatePlateRequest
import com.jalrarix.rent.beans.VrManageListRequest
import com.jalrarix.rent.beans.VrManageListResponse
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.NetworkException
import com.lanberen.commonlibrary.network.other.Resource
import javax.inject.Inject

/**
 * Network request methods that publish their results through LiveData.
 */
class Repos @Inject constructor() {

    /**
     * This is set by field injection after construction. Every method dereferences it with !!, so
     * calling one before injection throws a NullPointerException.
     */
    @Inject
    @JvmField
    var retrofitImpl: RetrofitImpl? = null

    /**
     * Each call starts a new request immediately and returns a fresh LiveData. Its value stays
     * null until the result is delivered, so callers must observe the returned instance rather
     * than reuse an earlier one.
     */
    fun getCurPackage(request: EmptyRequest) : MutableLiveData<Resource<TpackageInfo>> {

        val response = MutableLiveData<Resource<TpackageInfo>>()

        retrofitImpl!!.getCurPackage()
            .compose(Retrofit2Utils.background<TpackageInfo>())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))

        return response
    }

    fun getPushList(request: GetPushListRequest) : MutableLiveData<Resource<GetPushListResponse>> {

        val response = MutableLiveData<Resource<GetPushListResponse>>()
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

    fun getDistricts(request: EmptyRequest) : MutableLiveData<Resource<List<GetDistrictsResponse>>> {
        val response = MutableLiveData<Resource<List<GetDistrictsResponse>>>()
        // List endpoints compose backgroundList, matching the List element type of the Resource.
        // Single-object endpoints use background instead.
        retrofitImpl!!.getDistricts()
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun buyPackage(request: BuyTkbPackageRequest) : MutableLiveData<Resource<BuyTkbPackageResponse>> {
        val response = MutableLiveData<Resource<BuyTkbPackageResponse>>()

        val map = HashMap<Any, Any>()
        map["bean_num"] = request.bean_num
        map["package_type"] = request.package_type
        map["source_from"] = request.source_from
        map["coupon_id"] = request.coupon_id

        // 选择了多个
        for ((index, value) in request.extras.withIndex()) {
            // Each selected option gets its own indexed key. For example, extras ["a", "b"] adds
            // increment_type_options[0]=a and increment_type_options[1]=b. Empty extras adds no
            // option keys at all.
            map["increment_type_options[$index]"] = value
        }

        retrofitImpl!!.buyPackage(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))

        return response
    }

    fun getSaleList(request: EmptyRequest) : MutableLiveData<Resource<List<OnSalePackageInfoResponse>>> {
        val response = MutableLiveData<Resource<List<OnSalePackageInfoResponse>>>()
        retrofitImpl!!.getSaleList()
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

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
        val response = MutableLiveData<Resource<List<MainBlockBean>>>()
        retrofitImpl!!.getPlates()
            .compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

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
        val response = MutableLiveData<Resource<ReportDetailResponse>>()
        val map = HashMap<String, String>()
        // The report id is sent under the key "id", not "report_id".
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
        val response = MutableLiveData<Resource<EmptyResponse>>()
        // The video and image lists are sent as JSON array strings. For example, two images become
        // ["u1","u2"] and an empty list becomes "[]". Keys go to the server exactly as written
        // here, including appeal_vedio.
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
     * Always publishes an error Resource, so an observer of a failed call gets a result instead of
     * waiting. A NetworkException is passed through unchanged. A null or any other throwable is
     * replaced by a NetworkException with result -1 and a fixed message.
     */
    internal fun <T> fixNetworkError(response: MutableLiveData<Resource<T>>, t: Throwable?) {
        if(null != t && t is NetworkException) {
            // Assigning LiveData.value is only allowed on the main thread, so this must be called
            // there or it throws IllegalStateException.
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
        val response = MutableLiveData<Resource<List<UnAppealedListResponse>>>()
        val map = HashMap<String, String>()
        // Only the page number is sent, converted to a string.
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
        val response = MutableLiveData<Resource<VrManageListResponse>>()
        val map = HashMap<String, String>()
        map["tab"] = request.tab
        map["page"] = request.page
        map["limit"] = request.limit
        // The booking list comes from the bookingManagement endpoint. The tab, page and limit
        // values are passed on as the request holds them.
        retrofitImpl!!.bookingManagement(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun addBean(request: AddBeanRequest): MutableLiveData<Resource<AllInfoResponse<AddBeanResponse>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<AddBeanResponse>>>()
        val map = HashMap<String, String>()
        map["type"] = request.type
        // backgroundWithAllInfo is used because the result type is the AllInfoResponse wrapper,
        // not AddBeanResponse alone.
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
        val response = MutableLiveData<Resource<CouponListResponse>>()
        val map = HashMap<String, String>()
        map["status"] = request.status
        map["business_type"] = request.business_type
        map["preferential_type"] = request.preferential_type
        map["expire_type"] = request.expire_type
        // Paging is always requested with a fixed page size of 20. Only the page number comes from
        // the request.
        map["is_page"] = "1"
        map["page"] = request.page.toString()
        map["limit"] = "20"
        retrofitImpl!!.getCouponList(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }
}
