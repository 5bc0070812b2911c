/*
 * Drives promotion ordering and the prepared-promotion (cpt) workflow through LiveData request
 * triggers. Each public method builds a request bean and assigns it to its private
 * MutableLiveData. The matching public response LiveData is a switchMap over that trigger: it
 * calls Repos, or CoroutineRepos for the coupon list, and forwards the Resource it returns. No
 * request runs until a response LiveData has an active observer. Each new request replaces the
 * previous source, so only the latest call's result reaches the observer. The mutable fields at
 * the top carry selection state between callers and are not read by any method here.
 */
package com.jalrarix.rent.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrarix.rent.beans.AddCptPrepareResponse
import com.jalrarix.rent.beans.CouponActivityListResponse
import com.jalrarix.rent.beans.CptChangeCouponRequest
import com.jalrarix.rent.beans.CptCouponListOuterResponse
import com.jalrarix.rent.beans.CptCouponListRequest
import com.jalrarix.rent.beans.CptPrepareDetailResponse
import com.jalrarix.rent.beans.CptPrepareInfoRequest
import com.jalrarix.rent.beans.CptPrepareInfoResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.ExchangeTypeRequest
import com.jalrarix.rent.beans.ExchangeTypeResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.PromotionAddOrderRequest
import com.jalrarix.rent.beans.PromotionAddOrderResponse
import com.jalrarix.rent.beans.PromotionCalendarRequest
import com.jalrarix.rent.beans.PromotionCalendarResponse
import com.jalrarix.rent.beans.PromotionTpeDetailRequest
import com.jalrarix.rent.beans.PromotionTpeDetailResponse
import com.jalrarix.rent.repository.CoroutineRepos
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import java.util.Calendar

class PopularizeViewModel : ViewModel() {
    /**
     * Screen state held for callers; no method in this class reads or writes these fields.
     */
    var couponInfo: CptPrepareInfoResponse? = null
    var tab: String? = null
    var popularizeKey: String = ""
    /**
     * Created on first access; after that, callers mutate this same list instance.
     */
    val choiceCardBeans by lazy { arrayListOf<CptPrepareInfoResponse.Cpt_list>() }
    var choiceHouseModel: HouseModel? = null
    /**
     * Request triggers are set through value (setValue), so every public method must be called on
     * the main thread; LiveData throws otherwise.
     */
    private val promotionAddOrderRequest = MutableLiveData<PromotionAddOrderRequest>()
    private val promotionTypeDetailRequest = MutableLiveData<PromotionTpeDetailRequest>()
    private val promotionCalendarRequest = MutableLiveData<PromotionCalendarRequest>()
    private val couponActivityListRequest = MutableLiveData<EmptyRequest>()
    private val getAllCouponRequest = MutableLiveData<EmptyRequest>()
    private val exchangeTypeRequest = MutableLiveData<ExchangeTypeRequest>()
    private val addCptPrepareRequest = MutableLiveData<PromotionAddOrderRequest>()
    private val cptPrepareInfoRequest = MutableLiveData<CptPrepareInfoRequest>()
    private val cptCouponListRequest = MutableLiveData<CptCouponListRequest>()
    private val cptChangeCouponRequest = MutableLiveData<CptChangeCouponRequest>()
    private val cptDelRequest = MutableLiveData<CptCouponListRequest>()
    private val cptBatchOrderRequest = MutableLiveData<CptPrepareInfoRequest>()
    private val cptRefreshRequest = MutableLiveData<CptPrepareInfoRequest>()
    private val cptPrepareDetailRequest = MutableLiveData<CptCouponListRequest>()

