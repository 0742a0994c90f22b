/*
 * Menu entry pairing a title, an action type and an image; the title is shown only when non-empty.
 */
package co.jp.lanvonor.domain.overflow

import com.lanvonor.domain.menu.MenuActionType

data class ActionTypeButton(
    val title: String,
    val actionType: MenuActionType,
    val imageUrl: String
) : OtherItem() {
    val showTitle: Boolean = title.isNotEmpty()
}
