/*
 * Carries a dial record made of ids, URLs, a name, an ordering, a size and installed/current
 * flags, and lets it pass through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order to rebuild the object.
 */
package com.telsaren.lib.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class RADeviceDialBean(
    var id: Int = 0,
    var adapterId: Int = 0,
    var fileUrl: String? = null,
    var name: String? = null,
    var picUrl: String? = null,
    var order: Int = 0,
    var customId: Int = 0,
    var dialWight: Int = 0,
    var dialHeight: Int = 0,
    var isInstalled: Boolean = false,
    var isCurrent: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Any change to the fields or their order here must be mirrored in createFromParcel, or later
     * values are read from the wrong slots. Booleans are written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(adapterId)
        parcel.writeString(fileUrl)
        parcel.writeString(name)
        parcel.writeString(picUrl)
        parcel.writeInt(order)
        parcel.writeInt(customId)
        parcel.writeInt(dialWight)
        parcel.writeInt(dialHeight)
        parcel.writeInt(if (isInstalled) 1 else 0)
        parcel.writeInt(if (isCurrent) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RADeviceDialBean> {
        /**
         * Reads the fields in exactly the write order, and any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): RADeviceDialBean {
            return RADeviceDialBean(
                id = parcel.readInt(),
                adapterId = parcel.readInt(),
                fileUrl = parcel.readString(),
                name = parcel.readString(),
                picUrl = parcel.readString(),
                order = parcel.readInt(),
                customId = parcel.readInt(),
                dialWight = parcel.readInt(),
                dialHeight = parcel.readInt(),
                isInstalled = parcel.readInt() != 0,
                isCurrent = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RADeviceDialBean?> = arrayOfNulls(size)
    }
}
