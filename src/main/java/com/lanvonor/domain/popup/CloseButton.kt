/*
 * Singleton top-right close button that can travel through a Parcel. Writing stores one
 * placeholder int, and reading returns the same shared instance.
 */
package com.lanvonor.domain.popup

import android.os.Parcel
import android.os.Parcelable

/**
 * RightItem
 * 右上配置のクローズボタン
 */
object CloseButton : RightItem(), Parcelable {
    @JvmField
    val CREATOR: Parcelable.Creator<CloseButton> = Creator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<CloseButton> {
        override fun createFromParcel(parcel: Parcel): CloseButton {
            // The placeholder int is consumed so that the parcel read position stays aligned.
            parcel.readInt()
            return CloseButton
        }

        override fun newArray(size: Int): Array<CloseButton?> {
            return arrayOfNulls(size)
        }
    }
}
