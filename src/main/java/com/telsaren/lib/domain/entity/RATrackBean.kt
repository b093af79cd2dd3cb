/*
 * Holds a track's location points, which Moshi fills from JSON and a hand-written Parcelable
 * implementation passes between Android components. writeToParcel and Creator.createFromParcel
 * must agree on one layout: a presence flag, then the size, then each RALocationBean in order.
 */
package com.telsaren.lib.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class RATrackBean(
    @Json(name = "list")//定位点
    val list: MutableList<RALocationBean>?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks a null list, so it reads back as null rather than as an empty list.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<RATrackBean> {

        override fun createFromParcel(parcel: Parcel): RATrackBean {
            val list: ArrayList<RALocationBean>? = if (parcel.readInt() == 0)
                null
            else {
                val len = parcel.readInt()
                val tmpList = ArrayList<RALocationBean>(len)
                for (i in 0 until len) {
                    // Elements are read back one by one through RALocationBean.CREATOR, in the
                    // order they were written.
                    tmpList.add(RALocationBean.CREATOR.createFromParcel(parcel))
                }
                tmpList
            }

            return RATrackBean(list)
        }

        override fun newArray(size: Int): Array<RATrackBean?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RATrackBean> = Creator()
    }
}
