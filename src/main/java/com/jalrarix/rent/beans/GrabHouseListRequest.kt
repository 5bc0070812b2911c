package com.jalrarix.rent.beans

/**
 * Every filter defaults to an empty string, which the comments treat as "all". esta holds codes 1
 * to 4 as text.
 */
class GrabHouseListRequest {
    //区域，默认为全部
    var district: String = ""
    //板块，默认为全部
    var street: String = ""
    //标签，默认为全部
    var status: String = ""
    //1:充足 2：偏少 3：较少 4：即将到底
    var esta: String = ""
    //是否有VR看房,1是，0否
    var vr_status: String = ""
    var page: String = ""
    var limit: String = ""
}
