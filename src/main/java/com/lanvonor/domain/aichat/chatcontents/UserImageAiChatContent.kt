/*
 * Holds a chat block for an image the user posted, held as an optional in-memory Bitmap, and
 * carries it across a Parcel. The Parcel layout is id, an emotion presence flag with the optional
 * enum name, and then the Bitmap written as a Parcelable; createFromParcel reads them in that
 * order.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock

/**
 * ユーザが画像を投稿するChat
 */
class UserImageAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    val localBitmap: Bitmap?, // 画像
) : AiChatBlock.Content {

    /**
     * This content is reported valid in every case, including when localBitmap is null.
     */
    override val isValid: Boolean
        get() {
            return true
        }

    override val asJsonForDebug: String
        get() {
            // The bitmap is shown as the word BLOB when present. When it is absent, the null let
            // result is rendered by the string template as null, without quotes.
            return "{ \"${this.javaClass.simpleName}\" : {" +
                    "\"id\": $id, " +
                    "\"emotionType\": \"${emotionType?.type.orEmpty()}\", " +
                    "\"isValid\": ${isValid}, " +
                    "\"localBitmap\": ${localBitmap?.let { "BLOB" }}" +
                    " }" +
                    " }"
        }

    companion object CREATOR : Parcelable.Creator<UserImageAiChatContent> {
        override fun createFromParcel(parcel: Parcel): UserImageAiChatContent {
            val id = parcel.readInt()
            val emotionType = if (parcel.readInt() != 0) {
                AiChatBlock.EmotionType.valueOf(parcel.readString()!!)
            } else {
                null
            }
            // The Bitmap is read with this class's class loader, and a null written by
            // writeParcelable comes back as null.
            val localBitmap = parcel.readParcelable<Bitmap>(UserImageAiChatContent::class.java.classLoader)
            return UserImageAiChatContent(
                id = id,
                emotionType = emotionType,
                localBitmap = localBitmap,
            )
        }

        override fun newArray(size: Int): Array<UserImageAiChatContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(emotionType?.let { 1 } ?: 0)
        emotionType?.let { parcel.writeString(it.name) }
        // The Bitmap goes into the Parcel as a Parcelable, after the emotion fields.
        parcel.writeParcelable(localBitmap, flags)
    }
}
