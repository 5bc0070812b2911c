/*
 * An immutable value with equals and copy, whose properties are all nullable with defaults.
 */
package com.jalrarix.rent.beans

data class RaidSys(
        val ce_id: String? = "",
        val raidsys: Int? =0 ,
        val user_phone:String?= ""
)
