/*
 * Converts chat domain messages into view models for a chat list screen. The top-level toViewData
 * extension picks a branch by Message subtype. For user messages it passes the balloon decoration
 * and content through the nested factories. Any part that cannot be mapped (an undefined message,
 * decoration, content or action type) makes the whole result null, so the caller can leave that
 * message out. Every view model exposes a key string that identifies it in the list. User messages
 * also carry display values worked out in advance and callbacks bound when the message is mapped.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.newchat.CreateMessageRequest
import com.lanvonor.domain.newchat.Message
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import jp.co.fincapp.R

sealed class MessageViewData {

    data class SystemMessageViewData(
        private val postedAt: OffsetDateTime,
        val text: String
    ) : MessageViewData() {

        /**
         * The key is built from a new random UUID for each instance, so two system messages with
         * the same text and time still get different keys. Mapping the same message twice also
         * gives different keys. Because the key is declared in the body, it is not part of the
         * data class equals or hashCode.
         */
        override val key = "system_message:${UUID.randomUUID()}"
    }

    data class PostingMessageViewData(
        val postData: CreateMessageRequest
    ) : MessageViewData() {

        /**
         * The key comes from the request's uuid, so a pending post keeps the same key each time it
         * is mapped.
         */
        override val key = "posting_message:${postData.uuid}"
    }

    data class UserMessageViewData(
        val id: Message.UserMessage.Id,
        private val balloonDecoration: BalloonDecorationViewData,
        val postedAt: OffsetDateTime,
        val isFromRight: Boolean,
        val sender: Message.UserMessage.Sender,
        val content: ContentViewData,
        private val onChatLogAppeared: (Message.UserMessage.Id) -> Unit,
        private val onUserIconClicked: (Message.UserMessage.Id?) -> Unit,
        val onImageClicked: () -> Unit,
        val onPopupMenuItemTapped: (MessagePopupMenuItemType) -> Unit,
        val popupMenuItems: List<MessagePopupMenuItemType>,
        val saveActionClickEventLog: () -> Unit
    ) : MessageViewData() {

        /**
         * The key is built from the message id, so an id whose value prints as 42 gives
         * "user_message:42".
         */
        override val key = "user_message:${id.value}"

        /**
         * toLocalTime keeps the wall-clock time in the value's own offset, with no conversion to
         * the device zone. The date and offset are dropped, so 09:05:30+09:00 shows as "09:05" on
         * a 24-hour clock.
         */
        val postedAtDisplay = postedAt
            .toLocalTime()
            .format(DateTimeFormatter.ofPattern("HH:mm"))

        /**
         * Each of the three colour properties is an exhaustive when over the four decoration
         * objects and returns a colour resource id. A new decoration therefore needs a branch in
         * all three.
         */
        val backgroundColor = when (balloonDecoration) {
            BalloonDecorationViewData.Normal -> R.color.finc_primary
            BalloonDecorationViewData.Light -> R.color.mission_program_chat_notifiable_background
            BalloonDecorationViewData.Vivid -> R.color.finc_accent
            BalloonDecorationViewData.Calm -> R.color.mission_program_chat_calm_background
        }

        val textColor = when (balloonDecoration) {
            BalloonDecorationViewData.Normal -> R.color.mission_program_text_black
            BalloonDecorationViewData.Light -> R.color.mission_program_text_black
            // Vivid is the only decoration that uses the primary colour for text, which is the
            // colour Normal uses as its background.
            BalloonDecorationViewData.Vivid -> R.color.finc_primary
            BalloonDecorationViewData.Calm -> R.color.mission_program_text_black
        }

        val linkTextColor = when (balloonDecoration) {
            BalloonDecorationViewData.Normal -> R.color.finc_accent
            BalloonDecorationViewData.Light -> R.color.finc_accent
            // Links follow the same rule: primary on Vivid balloons and accent everywhere else.
            BalloonDecorationViewData.Vivid -> R.color.finc_primary
            BalloonDecorationViewData.Calm -> R.color.finc_accent
        }
    }

    /**
     * These are stateless singletons, so the when branches above match them by identity.
     */
    sealed class BalloonDecorationViewData {

        object Normal : BalloonDecorationViewData()

        object Light : BalloonDecorationViewData()

        object Vivid : BalloonDecorationViewData()

        object Calm : BalloonDecorationViewData()
    }

    sealed class ContentViewData {

        data class Text(
            val text: String
        ) : ContentViewData()

        data class Image(
            val imageUrl: String
        ) : ContentViewData()

        data class TextWithAction(
            val text: String,
            val actionType: ActionTypeViewData,
            val title: String
        ) : ContentViewData()

        companion object {

            /**
             * Returns null for Undefined content and for a TextWithAction whose action type cannot
             * be mapped. Image content keeps only the URL of the original image.
             */
            fun create(domain: Message.UserMessage.Content): ContentViewData? = when (domain) {
                is Message.UserMessage.Content.Undefined -> null
                is Message.UserMessage.Content.Text -> Text(domain.text)
                is Message.UserMessage.Content.Image -> Image(
                    domain.image.originalImage.url
                )
                is Message.UserMessage.Content.TextWithAction -> {
                    // The return null here leaves create itself, not just this branch, so the
                    // caller's elvis operator then drops the whole message.
                    val actionType =
                        ActionTypeViewData.create(domain.action.actionTypeDetail) ?: return null
                    TextWithAction(
                        text = domain.text,
                        actionType = actionType,
                        title = domain.action.title
                    )
                }
            }
        }
    }

    sealed class ActionTypeViewData {

        data class OpenFincwebWithoutAuth(val url: String) : ActionTypeViewData()

        data class OpenExternalBrowserWithoutAuth(val url: String) : ActionTypeViewData()

        object LifelogStepRecord : ActionTypeViewData()

        data class LifelogMealRecord(val mealType: UserMeal.Type) : ActionTypeViewData() {

            companion object {

                fun create(domain: Message.UserMessage.ActionTypeDetail.LifelogMealRecord): LifelogMealRecord {
                    // Only InputSpecific carries a meal type. NoNeed and Undefined both fall back
                    // to UNKNOWN, so a view can't tell them apart.
                    val mealType = when (val action = domain.optionalAction) {
                        is Message.UserMessage.ActionTypeDetail.LifelogMealRecord.OptionalAction.InputSpecific -> action.mealType
                        is Message.UserMessage.ActionTypeDetail.LifelogMealRecord.OptionalAction.NoNeed -> UserMeal.Type.UNKNOWN
                        is Message.UserMessage.ActionTypeDetail.LifelogMealRecord.OptionalAction.Undefined -> UserMeal.Type.UNKNOWN
                    }
                    return LifelogMealRecord(mealType = mealType)
                }
            }
        }

        object LifelogSleepRecord : ActionTypeViewData()

        object LifelogBodyWeightRecord : ActionTypeViewData()

        data class OpenTryContents(val permalinkHash: String) : ActionTypeViewData()

        object LifelogCalorieConsumingActivityRecord : ActionTypeViewData()

        companion object {

            /**
             * Undefined is the only case that gives null. Every other detail maps one-to-one, and
             * a URL or permalink hash is copied across as it is.
             */
            fun create(domain: Message.UserMessage.ActionTypeDetail): ActionTypeViewData? =
                when (domain) {
                    is Message.UserMessage.ActionTypeDetail.Undefined -> {
                        null
                    }
                    is Message.UserMessage.ActionTypeDetail.OpenFincwebWithoutAuth -> {
                        OpenFincwebWithoutAuth(domain.url)
                    }
                    is Message.UserMessage.ActionTypeDetail.OpenExternalBrowserWithoutAuth -> {
                        OpenExternalBrowserWithoutAuth(domain.url)
                    }
                    is Message.UserMessage.ActionTypeDetail.LifelogStepRecord -> {
                        LifelogStepRecord
                    }
                    is Message.UserMessage.ActionTypeDetail.LifelogMealRecord -> {
                        LifelogMealRecord.create(domain)
                    }
                    is Message.UserMessage.ActionTypeDetail.LifelogSleepRecord -> {
                        LifelogSleepRecord
                    }
                    is Message.UserMessage.ActionTypeDetail.LifelogBodyWeightRecord -> {
                        LifelogBodyWeightRecord
                    }
                    is Message.UserMessage.ActionTypeDetail.OpenTryContents -> {
                        OpenTryContents(domain.permalinkHash)
                    }
                    is Message.UserMessage.ActionTypeDetail.LifelogCalorieConsumingActivityRecord -> {
                        LifelogCalorieConsumingActivityRecord
                    }
                }
        }
    }

    /**
     * Each subclass gives its own prefix, so keys from different subclasses never collide, even
     * when the suffix values match.
     */
    abstract val key: String
}

