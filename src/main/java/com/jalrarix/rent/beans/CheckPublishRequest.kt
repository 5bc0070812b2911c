package com.jalrarix.rent.beans

/**
 * Carries only tab; no house id is part of this request.
 */
class CheckPublishRequest {
    var tab=""    //rent sale
}
