/*
 * Response holding string state and bean fields, both empty until set.
 */
package com.jalrarix.rent.beans

class VRAddResponse {
    var state: String = ""
    var bean: String = ""
}
