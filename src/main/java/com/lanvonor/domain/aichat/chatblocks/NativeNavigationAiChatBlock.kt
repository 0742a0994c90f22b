/*
 * Carries one chat block's id, name, request, scenario, navigation URL and content list, and
 * flattens it into an Android Parcel and back. writeToParcel emits the fields in a fixed order,
 * with the content count ahead of the items. The CREATOR reads them back in that same order, so
 * both methods must change together.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class NativeNavigationAiChatBlock(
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

    /**
     * A two-item contents list writes the int 2 and then two parcelables, while an empty list
     * writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        out.writeInt(contents.size)
        contents.forEach { out.writeParcelable(it, flags) }
    }

    companion object CREATOR: Parcelable.Creator<NativeNavigationAiChatBlock> {
        override fun createFromParcel(parcel: Parcel): NativeNavigationAiChatBlock {
            val id = parcel.readInt()
            // The non-null assertion throws if the parcel holds a null string at this position.
            val name = parcel.readString()!!
            val request = parcel.readString()!!
            val scenario = parcel.readString()!!
            val navigationUrl = parcel.readString()!!
            val contentsSize = parcel.readInt()
            val contentsList = List(contentsSize) {
                // Each item is resolved with this class's loader.
                parcel.readParcelable<AiChatBlock.Content>(NativeNavigationAiChatBlock::class.java.classLoader)
            } as List<AiChatBlock.Content>

            return NativeNavigationAiChatBlock(
                id = id,
                name = name,
                request = request,
                scenario = scenario,
                navigationUrl = navigationUrl,
                contents = contentsList
            )
        }

        override fun newArray(size: Int): Array<NativeNavigationAiChatBlock?> {
            return arrayOfNulls(size)
        }

    }
}
