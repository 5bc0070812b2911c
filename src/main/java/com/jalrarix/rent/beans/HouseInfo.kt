package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * Every field except house_link_url defaults to an empty string, so unset values read as empty
 * rather than null.
 */
class HouseInfo : Serializable {
    /**
     * 房源描述-房源标题
     * text	string
     */
    var title: String = ""

    /**
     * 社区
     * text	string
     */
    var blockshowname: String = ""

    /**
     * 街道ID
     * text	string
     */
    var streetid: String = ""

    /**
     * 街道
     * text	string
     */
    var streetname: String = ""

    var esta: String = ""

    /**
     * 地址
     * text	string
     */
    var address: String = ""

    /**
     * 所在区域
     * text	string
     */
    var district: String = ""

    /**
     * 建筑面积
     * text	string
     */
    var buildarea: String = "" //66㎡

    /**
     * 卧室
     * text	string
     */
    var room: String = ""

    /**
     * 客厅
     * text	string
     */
    var hall: String = ""

    /**
     * 房源照片
     * text	string
     */
    var pic1: String = ""//图片


    /**
     * 租金
     * text	string
     */
    var price: String = ""

    /**
     * 房源链接的url
     * text	string
     */
    var house_link_url: String? = null
    var infotype: String = ""//房源类型
    var price_format: String = ""//整租
    var room_type: String = ""//3室2厅
    /**
     * Already formatted for display with two decimals and a unit, e.g. 160.00㎡.
     */
    var buildarea_format: String = ""//160.00㎡
    var vr_status: String = ""//是否存在全景房源


}