/**
 * The three callbacks come from the caller. Only onImageClicked is wrapped, so that it closes over
 * the message being mapped.
 */
fun Message.toViewData(
    onImageClicked: (Message.UserMessage) -> Unit,
    onPopupMenuItemTapped: (MessagePopupMenuItemType) -> Unit,
    saveActionClickEventLog: () -> Unit,
): MessageViewData? {
    // Used as an expression, this when must cover every Message subtype. A new subtype therefore
    // fails to compile until it gets a branch here.
    return when (this) {
        is Message.PostingMessage -> {
            MessageViewData.PostingMessageViewData(this.postData)
        }

        is Message.Undefined -> {
            null
        }

        is Message.SystemMessage -> {
            MessageViewData.SystemMessageViewData(
                this.postedAt,
                this.text,
            )
        }

        is Message.UserMessage -> {
            // A null decoration or a null content makes the whole function return null, not only
            // this constructor argument. isFromRight is true for messages the user did not send.
            // onChatLogAppeared and onUserIconClicked get empty lambdas, so those actions do
            // nothing for mapped messages. Lambdas compare by identity, so two mappings of the
            // same message are not equal as data objects.
            MessageViewData.UserMessageViewData(
                id = this.id,
                balloonDecoration = this.balloonDecoration.toViewData() ?: return null,
                postedAt = this.postedAt,
                isFromRight = !this.isMyMessage,
                sender = this.sender,
                content = MessageViewData.ContentViewData.create(this.content) ?: return null,
                onChatLogAppeared = {},
                onUserIconClicked = {},
                onImageClicked = { onImageClicked(this) },
                onPopupMenuItemTapped = onPopupMenuItemTapped,
                popupMenuItems = this.menuAction,
                saveActionClickEventLog = saveActionClickEventLog
            )
        }
    }
}

/**
 * UNDEFINED gives null, which toViewData turns into dropping the whole user message. The other
 * four enum values each map to the singleton with the same name.
 */
private fun Message.UserMessage.BalloonDecoration.toViewData(): MessageViewData.BalloonDecorationViewData? {

    return when (this) {
        Message.UserMessage.BalloonDecoration.UNDEFINED -> {
            null
        }
        Message.UserMessage.BalloonDecoration.NORMAL -> {
            MessageViewData.BalloonDecorationViewData.Normal
        }
        Message.UserMessage.BalloonDecoration.LIGHT -> {
            MessageViewData.BalloonDecorationViewData.Light
        }
        Message.UserMessage.BalloonDecoration.VIVID -> {
            MessageViewData.BalloonDecorationViewData.Vivid
        }
        Message.UserMessage.BalloonDecoration.CALM -> {
            MessageViewData.BalloonDecorationViewData.Calm
        }
    }
}
