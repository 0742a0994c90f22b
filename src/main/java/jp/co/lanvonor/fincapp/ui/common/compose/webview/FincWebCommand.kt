/*
 * Pairs a command string with a parameter map whose key and value types are unchecked.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.webview

data class FincWebCommand(
    val command: String,
    val params: Map<*, *>,
)
