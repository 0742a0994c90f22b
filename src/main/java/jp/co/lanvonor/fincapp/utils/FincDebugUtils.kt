/*
 * Debug helpers gated on build flags: WebView remote debugging turns on only when IS_DEBUG_MODE is
 * set, while the AI-name dialog also appears when SHOW_DEBUG_MENU is set, so it can show in builds
 * that are not in debug mode. The dialog hands the typed name to a DebugItemClickListener. The
 * Callback overload wraps its callback in such a listener.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import jp.co.lanvonor.fincapp.BuildConfig

abstract class FincDebugUtils {

    companion object {

        private fun debuggable(): Boolean {
            return BuildConfig.IS_DEBUG_MODE
        }

        /**
         * Whether the debug menu may be shown.
         *
         * @return `true` if IS_DEBUG_MODE or SHOW_DEBUG_MENU is set
         */
        private fun isDebuggableWithProductionDebug(): Boolean {
            return BuildConfig.IS_DEBUG_MODE || BuildConfig.SHOW_DEBUG_MENU
        }

        fun setWebContentsDebugging() {
            if (!debuggable()) return
            WebView.setWebContentsDebuggingEnabled(true)
        }


        fun showAiNamedDebugDialog(context: Context, debugItemClickListener: DebugItemClickListener) {
            if (!isDebuggableWithProductionDebug()) return
            val editText = EditText(context)
            editText.inputType = InputType.TYPE_TEXT_VARIATION_URI
            AlertDialog.Builder(context)
                .setTitle("Ai Chat Debugging")
                .setView(editText)
                .setMessage("Please input ai chat name that already assigned.")
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    val aiName = editText.text.toString()
                    // An empty entry returns without notifying the listener, and the dialog still
                    // closes as it does for any positive button.
                    if (TextUtils.isEmpty(aiName)) return@setPositiveButton
                    debugItemClickListener.onClicked(aiName)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        fun showAiNamedDebugDialog(context: Context, callback: Callback) {
            showAiNamedDebugDialog(context, object : DebugItemClickListener {
                override fun onClicked(item: Any?) {
                    // The cast holds because the dialog only ever passes the entered text, which
                    // is a String.
                    callback.onAiNameEntered(item as String)
                }
            })
        }
    }

    interface DebugItemClickListener {
        fun onClicked(item: Any?)
    }

    interface Callback {
        fun onAiNameEntered(name: String)
    }
}
