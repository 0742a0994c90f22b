/*
 * Common base for list rows, each with a unique string identifier.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

sealed class FavoriteActivityItemViewData {
    abstract val identifier: String
}