    /**
     * The null branch returns a MutableLiveData that never emits, so a null trigger yields silence
     * instead of a repository call. The methods below only ever assign non-null beans.
     */
    var promotionAddOrderResonse: LiveData<Resource<AllInfoResponse<PromotionAddOrderResponse>>> =
        Transformations.switchMap(promotionAddOrderRequest) {
            if (it != null) {
                Repos.reposInstance.promotionAddOrder(it)
            } else MutableLiveData()
        }
    var promotionTypeDetailResonse: LiveData<Resource<PromotionTpeDetailResponse>> =
        Transformations.switchMap(promotionTypeDetailRequest) {
            if (it != null) {
                Repos.reposInstance.promotionTypeDetail(it)
            } else MutableLiveData()
        }
    var promotionCalendarResponse: LiveData<Resource<PromotionCalendarResponse>> =
        Transformations.switchMap(promotionCalendarRequest) {
            if (it != null) {
                Repos.reposInstance.promotionCalendar(it)
            } else MutableLiveData()
        }
    var couponActivityListResonse: LiveData<Resource<CouponActivityListResponse>> =
        Transformations.switchMap(couponActivityListRequest) {
            if (it != null) {
                Repos.reposInstance.getCouponActivityList(it)
            } else MutableLiveData()
        }
    /**
     * The payload is EmptyResponse, so observers learn only success or failure from the Resource
     * state.
     */
    var getAllCouponResonse: LiveData<Resource<EmptyResponse>> =
        Transformations.switchMap(getAllCouponRequest) {
            if (it != null) {
                Repos.reposInstance.getAllCoupon(it)
            } else MutableLiveData()
        }
    var exchangeTypeResonse: LiveData<Resource<ExchangeTypeResponse>> =
        Transformations.switchMap(exchangeTypeRequest) {
            if (it != null) {
                Repos.reposInstance.getAllExchangeType(it)
            } else MutableLiveData()
        }
    var addCptPrepareResonse: LiveData<Resource<AddCptPrepareResponse>> =
        Transformations.switchMap(addCptPrepareRequest) {
            if (it != null) {
                Repos.reposInstance.addCptPrepare(it)
            } else MutableLiveData()
        }
    var cptPrepareInfoResponse: LiveData<Resource<CptPrepareInfoResponse>> =
        Transformations.switchMap(cptPrepareInfoRequest) {
            if (it != null) {
                Repos.reposInstance.cptPrepareInfo(it)
            } else MutableLiveData()
        }
    /**
     * This is the only call routed through CoroutineRepos. It receives viewModelScope's context,
     * which is cancelled when the ViewModel is cleared.
     */
    var cptCouponListResponse: LiveData<Resource<CptCouponListOuterResponse>> =
        Transformations.switchMap(cptCouponListRequest) {
            if (it != null) {
                CoroutineRepos.instance().cptCouponList(viewModelScope.coroutineContext, it)
            } else MutableLiveData()
        }
    var cptChangeCouponResponse: LiveData<Resource<EmptyResponse>> =
        Transformations.switchMap(cptChangeCouponRequest) {
            if (it != null) {
                Repos.reposInstance.cptChangeCoupon(it)
            } else MutableLiveData()
        }
    var cptDelResponse: LiveData<Resource<EmptyResponse>> =
        Transformations.switchMap(cptDelRequest) {
            if (it != null) {
                Repos.reposInstance.cptDel(it)
            } else MutableLiveData()
        }
    /**
     * Like promotionAddOrderResonse, this is wrapped in AllInfoResponse, unlike the other cpt
     * responses.
     */
    var cptBatchOrderResponse: LiveData<Resource<AllInfoResponse<EmptyResponse>>> =
        Transformations.switchMap(cptBatchOrderRequest) {
            if (it != null) {
                Repos.reposInstance.cptBatchOrder(it)
            } else MutableLiveData()
        }
    var cptRefreshResponse: LiveData<Resource<EmptyResponse>> =
        Transformations.switchMap(cptRefreshRequest) {
            if (it != null) {
                Repos.reposInstance.cptRefresh(it)
            } else MutableLiveData()
        }
    var cptPrepareDetailResponse: LiveData<Resource<CptPrepareDetailResponse>> =
        Transformations.switchMap(cptPrepareDetailRequest) {
            if (it != null) {
                Repos.reposInstance.cptPrepareDetail(it)
            } else MutableLiveData()
        }

    fun promotionAddOrder(
        tab: String,
        id: String,
        category: String,
        category_id: String,
        level: String,
        datesTmp: ArrayList<String>,
        price: String,
        coupon_id: String,
        exchangeType: String
    ) {
        // Assigning a new bean always dispatches, so identical arguments still trigger a fresh
        // repository call.
        promotionAddOrderRequest.value = PromotionAddOrderRequest().apply {
            this.tab = tab
            this.id = id
            this.category = category
            this.category_id = category_id
            // The caller's level is sent as configure_val_level.
            this.configure_val_level = level
            this.category = category
            this.price = price
            this.coupon_id = coupon_id
            this.exchangeType = exchangeType
            // datesTmp holds "month.day" strings without a year. Each one is rewritten as
            // "year-month-day" without zero padding.
            val dates = arrayListOf<String>()
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so 1 is added to compare it with the 1-based months in
            // datesTmp.
            val month = calendar.get(Calendar.MONTH) + 1
            datesTmp.forEach {
                // A string without a "." throws IndexOutOfBoundsException, and non-numeric parts
                // throw NumberFormatException. Either failure aborts the call before the trigger
                // is set.
                val longMonth = Integer.parseInt(it.split(".")[0])
                val longDay = Integer.parseInt(it.split(".")[1])
                // A month earlier than the current one is taken to mean next year. For example, if
                // the current month is 11, "12.5" becomes "<this year>-12-5" and "1.3" becomes
                // "<next year>-1-3". A day already past in the current month still keeps this
                // year.
                if (longMonth >= month) {
                    dates.add("$year-${longMonth}-$longDay")
                } else {
                    dates.add("${year + 1}-${longMonth}-${longDay}")
                }
            }
            this.dates = dates
        }
    }

