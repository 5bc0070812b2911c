/*
 * Carries a building's id, number and list of UnitBean entries through an Android Parcel, which
 * must be read in the same order it is written.
 */
package com.jalrarix.rent.beans

import android.os.Parcel
import android.os.Parcelable

class BuildBean(parcel: Parcel) : Parcelable {
    var buildingid = ""
    var buildingnum = ""
    var unit: ArrayList<UnitBean>? = null

    /**
     * The fields are read in the order writeToParcel writes them, so reordering either side would
     * swap the id and the number.
     */
    init {
        // A null string in the parcel becomes an empty string, so these two fields are never null.
        buildingid = parcel.readString() ?: ""
        buildingnum = parcel.readString() ?: ""
        // UnitBean's class loader is needed to rebuild the list's elements, and a list written as
        // null is read back as null.
        unit = parcel.readArrayList(UnitBean::class.java.classLoader) as ArrayList<UnitBean>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buildingid)
        parcel.writeString(buildingnum)
        parcel.writeList(unit as List<*>?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuildBean> {
        override fun createFromParcel(parcel: Parcel): BuildBean {
            return BuildBean(parcel)
        }

        override fun newArray(size: Int): Array<BuildBean?> {
            return arrayOfNulls(size)
        }
    }

}
