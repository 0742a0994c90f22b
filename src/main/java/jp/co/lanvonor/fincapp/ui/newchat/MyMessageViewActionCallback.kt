/*
 * Default action callback that accepts a message action and does nothing.
 */
package jp.co.lanvonor.fincapp.ui.newchat

private val MyMessageViewTapped: (MessageViewData.ActionTypeViewData) -> Unit = {}
