/*
 * Request pairing a district id with a street id, both empty by default.
 */
package com.jalrarix.rent.beans

class AddPlateRequest {
    //区域id
    var district:String=""
    //街道id
    var street:String=""

}
