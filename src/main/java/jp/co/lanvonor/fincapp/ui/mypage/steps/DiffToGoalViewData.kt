/*
 * Holds the header, content and footer texts of the remaining-steps display.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

data class DiffToGoalViewData(
    val header: String,
    val content: String,
    val footer: String
)
