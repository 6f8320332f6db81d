/*
 * Holds one page of the user list response: the users, plus has_more, which WomanListRequest
 * treats as another page existing when it equals 1. Its parcel form is the item count, then each
 * item's own parcel form in order, then has_more. Creator reads these back in that same order.
 */
package com.torlenor.xiaoju.customer.publish.girl

import android.os.Parcel
import android.os.Parcelable
import com.torlenor.xiaoju.network.model.BaseInfo

data class WomanBlock(
        val list: ArrayList<UserGirlInfo>,
        val has_more: Int

) : BaseInfo(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val itemTotal = list.size
        dest.writeInt(itemTotal)

        // Each item writes itself with flags 0. The Creator relies on the count written above to
        // know how many items to read.
        for (i in 0 until itemTotal) {
            list[i].writeToParcel(dest,0)
        }

        dest.writeInt(has_more)
    }

    class Creator : Parcelable.Creator<WomanBlock> {
        override fun createFromParcel(parcel: Parcel): WomanBlock? {

            // 解析 itemTotal
            val itemTotal = parcel.readInt()

            // 解析 data
            val dataList = ArrayList<UserGirlInfo>(itemTotal)
            for (i in 0 until itemTotal) {
                dataList.add(UserGirlInfo.CREATOR.createFromParcel(parcel))
            }

            // has_more comes after all the items, so it can be read only once every item's data
            // has been consumed.
            val has_more = parcel.readInt()

            return WomanBlock(dataList, has_more)
        }

        override fun newArray(size: Int): Array<WomanBlock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WomanBlock> = Creator()
    }

}
