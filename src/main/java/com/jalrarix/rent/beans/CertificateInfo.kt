/*
 * Serializable record of a house's certificate check, with its status code and name, disable time
 * and switch all held as strings.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

data class CertificateInfo(val house_id: String,
                           val check_status: String,
                           val disable_time: String,
                           val check_status_name: String,
                           val cert_switch: String
                           ) : Serializable
