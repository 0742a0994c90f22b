/*
 * Holds one AI chat block's id, texts, navigation target and content items, and copies it to and
 * from an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, because a Parcel stores no field names.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class ThroughAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>
) : AiChatBlock {
    /**
     * Returns the request string under a second name and holds no value of its own.
     */
    val scenarioName: String get() = request

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        // The count is written before the items so the reader knows how many to read back; an
        // empty list writes 0 and nothing after it.
        out.writeInt(contents.size)
        contents.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ThroughAiChatBlock> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ThroughAiChatBlock {
            return ThroughAiChatBlock(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<AiChatBlock.Content?>().apply {
                    repeat(times = parcel.readInt()) {
                        add(parcel.readParcelable<AiChatBlock.Content>(ThroughAiChatBlock::class.java.classLoader))
                    }
                } as List<AiChatBlock.Content>,
            )
        }

        override fun newArray(size: Int): Array<ThroughAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }
}
