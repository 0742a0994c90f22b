/*
 * Converts domain meal-advice models into serializable view objects for the advice screens, and
 * converts horizontal-image action types into AdviceNotificationContentAction. A MealAdviceContent
 * becomes one flat list of items: the summary first, then the sections with a Divider between
 * neighbours, then the feedback. Each section's panels, and the images inside them, are converted
 * in turn. A Resource maps to Loading, Success or Failure by its state. Every converter is named
 * toViewObject, and the receiver type selects which one runs.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import androidx.annotation.StringRes
import com.lanvonor.domain.meal.advice.MealAdvices
import java.io.Serializable
import jp.co.fincapp.R
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.meal.advice.MealAdviceContent
import com.lanvonor.domain.meal.advice.MealAdviceContentHorizontalImage
import com.lanvonor.domain.meal.advice.MealAdviceContentSection
import com.lanvonor.domain.meal.advice.MealAdviceContentSectionPanel
import com.lanvonor.domain.meal.advice.MealAdviceContentSummary
import com.lanvonor.domain.meal.advice.MealAdviceFeedback
import com.lanvonor.domain.meal.advice.MealAdviceHorizontalImageActionType

sealed class MealAdvicesViewObject: Serializable{

    object Loading: MealAdvicesViewObject()
    data class Success(
        val advices: MealAdvices
    ): MealAdvicesViewObject()
    /**
     * Failure carries no error detail, because every kind of error shows the same text.
     */
    object Failure: MealAdvicesViewObject(){
        /**
         * どのような種類のエラーでも一律で表示する通知なのでここで定義
         */
        @StringRes val notificationText: Int = R.string.meal_advice_load_failure_text
    }
}

/**
 * A Success whose data is null or is not a MealAdvices fails at the cast instead of mapping to
 * Failure.
 */
fun Resource<*>.toViewObject(): MealAdvicesViewObject = when (this) {
    is Resource.Success<*> -> MealAdvicesViewObject.Success(data as MealAdvices)
    is Resource.Failure -> MealAdvicesViewObject.Failure
    is Resource.InProgress -> MealAdvicesViewObject.Loading
}

fun MealAdviceContentSummary.toViewObject(): MealAdviceContentItemViewObject.MealAdviceContentSummaryItemViewObject =
    MealAdviceContentItemViewObject.MealAdviceContentSummaryItemViewObject(
        text = text,
    )

fun MealAdviceContentSection.toViewObject(): MealAdviceContentItemViewObject.MealAdviceContentSectionItemViewObject =
    MealAdviceContentItemViewObject.MealAdviceContentSectionItemViewObject(
        imageSourceUrl,
        title,
        panels.map { it.toViewObject() },
    )

fun MealAdviceFeedback.toViewObject(): MealAdviceContentItemViewObject.MealAdviceFeedbackItemViewObject =
    MealAdviceContentItemViewObject.MealAdviceFeedbackItemViewObject(
        imageSourceUrl,
        title,
        positiveOption,
        negativeOption,
    )

/**
 * For example, three sections give [summary, s1, Divider, s2, Divider, s3, feedback], which is
 * seven items. The list overload of toViewObject below inserts the Dividers.
 */
fun MealAdviceContent.toViewObject(): MealAdviceContentViewObject = MealAdviceContentViewObject(
    contentId,
    listOf(summary.toViewObject()) +
        sections.toViewObject() +
        listOf(feedback.toViewObject()),
)

/**
 * セクション間を区切り線で区切るためのロジック
 */
fun List<MealAdviceContentSection>.toViewObject(): List<MealAdviceContentItemViewObject> {
    // With zero or one section no Divider is needed, and an empty list stays empty.
    if (size <= 1) {
        return map { it.toViewObject() }
    }

    // A Divider follows every section except the last, so n sections give 2n−1 items; for n = 3
    // that is five.
    val lastValidIndex = size - 1
    val itemViewObjectList = mutableListOf<MealAdviceContentItemViewObject>()

    this.forEachIndexed { index, section ->
        if (index != lastValidIndex) {
            itemViewObjectList.add(section.toViewObject())
            itemViewObjectList.add(MealAdviceContentItemViewObject.Divider)
        } else {
            itemViewObjectList.add(section.toViewObject())
        }
    }
    // The result is returned as a read-only copy of the working list.
    return itemViewObjectList.toList()
}

/**
 * The nested action type is converted as well, so the image carries everything needed to open its
 * target when tapped.
 */
fun MealAdviceContentHorizontalImage.toViewObject(): MealAdviceContentHorizontalImageViewObject =
    MealAdviceContentHorizontalImageViewObject(
        sourceUrl,
        title,
        actionType.toViewObject(),
    )

/**
 * The logParams and requireAuth values are copied onto the view object, while UnKnown maps to
 * UnKnown.
 */
fun MealAdviceHorizontalImageActionType.toViewObject(): MealAdviceHorizontalImageActionTypeViewObject = when (this) {
    is MealAdviceHorizontalImageActionType.OpenFincMallProduct -> MealAdviceHorizontalImageActionTypeViewObject.OpenFincMallProduct(requestProduct, logParams)
    is MealAdviceHorizontalImageActionType.OpenTryDetail -> MealAdviceHorizontalImageActionTypeViewObject.OpenTryDetail(permalinkHash, logParams)
    is MealAdviceHorizontalImageActionType.OpenExternalWeb -> MealAdviceHorizontalImageActionTypeViewObject.OpenExternalWeb(url, requireAuth, logParams)
    is MealAdviceHorizontalImageActionType.UnKnown -> MealAdviceHorizontalImageActionTypeViewObject.UnKnown
}

/**
 * Any panel type other than text or horizontal images becomes Unknown instead of failing.
 */
fun MealAdviceContentSectionPanel.toViewObject(): MealAdviceContentSectionPanelViewObject {
    return when (this) {
        is MealAdviceContentSectionPanel.TextPanel -> MealAdviceContentSectionPanelViewObject.TextPanelViewObject(
            text = text
        )

        is MealAdviceContentSectionPanel.HorizontalImagesPanel -> {
            MealAdviceContentSectionPanelViewObject.HorizontalImagesPanelViewObject(
                images = images.map { it.toViewObject() }
            )
        }

        else -> MealAdviceContentSectionPanelViewObject.Unknown
    }
}

/**
 * Only the target itself (product, permalinkHash or uri) goes into the action, and logParams and
 * requireAuth are not passed on.
 */
fun MealAdviceHorizontalImageActionTypeViewObject.toViewAction(): AdviceNotificationContentAction =
    when (this) {
        is MealAdviceHorizontalImageActionTypeViewObject.OpenFincMallProduct -> AdviceNotificationContentAction.OpenFincMallProduct(requestProduct)
        is MealAdviceHorizontalImageActionTypeViewObject.OpenTryDetail -> AdviceNotificationContentAction.OpenTryDetail(permalinkHash)
        is MealAdviceHorizontalImageActionTypeViewObject.OpenExternalWeb -> AdviceNotificationContentAction.OpenExternalWeb(uri)
        is MealAdviceHorizontalImageActionTypeViewObject.UnKnown -> AdviceNotificationContentAction.Unknown
    }
