/*
 * Holds what one overflow menu button shows, plus the menu action it triggers.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow

data class ActionTypeButtonViewObject(
    val title: String,
    val actionTypeViewObject: MenuActionTypeViewObject,
    val imageUrl: String,
    val showTitle: Boolean,
    private val logParamsActionValue: String,
)
