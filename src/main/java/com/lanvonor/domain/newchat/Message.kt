/*
 * Describes chat log entries as one sealed hierarchy: system notices, user messages, messages
 * still being posted, and an undefined fallback. Every case supplies the date that ChatLog
 * requires. The posted cases derive it from their OffsetDateTime, while PostingMessage and
 * Undefined stamp the time at which the object is built. A user message bundles its sender,
 * balloon style, content and menu items, and its content may carry an action whose detail selects
 * what happens when it is used. The value extension flattens any content into one string.
 */
package com.lanvonor.domain.newchat

import co.jp.lanvonor.domain.common.ImageAggregate

import com.lanvonor.domain.meal.UserMeal

import evmero.ChatLog
import evmero.ChatMessage
import evmero.ChatPostingMessage
import evmero.MessageId

import java.time.OffsetDateTime
import java.util.Date

sealed class Message : ChatLog {

    data class SystemMessage(
        val postedAt: OffsetDateTime,
        val text: String,
    ) : Message(), ChatMessage {

        /**
         * Date.from keeps only the instant, so two times with different offsets but the same
         * instant give equal dates.
         */
        override val date: Date = Date.from(postedAt.toInstant())
    }

    data class UserMessage(
        val id: Id,
        val balloonDecoration: BalloonDecoration,
        val postedAt: OffsetDateTime,
        val isMyMessage: Boolean,
        val content: Content,
        val sender: Sender,
        val menuAction: List<MenuItem>,
    ) : Message(), ChatMessage {

        override val date: Date = Date.from(postedAt.toInstant())

        /**
         * Only user messages carry an id, and this type is what they expose as MessageId.
         */
        data class Id(val value: Long) : MessageId

        data class Sender(
            val id: Id,
            val name: String,
            val icon: ImageAggregate
        ) {
            data class Id(
                val value: String
            )
        }

        enum class BalloonDecoration {
            UNDEFINED,
            NORMAL,
            LIGHT,
            VIVID,
            CALM
        }

        sealed class Content {
            data class Text(
                val text: String
            ) : Content()

            data class TextWithAction(
                val text: String,
                val action: Action
            ) : Content() {
            }

            data class Image(
                val image: ImageAggregate
            ) : Content()

            object Undefined : Content()
        }

        data class Action(
            val title: String,
            val actionTypeDetail: ActionTypeDetail
        )

        sealed class ActionTypeDetail {
            data class OpenFincwebWithoutAuth(val url: String) : ActionTypeDetail()
            data class OpenExternalBrowserWithoutAuth(val url: String) : ActionTypeDetail()
            data class OpenTryContents(val permalinkHash: String) : ActionTypeDetail()

            data class LifelogMealRecord(
                val optionalAction: OptionalAction
            ) : ActionTypeDetail() {
                sealed class OptionalAction {
                    object Undefined: OptionalAction()
                    object NoNeed : OptionalAction()
                    data class InputSpecific(
                        val mealType: UserMeal.Type
                    ) : OptionalAction()
                }
            }

            object LifelogCalorieConsumingActivityRecord : ActionTypeDetail()
            object LifelogBodyWeightRecord : ActionTypeDetail()
            object LifelogStepRecord : ActionTypeDetail()
            object LifelogSleepRecord : ActionTypeDetail()

            object Undefined : ActionTypeDetail()
        }
    }

    data class PostingMessage(
        override val postData: CreateMessageRequest,
    ) : Message(), ChatPostingMessage {

        /**
         * Evaluated in the constructor, so copy() also stamps a fresh time. Because date is not a
         * constructor parameter, it is left out of equals and hashCode.
         */
        override val date: Date = Date()
    }

    object Undefined : Message() {
        override val date: Date = Date()
    }

    abstract override val date: Date
}

/**
 * Image content yields the original image's URL rather than text. Undefined yields an empty
 * string, so callers cannot tell it apart from empty text.
 */
fun Message.UserMessage.Content.value(): String = when (this) {
    is Message.UserMessage.Content.Text -> text
    is Message.UserMessage.Content.Image -> image.originalImage.url
    is Message.UserMessage.Content.TextWithAction -> text
    is Message.UserMessage.Content.Undefined -> ""
}
