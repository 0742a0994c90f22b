/*
 * Bundles a chat block's id, name, request, scenario, navigation URL and contents, with a
 * hand-written Parcelable mapping. writeToParcel and the private parcel constructor form a matched
 * pair over the same six values in the same order, with CREATOR as the entry point for reading.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class ProfilePhotoAiChatBlock(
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
                for (i in 0 until size) {
                    // Each item is read with this class's class loader so the concrete Content
                    // type can be resolved.
                    add(parcel.readParcelable<AiChatBlock.Content>(ProfilePhotoAiChatBlock::class.java.classLoader))
                }
            } as List<AiChatBlock.Content>
        },
    )

    override fun describeContents(): Int = 0

    /**
     * The field order here is the wire format; reordering a write without the matching read shifts
     * every later value.
     */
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
    }

    companion object CREATOR : Parcelable.Creator<ProfilePhotoAiChatBlock> {
        override fun createFromParcel(parcel: Parcel): ProfilePhotoAiChatBlock {
            return ProfilePhotoAiChatBlock(parcel)
        }

        /**
         * Gives the framework an empty typed array that it fills itself.
         */
        override fun newArray(size: Int): Array<ProfilePhotoAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }
}
