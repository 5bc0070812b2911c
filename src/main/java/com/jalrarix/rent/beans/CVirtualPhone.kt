/*
 * Wraps a single virtual phone number string.
 */
package com.jalrarix.rent.beans

data class CVirtualPhone(val virtual_phone: String)
