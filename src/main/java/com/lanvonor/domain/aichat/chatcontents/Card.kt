/*
 * Describes one card with an optional navigation URL, an image and a title, parcelled as two
 * strings around a serialized image.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

import co.jp.lanvonor.domain.common.ImageAggregate

data class Card(
    val navigationUrl: String?,
    val image: ImageAggregate,
    val title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(navigationUrl)
            // The image goes through Java serialization, and the reader casts it back to
            // ImageAggregate, so its runtime type must be Serializable.
            writeSerializable(image)
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card = Card(
            parcel.readString(),
            parcel.readSerializable() as ImageAggregate,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
    }
}
