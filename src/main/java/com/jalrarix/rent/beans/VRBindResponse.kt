/*
 * Response holding string state and bean, the same shape as VRAddResponse.
 */
package com.jalrarix.rent.beans

class VRBindResponse {
    var state: String = ""
    var bean: String = ""
}
