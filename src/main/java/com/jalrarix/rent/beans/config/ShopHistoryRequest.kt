/*
 * Serializable, mutable request holding a type and a day count.
 */
package com.jalrarix.rent.beans.config

import java.io.Serializable

class ShopHistoryRequest:Serializable{
    var type:String=""
    /**
     * Starts at one day unless set.
     */
    var days:Int=1
}
