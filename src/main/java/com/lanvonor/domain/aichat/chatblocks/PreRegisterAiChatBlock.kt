/*
 * Carries one chat block's id, texts, navigation URL and content list and implements Parcelable by
 * hand. writeToParcel emits the fields in a fixed order, and CREATOR rebuilds the block through
 * the private parcel constructor, which must read them back in exactly that order.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class PreRegisterAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>,
) : AiChatBlock, Parcelable {

    // Parcelable 구현을 위한 생성자
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<AiChatBlock.Content?>(size).apply {
                // Reads as many Content items as writeToParcel counted, resolving each
                // implementation with this class's class loader.
                for (i in 0 until size) {
                    add(parcel.readParcelable<AiChatBlock.Content>(PreRegisterAiChatBlock::class.java.classLoader))
                }
            } as List<AiChatBlock.Content>
        },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(request)
        parcel.writeString(scenario)
        parcel.writeString(navigationUrl)
        // The size goes first so the reader knows how many Parcelables follow; an empty list
        // writes 0 and no items.
        parcel.writeInt(contents.size)
        contents.forEach { content ->
            parcel.writeParcelable(content, flags)
        }
    }

    /**
     * Must be named CREATOR for Android to find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PreRegisterAiChatBlock> {
        override fun createFromParcel(parcel: Parcel): PreRegisterAiChatBlock {
            return PreRegisterAiChatBlock(parcel)
        }

        override fun newArray(size: Int): Array<PreRegisterAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }
}
