/*
 * Holds one virtual_phone string as an immutable value.
 */
package com.jalrarix.rent.beans

data class VPhone(val virtual_phone: String)
