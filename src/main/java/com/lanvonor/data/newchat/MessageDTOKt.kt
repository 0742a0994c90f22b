@file:JvmName("MessageDTOKt")

package com.lanvonor.data.newchat

import co.jp.lanvonor.domain.common.Image
import co.jp.lanvonor.domain.common.ImageAggregate
import com.lanvonor.data.image.ImageDto
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.newchat.CreatedMessage
import com.lanvonor.domain.newchat.MenuItem
import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.Messages
import java.time.OffsetDateTime

/**
 * Every message is mapped in order, so one bad timestamp or forced detail aborts the whole list.
 */
fun MessagesDTO.toDomain(): Messages = Messages(
    OffsetDateTime.parse(latestReadAt),
    messages.map { it.toDomain() },
)

fun CreatedMessageDTO.toDomain(): CreatedMessage {
    val message: Message = when (type) {
        "user_message" -> userMessageDetail?.toDomain() ?: Message.Undefined
        "system_text_message" -> systemMessageDetail?.toDomain() ?: Message.Undefined
        else -> Message.Undefined
    }

    return CreatedMessage(message)
}

fun MessageDTO.toDomain(): Message = when (type) {
    "user_message" -> userMessageDetail?.toDomain() ?: Message.Undefined
    "system_text_message" -> systemMessageDetail?.toDomain() ?: Message.Undefined
    else -> Message.Undefined
}

fun MessageDTO.SystemMessageDetailDTO.toDomain(): Message.SystemMessage = Message.SystemMessage(
    OffsetDateTime.parse(postedAt),
    text,
)

/**
 * The id feeds both the message Id and every menu item; balloonDecoration matches
 * case-sensitively, so "Calm" becomes UNDEFINED.
 */
fun MessageDTO.UserMessageDetailDTO.toDomain(): Message.UserMessage = Message.UserMessage(
    Message.UserMessage.Id(id),
    when (balloonDecoration) {
        "normal" -> Message.UserMessage.BalloonDecoration.NORMAL
        "calm" -> Message.UserMessage.BalloonDecoration.CALM
        "vivid" -> Message.UserMessage.BalloonDecoration.VIVID
        "light" -> Message.UserMessage.BalloonDecoration.LIGHT
        else -> Message.UserMessage.BalloonDecoration.UNDEFINED
    },
    OffsetDateTime.parse(postedAt),
    isMyMessage,
    content.toDomain(),
    sender.toDomain(),
    menuAction.toDomain(id),
)

/**
 * Only an unknown content type maps to Undefined; a known type with a null detail throws.
 */
fun MessageDTO.UserMessageDetailDTO.ContentDTO.toDomain(): Message.UserMessage.Content {
    return when (type) {
        "text" -> Message.UserMessage.Content.Text(textDetail!!.text)
        "image" -> Message.UserMessage.Content.Image(imageDetail!!.image.toDomain())
        "text_with_action" -> Message.UserMessage.Content.TextWithAction(
            textWithActionDetail!!.text,
            textWithActionDetail.action.toDomain(),
        )

        else -> Message.UserMessage.Content.Undefined
    }
}

/**
 * A missing icon becomes a zero-size placeholder with no medium or small variant, so Sender never
 * gets a null image.
 */
fun MessageDTO.UserMessageDetailDTO.SenderDTO.toDomain():  Message.UserMessage.Sender = Message.UserMessage.Sender(
    Message.UserMessage.Sender.Id(id),
    name,
    icon?.toDomain() ?: ImageAggregate(Image("", 0, 0), null, null),
)

/**
 * Items come in the fixed order Copy, Delete, Hidden, Report; for example copyable=true,
 * deletable=false, hidable=null, reportable=true gives [Copy(id), Report(id)].
 */
fun MessageDTO.UserMessageDetailDTO.MenuActionDTO.toDomain(id: Long): List<MenuItem> {
    val items = mutableListOf<MenuItem>()

    // Comparing with true treats null as false; deletable below is a non-null Boolean read
    // directly.
    if (copyable == true) {
        items.add(MenuItem.Copy(id))
    }

    if (deletable) {
        items.add(MenuItem.Delete(id))
    }

    if (hidable == true) {
        items.add(MenuItem.Hidden(id))
    }

    if (reportable == true) {
        items.add(MenuItem.Report(id))
    }

    return items.toList()
}

/**
 * Only original is required; an absent medium or small stays null.
 */
fun ImageDto.toDomain(): ImageAggregate = ImageAggregate(
    original.toImage(),
    medium?.toImage(),
    small?.toImage(),
)

fun ImageDto.ImageDetailsDto.toImage(): Image = Image(
    url,
    width,
    height,
)

/**
 * The actionType string picks the detail; unknown types become ActionTypeDetail.Undefined, while
 * the URL and permalink variants throw if their detail is null.
 */
fun ActionDTO.toDomain(): Message.UserMessage.Action = Message.UserMessage.Action(
    title,
    when (actionType) {
        "open_external_browser_without_auth" -> {
            Message.UserMessage.ActionTypeDetail.OpenExternalBrowserWithoutAuth(
                openExternalBrowserWithoutAuthDetail!!.url
            )
        }

        "open_fincweb_without_auth" -> {
            Message.UserMessage.ActionTypeDetail.OpenFincwebWithoutAuth(
                openFincwebWithoutAuthDetail!!.url
            )
        }

        "open_try_contents" -> Message.UserMessage.ActionTypeDetail.OpenTryContents(
            openTryContentsDetail!!.permalinkHash
        )

        "lifelog_step_record" -> Message.UserMessage.ActionTypeDetail.LifelogStepRecord

        "lifelog_body_weight_record" -> Message.UserMessage.ActionTypeDetail.LifelogBodyWeightRecord

        "lifelog_meal_record" -> {
            Message.UserMessage.ActionTypeDetail.LifelogMealRecord(
                when (lifelogContentsMealDetail!!.optionalActionType) {
                    // Null means no follow-up, distinct from an unrecognised string, which becomes
                    // Undefined.
                    null -> {
                        Message.UserMessage.ActionTypeDetail.LifelogMealRecord.OptionalAction.NoNeed
                    }

                    "input_specific" -> {
                        // Case-sensitive match; "Lunch" or null yields UNKNOWN, but the action
                        // stays InputSpecific.
                        val inputtableType = when (lifelogContentsMealDetail.optionalActionInputMealType) {
                            "breakfast" -> UserMeal.Type.BREAKFAST
                            "lunch" -> UserMeal.Type.LUNCH
                            "dinner" -> UserMeal.Type.DINNER
                            "snack" -> UserMeal.Type.SNACK
                            else -> UserMeal.Type.UNKNOWN
                        }
                        Message.UserMessage.ActionTypeDetail.LifelogMealRecord
                            .OptionalAction
                            .InputSpecific(inputtableType)
                    }

                    else -> Message.UserMessage.ActionTypeDetail.LifelogMealRecord.OptionalAction.Undefined
                },
            )
        }
        "lifelog_sleep_record" -> Message.UserMessage.ActionTypeDetail.LifelogSleepRecord
        "lifelog_calorie_consuming_activity_record" ->
            Message.UserMessage.ActionTypeDetail.LifelogCalorieConsumingActivityRecord

        else -> Message.UserMessage.ActionTypeDetail.Undefined
    },
)
