/*
 * Possible states of the board: Error or None with no data, or a wrapper that separates a
 * displayable panel from a board with unusable content.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

sealed class BodyCompositionBoardStatus {
    object Error : BodyCompositionBoardStatus()
    object None : BodyCompositionBoardStatus()
    data class DisplayPanel(
        val bodyCompositionBoardViewObject: BodyCompositionBoardBaseViewObject
    ) : BodyCompositionBoardStatus()

    data class UnusableContent(
        val bodyCompositionBoardViewObject: BodyCompositionBoardBaseViewObject
    ) : BodyCompositionBoardStatus()
}
