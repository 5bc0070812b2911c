/*
 * Immutable request body that sends a phone number and a city for a login code.
 */
package com.jalrarix.rent.beans

data class GetLoginCodeRequest(val telNo: String, val city: String)
