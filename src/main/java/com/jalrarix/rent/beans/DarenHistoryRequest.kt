/*
 * Paging request for the submission history, with page starting at 1.
 */
package com.jalrarix.rent.beans

class DarenHistoryRequest {
    var page = 1
}
