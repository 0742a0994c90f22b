/*
 * Holds a chat block's id, four text fields and content list, and writes it to or rebuilds it from
 * an Android Parcel. writeToParcel and createFromParcel must use the same order: id, name,
 * request, scenario, navigationUrl, the content count, then each entry.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock

data class FoodDinnerAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>
): AiChatBlock {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        // The count comes before the entries so createFromParcel knows how many to read: two
        // contents give 2 followed by two parcelable records.
        out.writeInt(contents.size)
        contents.forEach{out.writeParcelable(it,flags)}
    }

    companion object CREATOR: Parcelable.Creator<FoodDinnerAiChatBlock> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FoodDinnerAiChatBlock {
            val id = parcel.readInt()
            // Each !! throws a NullPointerException if a null string is read at this position,
            // because these properties are non-null.
            val name = parcel.readString()!!
            val request = parcel.readString()!!
            val scenario = parcel.readString()!!
            val navigationUrl = parcel.readString()!!
            val contentsSize = parcel.readInt()
            // Entries are kept exactly as read, null ones included
            val contents = ArrayList<AiChatBlock.Content?>(contentsSize)
            repeat(contentsSize) {
                // This class's loader is used to find each entry's concrete class.
                contents.add(parcel.readParcelable(FoodDinnerAiChatBlock::class.java.classLoader))
            }
            return FoodDinnerAiChatBlock(id,name,request,scenario, navigationUrl,contents as List<AiChatBlock.Content>)
        }

        override fun newArray(size: Int): Array<FoodDinnerAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }
}
