/*
 * Serializable choice between hiding a home icon and showing it with an OnHomeAction, which
 * defaults to PreviousWebPage.
 */
package jp.co.lanvonor.fincapp.ui.webview

import java.io.Serializable

sealed class BillingOnHomeIcon : Serializable {
    object HideHomeIcon : BillingOnHomeIcon()
    data class ShowHomeIcon(val onHomeAction: OnHomeAction = OnHomeAction.PreviousWebPage) :
        BillingOnHomeIcon()
}
