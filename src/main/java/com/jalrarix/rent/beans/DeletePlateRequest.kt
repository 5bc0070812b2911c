/*
 * Request body that names one rent-wanted or buy-wanted post to delete by its id.
 */
package com.jalrarix.rent.beans

class DeletePlateRequest {
    /**
     * 删除求租求购的id
     */
    var id=""
}
