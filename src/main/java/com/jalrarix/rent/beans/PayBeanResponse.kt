/*
 * Serializable reply pairing a status string with an optional PayBeanInfo, null until set.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

class PayBeanResponse : Serializable {
    var status: String = ""
    var info: PayBeanInfo? = null
}
