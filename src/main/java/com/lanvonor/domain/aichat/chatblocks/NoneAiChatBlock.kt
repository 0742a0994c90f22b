/*
 * Represents a chat block with the shared id, name, request, scenario, navigation URL and
 * contents, and serialises it through Android's Parcel mechanism. writeToParcel and the CREATOR
 * companion mirror each other field by field, so a field that is added or moved must be handled in
 * both.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class NoneAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>
) : AiChatBlock, Parcelable {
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
        // Each content item is written with its own writeParcelable call, which records the item's
        // class so the reader can rebuild it.
        contents.forEach { out.writeParcelable(it, flags) }
    }

    companion object CREATOR: Parcelable.Creator<NoneAiChatBlock> {
        override fun createFromParcel(parcel: Parcel): NoneAiChatBlock {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val request = parcel.readString()!!
            val scenario = parcel.readString()!!
            val navigationUrl = parcel.readString()!!
            val contentsSize = parcel.readInt()
            val contentsList = List(contentsSize) {
                parcel.readParcelable<AiChatBlock.Content>(NoneAiChatBlock::class.java.classLoader)
            } as List<AiChatBlock.Content>

            return NoneAiChatBlock(
                id = id,
                name = name,
                request = request,
                scenario = scenario,
                navigationUrl = navigationUrl,
                contents = contentsList
            )
        }

        /**
         * Supplies a null-filled array of the requested size, as Parcelable.Creator requires for
         * array unmarshalling.
         */
        override fun newArray(size: Int): Array<NoneAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }
}
