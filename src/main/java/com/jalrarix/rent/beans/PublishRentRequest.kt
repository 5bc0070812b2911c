package com.jalrarix.rent.beans

import java.util.ArrayList

/**
 * One request type serves new-house, second-hand, rental and office listings, and tab selects
 * which. Most fields apply only to some tabs and stay empty otherwise.
 */
class PublishRentRequest {
    var tab: String = "" //发布版本 value为 new_house 为新房,sfb_sale|sfb_rent|sfb_map|sfb_valuation|sfb_haofang为二手房,official_rent|dealer_rent|agent_rent|community_rent 为 租房
    var id: String = "" //房源id 编辑时必传
    var infotype: String = "" //新房户型用 1代表上传，2代表编辑户型, list_unit = new 则传1, list_unit = house 则传2
    var blockid: String = "" //新房户型用 地块id
    var codehf: String = "" //新房户型用 服务器规定的新房户型code
    var hy_code: String = "" //新房户型用 微信绑定房源时上传
    var hy_pic: String = "" //新房户型用 匹配到的户型图地址
    var buildarea: String = "" //面积
    var price: String = "" //租金
    var housetype: String = "" //居室
    var buildingfloor: String = "" //楼层(楼层和总楼层)
    var fitment: String = "" //装修
    var forward: String = "" //朝向
    var parktype: String = "" //车位情况
    var title: String = "" //标题
    var remark: String = "" //描述
    var equipment: String = "" //配套设施 ,号间隔
    var contract_type: String = ""
    var contract_number: String = "" //合同编号
    var land_right_number: String = "" //土地权证号
    var identity_card_number: String = "" //身份证号码
    var identity_card_name: String = "" //身份证姓名
    var priceunit: String = "" //付款方式
    /**
     * renttype and payment use separate code sets. For example, renttype "2" means one month
     * deposit and three months paid, while payment "2" means quarterly.
     */
    var renttype: String = "" //付款方式换算 1可押1付1 2可押1付3 3可押1付6 4可押1付12
    var payment: String = "" //付款方式换算 1：月 2：季 3：半年 4：年 5：周

    var pic1: String = "" //封面图
    /****************写字楼**************  */
    var office_building: String = "" //楼盘名称
    var floor_type: String = "" //楼层类型
    var frontage: String = "" //门宽
    var registered: String = "" //注册情况 1代表已注册，2代表未注册
    var division: String = "" //是否可分割
    var office_type: String = "" //出租类型
    var office_union_rent_type: String = "" //客户群类型
    var brand_id: String = "" //品牌列表中选中的id
    var open_station_count: String = "" //开店数量
    var rent_office_count: String = "" //招商数量
    var station_count: String = "" //岗位数量
    var base_service: String = ""
    var enterprise_service: String = ""
    var house_special: String = "" //房屋特色，可多选

    /**
     * Image lists default to null rather than empty, so an unset list differs from an empty one.
     */
    var room_pic: ArrayList<String>? = null//看房鸡图
    var credit_image: ArrayList<String>? = null//得易避税图片地址

    var deposit: String = "" //押金
    var checkin_time: String = "" //可入住时间

    var outdoor_pic: ArrayList<String>? = null//室外环境图
    var house_type_pic: ArrayList<String>? = null//户型图
}
