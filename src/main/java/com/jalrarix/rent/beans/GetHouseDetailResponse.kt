/*
 * Holds the details of one house listing as a plain mutable record. Every text field starts as an
 * empty string rather than null, the picture, feature, tag and credit-image lists start as null,
 * and the two integer fields start at 0. Implementing Serializable lets a whole instance be
 * written and read back with Java serialization.
 */
package com.jalrarix.rent.beans

import java.io.Serializable
import java.util.ArrayList

class GetHouseDetailResponse : Serializable {
    var id = ""
    var infotype = ""   //信息类型
    var infofrom = ""
    var uid = ""
    var esta = ""
    var district = ""   //区域
    var address = ""
    var streetid = ""
    var blockid = ""
    var blockshowname = ""//小区
    var mright = ""
    var buildtype = ""  //房屋类型
    var buildyear = ""  //建筑年代
    var buildarea = ""  //面积
    var subfloor = ""
    var floor = ""
    var totalfloor = "" //总楼层
    var room = ""   //户型
    var hall = ""
    var toilet = ""
    var forward = "" //朝向
    var fitment = ""
    var price = ""
    var averprice = ""
    var parktype = ""
    var taxonlytype = ""
    var priceterm = ""
    var pricetype = ""
    var remark = ""
    var stand_remark = ""
    var service_remark = ""
    var pic1 = ""
    var creattime = ""
    var equipment = ""
    var is_real_house = ""
    var title = ""
    var price_format = ""
    var room_type = ""
    var buildarea_format = ""
    var streetname = ""

    var payment = ""
    var renttype = ""   //租赁方式
    var priceunit = ""
    var contract_type = ""
    var contract_number = ""  //房屋合同编号
    var land_right_number = ""
    var identity_card_number = "" //登记人证件号码
    var identity_card_name = ""  //登记人名称
    var feature = ""
    var draftId = ""
    var buildingnum = ""  //栋
    var unitnum = ""  //单元
    var roomnum = ""  //室
    var build_unit_format = ""
    var check_code = ""

    var trade_time = ""
    var have_lift = ""
    var office_building = ""
    var floor_type = ""
    var frontage = ""
    var registered = ""
    var division = ""
    var office_type = ""
    var brand_id = ""
    var rent_office_type = ""
    var base_service = ""
    var enterprise_service = ""
    var open_station_count = ""
    var rent_office_count = ""
    var station_count = ""

    /**
     * These lists stay null until assigned, which is not the same as an empty list, so reading
     * code needs a null check or a safe call.
     */
    var room_pic: ArrayList<String>? = null
    var house_type_pic: ArrayList<String>? = null
    var outdoor_pic: ArrayList<String>? = null
    var house_special: ArrayList<String>? = null
    /**
     * Unlike the text fields, these two default to 0 rather than an empty string.
     */
    var show_hy_code = 0
    var is_erp = 0

    /**
     * Serializing an instance also serializes these HouseListTagBean elements, so that type must
     * be Serializable or writing throws NotSerializableException.
     */
    var lables: ArrayList<HouseListTagBean>? = null
    var vr_url = ""
    var share_vr_url = ""
    var vr_pic = ""

    /**
     * The same rule holds here: a non-null CertificateInfo must itself be Serializable for the
     * enclosing object to serialize.
     */
    var certificateInfo: CertificateInfo? = null

    var credit_image: ArrayList<String>? = null// 信用评估图

    var shareUrl = ""

    var istag = ""
    var is_cpt = ""
    var is_auto_cpt = ""

    var buildingfloor = ""
    var price_num = ""
    var buildingnum_format = ""
    var unitnum_format = ""
    var roomnum_format = ""

    var is_vr = ""
    var hy_code = ""
    var hy_pic = ""

    /**
     * Like price, the deposit is kept as text, so any arithmetic on it needs parsing first.
     */
    var deposit = ""	//租房押金
    var checkin_time = ""

}
