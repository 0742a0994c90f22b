/*
 * Stores one labelled Long value of the kind listed in Configuration.gridLines, and parcels the
 * label before the value so that each nested read in Configuration.createFromParcel consumes
 * exactly one line.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

data class GridLine(
    val text: String,
    val value: Long
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeString(text)
            writeLong(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GridLine> {
        override fun createFromParcel(parcel: Parcel): GridLine =
            with(parcel) {
                // The read order must mirror writeToParcel, string first and then long; !! fails
                // if the string is missing.
                GridLine(
                    text = readString()!!,
                    value = readLong()
                )
            }

        override fun newArray(size: Int): Array<GridLine?> = arrayOfNulls(size)
    }
}
