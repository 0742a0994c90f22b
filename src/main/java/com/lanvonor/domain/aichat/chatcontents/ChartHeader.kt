/*
 * Holds a chart's title and subtitle and parcels them as two strings, title first.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

data class ChartHeader(
    val title: String,
    val subtitle: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<ChartHeader> {
        /**
         * The reader expects both strings to be non-null and reads the title before the subtitle,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): ChartHeader = ChartHeader(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<ChartHeader?> = arrayOfNulls(size)
    }
}
