/*
 * Holds an e-mail chat block and its text-length bounds, and moves it through Android parcels by
 * hand. writeToParcel writes the id, four strings, the content count, each content, and then
 * minTextSize and maxTextSize. Creator.createFromParcel reads in exactly that order, so adding or
 * moving a field means changing both methods together.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class EmailAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>,
    // The server sends no length bounds for e-mail blocks, so by default any length passes.
    val minTextSize: Int = 0,
    val maxTextSize: Int = Int.MAX_VALUE
) : AiChatBlock {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
            writeString(request)
            writeString(scenario)
            writeString(navigationUrl)
            val contentNumbers = contents.size
            // The count tells the reader how many parcelables follow; three contents give the int
            // 3 followed by three parcelable records.
            writeInt(contentNumbers)
            contents.forEach { content ->
                writeParcelable(content, flags)
            }
            // The bounds are written after the contents, so the reader takes its last two ints for
            // them; the defaults 0 and Int.MAX_VALUE round-trip unchanged.
            writeInt(minTextSize)
            writeInt(maxTextSize)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EmailAiChatBlock> {
        // Contents are kept exactly as read from the parcel.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EmailAiChatBlock {
            return EmailAiChatBlock(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<AiChatBlock.Content?>(size).apply {
                        // The list is typed nullable because readParcelable can return null, and
                        // it is cast afterward with no runtime check of its elements.
                        repeat(size) {
                            val content = parcel.readParcelable<AiChatBlock.Content>(
                                EmailAiChatBlock::class.java.classLoader
                            )
                            add(content)
                        }
                    }
                } as List<AiChatBlock.Content>,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EmailAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailAiChatBlock> = Creator()
    }
}
