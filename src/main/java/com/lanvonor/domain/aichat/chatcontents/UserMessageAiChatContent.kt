/*
 * Holds a chat block for a text message the user sent, and carries it across a Parcel. The layout
 * is id, an emotion presence flag with the optional enum name, and then the message string;
 * createFromParcel reads the same order.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

/**
 * ユーザが発言する内容のChat
 */
class UserMessageAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    val message: String,
) : AiChatBlock.Content {

    /**
     * This content is reported valid in every case, including an empty message.
     */
    override val isValid: Boolean
        get() {
            return true
        }

    override val asJsonForDebug: String
        get() {
            // Newlines are replaced with ">" so the debug output stays on one line; for example,
            // "a\nb" becomes "a>b". Unlike the other contents, isValid is not included here.
            return "{ \"${this.javaClass.simpleName}\" : {" +
                    "\"id\": $id, " +
                    "\"emotionType\": \"${emotionType?.type.orEmpty()}\", " +
                    "\"message\": \"${message.replace("\n", ">")}\"" +
                    " }" +
                    " }"
        }

    companion object CREATOR : Parcelable.Creator<UserMessageAiChatContent> {
        override fun createFromParcel(parcel: Parcel): UserMessageAiChatContent {
            val id = parcel.readInt()
            val emotionType = if (parcel.readInt() != 0) {
                AiChatBlock.EmotionType.valueOf(parcel.readString()!!)
            } else {
                null
            }
            // message is non-null, so !! throws if a null string sits in this slot.
            val message = parcel.readString()!!
            return UserMessageAiChatContent(
                id = id,
                emotionType = emotionType,
                message = message,
            )
        }

        override fun newArray(size: Int): Array<UserMessageAiChatContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(emotionType?.let { 1 } ?: 0)
        // The enum name is written only when emotionType exists, matching the flag written just
        // before it.
        emotionType?.let { parcel.writeString(it.name) }
        parcel.writeString(message)
    }
}
