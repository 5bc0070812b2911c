/*
 * Holds one string, recommend_log_id, which stays empty until it is assigned.
 */
package com.jalrarix.rent.beans

class SendHouseCardResponse {
    var recommend_log_id: String = ""
}
