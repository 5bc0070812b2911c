/*
 * Request carrying a single type string, empty until set.
 */
package com.jalrarix.rent.beans

class AddBeanRequest {
    var type:String = ""
}
