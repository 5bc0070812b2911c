/*
 * Request body with the order_id of one promotion order.
 */
package com.jalrarix.rent.beans

class OrderInfoRequest {
    var order_id = ""
}
