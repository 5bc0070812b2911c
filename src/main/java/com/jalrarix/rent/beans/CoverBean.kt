/*
 * Parcelable image entry made of a cover flag and a URL. The Parcel constructor reads the fields
 * in the same order that writeToParcel writes them, and CREATOR lets Android rebuild instances and
 * arrays from a Parcel.
 */
package com.jalrarix.rent.beans

import android.os.Parcel
import android.os.Parcelable

class CoverBean() : Parcelable {
    var isCover = false
    var url = ""

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, matching the 1 written for a cover.
        isCover = parcel.readByte() != 0.toByte()
        url = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isCover) 1 else 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoverBean> {
        override fun createFromParcel(parcel: Parcel): CoverBean {
            return CoverBean(parcel)
        }

        override fun newArray(size: Int): Array<CoverBean?> {
            return arrayOfNulls(size)
        }
    }

}
