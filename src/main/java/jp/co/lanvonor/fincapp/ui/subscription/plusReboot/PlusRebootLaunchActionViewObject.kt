/*
 * Describes where a launch should lead, in a form the screen can act on. Three variants turn a URL
 * and an auth flag into a WebComponent, all with the same title string resource. The singleton
 * variant asks for a return to the top screen.
 */
package jp.co.lanvonor.fincapp.ui.subscription.plusReboot

import android.net.Uri
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.fincapp.R

sealed class PlusRebootLaunchActionViewObject {

    data class OpenLP(private val withAuth: Boolean, private val url: Uri) :
            PlusRebootLaunchActionViewObject() {
        /**
         * The WebComponent is built once, when the object is constructed. Callers read only this
         * property and never see the raw Uri or flag, which stay private.
         */
        val webComponent = WebComponent(
                url = url.toString(),
                requiresAuth = withAuth,
                titleRes = R.string.plus_reboot_title)
    }

    data class OpenProgramLP(private val withAuth: Boolean, private val url: Uri) :
            PlusRebootLaunchActionViewObject() {
        val webComponent = WebComponent(
                url = url.toString(),
                requiresAuth = withAuth,
                titleRes = R.string.plus_reboot_title)
    }

    data class OpenBundleCampaignLP(
            private val withAuth: Boolean,
            private val url: Uri
    ) : PlusRebootLaunchActionViewObject() {
        val webComponent = WebComponent(
            url = url.toString(),
            requiresAuth = withAuth,
            titleRes = R.string.plus_reboot_title
        )
    }

    object NavigateToTop : PlusRebootLaunchActionViewObject()
}
