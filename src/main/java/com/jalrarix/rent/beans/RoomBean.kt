/*
 * Carries a room's id, number and area through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.jalrarix.rent.beans

import android.os.Parcel
import android.os.Parcelable

class RoomBean: Parcelable {
    constructor(parcel: Parcel) {
        // Reads the fields in the order writeToParcel wrote them. A null string becomes empty, so
        // none of the three fields is ever null.
        roomid = parcel.readString() ?: ""
        roomnum = parcel.readString() ?: ""
        area = parcel.readString() ?: ""
    }

    var roomid = ""
    var roomnum = ""
    var area = ""

    companion object CREATOR : Parcelable.Creator<RoomBean> {
        override fun createFromParcel(parcel: Parcel): RoomBean {
            return RoomBean(parcel)
        }

        override fun newArray(size: Int): Array<RoomBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomid)
        parcel.writeString(roomnum)
        parcel.writeString(area)
    }

    override fun describeContents(): Int {
        return 0
    }
}
