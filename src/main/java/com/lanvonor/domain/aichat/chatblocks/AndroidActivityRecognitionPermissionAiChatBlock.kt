/*
 * Implements a chat block with the same shape as the other blocks in this package: an id, name,
 * request, scenario, navigation URL and a list of content items. Parceling writes the scalar
 * fields first, then the item count, then each item with its class name. The Creator consumes the
 * Parcel in that identical order, so any field added or reordered must change both methods
 * together.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock

data class AndroidActivityRecognitionPermissionAiChatBlock(override val id: Int,
                                                           override val name: String,
                                                           override val request: String,
                                                           override val scenario: String,
                                                           override val navigationUrl: String,
                                                           override val contents: List<AiChatBlock.Content>)
    : AiChatBlock, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        // Count goes first so the reader knows how many items to read; a count of zero leaves the
        // list empty.
        out.writeInt(contents.size)
        for (value in contents) {
            // Each item is written with its class name so that readParcelable can instantiate the
            // concrete Content type.
            out.writeParcelable(value, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<AndroidActivityRecognitionPermissionAiChatBlock> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AndroidActivityRecognitionPermissionAiChatBlock {
            val id = parcel.readInt()
            // The !! asserts non-null strings, matching the non-null constructor parameters that
            // writeToParcel wrote from.
            val name = parcel.readString()!!
            val request = parcel.readString()!!
            val scenario = parcel.readString()!!
            val navigationUrl = parcel.readString()!!

            val contentSize = parcel.readInt()
            // The capacity equals the stored count, and the element type is nullable because
            // readParcelable's result is nullable.
            val contents = ArrayList<AiChatBlock.Content?>(contentSize)
            for (i in 0 until contentSize) {
                // The loader of this block class resolves the stored Content class names; each
                // loop pass consumes exactly one item.
                val content = parcel.readParcelable<AiChatBlock.Content>(AndroidActivityRecognitionPermissionAiChatBlock::class.java.classLoader)
                contents.add(content)
            }

            // The unchecked cast changes only the static list type; no per-element check is
            // performed.
            return AndroidActivityRecognitionPermissionAiChatBlock(id, name, request, scenario, navigationUrl, contents as List<AiChatBlock.Content>)
        }

        override fun newArray(size: Int): Array<AndroidActivityRecognitionPermissionAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }
}
