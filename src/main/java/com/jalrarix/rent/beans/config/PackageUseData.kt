/*
 * Holds one package usage record; every count and flag is a String.
 */
package com.jalrarix.rent.beans.config

data class PackageUseData(val name:String,val business_type:String,val num:String,val total:String,val value:String,val is_locked:String)
