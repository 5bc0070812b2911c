/*
 * Wraps a nullable list of TpackageInfoResponse items, which stays null until assigned.
 */
package com.jalrarix.rent.beans

import java.util.ArrayList

class GetPackageListResponse {
    var list:ArrayList<TpackageInfoResponse> ? = null
}
