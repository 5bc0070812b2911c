/*
 * Request body that names one house listing to delete by its id.
 */
package com.jalrarix.rent.beans

class DeleteHouseRequest {
    /**
     * 删除的指定的房源
     */
    var house_id=""
}
