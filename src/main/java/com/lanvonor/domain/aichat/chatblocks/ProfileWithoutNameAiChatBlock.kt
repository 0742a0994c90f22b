/*
 * Holds a chat block like the others in this package plus a residence option id, and moves it
 * through a Parcel. writeToParcel lays out the id, four strings, the content count, each content,
 * then residenceOptionId; the private constructor, reached via CREATOR, reads them in that order.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class ProfileWithoutNameAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>,
    val residenceOptionId: Int,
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
                // Loops over the count read just before, so the final readInt for
                // residenceOptionId only lands correctly once all contents are consumed.
                for (i in 0 until size) {
                    add(parcel.readParcelable<AiChatBlock.Content>(ProfileWithoutNameAiChatBlock::class.java.classLoader))
                }
            } as List<AiChatBlock.Content>
        },
        parcel.readInt(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(request)
        parcel.writeString(scenario)
        parcel.writeString(navigationUrl)
        parcel.writeInt(contents.size)
        contents.forEach { content ->
            parcel.writeParcelable(content, flags)
        }
        // Written after the contents list to match the constructor's final readInt; moving it
        // earlier would make the reader take it as the list size.
        parcel.writeInt(residenceOptionId)
    }

    companion object CREATOR : Parcelable.Creator<ProfileWithoutNameAiChatBlock> {
        override fun createFromParcel(parcel: Parcel): ProfileWithoutNameAiChatBlock {
            return ProfileWithoutNameAiChatBlock(parcel)
        }

        override fun newArray(size: Int): Array<ProfileWithoutNameAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }
}
