/*
 * Holds a chat block that offers a list of TryPreview items, and carries it across an Android
 * Parcel. Each type writes its fields in a fixed order, and its CREATOR reads them back in that
 * same order. Nested objects (Author, ImageUrl, Movie, Thumb) are written inline by their own
 * writeToParcel and read by their own createFromParcel, so the whole tree is one flat stream where
 * any change in field order on one side must be made on the other. The two mutable flags,
 * isMyTryTodo and the author's follow state, travel with the data.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * [FincTry]を提案するChat
 */
class TryAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    // FincTryの情報を保持
    val fincTryPreviewList: List<TryPreview>,
) : AiChatBlock.Content {

    /**
     * This content is reported valid in every case, even when fincTryPreviewList is empty.
     */
    override val isValid: Boolean
        get() {
            return true
        }

    /**
     * The debug string is built by concatenation. A null emotionType shows as an empty string, and
     * each preview adds its own asJsonForDebug output inside the array brackets, separated by ",
     * ".
     */
    override val asJsonForDebug: String
        get() {
            return "{ \"${this.javaClass.simpleName}\" : {" +
                    "\"id\": $id, " +
                    "\"emotionType\": \"${emotionType?.type.orEmpty()}\", " +
                    "\"isValid\": ${isValid}, " +
                    "\"fincTryPreviewList\": [ ${fincTryPreviewList.joinToString(", ") { it.asJsonForDebug() }} ]" +
                    " }" +
                    " }"
        }

    /**
     * A single suggested item. Its Parcel layout is its scalar fields, then the Author, ImageUrl
     * and Movie blocks, then permalinkHash and contentType, all in one sequence.
     */
    class TryPreview(
        val id: Int,
        val type: String,
        val endpoint: String,
        val deepLink: String,
        val categoryType: String,
        val contentId: Int,
        val description: String,
        val details: String,
        var isMyTryTodo: Boolean, // お気に入り登録しているか
        val title: String,
        val author: Author,
        val image: ImageUrl,
        val movie: Movie,
        val permalinkHash: String,
        val contentType: String,
    ) : Parcelable {

        /**
         * Reads straight from image, so it always reflects the current ImageUrl instance.
         */
        val topImageUrl: String
            get() = image.url

        /**
         * 投稿者icon画像のURL
         */
        val userIconUrl: String
            get() = author.image.url

        /**
         * 投稿者の名前
         */
        val userName: String
            get() {
                return author.displayName
            }

        /**
         * フォロー状態
         */
        var isFollowedByMe: Boolean
            get() = author.isFollowedByMe
            set(value) {
                // Writes through to the Author object, so anyone holding the same Author instance
                // sees the new follow state.
                author.isFollowedByMe = value
            }

        /**
         * Only id, type, endpoint and deepLink appear here; endpoint is emitted under the key
         * "url".
         */
        fun asJsonForDebug(): String {
            val body: String = "{ " +
                    "\"id\": $id, " +
                    "\"type\": \"$type\", " +
                    "\"url\": \"$endpoint\", " +
                    "\"deepLink\": \"$deepLink\""

            // The body is left open above so that the closing brace is added here.
            return "$body }"
        }

        /**
         * Parcel layout is fincUserId, lastName, firstName, follow flag, nickName, displayName,
         * and then the ImageUrl block, which must stay last to match createFromParcel.
         */
        class Author(
            val fincUserId: Int,
            val lastName: String,
            val firstName: String,
            var isFollowedByMe: Boolean,
            val nickName: String,
            val displayName: String,
            val image: ImageUrl,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(fincUserId)
                parcel.writeString(lastName)
                parcel.writeString(firstName)
                // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
                parcel.writeInt(if (isFollowedByMe) 1 else 0)
                parcel.writeString(nickName)
                parcel.writeString(displayName)
                image.writeToParcel(parcel, flags)
            }

            companion object CREATOR : Parcelable.Creator<Author> {
                override fun createFromParcel(parcel: Parcel): Author {
                    // Each readString()!! throws if a null string sits at that position, so the
                    // writer must only ever put non-null values in these slots.
                    return Author(
                        fincUserId = parcel.readInt(),
                        lastName = parcel.readString()!!,
                        firstName = parcel.readString()!!,
                        isFollowedByMe = parcel.readInt() != 0,
                        nickName = parcel.readString()!!,
                        displayName = parcel.readString()!!,
                        image = ImageUrl.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<Author?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * thumbUrl and thumbSmallUrl may be null; writeString accepts null and the reader keeps
         * the null without a !! check, unlike url.
         */
        class ImageUrl(
            val url: String,
            val thumbUrl: String?,
            val thumbSmallUrl: String?,
            val width: Int,
            val height: Int,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                parcel.writeString(thumbUrl)
                parcel.writeString(thumbSmallUrl)
                parcel.writeInt(width)
                parcel.writeInt(height)
            }

            companion object CREATOR : Parcelable.Creator<ImageUrl> {
                override fun createFromParcel(parcel: Parcel): ImageUrl {
                    return ImageUrl(
                        url = parcel.readString()!!,
                        thumbUrl = parcel.readString(),
                        thumbSmallUrl = parcel.readString(),
                        width = parcel.readInt(),
                        height = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ImageUrl?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * 画像のアスペクト比
             */
            val aspectRatio: Double
                get() = if (width != 0) {
                    // Height divided by width, rounded up to three decimals; for example, width 3
                    // and height 2 gives 0.666… and rounds to 0.667. The width check avoids
                    // BigDecimal.divide throwing ArithmeticException on a zero divisor, so 0.0 is
                    // returned instead.
                    BigDecimal(height).divide(BigDecimal(width), 3, RoundingMode.CEILING).toDouble()
                } else {
                    0.0
                }
        }

        /**
         * Parcel layout is url, then the Thumb block, then width and height; createFromParcel
         * reads them in that order.
         */
        class Movie(
            val url: String,
            val thumb: Thumb,
            val width: Int,
            val height: Int,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                thumb.writeToParcel(parcel, flags)
                parcel.writeInt(width)
                parcel.writeInt(height)
            }

            class Thumb(
                val url: String,
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(url)
                }

                companion object CREATOR : Parcelable.Creator<Thumb> {
                    override fun createFromParcel(parcel: Parcel): Thumb {
                        return Thumb(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Thumb?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<Movie> {
                override fun createFromParcel(parcel: Parcel): Movie {
                    return Movie(
                        url = parcel.readString()!!,
                        thumb = Thumb.createFromParcel(parcel),
                        width = parcel.readInt(),
                        height = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Movie?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * 動画データのアスペクト比
             */
            val aspectRatio: Float
                get() {
                    return if (width != 0) {
                        // Plain float division with no rounding; for example, 1080 wide and 1920
                        // high gives about 1.7777778. A zero width yields 0.0F.
                        height.toFloat() / width.toFloat()
                    } else {
                        0.0F
                    }
                }
        }

        /**
         * Reads fields in exactly the writeToParcel order. Author, ImageUrl and Movie each consume
         * their own fields from the current position, so a mismatch in any nested type shifts
         * every field after it.
         */
        companion object CREATOR : Parcelable.Creator<TryPreview> {
            override fun createFromParcel(parcel: Parcel): TryPreview {
                return TryPreview(
                    id = parcel.readInt(),
                    type = parcel.readString()!!,
                    endpoint = parcel.readString()!!,
                    deepLink = parcel.readString()!!,
                    categoryType = parcel.readString()!!,
                    contentId = parcel.readInt(),
                    description = parcel.readString()!!,
                    details = parcel.readString()!!,
                    isMyTryTodo = parcel.readInt() != 0,
                    title = parcel.readString()!!,
                    author = Author.createFromParcel(parcel),
                    image = ImageUrl.createFromParcel(parcel),
                    movie = Movie.createFromParcel(parcel),
                    permalinkHash = parcel.readString()!!,
                    contentType = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<TryPreview?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(type)
            parcel.writeString(endpoint)
            parcel.writeString(deepLink)
            parcel.writeString(categoryType)
            parcel.writeInt(contentId)
            parcel.writeString(description)
            parcel.writeString(details)
            // Same 1/0 encoding as the author's follow flag.
            parcel.writeInt(if (isMyTryTodo) 1 else 0)
            parcel.writeString(title)
            // The nested blocks are written in the order author, image, movie; createFromParcel
            // relies on this order.
            author.writeToParcel(parcel, flags)
            image.writeToParcel(parcel, flags)
            movie.writeToParcel(parcel, flags)
            parcel.writeString(permalinkHash)
            parcel.writeString(contentType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is id, emotion presence flag, the optional enum name, the preview count, and then
     * each preview's block in list order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The flag lets the reader know whether an enum name follows. When emotionType is null, no
        // string is written at all.
        parcel.writeInt(emotionType?.let { 1 } ?: 0)
        if (emotionType != null) {
            parcel.writeString(emotionType.name)
        }
        // The count comes first so the reader knows how many preview blocks to read; an empty list
        // writes 0 and nothing after it.
        parcel.writeInt(fincTryPreviewList.size)
        fincTryPreviewList.forEach { element ->
            element.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TryAiChatContent> {
        override fun createFromParcel(parcel: Parcel): TryAiChatContent {
            val id = parcel.readInt()
            val emotionType = if (parcel.readInt() != 0) {
                // valueOf matches the stored enum name, which writeToParcel took from name, and
                // throws IllegalArgumentException if the name is not a constant.
                AiChatBlock.EmotionType.valueOf(parcel.readString()!!)
            } else {
                null
            }
            val size = parcel.readInt()
            // The list is created with its capacity already set to the count that was read.
            val fincTryPreviewList = ArrayList<TryPreview>(size)
            for (i in 0 until size) {
                fincTryPreviewList.add(TryPreview.createFromParcel(parcel))
            }
            return TryAiChatContent(
                id = id,
                emotionType = emotionType,
                fincTryPreviewList = fincTryPreviewList,
            )
        }

        override fun newArray(size: Int): Array<TryAiChatContent?> {
            return arrayOfNulls(size)
        }
    }
}
