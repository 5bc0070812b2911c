/*
 * Serializable data holder for one listing record, with no logic of its own. Nearly every field is
 * a String that starts as an empty string rather than null. The exceptions are certificateInfo and
 * lables, which start null; is_auto_cpt, which starts as "0"; isChecked, which starts false; and
 * is_erp, an Int that starts at 0. Java serialization of an instance works only if any nested
 * CertificateInfo and HouseListTagBean values are serializable too.
 */
package com.jalrarix.rent.beans

import java.io.Serializable
import java.util.ArrayList

/**
 * 我的房源中的房源实体类
 */
class HouseModel : Serializable {
    var id: String = ""
    var uid: String = ""

    /**
     * 租房 1 无中介费、 0 有中介费
     */
    var esta: String = ""

    /**
     * 区域字段，值为区域对应的字典key
     */
    var district: String = ""

    /**
     * 街道字段，值为区域对应的字典key
     */
    var streetid: String = ""
    var creattime: String = ""
    var updatetime: String = ""

    /**
     * 小区字段，值为小区对应的字典key
     */
    var blockid: String = ""
    var streetname: String = ""
    var istag: String = ""

    /**
     * 1 表示真实房源,
     */
    var is_real_house: String = ""
    var title: String = ""
    var blockshowname: String = ""

    /**
     * 值为出租或者求租
     */
    var infoType: String = ""
    /**
     * Separate from infoType: the two names differ only in letter case, so each keeps its own
     * value.
     */
    var infotype: String = ""

    /**
     * 房源图片列表下的第一张图
     */
    var imagePath: String = ""
    var buildarea: String = ""
    var roomType: String = ""
    var buildingfloor: String = ""
    var buildingnum: String = ""
    var unitnum: String = ""
    var roomnum: String = ""
    var build_unit_format: String = ""

    /**
     * 房源价格，单位为 “元”
     */
    var price: String = ""
    var price_num: String = ""
    var is_real: String = ""
    var is_vr: String = ""

    /**
     * 此参数标识该房源是否支持咨询经济人，1表示为是，0表示为否
     * 该经济人是根据算法分配
     */
    var is_cpt: String = ""

    /**
     * 此参数标识该房源是否支持咨询经济人，1表示为是，0表示为否
     * 该经济人是根据算法分配
     */
    var is_auto_cpt = "0"
    var shareUrl: String = ""

    /**
     * 房源总点击数
     */
    var all_click_house_num: String = ""

    /**
     * 房源新增点击量
     */
    var new_click_num: String = ""

    /**
     * 房源禁用时间
     */
    var disable_time: String = ""

    /**
     * 房源禁用原因
     */
    var disable_reason: String = ""

    /**
     * 警告房源
     */
    var warning_house: String = ""

    /**
     * 房源个人信息模块
     */
    var certificateInfo: CertificateInfo? = null
    var recommend_log_id: String = ""

    /**
     * false：灰色状态
     * true：蓝色状态
     */
    var isChecked = false
    /**
     * Null until assigned, unlike the String fields, so callers must null-check before iterating.
     */
    var lables: ArrayList<HouseListTagBean>? = null
    var copyShareContent: String = ""
    var qrCode: String = ""
    /**
     * 是否是直聘房源
     */
    var is_erp=0
}
