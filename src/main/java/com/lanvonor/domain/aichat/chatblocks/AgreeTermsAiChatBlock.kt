/*
 * Defines a chat block made Parcelable by writing its id, four strings, a content count and then
 * each content item. Its Creator reads these back in the same order, rebuilding the list with
 * exactly the counted number of items. Being a data class, it gets equality and copy from its six
 * constructor properties.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock

data class AgreeTermsAiChatBlock(override val id: Int,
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
        // The size prefix tells createFromParcel how many items follow; an empty list writes only
        // the zero count.
        out.writeInt(contents.size)
        for (value in contents) {
            // writeParcelable records each item's class name, which is why the reader must supply
            // a class loader.
            out.writeParcelable(value, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<AgreeTermsAiChatBlock> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AgreeTermsAiChatBlock {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val request = parcel.readString()!!
            val scenario = parcel.readString()!!
            val navigationUrl = parcel.readString()!!

            val contentSize = parcel.readInt()
            // The list is typed nullable because readParcelable returns a nullable value; the
            // unchecked cast at the return reinterprets it as the non-null list type.
            val contents = ArrayList<AiChatBlock.Content?>(contentSize)
            for (i in 0 until contentSize) {
                // This class's loader resolves the class names that writeParcelable stored.
                val content = parcel.readParcelable<AiChatBlock.Content>(AgreeTermsAiChatBlock::class.java.classLoader)
                contents.add(content)
            }

            return AgreeTermsAiChatBlock(id, name, request, scenario, navigationUrl, contents as List<AiChatBlock.Content>)
        }

        override fun newArray(size: Int): Array<AgreeTermsAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }
}
