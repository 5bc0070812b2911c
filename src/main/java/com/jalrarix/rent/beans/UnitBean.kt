/*
 * Carries two strings and an optional RoomBean list across Android Parcel boundaries.
 * writeToParcel writes the fields in a fixed order, and the framework rebuilds an instance through
 * the CREATOR companion, which calls the Parcel constructor to read them back in that same order.
 */
package com.jalrarix.rent.beans

import android.os.Parcel
import android.os.Parcelable

class UnitBean : Parcelable {

    var unitid: String = ""
    var unitnum: String = ""
    var room: ArrayList<RoomBean>? = null

    /**
     * Must read in exactly the order writeToParcel writes. A null string read back becomes an
     * empty string, so unitid and unitnum are never null after unparceling.
     */
    constructor(parcel: Parcel) {
        unitid = parcel.readString() ?: ""
        unitnum = parcel.readString() ?: ""
        // Uses RoomBean's class loader so the list elements can be recreated. A null list written
        // by writeList comes back as null.
        @Suppress("UNCHECKED_CAST")
        room = parcel.readArrayList(RoomBean::class.java.classLoader) as ArrayList<RoomBean>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitid)
        parcel.writeString(unitnum)
        parcel.writeList(room as List<*>?)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what the Android Parcelable lookup expects, and newArray returns an
     * all-null array.
     */
    companion object CREATOR : Parcelable.Creator<UnitBean> {
        override fun createFromParcel(parcel: Parcel): UnitBean {
            return UnitBean(parcel)
        }

        override fun newArray(size: Int): Array<UnitBean?> {
            return arrayOfNulls(size)
        }
    }

}
