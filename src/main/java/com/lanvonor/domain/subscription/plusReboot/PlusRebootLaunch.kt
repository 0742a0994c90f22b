/*
 * Turns an incoming URI and the caller's login state into one of two launch variants, each of
 * which works out at construction the action the caller should perform.
 */
package com.lanvonor.domain.subscription.plusReboot

import android.net.Uri

sealed class PlusRebootLaunch {
    abstract val isAuthorized: Boolean
    abstract val type: PlusRebootLpType
    abstract val referer: PlusRebootLpReferer

    abstract val action: PlusRebootLaunchAction

    companion object {
        fun createFromUri(isAuthorized: Boolean, uri: Uri): PlusRebootLaunch {
            val type = PlusRebootLpType.retrieveFromUri(uri)
            val referer = PlusRebootLpReferer.retrieveFromUri(uri)
            val bundleCampaignType = BundleCampaignType.retrieveFromUri(uri)
            // Both checks are needed: ?type=bundle_campaign with no campaign_type falls back to
            // PlusRebootLaunchForLandingPage, because the campaign URI needs that value as a path
            // segment.
            return if (type.value == "bundle_campaign" && bundleCampaignType.value.isNotEmpty()
            ) {
                PlusRebootLaunchForBundleCampaign(
                    isAuthorized = isAuthorized,
                    type = type,
                    referer = referer,
                    bundleCampaignType = bundleCampaignType
                )
            } else {
                PlusRebootLaunchForLandingPage(
                    isAuthorized = isAuthorized,
                    type = type,
                    referer = referer
                )
            }
        }
    }
}
