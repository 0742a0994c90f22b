/*
 * Header text for the panel, plus the date shown as the latest sync.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

data class BodyCompositionHeaderViewObject(
    val header: String,
    val date: String
)
