/*
 * Launch variant for a bundle campaign; its action always opens the campaign page and, unlike the
 * landing-page variant, ignores isAuthorized.
 */
package com.lanvonor.domain.subscription.plusReboot

data class PlusRebootLaunchForBundleCampaign(
    override val isAuthorized: Boolean,
    override val type: PlusRebootLpType,
    override val referer: PlusRebootLpReferer,
    val bundleCampaignType: BundleCampaignType,
) : PlusRebootLaunch() {

    override val action: PlusRebootLaunchAction.OpenBundleCampaignLP =
        PlusRebootLaunchAction.OpenBundleCampaignLP(
            type,
            referer,
            bundleCampaignType
        )
}
