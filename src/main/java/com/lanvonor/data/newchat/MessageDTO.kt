/*
 * Gson shapes for the chat API: listed messages, the message returned after posting, the body for
 * posting, and the read marker. Received messages carry a type string plus one nullable detail
 * object per kind, so a reader checks type first and then the detail it names; ActionDTO follows
 * the same pattern with action_type. Gson fills fields by reflection, so a field missing from the
 * JSON arrives as null even where the Kotlin type is non-null.
 */
package com.lanvonor.data.newchat

import com.lanvonor.data.image.ImageDto
import com.google.gson.annotations.SerializedName

/**
 * One chat message: "type" tells which detail is set ("user_message" or "system_text_message").
 */
data class MessageDTO(
    @SerializedName("type")
    val type: String,
    @SerializedName("user_message_detail")
    val userMessageDetail: UserMessageDetailDTO?,
    @SerializedName("system_text_message_detail")
    val systemMessageDetail: SystemMessageDetailDTO?,
) {
    /**
     * Detail for a server-written text message; posted_at is kept as the raw string.
     */
    data class SystemMessageDetailDTO(
        @SerializedName("posted_at")
        val postedAt: String,
        @SerializedName("text")
        val text: String,
    )

    /**
     * Detail for a message posted by a user; isMyMessage tells whether the current user sent it,
     * and content holds the body in one of three forms.
     */
    data class UserMessageDetailDTO(
        @SerializedName("id")
        val id: Long,
        @SerializedName("balloon_decoration")
        val balloonDecoration: String,
        @SerializedName("posted_at")
        val postedAt: String,
        @SerializedName("is_my_message")
        val isMyMessage: Boolean,
        @SerializedName("content")
        val content: ContentDTO,
        @SerializedName("sender")
        val sender: SenderDTO,
        @SerializedName("menu_action")
        val menuAction: MenuActionDTO,
    ) {
        /**
         * "type" is "text", "image" or "text_with_action", with the detail of that type.
         */
        data class ContentDTO(
            @SerializedName("type")
            val type: String,
            @SerializedName("text_detail")
            val textDetail: TextDetailDTO?,
            @SerializedName("image_detail")
            val imageDetail: ImageDetailDTO?,
            @SerializedName("text_with_action_detail")
            val textWithActionDetail: TextWithActionDetailDTO?,
        ) {
            data class TextDetailDTO(
                @SerializedName("text")
                val text: String,
            )

            data class ImageDetailDTO(
                @SerializedName("image")
                val image: ImageDto,
            )

            /**
             * action refers to the top-level ActionDTO in this file, so chat text actions share
             * its shapes.
             */
            data class TextWithActionDetailDTO(
                @SerializedName("text")
                val text: String,
                @SerializedName("action")
                val action: ActionDTO,
            )
        }

        /**
         * Sender of a user message; icon is nullable, so a sender may have no picture.
         */
        data class SenderDTO(
            @SerializedName("id")
            val id: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("icon")
            val icon: ImageDto?,
        )

        /**
         * Only deletable is always sent; the other flags may be absent.
         */
        data class MenuActionDTO(
            @SerializedName("copyable")
            val copyable: Boolean?,
            @SerializedName("deletable")
            val deletable: Boolean,
            @SerializedName("hidable")
            val hidable: Boolean?,
            @SerializedName("reportable")
            val reportable: Boolean?,
        )
    }
}

/**
 * The message created by a post, in the same form as a listed message.
 */
data class CreatedMessageDTO(
    @SerializedName("type")
    val type: String,
    @SerializedName("user_message_detail")
    val userMessageDetail: MessageDTO.UserMessageDetailDTO?,
    @SerializedName("system_text_message_detail")
    val systemMessageDetail: MessageDTO.SystemMessageDetailDTO?,
)

/**
 * An action attached to a text message: "action_type" with the detail object of that type.
 */
data class ActionDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("action_type")
    val actionType: String,
    @SerializedName("open_external_browser_without_auth_detail")
    val openExternalBrowserWithoutAuthDetail: UrlDetailDTO?,
    @SerializedName("open_fincweb_without_auth_detail")
    val openFincwebWithoutAuthDetail: UrlDetailDTO?,
    @SerializedName("open_try_contents_detail")
    val openTryContentsDetail: OpenTryContentsDetailDTO?,
    @SerializedName("lifelog_contents_meal_detail")
    val lifelogContentsMealDetail: LifelogContentsMealDetailDTO?,
) {
    /**
     * Shared by both URL-opening action types; action_type decides which one applies.
     */
    data class UrlDetailDTO(
        @SerializedName("url")
        val url: String,
    )

    /**
     * Identifies the content to open by its permalink hash.
     */
    data class OpenTryContentsDetailDTO(
        @SerializedName("permalink_hash")
        val permalinkHash: String,
    )

    /**
     * Both fields are optional, so a meal action may carry no extra step and no meal type.
     */
    data class LifelogContentsMealDetailDTO(
        @SerializedName("optional_action_type")
        val optionalActionType: String?,
        @SerializedName("optional_action_input_meal_type")
        val optionalActionInputMealType: String?,
    )
}

/**
 * Request body for posting a message; content sets type and fills only the detail for that type,
 * leaving the other at its null default.
 */
data class CreateMessageDTO(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("content")
    val content: ContentDTO,
) {
    data class ContentDTO(
        @SerializedName("type")
        val type: String,
        @SerializedName("text_detail")
        val textDetail: TextDetailDTO? = null,
        @SerializedName("image_detail")
        val imageDetail: ImageDetailDTO? = null,
    ) {
        data class TextDetailDTO(
            @SerializedName("text")
            val text: String,
        )

        /**
         * Describes the image by its size string, width and height rather than by the image data.
         */
        data class ImageDetailDTO(
            @SerializedName("size")
            val size: String,
            @SerializedName("width")
            val width: Int,
            @SerializedName("height")
            val height: Int,
        )
    }
}

/**
 * Marks the messages up to and including until_id as read.
 */
data class LatestReadMessagesDTO(
    @SerializedName("until_id")
    val untilId: Long,
)
