/*
 * Response exposing a single state string, empty until set.
 */
package com.jalrarix.rent.beans

class VRStateResponse {
    var state: String = ""
}
