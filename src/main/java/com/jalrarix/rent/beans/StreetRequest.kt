/*
 * Carries one district string, empty by default, as the whole request.
 */
package com.jalrarix.rent.beans

class StreetRequest {
    var district = ""
}
