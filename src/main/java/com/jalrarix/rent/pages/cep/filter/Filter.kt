/*
 * Plain value holder for a status, dist and street_id.
 */
package com.jalrarix.rent.pages.cep.filter

data class Filter(
    val status: String,
    val dist: String,
    val street_id: String
)
