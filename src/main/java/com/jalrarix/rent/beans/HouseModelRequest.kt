package com.jalrarix.rent.beans

/**
 * 我的房源请求参数实体
 */
class HouseModelRequest {

    /**
     * 页面分类, 非必传
     * 0: 获取全部 (默认)，
     * 1 : 出租待审核，
     * 2 : 出租正常，
     * 3 : 出租下架，
     * 4: 求租待审核
     * 5: 求租有合作
     * 6: 求租有推荐
     * 7: 求租下架
     */
    var tab: String = ""

    /**
     * 价格，非必传 [100,200]
     */
    var price: String = ""

    /**
     * 出租方式，非必传
     * 租房 1 无中介费、 0 有中介费
     */
    var esta: String = ""

    /**
     * 房源类型，非必传
     * 房源类型（0:全部，1:整租，2:合租）
     */
    var infotype: String = ""

    /**
     * 区域id，非必传
     * 格式：对应为区域字典中的key，多选情况下用“||”分割。如  key=  1||4||6
     */
    var blockid: String = ""

    /**
     * 户型
     * 格式：对应为户型字典中的key，多选情况下用"||"分割。
     * 如  key=1||2
     */
    var roomtype: String = ""
    /**
     * Multi-select filters such as blockid and roomtype join dictionary keys with "||"; keys 1, 4
     * and 6 become "1||4||6".
     */
    var labelType: String = ""

    /**
     * 面积，非必传
     * [30,50]标识从30到50面积 这一区间的房源
     */
    var buildarea: String = ""

    /**
     * 分页参数，非必传
     */
    var page: String = ""

    /**
     * 分页参数，非必传
     */
    var pageNum: String = ""

    /**
     * 租金，非必传
     * 格式：非必传，key，如北京512
     */
    var rentprice: String = ""
    /**
     * Range filters such as price and buildarea are text of the form "[low,high]", e.g. "[30,50]"
     * for 30 to 50, not numbers.
     */
    var rentlabelType: String = ""

    /**
     * 筛选，非必传
     * 格式：对应字段包含（ cuzujin：纯租金，
     * yitiaolong：一条龙）
     */
    var extendtype: String = ""

    /**
     * 经纪人推荐限定条件  非必传
     * 0：全部
     * 1.普通房源，2.独家，3.品牌公寓
     */
    var cpt_house: String = ""

    /**
     * 北京条件筛选
     * 0:全部  1.认证房源
     * 2.独家  3.品牌公寓
     * 4.个人房源
     */
    var roomorder: String = ""

    /**
     * 条件筛选，非必传
     * 1:朝南
     */
    var forward: String = ""

    /**
     * 条件筛选，非必传
     * 1:精装修
     */
    var fitment: String = ""

    /**
     * 条件筛选，非必传
     * 1:有电梯
     */
    var have_lift: String = ""

    /**
     * 关键字
     */
    var keywords: String = ""
}
