/*
 * Predicate that is true only for user message view data, and false for null or any other value.
 */
package jp.co.lanvonor.fincapp.ui.newchat

internal object UserMessageFilter : (Any?) -> Boolean by {
    it is MessageViewData.UserMessageViewData
}
