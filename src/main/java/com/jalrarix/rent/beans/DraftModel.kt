/*
 * Wraps a nullable list of house detail responses, which stays null until it is assigned.
 */
package com.jalrarix.rent.beans

import java.util.ArrayList

class DraftModel {

    var draftModel : ArrayList<GetHouseDetailResponse> ?=null
}
