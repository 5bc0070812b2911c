/*
 * Request body with one type field, empty until set.
 */
package com.jalrarix.rent.beans

class MarketingPosterRequest {
    var type = ""
}
