/*
 * Usable board variant, holding only the header and the element list with no extra content.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

data class BodyCompositionBoardViewObject(
    override val bodyCompositionHeader: BodyCompositionHeaderViewObject,
    override val bodyCompositionElements: List<BodyCompositionElementViewObject>
) : BodyCompositionBoardBaseViewObject()
