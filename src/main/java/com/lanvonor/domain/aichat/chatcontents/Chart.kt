/*
 * Pairs a chart header with its body and parcels them by delegation. Header fields are written
 * first and body fields after, and createFromParcel reads them back in that same order from one
 * shared parcel.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

data class Chart(
    val chartHeader: ChartHeader,
    val chartBody: ChartBody
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        chartHeader.writeToParcel(out, flags)
        chartBody.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<Chart> {
        override fun createFromParcel(parcel: Parcel): Chart = Chart(
            ChartHeader.createFromParcel(parcel),
            ChartBody.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Chart?> = arrayOfNulls(size)
    }
}
