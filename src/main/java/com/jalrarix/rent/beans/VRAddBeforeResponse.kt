/*
 * Response with an integer vr_from_source, defaulting to 0, and string state and bean fields.
 */
package com.jalrarix.rent.beans

class VRAddBeforeResponse {
    var vr_from_source: Int= 0
    var state: String = ""
    var bean: String = ""
}
