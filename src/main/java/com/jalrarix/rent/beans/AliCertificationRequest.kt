/*
 * Certification body: cert_name, cert_no and broker_id, all empty until set.
 */
package com.jalrarix.rent.beans

/**
 * 实名认证请求
 */
class AliCertificationRequest {
    var cert_name = ""
    var cert_no = ""
    var broker_id = ""
}
