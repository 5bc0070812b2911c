/*
 * Request body holding only block_id, an empty string until set.
 */
package com.jalrarix.rent.beans

class AddShopBlockRequest {
    var block_id = ""
}
