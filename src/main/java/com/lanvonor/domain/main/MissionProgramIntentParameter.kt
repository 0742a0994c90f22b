/*
 * Program-tab deep link for mission programs; it reads a fixed set of query keys from the intent
 * URI and wraps the URI path in MissionProgramPath.
 */
package com.lanvonor.domain.main

import android.content.Intent

import com.lanvonor.domain.common.BottomNavItemData
import com.lanvonor.domain.common.Path

class MissionProgramIntentParameter(intent: Intent) : MainNavIntentParameter(intent) {
    companion object {
        const val HOST_MISSION_PROGRAM = "mission_program"
        const val DELIVERED_PROGRAM_ID = "delivered_program_id"
        const val CHAT_ROOM_ID = "room_id"
        const val CHAT_MESSAGE_ID = "message_id"
        const val UNIQUE_KEY = "unique_key"

        /**
         * Only these keys reach queries; any other URI parameter is dropped.
         */
        private val QUERY_KEYS = listOf(
            DELIVERED_PROGRAM_ID,
            CHAT_ROOM_ID,
            CHAT_MESSAGE_ID,
            UNIQUE_KEY,
        )
    }

    override val bottomNavItem: BottomNavItemData
        get() = BottomNavItemData.PROGRAM

    override val scheme: String
        get() = "finc"

    override val host: String
        get() = HOST_MISSION_PROGRAM

    override val queries: Map<String, String>
        get() = QUERY_KEYS.map { it to (intent.data?.getQueryParameter(it) ?: "") }.toMap()

    override val path: Path
        get() = MissionProgramPath(intent.data?.path)
}
