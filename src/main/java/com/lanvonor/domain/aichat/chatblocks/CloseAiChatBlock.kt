/*
 * Holds a chat block's id, name, request, scenario, navigation URL and contents, and serializes
 * them to and from an Android Parcel. writeToParcel writes the five scalar fields, then the list
 * size, then each Content; createFromParcel must read in exactly that sequence or every later
 * field shifts. Neither side adds any state of its own.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class CloseAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>
) : AiChatBlock {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
            writeString(request)
            writeString(scenario)
            writeString(navigationUrl)
            val contentNumbers = contents.size
            writeInt(contentNumbers)
            contents.forEach { content ->
                writeParcelable(content, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CloseAiChatBlock> {
        // Contents are kept exactly as read from the parcel.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CloseAiChatBlock {
            // Each readString is asserted non-null with !!, so a parcel whose string slot holds
            // null makes construction throw a NullPointerException.
            return CloseAiChatBlock(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<AiChatBlock.Content?>(size).apply {
                        repeat(size) {
                            // The class loader of this class is passed so the Parcel can resolve
                            // whichever Content implementation was written.
                            val content = parcel.readParcelable<AiChatBlock.Content>(
                                CloseAiChatBlock::class.java.classLoader
                            )
                            add(content)
                        }
                    }
                } as List<AiChatBlock.Content>
            )
        }

        override fun newArray(size: Int): Array<CloseAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloseAiChatBlock> = Creator()
    }
}
