/*
 * Mutable request pairing a house ID with its new price, both strings defaulting to empty.
 */
package com.jalrarix.rent.beans

class ChangePriceRequest {
    /**
     * 房源ID
     */
    var hid = ""
    /**
     * 修改价格
     */
    var price = ""
}