    fun promotionTypeRequestDetail(
        tab: String,
        id: String,
        category: String,
        category_id: String
    ) {
        promotionTypeDetailRequest.value = PromotionTpeDetailRequest().apply {
            this.tab = tab
            this.id = id
            this.category = category
            this.category_id = category_id
        }
    }

    fun promotionCalendar(tab: String, id: String, category: String, category_id: String, level: String) {
        promotionCalendarRequest.value = PromotionCalendarRequest().apply {
            this.tab = tab
            this.id = id
            this.category = category
            this.category_id = category_id
            this.level = level
        }
    }

    /**
     * A new EmptyRequest is assigned on every call, so each call re-runs the fetch.
     */
    fun getCouponActivityList() {
        couponActivityListRequest.value = EmptyRequest()
    }

    fun getAllCoupon() {
        getAllCouponRequest.value = EmptyRequest()
    }

    /**
     * Unlike promotionAddOrder and addCptPrepare, this passes the dates list through unchanged,
     * with no year added.
     */
    fun getAllExchangeType(id: String, category: String, category_id: String, dates: ArrayList<String>, levels: String) {
        exchangeTypeRequest.value = ExchangeTypeRequest().apply {
            this.dates = dates
            this.levels = levels
            this.category = category
            this.category_id = category_id
            this.id = id
        }
    }

    fun addCptPrepare(
        tab: String,
        id: String,
        cpt_id: String,
        category: String,
        category_id: String,
        level: String,
        datesTmp: ArrayList<String>,
        price: String,
        hash_key: String
    ) {
        // This reuses the promotionAddOrder bean but carries cpt_id and hash_key in place of
        // coupon_id and exchangeType. It goes to its own trigger, so its result arrives on
        // addCptPrepareResonse.
        addCptPrepareRequest.value = PromotionAddOrderRequest().apply {
            this.tab = tab
            this.id = id
            this.cpt_id = cpt_id
            this.category = category
            this.category_id = category_id
            this.configure_val_level = level
            this.category = category
            this.price = price
            this.hash_key = hash_key
            val dates = arrayListOf<String>()
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            // The same "month.day" to "year-month-day" conversion as promotionAddOrder, with the
            // same rollover to next year for earlier months.
            datesTmp.forEach {
                val longMonth = Integer.parseInt(it.split(".")[0])
                val longDay = Integer.parseInt(it.split(".")[1])
                if (longMonth >= month) {
                    dates.add("$year-${longMonth}-$longDay")
                } else {
                    dates.add("${year + 1}-${longMonth}-${longDay}")
                }
            }
            this.dates = dates
        }
    }

    fun cptPrepareInfo(hash_key: String) {
        // cptPrepareInfo, cptBatchOrder and cptRefresh all build the same hash_key-only bean. Each
        // feeds its own trigger, so each result reaches a different response LiveData.
        cptPrepareInfoRequest.value = CptPrepareInfoRequest().apply {
            this.hash_key = hash_key
        }
    }

    /**
     * The parameter order here is hash_key then cpt_id, while cptDel takes cpt_id then hash_key.
     */
    fun cptCouponList(hash_key: String, cpt_id: String) {
        cptCouponListRequest.value = CptCouponListRequest().apply {
            this.cpt_id = cpt_id
            this.hash_key = hash_key
        }
    }

    fun cptChangeCoupon(hash_key: String, coupon_id: String, cpt_id: String) {
        cptChangeCouponRequest.value = CptChangeCouponRequest().apply {
            this.hash_key = hash_key
            this.cpt_id = cpt_id
            // TextUtils.isEmpty is true for an empty string, so an empty coupon_id is sent as "0".
            this.coupon_id = if (TextUtils.isEmpty(coupon_id)) "0" else coupon_id
        }
    }

    fun cptDel(cpt_id: String, hash_key: String) {
        // This reuses CptCouponListRequest, the bean used for the coupon list, but posts to the
        // delete trigger.
        cptDelRequest.value = CptCouponListRequest().apply {
            this.hash_key = hash_key
            this.cpt_id = cpt_id
        }
    }

    fun cptBatchOrder(hash_key: String) {
        cptBatchOrderRequest.value = CptPrepareInfoRequest().apply {
            this.hash_key = hash_key
        }
    }

    fun cptRefresh(hash_key: String) {
        cptRefreshRequest.value = CptPrepareInfoRequest().apply {
            this.hash_key = hash_key
        }
    }

    fun cptPrepareDetail(hash_key: String, cpt: CptPrepareInfoResponse.Cpt_list) {
        cptPrepareDetailRequest.value = CptCouponListRequest().apply {
            this.hash_key = hash_key
            // The numeric cpt_id is converted to a string. The whole selected row is also attached
            // to the request as cpt.
            this.cpt_id = cpt.cpt_id.toString()
            this.cpt = cpt
        }
    }
}
