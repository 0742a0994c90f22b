/*
 * Models an image chat block that holds three size variants of one picture, each an ImageDetail
 * with an optional URL and float dimensions. Parceling nests: the content writes the id and the
 * emotion marker, then Images writes original, medium and small in turn, each as url, width,
 * height. The CREATOR chain reads them back in that same sequence, and asJsonForDebug likewise
 * delegates to Images and ImageDetail to build nested debug text.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock

class ImageAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    val images: Images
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
            // Emotion type encoding is 0 for null, or 1 plus the enum name, the same layout the
            // other chat contents' CREATOR readers expect.
            emotionType.apply {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(name)
                }
            }
            // Images is written inline into the same Parcel rather than through writeParcelable,
            // so no class name comes before it and createFromParcel must call
            // Images.createFromParcel directly.
            images.writeToParcel(parcel, flags)
        }
    }

    override val asJsonForDebug: String get() {
        return StringBuilder().run {
            append("{ ")
            append("\"${this@ImageAiChatContent.javaClass.simpleName}\" : {")
            append("\"id\": $id, ")
            append("\"emotionType\": \"${emotionType?.type ?: ""}\", ")
            append("\"isValid\": $isValid, ")
            append("\"images\": ${images.getAsJsonForDebug()}")
            append(" }")
            append(" }")
            toString()
        }
    }

    class Images(
        val original: ImageDetail,
        val medium: ImageDetail,
        val small: ImageDetail
    ): Parcelable {
        /**
         * Only the URL of the original variant decides emptiness; the medium and small URLs are
         * not checked.
         */
        fun isNotEmpty(): Boolean = original.url != null

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // The order original, medium, small must match the constructor arguments in
            // Images.createFromParcel, which reads them by position; swapping either side would
            // mix up the sizes without any error.
            with(parcel) {
                with(original) {
                    writeToParcel(parcel, flags)
                }
                with(medium) {
                    writeToParcel(parcel, flags)
                }
                with(small) {
                    writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        fun getAsJsonForDebug(): String {
            return StringBuilder().run {
                append("{ ")
                append("\"original\": ${original.getAsJsonForDebug()}, ")
                append("\"medium\": ${medium.getAsJsonForDebug()}, ")
                append("\"small\": ${small.getAsJsonForDebug()}, ")
                append(" }")
                toString()
            }
        }

        companion object CREATOR : Parcelable.Creator<Images> {
            override fun createFromParcel(parcel: Parcel): Images =
                with(parcel) {
                    Images(
                        original = ImageDetail.createFromParcel(parcel),
                        medium = ImageDetail.createFromParcel(parcel),
                        small = ImageDetail.createFromParcel(parcel)
                    )
                }

            override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
        }
    }

    class ImageDetail(
        val url: String?,
        val width: Float,
        val height: Float
    ) : Parcelable {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            with(parcel) {
                // url may be null; Parcel.writeString accepts null and readString returns it as
                // null, so no presence marker is needed.
                writeString(url)
                writeFloat(width)
                writeFloat(height)
            }
        }

        override fun describeContents(): Int = 0

        fun getAsJsonForDebug(): String {
            // For url null, width 120 and height 80 the result is { "url": "null", "width": 120.0,
            // "height": 80.0 }.
            val urlStr = "\"url\": \"${url}\", "
            val widthStr = "\"width\": $width, "
            val heightStr = "\"height\": $height"
            return "{ $urlStr$widthStr$heightStr }"
        }

        companion object CREATOR : Parcelable.Creator<ImageDetail> {
            override fun createFromParcel(parcel: Parcel): ImageDetail =
                with(parcel) {
                    ImageDetail(
                        url = readString(),
                        width = readFloat(),
                        height = readFloat()
                    )
                }

            override fun newArray(size: Int): Array<ImageDetail?> = arrayOfNulls(size)
        }
    }


    companion object CREATOR : Parcelable.Creator<ImageAiChatContent> {
        override fun createFromParcel(parcel: Parcel): ImageAiChatContent =
            with(parcel) {
                ImageAiChatContent(
                    id = readInt(),
                    emotionType = readInt().let {
                        if (it == 0) null else AiChatBlock.EmotionType.valueOf(readString()!!)
                    },
                    images = Images.createFromParcel(parcel)
                )
            }

        override fun newArray(size: Int): Array<ImageAiChatContent?> = arrayOfNulls(size)
    }
}
