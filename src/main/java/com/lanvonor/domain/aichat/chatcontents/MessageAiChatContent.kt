/*
 * Holds a plain text message as AI chat block content and moves it through Android Parcels.
 * writeToParcel writes the id, then a 0/1 flag followed by the emotion type's enum name when
 * present, then the message. The private constructor used by CREATOR reads these back in that
 * order.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

class MessageAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    val message: String,
) : AiChatBlock.Content, Parcelable {
    /**
     * Only a non-empty message counts as valid. "" gives false, while a single space gives true.
     */
    override val isValid: Boolean
        get() = message.isNotEmpty()


    override val asJsonForDebug: String
        get() = StringBuilder().apply {
            append("{ ")
            append("\"${this@MessageAiChatContent::class.java.simpleName}\" : {")
            append("\"id\": ${id}, ")
            append("\"emotionType\": \"${emotionType?.type ?: ""}\", ")
            // Newlines become '>' to keep the debug line flat.
            append("\"message\": \"${message.replace("\n", ">")}\"")
            append(" }")
            append(" }")
        }.toString()

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else AiChatBlock.EmotionType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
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
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<MessageAiChatContent> {
        override fun createFromParcel(parcel: Parcel): MessageAiChatContent {
            return MessageAiChatContent(parcel)
        }

        override fun newArray(size: Int): Array<MessageAiChatContent?> {
            return arrayOfNulls(size)
        }
    }
}
