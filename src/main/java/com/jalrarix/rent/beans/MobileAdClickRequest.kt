/*
 * Request holding a single read-only id string, set when it is built.
 */
package com.jalrarix.rent.beans

class MobileAdClickRequest(val id: String)
