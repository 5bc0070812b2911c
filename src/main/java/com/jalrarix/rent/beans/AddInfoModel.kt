/*
 * Serializable holder of credit images plus contract and identity details; every field is nullable
 * and stays null until set.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

class AddInfoModel : Serializable {
    var credit_image: ArrayList<String>? = null
    var contract_type: String? = null
    var identity_card_name: String? = null
    var identity_card_number: String? = null
    var contract_number: String? = null
    var land_right_number: String? = null
}
