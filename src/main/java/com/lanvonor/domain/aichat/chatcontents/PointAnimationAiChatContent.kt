/*
 * Holds AI chat block content carrying an optional from/to pair of ints and moves it across
 * Android Parcels. writeToParcel writes the id, then a flag with the emotion type's enum name,
 * then a second flag followed by the PointAnimation's two ints. The private constructor used by
 * CREATOR reads the same sequence, checking each flag before its payload. The nested
 * PointAnimation parcels itself and renders its own debug string, which the outer asJsonForDebug
 * embeds.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

class PointAnimationAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    val pointAnimation: PointAnimation?,
) : AiChatBlock.Content, Parcelable {
    override val isValid: Boolean
        get() = true

    override val asJsonForDebug: String
        get() = StringBuilder().apply {
            append("{ ")
            append("\"${this@PointAnimationAiChatContent::class.java.simpleName}\" : {")
            append("\"id\": ${id}, ")
            append("\"emotionType\": \"${emotionType?.type ?: ""}\", ")
            append("\"isValid\": ${isValid}, ")
            // A null pointAnimation prints as the bare word null, because the string template
            // turns a null String? into "null".
            append("\"pointAnimation\": ${pointAnimation?.asJsonForDebug}")
            append(" }")
            append(" }")
        }.toString()

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else AiChatBlock.EmotionType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else PointAnimation.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (emotionType != null) {
            parcel.writeInt(1)
            parcel.writeString(emotionType.name)
        } else {
            parcel.writeInt(0)
        }
        // The flag lets the reader tell an absent animation from one whose ints are both zero.
        if (pointAnimation != null) {
            parcel.writeInt(1)
            pointAnimation.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PointAnimationAiChatContent> {
        override fun createFromParcel(parcel: Parcel): PointAnimationAiChatContent {
            return PointAnimationAiChatContent(parcel)
        }

        override fun newArray(size: Int): Array<PointAnimationAiChatContent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A pair of ints parceled as from, then to, with no length or flag of their own; the outer
     * content supplies the presence flag.
     */
    data class PointAnimation(
        val from: Int,
        val to: Int,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
        )

        /**
         * Renders from and to as unquoted numbers, such as { "from": 0, "to": 100 }.
         */
        val asJsonForDebug: String
            get() = "{ " + "\"from\": ${from}, " + "\"to\": ${to}" + " }"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(from)
            parcel.writeInt(to)
        }

        companion object CREATOR : Parcelable.Creator<PointAnimation> {
            override fun createFromParcel(parcel: Parcel): PointAnimation {
                return PointAnimation(parcel)
            }

            override fun newArray(size: Int): Array<PointAnimation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
