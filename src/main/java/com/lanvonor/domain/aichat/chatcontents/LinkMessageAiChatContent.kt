/*
 * Holds AI chat block content made of a list of link messages and moves it across Android Parcels.
 * writeToParcel writes the id, then a 0/1 flag followed by the emotion type's enum name when
 * present, then the list size, then each LinkMessage's three strings. The private Parcel
 * constructor, reached through CREATOR.createFromParcel, reads the same fields in the same order,
 * so the two must change together. asJsonForDebug joins each LinkMessage's own debug string, and
 * isValid is always true.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.lanvonor.domain.aichat.AiChatBlock

class LinkMessageAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    val linkMessages: List<LinkMessage>,
) : AiChatBlock.Content, Parcelable {
    override val isValid: Boolean
        get() = true

    override val asJsonForDebug: String
        get() = StringBuilder().apply {
            append("{ ")
            append("\"${this@LinkMessageAiChatContent::class.java.simpleName}\" : {")
            append("\"id\": ${id}, ")
            // A null emotion type is shown as an empty quoted string rather than null.
            append("\"emotionType\": \"${emotionType?.type ?: ""}\", ")
            append("\"isValid\": ${isValid}, ")
            // An empty list renders as "[  ]" with two spaces, because the opening and closing
            // brackets each bring one.
            append("\"linkMessages\": [ ${linkMessages.joinToString(separator = ", ", transform = { it.asJsonForDebug })} ] ")
            append(" }")
            append(" }")
        }.toString()

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else AiChatBlock.EmotionType.valueOf(parcel.readString()!!),
        mutableListOf<LinkMessage>().apply {
            // The count comes before the elements, and each LinkMessage consumes exactly three
            // strings. A count that disagrees with the written elements shifts every later read.
            val n = parcel.readInt()
            (0 until n).forEach { _ ->
                add(LinkMessage.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (emotionType != null) {
            parcel.writeInt(1)
            // The constant's name, not its type string, is written because the reader restores it
            // with valueOf.
            parcel.writeString(emotionType.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(linkMessages.size)
        // Elements are written inline rather than through writeParcelable, so no class name is
        // stored and the reader must already know the element type.
        linkMessages.forEach { linkMessage ->
            linkMessage.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LinkMessageAiChatContent> {
        override fun createFromParcel(parcel: Parcel): LinkMessageAiChatContent {
            return LinkMessageAiChatContent(parcel)
        }

        override fun newArray(size: Int): Array<LinkMessageAiChatContent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One message with a raw type string and a URL. It is parceled as type, message, url in that
     * order.
     */
    data class LinkMessage(
        private val type: String,
        val message: String,
        val url: String,
    ) : Parcelable {

        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        /**
         * Compares the raw type with each MessageType's type using TextUtils.equals. "link" gives
         * LINK, and any unmatched string such as "image" gives null.
         */
        fun getMessageType(): MessageType? {
            return MessageType.values().find { TextUtils.equals(it.type, type) }
        }

        val asJsonForDebug: String
            get() = "{ " + "\"type\": \"${type}\", " + "\"message\": \"${message.replace("\n", ">")}\", " + "\"url\": \"${url}\"" + " }"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(message)
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<LinkMessage> {
            override fun createFromParcel(parcel: Parcel): LinkMessage {
                return LinkMessage(parcel)
            }

            override fun newArray(size: Int): Array<LinkMessage?> {
                return arrayOfNulls(size)
            }
        }

        enum class MessageType(val type: String) {
            NORMAL("normal"), LINK("link")
        }
    }
}
