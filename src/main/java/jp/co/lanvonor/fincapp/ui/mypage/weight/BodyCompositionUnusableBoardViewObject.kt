/*
 * Board variant that makes the panel show its blur overlay, carrying the overlay content beside
 * the shared header and elements.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

data class BodyCompositionUnusableBoardViewObject(
    override val bodyCompositionHeader: BodyCompositionHeaderViewObject,
    override val bodyCompositionElements: List<BodyCompositionElementViewObject>,
    val bodyCompositionContent: BodyCompositionContentViewObject
) : BodyCompositionBoardBaseViewObject()
