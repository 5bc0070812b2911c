/*
 * A mutable holder for a single string id, empty by default.
 */
package com.jalrarix.rent.beans

class SchoolClickRequest {

    /**
     * id : 1
     */

    var id: String = ""
}
