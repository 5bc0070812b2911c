/*
 * Generic payment reply. pay is untyped and nullable, so callers must check and cast it before
 * use.
 */
package com.jalrarix.rent.beans

class CommonPayResponse {
    var pay: Any? = null
    var status: Int= 0
    var bean_order_no:String=""
    var business_type:String=""
    var price:String=""
    var msg:String=""
}
