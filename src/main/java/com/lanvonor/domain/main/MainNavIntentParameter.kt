/*
 * Sealed base for the main-screen deep links: each subclass fixes scheme, host, tab and how
 * queries and path come from the wrapped intent, while this class reads the onboarding extra and
 * the first path segment.
 */
package com.lanvonor.domain.main

import android.content.Intent
import android.text.TextUtils

import com.lanvonor.domain.common.BottomNavItemData
import com.lanvonor.domain.common.IntentParameter

sealed class MainNavIntentParameter(val intent: Intent) : IntentParameter {
    companion object {
        const val EXTRA_ON_ONBOARDING_COMPLETED = "extra_on_onboarding_completed"
    }

    abstract val bottomNavItem: BottomNavItemData

    /**
     * False when the extra is absent.
     */
    val isOnOnboardingCompleted: Boolean
        get() = intent.getBooleanExtra(EXTRA_ON_ONBOARDING_COMPLETED, false)

    val pathOptionType: DeeplinkPathOptionType?
        get() {
            // Only the first segment counts, so /sleep/x gives OPEN_SLEEP; no URI or no segments
            // gives null.
            val firstPathValue = intent.data?.pathSegments?.takeIf { it.isNotEmpty() }?.get(0)
            return firstPathValue?.let { DeeplinkPathOptionType.parse(it) }
        }

    enum class DeeplinkPathOptionType(private val firstPathValue: String) {
        OPEN_SEARCH_HEADER("search_header"),
        OPEN_POINT_DETAIL("finc_point"),
        OPEN_SLEEP("sleep"),
        OPEN_ALL_DATA("alldata");

        companion object {
            /**
             * Exact, case-sensitive match; an unknown segment returns null rather than a default.
             */
            fun parse(firstPathValue: String): DeeplinkPathOptionType? =
                values().firstOrNull { TextUtils.equals(it.firstPathValue, firstPathValue) }
        }
    }
}
