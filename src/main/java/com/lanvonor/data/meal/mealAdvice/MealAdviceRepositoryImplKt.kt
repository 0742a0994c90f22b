/*
 * Converts protobuf meal advice sections, messages and feedback options into domain types. The
 * JvmName annotation fixes the class name under which Java sees these top-level functions. A
 * section becomes a list of panels, one per message, chosen by message type. Horizontal image
 * messages also map each image's action type to a domain action. Unrecognised or null enum values
 * become an UnKnown variant instead of throwing. Positive and negative feedback options share one
 * mapping and differ only in the result class.
 */
@file:JvmName("MealAdviceRepositoryImplKt")

package com.lanvonor.data.meal.mealAdvice

import com.lanvonor.domain.meal.advice.MealAdviceContentHorizontalImage
import com.lanvonor.domain.meal.advice.MealAdviceContentSection
import com.lanvonor.domain.meal.advice.MealAdviceContentSectionPanel
import com.lanvonor.domain.meal.advice.MealAdviceFeedbackOption
import com.lanvonor.domain.meal.advice.MealAdviceFeedbackOptionActionType
import com.lanvonor.domain.meal.advice.MealAdviceHorizontalImageActionType
import jp.co.lanvonor.proto.record.meal.MealAdviceProto
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceFeedbackOptionAction
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceHorizontalScrollImageAction
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceMessage
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceMessageType
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceSection

/**
 * Messages keep their order as panels. The adviceId is only stored on the domain object by
 * horizontal image actions.
 */
internal fun MealAdviceSection.toDomainObject(adviceId: Long): MealAdviceContentSection {
    return MealAdviceContentSection(
        imageSourceUrl = this.iconImage.original.url,
        title = this.title,
        panels = this.messagesList.map { it.toDomainObject(adviceId) }
    )
}

/**
 * Each when has a null arm. The type getters come from Java, so a null would otherwise fail when
 * the when reads it.
 */
private fun MealAdviceMessage.toDomainObject(adviceId: Long): MealAdviceContentSectionPanel {
    return when(this.type) {
        MealAdviceMessageType.TEXT -> MealAdviceContentSectionPanel.TextPanel(
            text = this.text
        )
        // Image order is kept. Each image's action type decides which action object is built and
        // which action fields are read.
        MealAdviceMessageType.HORIZONTAL_SCROLL_IMAGES -> MealAdviceContentSectionPanel.HorizontalImagesPanel(
            images = this.horizontalScrollImages
                .dataList
                .map { image ->
                    MealAdviceContentHorizontalImage(
                        sourceUrl = image.image.original.url,
                        title = image.title,
                        actionType = when(image.action.type) {
                            // Only fincMallProductId is read for this type; the other action
                            // fields are ignored.
                            MealAdviceHorizontalScrollImageAction.Type.OPEN_FINC_MALL_PRODUCT ->
                                MealAdviceHorizontalImageActionType.OpenFincMallProduct(
                                    adviceId = adviceId,
                                    productId = image.action.fincMallProductId
                                )
                            MealAdviceHorizontalScrollImageAction.Type.OPEN_TRY_DETAIL ->
                                MealAdviceHorizontalImageActionType.OpenTryDetail(
                                    adviceId = adviceId,
                                    permalinkHash = image.action.tryDetailPermalinkHash
                                )
                            // requireAuth is copied from externalWebWithAuth as is.
                            MealAdviceHorizontalScrollImageAction.Type.OPEN_EXTERNAL_WEB ->
                                MealAdviceHorizontalImageActionType.OpenExternalWeb(
                                    adviceId = adviceId,
                                    url = image.action.externalWebUrl,
                                    requireAuth = image.action.externalWebWithAuth
                                )
                            // NOTHING gives the same UnKnown value as an unrecognised type, so
                            // later code cannot tell the two apart.
                            MealAdviceHorizontalScrollImageAction.Type.NOTHING ->
                                MealAdviceHorizontalImageActionType.UnKnown
                            MealAdviceHorizontalScrollImageAction.Type.UNRECOGNIZED, null ->
                                MealAdviceHorizontalImageActionType.UnKnown
                        }
                    )
            }
        )
        // Any text or images on an unrecognised message are dropped; only the UnKnown panel
        // remains.
        MealAdviceMessageType.UNRECOGNIZED, null -> MealAdviceContentSectionPanel.UnKnown
    }
}

/**
 * Only AI_CHAT produces an action that carries data, the block name. Unrecognised or null types
 * give UnKnown.
 */
fun MealAdviceProto.MealAdviceFeedbackOption.toPositiveDomainObject(adviceId: Long): MealAdviceFeedbackOption.Positive {
    return MealAdviceFeedbackOption.Positive(
        adviceId = adviceId,
        text = this.text,
        actionType = when(this.action.type) {
            MealAdviceFeedbackOptionAction.Type.AI_CHAT ->
                MealAdviceFeedbackOptionActionType.AiChat(
                    blockName = this.action.blockName
                )
            MealAdviceFeedbackOptionAction.Type.UNRECOGNIZED, null -> MealAdviceFeedbackOptionActionType.UnKnown
        }
    )
}

/**
 * Same mapping as toPositiveDomainObject except for the Negative result class. A change to the
 * action mapping has to be made in both functions.
 */
fun MealAdviceProto.MealAdviceFeedbackOption.toNegativeDomainObject(adviceId: Long): MealAdviceFeedbackOption.Negative {
    return MealAdviceFeedbackOption.Negative(
        adviceId = adviceId,
        text = this.text,
        actionType = when(this.action.type) {
            MealAdviceFeedbackOptionAction.Type.AI_CHAT ->
                MealAdviceFeedbackOptionActionType.AiChat(
                    blockName = this.action.blockName
                )
            MealAdviceFeedbackOptionAction.Type.UNRECOGNIZED, null -> MealAdviceFeedbackOptionActionType.UnKnown
        }
    )
}
