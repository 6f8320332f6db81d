/*
 * Holds one user row of the selection list: coach_uid, which the screens match users by, some
 * profile fields, and a check flag. It is Parcelable so that lists of it can travel in Bundles.
 */
package com.torlenor.xiaoju.customer.publish.girl

import android.os.Parcel
import android.os.Parcelable
import com.solnevel.beyond.core.IModel

class UserGirlInfo() : IModel, Parcelable {

    var coach_uid: Long? = 0
    var age: Int = 0
    var sex: Int = 0
    var nickname: String? = null
    var face: String? = null
    /**
     * Selection state, flipped by item clicks and by the select-all toggle in WomanListFragment.
     */
    var check = false

    /**
     * Writes a single int 1. The Creator reads that int and, because it is nonzero, returns a new
     * instance that has default field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserGirlInfo> {
        override fun createFromParcel(parcel: Parcel): UserGirlInfo? {
            if (parcel.readInt() != 0) {
                return UserGirlInfo()
            } else {
                return null
            }
        }

        override fun newArray(size: Int): Array<UserGirlInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGirlInfo> = Creator()
    }
}
