package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * Serializable, so every field added here must also be serializable. All fields are text
 * defaulting to empty, so an absent value reads as "" rather than null.
 */
class PackageInfo : Serializable {
    var id: String = ""   //套餐id
    var title: String = ""   //套餐名称
    var one: String = ""   //套餐第一行
    var two: String = ""   //套餐第二行
    var slide: String = ""   //优惠信息
    var org_price: String = ""   //套餐原始价格
    var pay_price: String = ""   //套餐实际价格
    var bean: String = ""   //房豆数量
    var duration_begin: String = ""   //二手房有效期开始
    var duration_end: String = ""   //二手房有效期结束
    var duration_plus_begin: String = ""  //二手房plus开始
    var duration_plus_end: String = ""   //二手房plus有效结束
    /**
     * Yes/no flags are held as text, not Boolean.
     */
    var is_plus: String = ""   //是否包含二手房plus
    var is_wxpay: String = ""  //是否支持微信支付
    var is_combine: String = ""  //是否是套餐组合
    var rent_package_id: String = ""
    var rent_tags: String = ""
    var rent_publish_num: String = ""
    var three: String = ""//租房上传上限
    var four: String = ""//租房刷新频率
    var rent_duration_begin: String = ""//租房有效期开始
    var rent_duration_end: String = ""//租房有效期结束
    var rent_duration_plus_begin: String = ""  //租房plus有效期开始
    var rent_duration_plus_end: String = ""   //租房plus有效期结束
    var note: String = ""   //套餐备注信息
}
