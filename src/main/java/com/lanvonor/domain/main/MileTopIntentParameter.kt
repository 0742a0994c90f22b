/*
 * Mile-tab deep link with a fixed scheme and host; it ignores the intent's path and queries,
 * always reporting an empty map and a Path holding null.
 */
package com.lanvonor.domain.main

import android.content.Intent

import com.lanvonor.domain.common.BottomNavItemData
import com.lanvonor.domain.common.Path

class MileTopIntentParameter(intent: Intent) : MainNavIntentParameter(intent) {
    override val bottomNavItem: BottomNavItemData
        get() = BottomNavItemData.MILE

    override val scheme: String
        get() = "finc"

    override val host: String
        get() = HOST_MILE

    override val queries: Map<String, String>
        get() = mapOf()

    override val path: Path
        get() = Path(null)

    companion object {
        const val HOST_MILE = "mile"
    }
}
