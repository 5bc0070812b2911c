/*
 * Mutable holder of two Int flags, two optional package-list wrappers and a note.
 */
package com.jalrarix.rent.beans

class PackageChooseResponse {

    var can_buy = 0
    var can_renew = 0
    /**
     * Both wrappers stay null until assigned, so readers must null-check them.
     */
    var normal_list: NormalList? = null
    var combine_list: CombineList? = null
    var master_note = ""

    class NormalList(
        val data: List<PackageInfo>,
        val note: String
    )

    class CombineList(
        val data: List<PackageInfo>,
        val note: String
    )
}
