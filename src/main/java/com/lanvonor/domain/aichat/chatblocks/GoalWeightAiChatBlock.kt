/*
 * Holds an AI chat block's id, name, request, scenario, navigation URL and content list, and moves
 * it through an Android Parcel. writeToParcel writes the fields and CREATOR reads them back in the
 * same sequence. A mismatch would shift every later read.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class GoalWeightAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>
) : AiChatBlock, Parcelable {

    companion object CREATOR : Parcelable.Creator<GoalWeightAiChatBlock> {
        override fun createFromParcel(parcel: Parcel): GoalWeightAiChatBlock {
            // The four readString calls expect non-null strings, which holds because the matching
            // properties are non-null and are written as such.
            return GoalWeightAiChatBlock(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                (0 until parcel.readInt()).map {
                    parcel.readParcelable<AiChatBlock.Content>(GoalWeightAiChatBlock::class.java.classLoader)
                } as List<AiChatBlock.Content>,
            )
        }

        override fun newArray(size: Int): Array<GoalWeightAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The scenario name is carried in the request field.
    fun getScenarioName(): String {
        return request
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        // A count of 0 writes no items, and the reader then maps over an empty range.
        out.writeInt(contents.size)
        contents.forEach { out.writeParcelable(it, flags) }
    }
}
