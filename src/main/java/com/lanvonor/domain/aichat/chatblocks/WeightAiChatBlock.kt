/*
 * Holds a weight-entry chat block, made of the shared block fields plus a numeric range, unit,
 * default value and skip flag, and copies it through an Android Parcel. The writer and the CREATOR
 * reader walk the fields in one fixed order. The content list is stored as a count followed by
 * that many items, and the number fields come after it.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class WeightAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>,
    override val min: Float,
    override val max: Float,
    override val unit: String,
    override val defaultValue: Float,
    override val isSkippable: Boolean = false
) : AiChatBlock, AiChatBlock.Number {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        out.writeInt(contents.size)
        contents.forEach {
            out.writeParcelable(it, flags)
        }
        // These fields sit after the content items, so the reader reaches them only after it has
        // consumed exactly contents.size items.
        out.writeFloat(min)
        out.writeFloat(max)
        out.writeString(unit)
        out.writeFloat(defaultValue)
        // The Boolean is stored as an Int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(if (isSkippable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WeightAiChatBlock> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WeightAiChatBlock {
            return WeightAiChatBlock(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<AiChatBlock.Content?>().apply {
                    repeat(times = parcel.readInt()) {
                        add(parcel.readParcelable<AiChatBlock.Content>(WeightAiChatBlock::class.java.classLoader))
                    }
                } as List<AiChatBlock.Content>,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WeightAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }

}
