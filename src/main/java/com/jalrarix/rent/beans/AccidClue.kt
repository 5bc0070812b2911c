/*
 * Nullable clue ids and raidsys values, defaulting to empty strings or zero.
 */
package com.jalrarix.rent.beans

data class AccidClue(val ce_id: String? = "", val base_id: String? = "", val role_id: String? = "",
                      val raidsys: Int? = 0, val raidsys_view: Int? = 0)
