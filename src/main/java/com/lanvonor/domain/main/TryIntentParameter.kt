/*
 * Deep link for the try host on the home tab: it carries no queries and hands the URI path to
 * TryPath, which derives a tab identifier from it.
 */
package com.lanvonor.domain.main

import android.content.Intent

import com.lanvonor.domain.common.BottomNavItemData
import com.lanvonor.domain.common.Path

class TryIntentParameter(intent: Intent) : MainNavIntentParameter(intent) {
    override val bottomNavItem: BottomNavItemData
        get() = BottomNavItemData.HOME

    override val scheme: String
        get() = "finc"

    override val host: String
        get() = HOST_TRY_LIST

    override val queries: Map<String, String>
        get() = mutableMapOf()

    override val path: Path
        get() = TryPath(intent.data?.path)

    companion object {
        const val HOST_TRY_LIST = "try"
    }
}
