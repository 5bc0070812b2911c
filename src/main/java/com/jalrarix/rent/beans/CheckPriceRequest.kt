/*
 * Listing details sent so a rent or sale price can be checked. Every field is a string that
 * defaults to empty, including the numeric ones.
 */
package com.jalrarix.rent.beans

/**
 * 检测价格
 */
class CheckPriceRequest {
    var tab = ""//rent sale
    var infotype=""
    var blockid=""
    var price=""
    var buildarea=""
    var renttype=""

    var mright=""
    var forward=""
    var room=""
    var floor=""
    var totalfloor=""
}
