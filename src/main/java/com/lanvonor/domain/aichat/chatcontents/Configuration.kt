/*
 * Carries a min/max range of Long values plus a list of grid lines, and flattens them into a
 * Parcel so CREATOR can rebuild an equal Configuration; both sides must use the same field order.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

data class Configuration(
    val min: Long,
    val max: Long,
    val gridLines: List<GridLine>
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeLong(min)
            writeLong(max)
            // The count goes before the lines so the reader knows how many GridLine records
            // follow, e.g. two lines write min, max, 2, then two string/long pairs; an empty list
            // writes just 0.
            writeInt(gridLines.size)
            gridLines.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Configuration> {
        override fun createFromParcel(parcel: Parcel): Configuration =
            with(parcel) {
                val min = readLong()
                val max = readLong()
                val size = readInt()
                val gridLines = List(size) { GridLine.createFromParcel(parcel) }
                Configuration(min, max, gridLines)
            }

        override fun newArray(size: Int): Array<Configuration?> = arrayOfNulls(size)
    }
}
