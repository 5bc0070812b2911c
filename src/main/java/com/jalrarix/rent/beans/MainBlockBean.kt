/*
 * Mutable holder whose five string fields all start empty and are reassignable.
 */
package com.jalrarix.rent.beans

class MainBlockBean {
    var id = ""
    var district = ""
    var street = ""
    var broker_id = ""
    var is_cz = ""
}
