/*
 * Default three-integer callback for user message content, ignoring all arguments.
 */
package jp.co.lanvonor.fincapp.ui.newchat

private val MyMessageViewTapped: (Int, Int, Int) -> Unit = { _, _, _ -> }
