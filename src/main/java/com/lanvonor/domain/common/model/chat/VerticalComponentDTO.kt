/*
 * Models a vertical chat component as a list of content items whose fields are bound to JSON keys
 * through Gson's SerializedName. Each item kind is a subclass of ContentDTO. The ContentType enum
 * maps a server type string to a kind, and its parse method returns null for any unrecognized
 * string.
 */
package com.lanvonor.domain.common.model.chat

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.lanvonor.domain.common.model.VideoDTO
import com.google.gson.annotations.SerializedName

data class VerticalComponentDTO(
    @SerializedName("data") val data: List<ContentDTO>
) {

    /**
     * ContentDTO is open and has no members, so an item carries no type tag of its own and only
     * its concrete subclass tells the kinds apart.
     */
    open class ContentDTO

    data class VideoContentDTO(
        @SerializedName("video") val video: VideoDTO,
        @SerializedName("action") val action: ChatMessageActionDTO?
    ) : ContentDTO()

    data class HTMLContentDTO(
        @SerializedName("html") val html: String,
        @SerializedName("action") val action: ChatMessageActionDTO?
    ) : ContentDTO()

    data class StampContentDTO(
        @SerializedName("stamp_id") val stampId: Int,
        @SerializedName("action") val action: ChatMessageActionDTO?
    ) : ContentDTO()

    data class TextContentDTO(
        @SerializedName("text") val text: String,
        @SerializedName("action") val action: ChatMessageActionDTO?
    ) : ContentDTO()

    data class ImagesContentDTO(
        @SerializedName("data") val data: List<ImageContentDTO>
    ) : ContentDTO()

    /**
     * ImageContentDTO does not extend ContentDTO, so it can appear only inside
     * ImagesContentDTO.data and never directly in the component list.
     */
    data class ImageContentDTO(
        @SerializedName("image") val image: LegacyImageDTO,
        @SerializedName("action") val action: ChatMessageActionDTO?
    )

    data class QuoteContentDTO(
        @SerializedName("data") val data: List<QuotedMessageDTO>,
        @SerializedName("sender") val sender: ChatMemberDTO
    ) : ContentDTO()

    /**
     * A class rather than an object, so each separator is a separate fieldless instance and
     * equality compares identity.
     */
    class SeparatorContentDTO : ContentDTO()

    object UnknownContentDTO : ContentDTO()

    enum class ContentType(val serverString: String) {
        IMAGES("images"),
        TEXT("text"),
        STAMP("stamp"),
        HTML("html"),
        QUOTE("quote"),
        SEPARATOR("separator"),
        VIDEO("video");

        companion object {
            /**
             * Scans the entries in declaration order with an exact, case-sensitive match: "text"
             * returns TEXT, while "Text" returns null.
             */
            fun parse(serverString: String): ContentType? {
                for (type in entries) {
                    if (serverString == type.serverString) {
                        return type
                    }
                }
                return null
            }
        }
    }
}
