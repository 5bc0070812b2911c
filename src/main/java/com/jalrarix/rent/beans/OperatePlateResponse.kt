/*
 * Mutable holder for a single plate_id string, initially empty and reassignable.
 */
package com.jalrarix.rent.beans

class OperatePlateResponse {
    var plate_id = ""
}
