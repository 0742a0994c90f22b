/*
 * Models the panels inside a section item as serializable view objects: a text panel, a horizontal
 * row of images, or an Unknown placeholder. As with the item types, each panel carries a viewType
 * whose Int value maps back through fromValue, and an itemId derived from its content.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import java.io.Serializable

sealed class MealAdviceContentSectionPanelViewObject : Serializable {

    abstract val viewType: MealAdviceContentSectionPanelViewType

    abstract val itemId: String

    /**
     * Placeholder panel with an empty id.
     */
    object Unknown : MealAdviceContentSectionPanelViewObject() {
        override val viewType: MealAdviceContentSectionPanelViewType = MealAdviceContentSectionPanelViewType.Unknown
        override val itemId: String = ""
    }

    data class TextPanelViewObject(
        val text: String
    ) : MealAdviceContentSectionPanelViewObject() {
        override val viewType: MealAdviceContentSectionPanelViewType = MealAdviceContentSectionPanelViewType.TextPanelViewType
        override val itemId: String = text
    }

    data class HorizontalImagesPanelViewObject(
        val images: List<MealAdviceContentHorizontalImageViewObject>
    ) : MealAdviceContentSectionPanelViewObject() {
        override val viewType: MealAdviceContentSectionPanelViewType = MealAdviceContentSectionPanelViewType.HorizontalImagesPanelViewType
        /**
         * Joins each image's URL and title with ", "; images ("a","x") and ("b","y") give "ax,
         * by".
         */
        override val itemId: String = images.joinToString { it.imageUrl + it.title }
    }

    enum class MealAdviceContentSectionPanelViewType(val value: Int) {
        Unknown(0),
        TextPanelViewType(1),
        HorizontalImagesPanelViewType(2);

        companion object {
            /**
             * Values with no match, such as 5, return Unknown.
             */
            fun fromValue(value: Int): MealAdviceContentSectionPanelViewType {
                return values().firstOrNull { it.value == value } ?: Unknown
            }
        }
    }
}
