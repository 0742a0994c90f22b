/*
 * Carries an AI chat block's id, name, request, scenario, navigation URL and contents, and writes
 * and rebuilds them through an Android Parcel. The reader in CREATOR must consume fields in
 * exactly the order writeToParcel emits them. getScenarioName exposes the request value.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

data class GoalStepCountsAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>
) : AiChatBlock, Parcelable {

    companion object CREATOR : Parcelable.Creator<GoalStepCountsAiChatBlock> {
        override fun createFromParcel(parcel: Parcel): GoalStepCountsAiChatBlock {
            return GoalStepCountsAiChatBlock(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                (0 until parcel.readInt()).map {
                    // This class's class loader is passed so the Parcel can locate the creator for
                    // each content item.
                    parcel.readParcelable<AiChatBlock.Content>(GoalStepCountsAiChatBlock::class.java.classLoader)
                } as List<AiChatBlock.Content>,
            )
        }

        override fun newArray(size: Int): Array<GoalStepCountsAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The scenario name is carried in the request field.
    fun getScenarioName(): String {
        // The scenario property is not consulted here.
        return request
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        // Writing three items puts 3 here, then three parcelables that the reader loops over.
        out.writeInt(contents.size)
        contents.forEach { out.writeParcelable(it, flags) }
    }
}
