/*
 * Groups four string parameters of a plate update, each empty until assigned.
 */
package com.jalrarix.rent.beans

class UpdatePlateRequest {
    var id: String = ""
    var district: String = ""
    var street: String = ""
    var is_cz: String = ""
}
