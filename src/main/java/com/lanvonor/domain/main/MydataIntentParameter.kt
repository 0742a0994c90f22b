/*
 * My-data tab deep link for the mypage host and any other host; queries come from a fixed key list
 * and the path is rebuilt into one form for MyDataPath.
 */
package com.lanvonor.domain.main

import android.content.Intent

import com.lanvonor.domain.common.BottomNavItemData
import com.lanvonor.domain.common.Path

class MydataIntentParameter(intent: Intent) : MainNavIntentParameter(intent) {
    companion object {
        const val HOST_MY_PAGE = "mypage"
        const val HOST_CALORIE_CONSUMING_ACTIVITY = "calorie_consuming_activity"

        private val QUERY_KEYS = listOf(
            "code",
            "date",
        )
    }

    override val bottomNavItem: BottomNavItemData
        get() = BottomNavItemData.MYDATA

    override val scheme: String
        get() = "finc"

    override val host: String
        get() = HOST_MY_PAGE

    /**
     * Both code and date are always present; an absent parameter maps to an empty string.
     */
    override val queries: Map<String, String>
        get() = QUERY_KEYS.map { it to (intent.data?.getQueryParameter(it) ?: "") }.toMap()

    // Other hosts keep the host name as the leading part of the path
    override val path: Path
        get() = MyDataPath(
            when (intent.data?.host) {
                // No URI or no host gives a null path, making every MyDataPath check false.
                null -> null
                // For mypage the host is dropped and the leading slash kept, e.g. /steps/week.
                HOST_MY_PAGE -> intent.data?.path
                else -> intent.data?.host + intent.data?.path
            }
        )
}
