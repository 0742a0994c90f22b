/*
 * Says what to do after a launch URI is parsed: either go to the top screen or open a fixed web
 * page, whose URI each variant builds once in init from its type, referer and campaign values.
 */
package com.lanvonor.domain.subscription.plusReboot

import android.net.Uri

sealed class PlusRebootLaunchAction {
    object NavigateToTop : PlusRebootLaunchAction()

    data class OpenLP(
        private val type: PlusRebootLpType,
        private val referer: PlusRebootLpReferer,
    ) : PlusRebootLaunchAction() {
        val uri: Uri
        val requireAuth: Boolean = true

        init {
            val uriBuilder = Uri.parse("https://web.example/service_info/plus/landing_pages").buildUpon()
            // Empty values are left out instead of being sent as empty parameters, and referer
            // goes before type, so referer r with type a gives landing_pages?referer=r&type=a.
            if (referer.value.isNotEmpty()) {
                uriBuilder.appendQueryParameter("referer", referer.value)
            }
            if (type.value.isNotEmpty()) {
                uriBuilder.appendQueryParameter("type", type.value)
            }
            // Data class equality compares only the constructor values, and uri is derived from
            // them.
            uri = uriBuilder.build()
        }
    }

    data class OpenBundleCampaignLP(
        private val type: PlusRebootLpType,
        private val referer: PlusRebootLpReferer,
        private val campaignType: BundleCampaignType,
    ) : PlusRebootLaunchAction() {
        var uri: Uri
        val reqireAuth: Boolean = true
        init {
            val uriBuilder = Uri.parse("https://web.example/service_info/bundle_campaigns/").buildUpon()
            // The campaign value becomes an encoded path segment, so abc gives
            // bundle_campaigns/abc; PlusRebootLaunch creates this action only with a non-empty
            // value.
            uriBuilder.appendPath(campaignType.value)
            if (referer.value.isNotEmpty()) {
                uriBuilder.appendQueryParameter("referer", referer.value)
            }
            if (type.value.isNotEmpty()) {
                uriBuilder.appendQueryParameter("type", type.value)
            }
            uri = uriBuilder.build()
        }
    }

    data class OpenProgramLP(
        private val type: PlusRebootLpType,
        private val referer: PlusRebootLpReferer,
    ) : PlusRebootLaunchAction() {
        val uri: Uri
        val requireAuth: Boolean = true

        init {
            // Same query rules as OpenLP, on a deeper fixed path.
            val uriBuilder = Uri.parse("https://web.example/service_info/plus/landing_pages/mission_programs").buildUpon()
            if (referer.value.isNotEmpty()) {
                uriBuilder.appendQueryParameter("referer", referer.value)
            }
            if (type.value.isNotEmpty()) {
                uriBuilder.appendQueryParameter("type", type.value)
            }
            uri = uriBuilder.build()
        }
    }
}
