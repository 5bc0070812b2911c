package com.jalrarix.rent.beans

import java.util.ArrayList

/**
 * Every text field starts as an empty string, so an unset field is empty rather than null. Only
 * the three photo lists start as null.
 */
class PublishSellRequest {

    var tab = ""
    //公寓id
    var blockid = ""
    //面积
    var buildarea = ""
    //租金
    var price = ""
    //户型
    var housetype = ""
    //楼层
    var buildingfloor = ""
    //装修
    var fitment = ""
    //朝向
    var forward = ""
    //出租类型
    var infotype = ""
    //所有权证类型
    var parktype = ""
    //是否缴纳营业税
    var taxation = ""
    //建筑年代
    var buildyear = ""
    //权利人
    var mright = ""

    var title = ""
    //用户描述
    var remark = ""
    //中介描述
    var stand_remark = ""
    //配套服务与权限情况描述
    var service_remark = ""

    var feature = ""

    var id = ""

    //室外照片
    var outdoor_pic: ArrayList<String>? = null
    //室内照片
    var room_pic: ArrayList<String>? = null
    //户型照片
    var house_type_pic: ArrayList<String>? = null

    var pic1 = ""

    //幢
    var buildingnum = ""
    var buildingId = ""
    //单元
    var unitnum = ""
    var unitId = ""
    //房号
    var roomnum = ""
    var roomId = ""

    var trade_time = ""
    //电梯种类
    var have_lift = ""

    //信息完整度：0不在小区楼幢、1主力房源（完全真实）、2主力房源（虚假房源）、3普通 即hy_code为1、2、3时才有
    var hy_code = ""
    //现况图片
    var hy_pic = ""
    /**
     * This is the only numeric field, and it starts at 0.
     */
    var is_erp = 0
}
