/*
 * Default parameterless tap callback for messages that does nothing.
 */
package jp.co.lanvonor.fincapp.ui.newchat

private val onMessageTapped: () -> Unit = {}
