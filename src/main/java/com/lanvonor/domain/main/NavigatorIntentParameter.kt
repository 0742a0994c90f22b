/*
 * Notifications deep link opening on the my-space tab with no queries; the raw URI path goes to
 * NavigatorPath, null when the intent carries no data.
 */
package com.lanvonor.domain.main

import android.content.Intent

import com.lanvonor.domain.common.BottomNavItemData
import com.lanvonor.domain.common.Path

class NavigatorIntentParameter(intent: Intent) : MainNavIntentParameter(intent) {
    override val bottomNavItem: BottomNavItemData
        get() = BottomNavItemData.MYSPACE

    override val scheme: String
        get() = "finc"

    override val host: String
        get() = HOST_NOTIFICATIONS

    override val queries: Map<String, String>
        get() = mutableMapOf()

    override val path: Path
        get() = NavigatorPath(intent.data?.path)

    companion object {
        const val HOST_NOTIFICATIONS = "notifications"
    }
}
