/*
 * Row data for a nutrient that cannot be used, holding its display text, its icon URL and its
 * button action.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import com.lanvonor.domain.meal.UnusableNutrientItemAction

data class NutrientStateUnusableItemViewObject(
    override val index: Int,
    val id: String,
    val name: String,
    val textContent: String,
    val iconImageUrl: String,
    val action: UnusableNutrientItemAction
) :
    NutrientStateItem() {
    /**
     * This is computed once in the class body, so equals and copy ignore it. An id of "7" gives
     * "NutrientStateUnusableItemViewObject_7".
     */
    override val identifier: String =
        NutrientStateUnusableItemViewObject::class.java.simpleName + "_" + id
}
