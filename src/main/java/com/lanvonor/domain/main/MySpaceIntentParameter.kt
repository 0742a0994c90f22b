/*
 * My-space deep link with a fixed scheme and host; it ignores the intent URI entirely, reporting
 * no queries and the shared MySpacePath object as its path.
 */
package com.lanvonor.domain.main

import android.content.Intent

import com.lanvonor.domain.common.BottomNavItemData

class MySpaceIntentParameter(intent: Intent) : MainNavIntentParameter(intent) {
    override val bottomNavItem: BottomNavItemData
        get() = BottomNavItemData.MYSPACE

    override val scheme: String
        get() = "finc"

    override val host: String
        get() = HOST_MY_SPACE

    override val queries: Map<String, String>
        get() = mapOf()

    override val path: MySpacePath
        get() = MySpacePath

    companion object {
        const val HOST_MY_SPACE = "my_space"
    }
}
