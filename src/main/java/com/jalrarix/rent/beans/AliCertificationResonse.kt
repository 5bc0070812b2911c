/*
 * Certification reply holding certify_id and url, both empty strings by default.
 */
package com.jalrarix.rent.beans

class AliCertificationResonse {
    var certify_id = ""
    var url = ""
}
