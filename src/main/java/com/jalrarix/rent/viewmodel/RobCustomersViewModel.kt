/*
 * Turns calls from a screen into repository requests and exposes each result as observable
 * LiveData. Each public trigger method builds a fresh request bean and sets it on a private
 * MutableLiveData. A matching switchMap response field then maps every new request to the LiveData
 * that Repos returns for it, so observers see results only for the latest request. Triggers pair
 * one to one with responses, except that getMiddlePhone and getMiddlePhoneRent share one request
 * stream and one response. Triggers write value directly, so they must be called on the main
 * thread.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.rent.beans.AfterSaleRequest
import com.jalrarix.rent.beans.AfterSaleResponse
import com.jalrarix.rent.beans.BidCustomerRequest
import com.jalrarix.rent.beans.BidCustomerResponse
import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.MiddlePhoneRequest
import com.jalrarix.rent.beans.MiddlePhoneResponse
import com.jalrarix.rent.beans.RobCustomerRentResponse
import com.jalrarix.rent.beans.RobCustomersRequest
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.beans.StreetRequest
import com.jalrarix.rent.beans.StreetResponse
import com.jalrarix.rent.beans.TelFollowRequest
import com.jalrarix.rent.beans.config.UploadIMFromRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class RobCustomersViewModel: ViewModel() {


    /**
     * Request inputs: each holds only the latest request set by its trigger method, and only the
     * switchMap declared for it below reads it.
     */
    private var robCustomersRequest = MutableLiveData<RobCustomersRequest>()
    private var robCustomersDiscountRequest = MutableLiveData<RobCustomersRequest>()
    private var robCustomerRentRequest = MutableLiveData<RobCustomersRequest>()
    private var myRobCustomersRequest = MutableLiveData<RobCustomersRequest>()
    private var myRobCustomersRentRequest = MutableLiveData<RobCustomersRequest>()
    private var telFollowRequest = MutableLiveData<TelFollowRequest>()
    private var bidRobCustomersRequest = MutableLiveData<BidCustomerRequest>()
    private var bidRobRentCustomersRequest = MutableLiveData<BidCustomerRequest>()
    private var afterSaleRequest = MutableLiveData<AfterSaleRequest>()
    private var callRobCustomersRequest = MutableLiveData<BidCustomerRequest>()
    private var getStreetRequest = MutableLiveData<StreetRequest>()
    private val uploadIMFromRequest = MutableLiveData<UploadIMFromRequest>()
    private val couponAdvRequest = MutableLiveData<CouponAdvRequest>()
    private val middlePhoneRequest = MutableLiveData<MiddlePhoneRequest>()

    /**
     * Each new value on robCustomersRequest makes switchMap call the repository and move observers
     * onto the returned LiveData, dropping the previous call's stream. The lambda runs only while
     * this response has an active observer, and a request set before observing is picked up once
     * observation starts.
     */
    var robCustomersResponse: LiveData<Resource<RobCustomersResponse>> = Transformations.switchMap(robCustomersRequest) {
        // The private request fields are only ever set to non-null beans here, so this branch
        // guards the type; the empty MutableLiveData it returns never emits.
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().robCustomersList(it)
        }
    }

    /**
     * Uses the same bean and result types as robCustomersResponse but has its own stream, so the
     * plain and discount lists load independently and neither cancels the other.
     */
    var robCustomersDiscountResponse: LiveData<Resource<RobCustomersResponse>> = Transformations.switchMap(robCustomersDiscountRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().robCustomersDiscountList(it)
        }
    }

    /**
     * Rent lists come back as RobCustomerRentResponse rather than RobCustomersResponse, although
     * the request bean is still RobCustomersRequest.
     */
    var robCustomerRentResponse: LiveData<Resource<RobCustomerRentResponse>> = Transformations.switchMap(robCustomerRentRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().waitRentList(it)
        }
    }

    var myRobCustomersResponse: LiveData<Resource<RobCustomersResponse>> = Transformations.switchMap(myRobCustomersRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().myRobCustomersList(it)
        }
    }

    var myRobCustomersRentResponse: LiveData<Resource<RobCustomerRentResponse>> = Transformations.switchMap(myRobCustomersRentRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().purchasedRentList(it)
        }
    }

    var telFollowResponse: LiveData<Resource<TelFollowRequest>> = Transformations.switchMap(telFollowRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().telFollow(it)
        }
    }

    var bidRobCustomersResponse: LiveData<Resource<BidCustomerResponse>> = Transformations.switchMap(bidRobCustomersRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().bidCustomer(it)
        }
    }

    var bidRobRentCustomersResponse: LiveData<Resource<BidCustomerResponse>> = Transformations.switchMap(bidRobRentCustomersRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().bidRentCustomer(it)
        }
    }

    var afterSaleResponse: LiveData<Resource<AfterSaleResponse>> = Transformations.switchMap(afterSaleRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().afterSale(it)
        }
    }

    var callRobCustomersResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(callRobCustomersRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().callCustomer(it)
        }
    }

    var getStreetResponse: LiveData<Resource<List<StreetResponse>>> = Transformations.switchMap(getStreetRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getStreet(it)
        }
    }

    var uploadIMFromResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(uploadIMFromRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().uploadIMFrom(it)
        }
    }

    var couponAdvResonse: LiveData<Resource<CouponAdvResponse>> = Transformations.switchMap(couponAdvRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().couponAdv(it)
        }
    }

    /**
     * Shared by getMiddlePhone and getMiddlePhoneRent: whichever was called last decides what this
     * emits, and the declared type allows the Resource to carry a null payload.
     */
    var middlePhoneResponse: LiveData<Resource<MiddlePhoneResponse?>> = Transformations.switchMap(middlePhoneRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getMiddlePhone(it)
        }
    }


    /**
     * A new bean is built on every call, so setting value re-runs the switchMap even when the
     * arguments repeat. The page size is fixed, e.g. robCustomersList(3, d, s) sends page = 3 and
     * perpage = 10.
     */
    fun robCustomersList(page: Int, district: String, street_ids: String) {
        robCustomersRequest.value = RobCustomersRequest().apply {
            this.page = page
            this.perpage = 10
            this.district = district
            this.street_ids = street_ids
            this.send_id = ""
        }
    }

    /**
     * Same as robCustomersList except that it sets is_discount = 1 and publishes on
     * robCustomersDiscountResponse.
     */
    fun robCustomersDiscountList(page: Int, district: String, street_ids: String) {
        robCustomersDiscountRequest.value = RobCustomersRequest().apply {
            this.page = page
            this.perpage = 10
            this.district = district
            this.street_ids = street_ids
            this.send_id = ""
            this.is_discount = 1
        }
    }

    /**
     * Same fields as robCustomersList, but the request goes to the repository's waitRentList and
     * the result appears on robCustomerRentResponse.
     */
    fun waitRentList(page: Int, district: String, street_ids: String) {
        robCustomerRentRequest.value = RobCustomersRequest().apply {
            this.page = page
            this.perpage = 10
            this.district = district
            this.street_ids = street_ids
            this.send_id = ""
        }
    }

    /**
     * Keyed by mid and follow_type rather than paged: page and perpage stay at whatever
     * RobCustomersRequest defaults to.
     */
    fun myRobCustomersList(mid: String, district: String, street_ids: String, follow_type: String) {
        myRobCustomersRequest.value = RobCustomersRequest().apply {
            this.mid = mid
            this.district = district
            this.street_ids = street_ids
            this.follow_type = follow_type
            this.send_id = ""
        }
    }

    /**
     * Same request shape as myRobCustomersList, but fetched through purchasedRentList and
     * published on myRobCustomersRentResponse.
     */
    fun myRobCustomersRentList(mid: String, district: String, street_ids: String, follow_type: String) {
        myRobCustomersRentRequest.value = RobCustomersRequest().apply {
            this.mid = mid
            this.district = district
            this.street_ids = street_ids
            this.follow_type = follow_type
            this.send_id = ""
        }
    }

    fun telFollow(follow_type: String, mid: String) {
        telFollowRequest.value = TelFollowRequest().apply {
            this.follow_type = follow_type
            this.mid = mid
        }
    }

    /**
     * is_plus defaults to 0, so two-argument callers send 0; bidRobRentCustomers does not set
     * is_plus at all.
     */
    fun bidRobCustomers(pushid: String, coupon_id: String, is_plus: Int = 0) {
        bidRobCustomersRequest.value = BidCustomerRequest().apply {
            this.pushid = pushid
            this.coupon_id = coupon_id
            this.is_plus = is_plus
        }
    }

    fun bidRobRentCustomers(pushid: String, coupon_id: String) {
        bidRobRentCustomersRequest.value = BidCustomerRequest().apply {
            this.pushid = pushid
            this.coupon_id = coupon_id
        }
    }

    fun afterSale(type: String, desc: String, mid: String) {
        afterSaleRequest.value = AfterSaleRequest().apply {
            this.type = type
            this.desc = desc
            this.mid = mid
        }
    }

    /**
     * Reuses BidCustomerRequest with only pushid set; coupon_id and is_plus keep the bean's
     * defaults.
     */
    fun callRobCustomers(pushid: String) {
        callRobCustomersRequest.value = BidCustomerRequest().apply {
            this.pushid = pushid
        }
    }

    fun getStreet(district: String) {
        getStreetRequest.value = StreetRequest().apply {
            this.district = district
        }
    }

    /**
     * Only accid varies between calls; from is always the same fixed literal, whoever calls this.
     */
    fun uploadIMFrom(accid: String) {
        uploadIMFromRequest.value = UploadIMFromRequest().apply {
            this.accid= accid
            this.from = "抢客户"
        }
    }

    /**
     * Takes no arguments and every call sends the same type value, so repeated calls simply fetch
     * the same data again.
     */
    fun getCouponAdvData() {
        couponAdvRequest.value = CouponAdvRequest().apply {
            this.type = "6"
        }
    }

    /**
     * Differs from getMiddlePhoneRent only in type (16 here, 17 there). Both blank grab_detail_id
     * and write middlePhoneRequest, so a later call of either replaces the earlier one's result on
     * middlePhoneResponse.
     */
    fun getMiddlePhone(marketing_log_id: String) {
        middlePhoneRequest.value = MiddlePhoneRequest().apply {
            this.type = 16
            this.grab_detail_id = ""
            this.marketing_log_id = marketing_log_id
        }
    }

    fun getMiddlePhoneRent(marketing_log_id: String) {
        middlePhoneRequest.value = MiddlePhoneRequest().apply {
            this.type = 17
            this.grab_detail_id = ""
            this.marketing_log_id = marketing_log_id
        }
    }
}
