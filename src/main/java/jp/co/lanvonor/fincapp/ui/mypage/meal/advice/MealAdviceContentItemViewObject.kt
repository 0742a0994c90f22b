/*
 * Represents the content items of a meal advice screen as serializable view objects: a summary
 * text, a section with a header and panels, a feedback prompt with positive and negative options,
 * and a divider. Each item exposes a viewType whose Int value maps back to the enum through
 * fromValue, and an itemId built from its content, so items with equal content share an id.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import com.lanvonor.domain.meal.advice.MealAdviceFeedbackOption

import java.io.Serializable

sealed class MealAdviceContentItemViewObject : Serializable {

    /**
     * Selects the layout that renders the item; its Int value round-trips through fromValue.
     */
    abstract val viewType: MealAdviceContentItemViewType

    abstract val itemId: String

    data class MealAdviceContentSummaryItemViewObject(
        val text: String
    ) : MealAdviceContentItemViewObject() {
        override val viewType: MealAdviceContentItemViewType = MealAdviceContentItemViewType.MealAdviceContentSummaryViewType
        override val itemId: String = text
    }

    data class MealAdviceContentSectionItemViewObject(
        val imageUrl: String,
        val title: String,
        val panels: List<MealAdviceContentSectionPanelViewObject>
    ) : MealAdviceContentItemViewObject() {
        override val viewType: MealAdviceContentItemViewType = MealAdviceContentItemViewType.MealAdviceContentSectionViewType
        /**
         * Concatenates the image URL, the title and each panel's data class toString joined with
         * ", "; e.g. "a.png", "Tips" and one TextPanelViewObject("x") give
         * "a.pngTipsTextPanelViewObject(text=x)".
         */
        override val itemId: String = imageUrl + title + panels.joinToString { it.toString() }

        // The header is shown only when there is an image or a title to display
        val showTitle: Boolean = imageUrl.isNotEmpty() || title.isNotEmpty()
    }

    data class MealAdviceFeedbackItemViewObject(
        val imageUrl: String,
        val title: String,
        val positive: MealAdviceFeedbackOption,
        val negative: MealAdviceFeedbackOption
    ) : MealAdviceContentItemViewObject() {
        override val viewType: MealAdviceContentItemViewType = MealAdviceContentItemViewType.MealAdviceFeedbackViewType
        /**
         * Built from the image URL, the title and the text of both options.
         */
        override val itemId: String = imageUrl + title + positive.text + negative.text
    }

    /**
     * A single shared instance, so every divider has the same fixed id.
     */
    object Divider : MealAdviceContentItemViewObject() {
        override val viewType: MealAdviceContentItemViewType = MealAdviceContentItemViewType.MealAdviceDividerViewType
        override val itemId: String = "Divider"
    }

    enum class MealAdviceContentItemViewType(val value: Int) {
        Unknown(0),
        MealAdviceContentSummaryViewType(1),
        MealAdviceContentSectionViewType(2),
        MealAdviceFeedbackViewType(3),
        MealAdviceDividerViewType(4);

        companion object {
            /**
             * Scans the entries in order; any value with no match, e.g. 7, returns Unknown instead
             * of throwing.
             */
            fun fromValue(value: Int): MealAdviceContentItemViewType {
                return values().firstOrNull { it.value == value } ?: Unknown
            }
        }
    }
}
