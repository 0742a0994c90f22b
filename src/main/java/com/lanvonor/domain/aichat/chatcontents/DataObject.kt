/*
 * Holds a text label with a Long value and copies both into a Parcel, text first, so
 * createFromParcel can read them back in that order.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

data class DataObject(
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

    companion object CREATOR : Parcelable.Creator<DataObject> {
        override fun createFromParcel(parcel: Parcel): DataObject =
            with(parcel) {
                // The read order mirrors writeToParcel; text is declared non-null, so !! turns a
                // missing string into a NullPointerException.
                DataObject(
                    text = readString()!!,
                    value = readLong()
                )
            }

        override fun newArray(size: Int): Array<DataObject?> = arrayOfNulls(size)
    }
}
