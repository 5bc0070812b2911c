package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AddBlockRequest
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.beans.CheckPriceRequest
import com.jalrarix.rent.beans.CheckPriceResponse
import com.jalrarix.rent.beans.GetBuildRequest
import com.jalrarix.rent.beans.PublishHouseResponse
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.RobCustomerRentResponse
import com.jalrarix.rent.beans.RobCustomersRequest
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.beans.config.OfficeType
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import javax.inject.Inject

/**
 * Each method sends one request and returns a new MutableLiveData that rentObserver fills, so
 * callers must observe the instance they get back, and every call starts another request.
 */
class Repos {

    /**
     * Must be injected before any method runs, or the first use of this lateinit field throws
     * UninitializedPropertyAccessException.
     */
    @Inject
lateinit var retrofitImpl: RetrofitImpl
/**
 * 发布出售房源
 */
fun publishSellHouse(request: PublishSellRequest): MutableLiveData<Resource<AllInfoResponse<PublishHouseResponse>>> {
    val data = MutableLiveData<Resource<AllInfoResponse<PublishHouseResponse>>>()
    val map = HashMap<String, Any>()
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
        // List fields are sent as indexed keys, so two photos become room_pic[0] and room_pic[1].
        // A null or empty list still sends the bare key room_pic with an empty value, so the key
        // is always in the form.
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
    // The background transform runs before withSchedulers, and the full AllInfoResponse wrapper is
    // kept, as the return type requires.
    retrofitImpl.publishHouse(map).compose(XUtils.backgroundWithAllInfo()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

/**
 * 验证价格
 */
fun checkPrice(request: CheckPriceRequest): MutableLiveData<Resource<CheckPriceResponse>> {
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
    val data = MutableLiveData<Resource<AllInfoResponse<PublishHouseResponse>>>()
    // The map takes Any, so request fields go in unconverted, while checkPrice and the list
    // methods build String-only maps.
    val map = HashMap<String, Any>()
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
    // Derived from tab, not from the request's own field: tab "rent" gives "0", and every other
    // tab, including null, gives "1".
    map["floor_type"] = if (request.tab == "rent") "0" else "1"//楼层类型
    map["office_building"] = request.office_building//写字楼等级
    map["frontage"] = request.frontage//商铺位置
    map["registered"] = request.registered//可否注册
    map["division"] = request.division

    //品牌公寓字段开始
    map["office_type"] = request.office_type//房东类型
    map["brand_id"] = request.brand_id//品牌ID
    map["open_station_count"] = request.open_station_count//留房计划
    // The form key rent_office_type takes its value from office_union_rent_type, so the two names
    // do not match.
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
    // credit_image uses the same indexed-key encoding, with credit_image="" when null or empty.
    request.credit_image?.let {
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
    // Shares the publishHouse endpoint with publishSellHouse; only the keys in the map differ.
    retrofitImpl.publishHouse(map).compose(Retrofit2Utils.backgroundWithAllInfo()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

/**
 * 根据小区ID查询楼栋
 */
fun getBlockItem(request: GetBuildRequest): MutableLiveData<Resource<List<BuildBean>>> {
    val data = MutableLiveData<Resource<List<BuildBean>>>()
    val map = HashMap<String, String>()
    map["blockid"] = request.blockid
    // backgroundList is used because this endpoint's data is a list of BuildBean, not a single
    // object.
    retrofitImpl.getBlockItem(map).compose(Retrofit2Utils.backgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

/**
 * 绑定房源
 */
fun addBlock(request: AddBlockRequest): MutableLiveData<Resource<EmptyResponse>> {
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
    val data = MutableLiveData<Resource<RobCustomersResponse>>()
    val map = HashMap<String, String>()
    // page and perpage are numbers in the request, but this map holds only Strings, so they are
    // converted here.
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
    val data = MutableLiveData<Resource<RobCustomersResponse>>()
    val map = HashMap<String, String>()
    map["page"] = request.page.toString()
    map["perpage"] = request.perpage.toString()
    map["district"] = request.district
    map["street_ids"] = request.street_ids
    map["send_id"] = request.send_id
    // is_discount is always added, since this is a plain let and not ?.let. It is the only key
    // that sets this method apart from robCustomersList, as both call the same endpoint.
    request.is_discount.let {
        map["is_discount"] = it.toString()
    }
    retrofitImpl.robCustomersList(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

//抢客源的二手房出租列表
fun waitRentList(request: RobCustomersRequest): MutableLiveData<Resource<RobCustomerRentResponse>> {
    val data = MutableLiveData<Resource<RobCustomerRentResponse>>()
    val map = HashMap<String, String>()
    map["page"] = request.page.toString()
    map["perpage"] = request.perpage.toString()
    map["district"] = request.district
    map["street_ids"] = request.street_ids
    // Unlike the sale lists, no send_id is sent here.
    retrofitImpl.waitRentList(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}

//我的二手房出售列表
fun myRobCustomersList(request: RobCustomersRequest): MutableLiveData<Resource<RobCustomersResponse>> {
    val data = MutableLiveData<Resource<RobCustomersResponse>>()
    val map = HashMap<String, String>()
    // This list sends mid and follow_type and no page or perpage, so it has no paging keys.
    map["mid"] = request.mid
    map["district"] = request.district
    map["street_ids"] = request.street_ids
    map["follow_type"] = request.follow_type
    map["send_id"] = request.send_id
    retrofitImpl.myRobCustomersList(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe(rentObserver(data))
    return data
}
}
