/*
 * Models one-off UI actions for a screen, either opening an external page or showing an error
 * dialog.
 */
package jp.co.lanvonor.fincapp.ui.webview

import android.content.Intent
import android.net.Uri

import com.lanvonor.domain.nec.HealthSimulation

sealed class ViewAction {
    data class OpenExternalWeb(
        private val url: String
    ) : ViewAction() {

        /**
         * Built once at construction from the URL as an ACTION_VIEW intent.
         */
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        companion object {
            fun createFromHealthSimulation(data: HealthSimulation): OpenExternalWeb {
                return OpenExternalWeb(
                    url = data.redirectUrl
                )
            }
        }
    }

    object ShowErrorDialog : ViewAction()
}
