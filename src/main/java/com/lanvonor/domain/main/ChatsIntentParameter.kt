/*
 * Chats deep link with a fixed scheme and host, the my-space tab and a Path holding null, but with
 * every query of the intent URI passed through.
 */
package com.lanvonor.domain.main

import android.content.Intent

import com.lanvonor.domain.common.BottomNavItemData
import com.lanvonor.domain.common.Path

class ChatsIntentParameter(intent: Intent) : MainNavIntentParameter(intent) {
    override val bottomNavItem: BottomNavItemData
        get() = BottomNavItemData.MYSPACE

    override val scheme: String
        get() = "finc"

    override val host: String
        get() = HOST_CHATS

    /**
     * Keeps the first value of a repeated key, so ?a=1&a=2 gives a to 1; an intent without a URI
     * gives an empty map.
     */
    override val queries: Map<String, String>
        get() = intent.data?.queryParameterNames?.associate { it to (intent.data?.getQueryParameters(it)?.first().orEmpty()) }
            ?: mapOf()

    override val path: Path
        get() = Path(null)

    companion object {
        const val HOST_CHATS = "chats"
    }
}
