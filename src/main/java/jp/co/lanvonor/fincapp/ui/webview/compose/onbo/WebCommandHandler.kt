package jp.co.lanvonor.fincapp.ui.webview.compose.onbo

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebCommand

/**
 * Acts on a command sent by a web page. It travels inside the intent of ComposeWebViewActivity,
 * hence Parcelable. Returns true only when the command was handled.
 */
interface WebCommandHandler : Parcelable {
    fun handle(activity: Activity, context: Context, command: FincWebCommand): Boolean
}
