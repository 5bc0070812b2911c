/*
 * Paging request for the bean log; page starts at 1.
 */
package com.jalrarix.rent.beans

class BeanLogRequest {
    var page = 1
}
