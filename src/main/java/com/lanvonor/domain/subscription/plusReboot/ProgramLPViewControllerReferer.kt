package com.lanvonor.domain.subscription.plusReboot

/**
 * Where the program landing page was opened from; the name is sent as the referer.
 */
@Suppress("EnumEntryName")
enum class ProgramLPViewControllerReferer {
    onboarding
}
