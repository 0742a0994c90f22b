/*
 * Describes a chat block in which the user picks several options, each with a code, name, selected
 * flag and mutable order, bounded by min and max, and lets it pass through an Android Parcel.
 * writeToParcel writes the shared block fields, then the content list, then min, max and the
 * options. The nested Creator classes read those values back in the same order. Any field added or
 * moved must change the writer and the reader together.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatBlock.Content

data class OrderedMultipleSelectAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<Content>,

    val min: Int,
    val max: Int,
    val options: List<Option>,
) : AiChatBlock {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(request)
        out.writeString(scenario)
        out.writeString(navigationUrl)
        // The count is written first so the reader knows how many Content entries to read with
        // List(size).
        out.writeInt(contents.size)
        contents.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(min)
        out.writeInt(max)
        out.writeInt(options.size)
        options.forEach {
            // Options are written inline with their own writeToParcel rather than writeParcelable,
            // so no class name is stored; the reader must call Option.CREATOR directly and not
            // readParcelable.
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Option(
        val code: String,
        val name: String,
        val isSelected: Boolean,
        var order: Int = 0
    ) :  Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(code)
            out.writeString(name)
            // Parcel has no boolean slot here, so true becomes 1 and false becomes 0; the reader
            // treats any nonzero value as true.
            out.writeInt(if (isSelected) 1 else 0)
            out.writeInt(order)
        }

        class Creator : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                // Arguments are read in write order: code, name, selected flag, order. A null
                // string read back makes the !! assertion throw.
                return Option(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Option> = Creator()
        }
    }

    class Creator : Parcelable.Creator<OrderedMultipleSelectAiChatBlock> {

        override fun createFromParcel(parcel: Parcel) =
            OrderedMultipleSelectAiChatBlock(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                request = parcel.readString()!!,
                scenario = parcel.readString()!!,
                navigationUrl = parcel.readString()!!,
                contents = List(parcel.readInt()) {
                    // This class's loader is passed so the concrete Content class stored by
                    // writeParcelable can be resolved.
                    parcel.readParcelable(
                        OrderedMultipleSelectAiChatBlock::class.java.classLoader
                    ) as AiChatBlock.Content?
                } as List<AiChatBlock.Content>,
                min = parcel.readInt(),
                max = parcel.readInt(),
                options = List(parcel.readInt()) {
                    Option.CREATOR.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<OrderedMultipleSelectAiChatBlock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderedMultipleSelectAiChatBlock> = Creator()
    }
}
