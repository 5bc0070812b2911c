/*
 * Wraps a nullable list of PushCustomerInfo items, which stays null until assigned.
 */
package com.jalrarix.rent.beans

import java.util.ArrayList

class GetPushListResponse {
    var list:ArrayList<PushCustomerInfo>? = null;
}
