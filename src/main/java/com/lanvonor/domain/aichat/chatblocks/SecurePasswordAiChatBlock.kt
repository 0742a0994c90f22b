/*
 * A chat block holding text-entry settings that can travel across Android Parcels. writeToParcel
 * writes the fields in a fixed order, and the nested Creator reads them back in that same order,
 * so the two must be changed together. The companion publishes the Creator as CREATOR for Android
 * to find.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class SecurePasswordAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>,
    override val minTextSize: Int,
    override val maxTextSize: Int,
    override val headerText: String,
    override val defaultValue: String,
    override val placeHolderText: String,
    override val keyboardType: AiChatBlock.Text.KeyboardType = AiChatBlock.Text.KeyboardType.DEFAULT
) : AiChatBlock, AiChatBlock.Text {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        // The count goes first so the reader knows how many Content items follow; two contents
        // write 2, then two parcelables.
        out.writeInt(contents.size)
        contents.forEach { out.writeParcelable(it, flags) }
        out.writeInt(minTextSize)
        out.writeInt(maxTextSize)
        out.writeString(headerText)
        out.writeString(defaultValue)
        out.writeString(placeHolderText)
        // The enum is stored by name, and valueOf throws if the name matches no constant.
        out.writeString(keyboardType.name)
    }

    class Creator : Parcelable.Creator<SecurePasswordAiChatBlock> {

        override fun createFromParcel(parcel: Parcel) = SecurePasswordAiChatBlock(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            (0 until parcel.readInt()).map {
                // Loads each Content with this class's loader; a null entry throws through the
                // non-null assertion.
                parcel.readParcelable<AiChatBlock.Content>(SecurePasswordAiChatBlock::class.java.classLoader)!!
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            AiChatBlock.Text.KeyboardType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<SecurePasswordAiChatBlock?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SecurePasswordAiChatBlock> = Creator()
    }
}
