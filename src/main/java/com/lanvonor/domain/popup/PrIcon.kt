/*
 * Singleton LeftItem that is Parcelable; its parcel form is one int.
 */
package com.lanvonor.domain.popup

import android.os.Parcel
import android.os.Parcelable

object PrIcon : LeftItem() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int so that createFromParcel has a value to consume.
        out.writeInt(1)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<PrIcon> = object : Parcelable.Creator<PrIcon> {

        override fun createFromParcel(parcel: Parcel): PrIcon {
            // Reads the int back so the parcel position stays aligned, then returns the singleton.
            parcel.readInt()
            return PrIcon
        }

        override fun newArray(size: Int): Array<PrIcon?> {
            return arrayOfNulls(size)
        }
    }
}
