/*
 * Carries one AI chat block's id, name, request, scenario, navigation URL and contents as a value
 * that can travel in an Android Parcel. writeToParcel and createFromParcel share one field order,
 * so both must change together.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class FoodSnackAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>
) : AiChatBlock, Parcelable {

    companion object CREATOR : Parcelable.Creator<FoodSnackAiChatBlock> {
        override fun createFromParcel(parcel: Parcel): FoodSnackAiChatBlock {
            return FoodSnackAiChatBlock(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                (0 until parcel.readInt()).map {
                    // Reads as many items as the count just read: a count of 2 reads indices 0 and
                    // 1, and a count of 0 yields an empty list.
                    parcel.readParcelable<AiChatBlock.Content>(FoodSnackAiChatBlock::class.java.classLoader)
                } as List<AiChatBlock.Content>,
            )
        }

        override fun newArray(size: Int): Array<FoodSnackAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        // The size goes first because the reader needs it before it reads any item.
        out.writeInt(contents.size)
        contents.forEach { out.writeParcelable(it, flags) }
    }
}
