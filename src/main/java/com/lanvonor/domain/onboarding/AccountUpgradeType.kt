/*
 * Account upgrade kinds, each with a type string and an optional app start type.
 */
package com.lanvonor.domain.onboarding

sealed class AccountUpgradeType {
    abstract val type: String
    abstract val appStartType: AppStartType?

    object Line : AccountUpgradeType() {
        override val type: String = "line"
        override val appStartType: AppStartType = AppStartType.LINE
    }
}
