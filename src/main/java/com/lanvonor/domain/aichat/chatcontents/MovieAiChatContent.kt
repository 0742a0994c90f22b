/*
 * Holds AI chat block content that pairs an image-with-link URL and its title, and flattens it
 * into Android Parcels. The write order is the id, then the emotion presence flag plus enum name,
 * then the URL, then the title. The private constructor behind CREATOR reads the fields back in
 * exactly that order. asJsonForDebug reports the fields for debugging, with isValid fixed at true.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

class MovieAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    val imageWithLinkUrl: String,
    val imageWithUrlTitle: String,
) : AiChatBlock.Content, Parcelable {
    override val isValid: Boolean
        get() = true

    override val asJsonForDebug: String
        get() = StringBuilder().apply {
            append("{ ")
            append("\"${this@MovieAiChatContent::class.java.simpleName}\" : {")
            append("\"id\": ${id}, ")
            append("\"emotionType\": \"${emotionType?.type ?: ""}\", ")
            append("\"isValid\": ${isValid}, ")
            // The URL and title are appended without surrounding quotes, unlike emotionType.
            append("\"imageWithLinkUrl\": ${imageWithLinkUrl}, ")
            append("\"imageWithUrlTitle\": ${imageWithUrlTitle}")
            append(" }")
            append(" }")
        }.toString()

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else AiChatBlock.EmotionType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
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
        // The URL must be written before the title because the constructor reads the two strings
        // by position only.
        parcel.writeString(imageWithLinkUrl)
        parcel.writeString(imageWithUrlTitle)
    }

    companion object CREATOR : Parcelable.Creator<MovieAiChatContent> {
        override fun createFromParcel(parcel: Parcel): MovieAiChatContent {
            return MovieAiChatContent(parcel)
        }

        override fun newArray(size: Int): Array<MovieAiChatContent?> {
            return arrayOfNulls(size)
        }
    }
}
