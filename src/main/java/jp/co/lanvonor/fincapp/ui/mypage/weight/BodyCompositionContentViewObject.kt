/*
 * Holds what the panel's overlay shows when body composition data cannot be used: an icon URL,
 * message text and a tap action.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

sealed class BodyCompositionContentViewObject {
    data class BodyCompositionUnusableContentViewObject(
        val iconImageUrl: String,
        val body_text: String,
        val action: BodyCompositionContentActionViewObject,
    ) : BodyCompositionContentViewObject()
}
