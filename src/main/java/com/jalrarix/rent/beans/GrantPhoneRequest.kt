/*
 * Immutable request that carries c_accid, b_accid and a phone string.
 */
package com.jalrarix.rent.beans

data class GrantPhoneRequest(val c_accid:String,val b_accid:String,val phone:String)
