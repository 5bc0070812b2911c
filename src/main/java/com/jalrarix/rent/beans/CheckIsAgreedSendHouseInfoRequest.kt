/*
 * Request body carrying one immutable id, set when constructed.
 */
package com.jalrarix.rent.beans

class CheckIsAgreedSendHouseInfoRequest(val id: String)
