/*
 * Carries one chat block's id, name, request, scenario, navigation URL and content list, and lets
 * Android copy it through a Parcel. writeToParcel lays down the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * The list is sent as a count followed by that many Content parcelables.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class AppCloseAiChatBlock(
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
            // Writing the size first tells the reader how many items follow; for two contents the
            // parcel holds 2, then two Content entries.
            writeInt(contentNumbers)
            contents.forEach { content ->
                writeParcelable(content, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppCloseAiChatBlock> {
        // Contents are kept exactly as read from the parcel.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AppCloseAiChatBlock {
            return AppCloseAiChatBlock(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<AiChatBlock.Content?>(size).apply {
                        repeat(size) {
                            val content = parcel.readParcelable<AiChatBlock.Content>(
                                AppCloseAiChatBlock::class.java.classLoader
                            )
                            add(content)
                        }
                    }
                } as List<AiChatBlock.Content>
            )
        }

        override fun newArray(size: Int): Array<AppCloseAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppCloseAiChatBlock> = Creator()
    }
}
