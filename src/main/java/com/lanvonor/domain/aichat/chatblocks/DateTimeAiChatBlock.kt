/*
 * Carries the six common AiChatBlock fields and nothing more, parceled by hand. writeToParcel
 * emits id, name, request, scenario, navigationUrl, then the content count and each content, and
 * Creator reads the same sequence back. Both sides must change together, or later reads misalign.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class DateTimeAiChatBlock(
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
            // Written ahead of the items so createFromParcel can size its list and loop that many
            // times; three contents write 3, then three parcelables.
            writeInt(contentNumbers)
            contents.forEach { content ->
                writeParcelable(content, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DateTimeAiChatBlock> {
        // Contents are kept exactly as read from the parcel.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DateTimeAiChatBlock {
            return DateTimeAiChatBlock(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<AiChatBlock.Content?>(size).apply {
                        repeat(size) {
                            // The class loader of this block resolves the written Content
                            // subclass.
                            val content = parcel.readParcelable<AiChatBlock.Content>(
                                DateTimeAiChatBlock::class.java.classLoader
                            )
                            add(content)
                        }
                    }
                } as List<AiChatBlock.Content>
            )
        }

        /**
         * Android uses this for typed arrays of this block; every slot starts null.
         */
        override fun newArray(size: Int): Array<DateTimeAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateTimeAiChatBlock> = Creator()
    }
}
