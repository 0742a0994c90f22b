/*
 * Maps a web command name to a native screen and returns true only when it acted. It returns false
 * for unknown commands and for required parameters that are missing. Billing and the two FitStats
 * commands finish the current activity after starting the new screen, but the external browser
 * command does not. The handler holds no state, and the Parcelable members only let it travel in a
 * Parcel.
 */
package jp.co.lanvonor.fincapp.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import jp.co.lanvonor.fincapp.ui.billing.BillingActivity
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebCommand
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsActivity
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsDestination
import jp.co.lanvonor.fincapp.ui.webview.compose.onbo.WebCommandHandler
import timber.log.Timber

class CommonWebCommandHandler : WebCommandHandler {
    override fun handle(
        activity: Activity,
        context: Context,
        command: FincWebCommand,
    ): Boolean {
        Timber.d("command: ${command.command}")
        when (command.command) {
            "billing/payment" -> {
                // When product_id is absent, the method returns false and no navigation happens.
                val productId = command.params["product_id"] as String?
                return if (productId != null) {
                    activity.startActivity(BillingActivity.createIntent(context, productId))
                    activity.finish()
                    true
                } else {
                    false
                }
            }

            "open_external_browser_without_auth" -> {
                val url =
                    command.params["url"] as String? ?: return false
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The activity is not finished here, so the user comes back to the web screen
                // after the browser.
                activity.startActivity(intent)
                return true
            }
            "open_fitstats_lp" -> {
                activity.startActivity(FitStatsActivity.createIntent(context))
                activity.finish()
                return true
            }
            "open_finc_plus_lp" -> {
                // This opens the same activity as open_fitstats_lp, with a destination added.
                activity.startActivity(FitStatsActivity.createIntent(context, FitStatsDestination.create()))
                activity.finish()
                return true
            }
            else -> {
                // Every unrecognised command is logged under the tutorial tag and reported as not
                // handled.
                Timber.tag("tutorial").d("command: $command")
                return false
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This single int has to match the readInt in createFromParcel so the parcel's read and
        // write stay in step. There are no real fields to write.
        out.writeInt(1)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<CommonWebCommandHandler> {
        override fun createFromParcel(parcel: Parcel): CommonWebCommandHandler {
            parcel.readInt()
            return CommonWebCommandHandler()
        }

        override fun newArray(size: Int): Array<CommonWebCommandHandler?> {
            return arrayOfNulls(size)
        }
    }
}
