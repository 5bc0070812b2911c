/*
 * Serializable bid-check result that holds the quick-price options, the remaining bean count and a
 * prompt text, all as strings.
 */
package com.jalrarix.rent.beans

import java.io.Serializable
import java.util.ArrayList

class GrabHouseCheckBidResponse :Serializable{
    //10,20,30,40,50,60
    var quick_price:ArrayList<String> ? = null
    //56
    var remain_bean_num:String = ""
    //"今日可领取<span>20米豆</span>，福利不等人"
    var default_text:String = ""
}
