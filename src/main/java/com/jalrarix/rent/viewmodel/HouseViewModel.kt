/*
 * Turns calls from a screen into house-related repository requests and exposes each result as its
 * own LiveData. Each public method builds or forwards a request object and stores it in one
 * private MutableLiveData trigger, and a switchMap over that trigger calls the matching method on
 * the shared repository instance. The triggers are independent, so results of different operations
 * never mix, even where two operations use the same request type. The methods set values with
 * setValue, so they must be called on the main thread. The repository call runs only while the
 * matching response has an active observer.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.AddAutoHouseRequest
import com.jalrarix.rent.beans.AddBeanRequest
import com.jalrarix.rent.beans.ChangePriceRequest
import com.jalrarix.rent.beans.CheckIsRealRequest
import com.jalrarix.rent.beans.CheckRealRequest
import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.GetBlockRequest
import com.jalrarix.rent.beans.GetCustomerRequest
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.HouseModelRequest
import com.jalrarix.rent.beans.HouseOptionRequest
import com.jalrarix.rent.beans.RealOptionRequest
import com.jalrarix.rent.beans.TagOptionRequest
import com.jalrarix.rent.beans.VRCancelRequest
import com.jalrarix.rent.beans.VRStateRequest
import com.jalrarix.rent.repository.Repos

class HouseViewModel : ViewModel() {
    /**
     * Each trigger holds the last request of one operation, and setting its value is the only way
     * to start that operation. Add and cancel pairs of the same request type keep separate
     * triggers so their results reach separate responses.
     */
    private val houseModelRequest = MutableLiveData<HouseModelRequest>()
    private val blockRequest = MutableLiveData<GetBlockRequest>()
    private val houseOptionRequest = MutableLiveData<HouseOptionRequest>()
    private val addTagRequest = MutableLiveData<TagOptionRequest>()
    private val cancelTagRequest = MutableLiveData<TagOptionRequest>()
    private val vrStateRequest = MutableLiveData<VRStateRequest>()
    private val vrCancelRequest = MutableLiveData<VRCancelRequest>()
    private val checkRealRequest = MutableLiveData<CheckRealRequest>()
    private val realAddRequest = MutableLiveData<RealOptionRequest>()
    private val realCancelRequest = MutableLiveData<RealOptionRequest>()
    private val isRealRequest = MutableLiveData<CheckIsRealRequest>()
    private val changePriceRequest = MutableLiveData<ChangePriceRequest>()
    private val addBeanRequest = MutableLiveData<AddBeanRequest>()
    private val checkAutoHouseRequest = MutableLiveData<VRStateRequest>()
    private val cancleAutoHouseRequest = MutableLiveData<VRStateRequest>()
    private val addAutoHouseRequest = MutableLiveData<AddAutoHouseRequest>()
    private val getCustomerRequest = MutableLiveData<GetCustomerRequest>()
    private val houseDetailRequest = MutableLiveData<GetHouseDetailRequest>()
    private val couponAdvRequest = MutableLiveData<CouponAdvRequest>()

    /**
     * switchMap swaps the watched repository LiveData on each new request, so a late result from
     * an earlier request is no longer forwarded. A null request maps to an empty MutableLiveData
     * that never emits.
     */
    var houseModelResponse = Transformations.switchMap(houseModelRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().getHouseList(it)
    }
    var blockResponse = Transformations.switchMap(blockRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().getBlockList(it)
    }
    var houseOptionResponse = Transformations.switchMap(houseOptionRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().houseOption(it)
    }
    var addTagResponse = Transformations.switchMap(addTagRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().addTag(it)
    }
    var cancelTagResponse = Transformations.switchMap(cancelTagRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().cancelTag(it)
    }
    var vrStateResponse = Transformations.switchMap(vrStateRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().checkVRState(it)
    }
    var vrCancelResponse = Transformations.switchMap(vrCancelRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().vrCancel(it)
    }
    var realAddResponse = Transformations.switchMap(realAddRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().realAdd(it)
    }
    var realCancelResponse = Transformations.switchMap(realCancelRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().realCancel(it)
    }
    var checkRealResponse = Transformations.switchMap(checkRealRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().checkReal(it)
    }
    var isRealResponse = Transformations.switchMap(isRealRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().isReal(it)
    }
    var changePriceResponse = Transformations.switchMap(changePriceRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().changePrice(it)
    }
    var addBeanResponse = Transformations.switchMap(addBeanRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().addBean(it)
    }
    var checkAutoHouseResponse = Transformations.switchMap(checkAutoHouseRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().checkAutoHouse(it)
    }
    /**
     * This mirrors checkAutoHouseResponse with the same request type; only the trigger and
     * repository method differ.
     */
    var cancleAutoHouseResponse = Transformations.switchMap(cancleAutoHouseRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().cancleAutoHouse(it)
    }
    var addAutoHouseResponse = Transformations.switchMap(addAutoHouseRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().addAutoHouse(it)
    }
    var getCustomerResponse = Transformations.switchMap(getCustomerRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().getCustomer(it)
    }
    var houseDetailResponse = Transformations.switchMap(houseDetailRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().getHouseDetail(it)
    }
    var couponAdvResonse = Transformations.switchMap(couponAdvRequest) {
        if(it==null) MutableLiveData() else Repos.getReposInstance().couponAdv(it)
    }

    /**
     * The caller's request object is stored as given, with no copy, and calling again with the
     * same object still re-runs the switchMap lambda.
     */
    fun getHouseList(request: HouseModelRequest) {
        houseModelRequest.value = request
    }

    /**
     * Builds a fresh request from the two strings, so the result of one call does not depend on
     * earlier ones.
     */
    fun getBlockList(tbl:String,type:String) {
        val request = GetBlockRequest()
        request.tbl = tbl
        request.type = type
        blockRequest.value = request
    }

    fun houseOption(request: HouseOptionRequest) {
        houseOptionRequest.value = request
    }

    /**
     * Goes to a separate trigger from cancelTag with an identical request shape, so the two
     * results can be told apart by which response emits.
     */
    fun addTag(hid:String,tab:String) {
        val request = TagOptionRequest()
        request.hid = hid
        request.tab = tab
        addTagRequest.value = request
    }

    fun cancelTag(hid:String,tab:String) {
        val request = TagOptionRequest()
        request.hid = hid
        request.tab = tab
        cancelTagRequest.value = request
    }

    /**
     * Uses its own trigger, although checkAutoHouse builds the same request type.
     */
    fun checkVRState(request: VRStateRequest) {
        vrStateRequest.value = request
    }

    /**
     * Only the house id is sent; no tab is set on this request.
     */
    fun vrCancel(hid:String) {
        val request = VRCancelRequest()
        request.hid = hid
        vrCancelRequest.value = request
    }

    /**
     * addReal and cancelReal build the same RealOptionRequest and differ only in the trigger they
     * set.
     */
    fun addReal(hid:String,tab:String) {
        val request = RealOptionRequest()
        request.hid = hid
        request.tab = tab
        realAddRequest.value = request
    }

    fun cancelReal(hid:String,tab:String) {
        val request = RealOptionRequest()
        request.hid = hid
        request.tab = tab
        realCancelRequest.value = request
    }

    /**
     * checkReal and isReal both take a hid and tab, but isReal stores the id in house_id instead
     * of hid.
     */
    fun checkReal(hid:String,tab:String) {
        val request = CheckRealRequest()
        request.hid = hid
        request.tab = tab
        checkRealRequest.value = request
    }

    fun isReal(hid:String,tab:String) {
        val request = CheckIsRealRequest()
        request.house_id = hid
        request.tab = tab
        isRealRequest.value = request
    }

    /**
     * Price is passed on as the caller's string with no parsing or range check here.
     */
    fun changePrice(hid:String,price:String) {
        val request = ChangePriceRequest()
        request.hid = hid
        request.price = price
        changePriceRequest.value = request
    }

    /**
     * The request type is fixed to "1", so callers cannot choose it.
     */
    fun addBean() {
        val request = AddBeanRequest()
        request.type = "1"
        addBeanRequest.value = request
    }

    /**
     * Sends only the house id and uses its own trigger, apart from vrStateRequest and
     * cancleAutoHouseRequest.
     */
    fun checkAutoHouse(hid:String) {
        val request = VRStateRequest()
        request.hid = hid
        checkAutoHouseRequest.value = request
    }

    fun cancleAutoHouse(hid:String) {
        val request = VRStateRequest()
        request.hid = hid
        cancleAutoHouseRequest.value = request
    }

    /**
     * The five strings go to the AddAutoHouseRequest constructor by position, so they must be
     * passed in the order its parameters expect.
     */
    fun addAutoHouse(rowid:String,bean_num:String,type:String,page_prefer:String,buy_days:String) {
        val request = AddAutoHouseRequest(rowid,bean_num,type,page_prefer,buy_days)
        addAutoHouseRequest.value = request
    }

    /**
     * Copies id, district and streetid from the house model into the request, and nothing else
     * from the model.
     */
    fun getCustomer(houseModel: HouseModel) {
        val request = GetCustomerRequest()
        request.hid = houseModel.id
        request.district = houseModel.district
        request.streetid = houseModel.streetid
        getCustomerRequest.value = request
    }

    fun getHouseDetail(request: GetHouseDetailRequest) {
        houseDetailRequest.value = request
    }

    /**
     * The request type is fixed to "3", and the result arrives on couponAdvResonse.
     */
    fun getCouponAdvData() {
        val request = CouponAdvRequest()
        request.type = "3"
        couponAdvRequest.value = request
    }
}
