/*
 * Launch variant for every other URI: authorized users get OpenLP with the URI's type and referer,
 * others get NavigateToTop.
 */
package com.lanvonor.domain.subscription.plusReboot

data class PlusRebootLaunchForLandingPage(
    override val isAuthorized: Boolean,
    override val type: PlusRebootLpType,
    override val referer: PlusRebootLpReferer
) : PlusRebootLaunch() {

    /**
     * Chosen once, at construction.
     */
    override val action: PlusRebootLaunchAction =
        if (isAuthorized) {
            PlusRebootLaunchAction.OpenLP(
                type,
                referer
            )
        } else {
            PlusRebootLaunchAction.NavigateToTop
        }
}
