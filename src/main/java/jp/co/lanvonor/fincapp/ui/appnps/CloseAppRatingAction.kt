/*
 * Sealed set of outcomes reported when the rating dialog is closed.
 */
package jp.co.lanvonor.fincapp.ui.appnps

/**
 * アプリ評価ダイアログを閉じたときのアクション
 */
sealed class CloseAppRatingAction

object SendRefused : CloseAppRatingAction()
