/*
 * Holds AI chat block content that carries only an id and an optional emotion type, and parcels it
 * for Android. writeToParcel writes the id, then a 0/1 flag, then the enum name only when the flag
 * is 1. The private constructor behind CREATOR reads them in that order. isValid is always true.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

class ThinkingAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
) : AiChatBlock.Content, Parcelable {
    override val isValid: Boolean
        get() = true

    override val asJsonForDebug: String
        get() = StringBuilder().apply {
            append("{ ")
            append("\"${this@ThinkingAiChatContent::class.java.simpleName}\" : {")
            append("\"id\": ${id}, ")
            // A null emotion type prints as an empty quoted string, and isValid is left out of
            // this debug output.
            append("\"emotionType\": \"${emotionType?.type ?: ""}\"")
            append(" }")
            append(" }")
        }.toString()

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else AiChatBlock.EmotionType.valueOf(parcel.readString()!!),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // With emotionType null the parcel holds just two ints; for example, id 7 gives 7 then 0.
        if (emotionType != null) {
            parcel.writeInt(1)
            parcel.writeString(emotionType.name)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ThinkingAiChatContent> {
        override fun createFromParcel(parcel: Parcel): ThinkingAiChatContent {
            return ThinkingAiChatContent(parcel)
        }

        override fun newArray(size: Int): Array<ThinkingAiChatContent?> {
            return arrayOfNulls(size)
        }
    }
}
