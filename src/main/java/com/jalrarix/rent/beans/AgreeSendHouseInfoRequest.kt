/*
 * Request body with a single immutable id, fixed at construction.
 */
package com.jalrarix.rent.beans

class AgreeSendHouseInfoRequest(val id: String)
