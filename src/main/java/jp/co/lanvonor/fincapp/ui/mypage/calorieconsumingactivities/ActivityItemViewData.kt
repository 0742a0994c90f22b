/*
 * Common base of category and activity rows, each giving a prefixed identifier.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

sealed class ActivityItemViewData {
    abstract val identifier: String
}
