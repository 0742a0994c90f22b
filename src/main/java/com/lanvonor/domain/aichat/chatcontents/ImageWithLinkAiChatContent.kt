/*
 * Represents a chat block showing an image tied to a link, with a URL and a title string alongside
 * the id and the optional emotion type, and it always reports itself valid. writeToParcel and
 * CREATOR.createFromParcel share one field order, and asJsonForDebug renders the fields as debug
 * text.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock

class ImageWithLinkAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    val imageWithLinkUrl: String,
    val imageWithUrlTitle: String
) : AiChatBlock.Content {

    override val isValid: Boolean
        get() = true

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeInt(id)
            // A 0 marker stands for no emotion type, while 1 is followed by the enum name, e.g. id
            // 7 with an emotion gives int 7, int 1, the name, and then the URL and title strings.
            emotionType.apply {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(name)
                }
            }
            writeString(imageWithLinkUrl)
            writeString(imageWithUrlTitle)
        }
    }

    override val asJsonForDebug: String get() {
        return StringBuilder().run {
            append("{ ")
            append("\"${this@ImageWithLinkAiChatContent.javaClass.simpleName}\" : {")
            append("\"id\": $id, ")
            append("\"emotionType\": \"${emotionType?.type ?: ""}\", ")
            append("\"isValid\": $isValid, ")
            append("\"imageWithLinkUrl\": $imageWithLinkUrl, ")
            append("\"imageWithUrlTitle\": $imageWithUrlTitle")
            append(" }")
            append(" }")
            toString()
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageWithLinkAiChatContent> {
        override fun createFromParcel(parcel: Parcel): ImageWithLinkAiChatContent =
            with(parcel) {
                ImageWithLinkAiChatContent(
                    id = readInt(),
                    emotionType = readInt().let {
                        if (it == 0) null else AiChatBlock.EmotionType.valueOf(readString()!!)
                    },
                    imageWithLinkUrl = readString()!!,
                    imageWithUrlTitle = readString()!!
                )
            }

        override fun newArray(size: Int): Array<ImageWithLinkAiChatContent?> = arrayOfNulls(size)
    }
}
