/*
 * Models a preview entry whose author, image and movie are nested types. The entry's icon,
 * user-name and follow properties read through to the shared Author object. Movie and its Thumb
 * cross process boundaries via Parcel, and ImageUrl is Serializable. A Movie's Creator must read
 * url, thumb, width and height in exactly the order writeToParcel wrote them. Both Movie and
 * ImageUrl derive an aspect ratio as height divided by width, with zero when width is zero.
 */
package com.lanvonor.domain.aichat

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.common.model.FincImageUrl

import java.io.Serializable
import java.math.BigDecimal

class TryPreview(val id: Int,
                 val type: String,
                 val endpoint: String,
                 val deepLink: String,
                 val contentId: Int,
                 val description: String,
                 val details: String,
                 var isMyTryTodo: Boolean,
                 val title: String,
                 val author: Author,
                 val image: ImageUrl,
                 val movie: Movie,
                 val permalinkHash: String,
                 val contentType: String) {

    val userIconUrl: String
    get() = author.image.url

    val userName: String
    get() = author.displayName

    /**
     * Mutates the Author instance, so every other holder of that same Author object sees the new
     * follow state, and isFollowedByMe below reads it back.
     */
    fun setFollowedByMe(followedByMe: Boolean) {
        author.isFollowedByMe = followedByMe
    }
    val isFollowedByMe: Boolean
    get() = author.isFollowedByMe

    /**
     * Emits only id, type, endpoint (under the key "url") and deepLink. For example, id 5 and type
     * "a" give { "id": 5, "type": "a", "url": "…", "deepLink": "…" }, with the template adding the
     * outer braces.
     */
    fun asJsonForDebug(): String {
        val sb = StringBuilder()
        sb.append("\"id\": ").append(id).append(", ")
        sb.append("\"type\": \"").append(type).append("\", ")
        sb.append("\"url\": \"").append(endpoint).append("\", ")
        sb.append("\"deepLink\": \"").append(deepLink).append("\"")
        return "{ $sb }"
    }

    class Movie(val url: String, 
                     val thumb: Thumb, 
                     val width: Int,
                     val height: Int) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Thumb is written inline through its own writeToParcel, not writeParcelable, so no class
         * name precedes it and the reader must call Thumb.CREATOR at exactly this position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
            thumb.writeToParcel(out, flags)
            out.writeInt(width)
            out.writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<Movie> {
            /**
             * Constructor arguments are evaluated left to right, which matches the write order:
             * url, thumb, width, then height.
             */
            override fun createFromParcel(parcel: Parcel) =
                    Movie(
                            parcel.readString()!!,
                            Thumb.CREATOR.createFromParcel(parcel),
                            parcel.readInt(),
                            parcel.readInt()
                    )

            override fun newArray(size: Int): Array<Movie?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Parcels as a single string, so its Creator consumes exactly one readString.
         */
        class Thumb(val url: String) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(url)
            }

            companion object {
                @JvmField
                val CREATOR = Creator()
            }

            class Creator : Parcelable.Creator<Thumb> {
                override fun createFromParcel(parcel: Parcel) =
                        Thumb(
                        parcel.readString()!!)

                override fun newArray(size: Int): Array<Thumb?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Float division keeps the fraction; for example, width 1920 and height 1080 give 0.5625f.
         */
        val aspectRatio: Float
        /*
         * Verhältnis height/width; bei width = 0 wird 0 zurückgegeben,
         * damit keine Division durch 0 entsteht.
         */
        get() = if(width != 0) height / width.toFloat() else 0.0f
    }

    class ImageUrl(val url: String,
                        val thumbUrl: String?,
                        val thumbSmallUrl: String?,
                        val width: Int,
                        val height: Int) : Serializable {

        val aspectRatio: Double
            get() {
                return if (width != 0) {
                    // Divides to three decimal places, rounding toward positive infinity. For
                    // example, 1080/1920 = 0.5625 becomes 0.563, and 1/3 becomes 0.334.
                    BigDecimal(height.toLong())
                            .divide(BigDecimal(width.toLong()), 3, BigDecimal.ROUND_CEILING).toDouble()
                } else {
                    0.0
                }
            }
    }


    /**
     * isFollowedByMe is the only mutable field and is changed through TryPreview.setFollowedByMe.
     */
    class Author(val fincUserId: Int,
                  val lastName: String,
                  val firstName: String,
                  var isFollowedByMe: Boolean,
                  val nickName: String,
                  val displayName: String,
                  val image: FincImageUrl)

}
