package com.jalrarix.rent.beans

/**
 * 检测房源是否在真实时间
 */
class CheckRealRequest {
    /**
     * Named hid here, while CheckIsRealRequest uses house_id for its id field.
     */
    var hid=""
    var tab=""    //rent sale
}
