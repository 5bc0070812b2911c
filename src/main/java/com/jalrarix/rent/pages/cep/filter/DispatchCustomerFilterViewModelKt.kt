@file:JvmName("DispatchCustomerFilterViewModelKt")

package com.jalrarix.rent.pages.cep.filter

import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.config.Tag_val

val defaultTag = Tag_val("", "不限")
/**
 * Top-level values are read once, when this file's class first loads.
 */
val statusList = Params.configResponse.cep.status_map.tag_val
val districtList = Params.configResponse.house.district.tag_val
