/*
 * One measured value on the panel; its index sets both its row (index / 3) and its slot within
 * that row (index % 3).
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

data class BodyCompositionElementViewObject(
    val index: Int,
    val bodyCompositionName: String,
    val value: String,
    val unit: String,
    val iconImageUrl: String,
    val action: BodyCompositionActionViewObject,
)
