/*
 * Immutable request body that names a house card by id and city.
 */
package com.jalrarix.rent.beans

data class GetHouseInfoCardStatusRequest(val id: String, val city: String)
