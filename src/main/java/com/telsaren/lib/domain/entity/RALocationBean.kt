/*
 * Holds two nullable coordinates that Moshi can read from JSON and that can also be passed through
 * an Android Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order, coor_x then coor_y. Each field is an int presence flag, followed by the double only when
 * the flag is 1.
 */
package com.telsaren.lib.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RALocationBean (
    /**
     * 经度
     */
    @Json(name = "coor_x")
    val coor_x: Double?,
    /**
     * 纬度
     */
    @Json(name = "coor_y")
    val coor_y: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag keeps null distinct from every double. For example, coor_x null and coor_y 2.5
        // write 0, then 1, then 2.5.
        if (this.coor_x == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.coor_x)
        }
        if (this.coor_y == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.coor_y)
        }
    }

    class Creator : Parcelable.Creator<RALocationBean> {
        override fun createFromParcel(source: Parcel): RALocationBean {
            return RALocationBean(
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<RALocationBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RALocationBean> = Creator()
    }
}
