/*
 * Groups the shop page data. It has a nullable BrokerBean, nullable lists of tab counters, blocks,
 * houses and roll entries, and the scalars able_visit, qrcode and link. Strings in every nested
 * type start empty rather than null, while the object and list fields start null. Only HouseBean
 * is Serializable, so it alone among these types can go through Java serialization.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * 我的店铺：经纪人资料、店铺数据、主营小区、主推房源与访客动态
 */
class ShopResponse {
    var broker: BrokerBean? = null
    var shoptab: List<ShoptabBean>? = null
    var block: List<BlockBean>? = null
    var house: List<HouseBean>? = null
    var roll: List<RollBean>? = null
    var able_visit = 0
    var qrcode = ""
    var link = ""

    class BrokerBean {
        var username = ""
        var telno = ""
        var company = ""
        var shop_img = ""
        var selfdesc = ""
        var wx_no = ""
    }

    class ShoptabBean {
        var name = ""
        var nums = ""
    }

    class BlockBean {
        var block_id = ""
        var block_name = ""
        var image = ""
        var sell_num = ""
    }

    class HouseBean : Serializable {
        var hid = ""
        var title = ""
        var subtit = ""
        var pic = ""
        var price = ""
    }

    /**
     * 访客动态：某人在某时做了什么
     */
    class RollBean {
        var image = ""
        var nick_name = ""
        var type_format_index = ""
        var time_format = ""
    }
}
