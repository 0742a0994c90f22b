/*
 * Holds the same six block fields as the other block types and converts them to and from a Parcel.
 * The write side puts four strings after the id, then a count and that many content parcelables.
 * createFromParcel reads the stream in exactly that sequence, so reordering either side corrupts
 * every later field.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class NativeNavigationContinueAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>
) : AiChatBlock, Parcelable {
    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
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
        contents.forEach { out.writeParcelable(it, flags) }
    }

    companion object CREATOR: Parcelable.Creator<NativeNavigationContinueAiChatBlock> {
        override fun createFromParcel(parcel: Parcel): NativeNavigationContinueAiChatBlock {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val request = parcel.readString()!!
            val scenario = parcel.readString()!!
            val navigationUrl = parcel.readString()!!
            // This count sets how many content items the loop below reads, and with 0 the list is
            // empty and nothing more is read.
            val contentsSize = parcel.readInt()
            val contentsList = List(contentsSize) {
                parcel.readParcelable<AiChatBlock.Content>(NativeNavigationContinueAiChatBlock::class.java.classLoader)
            } as List<AiChatBlock.Content>

            return NativeNavigationContinueAiChatBlock(
                id = id,
                name = name,
                request = request,
                scenario = scenario,
                navigationUrl = navigationUrl,
                contents = contentsList
            )
        }

        override fun newArray(size: Int): Array<NativeNavigationContinueAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }
}
