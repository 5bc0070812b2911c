/*
 * Request body holding a coupon code, empty until set.
 */
package com.jalrarix.rent.beans

class AssignCouponByCodeRequest {
    var code = ""
}
