/*
 * Request locating a room by block, building, unit and room number; every field starts empty.
 */
package com.jalrarix.rent.beans

class AddBlockRequest {
    /** 小区id */
    var blockid:String =""
    //楼号
    var buildingnum:String =""
    //单元号
    var unitnum:String=""
    //房号
    var roomnum:String = ""
    //补充类型
    var infotype:String =""
    var forward:String =""
}
