/*
 * Holds a chat block for password entry that carries the shared block fields plus the text-input
 * settings from AiChatBlock.Text. It is written to and rebuilt from an Android Parcel.
 * writeToParcel emits the shared fields and the content list first, then the text-size limits, the
 * three strings and the keyboard type. Creator reads them back in exactly that order, so both
 * sides must change together.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatBlock.Content

data class PasswordAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<Content>,

    override val minTextSize: Int = 0,
    override val maxTextSize: Int = 255,
    override val headerText: String = "",
    override val defaultValue: String = "",
    override val placeHolderText: String = "",
    override val keyboardType: AiChatBlock.Text.KeyboardType = AiChatBlock.Text.KeyboardType.DEFAULT
) : AiChatBlock, AiChatBlock.Text {
    /**
     * Each readInt or readString consumes the next value, so the argument order here must mirror
     * writeToParcel line by line.
     */
    class Creator : Parcelable.Creator<PasswordAiChatBlock> {
        override fun createFromParcel(parcel: Parcel): PasswordAiChatBlock {
            return PasswordAiChatBlock(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                request = parcel.readString()!!,
                scenario = parcel.readString()!!,
                navigationUrl = parcel.readString()!!,
                contents = List(parcel.readInt()) {
                    parcel.readParcelable(
                        PasswordAiChatBlock::class.java.classLoader
                    ) as AiChatBlock.Content?
                } as List<AiChatBlock.Content>,
                minTextSize = parcel.readInt(),
                maxTextSize = parcel.readInt(),
                headerText = parcel.readString()!!,
                defaultValue = parcel.readString()!!,
                placeHolderText = parcel.readString()!!,
                keyboardType = AiChatBlock.Text.KeyboardType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PasswordAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Defaulted fields are still written, so the reader can rely on a fixed layout: for example,
     * maxTextSize 255 is stored even when it was never set.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        // The size goes first so Creator can build the content list with exactly that many
        // readParcelable calls.
        out.writeInt(contents.size)
        contents.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(minTextSize)
        out.writeInt(maxTextSize)
        out.writeString(headerText)
        out.writeString(defaultValue)
        out.writeString(placeHolderText)
        out.writeString(keyboardType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordAiChatBlock> = Creator()
    }
}
