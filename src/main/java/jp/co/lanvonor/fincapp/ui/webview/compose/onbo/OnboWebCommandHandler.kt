/*
 * Turns commands sent from the onboarding web page into native actions. handle matches
 * command.command, and each known value optionally starts a follow-up screen, finishes the hosting
 * activity and returns true. An unknown value is logged and returns false, leaving it for the
 * caller to deal with. The handler holds no state, so its Parcelable form is a single int that the
 * Creator reads back before building a fresh instance.
 */
package jp.co.lanvonor.fincapp.ui.webview.compose.onbo

import android.app.Activity
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebCommand
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsLpActivity
import jp.co.lanvonor.fincapp.ui.webview.compose.FincPlusLpWebViewActivity

import timber.log.Timber

/**
 * Onboarding用WebCommandHandler
 *
 */
class OnboWebCommandHandler : WebCommandHandler {
    override fun handle(activity: Activity, context: Context, command: FincWebCommand): Boolean {
        Timber.tag("onbo").d("command: ${command.command}")
        when (command.command) {
            "close" -> {
                activity.finish()
                return true
            }
            "open_finc_plus_lp" -> {
                // A missing or null "type" throws IllegalArgumentException instead of returning
                // false, and a non-String value fails the cast with ClassCastException.
                val type = command.params["type"] as String?
                    ?: throw IllegalArgumentException("type not found. command: open_finc_plus_lp")
                val intent = FincPlusLpWebViewActivity.createIntent(
                    context,
                    "try_web_recommended_plans_and_services",
                    type
                )
                activity.startActivity(intent)
                // The new screen is started before finish, so it replaces the onboarding screen on
                // the back stack.
                activity.finish()
                return true
            }
            "open_fitstats_lp" -> {
                activity.startActivity(FitStatsLpActivity.createIntent(context))
                activity.finish()
                return true
            }
        }

        Timber.tag("tutorial").d("command: $command")
        // Reached only when no branch matched, because every matched branch returns true.
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This int must stay in step with the single readInt in createFromParcel.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<OnboWebCommandHandler> {
        override fun createFromParcel(parcel: Parcel): OnboWebCommandHandler {
            parcel.readInt()
            return OnboWebCommandHandler()
        }

        override fun newArray(size: Int): Array<OnboWebCommandHandler?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }


}
