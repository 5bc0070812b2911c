/*
 * Result of a payment check, kept as a status string and a message that both start empty.
 */
package com.jalrarix.rent.beans

class CheckPayResponse {
    var status = ""
    var msg = ""
}
