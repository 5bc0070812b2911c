/*
 * Request body with the id of one coupon package.
 */
package com.jalrarix.rent.beans

class CouponPackageDetailRequest {
    var id = ""
}
